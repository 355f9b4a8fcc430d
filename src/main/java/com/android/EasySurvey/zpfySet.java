/*
 * Input form for the cone slope calculation. When created, it copies two counts and five tables
 * from the application object, binds six inputs and a radio button, and gives this activity to
 * CalcClickListener2 on next.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

/** Input form of 锥坡坐标计算: cone apex station and offset, angle, slopes, height and side for zpfy. */
public class zpfySet extends Activity{
	
	int pointCount;
	int segmentCount;
	/**
	 * onCreate replaces each of these arrays with whatever the application returns, so the sizes
	 * given here do not limit what the screen holds.
	 */
	double[] sampleValues=new double[2000];
	double[] rangeValues=new double[20];
	double[] stepValues=new double[20];
	double[] limitValues=new double[20];
	double[] typeValues=new double[20];
	
	EditText startMileageInput;
	EditText endMileageInput;
	EditText spacingInput;
	EditText maxOffsetInput;
	EditText minOffsetInput;
	EditText heightInput;
	RadioButton otherRadio;
	private Button nextButton;
	EasySurveyActivity surveyApp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		surveyApp=(EasySurveyActivity)getApplication();
		setContentView(R.layout.zpfyset);
		// The counts are copied as ints when the screen is created, so later changes in the
		// application reach this screen only if it is recreated.
		pointCount=surveyApp.getElementCount();
		segmentCount=surveyApp.getGateCount();
		sampleValues=surveyApp.getTable3();
		rangeValues=surveyApp.getTable9();
		stepValues=surveyApp.getTable10();
		limitValues=surveyApp.getTable11();
		typeValues=surveyApp.getTable13();
		startMileageInput=(EditText)findViewById(R.id.eText_zdlc);
		endMileageInput=(EditText)findViewById(R.id.EditText_zdjz);
		spacingInput=(EditText)findViewById(R.id.EditText_zpjj);
		maxOffsetInput=(EditText)findViewById(R.id.EditText_hxpd);
		minOffsetInput=(EditText)findViewById(R.id.EditText_zxpd);
		heightInput=(EditText)findViewById(R.id.EditText_zpgd);
		otherRadio=(RadioButton)findViewById(R.id.radio_qp);
		nextButton=(Button)findViewById(R.id.but_next);
		
		nextButton.setOnClickListener(new CalcClickListener2(this));
	}
}
