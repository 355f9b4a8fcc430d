/*
 * Fills the bpcs form from 其他参数.txt and gives the OK button to SubmitDataClickListener. The file
 * is read as GB2312 and split on newlines. Values stored as 未设置 leave their field blank, so only
 * saved values appear.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

public class bpcs extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before the file read below, which goes through app.
		app = (EasySurveyActivity)getApplication();
		//初始化布局
		setContentView(R.layout.bpcs);
		//初始化组件对象
		tfjsInput = (EditText) findViewById(R.id.EditText_tfjs);
		wfjsInput = (EditText) findViewById(R.id.EditText_wfjs);
		tfptpdInput = (EditText) findViewById(R.id.EditText_tfptpd);
		wfptpdInput = (EditText) findViewById(R.id.EditText_wfptpd);
		wfbpxzgdInput = (EditText) findViewById(R.id.EditText_wfbpxzgd);
		pjljgdInput = (EditText) findViewById(R.id.EditText_pjljgd);
		ljpjkdInput = (EditText) findViewById(R.id.EditText_ljpjkd);
		okButton = (Button) findViewById(R.id.button_ok);
		//将参数读取出来
		String[] settingsContent = app.readTextFile("GB2312", app.getProjectPath()+"/"+"其他参数.txt").split("\n");
		String[] setting;
		//第五行：以逗号分隔的各项参数
		setting = settingsContent[4].split(",");
		if(!setting[0].equals("未设置")){
			wfbpxzgdInput.setText(setting[0]);
		}
		if(!setting[1].equals("未设置")){
			wfptpdInput.setText(setting[1]);
		}
		if(!setting[2].equals("未设置")){
			tfptpdInput.setText(setting[2]);
		}
		if(!setting[3].equals("未设置")){
			pjljgdInput.setText(setting[3]);
		}
		if(!setting[4].equals("未设置")){
			ljpjkdInput.setText(setting[4]);
		}
		//第三、四行
		if(!settingsContent[2].equals("未设置")){
			tfjsInput.setText(settingsContent[2]);
		}
		if(!settingsContent[3].equals("未设置")){
			wfjsInput.setText(settingsContent[3]);
		}
		
		//设置确定按钮的点击监听
		okButton.setOnClickListener(new SubmitDataClickListener(this));
	}
	//控制组件
	EditText wfbpxzgdInput;
	EditText wfptpdInput;
	EditText tfptpdInput;
	EditText pjljgdInput;
	EditText ljpjkdInput;
	/**
	 * Unlike the five fields above, wfjs takes the whole line at index 3 and tfjs the line at
	 * index 2.
	 */
	EditText wfjsInput;
	EditText tfjsInput;
	private Button okButton;
	//app
	EasySurveyActivity app;

}
