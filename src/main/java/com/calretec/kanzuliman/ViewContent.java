/*
 * Fills the read_bookmark layout from the ttl extra and the three Vars strings, then wires a share
 * button. The button opens a list dialog; the chosen entry selects one view's current text, which
 * is sent as plain text through a system chooser. A failure while filling the views is caught, so
 * the share button is still set up.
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
import android.widget.TextView;

import com.calretec.global.Vars;

/**
 * Shows the three texts of a bookmarked ayah left in Vars.arabic, Vars.urdu and Vars.english and
 * lets the user share one.
 */
public class ViewContent extends Activity{
	String ttl;
	TextView ttl_bookmark,  _arabic, _urdu, _english;
	private Button btn_share;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.read_bookmark);
	
		// A missing extras bundle or view is caught here, so the views may stay empty but the
		// share button below is still wired.
		try{
		ttl_bookmark=findViewById(R.id.tv_bookmarkName);
		_arabic=findViewById(R.id.tv_bookmarkedAyah1);
		_urdu=findViewById(R.id.tv_bookmarkedAyah2);
		_english=findViewById(R.id.tv_bookmarkedAyah3);
		
		Bundle bundle = this.getIntent().getExtras();
		ttl=bundle.getString("ttl");
		ttl_bookmark.setText(ttl);
		
		_arabic.setText(Vars.arabic);
		_urdu.setText(Vars.urdu);
		_english.setText(Vars.english);
		
		}
		catch(Exception ex)
		{
			ex.getMessage();
		}
		
		btn_share=findViewById(R.id.btn_share);
		btn_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Menu position maps to a view: 0 is _arabic, 1 is _urdu, 2 is _english.
				// Reordering the items means reordering the switch.
				final CharSequence[] items = { "Arebic", "Urdu", "English" };				
				AlertDialog.Builder builder = new AlertDialog.Builder(ViewContent.this);
				builder.setItems(items, new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int item) {
				    	// Stays empty if the dialog returns a position outside 0 to 2, and an
				    	// empty text is then shared.
				    	String aya="";
				    	
				    	switch(item)
				    	{
				    		case 0:
				    			aya=_arabic.getText().toString();
				    			break;
				    		case 1:
				    			aya=_urdu.getText().toString();
				    			break;
				    		case 2:
				    			aya=_english.getText().toString();
				    			break;
				    	}
				    	
				    	// Plain-text ACTION_SEND with an empty subject; the chooser lets the user
				    	// pick the receiving app each time.
				    	Intent sharingIntent = new Intent(
								Intent.ACTION_SEND);
						sharingIntent.setType("text/plain");
						sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						sharingIntent.putExtra(
								android.content.Intent.EXTRA_SUBJECT,
								"");
						sharingIntent.putExtra(
								android.content.Intent.EXTRA_TEXT, aya);
						startActivity(Intent.createChooser(
								sharingIntent, "Share with :"));	
				    }
				});
				
				AlertDialog alert = builder.create();
				alert.show();					

				
			}
		});
		
	}
}
