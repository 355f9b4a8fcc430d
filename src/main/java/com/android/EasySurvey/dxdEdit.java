/*
 * Edits one line of the point parameter file. The row index passed by dxd picks the line, and its
 * comma fields fill the name, X, Y and Z boxes. LineEditOkListener handles the OK button, and the
 * back key returns to the dxd list.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

public class dxdEdit extends Activity {

	private Button okButton;
	EditText nameEdit;
	EditText xEdit;
	EditText yEdit;
	EditText zEdit;
	int index;
	EasySurveyActivity app;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.dxdset);
		
		// This needs the "index" extra from dxd, and it must be a valid line index in the file.
		index = getIntent().getExtras().getInt("index");
		nameEdit = (EditText) findViewById(R.id.EditText_dxdname);
		xEdit = (EditText) findViewById(R.id.EditText_dxdx);
		yEdit = (EditText) findViewById(R.id.editText_dxdy);
		zEdit = (EditText) findViewById(R.id.EditText_dxdz);
		okButton = (Button) findViewById(R.id.button_ok);
		String textContent = app.readTextFile("GB2312", app.getProjectPath()
				+ "/导线点参数.txt");
		String[] strLines = textContent.split("\n");
		String[] strDxd=strLines[index].split(",");
		// A line with fewer than four fields is padded with null entries so the reads below stay
		// in bounds; "P1,100" leaves Y and Z as null.
		if (strDxd.length < 4) strDxd = Arrays.copyOf(strDxd, 4);
		nameEdit.setText(strDxd[0]);
		xEdit.setText(strDxd[1]);
		yEdit.setText(strDxd[2]);
		zEdit.setText(strDxd[3]);
		okButton.setOnClickListener(new LineEditOkListener(this));

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back event is acted on; repeats from holding the key are ignored.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			finish();
			Intent intent = new Intent();
			intent.setClass(this, dxd.class);
	    	startActivity(intent);
		}
		return false;
	}
}
