/*
 * Fills an edit form with one comma-separated row of a project parameter file so the row can be
 * changed. onCreate looks up the 60 text fields and reads a number from 1 to 10 from the project's
 * other parameter file. That number decides how many fields of each of the two field groups get
 * values from the row. Saving is left to the listener on the OK button, which is given this
 * activity. The back key instead closes the form and reopens wfy.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

public class wfyEdit extends Activity {
	/**
	 * First group of 30 fields, filled from the first half of the row. Each name ends in a suffix
	 * from the sequence o, t, s, f, v, x, e, h, n, z. Each suffix has a k, g and p field except z,
	 * which has no g field, so with tqdlc the group holds 1 + 9*3 + 2 = 30 fields.
	 */
	EditText tqdlcEdit;
	EditText qtkdoEdit;
	EditText qtgdoEdit;
	EditText qtpdoEdit;
	EditText qtkdtEdit;
	EditText qtgdtEdit;
	EditText qtpdtEdit;
	EditText qtkdsEdit;
	EditText qtgdsEdit;
	EditText qtpdsEdit;
	EditText qtkdfEdit;
	EditText qtgdfEdit;
	EditText qtpdfEdit;
	EditText qtkdvEdit;
	EditText qtgdvEdit;
	EditText qtpdvEdit;
	EditText qtkdxEdit;
	EditText qtgdxEdit;
	EditText qtpdxEdit;
	EditText qtkdeEdit;
	EditText qtgdeEdit;
	EditText qtpdeEdit;
	EditText qtkdhEdit;
	EditText qtgdhEdit;
	EditText qtpdhEdit;
	EditText qtkdnEdit;
	EditText qtgdnEdit;
	EditText qtpdnEdit;
	EditText qtkdzEdit;
	EditText qtpdzEdit;

	/**
	 * Second group, laid out like the first and filled from the second half of the row; the two
	 * groups together hold the 60 values a full row can carry.
	 */
	EditText tzdlcEdit;
	EditText ztkdoEdit;
	EditText ztgdoEdit;
	EditText ztpdoEdit;
	EditText ztkdtEdit;
	EditText ztgdtEdit;
	EditText ztpdtEdit;
	EditText ztkdsEdit;
	EditText ztgdsEdit;
	EditText ztpdsEdit;
	EditText ztkdfEdit;
	EditText ztgdfEdit;
	EditText ztpdfEdit;
	EditText ztkdvEdit;
	EditText ztgdvEdit;
	EditText ztpdvEdit;
	EditText ztkdxEdit;
	EditText ztgdxEdit;
	EditText ztpdxEdit;
	EditText ztkdeEdit;
	EditText ztgdeEdit;
	EditText ztpdeEdit;
	EditText ztkdhEdit;
	EditText ztgdhEdit;
	EditText ztpdhEdit;
	EditText ztkdnEdit;
	EditText ztgdnEdit;
	EditText ztpdnEdit;
	EditText ztkdzEdit;
	EditText ztpdzEdit;

	/**
	 * Application object cast to EasySurveyActivity; in this class it is used only for its project
	 * path.
	 */
	EasySurveyActivity app;
	private Button okButton;
	/**
	 * Row number passed by the caller under the key index; it must be less than the number of
	 * lines in the parameter file, or the row lookup throws.
	 */
	int itemIndex;
	/**
	 * Number of suffixes used per group, 1 to 10, read from the other parameter file; it decides
	 * how many fields of each group are filled and at which index the second half of the row
	 * starts.
	 */
	int variantCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		// The layout must be set before the findViewById calls below, since they look views up in
		// it.
		setContentView(R.layout.wfz);
		// getExtras returns the bundle the caller attached; a bundle without an index entry makes
		// getInt return 0, so the first row is loaded.
		Bundle bundle = this.getIntent().getExtras();
		itemIndex = bundle.getInt("index");
		// Every field of both groups is looked up, even those the chosen count leaves unfilled, so
		// each field refers to its view whatever the count.
		tqdlcEdit = (EditText) this.findViewById(R.id.EditText_tqdlc);
		qtkdoEdit = (EditText) this.findViewById(R.id.EditText_qtkdo);
		qtgdoEdit = (EditText) this.findViewById(R.id.EditText_qtgdo);
		qtpdoEdit = (EditText) this.findViewById(R.id.EditText_qtpdo);
		qtkdtEdit = (EditText) this.findViewById(R.id.EditText_qtkdt);
		qtgdtEdit = (EditText) this.findViewById(R.id.EditText_qtgdt);
		qtpdtEdit = (EditText) this.findViewById(R.id.EditText_qtpdt);
		qtkdsEdit = (EditText) this.findViewById(R.id.EditText_qtkds);
		qtgdsEdit = (EditText) this.findViewById(R.id.EditText_qtgds);
		qtpdsEdit = (EditText) this.findViewById(R.id.EditText_qtpds);
		qtkdfEdit = (EditText) this.findViewById(R.id.EditText_qtkdf);
		qtgdfEdit = (EditText) this.findViewById(R.id.EditText_qtgdf);
		qtpdfEdit = (EditText) this.findViewById(R.id.EditText_qtpdf);
		qtkdvEdit = (EditText) this.findViewById(R.id.EditText_qtkdv);
		qtgdvEdit = (EditText) this.findViewById(R.id.EditText_qtgdv);
		qtpdvEdit = (EditText) this.findViewById(R.id.EditText_qtpdv);
		qtkdxEdit = (EditText) this.findViewById(R.id.EditText_qtkdx);
		qtgdxEdit = (EditText) this.findViewById(R.id.EditText_qtgdx);
		qtpdxEdit = (EditText) this.findViewById(R.id.EditText_qtpdx);
		qtkdeEdit = (EditText) this.findViewById(R.id.EditText_qtkde);
		qtgdeEdit = (EditText) this.findViewById(R.id.EditText_qtgde);
		qtpdeEdit = (EditText) this.findViewById(R.id.EditText_qtpde);
		qtkdhEdit = (EditText) this.findViewById(R.id.EditText_qtkdh);
		qtgdhEdit = (EditText) this.findViewById(R.id.EditText_qtgdh);
		qtpdhEdit = (EditText) this.findViewById(R.id.EditText_qtpdh);
		qtkdnEdit = (EditText) this.findViewById(R.id.EditText_qtkdn);
		qtgdnEdit = (EditText) this.findViewById(R.id.EditText_qtgdn);
		qtpdnEdit = (EditText) this.findViewById(R.id.EditText_qtpdn);
		qtkdzEdit = (EditText) this.findViewById(R.id.EditText_qtkdz);
		qtpdzEdit = (EditText) this.findViewById(R.id.EditText_qtpdz);
		tzdlcEdit = (EditText) this.findViewById(R.id.EditText_tzdlc);
		ztkdoEdit = (EditText) this.findViewById(R.id.EditText_ztkdo);
		ztgdoEdit = (EditText) this.findViewById(R.id.EditText_ztgdo);
		ztpdoEdit = (EditText) this.findViewById(R.id.EditText_ztpdo);
		ztkdtEdit = (EditText) this.findViewById(R.id.EditText_ztkdt);
		ztgdtEdit = (EditText) this.findViewById(R.id.EditText_ztgdt);
		ztpdtEdit = (EditText) this.findViewById(R.id.EditText_ztpdt);
		ztkdsEdit = (EditText) this.findViewById(R.id.EditText_ztkds);
		ztgdsEdit = (EditText) this.findViewById(R.id.EditText_ztgds);
		ztpdsEdit = (EditText) this.findViewById(R.id.EditText_ztpds);
		ztkdfEdit = (EditText) this.findViewById(R.id.EditText_ztkdf);
		ztgdfEdit = (EditText) this.findViewById(R.id.EditText_ztgdf);
		ztpdfEdit = (EditText) this.findViewById(R.id.EditText_ztpdf);
		ztkdvEdit = (EditText) this.findViewById(R.id.EditText_ztkdv);
		ztgdvEdit = (EditText) this.findViewById(R.id.EditText_ztgdv);
		ztpdvEdit = (EditText) this.findViewById(R.id.EditText_ztpdv);
		ztkdxEdit = (EditText) this.findViewById(R.id.EditText_ztkdx);
		ztgdxEdit = (EditText) this.findViewById(R.id.EditText_ztgdx);
		ztpdxEdit = (EditText) this.findViewById(R.id.EditText_ztpdx);
		ztkdeEdit = (EditText) this.findViewById(R.id.EditText_ztkde);
		ztgdeEdit = (EditText) this.findViewById(R.id.EditText_ztgde);
		ztpdeEdit = (EditText) this.findViewById(R.id.EditText_ztpde);
		ztkdhEdit = (EditText) this.findViewById(R.id.EditText_ztkdh);
		ztgdhEdit = (EditText) this.findViewById(R.id.EditText_ztgdh);
		ztpdhEdit = (EditText) this.findViewById(R.id.EditText_ztpdh);
		ztkdnEdit = (EditText) this.findViewById(R.id.EditText_ztkdn);
		ztgdnEdit = (EditText) this.findViewById(R.id.EditText_ztgdn);
		ztpdnEdit = (EditText) this.findViewById(R.id.EditText_ztpdn);
		ztkdzEdit = (EditText) this.findViewById(R.id.EditText_ztkdz);
		ztpdzEdit = (EditText) this.findViewById(R.id.EditText_ztpdz);
		okButton = (Button) this.findViewById(R.id.button_ok);

		// The fourth line (index 3) of the other parameter file must be a bare integer; any other
		// text, such as a trailing space, makes parseInt throw and onCreate fails.
		variantCode = Integer.parseInt(EasySurveyActivity.readTextFile("GB2312",
					app.getProjectPath() + "/其他参数.txt").split("\n")[3]);
		// Each line of this file is one stored row of comma-separated values, and itemIndex picks
		// the line.
		String dataStr = EasySurveyActivity.readTextFile("GB2312",
				app.getProjectPath() + "/右幅挖方参数.txt");
		// A row shorter than its layout, such as one that ends in empty values or the blank row of
		// an empty file, is padded with empty values for the reads below. Extra trailing values
		// are ignored.
		String[] singleParams = dataStr.split("\n")[itemIndex].split(",");
		// copyOf fills the added slots with null, which setText shows as empty text. Count 10
		// reads every index up to 59, so padding to 60 keeps any case from reading past the array.
		if (singleParams.length < 60) singleParams = Arrays.copyOf(singleParams, 60);
		// For count n a row holds 6n values. The first group takes indices 0 to 3n-1 in the order
		// tqdlc, the k and p of o, then for each following suffix the g of the previous one
		// followed by its own k and p. The second group repeats that order from index 3n. A count
		// outside 1 to 10 matches no case, so every field keeps the text from its layout.
		switch (variantCode) {
		// Count 1: 3 values per group, so the second group starts at index 3.
		case 1:
			tqdlcEdit.setText(singleParams[0]);
			qtkdoEdit.setText(singleParams[1]);
			qtpdoEdit.setText(singleParams[2]);
			tzdlcEdit.setText(singleParams[3]);
			ztkdoEdit.setText(singleParams[4]);
			ztpdoEdit.setText(singleParams[5]);
			break;
		// Count 2: group size 3*2 = 6. qtgdo at index 3 sits between the o and t pairs, and the
		// second group starts at 6.
		case 2:
			tqdlcEdit.setText(singleParams[0]);
			qtkdoEdit.setText(singleParams[1]);
			qtpdoEdit.setText(singleParams[2]);
			qtgdoEdit.setText(singleParams[3]);
			qtkdtEdit.setText(singleParams[4]);
			qtpdtEdit.setText(singleParams[5]);
			tzdlcEdit.setText(singleParams[6]);
			ztkdoEdit.setText(singleParams[7]);
			ztpdoEdit.setText(singleParams[8]);
			ztgdoEdit.setText(singleParams[9]);
			ztkdtEdit.setText(singleParams[10]);
			ztpdtEdit.setText(singleParams[11]);
			break;
		// Count 3: 9 values per group, the second group from index 9.
		case 3:
			tqdlcEdit.setText(singleParams[0]);
			qtkdoEdit.setText(singleParams[1]);
			qtpdoEdit.setText(singleParams[2]);
			qtgdoEdit.setText(singleParams[3]);
			qtkdtEdit.setText(singleParams[4]);
			qtpdtEdit.setText(singleParams[5]);
			qtgdtEdit.setText(singleParams[6]);
			qtkdsEdit.setText(singleParams[7]);
			qtpdsEdit.setText(singleParams[8]);
			tzdlcEdit.setText(singleParams[9]);
			ztkdoEdit.setText(singleParams[10]);
			ztpdoEdit.setText(singleParams[11]);
			ztgdoEdit.setText(singleParams[12]);
			ztkdtEdit.setText(singleParams[13]);
			ztpdtEdit.setText(singleParams[14]);
			ztgdtEdit.setText(singleParams[15]);
			ztkdsEdit.setText(singleParams[16]);
			ztpdsEdit.setText(singleParams[17]);
			break;
		// Count 4: 12 values per group; the f pair closes each group at 10 and 11, and at 22 and
		// 23.
		case 4:
			tqdlcEdit.setText(singleParams[0]);
			qtkdoEdit.setText(singleParams[1]);
			qtpdoEdit.setText(singleParams[2]);
			qtgdoEdit.setText(singleParams[3]);
			qtkdtEdit.setText(singleParams[4]);
			qtpdtEdit.setText(singleParams[5]);
			qtgdtEdit.setText(singleParams[6]);
			qtkdsEdit.setText(singleParams[7]);
			qtpdsEdit.setText(singleParams[8]);
			qtgdsEdit.setText(singleParams[9]);
			qtkdfEdit.setText(singleParams[10]);
			qtpdfEdit.setText(singleParams[11]);
			tzdlcEdit.setText(singleParams[12]);
			ztkdoEdit.setText(singleParams[13]);
			ztpdoEdit.setText(singleParams[14]);
			ztgdoEdit.setText(singleParams[15]);
			ztkdtEdit.setText(singleParams[16]);
			ztpdtEdit.setText(singleParams[17]);
			ztgdtEdit.setText(singleParams[18]);
			ztkdsEdit.setText(singleParams[19]);
			ztpdsEdit.setText(singleParams[20]);
			ztgdsEdit.setText(singleParams[21]);
			ztkdfEdit.setText(singleParams[22]);
			ztpdfEdit.setText(singleParams[23]);
			break;
		// Count 5: v is the last suffix, so its k and p land at 13 and 14 with no g read for it;
		// the second group begins at 15.
		case 5:
			tqdlcEdit.setText(singleParams[0]);
			qtkdoEdit.setText(singleParams[1]);
			qtpdoEdit.setText(singleParams[2]);
			qtgdoEdit.setText(singleParams[3]);
			qtkdtEdit.setText(singleParams[4]);
			qtpdtEdit.setText(singleParams[5]);
			qtgdtEdit.setText(singleParams[6]);
			qtkdsEdit.setText(singleParams[7]);
			qtpdsEdit.setText(singleParams[8]);
			qtgdsEdit.setText(singleParams[9]);
			qtkdfEdit.setText(singleParams[10]);
			qtpdfEdit.setText(singleParams[11]);
			qtgdfEdit.setText(singleParams[12]);
			qtkdvEdit.setText(singleParams[13]);
			qtpdvEdit.setText(singleParams[14]);
			tzdlcEdit.setText(singleParams[15]);
			ztkdoEdit.setText(singleParams[16]);
			ztpdoEdit.setText(singleParams[17]);
			ztgdoEdit.setText(singleParams[18]);
			ztkdtEdit.setText(singleParams[19]);
			ztpdtEdit.setText(singleParams[20]);
			ztgdtEdit.setText(singleParams[21]);
			ztkdsEdit.setText(singleParams[22]);
			ztpdsEdit.setText(singleParams[23]);
			ztgdsEdit.setText(singleParams[24]);
			ztkdfEdit.setText(singleParams[25]);
			ztpdfEdit.setText(singleParams[26]);
			ztgdfEdit.setText(singleParams[27]);
			ztkdvEdit.setText(singleParams[28]);
			ztpdvEdit.setText(singleParams[29]);
			break;
		// Count 6: qtgdv at 15 is the g of v, x is the last pair at 16 and 17, and the second
		// group runs from 18 to 35.
		case 6:
			tqdlcEdit.setText(singleParams[0]);
			qtkdoEdit.setText(singleParams[1]);
			qtpdoEdit.setText(singleParams[2]);
			qtgdoEdit.setText(singleParams[3]);
			qtkdtEdit.setText(singleParams[4]);
			qtpdtEdit.setText(singleParams[5]);
			qtgdtEdit.setText(singleParams[6]);
			qtkdsEdit.setText(singleParams[7]);
			qtpdsEdit.setText(singleParams[8]);
			qtgdsEdit.setText(singleParams[9]);
			qtkdfEdit.setText(singleParams[10]);
			qtpdfEdit.setText(singleParams[11]);
			qtgdfEdit.setText(singleParams[12]);
			qtkdvEdit.setText(singleParams[13]);
			qtpdvEdit.setText(singleParams[14]);
			qtgdvEdit.setText(singleParams[15]);
			qtkdxEdit.setText(singleParams[16]);
			qtpdxEdit.setText(singleParams[17]);
			tzdlcEdit.setText(singleParams[18]);
			ztkdoEdit.setText(singleParams[19]);
			ztpdoEdit.setText(singleParams[20]);
			ztgdoEdit.setText(singleParams[21]);
			ztkdtEdit.setText(singleParams[22]);
			ztpdtEdit.setText(singleParams[23]);
			ztgdtEdit.setText(singleParams[24]);
			ztkdsEdit.setText(singleParams[25]);
			ztpdsEdit.setText(singleParams[26]);
			ztgdsEdit.setText(singleParams[27]);
			ztkdfEdit.setText(singleParams[28]);
			ztpdfEdit.setText(singleParams[29]);
			ztgdfEdit.setText(singleParams[30]);
			ztkdvEdit.setText(singleParams[31]);
			ztpdvEdit.setText(singleParams[32]);
			ztgdvEdit.setText(singleParams[33]);
			ztkdxEdit.setText(singleParams[34]);
			ztpdxEdit.setText(singleParams[35]);
			break;
		// Count 7 ends the first group with the e pair at 19 and 20, and the second group spans 21
		// to 41, 42 values in all.
		case 7:
			tqdlcEdit.setText(singleParams[0]);
			qtkdoEdit.setText(singleParams[1]);
			qtpdoEdit.setText(singleParams[2]);
			qtgdoEdit.setText(singleParams[3]);
			qtkdtEdit.setText(singleParams[4]);
			qtpdtEdit.setText(singleParams[5]);
			qtgdtEdit.setText(singleParams[6]);
			qtkdsEdit.setText(singleParams[7]);
			qtpdsEdit.setText(singleParams[8]);
			qtgdsEdit.setText(singleParams[9]);
			qtkdfEdit.setText(singleParams[10]);
			qtpdfEdit.setText(singleParams[11]);
			qtgdfEdit.setText(singleParams[12]);
			qtkdvEdit.setText(singleParams[13]);
			qtpdvEdit.setText(singleParams[14]);
			qtgdvEdit.setText(singleParams[15]);
			qtkdxEdit.setText(singleParams[16]);
			qtpdxEdit.setText(singleParams[17]);
			qtgdxEdit.setText(singleParams[18]);
			qtkdeEdit.setText(singleParams[19]);
			qtpdeEdit.setText(singleParams[20]);
			tzdlcEdit.setText(singleParams[21]);
			ztkdoEdit.setText(singleParams[22]);
			ztpdoEdit.setText(singleParams[23]);
			ztgdoEdit.setText(singleParams[24]);
			ztkdtEdit.setText(singleParams[25]);
			ztpdtEdit.setText(singleParams[26]);
			ztgdtEdit.setText(singleParams[27]);
			ztkdsEdit.setText(singleParams[28]);
			ztpdsEdit.setText(singleParams[29]);
			ztgdsEdit.setText(singleParams[30]);
			ztkdfEdit.setText(singleParams[31]);
			ztpdfEdit.setText(singleParams[32]);
			ztgdfEdit.setText(singleParams[33]);
			ztkdvEdit.setText(singleParams[34]);
			ztpdvEdit.setText(singleParams[35]);
			ztgdvEdit.setText(singleParams[36]);
			ztkdxEdit.setText(singleParams[37]);
			ztpdxEdit.setText(singleParams[38]);
			ztgdxEdit.setText(singleParams[39]);
			ztkdeEdit.setText(singleParams[40]);
			ztpdeEdit.setText(singleParams[41]);
			break;
		// Count 8: 24 values per group, with the h pair last at 22 and 23 and again at 46 and 47.
		case 8:
			tqdlcEdit.setText(singleParams[0]);
			qtkdoEdit.setText(singleParams[1]);
			qtpdoEdit.setText(singleParams[2]);
			qtgdoEdit.setText(singleParams[3]);
			qtkdtEdit.setText(singleParams[4]);
			qtpdtEdit.setText(singleParams[5]);
			qtgdtEdit.setText(singleParams[6]);
			qtkdsEdit.setText(singleParams[7]);
			qtpdsEdit.setText(singleParams[8]);
			qtgdsEdit.setText(singleParams[9]);
			qtkdfEdit.setText(singleParams[10]);
			qtpdfEdit.setText(singleParams[11]);
			qtgdfEdit.setText(singleParams[12]);
			qtkdvEdit.setText(singleParams[13]);
			qtpdvEdit.setText(singleParams[14]);
			qtgdvEdit.setText(singleParams[15]);
			qtkdxEdit.setText(singleParams[16]);
			qtpdxEdit.setText(singleParams[17]);
			qtgdxEdit.setText(singleParams[18]);
			qtkdeEdit.setText(singleParams[19]);
			qtpdeEdit.setText(singleParams[20]);
			qtgdeEdit.setText(singleParams[21]);
			qtkdhEdit.setText(singleParams[22]);
			qtpdhEdit.setText(singleParams[23]);
			tzdlcEdit.setText(singleParams[24]);
			ztkdoEdit.setText(singleParams[25]);
			ztpdoEdit.setText(singleParams[26]);
			ztgdoEdit.setText(singleParams[27]);
			ztkdtEdit.setText(singleParams[28]);
			ztpdtEdit.setText(singleParams[29]);
			ztgdtEdit.setText(singleParams[30]);
			ztkdsEdit.setText(singleParams[31]);
			ztpdsEdit.setText(singleParams[32]);
			ztgdsEdit.setText(singleParams[33]);
			ztkdfEdit.setText(singleParams[34]);
			ztpdfEdit.setText(singleParams[35]);
			ztgdfEdit.setText(singleParams[36]);
			ztkdvEdit.setText(singleParams[37]);
			ztpdvEdit.setText(singleParams[38]);
			ztgdvEdit.setText(singleParams[39]);
			ztkdxEdit.setText(singleParams[40]);
			ztpdxEdit.setText(singleParams[41]);
			ztgdxEdit.setText(singleParams[42]);
			ztkdeEdit.setText(singleParams[43]);
			ztpdeEdit.setText(singleParams[44]);
			ztgdeEdit.setText(singleParams[45]);
			ztkdhEdit.setText(singleParams[46]);
			ztpdhEdit.setText(singleParams[47]);
			break;
		// Count 9 reads 54 values; only the gdn fields and the z-suffix fields keep their layout
		// text.
		case 9:
			tqdlcEdit.setText(singleParams[0]);
			qtkdoEdit.setText(singleParams[1]);
			qtpdoEdit.setText(singleParams[2]);
			qtgdoEdit.setText(singleParams[3]);
			qtkdtEdit.setText(singleParams[4]);
			qtpdtEdit.setText(singleParams[5]);
			qtgdtEdit.setText(singleParams[6]);
			qtkdsEdit.setText(singleParams[7]);
			qtpdsEdit.setText(singleParams[8]);
			qtgdsEdit.setText(singleParams[9]);
			qtkdfEdit.setText(singleParams[10]);
			qtpdfEdit.setText(singleParams[11]);
			qtgdfEdit.setText(singleParams[12]);
			qtkdvEdit.setText(singleParams[13]);
			qtpdvEdit.setText(singleParams[14]);
			qtgdvEdit.setText(singleParams[15]);
			qtkdxEdit.setText(singleParams[16]);
			qtpdxEdit.setText(singleParams[17]);
			qtgdxEdit.setText(singleParams[18]);
			qtkdeEdit.setText(singleParams[19]);
			qtpdeEdit.setText(singleParams[20]);
			qtgdeEdit.setText(singleParams[21]);
			qtkdhEdit.setText(singleParams[22]);
			qtpdhEdit.setText(singleParams[23]);
			qtgdhEdit.setText(singleParams[24]);
			qtkdnEdit.setText(singleParams[25]);
			qtpdnEdit.setText(singleParams[26]);
			tzdlcEdit.setText(singleParams[27]);
			ztkdoEdit.setText(singleParams[28]);
			ztpdoEdit.setText(singleParams[29]);
			ztgdoEdit.setText(singleParams[30]);
			ztkdtEdit.setText(singleParams[31]);
			ztpdtEdit.setText(singleParams[32]);
			ztgdtEdit.setText(singleParams[33]);
			ztkdsEdit.setText(singleParams[34]);
			ztpdsEdit.setText(singleParams[35]);
			ztgdsEdit.setText(singleParams[36]);
			ztkdfEdit.setText(singleParams[37]);
			ztpdfEdit.setText(singleParams[38]);
			ztgdfEdit.setText(singleParams[39]);
			ztkdvEdit.setText(singleParams[40]);
			ztpdvEdit.setText(singleParams[41]);
			ztgdvEdit.setText(singleParams[42]);
			ztkdxEdit.setText(singleParams[43]);
			ztpdxEdit.setText(singleParams[44]);
			ztgdxEdit.setText(singleParams[45]);
			ztkdeEdit.setText(singleParams[46]);
			ztpdeEdit.setText(singleParams[47]);
			ztgdeEdit.setText(singleParams[48]);
			ztkdhEdit.setText(singleParams[49]);
			ztpdhEdit.setText(singleParams[50]);
			ztgdhEdit.setText(singleParams[51]);
			ztkdnEdit.setText(singleParams[52]);
			ztpdnEdit.setText(singleParams[53]);
			break;
		// Count 10 fills all 60 fields from indices 0 to 59. The z suffix has no g field, so index
		// 29 is qtpdz and index 30 starts the second group.
		case 10:
			tqdlcEdit.setText(singleParams[0]);
			qtkdoEdit.setText(singleParams[1]);
			qtpdoEdit.setText(singleParams[2]);
			qtgdoEdit.setText(singleParams[3]);
			qtkdtEdit.setText(singleParams[4]);
			qtpdtEdit.setText(singleParams[5]);
			qtgdtEdit.setText(singleParams[6]);
			qtkdsEdit.setText(singleParams[7]);
			qtpdsEdit.setText(singleParams[8]);
			qtgdsEdit.setText(singleParams[9]);
			qtkdfEdit.setText(singleParams[10]);
			qtpdfEdit.setText(singleParams[11]);
			qtgdfEdit.setText(singleParams[12]);
			qtkdvEdit.setText(singleParams[13]);
			qtpdvEdit.setText(singleParams[14]);
			qtgdvEdit.setText(singleParams[15]);
			qtkdxEdit.setText(singleParams[16]);
			qtpdxEdit.setText(singleParams[17]);
			qtgdxEdit.setText(singleParams[18]);
			qtkdeEdit.setText(singleParams[19]);
			qtpdeEdit.setText(singleParams[20]);
			qtgdeEdit.setText(singleParams[21]);
			qtkdhEdit.setText(singleParams[22]);
			qtpdhEdit.setText(singleParams[23]);
			qtgdhEdit.setText(singleParams[24]);
			qtkdnEdit.setText(singleParams[25]);
			qtpdnEdit.setText(singleParams[26]);
			qtgdnEdit.setText(singleParams[27]);
			qtkdzEdit.setText(singleParams[28]);
			qtpdzEdit.setText(singleParams[29]);
			tzdlcEdit.setText(singleParams[30]);
			ztkdoEdit.setText(singleParams[31]);
			ztpdoEdit.setText(singleParams[32]);
			ztgdoEdit.setText(singleParams[33]);
			ztkdtEdit.setText(singleParams[34]);
			ztpdtEdit.setText(singleParams[35]);
			ztgdtEdit.setText(singleParams[36]);
			ztkdsEdit.setText(singleParams[37]);
			ztpdsEdit.setText(singleParams[38]);
			ztgdsEdit.setText(singleParams[39]);
			ztkdfEdit.setText(singleParams[40]);
			ztpdfEdit.setText(singleParams[41]);
			ztgdfEdit.setText(singleParams[42]);
			ztkdvEdit.setText(singleParams[43]);
			ztpdvEdit.setText(singleParams[44]);
			ztgdvEdit.setText(singleParams[45]);
			ztkdxEdit.setText(singleParams[46]);
			ztpdxEdit.setText(singleParams[47]);
			ztgdxEdit.setText(singleParams[48]);
			ztkdeEdit.setText(singleParams[49]);
			ztpdeEdit.setText(singleParams[50]);
			ztgdeEdit.setText(singleParams[51]);
			ztkdhEdit.setText(singleParams[52]);
			ztpdhEdit.setText(singleParams[53]);
			ztgdhEdit.setText(singleParams[54]);
			ztkdnEdit.setText(singleParams[55]);
			ztpdnEdit.setText(singleParams[56]);
			ztgdnEdit.setText(singleParams[57]);
			ztkdzEdit.setText(singleParams[58]);
			ztpdzEdit.setText(singleParams[59]);
			break;
		}
		// Attached only after the fields are filled; the listener receives this activity, whose
		// fields, itemIndex and variantCode have package access.
		okButton.setOnClickListener(new SaveSurveyClickListener2(this));
	}

	/**
	 * Acts only on the back key; every key, back included, gets false back, which reports the
	 * event as not consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first press event, so holding the key down does
		// not start wfy again and again.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// Calling finish first keeps this form from staying beneath wfy; the lines after it
			// still run, because finish does not end the method.
			this.finish();
			Intent intent = new Intent();
			intent.setClass(this, wfy.class);
			this.startActivity(intent);
		}
		return false;
	}
}
