/*
 * Shows a form of 59 text fields in two groups of views whose ids start with "qt" and "zt", and
 * binds each field in onCreate. It reads a parameter index from the launching intent and a count
 * from the fourth line of a GB2312 text file in the project folder. It then hands the submit
 * button to SurveySubmitListener along with this activity. The back key closes this screen and
 * opens the wfz activity.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class wfzAdd extends Activity
{
	/**
	 * The "qt" group of fields is bound in onCreate to views of the same suffix, plus one lead
	 * field; the z row has a K and a P field but no G field.
	 */
	EditText tqdlcEdit, qtKdoEdit, qtGdoEdit, qtPdoEdit, qtKdtEdit, qtGdtEdit, qtPdtEdit, qtKdsEdit, qtGdsEdit, qtPdsEdit, qtKdfEdit, qtGdfEdit, qtPdfEdit, qtKdvEdit,
			qtGdvEdit, qtPdvEdit, qtKdxEdit, qtGdxEdit, qtPdxEdit, qtKdeEdit, qtGdeEdit, qtPdeEdit, qtKdhEdit, qtGdhEdit, qtPdhEdit, qtKdnEdit, qtGdnEdit, qtPdnEdit,
			qtKdzEdit, qtPdzEdit;
	/**
	 * The "zt" group mirrors the "qt" group field for field, including the missing G field in the
	 * z row.
	 */
	EditText tzdlcEdit, ztKdoEdit, ztGdoEdit, ztPdoEdit, ztKdtEdit, ztGdtEdit, ztPdtEdit, ztKdsEdit, ztGdsEdit, ztPdsEdit, ztKdfEdit, ztGdfEdit, ztPdfEdit, ztKdvEdit,
			ztGdvEdit, ztPdvEdit, ztKdxEdit, ztGdxEdit, ztPdxEdit, ztKdeEdit, ztGdeEdit, ztPdeEdit, ztKdhEdit, ztGdhEdit, ztPdhEdit, ztKdnEdit, ztGdnEdit, ztPdnEdit,
			ztKdzEdit, ztPdzEdit;
	/**
	 * Taken from the "index" extra; Bundle.getInt yields 0 when the key is absent.
	 */
	int index;
	EasySurveyActivity app;
	private Button okButton;
	int paramCount;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The manifest's application class must be EasySurveyActivity, or this cast throws
		// ClassCastException.
		app = (EasySurveyActivity) getApplication();
		// The layout must be set before any findViewById call, or every lookup below returns null.
		setContentView(R.layout.wfz);

		// 获取编辑的参数序号
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras, since a null Bundle here makes this call throw.
		index = extras.getInt("index");
		// 得到View
		tqdlcEdit = (EditText) findViewById(R.id.EditText_tqdlc);
		qtKdoEdit = (EditText) findViewById(R.id.EditText_qtkdo);
		qtGdoEdit = (EditText) findViewById(R.id.EditText_qtgdo);
		qtPdoEdit = (EditText) findViewById(R.id.EditText_qtpdo);
		qtKdtEdit = (EditText) findViewById(R.id.EditText_qtkdt);
		qtGdtEdit = (EditText) findViewById(R.id.EditText_qtgdt);
		qtPdtEdit = (EditText) findViewById(R.id.EditText_qtpdt);
		qtKdsEdit = (EditText) findViewById(R.id.EditText_qtkds);
		qtGdsEdit = (EditText) findViewById(R.id.EditText_qtgds);
		qtPdsEdit = (EditText) findViewById(R.id.EditText_qtpds);
		qtKdfEdit = (EditText) findViewById(R.id.EditText_qtkdf);
		qtGdfEdit = (EditText) findViewById(R.id.EditText_qtgdf);
		qtPdfEdit = (EditText) findViewById(R.id.EditText_qtpdf);
		qtKdvEdit = (EditText) findViewById(R.id.EditText_qtkdv);
		qtGdvEdit = (EditText) findViewById(R.id.EditText_qtgdv);
		qtPdvEdit = (EditText) findViewById(R.id.EditText_qtpdv);
		qtKdxEdit = (EditText) findViewById(R.id.EditText_qtkdx);
		qtGdxEdit = (EditText) findViewById(R.id.EditText_qtgdx);
		qtPdxEdit = (EditText) findViewById(R.id.EditText_qtpdx);
		qtKdeEdit = (EditText) findViewById(R.id.EditText_qtkde);
		qtGdeEdit = (EditText) findViewById(R.id.EditText_qtgde);
		qtPdeEdit = (EditText) findViewById(R.id.EditText_qtpde);
		qtKdhEdit = (EditText) findViewById(R.id.EditText_qtkdh);
		qtGdhEdit = (EditText) findViewById(R.id.EditText_qtgdh);
		qtPdhEdit = (EditText) findViewById(R.id.EditText_qtpdh);
		qtKdnEdit = (EditText) findViewById(R.id.EditText_qtkdn);
		qtGdnEdit = (EditText) findViewById(R.id.EditText_qtgdn);
		qtPdnEdit = (EditText) findViewById(R.id.EditText_qtpdn);
		qtKdzEdit = (EditText) findViewById(R.id.EditText_qtkdz);
		qtPdzEdit = (EditText) findViewById(R.id.EditText_qtpdz);

		tzdlcEdit = (EditText) findViewById(R.id.EditText_tzdlc);
		ztKdoEdit = (EditText) findViewById(R.id.EditText_ztkdo);
		ztGdoEdit = (EditText) findViewById(R.id.EditText_ztgdo);
		ztPdoEdit = (EditText) findViewById(R.id.EditText_ztpdo);
		ztKdtEdit = (EditText) findViewById(R.id.EditText_ztkdt);
		ztGdtEdit = (EditText) findViewById(R.id.EditText_ztgdt);
		ztPdtEdit = (EditText) findViewById(R.id.EditText_ztpdt);
		ztKdsEdit = (EditText) findViewById(R.id.EditText_ztkds);
		ztGdsEdit = (EditText) findViewById(R.id.EditText_ztgds);
		ztPdsEdit = (EditText) findViewById(R.id.EditText_ztpds);
		ztKdfEdit = (EditText) findViewById(R.id.EditText_ztkdf);
		ztGdfEdit = (EditText) findViewById(R.id.EditText_ztgdf);
		ztPdfEdit = (EditText) findViewById(R.id.EditText_ztpdf);
		ztKdvEdit = (EditText) findViewById(R.id.EditText_ztkdv);
		ztGdvEdit = (EditText) findViewById(R.id.EditText_ztgdv);
		ztPdvEdit = (EditText) findViewById(R.id.EditText_ztpdv);
		ztKdxEdit = (EditText) findViewById(R.id.EditText_ztkdx);
		ztGdxEdit = (EditText) findViewById(R.id.EditText_ztgdx);
		ztPdxEdit = (EditText) findViewById(R.id.EditText_ztpdx);
		ztKdeEdit = (EditText) findViewById(R.id.EditText_ztkde);
		ztGdeEdit = (EditText) findViewById(R.id.EditText_ztgde);
		ztPdeEdit = (EditText) findViewById(R.id.EditText_ztpde);
		ztKdhEdit = (EditText) findViewById(R.id.EditText_ztkdh);
		ztGdhEdit = (EditText) findViewById(R.id.EditText_ztgdh);
		ztPdhEdit = (EditText) findViewById(R.id.EditText_ztpdh);
		ztKdnEdit = (EditText) findViewById(R.id.EditText_ztkdn);
		ztGdnEdit = (EditText) findViewById(R.id.EditText_ztgdn);
		ztPdnEdit = (EditText) findViewById(R.id.EditText_ztpdn);
		ztKdzEdit = (EditText) findViewById(R.id.EditText_ztkdz);
		ztPdzEdit = (EditText) findViewById(R.id.EditText_ztpdz);
		// 读取config文件
		String param = EasySurveyActivity.readTextFile("GB2312", app.getProjectPath() + "/其他参数.txt");
		// The file must have at least four lines, and the fourth must be only a decimal integer:
		// "12" gives paramCount 12, while a trailing carriage return or a shorter file makes this
		// step throw.
		String[] ss = param.split("\n");
		paramCount = Integer.parseInt(ss[3]);

		okButton = (Button) findViewById(R.id.button_ok);
		// The listener gets this activity, and it is attached only after every field and
		// paramCount are set.
		okButton.setOnClickListener(new SurveySubmitListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Checking for a repeat count of 0 acts only on the first press, so holding back down
		// doesn't launch wfz again and again.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			// finish only marks this activity to close, so the startActivity call below still runs
			// from this context.
			finish();
			Intent intent = new Intent();
			intent.setClass(wfzAdd.this, wfz.class);
			startActivity(intent);
		}
		// Returns false for every key, so this method never reports a key event as consumed.
		return false;
	}
}
