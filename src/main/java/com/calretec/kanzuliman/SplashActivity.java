/*
 * Opens the juz, surah and bookmark database helpers for writing, overwriting the juz and surah
 * databases with the raw resources bundled in the app, then opens MainActivity after a two-second
 * delay. Each of the two copies runs after its helper's database is opened and before it is
 * closed. Any failure is only logged, so the splash always moves on to MainActivity.
 */
package com.calretec.kanzuliman;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;

import com.calretec.database.BookmarkDatabaseHelper;
import com.calretec.database.JuzDatabaseHelper;
import com.calretec.database.SurahDatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.splash);
	        
	        try{
				JuzDatabaseHelper dbHelper=new JuzDatabaseHelper(SplashActivity.this);
				SQLiteDatabase db=dbHelper.getWritableDatabase();	
				// The juz copy runs while its helper's database is still open, between opening and
				// closing.
				CopyAssets(1);				
				db.close();
				dbHelper.close();
												
				SurahDatabaseHelper dbHelper1=new SurahDatabaseHelper(SplashActivity.this);
				SQLiteDatabase db1=dbHelper1.getWritableDatabase();
				CopyAssets(2);				
				db1.close();
				dbHelper1.close();
								
				BookmarkDatabaseHelper dbHelper2=new BookmarkDatabaseHelper(SplashActivity.this);
				SQLiteDatabase db2=dbHelper2.getWritableDatabase();						
				dbHelper2.close();
				db2.close();	
			}
			catch(Exception ex)
			{
				// A failure here skips the remaining helpers but the timer below is still
				// scheduled.
				Log.e("sdcard-err2:", ex.getMessage() !=null?ex.getMessage():"SD Card failed");
			}
	         // The Timer runs the task on its own thread after 2000 ms; cancelling it inside the
	         // task lets that thread end once the task finishes.
	         final Timer t = new Timer();
	         TimerTask task = new TimerTask() {
	             
	         	@Override
	             public void run() {
	         		t.cancel();
	         		SplashActivity.this.finish();
	         		Intent myintent=new Intent(SplashActivity.this,MainActivity.class);
	         		SplashActivity.this.startActivity(myintent);	          
	             }
	         };
	         t.schedule(task, 2000);
	         }	
	
	 @Override
	    public void onBackPressed() {
	       // Back sends the whole task to the background instead of finishing the splash.
	       moveTaskToBack(true);
	      }
	 
	 /**
	  * 1 copies R.raw.juz to juz.sqlite and 2 copies R.raw.surah to surah.sqlite. Any other value
	  * does nothing. The path is /data/data/com.calretec.kanzuliman/databases, so it must match
	  * the package name.
	  */
	 private void CopyAssets(int i) {
	    	
	    	switch(i)
	    	{
	    	case 1:
	    		// Try-with-resources closes both streams even when the copy fails.
	    		// FileOutputStream truncates an existing file, so every launch replaces juz.sqlite
	    		// with the bundled copy.
	    		try (InputStream in =getBaseContext().getResources().openRawResource(R.raw.juz);		  
					OutputStream out = new FileOutputStream(Environment.getDataDirectory() + File.separator+ "data"+File.separator+"com.calretec.kanzuliman"+"/databases/juz.sqlite")) {
					copyFile(in, out);
				    
				} catch (Exception e) {
					Log.e("tag", e.getMessage() !=null?e.getMessage():"copy failed");
				}
	    		
	    		break;
	    	case 2:
	    		// Same as case 1, writing the surah resource to surah.sqlite.
	    		try (InputStream in =getBaseContext().getResources().openRawResource(R.raw.surah);		  
					OutputStream out = new FileOutputStream(Environment.getDataDirectory() + File.separator+ "data"+File.separator+"com.calretec.kanzuliman"+"/databases/surah.sqlite")) {
					copyFile(in, out);
				    
				} catch (Exception e) {
					Log.e("tag", e.getMessage() !=null?e.getMessage():"copy failed");
				}
	    		 
	    		break;
	    	}		    	    
	    	
	    }
	     /**
	      * Copies 1 KB at a time until read returns -1; it neither flushes nor closes, leaving
	      * that to the caller's try-with-resources.
	      */
	     private void copyFile(InputStream in, OutputStream out) throws IOException {
	        
	        byte[] buffer = new byte[1024];
	        int read;		    
	        while((read = in.read(buffer)) != -1){    	
	          out.write(buffer, 0, read);
	        }		   
	        
	    }
}
