/*
 * Looks up one bookmarked ayah in all three languages on a worker thread. onCreate clears the
 * three shared Vars strings, shows the ttl title and a progress dialog, and starts run(). run
 * parses ar.xml, en.xml and ur.xml in turn into three parallel lists of per-surah maps, splitting
 * surahs where an aya's index restarts at "1", then indexes each by surah_id - 1 and the ayah
 * number as a string. The texts reach ViewContent only through Vars, since its intent carries just
 * ttl.
 */
package com.calretec.kanzuliman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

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

/**
 * Loads the Arabic, English and Urdu text of one bookmarked ayah into Vars.arabic, Vars.english and
 * Vars.urdu, then opens ViewContent.
 */
public class ReadBookmark extends Activity implements Runnable
{
	ProgressDialog pd;
	int surah_id,ayah_id;
	String ttl;
	TextView ttl_bookmark;
	HashMap<String, String> row;
	ListView list_aya;
	
	
	/**
	 * Per-surah maps for Arabic, English and Urdu; position is surah number minus one, and each
	 * map goes from ayah number as a string to text.
	 */
	private ArrayList<HashMap<String, String>> list;
	private ArrayList<HashMap<String, String>> listEn;
	private ArrayList<HashMap<String, String>> listUr;
	
	/**
	 * Shared by all three parses; each parse starts a fresh map at its first node.
	 */
	private HashMap<String, String> hashmap;
	
	 /**
	  * ayaList is not read or written by the methods here.
	  */
	 ArrayList<HashMap<String, String>> ayaList = new ArrayList<HashMap<String, String>>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.read_bookmark);
	        
	        ttl_bookmark = findViewById(R.id.tv_bookmarkName);
	        // Cleared first so a load that fails before assignment leaves empty text rather than
	        // an earlier bookmark's.
	        Vars.arabic="";Vars.urdu="";Vars.english="";
	
	        // get values from previous activity
			Bundle bundle = this.getIntent().getExtras();
			// Read under the key "soyahId", which the sender must use; both values are 1-based.
			surah_id = bundle.getInt("soyahId");
			ayah_id = bundle.getInt("ayahId");
			ttl=bundle.getString("ttl");
			
			ttl_bookmark.setText(ttl);
								
			pd = ProgressDialog.show(ReadBookmark.this, "", "Please wait...");
			// start read thread
			Thread t = new Thread(this);			
			t.start();
															    
		
	}

	/**
	 * Reads the stream to its end in 1 KB chunks and decodes with the platform default charset; an
	 * IOException returns the bytes read so far.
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
		AssetManager am = getAssets();		
		InputStream ins = null, ins2=null,ins3=null;			
						
		// load arebic, english and urdu
		ins=am.open("ar.xml");
		ins2=am.open("en.xml");
		ins3=am.open("ur.xml");
		
		String str0 = readTextFile(ins);
		
		Document _doc0 = XMLfunctions.XMLfromString(str0);
		NodeList nodeArebicAyah = _doc0.getElementsByTagName("aya");
		int cnt = 1;
		
		list = new ArrayList<HashMap<String, String>>();
		
		for (int i = 0; i < nodeArebicAyah.getLength(); i++) {
			// A node that throws is skipped, but cnt still increments below, so later keys keep
			// their positions. Example: if ayah 3 fails, the map holds keys 1, 2 and 4.
			try{
			Element e1 = (Element) nodeArebicAyah.item(i);

			if (i == 0) {
				hashmap = new HashMap<String, String>();
			}

			// An index of "1" after the first node closes the current surah and starts a new map;
			// indices 1,2,1 give {1,2} and {1}.
			if (e1.getAttribute("index").equals("1")) {
				if (i != 0) {
					cnt = 1;
					list.add(hashmap);
					hashmap = new HashMap<String, String>();
				}
			}

			hashmap.put(cnt + "",e1.getAttribute("text"));
		}
			catch(Exception ex){
				ex.getMessage();
			}
			cnt++;
		}
		// The last surah has no following "1", so it is added after the loop.
		list.add(hashmap);
		
		String str = readTextFile(ins2);
		Document doc1 = XMLfunctions.XMLfromString(str);
		NodeList nodeEnglishAyah = doc1.getElementsByTagName("aya");
		int cnt1 = 1;
		
		listEn = new ArrayList<HashMap<String, String>>();
		
		for (int i = 0; i < nodeEnglishAyah.getLength(); i++) {
			try{
			Element e1 = (Element) nodeEnglishAyah.item(i);

			// A fresh map here keeps the Arabic loop's last map, already in list, from being
			// filled with English text.
			if (i == 0) {
				hashmap = new HashMap<String, String>();
			}

			if (e1.getAttribute("index").equals("1")) {
				if (i != 0) {
					cnt1 = 1;
					listEn.add(hashmap);
					hashmap = new HashMap<String, String>();
				}
			}

			hashmap.put(cnt1 + "",e1.getAttribute("text"));
		}
			catch(Exception ex){
				ex.getMessage();
			}
			cnt1++;
		}
		listEn.add(hashmap);
		
		
		// Urdu is parsed by the same steps, into listUr with its own counter.
		String str3 = readTextFile(ins3);
		Document doc3 = XMLfunctions.XMLfromString(str3);
		NodeList nodeUrduAyah = doc3.getElementsByTagName("aya");
		int cnt2 = 1;
		
		listUr = new ArrayList<HashMap<String, String>>();
		
		for (int i = 0; i < nodeUrduAyah.getLength(); i++) {
			try{
			Element e1 = (Element) nodeUrduAyah.item(i);

			if (i == 0) {
				hashmap = new HashMap<String, String>();
			}

			if (e1.getAttribute("index").equals("1")) {
				if (i != 0) {
					cnt2 = 1;
					listUr.add(hashmap);
					hashmap = new HashMap<String, String>();
				}
			}

			hashmap.put(cnt2 + "",e1.getAttribute("text"));
		}
			catch(Exception ex){
				ex.getMessage();
			}
			cnt2++;
	}
		// Closes the final Urdu surah, as for the other two lists.
		listUr.add(hashmap);
			
				
				// ayah_id is used as a string key, so ayah 5 is looked up as "5", and a missing key
				// gives null.
				Vars.arabic=list.get(surah_id - 1).get(""+ayah_id);
				// Assigned in order Arabic, Urdu, English; if a list lacks the surah, that lookup
				// throws and the later strings stay empty.
				Vars.urdu=listUr.get(surah_id - 1).get(""+ayah_id);
				Vars.english=listEn.get(surah_id - 1).get(""+ayah_id);
				
	}
	catch(Exception e)
	{
		// The error is swallowed; the finally block below still opens ViewContent.
		e.getMessage();
	}
	finally{
		// ViewContent opens even when loading failed, showing whatever the three texts hold.
		pd.dismiss();
		finish();
		
		// Only ttl is passed; ViewContent reads the texts from Vars.
		Intent myintent=new Intent(ReadBookmark.this,ViewContent.class);
		Bundle bundle = new Bundle();
		bundle.putString("ttl", ttl);
		
		myintent.putExtras(bundle);		
		ReadBookmark.this.startActivity(myintent);
	}
}
}
