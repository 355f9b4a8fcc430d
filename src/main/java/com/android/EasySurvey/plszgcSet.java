/*
 * Copies the element and gate counts and four tables from the application in onCreate, then binds
 * the four inputs and the 下一个 button. The activity goes to BatchCalcClickListener with that data
 * already in its package-private fields.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

/** Input form of 市政高程计算: start and end station, spacing and pavement thickness for plszdmgc. */
public class plszgcSet extends Activity{
	
	int endIndex;
	int segmentLimit;
	double[] minRadius=new double[2000];
	double[] lowerBounds=new double[20];
	double[] upperBounds=new double[20];
	double[] offsets=new double[20];
	
	double lastStartMile;
	double lastEndMile;
	
	EditText startMileInput;
	EditText endMileInput;
	EditText intervalInput;
	EditText azimuthInput;
	private Button nextButton;
	EasySurveyActivity surveyApp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		surveyApp=(EasySurveyActivity)getApplication();
		setContentView(R.layout.plszgcset);
		// The counts are read once, so later changes in the application are not seen by this form.
		endIndex=surveyApp.getElementCount();
		segmentLimit=surveyApp.getGateCount();
		// These assignments replace the arrays allocated at the field declarations with the
		// application's tables.
		minRadius=surveyApp.getTable3();
		lowerBounds=surveyApp.getTable9();
		upperBounds=surveyApp.getTable10();
		offsets=surveyApp.getTable11();
		startMileInput=(EditText)findViewById(R.id.eText_plfyqd);
		endMileInput=(EditText)findViewById(R.id.EditText_plfyzd);
		intervalInput=(EditText)findViewById(R.id.Edit_jzjl);
		azimuthInput=(EditText)findViewById(R.id.EditText_lmhd);
		nextButton=(Button)findViewById(R.id.but_next);
		
		nextButton.setOnClickListener(new BatchCalcClickListener(this));
	}
}
