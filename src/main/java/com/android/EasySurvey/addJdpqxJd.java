/*
 * A form for one intersection-point entry: code, X, Y, two further values and a radius. The OK
 * button goes to JdOkListener with this activity. The position index comes from the launching
 * intent, and the back key returns to the jdpqx list.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class addJdpqxJd extends Activity {
	EasySurveyActivity app;
	
	EditText codeEdit;
	EditText xEdit;
	EditText yEdit;
	EditText hqcoEdit;
	EditText hqctEdit;
	EditText qxbjEdit;
	
	private Button okButton;
	
	/**
	 * Position taken from the launching intent; a missing "index" extra gives 0, and a launch with
	 * no extras at all throws in onCreate.
	 */
	int index;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity)this.getApplication();
		setContentView(R.layout.addjdpqxjd);
		
		// getExtras must be non-null, so this screen has to be started with an extras bundle.
		index = this.getIntent().getExtras().getInt("index");
		
		codeEdit = (EditText)findViewById(R.id.EditText_jdbh);
		xEdit = (EditText)findViewById(R.id.EditText_jdx);
		yEdit = (EditText)findViewById(R.id.editText_jdy);
		hqcoEdit = (EditText)findViewById(R.id.EditText_hqco);
		hqctEdit = (EditText)findViewById(R.id.EditText_hqct);
		qxbjEdit = (EditText)findViewById(R.id.EditText_qxbj);
		
		okButton = (Button)findViewById(R.id.button_ok);
		
		// The listener gets this activity, so it can read the six edit fields and the index.
		okButton.setOnClickListener(new JdOkListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key returns to the list screen
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// Finishes the form and starts a new jdpqx screen; repeated key events from a held key
			// are ignored.
			finish();
	        Intent intent = new Intent();
	        intent.setClass(this, jdpqx.class);
	        startActivity(intent);
		}
		// false is returned for every key, including the handled back press.
		return false;
	}
	
}
