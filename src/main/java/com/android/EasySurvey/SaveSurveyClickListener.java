/*
 * Turns a click on the wfyAdd screen into one comma-separated row written to a text file under the
 * project path, then moves the user from that screen to wfy. The constructor keeps a reference to
 * the wfyAdd instance. onClick reads that instance's edit fields, itemIndex, otherParamCount and
 * app only at click time, so all of them must be ready before the click. itemIndex chooses between
 * insertLineAt with that index and appendLine, while otherParamCount chooses how many three-value
 * levels per side go into the row. The listener holds no other state, so each click builds its row
 * afresh.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/**
 * Saves the rows of primary and secondary edit fields from a wfyAdd screen as one comma-separated
 * line in a text file under the project folder. Afterwards it closes that screen and opens
 * wfy.
 */
final class SaveSurveyClickListener implements View.OnClickListener
{
	/**
	 * The screen whose edit fields are read and whose app supplies the project path; its itemIndex
	 * and otherParamCount steer the write. It is also the context used to start wfy and the
	 * activity that gets finished. It is assigned once in the constructor and never reassigned
	 * here.
	 */
	final wfyAdd addActivity;
	
    /**
     * Nothing is read from the screen here, so its fields only need to hold their final text by
     * the time of the click, not when the listener is created.
     */
    SaveSurveyClickListener(wfyAdd add)
    {
    	super();
    	addActivity = add;
    }
    
    /**
     * Runs in three steps. It copies the text of all sixty edit fields into locals, writes one row
     * through insertLineAt or appendLine depending on itemIndex and otherParamCount, then finishes
     * the add screen and opens wfy. Nothing is checked, trimmed or converted, so the row holds
     * exactly what was typed.
     */
    @Override
    public final void onClick(View paramView)
    {
      // All sixty fields are read on every click, even when otherParamCount uses fewer levels;
      // values past the chosen count are not used. An empty field gives an empty string, so that
      // column of the row is left blank between two commas rather than filled with a zero.
      String primary1_1 = addActivity.tqdlcEdit.getText().toString();
      String primary1_2 = addActivity.qtkdoEdit.getText().toString();
      // The variable numbering does not follow the field suffixes: the first value of level n+1
      // comes from the qtgd field that shares the suffix of level n's qtkd and qtpd fields. Level
      // 1 uses tqdlcEdit, qtkdoEdit and qtpdoEdit; level 2 uses qtgdoEdit, qtkdtEdit and
      // qtpdtEdit. Keep this pairing when adding or renaming fields, or values land in the wrong
      // level.
      String primary2_1 = addActivity.qtgdoEdit.getText().toString();
      String primary1_3 = addActivity.qtpdoEdit.getText().toString();
      String primary2_2 = addActivity.qtkdtEdit.getText().toString();
      String primary3_1 = addActivity.qtgdtEdit.getText().toString();
      String primary2_3 = addActivity.qtpdtEdit.getText().toString();
      String primary3_2 = addActivity.qtkdsEdit.getText().toString();
      String primary4_1 = addActivity.qtgdsEdit.getText().toString();
      String primary3_3 = addActivity.qtpdsEdit.getText().toString();
      String primary4_2 = addActivity.qtkdfEdit.getText().toString();
      String primary5_1 = addActivity.qtgdfEdit.getText().toString();
      String primary4_3 = addActivity.qtpdfEdit.getText().toString();
      String primary5_2 = addActivity.qtkdvEdit.getText().toString();
      String primary6_1 = addActivity.qtgdvEdit.getText().toString();
      String primary5_3 = addActivity.qtpdvEdit.getText().toString();
      String primary6_2 = addActivity.qtkdxEdit.getText().toString();
      String primary7_1 = addActivity.qtgdxEdit.getText().toString();
      String primary6_3 = addActivity.qtpdxEdit.getText().toString();
      String primary7_2 = addActivity.qtkdeEdit.getText().toString();
      String primary8_1 = addActivity.qtgdeEdit.getText().toString();
      String primary7_3 = addActivity.qtpdeEdit.getText().toString();
      String primary8_2 = addActivity.qtkdhEdit.getText().toString();
      String primary9_1 = addActivity.qtgdhEdit.getText().toString();
      String primary8_3 = addActivity.qtpdhEdit.getText().toString();
      String primary9_2 = addActivity.qtkdnEdit.getText().toString();
      // Because of the shifted pairing, the first value of level 10 is read here from qtgdnEdit,
      // in the middle of the level-9 reads.
      String primary10_1 = addActivity.qtgdnEdit.getText().toString();
      String primary9_3 = addActivity.qtpdnEdit.getText().toString();
      // Level 10 ends the chain: its second and third values come from the z-suffixed fields, and
      // this code reads no qtgdzEdit.
      String primary10_2 = addActivity.qtkdzEdit.getText().toString();
      String primary10_3 = addActivity.qtpdzEdit.getText().toString();
      // The secondary values mirror the primary ones field for field. tzdlcEdit takes the place of
      // tqdlcEdit, the zt-prefixed fields take the place of the qt-prefixed ones, and the ztgd
      // field feeds the next level in the same shifted way.
      String secondary1_1 = addActivity.tzdlcEdit.getText().toString();
      String secondary1_2 = addActivity.ztkdoEdit.getText().toString();
      String secondary2_1 = addActivity.ztgdoEdit.getText().toString();
      String secondary1_3 = addActivity.ztpdoEdit.getText().toString();
      String secondary2_2 = addActivity.ztkdtEdit.getText().toString();
      String secondary3_1 = addActivity.ztgdtEdit.getText().toString();
      String secondary2_3 = addActivity.ztpdtEdit.getText().toString();
      String secondary3_2 = addActivity.ztkdsEdit.getText().toString();
      String secondary4_1 = addActivity.ztgdsEdit.getText().toString();
      String secondary3_3 = addActivity.ztpdsEdit.getText().toString();
      String secondary4_2 = addActivity.ztkdfEdit.getText().toString();
      String secondary5_1 = addActivity.ztgdfEdit.getText().toString();
      String secondary4_3 = addActivity.ztpdfEdit.getText().toString();
      String secondary5_2 = addActivity.ztkdvEdit.getText().toString();
      String secondary6_1 = addActivity.ztgdvEdit.getText().toString();
      String secondary5_3 = addActivity.ztpdvEdit.getText().toString();
      String secondary6_2 = addActivity.ztkdxEdit.getText().toString();
      String secondary7_1 = addActivity.ztgdxEdit.getText().toString();
      String secondary6_3 = addActivity.ztpdxEdit.getText().toString();
      String secondary7_2 = addActivity.ztkdeEdit.getText().toString();
      String secondary8_1 = addActivity.ztgdeEdit.getText().toString();
      String secondary7_3 = addActivity.ztpdeEdit.getText().toString();
      String secondary8_2 = addActivity.ztkdhEdit.getText().toString();
      String secondary9_1 = addActivity.ztgdhEdit.getText().toString();
      String secondary8_3 = addActivity.ztpdhEdit.getText().toString();
      String secondary9_2 = addActivity.ztkdnEdit.getText().toString();
      String secondary10_1 = addActivity.ztgdnEdit.getText().toString();
      String secondary9_3 = addActivity.ztpdnEdit.getText().toString();
      String secondary10_2 = addActivity.ztkdzEdit.getText().toString();
      String secondary10_3 = addActivity.ztpdzEdit.getText().toString();
      // A new row is inserted before the row at itemIndex; for -1 it is appended.
      // Each row holds the used levels' values padded with zeros to a fixed width.
      if (addActivity.itemIndex >= 0)
      {
        // otherParamCount picks how many levels per side are written, from 1 to 10. Each case
        // writes all chosen primary levels first and then all chosen secondary levels, each level
        // as its _1, _2, _3 values in that order, so the two sides are never interleaved. For a
        // count of 2 the row starts p1_1,p1_2,p1_3,p2_1,p2_2,p2_3, continues with s1_1 through
        // s2_3, and then the zeros follow.
        switch (addActivity.otherParamCount)
        {
        // The smallest row: the three level-1 values of each side, six typed values in all, then
        // the zeros.
        case 1:
        {
          EasySurveyActivity activity = addActivity.app;
          // insertLineAt is called through the class with the finished row, the path built from
          // app.getProjectPath() plus a fixed file name, and itemIndex, which is known in this
          // branch to be zero or more.
          EasySurveyActivity.insertLineAt(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt", addActivity.itemIndex);
          break;
        }
        case 2:
        {
          EasySurveyActivity activity = addActivity.app;
          // Two levels per side: twelve typed values, the primary block first and then the
          // secondary block.
          EasySurveyActivity.insertLineAt(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt", addActivity.itemIndex);
          break;
        }
        case 3:
        {
          EasySurveyActivity activity = addActivity.app;
          EasySurveyActivity.insertLineAt(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt", addActivity.itemIndex);
          break;
        }
        case 4:
        {
          EasySurveyActivity activity = addActivity.app;
          // Four levels per side give 12 primary and 12 secondary values, so 24 typed fields come
          // before the zeros.
          EasySurveyActivity.insertLineAt(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt", addActivity.itemIndex);
          break;
        }
        case 5:
        {
          EasySurveyActivity activity = addActivity.app;
          // Five levels give 15 values per side, 30 typed fields, which is half the width of the
          // full case-10 row.
          EasySurveyActivity.insertLineAt(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt", addActivity.itemIndex);
          break;
        }
        case 6:
        {
          EasySurveyActivity activity = addActivity.app;
          EasySurveyActivity.insertLineAt(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + primary6_1 + "," + primary6_2 + "," + primary6_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + "," + secondary6_1 + "," + secondary6_2 + "," + secondary6_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt", addActivity.itemIndex);
          break;
        }
        case 7:
        {
          EasySurveyActivity activity = addActivity.app;
          EasySurveyActivity.insertLineAt(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + primary6_1 + "," + primary6_2 + "," + primary6_3 + "," + primary7_1 + "," + primary7_2 + "," + primary7_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + "," + secondary6_1 + "," + secondary6_2 + "," + secondary6_3 + "," + secondary7_1 + "," + secondary7_2 + "," + secondary7_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt", addActivity.itemIndex);
          break;
        }
        case 8:
        {
          EasySurveyActivity activity = addActivity.app;
          // Worked width: 8 levels give 24 primary and 24 secondary values. The twelve zeros that
          // follow bring the row to 60 fields, the same count as the unpadded case-10 row, so
          // readers of the file can rely on column positions.
          EasySurveyActivity.insertLineAt(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + primary6_1 + "," + primary6_2 + "," + primary6_3 + "," + primary7_1 + "," + primary7_2 + "," + primary7_3 + "," + primary8_1 + "," + primary8_2 + "," + primary8_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + "," + secondary6_1 + "," + secondary6_2 + "," + secondary6_3 + "," + secondary7_1 + "," + secondary7_2 + "," + secondary7_3 + "," + secondary8_1 + "," + secondary8_2 + "," + secondary8_3 + ",0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt", addActivity.itemIndex);
          break;
        }
        case 9:
        {
          EasySurveyActivity activity = addActivity.app;
          // Nine levels: 27 plus 27 typed values and six zeros, again 60 fields.
          EasySurveyActivity.insertLineAt(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + primary6_1 + "," + primary6_2 + "," + primary6_3 + "," + primary7_1 + "," + primary7_2 + "," + primary7_3 + "," + primary8_1 + "," + primary8_2 + "," + primary8_3 + "," + primary9_1 + "," + primary9_2 + "," + primary9_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + "," + secondary6_1 + "," + secondary6_2 + "," + secondary6_3 + "," + secondary7_1 + "," + secondary7_2 + "," + secondary7_3 + "," + secondary8_1 + "," + secondary8_2 + "," + secondary8_3 + "," + secondary9_1 + "," + secondary9_2 + "," + secondary9_3 + ",0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt", addActivity.itemIndex);
          break;
        }
        case 10:
        {
          EasySurveyActivity activity = addActivity.app;
          // With all ten levels in use there is no padding: the row is exactly the 30 primary
          // values followed by the 30 secondary values.
          EasySurveyActivity.insertLineAt(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + primary6_1 + "," + primary6_2 + "," + primary6_3 + "," + primary7_1 + "," + primary7_2 + "," + primary7_3 + "," + primary8_1 + "," + primary8_2 + "," + primary8_3 + "," + primary9_1 + "," + primary9_2 + "," + primary9_3 + "," + primary10_1 + "," + primary10_2 + "," + primary10_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + "," + secondary6_1 + "," + secondary6_2 + "," + secondary6_3 + "," + secondary7_1 + "," + secondary7_2 + "," + secondary7_3 + "," + secondary8_1 + "," + secondary8_2 + "," + secondary8_3 + "," + secondary9_1 + "," + secondary9_2 + "," + secondary9_3 + "," + secondary10_1 + "," + secondary10_2 + "," + secondary10_3, addActivity.app.getProjectPath() + "/右幅挖方参数.txt", addActivity.itemIndex);
          break;
        }
        // A count outside 1 to 10, including 0 or a negative value, writes nothing to the file.
        // The code after the branches still closes this screen and opens wfy.
        default:
          break;
        }
      }
      else
      {
        // Reached when itemIndex is negative. The rows built here match the ones in the insert
        // branch case for case; only the call differs. Any change to the row layout therefore has
        // to be made in both switches to keep the file's rows alike.
        switch (addActivity.otherParamCount)
        {
        case 1:
        {
          EasySurveyActivity activity = addActivity.app;
          // appendLine gets the same row and path that insertLineAt gets in the branch above, but
          // no index.
          EasySurveyActivity.appendLine(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt");
          break;
        }
        case 2:
        {
          EasySurveyActivity activity = addActivity.app;
          EasySurveyActivity.appendLine(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt");
          break;
        }
        case 3:
        {
          EasySurveyActivity activity = addActivity.app;
          // Three levels per side, nine values each, 18 typed fields before the zeros.
          EasySurveyActivity.appendLine(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt");
          break;
        }
        case 4:
        {
          EasySurveyActivity activity = addActivity.app;
          EasySurveyActivity.appendLine(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt");
          break;
        }
        case 5:
        {
          EasySurveyActivity activity = addActivity.app;
          EasySurveyActivity.appendLine(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt");
          break;
        }
        case 6:
        {
          EasySurveyActivity activity = addActivity.app;
          EasySurveyActivity.appendLine(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + primary6_1 + "," + primary6_2 + "," + primary6_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + "," + secondary6_1 + "," + secondary6_2 + "," + secondary6_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt");
          break;
        }
        case 7:
        {
          EasySurveyActivity activity = addActivity.app;
          EasySurveyActivity.appendLine(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + primary6_1 + "," + primary6_2 + "," + primary6_3 + "," + primary7_1 + "," + primary7_2 + "," + primary7_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + "," + secondary6_1 + "," + secondary6_2 + "," + secondary6_3 + "," + secondary7_1 + "," + secondary7_2 + "," + secondary7_3 + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt");
          break;
        }
        case 8:
        {
          EasySurveyActivity activity = addActivity.app;
          EasySurveyActivity.appendLine(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + primary6_1 + "," + primary6_2 + "," + primary6_3 + "," + primary7_1 + "," + primary7_2 + "," + primary7_3 + "," + primary8_1 + "," + primary8_2 + "," + primary8_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + "," + secondary6_1 + "," + secondary6_2 + "," + secondary6_3 + "," + secondary7_1 + "," + secondary7_2 + "," + secondary7_3 + "," + secondary8_1 + "," + secondary8_2 + "," + secondary8_3 + ",0,0,0,0,0,0,0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt");
          break;
        }
        case 9:
        {
          EasySurveyActivity activity = addActivity.app;
          // Nine levels appended: 54 typed values followed by six zeros.
          EasySurveyActivity.appendLine(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + primary6_1 + "," + primary6_2 + "," + primary6_3 + "," + primary7_1 + "," + primary7_2 + "," + primary7_3 + "," + primary8_1 + "," + primary8_2 + "," + primary8_3 + "," + primary9_1 + "," + primary9_2 + "," + primary9_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + "," + secondary6_1 + "," + secondary6_2 + "," + secondary6_3 + "," + secondary7_1 + "," + secondary7_2 + "," + secondary7_3 + "," + secondary8_1 + "," + secondary8_2 + "," + secondary8_3 + "," + secondary9_1 + "," + secondary9_2 + "," + secondary9_3 + ",0,0,0,0,0,0", addActivity.app.getProjectPath() + "/右幅挖方参数.txt");
          break;
        }
        case 10:
        {
          EasySurveyActivity activity = addActivity.app;
          // Full-width append: all 60 typed values and no zeros.
          EasySurveyActivity.appendLine(primary1_1 + "," + primary1_2 + "," + primary1_3 + "," + primary2_1 + "," + primary2_2 + "," + primary2_3 + "," + primary3_1 + "," + primary3_2 + "," + primary3_3 + "," + primary4_1 + "," + primary4_2 + "," + primary4_3 + "," + primary5_1 + "," + primary5_2 + "," + primary5_3 + "," + primary6_1 + "," + primary6_2 + "," + primary6_3 + "," + primary7_1 + "," + primary7_2 + "," + primary7_3 + "," + primary8_1 + "," + primary8_2 + "," + primary8_3 + "," + primary9_1 + "," + primary9_2 + "," + primary9_3 + "," + primary10_1 + "," + primary10_2 + "," + primary10_3 + "," + secondary1_1 + "," + secondary1_2 + "," + secondary1_3 + "," + secondary2_1 + "," + secondary2_2 + "," + secondary2_3 + "," + secondary3_1 + "," + secondary3_2 + "," + secondary3_3 + "," + secondary4_1 + "," + secondary4_2 + "," + secondary4_3 + "," + secondary5_1 + "," + secondary5_2 + "," + secondary5_3 + "," + secondary6_1 + "," + secondary6_2 + "," + secondary6_3 + "," + secondary7_1 + "," + secondary7_2 + "," + secondary7_3 + "," + secondary8_1 + "," + secondary8_2 + "," + secondary8_3 + "," + secondary9_1 + "," + secondary9_2 + "," + secondary9_3 + "," + secondary10_1 + "," + secondary10_2 + "," + secondary10_3, addActivity.app.getProjectPath() + "/右幅挖方参数.txt");
          break;
        }
        // As in the insert branch, an out-of-range count appends nothing.
        default:
          break;
        }
      }
      // finish() only marks this screen to close once the current callback returns, so addActivity
      // is still usable as the context for building and starting the Intent below. By this point
      // the file write has already been requested in whichever branch ran.
      addActivity.finish();
      // An explicit Intent: setClass names wfy directly, so no intent filter is involved. No
      // extras are put on it, so wfy receives nothing about the row just saved.
      Intent localIntent = new Intent();
      localIntent.setClass(addActivity, wfy.class);
      // The add screen is finishing while it starts wfy, so pressing back from wfy does not return
      // to this add screen.
      addActivity.startActivity(localIntent);
    }
}
