/*
 * Saves the record edited on the wfyEdit screen back into the project's 右幅挖方参数.txt and then
 * returns to wfy. On a click it reads every text field of the editor. It joins the fields that the
 * editor's variantCode selects into one comma-separated line, and has the editor's app replace the
 * line at itemIndex with it. The record has two halves with the same layout: the qt fields come
 * first and the zt fields second. After the write, the editor is finished and a new wfy is
 * started; this also happens, without any write, when variantCode is outside 1 to 10.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/**
 * Click handler bound to one wfyEdit. Apart from that reference it holds no state, so every value
 * it writes comes from the editor at the moment of the click.
 */
final class SaveSurveyClickListener2 implements View.OnClickListener {
    /**
     * The editor whose text fields, variantCode, itemIndex and app are read on each click; it is
     * set once in the constructor.
     */
    final wfyEdit editor;

    SaveSurveyClickListener2(wfyEdit wfyEdit) {
        this.editor = wfyEdit;
    }

    @Override
    public final void onClick(View view) {
        // Every field is read on each click, even those that the chosen variant leaves out. The
        // text is written exactly as typed, so an empty field becomes an empty value between two
        // commas, such as "12,,3".
        String tqdlc = this.editor.tqdlcEdit.getText().toString();
        String qtkdo = this.editor.qtkdoEdit.getText().toString();
        String qtgdo = this.editor.qtgdoEdit.getText().toString();
        String qtpdo = this.editor.qtpdoEdit.getText().toString();
        String qtkdt = this.editor.qtkdtEdit.getText().toString();
        String qtgdt = this.editor.qtgdtEdit.getText().toString();
        String qtpdt = this.editor.qtpdtEdit.getText().toString();
        String qtkds = this.editor.qtkdsEdit.getText().toString();
        String qtgds = this.editor.qtgdsEdit.getText().toString();
        String qtpds = this.editor.qtpdsEdit.getText().toString();
        String qtkdf = this.editor.qtkdfEdit.getText().toString();
        String qtgdf = this.editor.qtgdfEdit.getText().toString();
        String qtpdf = this.editor.qtpdfEdit.getText().toString();
        String qtkdv = this.editor.qtkdvEdit.getText().toString();
        String qtgdv = this.editor.qtgdvEdit.getText().toString();
        String qtpdv = this.editor.qtpdvEdit.getText().toString();
        String qtkdx = this.editor.qtkdxEdit.getText().toString();
        String qtgdx = this.editor.qtgdxEdit.getText().toString();
        String qtpdx = this.editor.qtpdxEdit.getText().toString();
        String qtkde = this.editor.qtkdeEdit.getText().toString();
        String qtgde = this.editor.qtgdeEdit.getText().toString();
        String qtpde = this.editor.qtpdeEdit.getText().toString();
        String qtkdh = this.editor.qtkdhEdit.getText().toString();
        String qtgdh = this.editor.qtgdhEdit.getText().toString();
        String qtpdh = this.editor.qtpdhEdit.getText().toString();
        String qtkdn = this.editor.qtkdnEdit.getText().toString();
        String qtgdn = this.editor.qtgdnEdit.getText().toString();
        String qtpdn = this.editor.qtpdnEdit.getText().toString();
        String qtkdz = this.editor.qtkdzEdit.getText().toString();
        String qtpdz = this.editor.qtpdzEdit.getText().toString();
        // The second half of the record starts here. tzdlc opens the zt half just as tqdlc opens
        // the qt half, and each zt value takes the same place in its half as its qt counterpart.
        String tzdlc = this.editor.tzdlcEdit.getText().toString();
        String ztkdo = this.editor.ztkdoEdit.getText().toString();
        String ztgdo = this.editor.ztgdoEdit.getText().toString();
        String ztpdo = this.editor.ztpdoEdit.getText().toString();
        String ztkdt = this.editor.ztkdtEdit.getText().toString();
        String ztgdt = this.editor.ztgdtEdit.getText().toString();
        String ztpdt = this.editor.ztpdtEdit.getText().toString();
        String ztkds = this.editor.ztkdsEdit.getText().toString();
        String ztgds = this.editor.ztgdsEdit.getText().toString();
        String ztpds = this.editor.ztpdsEdit.getText().toString();
        String ztkdf = this.editor.ztkdfEdit.getText().toString();
        String ztgdf = this.editor.ztgdfEdit.getText().toString();
        String ztpdf = this.editor.ztpdfEdit.getText().toString();
        String ztkdv = this.editor.ztkdvEdit.getText().toString();
        String ztgdv = this.editor.ztgdvEdit.getText().toString();
        String ztpdv = this.editor.ztpdvEdit.getText().toString();
        String ztkdx = this.editor.ztkdxEdit.getText().toString();
        String ztgdx = this.editor.ztgdxEdit.getText().toString();
        String ztpdx = this.editor.ztpdxEdit.getText().toString();
        String ztkde = this.editor.ztkdeEdit.getText().toString();
        String ztgde = this.editor.ztgdeEdit.getText().toString();
        String ztpde = this.editor.ztpdeEdit.getText().toString();
        String ztkdh = this.editor.ztkdhEdit.getText().toString();
        String ztgdh = this.editor.ztgdhEdit.getText().toString();
        String ztpdh = this.editor.ztpdhEdit.getText().toString();
        String ztkdn = this.editor.ztkdnEdit.getText().toString();
        String ztgdn = this.editor.ztgdnEdit.getText().toString();
        String ztpdn = this.editor.ztpdnEdit.getText().toString();
        String ztkdz = this.editor.ztkdzEdit.getText().toString();
        String ztpdz = this.editor.ztpdzEdit.getText().toString();
        // Each record holds 60 values; unused slots are padded with zeros
        switch (this.editor.variantCode) {
            // variantCode n writes 3n values per half. These are the dlc value, then the k and p
            // values of the first group, then, for each of the next n-1 groups, the g value of the
            // group before it followed by that group's k and p. The last group's g value is never
            // written. So case 1 writes tqdlc, qtkdo and qtpdo plus the same three zt values, 6 in
            // all, followed by 54 zeros.
            case 1:
                // itemIndex is widened to long for replaceLineAt. The target path is the project
                // path plus a fixed file name, and every case uses the same path.
                this.editor.app.replaceLineAt(String.valueOf(tqdlc) + "," + qtkdo + "," + qtpdo + "," + tzdlc + "," + ztkdo + "," + ztpdo + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", String.valueOf(this.editor.app.getProjectPath()) + "/右幅挖方参数.txt", (long) this.editor.itemIndex);
                break;
            // Example: n = 2 gives 3 × 2 = 6 values per half (tqdlc, qtkdo, qtpdo, qtgdo, qtkdt,
            // qtpdt) plus the matching zt six, 12 in all, padded by 48 zeros to reach 60.
            case 2:
                this.editor.app.replaceLineAt(String.valueOf(tqdlc) + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", String.valueOf(this.editor.app.getProjectPath()) + "/右幅挖方参数.txt", (long) this.editor.itemIndex);
                break;
            // Three groups (o, t, s) give 9 values per half, 18 in all, and 42 zeros. qtgds is
            // read but not written here because s is the last group.
            case 3:
                this.editor.app.replaceLineAt(String.valueOf(tqdlc) + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," + qtpds + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", String.valueOf(this.editor.app.getProjectPath()) + "/右幅挖方参数.txt", (long) this.editor.itemIndex);
                break;
            // Four groups add f: 12 per half, 24 values, 36 zeros.
            case 4:
                this.editor.app.replaceLineAt(String.valueOf(tqdlc) + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", String.valueOf(this.editor.app.getProjectPath()) + "/右幅挖方参数.txt", (long) this.editor.itemIndex);
                break;
            // Five groups add v, with gdf placed between pdf and kdv: 15 per half, 30 values, 30
            // zeros.
            case 5:
                this.editor.app.replaceLineAt(String.valueOf(tqdlc) + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", String.valueOf(this.editor.app.getProjectPath()) + "/右幅挖方参数.txt", (long) this.editor.itemIndex);
                break;
            // Six groups add x: 18 per half, 36 values, 24 zeros.
            case 6:
                this.editor.app.replaceLineAt(String.valueOf(tqdlc) + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + "," + qtkdx + "," + qtpdx + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + "," + ztgdv + "," + ztkdx + "," + ztpdx + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", String.valueOf(this.editor.app.getProjectPath()) + "/右幅挖方参数.txt", (long) this.editor.itemIndex);
                break;
            // Seven groups add e: 21 per half, 42 values, 18 zeros.
            case 7:
                this.editor.app.replaceLineAt(String.valueOf(tqdlc) + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + "," + qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + "," + ztgdv + "," + ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", String.valueOf(this.editor.app.getProjectPath()) + "/右幅挖方参数.txt", (long) this.editor.itemIndex);
                break;
            // Eight groups add h: 24 per half, 48 values, 12 zeros.
            case 8:
                this.editor.app.replaceLineAt(String.valueOf(tqdlc) + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + "," + qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde + "," + qtgde + "," + qtkdh + "," + qtpdh + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + "," + ztgdv + "," + ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde + "," + ztgde + "," + ztkdh + "," + ztpdh + ",0,0,0,0,0,0,0,0,0,0,0,0", String.valueOf(this.editor.app.getProjectPath()) + "/右幅挖方参数.txt", (long) this.editor.itemIndex);
                break;
            // Nine groups add n: 27 per half, 54 values, 6 zeros.
            case 9:
                this.editor.app.replaceLineAt(String.valueOf(tqdlc) + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + "," + qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde + "," + qtgde + "," + qtkdh + "," + qtpdh + "," + qtgdh + "," + qtkdn + "," + qtpdn + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + "," + ztgdv + "," + ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde + "," + ztgde + "," + ztkdh + "," + ztpdh + "," + ztgdh + "," + ztkdn + "," + ztpdn + ",0,0,0,0,0,0", String.valueOf(this.editor.app.getProjectPath()) + "/右幅挖方参数.txt", (long) this.editor.itemIndex);
                break;
            // Ten groups add z and fill the record with no padding: 30 per half, 60 values. The
            // editor has no gdz field at all, so the rule of leaving out the last group's g value
            // holds here too.
            case 10:
                this.editor.app.replaceLineAt(String.valueOf(tqdlc) + "," + qtkdo + "," + qtpdo + "," + qtgdo + "," + qtkdt + "," + qtpdt + "," + qtgdt + "," + qtkds + "," + qtpds + "," + qtgds + "," + qtkdf + "," + qtpdf + "," + qtgdf + "," + qtkdv + "," + qtpdv + "," + qtgdv + "," + qtkdx + "," + qtpdx + "," + qtgdx + "," + qtkde + "," + qtpde + "," + qtgde + "," + qtkdh + "," + qtpdh + "," + qtgdh + "," + qtkdn + "," + qtpdn + "," + qtgdn + "," + qtkdz + "," + qtpdz + "," + tzdlc + "," + ztkdo + "," + ztpdo + "," + ztgdo + "," + ztkdt + "," + ztpdt + "," + ztgdt + "," + ztkds + "," + ztpds + "," + ztgds + "," + ztkdf + "," + ztpdf + "," + ztgdf + "," + ztkdv + "," + ztpdv + "," + ztgdv + "," + ztkdx + "," + ztpdx + "," + ztgdx + "," + ztkde + "," + ztpde + "," + ztgde + "," + ztkdh + "," + ztpdh + "," + ztgdh + "," + ztkdn + "," + ztpdn + "," + ztgdn + "," + ztkdz + "," + ztpdz, String.valueOf(this.editor.app.getProjectPath()) + "/右幅挖方参数.txt", (long) this.editor.itemIndex);
                break;
            // Any other variantCode, including 0 or a negative value, leaves the file unchanged,
            // yet the screen below still closes and opens wfy as it does after a save.
            default:
                break;
        }
        // Finishing the editor before starting wfy removes it from the back stack, so it does not
        // stay behind the new screen.
        this.editor.finish();
        // A plain explicit intent with no extras, so wfy is told nothing about which line changed.
        Intent intent = new Intent();
        intent.setClass(this.editor, wfy.class);
        this.editor.startActivity(intent);
    }
}
