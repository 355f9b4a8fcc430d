/*
 * Loads the first line of the current section's file into four fields for editing;
 * EditSurveySaveListener, given this activity, acts on OK, and back returns to jmfsd.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

/** Edits the header line (line 0) of the tunnel section picked in jmfsd. */
public class sdNameEdit extends Activity {

	private Button okButton;
	EditText nameEdit, xEdit, yEdit, zEdit;
	EasySurveyActivity app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.sdnameedit);

		nameEdit = (EditText) findViewById(R.id.EditText_sdname);
		xEdit = (EditText) findViewById(R.id.EditText_sdx);
		yEdit = (EditText) findViewById(R.id.EditText_sdy);
		zEdit = (EditText) findViewById(R.id.EditText_sdz);
		okButton = (Button) findViewById(R.id.button_ok);
		String textContent = app.readTextFile("GB2312", app.getProjectPath()
				+ "/" + app.getSectionName() + ".txt");
		String[] header = textContent.split("\n")[0].split(",");
		xEdit.setText(header[0]);
		yEdit.setText(header[1]);
		zEdit.setText(header[2]);
		nameEdit.setText(header[3]);
		okButton.setOnClickListener(new EditSurveySaveListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// Back closes the editor and starts jmfsd again, as the other section screens do.
			finish();
			Intent intent = new Intent();
			intent.setClass(this, jmfsd.class);
			startActivity(intent);
		}
		return false;
	}
}
