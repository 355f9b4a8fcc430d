/*
 * Saves the add-entry form of tfzAdd as one comma-separated line in a fixed text file under the
 * project path, then closes the form and opens tfz. onClick reads thirty text fields and builds a
 * line whose used fields depend on layoutType. It then inserts the line at itemIndex or appends
 * it, depending on the sign of the index. The listener reads tfzAdd's text fields, layoutType,
 * itemIndex and app, so these must be set before the button can be pressed. Every line written has
 * thirty fields, padded with zeros for layouts that fill fewer.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

// Referenced classes of package com.android.EasySurvey:
//            tfzAdd, tfz, EasySurveyActivity

final class AddSaveListener
    implements android.view.View.OnClickListener
{

    /**
     * The form this listener saves from; its fields are read on each click, not copied when the
     * listener is built.
     */
    final tfzAdd activity;

    AddSaveListener(tfzAdd tfzadd)
    {
        super();
        activity = tfzadd;
    }

    /**
     * Builds the record, writes it, then switches screens; the write call returns before the
     * switch to tfz is requested.
     */
    public final void onClick(View view)
    {
        // All fifteen values of the first group are read up front whatever the layout, and layouts
        // below 5 leave some of them out of the line. Text is taken as typed, with no trimming or
        // number check, so an entry containing a comma would add an extra field to the line.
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
        // The second group mirrors the first: tzdlc plus the same fourteen suffixes, and each
        // layout takes the same positions from both groups.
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
        // A negative itemIndex means a new entry, so the line goes on the end of the file.
        if(activity.itemIndex >= 0)
        {
            // Layout n puts 3n values from each group in the line, each layout adding three to the
            // one before. Layout 1 uses dlc, kdo and pdo; 2 adds gdo, kdt and pdt; 3 adds gdt, kds
            // and pds; 4 adds gds, kdf and pdf; 5 adds gdf, kdv and pdv. The 6n values are
            // followed by 30 − 6n zeros.
            switch(activity.layoutType)
            {
            // A layoutType other than 1 to 5 writes nothing, but the code below still closes the
            // form and opens tfz, so the input is discarded with no message.
            default:
                break;

            // Example: layout 1 gives 3 + 3 = 6 values and 24 zeros, so the entries a,b,c and
            // d,e,f become "a,b,c,d,e,f,0,…,0" with 30 fields.
            case 1:
                // The path is the project path with a fixed file name appended. Every layout uses
                // the same file, in both the insert and the append branch.
                EasySurveyActivity.insertLineAt((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString(), activity.itemIndex);
                break;

            case 2:
                EasySurveyActivity.insertLineAt((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString(), activity.itemIndex);
                break;

            case 3:
                // Layout 3 takes 9 values per group, 18 in all, then 12 zeros to reach 30 fields.
                EasySurveyActivity.insertLineAt((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(qtgdt).append(",").append(qtkds).append(",").append(qtpds).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",").append(ztgdt).append(",").append(ztkds).append(",").append(ztpds).append(",0,0,0,0,0,0,0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString(), activity.itemIndex);
                break;

            case 4:
                // Layout 4 reaches 12 values per group, so only 6 zeros pad the line.
                EasySurveyActivity.insertLineAt((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(qtgdt).append(",").append(qtkds).append(",").append(qtpds).append(",").append(qtgds).append(",").append(qtkdf).append(",").append(qtpdf).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",").append(ztgdt).append(",").append(ztkds).append(",").append(ztpds).append(",").append(ztgds).append(",").append(ztkdf).append(",").append(ztpdf).append(",0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString(), activity.itemIndex);
                break;

            case 5:
                // Layout 5 uses all 15 values of each group and needs no zero padding.
                EasySurveyActivity.insertLineAt((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(qtgdt).append(",").append(qtkds).append(",").append(qtpds).append(",").append(qtgds).append(",").append(qtkdf).append(",").append(qtpdf).append(",").append(qtgdf).append(",").append(qtkdv).append(",").append(qtpdv).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",").append(ztgdt).append(",").append(ztkds).append(",").append(ztpds).append(",").append(ztgds).append(",").append(ztkdf).append(",").append(ztpdf).append(",").append(ztgdf).append(",").append(ztkdv).append(",").append(ztpdv).toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString(), activity.itemIndex);
                break;
            }
        } else
        {
            // These are the same five line formats as in the insert branch above; only the call
            // differs, and no index is passed. A change to a format must be made in both branches
            // and in EditSaveListener, or lines of one layout will differ depending on how they
            // were saved.
            switch(activity.layoutType)
            {
            default:
                break;

            case 1:
                EasySurveyActivity.appendLine((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString());
                break;

            case 2:
                EasySurveyActivity.appendLine((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString());
                break;

            case 3:
                EasySurveyActivity.appendLine((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(qtgdt).append(",").append(qtkds).append(",").append(qtpds).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",").append(ztgdt).append(",").append(ztkds).append(",").append(ztpds).append(",0,0,0,0,0,0,0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString());
                break;

            case 4:
                EasySurveyActivity.appendLine((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(qtgdt).append(",").append(qtkds).append(",").append(qtpds).append(",").append(qtgds).append(",").append(qtkdf).append(",").append(qtpdf).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",").append(ztgdt).append(",").append(ztkds).append(",").append(ztpds).append(",").append(ztgds).append(",").append(ztkdf).append(",").append(ztpdf).append(",0,0,0,0,0,0").toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString());
                break;

            case 5:
                EasySurveyActivity.appendLine((new StringBuilder(String.valueOf(tqdlc))).append(",").append(qtkdo).append(",").append(qtpdo).append(",").append(qtgdo).append(",").append(qtkdt).append(",").append(qtpdt).append(",").append(qtgdt).append(",").append(qtkds).append(",").append(qtpds).append(",").append(qtgds).append(",").append(qtkdf).append(",").append(qtpdf).append(",").append(qtgdf).append(",").append(qtkdv).append(",").append(qtpdv).append(",").append(tzdlc).append(",").append(ztkdo).append(",").append(ztpdo).append(",").append(ztgdo).append(",").append(ztkdt).append(",").append(ztpdt).append(",").append(ztgdt).append(",").append(ztkds).append(",").append(ztpds).append(",").append(ztgds).append(",").append(ztkdf).append(",").append(ztpdf).append(",").append(ztgdf).append(",").append(ztkdv).append(",").append(ztpdv).toString(), (new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/左幅填方参数.txt").toString());
                break;
            }
        }
        // finish() is called before tfz is started, so the form does not stay behind it on the
        // back stack. All its fields were read above, before this point.
        tfzAdd tfzadd = activity;
        tfzadd.finish();
        Intent intent = new Intent();
        intent.setClass(activity, tfz.class);
        activity.startActivity(intent);
    }
}
