/*
 * Takes the reading type and listen flag from the starting intent, has DatabaseCommons.getJuz fill
 * Vars.juz for that type, and shows each juz with two labels. Both flags go on unchanged to
 * SurahActivity, together with the juz that was tapped.
 */
package com.calretec.kanzuliman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.calretec.database.DatabaseCommons;
import com.calretec.global.Vars;

/**
 * Lists the juz in the language that "read" picks, and picking one opens SurahActivity.
 */
public class MainPage extends Activity {
	int read_type, listen;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.juz);

		// get values from previous activity
		Bundle bundle = this.getIntent().getExtras();
		// A key that is missing reads as 0, so getExtras itself must not be null here.
		read_type = bundle.getInt("read");
		listen = bundle.getInt("listen");

		// get list of juz
		DatabaseCommons.getJuz(this, read_type);

		// populate listview of juz, the English name first for type 2 as SurahActivity titles it
		ListView lv = findViewById(R.id.juzlist);
		// For type 2 a row reads "3 Tilka ar-Rusul" above "3 تلك الرسل"; for any other type the
		// two names swap places.
		String[] from = read_type == 2 ? new String[] { "juzE", "juzA" }
				: new String[] { "juzA", "juzE" };
		lv.setAdapter(new SimpleAdapter(this, Vars.juz, R.layout.answers, from,
				new int[] { R.id.label, R.id.lable2 }));
		// SurahActivity comes back with the juz_id it showed
		lv.setSelection(bundle.getInt("juz_id") - 1);
		lv.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// starting SurahActivity, which comes back here itself
				finish();

				Intent in = new Intent(MainPage.this, SurahActivity.class);
				Bundle bundle1 = new Bundle();
				bundle1.putInt("read", read_type);
				bundle1.putInt("listen", listen);
				// juz_id is 1-based
				bundle1.putInt("juz_id", position + 1);
				in.putExtras(bundle1);
				startActivity(in);
			}
		});
	}

}
