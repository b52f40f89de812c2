/*
 * Builds a feedback form whose Send button hands the typed subject and body, plus an optional
 * image file, to an app that handles ACTION_SEND. The Attach button opens the gallery with request
 * code 150. onActivityResult turns the picked image's content URI into a file path and keeps it in
 * `path`. Send reads that path and Clear resets it. Touching the content area hides the soft
 * keyboard.
 */
package com.syterio.ExploreHyd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("NewApi")
public class FeedbackFrag extends Fragment {
	/**
	 * These view fields are assigned in onCreateView before any listener is registered, and every
	 * click handler reads them.
	 */
	EditText subject1, body1;
	Button Send,clearmail,attach;
	 /**
	  * Rebuilt from `path` on every Send, so it never carries an attachment from an earlier state.
	  */
	 Uri URI; 
	Context context;
	TextView attachtext;
	/**
	 * File path of the picked image, set by onActivityResult and reset to null by Clear; null
	 * means Send adds no attachment.
	 */
	String path;
	 View rootView ;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.feedback_frag, container, false);
		// Hides the keyboard only if the activity has a focused view with a window token;
		// otherwise it does nothing.
		hideSoftKeyboard(rootView);
		context = rootView.getContext();
		rootView.findViewById(R.id.content).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				 Log.d("sa", "In setOnTouchListener of root");
				hideSoftKeyboard(rootView);
				// Returning false leaves the touch unconsumed, so the content view and its
				// children still handle it normally.
				return false;
			}
		});
		subject1 = (EditText) rootView.findViewById(R.id.subject1);
		body1 = (EditText) rootView.findViewById(R.id.body1);
		Send = (Button) rootView.findViewById(R.id.Send);
		clearmail = (Button) rootView.findViewById(R.id.clearmail);
		attach=(Button)rootView.findViewById(R.id.Attach);
		attachtext =(TextView)rootView.findViewById(R.id.Attachtxt);
		Send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Both fields are required; if either is empty, a toast is shown and no intent is
				// started.
				if (body1.getText().toString().equals("")|| subject1.getText().toString().equals("")){
					Toast.makeText(context,"Please fill the details", 5000).show();
				} else {
					Intent i = new Intent(android.content.Intent.ACTION_SEND);
					i.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { "feedback@app.example" });
					i.putExtra(android.content.Intent.EXTRA_SUBJECT,subject1.getText().toString());
					i.putExtra(android.content.Intent.EXTRA_TEXT,
							 body1.getText().toString());
					// only attach a file when one was picked
					URI = path != null ? Uri.parse("file://"+path) : null;
					if (URI !=null){
					i.putExtra(android.content.Intent.EXTRA_STREAM,URI);
					}
					i.setType("text/plain");
					startActivity(i);

				}

			}

		});
		
		clearmail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				subject1.setText(null);
				body1.setText(null);
				// Clearing the path means the next Send carries no attachment, and the label
				// returns to its default text.
				path=null;
				attachtext.setText("Attach Images");
			}
		});
		attach.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// 150 is the request code that onActivityResult checks before it reads the result.
				startActivityForResult(i, 150);
			}
		});
		return rootView;

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for any other request code are ignored.
		if (requestCode == 150) {

			System.out.println("result code" + resultCode);

			// A cancelled pick leaves both the previous path and the label unchanged.
			if (resultCode == Activity.RESULT_OK) {
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// Only the DATA column is requested; the first row's file path becomes both the
				// attachment path and the label text. A provider with no row or no such column
				// attaches nothing.
				Cursor cursor = context.getContentResolver().query(
						selectedImage, filePathColumn, null, null, null);
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				if (cursor.moveToFirst() && columnIndex >= 0) {
					String picturePath = cursor.getString(columnIndex);
					path=picturePath;

					System.out.println(" " + picturePath);

					attachtext.setText(picturePath);
				}
				cursor.close();

			}

		}
	}
	/**
	 * Uses getActivity(), so it only works while the fragment is attached; the rootView argument
	 * is only checked for null.
	 */
	private void hideSoftKeyboard(View rootView) {
		if(rootView!=null 
				&& getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
		}
		
		
	}
}
