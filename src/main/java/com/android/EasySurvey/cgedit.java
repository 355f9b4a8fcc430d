/*
 * Opens one row of the project's 超高参数.txt, chosen by the "index" extra, splits it on commas and
 * fills six boxes in field order. Saving is handed to SaveEditItemClickListener, which gets this
 * activity and so its boxes and index. Back finishes the screen and starts cg.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

public class cgedit extends Activity {
	EasySurveyActivity app;
	
	EditText startStation;
	EditText startBeforeSlope;
	EditText startAfterSlope;
	EditText endStation;
	EditText endBeforeSlope;
	EditText endAfterSlope;
	private Button okButton;
	
	/**
	 * Zero-based line number in the file; the file must have at least index+1 lines.
	 */
	int index;
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        app = (EasySurveyActivity) getApplication();
        
        setContentView(R.layout.cg);
        // Needs the launching intent to carry extras; a missing "index" key reads as 0.
        index = this.getIntent().getExtras().getInt("index");
        startStation = (EditText) findViewById(R.id.EditText_qdlc);
        startBeforeSlope = (EditText) findViewById(R.id.EditText_qzpd);
		 startAfterSlope =(EditText) findViewById(R.id.EditText_qypd);
		 endStation = (EditText) findViewById(R.id.EditText_zdlc);
		 endBeforeSlope = (EditText) findViewById(R.id.EditText_zzpd);
		 endAfterSlope =(EditText) findViewById(R.id.EditText_zypd);
		 
		 okButton = (Button) this.findViewById(R.id.button_ok);
		
		String lines[] = app.readTextFile("GB2312", app.getProjectPath()+"/超高参数.txt").split("\n");//将text按行分开存入字符串数组lines
		  String line[]=lines[index].split(",");
		  // split drops trailing empty fields, so "100,2,2,,," yields three fields; padding to six
		  // leaves nulls, which show as empty boxes.
		  if (line.length < 6) line = Arrays.copyOf(line, 6);
		  startStation.setText(line[0]);
		  startBeforeSlope.setText(line[1]);
		  startAfterSlope.setText(line[2]);
		  endStation.setText(line[3]);
		  endBeforeSlope.setText(line[4]);
		  endAfterSlope.setText(line[5]);
		  
		 
	        okButton.setOnClickListener(new SaveEditItemClickListener(this));
	 }
	
	/**
	 * 按键事件响应
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first, non-repeated Back press reacts. False is returned for every key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)  && event.getRepeatCount() == 0) {
			finish();
			Intent intent = new Intent();
			intent.setClass(cgedit.this, cg.class);
			startActivity(intent);
		}

		return false;
	}
}
