/*
 * Prepares a settings screen from the shared EasySurveyActivity application object. onCreate reads
 * two counts and four numeric tables from it, binds three check boxes, seven edit fields and a
 * next button from the plfyset layout, and gives each check box and the button its own listener
 * built with this activity.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

public class plfyset extends Activity{
	
	int selectedIndex;
	int maxIndex;
	/**
	 * These starting arrays last only until onCreate swaps each reference for the table that the
	 * application object returns.
	 */
	double[] timeSeries=new double[1000];
	double[] paramTableP=new double[20];
	double[] paramTableQ=new double[20];
	double[] paramTableR=new double[20];

	
	/**
	 * Both flags start false, and only enableZzk and enableYzk change them, always to true.
	 */
	boolean zzkEnabled;
	boolean yzkEnabled;
	
	double extraParamM;
	double extraParamN;
	double extraParamO;
	double extraParamP;
	
	CheckBox xjjdCheckBox;
	CheckBox zzkCheckBox;
	CheckBox yzkCheckBox;
	EditText xjjdEdit;
	EditText plfyqdEdit;
	EditText plfyzdEdit;
	EditText jzjlEdit;
	EditText zbzEdit;
	EditText ybzEdit;
	EditText lmhdEdit;
	private Button nextButton;
	EasySurveyActivity surveyApp;
	
	void enableZzk() {
		zzkEnabled=true;
	}
	
	void enableYzk() {
		yzkEnabled=true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This cast throws ClassCastException unless the running Application object is an
		// EasySurveyActivity.
		surveyApp=(EasySurveyActivity)getApplication();
		setContentView(R.layout.plfyset);
		selectedIndex=surveyApp.getElementCount();			
		maxIndex=surveyApp.getGateCount();		
		timeSeries=surveyApp.getTable3();
		paramTableP=surveyApp.getTable9();
		paramTableQ=surveyApp.getTable10();
		paramTableR=surveyApp.getTable11();
		// The views exist only after setContentView, so these lookups must stay below it.
		xjjdCheckBox=(CheckBox)findViewById(R.id.che_xjjd);
		zzkCheckBox=(CheckBox)findViewById(R.id.CheckBox_zzk);
		yzkCheckBox=(CheckBox)findViewById(R.id.CheckBox_yzk);
		xjjdEdit=(EditText)findViewById(R.id.Edit_xjjd);
		plfyqdEdit=(EditText)findViewById(R.id.eText_plfyqd);
		plfyzdEdit=(EditText)findViewById(R.id.EditText_plfyzd);
		jzjlEdit=(EditText)findViewById(R.id.Edit_jzjl);
		zbzEdit=(EditText)findViewById(R.id.EditText_zbz);
		ybzEdit=(EditText)findViewById(R.id.EditText_ybz);
		lmhdEdit=(EditText)findViewById(R.id.EditText_lmhd);
		nextButton=(Button)findViewById(R.id.but_next);
		
		xjjdCheckBox.setOnClickListener(new XjjdCheckListener(this));
		zzkCheckBox.setOnClickListener(new ZzkCheckListener(this));
		yzkCheckBox.setOnClickListener(new YzkCheckListener(this));
		nextButton.setOnClickListener(new NextButtonListener(this));
	}
}
