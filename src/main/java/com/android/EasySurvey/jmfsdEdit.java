/*
 * Opens the segment form filled with one existing row of the current section's file, the row
 * chosen by the "index" extra, and hands saving to LineEditSaveListener; back returns to sdJmfCs.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

public class jmfsdEdit extends Activity {
	
	EasySurveyActivity app;
	
	private Button okButton;
	
	int index;
	
	EditText qdxEdit, qdyEdit, qdfwjEdit, xycdEdit, xybjEdit;
	
	String fileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		app = ((EasySurveyActivity)getApplication());
		
	    setContentView(R.layout.jmfsd);
	    
	    // The launching intent must carry a bundle with "index"; its value indexes the split lines
	    // of the file directly.
	    index = getIntent().getExtras().getInt("index");
	    
	    fileName = app.getSectionName();
	    qdxEdit = (EditText)findViewById(R.id.EditText_qdx);
	    qdyEdit = (EditText)findViewById(R.id.EditText_qdy);
	    qdfwjEdit = (EditText)findViewById(R.id.EditText_qdfwj);
	    xycdEdit = (EditText)findViewById(R.id.EditText_xycd);
	    xybjEdit = (EditText)findViewById(R.id.EditText_xybj);
	    okButton = (Button)findViewById(R.id.button_ok);
	    
	    String fileName = app.getProjectPath() + "/" + this.fileName + ".txt";
	    
	    String[] rowsInFile = app.readTextFile("GB2312", fileName).split("\n");
	    
	    String selectedRow = rowsInFile[index];
	    
	    // The row holds five comma-separated fields: X, Y, azimuth, length and radius, in the order
	    // set below. Missing ones show empty.
	    String[] rows = selectedRow.split(",");
	    // split drops trailing empty fields, so "1,2,,," yields only two entries; copyOf then pads
	    // the array to five with nulls.
	    if (rows.length < 5) rows = Arrays.copyOf(rows, 5);
	    
	    qdxEdit.setText(rows[0]);
	    qdyEdit.setText(rows[1]);
	    qdfwjEdit.setText(rows[2]);
	    xycdEdit.setText(rows[3]);
	    xybjEdit.setText(rows[4]);
	    
	    okButton.setOnClickListener(new LineEditSaveListener(jmfsdEdit.this));
		
	}
	
	//监听Back键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
				
		// Back finishes this form and reopens sdJmfCs without calling super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
		
			finish();			
			Intent i=new Intent();
			i.setClass(jmfsdEdit.this, sdJmfCs.class);
			startActivity(i);
		}
		
		return false;
	}

}
