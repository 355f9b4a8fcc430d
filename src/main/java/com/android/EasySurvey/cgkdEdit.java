/*
 * Opens one row of 超高宽度参数.txt in the twelve-box layout cgkdAdd shares, picked by the "index" extra
 * cgkd passes from a long-pressed list position. Saving is handed to EditSectionClickListener,
 * which gets this activity and so its boxes and index. Back finishes and starts cgkd, so the list
 * rereads the file.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

public class cgkdEdit extends Activity {
	EasySurveyActivity app;
	EditText startStation;
	EditText startPrevLength;
	EditText startNextLength;
	EditText startPrevRadius;
	EditText startNextRadius;
	EditText endStation;
	EditText endPrevLength;
	EditText endNextLength;
	EditText endPrevRadius;
	EditText endNextRadius;
	EditText connectGrade;
	EditText medianWidth;
	private Button okButton;
	
	/**
	 * Zero-based line number; it matches the list position because cgkd shows the same
	 * newline-split lines.
	 */
	int index;
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        app = (EasySurveyActivity) getApplication();
	        
	        setContentView(R.layout.cgkd);
	        index = this.getIntent().getExtras().getInt("index");
	        
	        startStation = (EditText) findViewById(R.id.EditText_qdlc);
		        startPrevLength = (EditText) findViewById(R.id.EditText_qzlk);
		        startNextLength =(EditText) findViewById(R.id.EditText_qylk);
		        startPrevRadius = (EditText) findViewById(R.id.EditText_qzjk);
		        startNextRadius =(EditText) findViewById(R.id.EditText_qyjk);
		        
		        endStation = (EditText) findViewById(R.id.EditText_zdlc);
		        endPrevLength = (EditText) findViewById(R.id.EditText_zzlk);
		        endNextLength =(EditText) findViewById(R.id.EditText_zylk);
		        endPrevRadius = (EditText) findViewById(R.id.EditText_zzjk);
		        endNextRadius =(EditText) findViewById(R.id.EditText_zyjk);
		        
		        connectGrade =(EditText) findViewById(R.id.EditText_fgdk);
		        medianWidth = (EditText) findViewById(R.id.EditText_ljpd);
		        okButton = (Button) this.findViewById(R.id.button_ok);
		        
		        // Row layout: 0 start station, 1 end station, 3–6 start values, 7–10 end values, 2
		        // and 11 the last two boxes. The file needs at least index+1 lines; a row with
		        // fewer than twelve fields shows the missing ones empty.
		        String lines[] = app.readTextFile("GB2312", app.getProjectPath()+"/超高宽度参数.txt").split("\n");//将text按行分开存入字符串数组lines
		        String line[]=lines[index].split(",");
		        // "0,100,2,a,b,c,d" splits to seven fields, so after padding the end values and
		        // the last box show empty.
		        if (line.length < 12) line = Arrays.copyOf(line, 12);
		        startStation.setText(line[0]);
		        startPrevLength.setText(line[3]);
		        startNextLength.setText(line[4]);
		        startPrevRadius.setText(line[5]);
		        startNextRadius.setText(line[6]);											
		       		      
			      // Boxes are filled by meaning, not field order: field 1 goes to the end station
			      // and field 2 to the connect box below.
			      endStation.setText(line[1]);
			        endPrevLength.setText(line[7]);
			        endNextLength.setText(line[8]);
			        endPrevRadius.setText(line[9]);
			        endNextRadius.setText(line[10]);
			        
			       connectGrade.setText(line[2]);
			        medianWidth.setText(line[11]);
	       
	        okButton.setOnClickListener(new EditSectionClickListener(this));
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
			intent.setClass(cgkdEdit.this, cgkd.class);
			startActivity(intent);
		}

		return false;
	}
}
