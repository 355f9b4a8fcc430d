/*
 * Saves one edited row from wfzEdit into a comma-separated text file under the project path, then
 * returns to wfz. onClick first copies the text of all sixty inputs: thirty for the qt side, led
 * by tqdlc, and thirty for the zt side, led by tzdlc. layoutType then picks how many of them go
 * into the row. The row text, the file path and RowIndex are passed to
 * EasySurveyActivity.replaceLineAt. The form is then finished and wfz started, even when
 * layoutType matches no case and nothing is written.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

final class SubmitClickListener implements View.OnClickListener
{
	/**
	 * This is the editing form whose inputs, layoutType, RowIndex and app are read on each click;
	 * it is set once in the constructor.
	 */
	final wfzEdit surveyForm;
	
    SubmitClickListener(wfzEdit surveyForm)
    {
        this.surveyForm = surveyForm;
    }

    @Override
    public final void onClick(View view)
    {			
		// All sixty inputs are read on every click whatever the layout, and the ones a layout
		// leaves out are ignored. Text is taken as typed, so an empty input becomes an empty
		// column (two adjacent commas) and a comma inside an entry adds a column, shifting every
		// later value.
		String tqdlc = surveyForm.tqdlc.getText().toString();
		String qtkdo = surveyForm.qtkdo.getText().toString();
		String qtgdo = surveyForm.qtgdo.getText().toString();
		String qtpdo = surveyForm.qtpdo.getText().toString();
		String qtkdt = surveyForm.qtkdt.getText().toString();
		String qtgdt = surveyForm.qtgdt.getText().toString();
		String qtpdt = surveyForm.qtpdt.getText().toString();
		String qtkds = surveyForm.qtkds.getText().toString();
		String qtgds = surveyForm.qtgds.getText().toString();
		String qtpds = surveyForm.qtpds.getText().toString();
		String qtkdf = surveyForm.qtkdf.getText().toString();
		String qtgdf = surveyForm.qtgdf.getText().toString();
		String qtpdf = surveyForm.qtpdf.getText().toString();
		String qtkdv = surveyForm.qtkdv.getText().toString();
		String qtgdv = surveyForm.qtgdv.getText().toString();
		String qtpdv = surveyForm.qtpdv.getText().toString();
		String qtkdx = surveyForm.qtkdx.getText().toString();
		String qtgdx = surveyForm.qtgdx.getText().toString();
		String qtpdx = surveyForm.qtpdx.getText().toString();
		String qtkde = surveyForm.qtkde.getText().toString();
		String qtgde = surveyForm.qtgde.getText().toString();
		String qtpde = surveyForm.qtpde.getText().toString();
		String qtkdh = surveyForm.qtkdh.getText().toString();
		String qtgdh = surveyForm.qtgdh.getText().toString();
		String qtpdh = surveyForm.qtpdh.getText().toString();
		String qtkdn = surveyForm.qtkdn.getText().toString();
		String qtgdn = surveyForm.qtgdn.getText().toString();
		String qtpdn = surveyForm.qtpdn.getText().toString();
		String qtkdz = surveyForm.qtkdz.getText().toString();
		String qtpdz = surveyForm.qtpdz.getText().toString();
		
		// The zt group mirrors the qt group name for name with the prefix changed. In every case
		// it is written after the whole qt group, so the row holds the qt values first and the zt
		// values second.
		String tzdlc = surveyForm.tzdlc.getText().toString();
		String ztkdo = surveyForm.ztkdo.getText().toString();
		String ztgdo = surveyForm.ztgdo.getText().toString();
		String ztpdo = surveyForm.ztpdo.getText().toString();
		String ztkdt = surveyForm.ztkdt.getText().toString();
		String ztgdt = surveyForm.ztgdt.getText().toString();
		String ztpdt = surveyForm.ztpdt.getText().toString();
		String ztkds = surveyForm.ztkds.getText().toString();
		String ztgds = surveyForm.ztgds.getText().toString();
		String ztpds = surveyForm.ztpds.getText().toString();
		String ztkdf = surveyForm.ztkdf.getText().toString();
		String ztgdf = surveyForm.ztgdf.getText().toString();
		String ztpdf = surveyForm.ztpdf.getText().toString();
		String ztkdv = surveyForm.ztkdv.getText().toString();
		String ztgdv = surveyForm.ztgdv.getText().toString();
		String ztpdv = surveyForm.ztpdv.getText().toString();
		String ztkdx = surveyForm.ztkdx.getText().toString();
		String ztgdx = surveyForm.ztgdx.getText().toString();
		String ztpdx = surveyForm.ztpdx.getText().toString();
		String ztkde = surveyForm.ztkde.getText().toString();
		String ztgde = surveyForm.ztgde.getText().toString();
		String ztpde = surveyForm.ztpde.getText().toString();
		String ztkdh = surveyForm.ztkdh.getText().toString();
		String ztgdh = surveyForm.ztgdh.getText().toString();
		String ztpdh = surveyForm.ztpdh.getText().toString();
		String ztkdn = surveyForm.ztkdn.getText().toString();
		String ztgdn = surveyForm.ztgdn.getText().toString();
		String ztpdn = surveyForm.ztpdn.getText().toString();
		String ztkdz = surveyForm.ztkdz.getText().toString();
		String ztpdz = surveyForm.ztpdz.getText().toString();
		
		// Each layout writes its used fields and pads the rest of the row with zeros
        switch (surveyForm.layoutType)
        {
            // Layouts grow by three columns per side, so layout n writes 3n values per side. Each
            // case keeps the previous case's fields, then adds the gd value of the last letter
            // group and the kd and pd values of the next group. Layout 1 writes dlc, kdo and pdo;
            // layout 2 adds gdo, kdt and pdt. Within a group the written order is kd, pd, gd, not
            // the kd, gd, pd order in which the inputs are read.
            case 1:
                // Every case writes to the same file under getProjectPath() at
                // surveyForm.RowIndex; only the row text differs.
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + tzdlc + ","  + ztkdo + "," + ztpdo 
                		+ ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
                		surveyForm.app.getProjectPath() + "/左幅挖方参数.txt", surveyForm.RowIndex);
                break;
            case 2:
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + tzdlc + ","  
                		+ ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
                		surveyForm.app.getProjectPath() + "/左幅挖方参数.txt", surveyForm.RowIndex);
                break;
            case 3:
                // Layout 3 writes 9 values per side: dlc, the full o and t groups, then kds and
                // pds.
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," + qtpds + ","
                        + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," 
                		+ ztpds + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
                		surveyForm.app.getProjectPath() + "/左幅挖方参数.txt", surveyForm.RowIndex);
                break;
            case 4:
				EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," 
						+ qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + ","
						+ ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
						surveyForm.app.getProjectPath() + "/左幅挖方参数.txt", surveyForm.RowIndex);
                break;
            case 5:
                // Layout 5 writes 15 values per side: dlc, the four full groups o, t, s and f,
                // then kdv and pdv.
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," 
                		+ qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," 
                		+ ztgdo  + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + 
                		",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
                		surveyForm.app.getProjectPath() + "/左幅挖方参数.txt", surveyForm.RowIndex);
                break;
            case 6:
                EasySurveyActivity.replaceLineAt(tqdlc  + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
            			+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + "," + qtkdx + ","
                		+ qtpdx  + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo  + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds 
            			+ "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv  + "," + ztpdv + "," + ztgdv + "," + ztkdx + "," + ztpdx +  
                		",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", surveyForm.app.getProjectPath() + "/左幅挖方参数.txt", surveyForm.RowIndex);
                break;
            case 7:
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
                    	+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + ","
                    	+ qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde + "," + tzdlc + "," + ztkdo + "," + ztpdo + ","  
                		+ ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + ","
                		+ ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + "," + ztgdv + ","
                		+ ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde +",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", 
                		surveyForm.app.getProjectPath() + "/左幅挖方参数.txt", surveyForm.RowIndex);                
                break;
            case 8:
                // Layout 8 writes 24 values per side: dlc, seven full groups from o to e, then kdh
                // and pdh. That makes 48 in all, plus 12 zeros for a 60-column row.
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
                    	+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + ","
                    	+ qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde + "," + qtgde + "," + qtkdh + "," + qtpdh + "," 
            			+ tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + ","
                		+ ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + ","  
                		+ ztgdv  + "," + ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde + "," + ztgde + "," + ztkdh + "," + ztpdh
                		+ ",0,0,0,0,0,0,0,0,0,0,0,0", surveyForm.app.getProjectPath() + "/左幅挖方参数.txt", surveyForm.RowIndex);                   
                break;
            case 9:
                // Layout 9 writes 27 values per side, 54 in all, plus 6 zeros, again 60 columns.
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
                    	+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + ","
                    	+ qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde  + "," + qtgde  + "," + qtkdh + "," + qtpdh + "," + qtgdh + ","
                    	+ qtkdn + "," + qtpdn + ","  
            			+ tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + ","
                		+ ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf  + "," + ztgdf + "," + ztkdv + "," + ztpdv + ","
                		+ ztgdv + "," + ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde + "," + ztgde  + "," + ztkdh + "," + ztpdh + "," + ztgdh + "," + ztkdn + "," + ztpdn + 
                		",0,0,0,0,0,0", surveyForm.app.getProjectPath() + "/左幅挖方参数.txt", surveyForm.RowIndex);                   
                break;
            case 10:
                // This is the widest layout, with all 30 inputs per side and no padding, 60
                // columns. The z group has no gd input, so each side ends on pdz.
                EasySurveyActivity.replaceLineAt(tqdlc + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + ","
                    	+ qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + ","
                    	+ qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde  + "," + qtgde  + "," + qtkdh + "," + qtpdh + "," + qtgdh + ","
                    	+ qtkdn + "," + qtpdn + "," + qtgdn + ","
                    	+ qtkdz + "," + qtpdz + ","
            			+ tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + ","
                		+ ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf  + "," + ztgdf + "," + ztkdv + "," + ztpdv + ","
                		+ ztgdv + "," + ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde + "," + ztgde + "," + ztkdh + "," 
                		+ ztpdh + "," + ztgdh + "," + ztkdn + "," + ztpdn + "," + ztgdn + "," + ztkdz + "," + ztpdz, surveyForm.app.getProjectPath() + "/左幅挖方参数.txt", surveyForm.RowIndex);  
                break;
            // Any other layoutType, including 0 or a value above 10, writes nothing, yet the form
            // still closes and wfz opens.
            default:
                break;
        }
        // finish() does not end onClick, so the remaining lines still run and launch wfz from this
        // form's context while it closes.
        surveyForm.finish();
        // This is a plain Intent with no extras, so wfz is told nothing about which row was saved.
        Intent intent = new Intent();
        intent.setClass(surveyForm, wfz.class);
        surveyForm.startActivity(intent);
    }
}
