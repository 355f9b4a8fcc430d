package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

//左幅挖方参数修改功能
public class wfzEdit extends Activity {

	private Button okButton;
	/**
	 * First section: tqdlc takes row value 0, then each group takes kd and pd, followed by gd only
	 * when another group comes after it. Groups run through the suffixes o, t, s, f, v, x, e, h,
	 * n, z in that order. In the row the order is kd, pd, gd, even though the declarations list
	 * kd, gd, pd. There is no qtgdz because z is always the last group.
	 */
	EditText tqdlc,qtkdo,qtgdo,qtpdo,qtkdt,qtgdt,qtpdt,qtkds,qtgds,qtpds,qtkdf,qtgdf,qtpdf,qtkdv,qtgdv,qtpdv,qtkdx,qtgdx,qtpdx,qtkde,qtgde,qtpde,qtkdh,qtgdh,qtpdh,qtkdn,qtgdn,qtpdn,qtkdz,qtpdz;
	/**
	 * Second section, same pattern with tzdlc first. With n groups each section holds 1 + 2n + (n
	 * − 1) = 3n values, so this section starts at row index 3n.
	 */
	EditText tzdlc,ztkdo,ztgdo,ztpdo,ztkdt,ztgdt,ztpdt,ztkds,ztgds,ztpds,ztkdf,ztgdf,ztpdf,ztkdv,ztgdv,ztpdv,ztkdx,ztgdx,ztpdx,ztkde,ztgde,ztpde,ztkdh,ztgdh,ztpdh,ztkdn,ztgdn,ztpdn,ztkdz,ztpdz;
	/**
	 * Set in onCreate from getApplication() and used here only for the project folder.
	 */
	EasySurveyActivity app;
	/**
	 * Zero-based line of 左幅挖方参数.txt being edited, taken from the "index" extra.
	 */
	int RowIndex;
	int layoutType;
	/**
	 * 功能描述：创建编辑窗口，并且从对应行中提取参数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Throws ClassCastException if the application object is of any other class.
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.wfz);

		// With no extras at all getExtras() returns null and this line throws; extras without an
		// "index" key give row 0.
		RowIndex = this.getIntent().getExtras().getInt("index");//获取传过来的index
		
		// These lookups need setContentView to have run first; an id missing from R.layout.wfz
		// gives null, and the matching setText below would throw.
		tqdlc = (EditText) findViewById(R.id.EditText_tqdlc);
		qtkdo = (EditText) findViewById(R.id.EditText_qtkdo);				   	
		qtgdo = (EditText) findViewById(R.id.EditText_qtgdo);
		qtpdo = (EditText) findViewById(R.id.EditText_qtpdo);
		qtkdt = (EditText) findViewById(R.id.EditText_qtkdt);
		qtgdt = (EditText) findViewById(R.id.EditText_qtgdt);
		qtpdt = (EditText) findViewById(R.id.EditText_qtpdt);
		qtkds = (EditText) findViewById(R.id.EditText_qtkds);
		qtgds = (EditText) findViewById(R.id.EditText_qtgds);
		qtpds = (EditText) findViewById(R.id.EditText_qtpds);
		qtkdf = (EditText) findViewById(R.id.EditText_qtkdf);
		qtgdf = (EditText) findViewById(R.id.EditText_qtgdf);
		qtpdf = (EditText) findViewById(R.id.EditText_qtpdf);
		qtkdv = (EditText) findViewById(R.id.EditText_qtkdv);
		qtgdv = (EditText) findViewById(R.id.EditText_qtgdv);
		qtpdv = (EditText) findViewById(R.id.EditText_qtpdv);
		qtkdx = (EditText) findViewById(R.id.EditText_qtkdx);
		qtgdx = (EditText) findViewById(R.id.EditText_qtgdx);
		qtpdx = (EditText) findViewById(R.id.EditText_qtpdx);
		qtkde = (EditText) findViewById(R.id.EditText_qtkde);
		qtgde = (EditText) findViewById(R.id.EditText_qtgde);
		qtpde = (EditText) findViewById(R.id.EditText_qtpde);
		qtkdh = (EditText) findViewById(R.id.EditText_qtkdh);
		qtgdh = (EditText) findViewById(R.id.EditText_qtgdh);
		qtpdh = (EditText) findViewById(R.id.EditText_qtpdh);
		qtkdn = (EditText) findViewById(R.id.EditText_qtkdn);
		qtgdn = (EditText) findViewById(R.id.EditText_qtgdn);
		qtpdn = (EditText) findViewById(R.id.EditText_qtpdn);
		qtkdz = (EditText) findViewById(R.id.EditText_qtkdz);
		qtpdz = (EditText) findViewById(R.id.EditText_qtpdz);
		
		// The second section is bound in the same suffix order as the first.
		tzdlc = (EditText) findViewById(R.id.EditText_tzdlc);
		ztkdo = (EditText) findViewById(R.id.EditText_ztkdo);				   	
		ztgdo = (EditText) findViewById(R.id.EditText_ztgdo);
		ztpdo = (EditText) findViewById(R.id.EditText_ztpdo);
		ztkdt = (EditText) findViewById(R.id.EditText_ztkdt);
		ztgdt = (EditText) findViewById(R.id.EditText_ztgdt);
		ztpdt = (EditText) findViewById(R.id.EditText_ztpdt);
		ztkds = (EditText) findViewById(R.id.EditText_ztkds);
		ztgds = (EditText) findViewById(R.id.EditText_ztgds);
		ztpds = (EditText) findViewById(R.id.EditText_ztpds);
		ztkdf = (EditText) findViewById(R.id.EditText_ztkdf);
		ztgdf = (EditText) findViewById(R.id.EditText_ztgdf);
		ztpdf = (EditText) findViewById(R.id.EditText_ztpdf);
		ztkdv = (EditText) findViewById(R.id.EditText_ztkdv);
		ztgdv = (EditText) findViewById(R.id.EditText_ztgdv);
		ztpdv = (EditText) findViewById(R.id.EditText_ztpdv);
		ztkdx = (EditText) findViewById(R.id.EditText_ztkdx);
		ztgdx = (EditText) findViewById(R.id.EditText_ztgdx);
		ztpdx = (EditText) findViewById(R.id.EditText_ztpdx);
		ztkde = (EditText) findViewById(R.id.EditText_ztkde);
		ztgde = (EditText) findViewById(R.id.EditText_ztgde);
		ztpde = (EditText) findViewById(R.id.EditText_ztpde);
		ztkdh = (EditText) findViewById(R.id.EditText_ztkdh);
		ztgdh = (EditText) findViewById(R.id.EditText_ztgdh);
		ztpdh = (EditText) findViewById(R.id.EditText_ztpdh);
		ztkdn = (EditText) findViewById(R.id.EditText_ztkdn);
		ztgdn = (EditText) findViewById(R.id.EditText_ztgdn);
		ztpdn = (EditText) findViewById(R.id.EditText_ztpdn);
		ztkdz = (EditText) findViewById(R.id.EditText_ztkdz);
		ztpdz = (EditText) findViewById(R.id.EditText_ztpdz);
		
		okButton = (Button) findViewById(R.id.button_ok);

		// 读取其他参数第4行，判断要显示的参数组数
		String pathString = app.getProjectPath() + "/其他参数.txt";
		String text = EasySurveyActivity.readTextFile("GB2312", pathString);
		String[] textline = text.split("\n");
		// textline[3] is the fourth line. A file with fewer lines throws
		// ArrayIndexOutOfBoundsException. Text that is not a bare integer throws
		// NumberFormatException, and that includes "4\r" left by CRLF line endings.
		layoutType = Integer.parseInt(textline[3]);
		
		// The same pathString and text locals are reused for the parameter file.
		pathString = app.getProjectPath() + "/左幅挖方参数.txt";
		text = EasySurveyActivity.readTextFile("GB2312", pathString);
		textline = text.split("\n");
		// A RowIndex past the last line throws here. A shorter row, such as one that ends in empty
		// fields or the blank row of an empty file, is padded with empty fields for the switch
		// below. Under CRLF endings the last field of the row keeps its "\r".
		String[] Param = textline[RowIndex].split(",");   //分割一行数据
		// 60 is the longest layout: 10 groups give 3 × 10 = 30 values per section, indices 0 to
		// 59. Padded slots hold null, which setText shows as empty text.
		if (Param.length < 60) Param = Arrays.copyOf(Param, 60);
		// Case n reads indices 0 to 6n − 1, with the first section from 0 and the second from 3n.
		// For example, case 3 puts index 0 in tqdlc, 9 in tzdlc and 17 in ztpds.
		switch (layoutType) {
		// One group per section: no gd field is filled, so the row reads tqdlc, qtkdo, qtpdo, then
		// tzdlc at index 3.
		case 1:
			tqdlc.setText(Param[0]);					
			qtkdo.setText(Param[1]);						
			qtpdo.setText(Param[2]);
			tzdlc.setText(Param[3]);						
			ztkdo.setText(Param[4]);
			ztpdo.setText(Param[5]);
			break;
		// Two groups: qtgdo now sits between groups o and t, at index 3.
		case 2:
			tqdlc.setText(Param[0]);					
			qtkdo.setText(Param[1]);					
			qtpdo.setText(Param[2]);
			qtgdo.setText(Param[3]);
			qtkdt.setText(Param[4]);
			qtpdt.setText(Param[5]);
			tzdlc.setText(Param[6]);						
			ztkdo.setText(Param[7]);						
			ztpdo.setText(Param[8]);
			ztgdo.setText(Param[9]);
			ztkdt.setText(Param[10]);
			ztpdt.setText(Param[11]);
			break;
		case 3:
			tqdlc.setText(Param[0]);					
			qtkdo.setText(Param[1]);					
			qtpdo.setText(Param[2]);
			qtgdo.setText(Param[3]);
			qtkdt.setText(Param[4]);
			qtpdt.setText(Param[5]);
			qtgdt.setText(Param[6]);
			qtkds.setText(Param[7]);
			qtpds.setText(Param[8]);
			tzdlc.setText(Param[9]);						
			ztkdo.setText(Param[10]);						
			ztpdo.setText(Param[11]);
			ztgdo.setText(Param[12]);
			ztkdt.setText(Param[13]);
			ztpdt.setText(Param[14]);
			ztgdt.setText(Param[15]);
			ztkds.setText(Param[16]);
			ztpds.setText(Param[17]);
			break;
		// Four groups: the second section begins at 3 × 4 = 12.
		case 4:
			tqdlc.setText(Param[0]);					
			qtkdo.setText(Param[1]);					
			qtpdo.setText(Param[2]);
			qtgdo.setText(Param[3]);
			qtkdt.setText(Param[4]);
			qtpdt.setText(Param[5]);
			qtgdt.setText(Param[6]);
			qtkds.setText(Param[7]);
			qtpds.setText(Param[8]);
			qtgds.setText(Param[9]);
			qtkdf.setText(Param[10]);
			qtpdf.setText(Param[11]);
			tzdlc.setText(Param[12]);						
			ztkdo.setText(Param[13]);						
			ztpdo.setText(Param[14]);
			ztgdo.setText(Param[15]);
			ztkdt.setText(Param[16]);
			ztpdt.setText(Param[17]);
			ztgdt.setText(Param[18]);
			ztkds.setText(Param[19]);
			ztpds.setText(Param[20]);
			ztgds.setText(Param[21]);
			ztkdf.setText(Param[22]);
			ztpdf.setText(Param[23]);
			break;
		case 5:
			tqdlc.setText(Param[0]);					
			qtkdo.setText(Param[1]);					
			qtpdo.setText(Param[2]);
			qtgdo.setText(Param[3]);
			qtkdt.setText(Param[4]);
			qtpdt.setText(Param[5]);
			qtgdt.setText(Param[6]);
			qtkds.setText(Param[7]);
			qtpds.setText(Param[8]);
			qtgds.setText(Param[9]);
			qtkdf.setText(Param[10]);
			qtpdf.setText(Param[11]);
			qtgdf.setText(Param[12]);
			qtkdv.setText(Param[13]);
			qtpdv.setText(Param[14]);
			tzdlc.setText(Param[15]);						
			ztkdo.setText(Param[16]);						
			ztpdo.setText(Param[17]);
			ztgdo.setText(Param[18]);
			ztkdt.setText(Param[19]);
			ztpdt.setText(Param[20]);
			ztgdt.setText(Param[21]);
			ztkds.setText(Param[22]);
			ztpds.setText(Param[23]);
			ztgds.setText(Param[24]);
			ztkdf.setText(Param[25]);
			ztpdf.setText(Param[26]);
			ztgdf.setText(Param[27]);
			ztkdv.setText(Param[28]);
			ztpdv.setText(Param[29]);	
			break;
		case 6:
			tqdlc.setText(Param[0]);					
			qtkdo.setText(Param[1]);					
			qtpdo.setText(Param[2]);
			qtgdo.setText(Param[3]);
			qtkdt.setText(Param[4]);
			qtpdt.setText(Param[5]);
			qtgdt.setText(Param[6]);
			qtkds.setText(Param[7]);
			qtpds.setText(Param[8]);
			qtgds.setText(Param[9]);
			qtkdf.setText(Param[10]);
			qtpdf.setText(Param[11]);
			qtgdf.setText(Param[12]);
			qtkdv.setText(Param[13]);
			qtpdv.setText(Param[14]);
			qtgdv.setText(Param[15]);
			qtkdx.setText(Param[16]);
			qtpdx.setText(Param[17]);
			tzdlc.setText(Param[18]);						
			ztkdo.setText(Param[19]);						
			ztpdo.setText(Param[20]);
			ztgdo.setText(Param[21]);
			ztkdt.setText(Param[22]);
			ztpdt.setText(Param[23]);
			ztgdt.setText(Param[24]);
			ztkds.setText(Param[25]);
			ztpds.setText(Param[26]);
			ztgds.setText(Param[27]);
			ztkdf.setText(Param[28]);
			ztpdf.setText(Param[29]);
			ztgdf.setText(Param[30]);
			ztkdv.setText(Param[31]);
			ztpdv.setText(Param[32]);
			ztgdv.setText(Param[33]);
			ztkdx.setText(Param[34]);
			ztpdx.setText(Param[35]);
			break;
		case 7:
			tqdlc.setText(Param[0]);					
			qtkdo.setText(Param[1]);					
			qtpdo.setText(Param[2]);
			qtgdo.setText(Param[3]);
			qtkdt.setText(Param[4]);
			qtpdt.setText(Param[5]);
			qtgdt.setText(Param[6]);
			qtkds.setText(Param[7]);
			qtpds.setText(Param[8]);
			qtgds.setText(Param[9]);
			qtkdf.setText(Param[10]);
			qtpdf.setText(Param[11]);
			qtgdf.setText(Param[12]);
			qtkdv.setText(Param[13]);
			qtpdv.setText(Param[14]);
			qtgdv.setText(Param[15]);
			qtkdx.setText(Param[16]);
			qtpdx.setText(Param[17]);
			qtgdx.setText(Param[18]);
			qtkde.setText(Param[19]);
			qtpde.setText(Param[20]);
			
			// Seven groups: the second section begins at 3 × 7 = 21.
			tzdlc.setText(Param[21]);
			ztkdo.setText(Param[22]);						
			ztpdo.setText(Param[23]);
			ztgdo.setText(Param[24]);
			ztkdt.setText(Param[25]);
			ztpdt.setText(Param[26]);
			ztgdt.setText(Param[27]);
			ztkds.setText(Param[28]);
			ztpds.setText(Param[29]);
			ztgds.setText(Param[30]);
			ztkdf.setText(Param[31]);
			ztpdf.setText(Param[32]);
			ztgdf.setText(Param[33]);
			ztkdv.setText(Param[34]);
			ztpdv.setText(Param[35]);
			ztgdv.setText(Param[36]);
			ztkdx.setText(Param[37]);
			ztpdx.setText(Param[38]);
			ztgdx.setText(Param[39]);
			ztkde.setText(Param[40]);
			ztpde.setText(Param[41]);
			break;
		case 8:
			tqdlc.setText(Param[0]);					
			qtkdo.setText(Param[1]);					
			qtpdo.setText(Param[2]);
			qtgdo.setText(Param[3]);
			qtkdt.setText(Param[4]);
			qtpdt.setText(Param[5]);
			qtgdt.setText(Param[6]);
			qtkds.setText(Param[7]);
			qtpds.setText(Param[8]);
			qtgds.setText(Param[9]);
			qtkdf.setText(Param[10]);
			qtpdf.setText(Param[11]);
			qtgdf.setText(Param[12]);
			qtkdv.setText(Param[13]);
			qtpdv.setText(Param[14]);
			qtgdv.setText(Param[15]);
			qtkdx.setText(Param[16]);
			qtpdx.setText(Param[17]);
			qtgdx.setText(Param[18]);
			qtkde.setText(Param[19]);
			qtpde.setText(Param[20]);
			qtgde.setText(Param[21]);
			qtkdh.setText(Param[22]);
			qtpdh.setText(Param[23]);
			
			tzdlc.setText(Param[24]);
			ztkdo.setText(Param[25]);						
			ztpdo.setText(Param[26]);
			ztgdo.setText(Param[27]);
			ztkdt.setText(Param[28]);
			ztpdt.setText(Param[29]);
			ztgdt.setText(Param[30]);
			ztkds.setText(Param[31]);
			ztpds.setText(Param[32]);
			ztgds.setText(Param[33]);
			ztkdf.setText(Param[34]);
			ztpdf.setText(Param[35]);
			ztgdf.setText(Param[36]);
			ztkdv.setText(Param[37]);
			ztpdv.setText(Param[38]);
			ztgdv.setText(Param[39]);
			ztkdx.setText(Param[40]);
			ztpdx.setText(Param[41]);
			ztgdx.setText(Param[42]);
			ztkde.setText(Param[43]);
			ztpde.setText(Param[44]);
			ztgde.setText(Param[45]);
			ztkdh.setText(Param[46]);
			ztpdh.setText(Param[47]);
			break;
			
		// Nine groups: 54 values, indices 0 to 53, with tzdlc at 27.
		case 9:
			tqdlc.setText(Param[0]);					
			qtkdo.setText(Param[1]);					
			qtpdo.setText(Param[2]);
			qtgdo.setText(Param[3]);
			qtkdt.setText(Param[4]);
			qtpdt.setText(Param[5]);
			qtgdt.setText(Param[6]);
			qtkds.setText(Param[7]);
			qtpds.setText(Param[8]);
			qtgds.setText(Param[9]);
			qtkdf.setText(Param[10]);
			qtpdf.setText(Param[11]);
			qtgdf.setText(Param[12]);
			qtkdv.setText(Param[13]);
			qtpdv.setText(Param[14]);
			qtgdv.setText(Param[15]);
			qtkdx.setText(Param[16]);
			qtpdx.setText(Param[17]);
			qtgdx.setText(Param[18]);
			qtkde.setText(Param[19]);
			qtpde.setText(Param[20]);
			qtgde.setText(Param[21]);
			qtkdh.setText(Param[22]);
			qtpdh.setText(Param[23]);
			qtgdh.setText(Param[24]);
			qtkdn.setText(Param[25]);
			qtpdn.setText(Param[26]);
			
			tzdlc.setText(Param[27]);
			ztkdo.setText(Param[28]);						
			ztpdo.setText(Param[29]);
			ztgdo.setText(Param[30]);
			ztkdt.setText(Param[31]);
			ztpdt.setText(Param[32]);
			ztgdt.setText(Param[33]);
			ztkds.setText(Param[34]);
			ztpds.setText(Param[35]);
			ztgds.setText(Param[36]);
			ztkdf.setText(Param[37]);
			ztpdf.setText(Param[38]);
			ztgdf.setText(Param[39]);
			ztkdv.setText(Param[40]);
			ztpdv.setText(Param[41]);
			ztgdv.setText(Param[42]);
			ztkdx.setText(Param[43]);
			ztpdx.setText(Param[44]);
			ztgdx.setText(Param[45]);
			ztkde.setText(Param[46]);
			ztpde.setText(Param[47]);
			ztgde.setText(Param[48]);
			ztkdh.setText(Param[49]);
			ztpdh.setText(Param[50]);
			ztgdh.setText(Param[51]);
			ztkdn.setText(Param[52]);
			ztpdn.setText(Param[53]);
			break;
			
		// Ten groups use every field and the whole padded length of 60; index 29 is qtpdz and 59
		// is ztpdz.
		case 10:
			tqdlc.setText(Param[0]);					
			qtkdo.setText(Param[1]);					
			qtpdo.setText(Param[2]);
			qtgdo.setText(Param[3]);
			qtkdt.setText(Param[4]);
			qtpdt.setText(Param[5]);
			qtgdt.setText(Param[6]);
			qtkds.setText(Param[7]);
			qtpds.setText(Param[8]);
			qtgds.setText(Param[9]);
			qtkdf.setText(Param[10]);
			qtpdf.setText(Param[11]);
			qtgdf.setText(Param[12]);
			qtkdv.setText(Param[13]);
			qtpdv.setText(Param[14]);
			qtgdv.setText(Param[15]);
			qtkdx.setText(Param[16]);
			qtpdx.setText(Param[17]);
			qtgdx.setText(Param[18]);
			qtkde.setText(Param[19]);
			qtpde.setText(Param[20]);
			qtgde.setText(Param[21]);
			qtkdh.setText(Param[22]);
			qtpdh.setText(Param[23]);
			qtgdh.setText(Param[24]);
			qtkdn.setText(Param[25]);
			qtpdn.setText(Param[26]);
			qtgdn.setText(Param[27]);
			qtkdz.setText(Param[28]);
			qtpdz.setText(Param[29]);
			
			tzdlc.setText(Param[30]);
			ztkdo.setText(Param[31]);						
			ztpdo.setText(Param[32]);
			ztgdo.setText(Param[33]);
			ztkdt.setText(Param[34]);
			ztpdt.setText(Param[35]);
			ztgdt.setText(Param[36]);
			ztkds.setText(Param[37]);
			ztpds.setText(Param[38]);
			ztgds.setText(Param[39]);
			ztkdf.setText(Param[40]);
			ztpdf.setText(Param[41]);
			ztgdf.setText(Param[42]);
			ztkdv.setText(Param[43]);
			ztpdv.setText(Param[44]);
			ztgdv.setText(Param[45]);
			ztkdx.setText(Param[46]);
			ztpdx.setText(Param[47]);
			ztgdx.setText(Param[48]);
			ztkde.setText(Param[49]);
			ztpde.setText(Param[50]);
			ztgde.setText(Param[51]);
			ztkdh.setText(Param[52]);
			ztpdh.setText(Param[53]);
			ztgdh.setText(Param[54]);
			ztkdn.setText(Param[55]);
			ztpdn.setText(Param[56]);
			ztgdn.setText(Param[57]);
			ztkdz.setText(Param[58]);
			ztpdz.setText(Param[59]);
			break;
		// For a layoutType outside 1 to 10 all fields stay empty, yet the ok button is still wired
		// below.
		default:
			break;
		}

		// 添加监听事件
		okButton.setOnClickListener(new SubmitClickListener(this));
		
	}
	
	/**
	 * 功能描述：监听返回键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held back key acts, since repeats have a nonzero repeat count;
		// otherwise each repeat would start another wfz screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// Finishing before startActivity removes this screen from the back stack, so going
			// back from wfz does not return here.
			finish();
			Intent intent = new Intent();
			intent.setClass(this, wfz.class);
			startActivity(intent);
		}
		// Every key, including back, returns false, and super.onKeyDown is never called from this
		// method.
		return false;
	}
}
