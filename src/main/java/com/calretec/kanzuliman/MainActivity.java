/*
 * Serves as the home screen, where each of six buttons opens another screen. The three reading
 * buttons and the listen button all open MainPage and pass two extras: "read", a mode of 1, 2 or
 * 3, and "listen", which is 0 or 1. The other buttons open ayah selection or bookmarks. Pressing
 * back asks for confirmation before the activity closes.
 */
package com.calretec.kanzuliman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class MainActivity extends Activity implements View.OnClickListener {
	
	private Button _read_arabic;
	private Button _read_english;
	private Button _read_urdu;
	private Button _listen;
	private Button _ayah;
	private Button _bookmark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        
       // Must run after setContentView; before that, findViewById finds no views.
       Components();
        
    }

    private void Components() {
    	_read_arabic = findViewById(R.id.btn_read);
    	_read_english = findViewById(R.id.btn_read_eng);
    	_read_urdu = findViewById(R.id.btn_read_urdu);
    	_listen = findViewById(R.id.btn_listen);
    	_ayah = findViewById(R.id.btn_ayah);
    	_bookmark = findViewById(R.id.btn_bookmark);
    	
    	_read_arabic.setOnClickListener(this);
    	_read_english.setOnClickListener(this);
    	_read_urdu.setOnClickListener(this);
    	_listen.setOnClickListener(this);
    	_ayah.setOnClickListener(this);
    	_bookmark.setOnClickListener(this);
    	
	}

	public void onClick(View v) {
    	
		switch (v.getId()) {
		case R.id.btn_read:
			Intent i_read = new Intent(this, MainPage.class);
			Bundle c_read = new Bundle();
        	// The Arabic reading button sends read mode 1 with listening off.
        	c_read.putInt("read", 1);
        	c_read.putInt("listen", 0);
        	i_read.putExtras(c_read);
			startActivity(i_read);
			break;
		case R.id.btn_listen:
			Intent i_listen = new Intent(this, MainPage.class);
			Bundle c_listen = new Bundle();
        	// Uses the same read mode as the Arabic button but with listen 1, the value AyahList
        	// treats as audio mode for taps.
        	c_listen.putInt("read", 1);
        	c_listen.putInt("listen", 1);
        	i_listen.putExtras(c_listen);
			startActivity(i_listen);
			break;
		case R.id.btn_read_urdu:
			Intent i_urdu = new Intent(this, MainPage.class);
			Bundle c_urdu = new Bundle();
        	// The Urdu button sends read mode 3.
        	c_urdu.putInt("read", 3);
        	c_urdu.putInt("listen", 0);
        	i_urdu.putExtras(c_urdu);
			startActivity(i_urdu);
			break;
		case R.id.btn_read_eng:
			Intent i_eng = new Intent(this, MainPage.class);
			Bundle c_eng = new Bundle();
        	// The English button sends read mode 2.
        	c_eng.putInt("read", 2);
        	c_eng.putInt("listen", 0);
        	i_eng.putExtras(c_eng);
			startActivity(i_eng);
			break;
		case R.id.btn_ayah:
			Intent i_ayah = new Intent(this, AyahActivity.class);
			startActivity(i_ayah);
			break;
		case R.id.btn_bookmark:
			// Home is finished before the bookmarks open, and BookmarkActivity starts it again on
			// back or when the list is empty.
			finish();
			Intent i_bookmark = new Intent(this,BookmarkActivity.class);
			startActivity(i_bookmark);
			break;
		default:
			break;
		}
		
	}

    public void onBackPressed() {
       final AlertDialog.Builder b = new AlertDialog.Builder(this);
        // Because the dialog cannot be cancelled, only its buttons close it, and only "Yes"
        // finishes the activity.
        b.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    	      public void onClick(DialogInterface dialog, int id) {
    	    	 MainActivity.this.finish();
    	      }
    	  }).setNegativeButton("No", new DialogInterface.OnClickListener() {
    	      public void onClick(DialogInterface dialog, int id) {
    	           dialog.cancel();
    	      }
    	  });
    	    AlertDialog alert = b.create();
    	    alert.show();
    }

	
    
}
