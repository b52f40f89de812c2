/*
 * Builds the about page: it inflates its layout, sets one asset font on five text views, and makes
 * the mail line start a plain-text send intent with a fixed recipient.
 */
package com.syterio.ExploreHyd;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Aboutus extends Fragment {


	TextView paraone,paratwo,contactinfo,con,contactweb;
	Context context;

	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(
				R.layout.aboutpage, container, false);
		
		context=rootView.getContext();
		
		con=(TextView)rootView.findViewById(R.id.contactmail);
		paraone=(TextView)rootView.findViewById(R.id.paraone);
		paratwo=(TextView)rootView.findViewById(R.id.paratwo);
		contactinfo=(TextView)rootView.findViewById(R.id.contactinfo);
		contactweb=(TextView)rootView.findViewById(R.id.contactweb);
		
		String fonthead="fonts/Times.ttf";
	 	// createFromAsset reads the font from the app's assets, so the path must match a file
	 	// there; one Typeface object is shared by all five views.
	 	Typeface tfs=Typeface.createFromAsset(context.getAssets(), fonthead);
	 	paraone.setTypeface(tfs);
	 	paratwo.setTypeface(tfs);
	 	contactinfo.setTypeface(tfs);
	 	con.setTypeface(tfs);
	 	contactweb.setTypeface(tfs);
		con.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// EXTRA_EMAIL fills in the recipient, and the subject and body start empty for the
				// user to write.
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"info@mail.example"});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				emailIntent.setType("text/plain");
				startActivity(emailIntent);
			}
		});
		
	
		return rootView;
	}
	

}
