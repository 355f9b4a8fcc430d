/*
 * Blank form on the shared R.layout.tfz layout for adding a left-side row. onCreate binds the 30
 * EditText fields, reads the level from line index 2 of 其他参数.txt and the row position from the
 * "index" extra, but fills no field. AddSaveListener receives this activity and can read both
 * values and the fields through it. The back key finishes the form and starts tfz, which reads its
 * parameter file again when created.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class tfzAdd extends Activity 
{
	private Button okButton;
	EasySurveyActivity app;
	
	EditText tqdlcText;
	EditText qtkdoText,qtgdoText,qtpdoText;
	EditText qtkdtText,qtgdtText,qtpdtText;
	EditText qtkdsText,qtgdsText,qtpdsText;
	EditText qtkdfText,qtgdfText,qtpdfText;
	EditText qtkdvText,qtpdvText;
	
	EditText tzdlcText;
	EditText ztkdoText,ztgdoText,ztpdoText;
	EditText ztkdtText,ztgdtText,ztpdtText;
	EditText ztkdsText,ztgdsText,ztpdsText;
	EditText ztkdfText,ztgdfText,ztpdfText;
	EditText ztkdvText,ztpdvText;
	/**
	 * Not read inside this class; it is kept as a package-private field for code holding this
	 * activity.
	 */
	int layoutType;
	
	/**
	 * Zero-based list position chosen in tfz's context menu.
	 */
	int itemIndex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		app=(EasySurveyActivity)getApplication();
		setContentView(R.layout.tfz);//与之相同Java文件的布局
		
		// The starting intent must carry extras, or getExtras() is null and this line throws;
		// tfz's insert item puts "index" there.
		itemIndex = getIntent().getExtras().getInt("index");
		
  		// All ids come from R.layout.tfz, the same ones tfzEdit binds, so both forms share one
  		// field set.
  		tqdlcText=(EditText) this.findViewById(R.id.EditText_tqdlc);
  		qtkdoText=(EditText) this.findViewById(R.id.EditText_qtkdo);
  		qtgdoText=(EditText) this.findViewById(R.id.EditText_qtgdo);
  		qtpdoText=(EditText) this.findViewById(R.id.EditText_qtpdo);
  		qtkdtText=(EditText) this.findViewById(R.id.EditText_qtkdt);
  		qtgdtText=(EditText) this.findViewById(R.id.EditText_qtgdt);
  		qtpdtText=(EditText) this.findViewById(R.id.EditText_qtpdt);
  		qtkdsText=(EditText) this.findViewById(R.id.EditText_qtkds);
  		qtgdsText=(EditText) this.findViewById(R.id.EditText_qtgds);
  		qtpdsText=(EditText) this.findViewById(R.id.EditText_qtpds);
  		qtkdfText=(EditText) this.findViewById(R.id.EditText_qtkdf);
  		qtgdfText=(EditText) this.findViewById(R.id.EditText_qtgdf);
  		qtpdfText=(EditText) this.findViewById(R.id.EditText_qtpdf);
  		qtkdvText=(EditText) this.findViewById(R.id.EditText_qtkdv);
  		qtpdvText=(EditText) this.findViewById(R.id.EditText_qtpdv);
  		tzdlcText=(EditText) this.findViewById(R.id.EditText_tzdlc);
  		ztkdoText=(EditText) this.findViewById(R.id.EditText_ztkdo);
  		ztgdoText=(EditText) this.findViewById(R.id.EditText_ztgdo);
  		ztpdoText=(EditText) this.findViewById(R.id.EditText_ztpdo);
  		ztkdtText=(EditText) this.findViewById(R.id.EditText_ztkdt);
  		ztgdtText=(EditText) this.findViewById(R.id.EditText_ztgdt);
  		ztpdtText=(EditText) this.findViewById(R.id.EditText_ztpdt);
  		ztkdsText=(EditText) this.findViewById(R.id.EditText_ztkds);
  		ztgdsText=(EditText) this.findViewById(R.id.EditText_ztgds);
  		ztpdsText=(EditText) this.findViewById(R.id.EditText_ztpds);
  		ztkdfText=(EditText) this.findViewById(R.id.EditText_ztkdf);
  		ztgdfText=(EditText) this.findViewById(R.id.EditText_ztgdf);
  		ztpdfText=(EditText) this.findViewById(R.id.EditText_ztpdf);
  		ztkdvText=(EditText) this.findViewById(R.id.EditText_ztkdv);
  		ztpdvText=(EditText) this.findViewById(R.id.EditText_ztpdv);

  		okButton=(Button) this.findViewById(R.id.button_ok);

  		//取布局类型
  		layoutType=Integer.parseInt(EasySurveyActivity.readTextFile("GB2312", app.getProjectPath()+"/其他参数.txt").split("\n")[2]);

  		// The level read just above must parse as an int, or onCreate throws before the listener
  		// is set.
  		okButton.setOnClickListener(new AddSaveListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first press counts; repeats of a held key are ignored.
		if (keyCode==KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0)
		{
			// The form is finished before a new tfz is started.
			this.finish();
			Intent i=new Intent();
			i.setClass(this, tfz.class);
			startActivity(i);
		}
		// False for every key, so no key event is marked as consumed.
		return false;
	}
}
