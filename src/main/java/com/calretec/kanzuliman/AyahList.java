/*
 * Shows the ayah rows held in Vars.ayaList for one surah, and what a tap does depends on the
 * "listen" extra: it either plays that ayah's MP3 or offers to bookmark it. Playback first tries a
 * file in the external storage "Quran" folder. If preparing or starting that file throws, run()
 * downloads the audio as Base64 text on a worker thread through WebMethod, writes it to the same
 * folder and plays it. The fileName and player fields are shared between the click handler and
 * that thread, so both are set before getAyahFromWs starts it. The flag field links onItemClick,
 * run and onCompletion to track whether a clip is playing.
 */
package com.calretec.kanzuliman;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.calretec.database.DatabaseCommons;
import com.calretec.global.Vars;
import com.calretec.webservice.WebMethod;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.kobjects.base64.Base64;

public class AyahList extends Activity implements AdapterView.OnItemClickListener,MediaPlayer.OnCompletionListener,Runnable{

	ListView list_aya;
	TextView ayah_title;
	int surah_id;
	/**
	 * A value of 1 makes a tapped row play audio; any other value makes a tap offer a bookmark.
	 */
	int listen;
	int read_type;
	String ttl;
	MediaPlayer player;
	/**
	 * Set to 1 when a clip is started and back to 0 in onCompletion or after a failed start;
	 * prepare and start only run while it is 0.
	 */
	int flag = 0;
	ProgressDialog pd;
	private String fileName;
	File file;
	byte[] data;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.read);
        
        ayah_title = findViewById(R.id.txt_ayahtitle);
        
        Bundle c = getIntent().getExtras();
        surah_id = c.getInt("surah_id");
        listen = c.getInt("listen");
        ttl = c.getString("ttl");
        read_type = c.getInt("read");
        ayah_title.setText(ttl);
        
        list_aya = findViewById(R.id.list_aya);
        
        String[] from = {"ayaId","aya"};
        // Rows come straight from the shared Vars.ayaList, so that list must be filled before this
        // activity starts; each row map needs the keys "ayaId" and "aya".
        MySimpleAdapter adapter = new MySimpleAdapter(this, Vars.ayaList, R.layout.list_layout, from, new int[]{R.id.tv_ayaID, R.id.tv_aya});
        
        list_aya.setAdapter(adapter);
        list_aya.setOnItemClickListener(this);
	}


	
	
	/**
	 * Builds each row by inflating a new view and copying the toString of each "from" value into
	 * the TextView with the matching "to" id; a row map without one of the keys throws
	 * NullPointerException.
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
	            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
	            // convertView is ignored, so every call inflates a fresh row.
	            View rowView = inflater.inflate(resource, null, true);

	            Map<String, Object> medMap = data.get(position);

	            TextView[] showTv = new TextView[from.length];
	            for (int i = 0; i < from.length; i++) {
	                showTv[i] = rowView.findViewById(to[i]);
	                String str = medMap.get(from[i]).toString();
	                showTv[i].setText(str);	
	               
	            }

	            return rowView;

	        }
	    }




	public void onItemClick(AdapterView<?> list, View view, int pos, long id) {
		if(listen==1){
		// audio file name: three-digit surah number followed by three-digit ayah number
		String surahNumber = ""+surah_id;
		// Zero-pads to three digits, for example surah 7 with list position 11 gives ayah 12 and
		// the file name "007012.mp3"; values of 100 or more keep their own digits.
		if((surah_id)<10){
			surahNumber = "00"+surahNumber;
		}else if((surah_id)>=10 && (surah_id)<100){
			surahNumber = "0"+surahNumber;
		}
		String ayahNumber = ""+(pos+1);
		if((pos+1)<10){
			ayahNumber = "00"+ayahNumber;
		}else if((pos+1)>=10 && (pos+1)<100){
			ayahNumber = "0"+ayahNumber;
		}
		fileName = surahNumber+ayahNumber+".mp3";
		File sdCardDirectory = new File(Environment.getExternalStorageDirectory(), "Quran");
		if (!sdCardDirectory.exists()) {
			sdCardDirectory.mkdir();
		}
		// The earlier player is released only when no clip is marked as playing; a new player is
		// created on every tap either way.
		if (player != null && flag == 0) player.release();
		player = new MediaPlayer();
    	try {
			player.setDataSource(Environment.getExternalStorageDirectory()+"/Quran/"+fileName);   
		
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
    	try{
    		// While flag is 1, a tap gets a new player with a data source but does not prepare or
    		// start it.
    		if(flag == 0){
    			flag = 1;
    			player.prepare();
    			player.start();
    		}
    		player.setOnCompletionListener(this);
    		
    	} catch (Exception e) {
    			// local file missing or unplayable: download it
    			flag = 0;
    			// flag is reset first so the download path in run can start playback.
    			getAyahFromWs();
		}
		}else{
			// List positions are zero-based while ayah numbers start at 1.
			final int  ayahId = pos+1;
        	
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Are you sure you would like to Bookmark this Verse?");

           

            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {

                    String bookmarkName = "";

                    if(bookmarkName.equals("")){
                    	bookmarkName = "";
                    	// Saves the value "surah,ayah" with an empty name, for example "2,5" for
                    	// surah 2 and the fifth row.
                    	DatabaseCommons.saveBookmark(AyahList.this, bookmarkName, surah_id +","+ ayahId);
                       	 Toast.makeText(getApplicationContext(), "Bookmark Created Successfully",
                                 Toast.LENGTH_LONG).show();
                    }else{
                    	DatabaseCommons.saveBookmark(AyahList.this, bookmarkName, surah_id +","+ ayahId);
                   	 Toast.makeText(getApplicationContext(), "Bookmark Created Successfully",
                             Toast.LENGTH_LONG).show();
                    }
                    
                }
            });

            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            alert.show();
        
		}
	}
	
	private void getAyahFromWs(){
		// The indeterminate dialog is shown on the UI thread before the worker starts; run always
		// dismisses it.
		pd = ProgressDialog.show(this, "Downloading Audio", "Please wait...",true);
		Thread t = new Thread(this);
    	t.start();
	}




	@Override
	public void onCompletion(MediaPlayer mp) {
		// Clearing flag lets the next tap prepare and start a new clip.
		flag = 0;
		mp.release();
	}




	@Override
	public void run() {
		try {
			// Runs on the worker thread; the Base64 text is kept in the shared Vars.webResult.
			Vars.webResult = WebMethod.GetAudio(fileName);
			// empty when the service has no such file: nothing is saved
			if (Vars.webResult.length() == 0) return;
			
		        // Writes into the "Quran" folder that onItemClick creates when it is missing.
		        file = new File(Environment.getExternalStorageDirectory()+"/Quran", fileName);
		       
				// Turns the service's Base64 text back into the raw MP3 bytes that are written
				// below.
				byte[] data = Base64.decode(Vars.webResult);
				try {
					FileOutputStream fos = new FileOutputStream(file);
					try {
						fos.write(data);
						fos.flush();
					} finally {
						// Closing in finally releases the stream even when write or flush throws.
						fos.close();
					}
					
					// Reuses the player that the triggering tap created.
					player.setDataSource(Environment.getExternalStorageDirectory()+"/Quran/"+fileName);
					
					flag = 0;
					if(flag == 0){
		    			flag = 1;
		    			player.prepare();
		    			player.start();
		    		}
		    		player.setOnCompletionListener(this);
					
				}catch (FileNotFoundException e) {
					e.getMessage();
				}catch (IOException e) {
					e.getMessage();
				}
		} catch (Exception e) {
		  e.getMessage();
		}finally{
			// A finally block always runs, so the dialog also closes after the early return for an
			// empty result and after any caught exception.
			pd.dismiss();
			
		}
	}

}
