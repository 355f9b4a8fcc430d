/*
 * Collects a section name and four header values in text fields; AddSurveyListener, given this
 * activity, acts on OK, and back returns to jmfsd.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

/** New tunnel section: its name and the four values of its header line. */
public class sdNameAdd extends Activity {

	private Button okButton;
	/**
	 * Package-private, so other classes in the package that hold this activity can reach the
	 * fields.
	 */
	EditText nameEdit, xEdit, yEdit, zEdit, extraEdit;
	EasySurveyActivity app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.sdname);

		nameEdit = (EditText) findViewById(R.id.EditText_sdname);
		xEdit = (EditText) findViewById(R.id.EditText_sdx);
		yEdit = (EditText) findViewById(R.id.EditText_sdy);
		zEdit = (EditText) findViewById(R.id.EditText_sdz);
		extraEdit = (EditText) findViewById(R.id.EditText_sdchd);
		okButton = (Button) findViewById(R.id.button_ok);
		okButton.setOnClickListener(new AddSurveyListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// Back closes this form and starts jmfsd anew instead of relying on the previous
			// activity in the stack.
			finish();
			Intent intent = new Intent();
			intent.setClass(this, jmfsd.class);
			startActivity(intent);
		}
		return false;
	}
}
