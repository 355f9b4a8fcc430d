/*
 * Opens one line of 左幅填方参数.txt for editing: the row chosen in tfz is split on commas and copied
 * into the EditText fields of R.layout.tfz. onCreate binds the 30 fields, takes the level (1 to 5)
 * from line index 2 of 其他参数.txt and the row from the "index" extra. It then fills 3n fields in the
 * q group and 3n in the z group for level n. EditSaveListener receives this activity. The back key
 * finishes the form and starts tfz again.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

public class tfzEdit extends Activity 
{
	private Button okButton;
	EasySurveyActivity app;
	
	/**
	 * q group of 15 fields, filled from the start of the row.
	 */
	EditText tqdlcText;
	EditText qtkdoText,qtgdoText,qtpdoText;
	EditText qtkdtText,qtgdtText,qtpdtText;
	EditText qtkdsText,qtgdsText,qtpdsText;
	EditText qtkdfText,qtgdfText,qtpdfText;
	EditText qtkdvText,qtpdvText;
	
	/**
	 * z group of 15 fields, filled from index 3 × layoutType onward.
	 */
	EditText tzdlcText;
	EditText ztkdoText,ztgdoText,ztpdoText;
	EditText ztkdtText,ztgdtText,ztpdtText;
	EditText ztkdsText,ztgdsText,ztpdsText;
	EditText ztkdfText,ztgdfText,ztpdfText;
	EditText ztkdvText,ztpdvText;
	
	/**
	 * Level 1 to 5; decides which fields are filled and how long a row they expect.
	 */
	int layoutType;
	/**
	 * Zero-based line of 左幅填方参数.txt, equal to the list position tfz passed.
	 */
	int itemIndex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The application must be an EasySurveyActivity or the cast throws.
		app=(EasySurveyActivity)getApplication();
		setContentView(R.layout.tfz);//与之相同Java文件的布局
		
		// tfz's edit item puts "index" in the extras; without extras getExtras() is null and this
		// line throws.
		itemIndex = getIntent().getExtras().getInt("index");
		
  		// Ids shared with tfzAdd and tfyEdit; a field absent from the layout is null and fails
  		// only if the level writes to it.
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
  		//取被编辑的参数数据
  		String[] leftParams=EasySurveyActivity.readTextFile("GB2312", app.getProjectPath()+"/左幅填方参数.txt").split("\n")[itemIndex].split(",");
  		// split(",") drops trailing empty strings, so a level-1 row "a,b,c,,," gives three
  		// elements; copyOf pads with null to 30 slots so indices 3–5 resolve instead of throwing.
  		if (leftParams.length < 30) leftParams = Arrays.copyOf(leftParams, 30);
  		
  		
  		// Only 1 to 5 have a case; any other level fills nothing.
  		switch (layoutType) 
  		{
  		// For level n each group has 3n values: dlc, a k,p,g triple per segment except the last,
  		// which has k,p only; level 1 is thus dlc,k,p and the z group starts at 3.
  		case 1://一级
				tqdlcText.setText(leftParams[0]);
				qtkdoText.setText(leftParams[1]);
				qtpdoText.setText(leftParams[2]);
				tzdlcText.setText(leftParams[3]);
				ztkdoText.setText(leftParams[4]);
				ztpdoText.setText(leftParams[5]);
  			break;
		// The z group begins at 6, which is 3 × 2.
		case 2://二级
			tqdlcText.setText(leftParams[0]);
			qtkdoText.setText(leftParams[1]);
			qtpdoText.setText(leftParams[2]);
			qtgdoText.setText(leftParams[3]);
			
			qtkdtText.setText(leftParams[4]);
			qtpdtText.setText(leftParams[5]);
			
			tzdlcText.setText(leftParams[6]);
			ztkdoText.setText(leftParams[7]);
			ztpdoText.setText(leftParams[8]);
			ztgdoText.setText(leftParams[9]);
			
			ztkdtText.setText(leftParams[10]);
			ztpdtText.setText(leftParams[11]);
			break;
		// The row stores k before p before g, while the fields are declared k, g, p; keep the row
		// order when adding fields.
		case 3://三级
			tqdlcText.setText(leftParams[0]);
			qtkdoText.setText(leftParams[1]);
			qtpdoText.setText(leftParams[2]);
			qtgdoText.setText(leftParams[3]);

			qtkdtText.setText(leftParams[4]);
			qtpdtText.setText(leftParams[5]);
			qtgdtText.setText(leftParams[6]);
			
			qtkdsText.setText(leftParams[7]);
			qtpdsText.setText(leftParams[8]);
			
			tzdlcText.setText(leftParams[9]);
			ztkdoText.setText(leftParams[10]);
			ztpdoText.setText(leftParams[11]);
			ztgdoText.setText(leftParams[12]);

			ztkdtText.setText(leftParams[13]);
			ztpdtText.setText(leftParams[14]);
			ztgdtText.setText(leftParams[15]);
			
			ztkdsText.setText(leftParams[16]);
			ztpdsText.setText(leftParams[17]);
			break;
		// Level 4: q at 0–11, z at 12–23; ztgdt, for instance, is 12 + 6 = index 18.
		case 4://四级
			tqdlcText.setText(leftParams[0]);
			qtkdoText.setText(leftParams[1]);
			qtpdoText.setText(leftParams[2]);
			qtgdoText.setText(leftParams[3]);

			qtkdtText.setText(leftParams[4]);
			qtpdtText.setText(leftParams[5]);
			qtgdtText.setText(leftParams[6]);
			
			qtkdsText.setText(leftParams[7]);
			qtpdsText.setText(leftParams[8]);
			qtgdsText.setText(leftParams[9]);
			
			qtkdfText.setText(leftParams[10]);
			qtpdfText.setText(leftParams[11]);
			
			tzdlcText.setText(leftParams[12]);
			ztkdoText.setText(leftParams[13]);
			ztpdoText.setText(leftParams[14]);
			ztgdoText.setText(leftParams[15]);

			ztkdtText.setText(leftParams[16]);
			ztpdtText.setText(leftParams[17]);
			ztgdtText.setText(leftParams[18]);
			
			ztkdsText.setText(leftParams[19]);
			ztpdsText.setText(leftParams[20]);
			ztgdsText.setText(leftParams[21]);
			
			ztkdfText.setText(leftParams[22]);
			ztpdfText.setText(leftParams[23]);
			break;

		// Type 5 needs 30 values. A row whose last values are blank comes back shorter and is
		// padded with empty values after the split above.
		case 5://五级
			// The highest index read anywhere is 29 here, matching the padding length above.
			tqdlcText.setText(leftParams[0]);
			qtkdoText.setText(leftParams[1]);
			qtpdoText.setText(leftParams[2]);
			qtgdoText.setText(leftParams[3]);

			qtkdtText.setText(leftParams[4]);
			qtpdtText.setText(leftParams[5]);
			qtgdtText.setText(leftParams[6]);
			
			qtkdsText.setText(leftParams[7]);
			qtpdsText.setText(leftParams[8]);
			qtgdsText.setText(leftParams[9]);
			
			qtkdfText.setText(leftParams[10]);
			qtpdfText.setText(leftParams[11]);
			qtgdfText.setText(leftParams[12]);

			qtkdvText.setText(leftParams[13]);
			qtpdvText.setText(leftParams[14]);
			
			tzdlcText.setText(leftParams[15]);
			ztkdoText.setText(leftParams[16]);
			ztpdoText.setText(leftParams[17]);
			ztgdoText.setText(leftParams[18]);

			ztkdtText.setText(leftParams[19]);
			ztpdtText.setText(leftParams[20]);
			ztgdtText.setText(leftParams[21]);
			
			ztkdsText.setText(leftParams[22]);
			ztpdsText.setText(leftParams[23]);
			ztgdsText.setText(leftParams[24]);
			
			ztkdfText.setText(leftParams[25]);
			ztpdfText.setText(leftParams[26]);
			ztgdfText.setText(leftParams[27]);

			ztkdvText.setText(leftParams[28]);
			ztpdvText.setText(leftParams[29]);
			break;
		}
  		
		// The package-private fields, itemIndex and layoutType are reachable through the activity
		// passed in.
		okButton.setOnClickListener(new EditSaveListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Repeat count 0 ignores auto-repeat events of a held key.
		if (keyCode==KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0)
		{
			// Finish, then start a new tfz, which reads the file again when it is created.
			this.finish();
			Intent i=new Intent();
			i.setClass(this, tfz.class);
			startActivity(i);
		}
		// Returns false for every key, so none is marked as consumed.
		return false;
	}
}
