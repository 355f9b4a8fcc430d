/*
 * Edits one two-field row of the curve parameter file, chosen by the "index" extra, as x and y.
 * onCreate reads the file and pads that row to two fields, so "500" leaves y empty.
 * ZdEditOkListener receives this activity to read index and both inputs. Back finishes this screen
 * and reopens the jdpqx list, since the list finished itself before opening this editor.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

public class jdpqxZdEdit extends Activity {
	private Button okButton;
	EasySurveyActivity app;	
	int index;
	EditText xEdit, yEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.jdpqxzdset);
		
		// jdpqx passes the row index here only for rows with exactly two fields.
		index = getIntent().getExtras().getInt("index");
		
        xEdit = (EditText) findViewById(R.id.EditText_zdx);
        yEdit = (EditText) findViewById(R.id.EditText_zdy);

        okButton = (Button) findViewById(R.id.button_ok);
        // Curve fields
        String text = app.readTextFile("GB2312", app.getProjectPath() + "/平曲线参数.txt");
    	String[] fields = text.split("\n");
    	String[] jdFields = fields[index].split(",");
    	if (jdFields.length < 2) jdFields = Arrays.copyOf(jdFields, 2);

        xEdit.setText(jdFields[0]);
        yEdit.setText(jdFields[1]);
        
        // Bind OK button
        okButton.setOnClickListener(new ZdEditOkListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.finish();
			Intent intent = new Intent();
            intent.setClass(jdpqxZdEdit.this, jdpqx.class);
            this.startActivity(intent); 
		}
		
		return false;
	}
}
