/*
 * A form for a point's name and X, Y, Z coordinates. The OK button goes to DxdOkListener, which
 * gets this activity and so can reach its app and edit fields. The back key returns to the dxd
 * list screen.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class addDxd extends Activity {
	EasySurveyActivity app;
	
	EditText nameEdit;
	EditText xEdit;
	EditText yEdit;
	EditText zEdit;
	
	private Button okButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity)this.getApplication();
		setContentView(R.layout.dxdset);
		
		nameEdit = (EditText)findViewById(R.id.EditText_dxdname);
		xEdit = (EditText)findViewById(R.id.EditText_dxdx);
		yEdit = (EditText)findViewById(R.id.editText_dxdy);
		zEdit = (EditText)findViewById(R.id.EditText_dxdz);
		
		okButton = (Button)findViewById(R.id.button_ok);
		
		// The listener gets this activity, which is why the edit fields are package-private.
		okButton.setOnClickListener(new DxdOkListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key returns to the list screen
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// Finishes this form and then explicitly starts a new dxd screen; a held back key
			// triggers this only once.
			finish();
	        Intent intent = new Intent();
	        intent.setClass(this, dxd.class);
	        startActivity(intent);
		}
		// false is returned for every key, including the handled back press.
		return false;
	}
}
