/*
 * Edits row 0 of the curve parameter file in three fields: mileage, x and y. onCreate reads the
 * file and pads the first row to three fields. For example, "0,100.5" leaves y empty.
 * QdEditOkListener receives this activity to read the inputs. Back finishes this screen and
 * reopens the jdpqx list.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

public class jdpqxQdEdit extends Activity {
	private Button okButton;
	EasySurveyActivity app;	
	EditText lcEdit, xEdit, yEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.addjdpqxqd);
		
		lcEdit = (EditText) findViewById(R.id.EditText_qdlc);
        xEdit = (EditText) findViewById(R.id.EditText_qdx);
        yEdit = (EditText) findViewById(R.id.EditText_qdy);

        okButton = (Button) findViewById(R.id.button_ok);
        // Curve fields
        String text = app.readTextFile("GB2312", app.getProjectPath() + "/平曲线参数.txt");
    	String[] fields = text.split("\n");
    	// Row 0 is always used here, so no extra is needed; extra fields after the third are
    	// ignored.
    	String[] jdFields = fields[0].split(",");
    	if (jdFields.length < 3) jdFields = Arrays.copyOf(jdFields, 3);
    	
    	lcEdit.setText(jdFields[0]);
        xEdit.setText(jdFields[1]);
        yEdit.setText(jdFields[2]);
        
        // Bind OK button
        okButton.setOnClickListener(new QdEditOkListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.finish();
			// The list finished itself before opening this editor, so it is started again here.
			Intent intent = new Intent();
            intent.setClass(jdpqxQdEdit.this, jdpqx.class);
            this.startActivity(intent); 
		}
		
		return false;
	}
}
