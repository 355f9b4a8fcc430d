/*
 * Edits one row of the curve parameter file, chosen by the "index" extra, in six fields. onCreate
 * reads and splits the file, then fills the inputs from that row. JdEditOkListener receives this
 * activity and reads index and the inputs from it. Back finishes this screen and reopens the jdpqx
 * list, which finished itself before opening this editor.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

public class jdpqxJdEdit extends Activity {
	private Button okButton;
	EasySurveyActivity app;	
	int index;
	EditText numberEdit, xEdit, yEdit, hqcoEdit, hqctEdit, qxbjEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.addjdpqxjd);
		
		// getExtras must not be null; jdpqx puts index in the intent when it opens this screen.
		index = getIntent().getExtras().getInt("index");
		
		numberEdit = (EditText) findViewById(R.id.EditText_jdbh);
        xEdit = (EditText) findViewById(R.id.EditText_jdx);
        yEdit = (EditText) findViewById(R.id.editText_jdy);
        hqcoEdit = (EditText) findViewById(R.id.EditText_hqco);
        hqctEdit = (EditText) findViewById(R.id.EditText_hqct);
        qxbjEdit = (EditText) findViewById(R.id.EditText_qxbj);
        
        okButton = (Button) findViewById(R.id.button_ok);
        // Curve fields
        String text = app.readTextFile("GB2312", app.getProjectPath() + "/平曲线参数.txt");
    	String[] fields = text.split("\n");
    	// Fields 0 to 5 fill the six inputs in order. A line with fewer fields, such as the blank
    	// row of an empty file, shows the missing ones empty.
    	String[] jdFields = fields[index].split(",");
    	// Example: "JD3,100,200" pads to six, so the last three inputs are empty; fields past the
    	// sixth are ignored.
    	if (jdFields.length < 6) jdFields = Arrays.copyOf(jdFields, 6);
    	
    	numberEdit.setText(jdFields[0]);
        xEdit.setText(jdFields[1]);
        yEdit.setText(jdFields[2]);
        hqcoEdit.setText(jdFields[3]);
        hqctEdit.setText(jdFields[4]);
        qxbjEdit.setText(jdFields[5]);
        
        // Bind OK button
        okButton.setOnClickListener(new JdEditOkListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.finish();
			// The list is started again because it finished itself before opening this editor.
			Intent intent = new Intent();
            intent.setClass(jdpqxJdEdit.this, jdpqx.class);
            this.startActivity(intent); 
		}
		
		return false;
	}
}
