/*
 * Turns the right-side add form into one comma-separated line of the right fill parameter file,
 * writes it, then returns to the list. onClick reads all thirty inputs from RightFillAddActivity.
 * It uses otherParamValue (1 to 5) to choose how many of them go into the line, and pads with
 * zeros so each written line has thirty columns. selectedIndex chooses between
 * EasySurveyActivity.insertLineAt and appendLine, both aimed at 右幅填方参数.txt under
 * app.getProjectPath(). Only after the write does it finish the form and start
 * RightFillListActivity.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/** 在新建右幅参数页面,保存添加的右幅参数到文件 */
final class SaveAddSurveyListener implements View.OnClickListener {
	final RightFillAddActivity activity;

	SaveAddSurveyListener(RightFillAddActivity tfyadd) {
		activity = tfyadd;
	}

	@Override
	public final void onClick(View v) {
		// Every box is read up front as raw text, with no trimming or numeric check, so an empty
		// box becomes an empty column between two commas.
		String tqdlc = activity.tqdlcInput.getText().toString();
		String qtkdo = activity.qtKdoInput.getText().toString();
		String qtgdo = activity.qtGdoInput.getText().toString();
		String qtpdo = activity.qtPdoInput.getText().toString();
		String qtkdt = activity.qtKdtInput.getText().toString();
		String qtgdt = activity.qtGdtInput.getText().toString();
		String qtpdt = activity.qtPdtInput.getText().toString();
		String qtkds = activity.qtKdsInput.getText().toString();
		String qtgds = activity.qtGdsInput.getText().toString();
		String qtpds = activity.qtPdsInput.getText().toString();
		String qtkdf = activity.qtKdfInput.getText().toString();
		String qtgdf = activity.qtGdfInput.getText().toString();
		String qtpdf = activity.qtPdfInput.getText().toString();
		String qtkdv = activity.qtKdvInput.getText().toString();
		String qtpdv = activity.qtPdvInput.getText().toString();
		// The zt values mirror the qt values field for field. In the written line their block
		// starts right after the last qt value the level uses, not at a fixed column.
		String tzdlc = activity.tzdlcInput.getText().toString();
		String ztkdo = activity.ztKdoInput.getText().toString();
		String ztgdo = activity.ztGdoInput.getText().toString();
		String ztpdo = activity.ztPdoInput.getText().toString();
		String ztkdt = activity.ztKdtInput.getText().toString();
		String ztgdt = activity.ztGdtInput.getText().toString();
		String ztpdt = activity.ztPdtInput.getText().toString();
		String ztkds = activity.ztKdsInput.getText().toString();
		String ztgds = activity.ztGdsInput.getText().toString();
		String ztpds = activity.ztPdsInput.getText().toString();
		String ztkdf = activity.ztKdfInput.getText().toString();
		String ztgdf = activity.ztGdfInput.getText().toString();
		String ztpdf = activity.ztPdfInput.getText().toString();
		String ztkdv = activity.ztKdvInput.getText().toString();
		String ztpdv = activity.ztPdvInput.getText().toString();
		// A selected row inserts the new line at that position; -1 (the add button) appends it to
		// the end of the file.
		if (activity.selectedIndex >= 0) {
			// Level n writes the station plus 3n-1 values per side, which is 3n per side, then
			// pads the tail with 30-6n zeros. Every level therefore yields exactly 30 columns.
			switch (activity.otherParamValue) {
			case 1:
				// Level 1 writes six values and 24 zeros, so the zt station lands in the fourth
				// column.
				EasySurveyActivity.insertLineAt(tqdlc + "," + qtkdo + "," + qtpdo + ","
						+ tzdlc + "," + ztkdo + "," + ztpdo
						+ ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0",
						activity.app.getProjectPath() + "/右幅填方参数.txt",
						activity.selectedIndex);
				break;
			case 2:
				// Level 2 adds qtgdo, qtkdt and qtpdt on each side, giving 12 values and 18 zeros,
				// with the zt station in column 7.
				EasySurveyActivity.insertLineAt(tqdlc + "," + qtkdo + "," + qtpdo + ","
						+ qtgdo + "," + qtkdt + "," + qtpdt + "," + tzdlc
						+ "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt
						+ "," + ztpdt + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0",
						activity.app.getProjectPath() + "/右幅填方参数.txt",
						activity.selectedIndex);
				break;
			case 3:
				// Level 3 adds qtgdt, qtkds and qtpds, giving 18 values and 12 zeros, with the zt
				// station in column 10.
				EasySurveyActivity.insertLineAt(tqdlc + "," + qtkdo + "," + qtpdo + ","
						+ qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
						+ qtkds + "," + qtpds + "," + tzdlc + "," + ztkdo + ","
						+ ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + ","
						+ ztgdt + "," + ztkds + "," + ztpds
						+ ",0,0,0,0,0,0,0,0,0,0,0,0",
						activity.app.getProjectPath() + "/右幅填方参数.txt",
						activity.selectedIndex);
				break;
			case 4:
				// Level 4 writes 24 values and 6 zeros, with the zt station in column 13.
				EasySurveyActivity.insertLineAt(tqdlc + "," + qtkdo + "," + qtpdo + ","
						+ qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
						+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + ","
						+ qtpdf + "," + tzdlc + "," + ztkdo + "," + ztpdo + ","
						+ ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + ","
						+ ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + ","
						+ ztpdf + ",0,0,0,0,0,0",
						activity.app.getProjectPath() + "/右幅填方参数.txt",
						activity.selectedIndex);
				break;
			case 5:
				// Level 5 uses all thirty inputs and needs no zero padding; the zt station is in
				// column 16.
				EasySurveyActivity.insertLineAt(tqdlc + "," + qtkdo + "," + qtpdo + ","
						+ qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
						+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + ","
						+ qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + ","
						+ tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + ","
						+ ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + ","
						+ ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + ","
						+ ztgdf + "," + ztkdv + "," + ztpdv,
						activity.app.getProjectPath() + "/右幅填方参数.txt",
						activity.selectedIndex);
				break;
			// Any other level writes nothing, yet the page still closes and the list still opens
			// below.
			default:
				break;
			}
		} else {
			// The append branch builds the same line for each level as the insert branch. A change
			// to the column layout has to be made in both branches and in SaveEditSurveyListener's
			// replace calls.
			switch (activity.otherParamValue) {
			case 1:
				EasySurveyActivity.appendLine(tqdlc + "," + qtkdo + "," + qtpdo + "," + tzdlc
						+ "," + ztkdo + "," + ztpdo
						+ ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0",
						activity.app.getProjectPath() + "/右幅填方参数.txt");
				break;
			case 2:
				EasySurveyActivity.appendLine(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo
						+ "," + qtkdt + "," + qtpdt + "," + tzdlc + "," + ztkdo
						+ "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt
						+ ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0",
						activity.app.getProjectPath() + "/右幅填方参数.txt");
				break;
			case 3:
				EasySurveyActivity.appendLine(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo
						+ "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds
						+ "," + qtpds + "," + tzdlc + "," + ztkdo + "," + ztpdo + ","
						+ ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + ","
						+ ztkds + "," + ztpds + ",0,0,0,0,0,0,0,0,0,0,0,0",
						activity.app.getProjectPath() + "/右幅填方参数.txt");
				break;
			case 4:
				EasySurveyActivity.appendLine(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo
						+ "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds
						+ "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf
						+ "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo
						+ "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds
						+ "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf
						+ ",0,0,0,0,0,0",
						activity.app.getProjectPath() + "/右幅填方参数.txt");
				break;
			case 5:
				EasySurveyActivity.appendLine(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo
						+ "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds
						+ "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf
						+ "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + tzdlc
						+ "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt
						+ "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds
						+ "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf
						+ "," + ztkdv + "," + ztpdv, activity.app.getProjectPath() + "/右幅填方参数.txt");
				break;
			default:
				break;
			}
		}
		// Finishing before starting RightFillListActivity keeps this add page off the back stack. A
		// new RightFillListActivity page is opened after the write.
		activity.finish();
		Intent it = new Intent();
		it.setClass(activity, RightFillListActivity.class);
		activity.startActivity(it);
	}
}
