/*
 * Lists the surahs of one juz and opens ReadActivity for the tapped surah. onCreate reads the
 * read, listen and juz_id extras, shows the juz title from Vars.juz, calls
 * DatabaseCommons.getSurah and binds Vars.surah to the list through MySimpleAdapter. Arabic titles
 * are used when read is 1 or 3 and English when it is 2. An empty list, like the back button,
 * finishes this screen and reopens MainPage with the same read, juz_id and listen extras.
 */
package com.calretec.kanzuliman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.calretec.database.DatabaseCommons;
import com.calretec.global.Vars;

import java.util.List;
import java.util.Map;

public class SurahActivity extends Activity {
	/**
	 * read_type is 1, 2 or 3; juz_id is 1-based and indexes Vars.juz.
	 */
	int juz_id, read_type, listen;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.juz_to_surah);

		TextView t = findViewById(R.id.txt_surah);

		// get values from previous activity
		Bundle bundle = this.getIntent().getExtras();
		read_type = bundle.getInt("read");
		listen = bundle.getInt("listen");
		juz_id = bundle.getInt("juz_id");

		String juz = "";

		// juz_id 3 reads Vars.juz.get(2); any failure leaves the title empty.
		try {
			if (read_type == 1 || read_type == 3) {
				juz = Vars.juz.get(juz_id - 1).get("juzA");

			}

			else if (read_type == 2) {
				juz = Vars.juz.get(juz_id - 1).get("juzE");

			}
		} catch (Exception e) {
			e.getMessage();
		}

		t.setText(juz);

		// get list of surah
		DatabaseCommons.getSurah(this, read_type, juz_id);

		// populate listview of surah
		ListView lv = findViewById(R.id.surahlist);
		// Keys map by position to the view ids: surahA to label, surahE to lable2.
		String[] from = { "surahA", "surahE" };
		MySimpleAdapter SA = new MySimpleAdapter(this, Vars.surah,
				R.layout.answers, from, new int[] { R.id.label, R.id.lable2 });

		// With no surahs for this juz the user goes back to MainPage instead of seeing an empty
		// list.
		if (SA.isEmpty()) {

			finish();// finish this screen

			Intent myintent = new Intent(SurahActivity.this, MainPage.class);
			Bundle bundle1 = new Bundle();
			bundle1.putInt("read", read_type);
			bundle1.putInt("juz_id", juz_id);
			bundle1.putInt("listen", listen);

			myintent.putExtras(bundle1);
			SurahActivity.this.startActivity(myintent);
		}

		else {
			lv.setAdapter(SA);
			lv.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// starting ReadActivity activity

					Intent in = new Intent(SurahActivity.this,
							ReadActivity.class);
					Bundle bundle12 = new Bundle();
					bundle12.putInt("read", read_type);
					// The position indexes Vars.surah in the same order the adapter shows it; the
					// surahid string must parse as an int or parseInt throws.
					bundle12.putInt("surah_id",
							Integer.parseInt(Vars.surah.get(position).get(
									"surahid")));
					bundle12.putInt("listen", listen);

					// The title follows the same read_type rule as the juz title; any other
					// read_type leaves ttl unset.
					if (read_type == 1 || read_type == 3) {
						bundle12.putString("ttl", Vars.surah.get(position)
								.get("surahA"));
					}

					else if (read_type == 2) {
						bundle12.putString("ttl", Vars.surah.get(position)
								.get("surahE"));

					}
					in.putExtras(bundle12);
					startActivity(in);
				}
			});

		}

	}

	/**
	 * Inflates a new row for every position without reusing convertView and sets each view to the
	 * toString of its key's value, so each row map needs a non-null value for every from key.
	 */
	public class MySimpleAdapter extends SimpleAdapter {
		private final Context context;
		private List<Map<String, Object>> data;
		private int resource;
		private String[] from;
		private int[] to;

		public MySimpleAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {

			super(context, data, resource, from, to);
			this.context = context;
			this.data = (List<Map<String, Object>>) data;
			this.resource = resource;
			this.from = from;
			this.to = to;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Get the relevant data
			LayoutInflater inflater = ((Activity) context)
					.getLayoutInflater();
			View rowView = inflater.inflate(this.resource, null, true);

			Map<String, Object> medMap = data.get(position);

			TextView[] showTv = new TextView[from.length];
			String str1;
			for (int i = 0; i < from.length; i++) {
				showTv[i] = rowView.findViewById(to[i]);
				str1 = medMap.get(from[i]).toString();
				showTv[i].setText(str1);
			}

			String str2;
			for (int i = 1; i < from.length; i++) {
				showTv[i] = rowView.findViewById(to[i]);
				str2 = medMap.get(from[i]).toString();
				showTv[i].setText(str2);
			}

			return rowView;
		}

	}

	/**
	 * Back reopens MainPage with the current extras rather than just returning to the earlier
	 * screen.
	 */
	public void onBackPressed() {
		// back to previous screen
		finish();

		Intent myintent = new Intent(SurahActivity.this, MainPage.class);
		Bundle bundle2 = new Bundle();
		bundle2.putInt("read", read_type);
		bundle2.putInt("juz_id", juz_id);
		bundle2.putInt("listen", listen);
		myintent.putExtras(bundle2);
		SurahActivity.this.startActivity(myintent);
	}

}
