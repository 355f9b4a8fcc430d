/*
 * Shows the twelve-box form for a new row of 超高宽度参数.txt. When started with index -1 and the file
 * has data, it prefills the start boxes and the last two boxes from the file's last row. Saving is
 * handed to AddSectionClickListener, which receives this activity and so its index. Back finishes
 * and starts cgkd.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;

public class cgkdAdd extends Activity {
	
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
	 * Either -1 or a list position passed by cgkd's insert item.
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
	        
	       
	        
	        // Prefilling runs only for index -1, the add button. An inserted row opens with empty boxes.
	        if (index == -1) {
	        	//用最后一段的终点数据填充新段的起点
	        	if(new File(app.getProjectPath()+"/超高宽度参数.txt").exists())
	        	{
	        	String[]lines = app.readTextFile("GB2312", app.getProjectPath()+"/超高宽度参数.txt").split("\n");//将text按行分开存入字符串数组lines
		       	   	  	 
	        	// An empty file splits into one empty string, so prefill is skipped. A file whose
	        	// first line is blank is skipped too, even with later rows.
	        	if(!lines[0].equals(""))
	        	{
	        	 // No padding is done here. The last row must split to at least twelve fields,
	        	 // which split yields only when its twelfth field is not empty.
	        	 String line[]=lines[lines.length-1].split(",");
		        // Fields follow cgkdEdit's layout. For "0,100,g,a,b,c,d,e,f,h,i,w", the start
		        // station gets 100 and the four start boxes get e, f, h and i.
		        startStation.setText(line[1]);
	               startPrevLength.setText(line[7]);
	               startNextLength.setText(line[8]);
	              startPrevRadius.setText(line[9]);
	              startNextRadius.setText(line[10]);
	              // Focus goes to the end station, the first box left for the user.
	              endStation.requestFocus();
	              
		      
		      
		        // Fields 2 and 11 carry over unchanged, so in the example the last two boxes get g
		        // and w.
		        connectGrade.setText(line[2]);
		        medianWidth.setText(line[11]);
	        	}
	        	}
	        	
	        }
            
            okButton.setOnClickListener(new AddSectionClickListener(this));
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
				intent.setClass(cgkdAdd.this, cgkd.class);
				startActivity(intent);
			}

			return false;
		}}
