/*
 * Chains three spinners so that each choice fills the next one. A juz choice loads that juz's
 * surah numbers, a surah choice loads its ayah numbers, and the button sends the pair on. getJuz
 * runs before the juz adapter is built so that Vars.juz holds the rows the adapter reads. Surah
 * and ayah texts are parsed back to ints, so their adapters must hold plain numbers.
 */
package com.calretec.kanzuliman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.calretec.database.DatabaseCommons;
import com.calretec.global.Vars;

/**
 * Picks a juz, one of its surahs and one of that surah's ayahs. Done shows that ayah through
 * ReadBookmark, as the View of a bookmark does.
 */
public class AyahActivity extends Activity implements AdapterView.OnItemSelectedListener,View.OnClickListener{

	Spinner juz, surah, ayah;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aya);

		juz = findViewById(R.id.juz);
		surah = findViewById(R.id.surah);
		ayah = findViewById(R.id.ayah);

		// the juz as the Arabic reading lists them
		DatabaseCommons.getJuz(this, 1);
		// Each row of Vars.juz is a map, and only its juzA value is shown.
		juz.setAdapter(new SimpleAdapter(this, Vars.juz, android.R.layout.simple_spinner_item,
				new String[] {"juzA"}, new int[] {android.R.id.text1}));

		juz.setOnItemSelectedListener(this);
		surah.setOnItemSelectedListener(this);
		findViewById(R.id.btn_aya_done).setOnClickListener(this);
	}

	private ArrayAdapter<String> adapter(String[] items) {
		return new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
	}

	/**
	 * Giving the surah spinner a new adapter selects its first row, which calls this method again
	 * for that spinner and so refills the ayahs as well.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (parent == juz) {
			// the surahs of the juz, whose id is 1-based
			surah.setAdapter(adapter(DatabaseCommons.getJuzID(this, position + 1)));
		} else {
			// Any parent other than juz is the surah spinner, because the ayah spinner never gets
			// this listener.
			ayah.setAdapter(adapter(DatabaseCommons.getAyahCount(this,
					Integer.parseInt(surah.getSelectedItem().toString()))));
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
		// a juz with no surah has no ayah either
		ayah.setAdapter(adapter(new String[0]));
	}

	public void onClick(View v) {
		// With nothing to show, as after a juz with no surah, the click does nothing.
		if (ayah.getSelectedItem() == null) {
			return;
		}
		int soyahId = Integer.parseInt(surah.getSelectedItem().toString());
		int ayahId = Integer.parseInt(ayah.getSelectedItem().toString());

		Intent intent = new Intent(this, ReadBookmark.class);
		Bundle bundle = new Bundle();
		// For surah 3, ayah 2 the title is " Surah : 3  Ayah : 2", with the leading space and the
		// doubled space kept.
		bundle.putString("ttl", " Surah : " + soyahId + "  Ayah : " + ayahId);
		bundle.putInt("soyahId", soyahId);
		bundle.putInt("ayahId", ayahId);
		intent.putExtras(bundle);
		startActivity(intent);
	}

}
