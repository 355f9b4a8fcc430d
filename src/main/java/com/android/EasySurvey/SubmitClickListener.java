package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/**
 * Writes the edited row back to the parameter file and then returns to the wfz screen.
 */
final class SubmitClickListener implements View.OnClickListener
{
	final wfzEdit surveyForm;
	
    SubmitClickListener(wfzEdit surveyForm)
    {
        this.surveyForm = surveyForm;
    }

    @Override
    public final void onClick(View view)
    {			
		// Every field is read whatever the layout, though each layout uses only some of them.
		String tqdlc = surveyForm.editTqdlc.getText().toString();
		String qtkdo = surveyForm.editQtkdo.getText().toString();
		String qtgdo = surveyForm.editQtgdo.getText().toString();
		String qtpdo = surveyForm.editQtpdo.getText().toString();
		String qtkdt = surveyForm.editQtkdt.getText().toString();
		String qtgdt = surveyForm.editQtgdt.getText().toString();
		String qtpdt = surveyForm.editQtpdt.getText().toString();
		String qtkds = surveyForm.editQtkds.getText().toString();
		String qtgds = surveyForm.editQtgds.getText().toString();
		String qtpds = surveyForm.editQtpds.getText().toString();
		String qtkdf = surveyForm.editQtkdf.getText().toString();
		String qtgdf = surveyForm.editQtgdf.getText().toString();
		String qtpdf = surveyForm.editQtpdf.getText().toString();
		String qtkdv = surveyForm.editQtkdv.getText().toString();
		String qtgdv = surveyForm.editQtgdv.getText().toString();
		String qtpdv = surveyForm.editQtpdv.getText().toString();
		String qtkdx = surveyForm.editQtkdx.getText().toString();
		String qtgdx = surveyForm.editQtgdx.getText().toString();
		String qtpdx = surveyForm.editQtpdx.getText().toString();
		String qtkde = surveyForm.editQtkde.getText().toString();
		String qtgde = surveyForm.editQtgde.getText().toString();
		String qtpde = surveyForm.editQtpde.getText().toString();
		String qtkdh = surveyForm.editQtkdh.getText().toString();
		String qtgdh = surveyForm.editQtgdh.getText().toString();
		String qtpdh = surveyForm.editQtpdh.getText().toString();
		String qtkdn = surveyForm.editQtkdn.getText().toString();
		String qtgdn = surveyForm.editQtgdn.getText().toString();
		String qtpdn = surveyForm.editQtpdn.getText().toString();
		String qtkdz = surveyForm.editQtkdz.getText().toString();
		String qtpdz = surveyForm.editQtpdz.getText().toString();
		
		// The t-prefixed block is the first side of the row and the z-prefixed block the second.
		// Both use the same field order.
		String tzdlc = surveyForm.editTzdlc.getText().toString();
		String ztkdo = surveyForm.editZtkdo.getText().toString();
		String ztgdo = surveyForm.editZtgdo.getText().toString();
		String ztpdo = surveyForm.editZtpdo.getText().toString();
		String ztkdt = surveyForm.editZtkdt.getText().toString();
		String ztgdt = surveyForm.editZtgdt.getText().toString();
		String ztpdt = surveyForm.editZtpdt.getText().toString();
		String ztkds = surveyForm.editZtkds.getText().toString();
		String ztgds = surveyForm.editZtgds.getText().toString();
		String ztpds = surveyForm.editZtpds.getText().toString();
		String ztkdf = surveyForm.editZtkdf.getText().toString();
		String ztgdf = surveyForm.editZtgdf.getText().toString();
		String ztpdf = surveyForm.editZtpdf.getText().toString();
		String ztkdv = surveyForm.editZtkdv.getText().toString();
		String ztgdv = surveyForm.editZtgdv.getText().toString();
		String ztpdv = surveyForm.editZtpdv.getText().toString();
		String ztkdx = surveyForm.editZtkdx.getText().toString();
		String ztgdx = surveyForm.editZtgdx.getText().toString();
		String ztpdx = surveyForm.editZtpdx.getText().toString();
		String ztkde = surveyForm.editZtkde.getText().toString();
		String ztgde = surveyForm.editZtgde.getText().toString();
		String ztpde = surveyForm.editZtpde.getText().toString();
		String ztkdh = surveyForm.editZtkdh.getText().toString();
		String ztgdh = surveyForm.editZtgdh.getText().toString();
		String ztpdh = surveyForm.editZtpdh.getText().toString();
		String ztkdn = surveyForm.editZtkdn.getText().toString();
		String ztgdn = surveyForm.editZtgdn.getText().toString();
		String ztpdn = surveyForm.editZtpdn.getText().toString();
		String ztkdz = surveyForm.editZtkdz.getText().toString();
		String ztpdz = surveyForm.editZtpdz.getText().toString();
		
		// Each layout writes its used fields and pads the rest of the row with zeros
        switch (surveyForm.layoutType)
        {
            // Layout n writes 3n values per side, ordered k, p, then g of the same step. The last
            // step has only k and p. Zeros fill the rest of the row up to the width of layout 10,
            // which is 60 values with no padding. Layout 8, for example, writes 24 + 24 values and
            // 12 zeros. Values go in as typed, so an empty input gives an empty field and a comma
            // inside a value adds a column. Changing a layout's field count without changing its
            // zero run shifts every later column.
            case 1:
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + tzdlc + ","  + ztkdo + "," + ztpdo 
                		+ ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
                		surveyForm.app.getStoragePath() + "/左幅挖方参数.txt", surveyForm.rowIndex);
                break;
            case 2:
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + tzdlc + ","  
                		+ ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
                		surveyForm.app.getStoragePath() + "/左幅挖方参数.txt", surveyForm.rowIndex);
                break;
            case 3:
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," + qtpds + ","
                        + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," 
                		+ ztpds + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
                		surveyForm.app.getStoragePath() + "/左幅挖方参数.txt", surveyForm.rowIndex);
                break;
            case 4:
				EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," 
						+ qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + ","
						+ ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
						surveyForm.app.getStoragePath() + "/左幅挖方参数.txt", surveyForm.rowIndex);
                break;
            case 5:
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," 
                		+ qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," 
                		+ ztgdo  + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + 
                		",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
                		surveyForm.app.getStoragePath() + "/左幅挖方参数.txt", surveyForm.rowIndex);
                break;
            case 6:
                EasySurveyActivity.replaceLineAt(tqdlc  + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
            			+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + "," + qtkdx + ","
                		+ qtpdx  + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo  + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds 
            			+ "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv  + "," + ztpdv + "," + ztgdv + "," + ztkdx + "," + ztpdx +  
                		",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", surveyForm.app.getStoragePath() + "/左幅挖方参数.txt", surveyForm.rowIndex);
                break;
            case 7:
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
                    	+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + ","
                    	+ qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde + "," + tzdlc + "," + ztkdo + "," + ztpdo + ","  
                		+ ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + ","
                		+ ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + "," + ztgdv + ","
                		+ ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde +",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
                		surveyForm.app.getStoragePath() + "/左幅挖方参数.txt", surveyForm.rowIndex);                
                break;
            case 8:
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
                    	+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + ","
                    	+ qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde + "," + qtgde + "," + qtkdh + "," + qtpdh + "," 
            			+ tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + ","
                		+ ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + ","  
                		+ ztgdv  + "," + ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde + "," + ztgde + "," + ztkdh + "," + ztpdh
                		+ ",0,0,0,0,0,0,0,0,0,0,0,0", surveyForm.app.getStoragePath() + "/左幅挖方参数.txt", surveyForm.rowIndex);                   
                break;
            case 9:
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
                    	+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + ","
                    	+ qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde  + "," + qtgde  + "," + qtkdh + "," + qtpdh + "," + qtgdh + ","
                    	+ qtkdn + "," + qtpdn + ","  
            			+ tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + ","
                		+ ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf  + "," + ztgdf + "," + ztkdv + "," + ztpdv + ","
                		+ ztgdv + "," + ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde + "," + ztgde  + "," + ztkdh + "," + ztpdh + "," + ztgdh + "," + ztkdn + "," + ztpdn + 
                		",0,0,0,0,0,0", surveyForm.app.getStoragePath() + "/左幅挖方参数.txt", surveyForm.rowIndex);                   
                break;
            case 10:
                // This is the widest layout: 30 values per side, so no padding is needed.
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
                    	+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + ","
                    	+ qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde  + "," + qtgde  + "," + qtkdh + "," + qtpdh + "," + qtgdh + ","
                    	+ qtkdn + "," + qtpdn + "," + qtgdn + ","
                    	+ qtkdz + "," + qtpdz + ","
            			+ tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + ","
                		+ ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf  + "," + ztgdf + "," + ztkdv + "," + ztpdv + ","
                		+ ztgdv + "," + ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde + "," + ztgde + "," + ztkdh + "," 
                		+ ztpdh + "," + ztgdh + "," + ztkdn + "," + ztpdn + "," + ztgdn + "," + ztkdz + "," + ztpdz, surveyForm.app.getStoragePath() + "/左幅挖方参数.txt", surveyForm.rowIndex);  
                break;
            // An unknown layout writes nothing, but the form still closes and wfz still opens.
            default:
                break;
        }
        // The form closes before wfz starts, so going back does not return to the edited row.
        surveyForm.finish();
        Intent intent = new Intent();
        intent.setClass(surveyForm, wfz.class);
        surveyForm.startActivity(intent);
    }
}
