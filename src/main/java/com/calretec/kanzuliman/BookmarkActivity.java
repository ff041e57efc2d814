/*
 * Lists the saved bookmarks from DatabaseCommons and lets the user open one in ReadBookmark,
 * delete one, or delete all of them. Each stored string is split into a name, a surah and an ayah,
 * and the parts go into elements in the same order as the list rows, so a row position indexes
 * both. After any delete the activity finishes and starts itself again so the list is reloaded
 * from the database. When there are no bookmarks, a dialog sends the user back to MainActivity
 * instead of drawing the list.
 */
package com.calretec.kanzuliman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.calretec.database.DatabaseCommons;

import java.util.ArrayList;
import java.util.HashMap;

public class BookmarkActivity extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{
	
	ListView listView;
	Button btn_reset;
	ArrayList<String> list;
	HashMap<String, Object> row;
	/**
	 * Holds one map per bookmark, in getBookmarks order; ListView positions index straight into
	 * it.
	 */
	ArrayList<HashMap<String, Object>> elements = new ArrayList<HashMap<String, Object>>();
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bookmarks);
        
        listView = findViewById(R.id.list_bookmarks);
        btn_reset = findViewById(R.id.btn_reset);
        
        list = DatabaseCommons.getBookmarks(this);
        btn_reset.setOnClickListener(this);
        
        // With nothing saved, the list is never drawn and OK returns to the home screen.
        if(list.isEmpty()){
        	AlertDialog.Builder alert = new AlertDialog.Builder(this);
         alert.setMessage("You don't have any Bookmark.");
         alert.setPositiveButton("OK",new DialogInterface.OnClickListener() {
        	  public void onClick(DialogInterface dialog, int which) {
        	  	finish();
        	  	Intent intent = new Intent(BookmarkActivity.this,MainActivity.class);
     			startActivity(intent);
               }
         });
        	  alert.show();
        }else{
            drawBookmarksList();
        }
	}

	private void drawBookmarksList() {
		String bookmarkName;
		 String[] token;
	        String[] token1;
	        String soyahId;
	        String ayahId;
	        
		// each entry has the form "name;surah,ayah"
		for(String listString:list){
        	row = new HashMap<String, Object>();

            // For example "Fav;2,255" gives name "Fav", soyahId "2" and ayahId "255"; an entry
            // missing ';' or ',' throws ArrayIndexOutOfBoundsException.
            token = listString.split(";");
            bookmarkName = token[0];

            token1 = token[1].split(",");

            soyahId = token1[0];
            row.put("soyahId", soyahId);

            ayahId = token1[1];
            row.put("ayahId", ayahId);

            row.put("bookmarkName", bookmarkName);

            elements.add(row);
        }

        // The three keys fill the name, surah and ayah TextViews of each row in that order.
        SimpleAdapter adapter = new SimpleAdapter(this, elements,
        		R.layout.layout_bookmark_list, new String[] {"bookmarkName", "soyahId","ayahId"},
                new int[] {R.id.tv_bookmarkName, R.id.tv_suraId, R.id.tv_ayaId});

        listView.setAdapter(adapter);

        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
        listView.setOnItemClickListener(this);
		
	}

	public void onItemClick(AdapterView<?> adapter, View v, final int position,long id) {
		
		 CharSequence[] items = {"View","Delete"};
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setItems(items, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		            switch(item){
		            case 0:
		            	Intent intent = new Intent(BookmarkActivity.this,ReadBookmark.class);
		            	Bundle bundle = new Bundle();
		            	// parseInt turns the stored text into numbers, for example giving the
		            	// title " Surah : 2  Ayah : 255"; non-numeric text throws
		            	// NumberFormatException.
		            	bundle.putString("ttl", " Surah : "+Integer.parseInt(elements.get(position).get("soyahId").toString()) + "  Ayah : "+Integer.parseInt(elements.get(position).get("ayahId").toString()));
			            bundle.putInt("soyahId", Integer.parseInt(elements.get(position).get("soyahId").toString()));
				        bundle.putInt("ayahId", Integer.parseInt(elements.get(position).get("ayahId").toString()));
				        intent.putExtras(bundle);
				        startActivity(intent);
		            	break;
		            case 1:
		            	// Relies on getBookmarkID returning ids in the same order as getBookmarks,
		            	// so the row position picks the matching id.
		            	int[] bookmarkid = DatabaseCommons.getBookmarkID(BookmarkActivity.this); //BookmarkID is a int array
		    			DatabaseCommons.deleteSingleBookmark(BookmarkActivity.this, bookmarkid[position]);
		    			Toast.makeText(getApplicationContext(), "Bookmark Deleted", Toast.LENGTH_SHORT).show();
		    			// Restarting the activity re-reads the bookmarks, because elements and the
		    			// adapter are only built in onCreate.
		    			finish();
		    			intent = new Intent(BookmarkActivity.this,BookmarkActivity.class);
		    			startActivity(intent);
		            	break;
		            }
		        }
		  });
		  final AlertDialog alert = builder.create();
		  alert.show();

	}

	public void onClick(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Reset Bookmarks");
	    alert.setMessage("Do you want to delete all Bookmarks..");
	    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface dialog, int whichButton) {
	        	// After everything is deleted, the restart lands in the empty-list dialog.
	        	DatabaseCommons.deleteBookmarks(BookmarkActivity.this);
    			Toast.makeText(getApplicationContext(), "Bookmarks Deleted", Toast.LENGTH_SHORT).show();
    			finish();
    			Intent intent = new Intent(BookmarkActivity.this,BookmarkActivity.class);
    			startActivity(intent);
	        }
	    });

	    alert.setNegativeButton("No", new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface dialog, int whichButton) {
	          dialog.dismiss();
	        }
	    });
	    alert.show();
		
	}
	
	/**
	 * MainActivity finishes itself before opening this screen, so back starts it again rather than
	 * leaving the app.
	 */
	public void onBackPressed() {
    	finish();
    	startActivity(new Intent(this,MainActivity.class));
	}

}
