/*
 * Shows a data-entry form for one item: it inflates layout wfz, binds two groups of text fields
 * and an OK button, and hands a SaveSurveyClickListener built with this activity to that button.
 * The item position arrives as the "index" extra of the launching intent. A parameter count is
 * read from the fourth line of a text file in the current project folder before the button is
 * wired. Pressing back closes this screen and opens the wfy activity.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class wfyAdd extends Activity
{
	/**
	 * The application object cast to EasySurveyActivity, used here only to get the project path
	 * that locates the parameter file.
	 */
	EasySurveyActivity app;
	/**
	 * Set from the "index" intent extra; getExtras() must be non-null or onCreate throws.
	 */
	int itemIndex;
	/**
	 * Parsed from line four of the parameter file, and stays 0 until onCreate reaches that step.
	 */
	int otherParamCount;
	private Button okButton;
	/**
	 * These fields have package access rather than private, so other classes in this package can
	 * read them directly; each stays null until onCreate binds it.
	 */
	EditText qtkdnEdit,qtgdnEdit,qtpdnEdit,qtkdzEdit,qtpdzEdit,tzdlcEdit;
	EditText ztkdoEdit,ztgdoEdit,ztpdoEdit,ztkdtEdit,ztgdtEdit,ztpdtEdit;
	EditText ztkdsEdit,ztgdsEdit,ztpdsEdit,ztkdfEdit,ztgdfEdit,ztpdfEdit;
	EditText ztkdvEdit,ztgdvEdit,ztpdvEdit,ztkdxEdit,ztgdxEdit,ztpdxEdit;
	EditText ztkdeEdit,ztgdeEdit,ztpdeEdit,ztkdhEdit,ztgdhEdit,ztpdhEdit;
	EditText ztkdnEdit,ztgdnEdit,ztpdnEdit,ztkdzEdit,ztpdzEdit;
	EditText tqdlcEdit,qtkdoEdit,qtgdoEdit,qtpdoEdit,qtkdtEdit,qtgdtEdit;
	EditText qtpdtEdit,qtkdsEdit,qtgdsEdit,qtpdsEdit,qtkdfEdit,qtgdfEdit;
	EditText qtpdfEdit,qtkdvEdit,qtgdvEdit,qtpdvEdit,qtkdxEdit,qtgdxEdit;
	EditText qtpdxEdit,qtkdeEdit,qtgdeEdit,qtpdeEdit,qtkdhEdit,qtgdhEdit;
	EditText qtpdhEdit;
	   @Override
		protected void onCreate(Bundle savedInstanceState) 
	   {
	   			super.onCreate(savedInstanceState);
	   			// The cast throws ClassCastException unless the running application object is an
	   			// EasySurveyActivity.
	   			app=(EasySurveyActivity)getApplication();
	   			// 设置视图层
	   			setContentView(R.layout.wfz);
	   			itemIndex=getIntent().getExtras().getInt("index");
	   			
	   		    // Every id looked up here must exist in the wfz layout, because findViewById
	   		    // returns null for a missing id and the failure only shows when the field is used.
	   		    tqdlcEdit=(EditText)findViewById(R.id.EditText_tqdlc);
	   			qtkdoEdit=(EditText)findViewById(R.id.EditText_qtkdo);
	   			qtgdoEdit=(EditText)findViewById(R.id.EditText_qtgdo);
	   			qtpdoEdit=(EditText)findViewById(R.id.EditText_qtpdo);
	   			qtkdtEdit=(EditText)findViewById(R.id.EditText_qtkdt);
	   			qtgdtEdit=(EditText)findViewById(R.id.EditText_qtgdt);
	   			qtpdtEdit=(EditText)findViewById(R.id.EditText_qtpdt);
	   			qtkdsEdit=(EditText)findViewById(R.id.EditText_qtkds);
	   			qtgdsEdit=(EditText)findViewById(R.id.EditText_qtgds);
	   			qtpdsEdit=(EditText)findViewById(R.id.EditText_qtpds);
	   			qtkdfEdit=(EditText)findViewById(R.id.EditText_qtkdf);
	   			qtgdfEdit=(EditText)findViewById(R.id.EditText_qtgdf);
	   			qtpdfEdit=(EditText)findViewById(R.id.EditText_qtpdf);
	   			qtkdvEdit=(EditText)findViewById(R.id.EditText_qtkdv);
	   			qtgdvEdit=(EditText)findViewById(R.id.EditText_qtgdv);
	   			qtpdvEdit=(EditText)findViewById(R.id.EditText_qtpdv);
	   			qtkdxEdit=(EditText)findViewById(R.id.EditText_qtkdx);
	   			qtgdxEdit=(EditText)findViewById(R.id.EditText_qtgdx);
	   			qtpdxEdit=(EditText)findViewById(R.id.EditText_qtpdx);
	   			qtkdeEdit=(EditText)findViewById(R.id.EditText_qtkde);
	   			qtgdeEdit=(EditText)findViewById(R.id.EditText_qtgde);
	   			qtpdeEdit=(EditText)findViewById(R.id.EditText_qtpde);
	   			qtkdhEdit=(EditText)findViewById(R.id.EditText_qtkdh);
	   			qtgdhEdit=(EditText)findViewById(R.id.EditText_qtgdh);
	   			qtpdhEdit=(EditText)findViewById(R.id.EditText_qtpdh);
	   			qtkdnEdit=(EditText)findViewById(R.id.EditText_qtkdn);
	   			qtgdnEdit=(EditText)findViewById(R.id.EditText_qtgdn);
	   			qtpdnEdit=(EditText)findViewById(R.id.EditText_qtpdn);
	   			qtkdzEdit=(EditText)findViewById(R.id.EditText_qtkdz);
	   			qtpdzEdit=(EditText)findViewById(R.id.EditText_qtpdz);
	   			
	   			// The second group repeats the first group's lookups with zt ids in place of qt,
	   			// and tzdlc in place of tqdlc.
	   			tzdlcEdit=(EditText)findViewById(R.id.EditText_tzdlc);
	   			ztkdoEdit=(EditText)findViewById(R.id.EditText_ztkdo);
	   			ztgdoEdit=(EditText)findViewById(R.id.EditText_ztgdo);
	   			ztpdoEdit=(EditText)findViewById(R.id.EditText_ztpdo);
	   			ztkdtEdit=(EditText)findViewById(R.id.EditText_ztkdt);
	   			ztgdtEdit=(EditText)findViewById(R.id.EditText_ztgdt);
	   			ztpdtEdit=(EditText)findViewById(R.id.EditText_ztpdt);
	   			ztkdsEdit=(EditText)findViewById(R.id.EditText_ztkds);
	   			ztgdsEdit=(EditText)findViewById(R.id.EditText_ztgds);
	   			ztpdsEdit=(EditText)findViewById(R.id.EditText_ztpds);
	   			ztkdfEdit=(EditText)findViewById(R.id.EditText_ztkdf);
	   			ztgdfEdit=(EditText)findViewById(R.id.EditText_ztgdf);
	   			ztpdfEdit=(EditText)findViewById(R.id.EditText_ztpdf);
	   			ztkdvEdit=(EditText)findViewById(R.id.EditText_ztkdv);
	   			ztgdvEdit=(EditText)findViewById(R.id.EditText_ztgdv);
	   			ztpdvEdit=(EditText)findViewById(R.id.EditText_ztpdv);
	   			ztkdxEdit=(EditText)findViewById(R.id.EditText_ztkdx);
	   			ztgdxEdit=(EditText)findViewById(R.id.EditText_ztgdx);
	   			ztpdxEdit=(EditText)findViewById(R.id.EditText_ztpdx);
	   			ztkdeEdit=(EditText)findViewById(R.id.EditText_ztkde);
	   			ztgdeEdit=(EditText)findViewById(R.id.EditText_ztgde);
	   			ztpdeEdit=(EditText)findViewById(R.id.EditText_ztpde);
	   			ztkdhEdit=(EditText)findViewById(R.id.EditText_ztkdh);
	   			ztgdhEdit=(EditText)findViewById(R.id.EditText_ztgdh);
	   			ztpdhEdit=(EditText)findViewById(R.id.EditText_ztpdh);
	   			ztkdnEdit=(EditText)findViewById(R.id.EditText_ztkdn);
	   			ztgdnEdit=(EditText)findViewById(R.id.EditText_ztgdn);
	   			ztpdnEdit=(EditText)findViewById(R.id.EditText_ztpdn);
	   			ztkdzEdit=(EditText)findViewById(R.id.EditText_ztkdz);
	   			ztpdzEdit=(EditText)findViewById(R.id.EditText_ztpdz);
	   			
	   			
	   			okButton=(Button)findViewById(R.id.button_ok);
	   			
	   		    String[] data_array;
	   		    // 第四行为参数个数
	   		    data_array=EasySurveyActivity.readTextFile("GB2312", app.getProjectPath()+"/其他参数.txt").split("\n");
	   		    otherParamCount=Integer.parseInt(data_array[3]);
	   		   
	   			// 给按钮控件绑定事件
	   			okButton.setOnClickListener(new SaveSurveyClickListener(this));
	   }
	   @Override
	   public boolean onKeyDown(int keyCode, KeyEvent event)
		{
			// Only the first down event of a back press acts, because a held key repeats with a
			// count above zero, so wfy is not started several times.
			if((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) 
			{
				this.finish();
				// finish() only schedules this screen to close, so starting wfy afterwards still
				// works and this form does not stay beneath it.
				Intent intent=new Intent();
				intent.setClass(this, wfy.class);
				this.startActivity(intent);
			}
			// Returns false for every key and never calls super, so the default Activity key
			// handling, including its own back behaviour, does not run here.
			return false;
		}
}
