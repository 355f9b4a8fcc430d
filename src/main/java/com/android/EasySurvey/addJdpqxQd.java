/*
 * A form for the start-point chainage and its X and Y coordinates. The OK button goes to
 * QdOkListener with this activity, and the back key returns to the jdpqx list.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class addJdpqxQd extends Activity {

	EasySurveyActivity app;

	EditText lcEdit;
	EditText xEdit;
	EditText yEdit;

	private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity)this.getApplication();
		setContentView(R.layout.addjdpqxqd);

		lcEdit = (EditText)findViewById(R.id.EditText_qdlc);
		xEdit = (EditText)findViewById(R.id.EditText_qdx);
		yEdit = (EditText)findViewById(R.id.EditText_qdy);

		okButton = (Button)findViewById(R.id.button_ok);

		// The listener gets this activity, so it can reach the three edit fields and app.
		okButton.setOnClickListener(new QdOkListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key returns to the list screen
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// Finishes the form and starts a new jdpqx screen, but only on the first back event of
			// a press.
			finish();
			Intent intent = new Intent();
			intent.setClass(this, jdpqx.class);
			startActivity(intent);
		}
		// false is returned for every key.
		return false;
	}

}
