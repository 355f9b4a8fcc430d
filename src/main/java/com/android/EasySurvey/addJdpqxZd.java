/*
 * A form for the end point's X and Y coordinates. The OK button goes to
 * SaveCoordinateClickListener with this activity, and the back key returns to the jdpqx list.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class addJdpqxZd extends Activity {
	EasySurveyActivity app;

	EditText xEdit;
	EditText yEdit;

	private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity)this.getApplication();
		setContentView(R.layout.jdpqxzdset);

		xEdit = (EditText)findViewById(R.id.EditText_zdx);
		yEdit = (EditText)findViewById(R.id.EditText_zdy);

		okButton = (Button)findViewById(R.id.button_ok);

		// The listener gets this activity, so it can read xEdit, yEdit and app.
		okButton.setOnClickListener(new SaveCoordinateClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key returns to the list screen
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// Finishes the form and starts a new jdpqx screen, only on the first event of a back
			// press.
			finish();
			Intent intent = new Intent();
			intent.setClass(this, jdpqx.class);
			startActivity(intent);
		}
		// false is returned for every key.
		return false;
	}

}
