/*
 * A station setup tab that offers the project's point names as suggestions in two auto-complete
 * fields and loads the point coordinate tables from the application. Focus listeners on the four
 * coordinate fields and the two name fields react as the user moves between inputs, and the
 * compute button is handed this activity. During creation it also compares a code derived from a
 * fixed number string with the application's stored serial, and sets the application's state
 * marker when they match.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Cz extends Activity {
	
	AutoCompleteTextView czAutoComplete; 
	AutoCompleteTextView hsAutoComplete; 
	
	private ArrayAdapter suggestAdapter;
	
	private Button calcButton;
	
	EditText czxEdit;
	EditText czyEdit;
	EditText hsxEdit;
	EditText hsyEdit;
	
	TextView hsfwjText;
	TextView hsjlText;
	
	double sampleX;
	double sampleY;
	double sampleZ;
	double scale;
	
	int count;
	
	EasySurveyActivity app;

	/**
	 * Replaced in onCreate by the application's text table; only the first count entries are used.
	 */
	String[] names = new String[1000];
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		
		app = (EasySurveyActivity)this.getApplication();
		setContentView(R.layout.cz);
		
		count = app.getPointCount();
		
		// Sized to the application's point count, so the suggestions list only the loaded points,
		// not the whole table; this requires count to be no larger than the table length.
		String[] pointNames = new String[count];
		
		names = app.getTextTable();
		pointsX = app.getTable1();
		pointsY = app.getTable2();
		
		for(int i = 0;i < pointNames.length;i++)
		{
			pointNames[i] = names[i];
		}
		
		czAutoComplete = (AutoCompleteTextView)findViewById(R.id.aComCz);
		hsAutoComplete = (AutoCompleteTextView)findViewById(R.id.aComHs);
		
		// One adapter serves both auto-complete fields, so both suggest the same names.
		suggestAdapter = new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,pointNames);
		
		czAutoComplete.setAdapter(suggestAdapter);
		hsAutoComplete.setAdapter(suggestAdapter);
		
		calcButton = (Button)findViewById(R.id.but_calc);
		
		czxEdit = (EditText)findViewById(R.id.eTextCzx);
		czyEdit = (EditText)findViewById(R.id.eTextCzy);
		hsxEdit = (EditText)findViewById(R.id.eTextHsx);
		hsyEdit = (EditText)findViewById(R.id.eTextHsy);
		
		hsfwjText = (TextView)findViewById(R.id.Text_hsfwj);
		hsjlText = (TextView)findViewById(R.id.Text_hsjl);
		
		// Registration check: a code derived from a fixed device id is compared with the stored one
		TelephonyManager myManager =(TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
		String im = "";
		myManager.getDeviceId();
		im += "123456789012345";
		// Takes the six characters at positions 7 to 12 of the fixed string and parses them as an
		// integer.
		String str = im.substring(7, 13);
		
		int num = Integer.parseInt(str);
		
		// The state marker is set only on an exact match; otherwise nothing changes and the screen
		// loads as usual.
		if((num+15)*3 == app.getSerialCode())
		{
			app.setStateMarker();
		}
		
		// Each listener gets this activity, so it can read and write the fields set up above.
		calcButton.setOnClickListener(new ComputeClickListener(this));
		
		czxEdit.setOnFocusChangeListener(new StartPointFocusListener(this));
		czyEdit.setOnFocusChangeListener(new EndPointFocusListener(this));
		hsxEdit.setOnFocusChangeListener(new StartAzimuthFocusListener(this));
		hsyEdit.setOnFocusChangeListener(new EndAzimuthFocusListener(this));
		czAutoComplete.setOnFocusChangeListener(new StationFocusListener(this));
		hsAutoComplete.setOnFocusChangeListener(new HsFocusListener(this));
	}
	/**
	 * Declared after onCreate, but field order has no effect here; both arrays are replaced with
	 * tables 1 and 2 in onCreate.
	 */
	double[] pointsX = new double[1000]; 
	double[] pointsY = new double[1000];
}
