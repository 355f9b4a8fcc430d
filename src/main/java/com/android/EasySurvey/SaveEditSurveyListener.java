/*
 * Saves the right-side edit form back over one existing line of 右幅填方参数.txt under
 * app.getProjectPath(), then returns to the list. onClick reads all thirty inputs from tfyEdit and
 * builds the same thirty-column layout as the add page, with layoutType choosing how many values
 * are written. EasySurveyActivity.replaceLineAt then puts that line at itemIndex. Only after the
 * write does it finish the edit page and start RightFillListActivity.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/** 在编辑右幅参数页面,保存编辑的右幅参数到文件 */
final class SaveEditSurveyListener implements View.OnClickListener {
	final tfyEdit activity;

	SaveEditSurveyListener(tfyEdit tfyedit) {
		activity = tfyedit;
	}

	@Override
	public final void onClick(View v) {
		// Values are taken as raw text in the same qt-then-zt order as the add page, so the
		// columns of edited and added lines match.
		String tqdlc = activity.tqdlcText.getText().toString();
		String qtkdo = activity.qtkdoText.getText().toString();
		String qtgdo = activity.qtgdoText.getText().toString();
		String qtpdo = activity.qtpdoText.getText().toString();
		String qtkdt = activity.qtkdtText.getText().toString();
		String qtgdt = activity.qtgdtText.getText().toString();
		String qtpdt = activity.qtpdtText.getText().toString();
		String qtkds = activity.qtkdsText.getText().toString();
		String qtgds = activity.qtgdsText.getText().toString();
		String qtpds = activity.qtpdsText.getText().toString();
		String qtkdf = activity.qtkdfText.getText().toString();
		String qtgdf = activity.qtgdfText.getText().toString();
		String qtpdf = activity.qtpdfText.getText().toString();
		String qtkdv = activity.qtkdvText.getText().toString();
		String qtpdv = activity.qtpdvText.getText().toString();
		String tzdlc = activity.tzdlcText.getText().toString();
		String ztkdo = activity.ztkdoText.getText().toString();
		String ztgdo = activity.ztgdoText.getText().toString();
		String ztpdo = activity.ztpdoText.getText().toString();
		String ztkdt = activity.ztkdtText.getText().toString();
		String ztgdt = activity.ztgdtText.getText().toString();
		String ztpdt = activity.ztpdtText.getText().toString();
		String ztkds = activity.ztkdsText.getText().toString();
		String ztgds = activity.ztgdsText.getText().toString();
		String ztpds = activity.ztpdsText.getText().toString();
		String ztkdf = activity.ztkdfText.getText().toString();
		String ztgdf = activity.ztgdfText.getText().toString();
		String ztpdf = activity.ztpdfText.getText().toString();
		String ztkdv = activity.ztkdvText.getText().toString();
		String ztpdv = activity.ztpdvText.getText().toString();
		// layoutType n writes 3n values per side followed by 30-6n zeros; for example, 3 gives 18
		// values and 12 zeros. If it is lower than the level the row was written with, the higher
		// columns are replaced by zeros.
		switch (activity.layoutType) {
		case 1:
			// itemIndex selects the line to replace, and there is no append path here.
			EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + tzdlc
					+ "," + ztkdo + "," + ztpdo
					+ ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0",
					activity.app.getProjectPath() + "/右幅填方参数.txt", activity.itemIndex);
			break;
		case 2:
			EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo
					+ "," + qtkdt + "," + qtpdt + "," + tzdlc + "," + ztkdo
					+ "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt
					+ ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0",
					activity.app.getProjectPath() + "/右幅填方参数.txt", activity.itemIndex);
			break;
		case 3:
			EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo
					+ "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds
					+ "," + qtpds + "," + tzdlc + "," + ztkdo + "," + ztpdo + ","
					+ ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + ","
					+ ztkds + "," + ztpds + ",0,0,0,0,0,0,0,0,0,0,0,0",
					activity.app.getProjectPath() + "/右幅填方参数.txt", activity.itemIndex);
			break;

		case 4:
			EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo
					+ "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds
					+ "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf
					+ "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo
					+ "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds
					+ "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf
					+ ",0,0,0,0,0,0",
					activity.app.getProjectPath() + "/右幅填方参数.txt", activity.itemIndex);
			break;
		case 5:
			// Level 5 writes all thirty values with no zero padding.
			EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo
					+ "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds
					+ "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf
					+ "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + tzdlc
					+ "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt
					+ "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds
					+ "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf
					+ "," + ztkdv + "," + ztpdv, activity.app.getProjectPath() + "/右幅填方参数.txt",
					activity.itemIndex);
			break;
		// An unknown layoutType leaves the file unchanged, but the page still closes and the list
		// reopens.
		default:
			break;
		}
		// Finishing first keeps the edit page off the back stack before a new RightFillListActivity
		// page is opened.
		activity.finish();
		Intent it = new Intent();
		it.setClass(activity, RightFillListActivity.class);
		activity.startActivity(it);
	}
}
