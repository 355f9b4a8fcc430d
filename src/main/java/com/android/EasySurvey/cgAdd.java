/*
 * Binds the start and end station fields and left and right grade fields of the cg layout. It
 * hands the activity, with these fields and lineIndex, to SaveAddItemClickListener for the 确定
 * button. Back opens a new cg list rather than returning to the previous screen.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

/** Form adding a 超高 row (appended, or inserted before row "index" when it is not -1); layout shared with cgedit. */
public class cgAdd extends Activity {
	EasySurveyActivity app;
	EditText startStationInput;
	EditText startLeftGradeInput;
	EditText startRightGradeInput;
	EditText endStationInput;
	EditText endLeftGradeInput;
	EditText endRightGradeInput;
	int lineIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.cg);
		// The launching intent must carry extras; getInt yields 0 when the index key is absent.
		lineIndex = this.getIntent().getExtras().getInt("index");
		startStationInput = (EditText) findViewById(R.id.EditText_qdlc);
		startLeftGradeInput = (EditText) findViewById(R.id.EditText_qzpd);
		startRightGradeInput = (EditText) findViewById(R.id.EditText_qypd);
		endStationInput = (EditText) findViewById(R.id.EditText_zdlc);
		endLeftGradeInput = (EditText) findViewById(R.id.EditText_zzpd);
		endRightGradeInput = (EditText) findViewById(R.id.EditText_zypd);
		((Button) findViewById(R.id.button_ok)).setOnClickListener(new SaveAddItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event of a press is acted on. Starting a new cg re-reads the file,
		// so an added row appears in the list.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
			Intent intent = new Intent();
			intent.setClass(cgAdd.this, cg.class);
			startActivity(intent);
		}
		return false;
	}
}
