/*
 * Screen with two point-name inputs that autocomplete from the application's point table, plus
 * coordinate and distance fields and two result views. onCreate loads pointCount and three tables
 * from the application object. It copies the first pointCount names into one adapter shared by
 * both inputs. It then gives this activity to two focus listeners and a click listener, which work
 * through its package-visible fields.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class hfjh extends Activity {
	
	// 计算按钮
	private Button calcButton;
	// 自动加载点号选中的点号
	AutoCompleteTextView jhdoInput, jhdtInput;
	// 选中后坐标、距离
	EditText jhdoXEdit, jhdoYEdit, jhdtXEdit, jhdtYEdit, jloEdit, jltEdit;
	private ArrayAdapter adapter;
	int pointCount;
	/**
	 * The 100-element arrays are replaced in onCreate by whatever the application returns, so
	 * their size comes from there.
	 */
	String[] pointNames = new String[100];
	double[] pointValues = new double[100];
	double[] pointDistances = new double[100];
	
	EasySurveyActivity app;

	RadioButton ssRadio;

	TextView resultXView, resultYView;
	
	double startX, startY, endX, endY;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application object must be an EasySurveyActivity, or this cast throws
		// ClassCastException.
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.hfjh);
		
		pointCount = app.getPointCount();
		
		// Only the first pointCount names go to the adapter. The copy needs getTextTable() to
		// return at least pointCount entries, or the loop throws ArrayIndexOutOfBoundsException.
		String[] pointNamesArray = new String[pointCount];
		pointNames = app.getTextTable();
		pointValues = app.getTable1();
		pointDistances = app.getTable2();

		for(int i = 0; i < pointNamesArray.length; i++){
			pointNamesArray[i] = pointNames[i];
		}
		
		//绑定AutoCompleteTextView.
		jhdoInput = (AutoCompleteTextView) findViewById(R.id.AutoCompleteTextView_jhdo);
		jhdtInput = (AutoCompleteTextView) findViewById(R.id.AutoCompleteTextView_jhdt);
		
		//创建一个ArrayAdapter封装数据
		adapter = new ArrayAdapter<String>(this,
		                               android.R.layout.simple_dropdown_item_1line,pointNamesArray );
		//将ArrayAdapter与AutoCompleteTextView绑定
		jhdoInput.setAdapter(adapter);
		// Both inputs share one adapter, so both offer the same pointCount names.
		jhdtInput.setAdapter(adapter);
		ssRadio = (RadioButton) findViewById(R.id.radio_ssz);
		
		// Calc button
		calcButton = (Button) findViewById(R.id.button_calc);
		
		// Result text views
		resultXView = (TextView) findViewById(R.id.TextView_fyx);
		resultYView = (TextView) findViewById(R.id.TextView_fyy);
		jhdoXEdit = (EditText) findViewById(R.id.EditText_jhdox);
		jhdoYEdit = (EditText) findViewById(R.id.EditText_jhdoy);
		jhdtXEdit = (EditText) findViewById(R.id.EditText_Jhdtx);
		jhdtYEdit = (EditText) findViewById(R.id.EditText_jhdty);
		jloEdit = (EditText) findViewById(R.id.EditText_jlo);
		jltEdit = (EditText) findViewById(R.id.EditText_jlt);
		
		//绑定失去焦点事件
		jhdoInput.setOnFocusChangeListener(new JhdoFocusListener(this));
		jhdtInput.setOnFocusChangeListener(new JhdtFocusListener(this));
		
		// Bind calculate button
        calcButton.setOnClickListener(new PointCalcClickListener(this));

	}
}
