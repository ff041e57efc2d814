/*
 * Parses bundled ayah XML on a worker thread into one map per surah, then copies the chosen
 * surah's ayahs into the shared Vars.ayaList for AyahList to show. onCreate reads the read,
 * surah_id, listen and ttl extras, shows a progress dialog and starts run(). run parses Arabic
 * alone when read is 1, or Arabic paired with English (2) or Urdu (3), splitting surahs wherever
 * an aya's index attribute restarts at "1". Its finally block always dismisses the dialog,
 * finishes this screen and opens AyahList, so AyahList shows only the rows added before any
 * failure.
 */
package com.calretec.kanzuliman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.calretec.global.Vars;
import com.calretec.xml.XMLfunctions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ReadActivity extends Activity implements Runnable {

	/**
	 * One map per surah in file order, at position surah number minus one; each map goes from ayah
	 * number as a string ("1", "2", ...) to its text.
	 */
	private ArrayList<HashMap<String, String>> list;
	/**
	 * The surah map being filled while the aya nodes are scanned; it is replaced at each surah
	 * boundary.
	 */
	private HashMap<String, String> hashmap;
	/**
	 * read_type picks the language set (1, 2 or 3), surah_id is 1-based, and listen is only passed
	 * on to AyahList.
	 */
	int read_type, surah_id, listen;
	TextView ayah_title;
	ProgressDialog pd;
	HashMap<String, String> row;
	String ttl;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.read);
		
		ayah_title = findViewById(R.id.txt_ayahtitle);

		// A new list is made before the worker starts, so rows from an earlier load are not kept.
		Vars.ayaList = new ArrayList<HashMap<String, String>>();

		// get values from previous activity
		Bundle bundle = this.getIntent().getExtras();
		read_type = bundle.getInt("read");
		surah_id = bundle.getInt("surah_id");
		listen = bundle.getInt("listen");
		ttl = bundle.getString("ttl");

		// The dialog is dismissed from run()'s finally block, not from this thread.
		pd = ProgressDialog.show(ReadActivity.this, "", "Please wait...");
		// start read thread
		Thread t = new Thread(this);
		t.start();

	}

	/**
	 * Reads the stream to its end in 1 KB chunks and decodes the bytes with the platform default
	 * charset; on an IOException it returns whatever was read so far.
	 */
	private String readTextFile(InputStream inputStream) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte buf[] = new byte[1024];
		int len;

		try {
			while ((len = inputStream.read(buf)) != -1) {
				outputStream.write(buf, 0, len);
			}
			outputStream.close();
			inputStream.close();
		} catch (IOException e) {

			e.getMessage();
		}
		return outputStream.toString();
	}

	@Override
	public void run() {

		try {
			// load file from asset directory
			AssetManager am = getAssets();
			InputStream ins = null;
			InputStream ins2 = null;

			if (read_type == 1) {
				// load arebic
				ins = am.open("ar.xml");
				String str1 = readTextFile(ins);

				// Getting a list of aya nodes
				Document doc1 = XMLfunctions.XMLfromString(str1);
				NodeList nodeArebicAyah = doc1.getElementsByTagName("aya");
				// Ayah number inside the current surah; it becomes the map key, not the index
				// attribute.
				int cnt = 1;

				list = new ArrayList<HashMap<String, String>>();

				for (int i = 0; i < nodeArebicAyah.getLength(); i++) {

					Element e1 = (Element) nodeArebicAyah.item(i);

					if (i == 0) {
						hashmap = new HashMap<String, String>();
					}

					// An index of "1" after the first node closes the current surah. Example:
					// indices 1,2,3,1,2 give maps {1,2,3} and {1,2}.
					if (e1.getAttribute("index").equals("1")) {
						if (i != 0) {
							cnt = 1;
							list.add(hashmap);
							hashmap = new HashMap<String, String>();
						}
					}

					hashmap.put(cnt + "", e1.getAttribute("text"));
					cnt++;

				}
				// The last surah has no following "1" to close it, so it is added here.
				list.add(hashmap);
			}

			else if (read_type == 2) {
				// load arebic and english
				ins = am.open("ar.xml");
				ins2 = am.open("en.xml");

			} else if (read_type == 3) {
				// load arebic and urdu
				ins = am.open("ar.xml");
				ins2 = am.open("ur.xml");

			}

			// str1 holds the translation and str2 the Arabic, so doc1 and doc2 follow that order.
			if (read_type != 1) {
				String str1 = readTextFile(ins2);
				String str2 = readTextFile(ins);

				// Getting a list of aya nodes
				Document doc1 = XMLfunctions.XMLfromString(str1);
				Document doc2 = XMLfunctions.XMLfromString(str2);

				NodeList nodeTranslationAyah = doc1.getElementsByTagName("aya");
				NodeList nodeArebicAyah = doc2.getElementsByTagName("aya");
				int cnt = 1;

				list = new ArrayList<HashMap<String, String>>();

				// The loop is bounded by the translation's count and takes the Arabic node at the
				// same position, so both files must list ayahs in the same order and number.
				for (int i = 0; i < nodeTranslationAyah.getLength(); i++) {

					Element e1 = (Element) nodeTranslationAyah.item(i);
					Element e2 = (Element) nodeArebicAyah.item(i);

					if (i == 0) {
						hashmap = new HashMap<String, String>();
					}

					// A boundary needs both files to restart at "1" on the same node.
					if (e1.getAttribute("index").equals("1")
							&& e2.getAttribute("index").equals("1")) {
						if (i != 0) {
							cnt = 1;
							list.add(hashmap);
							hashmap = new HashMap<String, String>();
						}
					}

					// Each value is the Arabic text, a blank line, then the translation.
					hashmap.put(cnt + "",
							e2.getAttribute("text") + "\n\n" + e1.getAttribute("text"));

					cnt++;

				}
				list.add(hashmap);
			}

			// surah_id is 1-based, so surah 2 reads list.get(1); keys run "1" to the map's size.
			for (int i = 1; i <= list.get(surah_id - 1).size(); i++) {
				row = new HashMap<String, String>();
				row.put("ayaId", (i + "").trim());
				row.put("aya", list.get(surah_id - 1).get(i + ""));

				Vars.ayaList.add(row);
			}
		} catch (Exception e) {
			// a toast has to be shown from the UI thread
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG)
							.show();
				}
			});
		} finally {
			// This runs on the worker thread whether parsing succeeded or not.
			pd.dismiss();
			finish();

			Intent myintent = new Intent(ReadActivity.this, AyahList.class);
			Bundle bundle = new Bundle();
			bundle.putInt("surah_id", surah_id);
			bundle.putInt("listen", listen);
			bundle.putString("ttl", ttl);
			myintent.putExtras(bundle);
			ReadActivity.this.startActivity(myintent);
		}
	}

}
