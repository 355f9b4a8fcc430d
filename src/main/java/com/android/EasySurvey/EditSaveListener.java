/*
 * Writes the edited form of tfzEdit back into the fixed text file under the project path,
 * replacing the line at itemIndex, then closes the form and opens tfz. The line is built the same
 * way as in AddSaveListener: thirty comma-separated fields, 3n values from each of the two groups
 * for layout n, then zero padding. tfzEdit must have its text fields, layoutType, itemIndex and
 * app set before the save button is pressed.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

// Referenced classes of package com.android.EasySurvey:
//            tfzEdit, tfz, EasySurveyActivity

final class EditSaveListener
    implements android.view.View.OnClickListener
{

    /**
     * This form supplies every value and the target index; they are read at click time.
     */
    final tfzEdit activity;

    EditSaveListener(tfzEdit tfzedit)
    {
        super();
        activity = tfzedit;
    }

    /**
     * Unlike the add path there is no branch on itemIndex: each layout from 1 to 5 calls
     * replaceLineAt with the stored index. The index must therefore refer to the line first chosen
     * for editing.
     */
    public final void onClick(View view)
    {
        // All thirty fields are read whatever the layout. Values a layout doesn't use are dropped,
        // so editing them on a low layout has no effect on the file.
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
        // Example for layout 2: 6 values from each group, 12 in all, then 18 zeros, which keeps
        // the line at 30 fields like every other layout.
        switch(activity.layoutType)
        {
        // An unknown layoutType replaces nothing, yet the form still closes and tfz opens, so the
        // edit is discarded with no message.
        default:
            break;

        case 1:
            // The field order must stay the same as in AddSaveListener, since both write the same
            // file and a line added there may be replaced here.
            EasySurveyActivity.replaceLineAt((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString(), activity.itemIndex);
            break;

        case 2:
            EasySurveyActivity.replaceLineAt((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString(), activity.itemIndex);
            break;

        case 3:
            // Layout 3 takes 9 values per group, followed by 12 zeros.
            EasySurveyActivity.replaceLineAt((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(qtgdt).append(",").append(qtkds).append(",").append(qtpds).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",").append(ztgdt).append(",").append(ztkds).append(",").append(ztpds).append(",0,0,0,0,0,0,0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString(), activity.itemIndex);
            break;

        case 4:
            EasySurveyActivity.replaceLineAt((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(qtgdt).append(",").append(qtkds).append(",").append(qtpds).append(",").append(qtgds).append(",").append(qtkdf).append(",").append(qtpdf).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",").append(ztgdt).append(",").append(ztkds).append(",").append(ztpds).append(",").append(ztgds).append(",").append(ztkdf).append(",").append(ztpdf).append(",0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString(), activity.itemIndex);
            break;

        case 5:
            // Layout 5 uses all 15 values per group, with no padding.
            EasySurveyActivity.replaceLineAt((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(qtgdt).append(",").append(qtkds).append(",").append(qtpds).append(",").append(qtgds).append(",").append(qtkdf).append(",").append(qtpdf).append(",").append(qtgdf).append(",").append(qtkdv).append(",").append(qtpdv).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",").append(ztgdt).append(",").append(ztkds).append(",").append(ztpds).append(",").append(ztgds).append(",").append(ztkdf).append(",").append(ztpdf).append(",").append(ztgdf).append(",").append(ztkdv).append(",").append(ztpdv).toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString(), activity.itemIndex);
            break;
        }
        // The form is finished only after replaceLineAt returns, and then tfz is started as a new
        // screen.
        tfzEdit tfzedit = activity;
        tfzedit.finish();
        Intent intent = new Intent();
        intent.setClass(activity, tfz.class);
        activity.startActivity(intent);
    }
}
