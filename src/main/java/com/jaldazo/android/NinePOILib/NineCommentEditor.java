/*
 * Lets the user edit a comment shown under a caption beside a scaled preview of an image, all
 * passed in as intent extras. With no extras at all, no view is filled and no preview is loaded.
 * ImagePreviewLayoutListener reads imagePath and imageView to load the preview after layout.
 * Leaving with back returns RESULT_OK with the edited text under ET_COMMENT and ET_ID_FLAG echoed
 * unchanged.
 */
package com.jaldazo.android.NinePOILib;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class NineCommentEditor extends android.support.v7.app.AppCompatActivity {
	
	/**
	 * Package-private and read by ImagePreviewLayoutListener.
	 */
	String imagePath;
	ImageView imageView;
	
	private String comment;
	private EditText commentEdit;
	/**
	 * Returned as -1 when the intent carried no ET_ID_FLAG.
	 */
	private int idFlag = -1;
	
	private String caption;
	private TextView captionView;
 
	private SharedPreferences prefs;
	
	final void finishWithResult() {
		Bundle conData = new Bundle();
		String newCmt = commentEdit.getText().toString();
		conData.putString("ET_COMMENT", newCmt);
		conData.putInt("ET_ID_FLAG", idFlag);

		Intent intent = new Intent();
		intent.putExtras(conData);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Back never cancels: it finishes with RESULT_OK and the current text every time.
	 */
	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.commentEditor);
		commentEdit = (EditText)findViewById(IdResources.commentEditId);
		captionView = (TextView)findViewById(IdResources.captionViewId);
		imageView = (ImageView)findViewById(IdResources.imageViewId);

		//Get the bundle
		Bundle bundle = getIntent().getExtras();
		
		//Extract the data from bundle
		if(bundle!=null) {
			if(bundle.containsKey("ET_COMMENT")) {
				comment = bundle.getString("ET_COMMENT");
			}

			if(bundle.containsKey("ET_CAPTION")) {
				caption = bundle.getString("ET_CAPTION");
			}
 
			if(bundle.containsKey("ET_IMAGE")) {
				imagePath = bundle.getString("ET_IMAGE");
			}
 
			if(bundle.containsKey("ET_ID_FLAG")) {
				idFlag = bundle.getInt("ET_ID_FLAG");
			}
			
			// When extras are present, ET_CAPTION and ET_COMMENT are required, since both strings
			// are dereferenced here.
			captionView.setText(caption.toString());

			commentEdit.setText(comment.toString());
			// Puts the cursor at the end of the text
			int position = commentEdit.length();
			commentEdit.setSelection(position);
			
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			
			// The following deals with scaling the image to fit the available room
			ViewTreeObserver obs = imageView.getViewTreeObserver();
			ViewTreeObserver.OnGlobalLayoutListener listener = new ImagePreviewLayoutListener(this);
			obs.addOnGlobalLayoutListener(listener);

			imageView.setOnClickListener(new CommentEditorClickListener(this));
			
			// Display hint text if that option is not disabled
			boolean showHint = prefs.getBoolean(getString(StringResources.showHintKey), true);
			if ( showHint ) {
				Toast.makeText(this, this.getString(StringResources.hintMessage), Toast.LENGTH_SHORT).show();	
			}
		}
	}
 
	@Override
	public void onStart() {
		super.onStart();
	}
 
	@Override
	public void onStop() {
		super.onStop();
	}
}
