package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;

import java.io.File;

public class cgkdxz extends Activity {
	
	EasySurveyActivity app;
	
	RadioButton defaultRadio;
	private RadioButton cubicRadio;
	private Button nextButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		app = (EasySurveyActivity) getApplication();
		
		setContentView(R.layout.cgkdxz);
		
		defaultRadio = (RadioButton) this.findViewById(R.id.radio_xxcg);
		cubicRadio = (RadioButton) this.findViewById(R.id.radio1);
		nextButton = (Button) this.findViewById(R.id.button_next);
		// Set before the file test, so the default stays chosen when the file is missing.
		defaultRadio.setChecked(true);
		if(new File(app.getProjectPath()+"/控制参数.txt").exists())
		{
		String lines[] = app.readTextFile("GB2312", app.getProjectPath()+"/控制参数.txt").split("\n");//将text按行分开存入字符串数组lines
		
		
		// The file needs at least two lines. A line ending in a carriage return keeps it after
		// splitting on "\n", does not match, and selects the default.
		if(lines[1].equals("三次抛物线")) cubicRadio.setChecked(true);//lines[1]是变换方式，相应的radio为被选中的
		else defaultRadio.setChecked(true); 
		}
		nextButton.setOnClickListener(new ControlSaveClickListener(this));
	}
}
