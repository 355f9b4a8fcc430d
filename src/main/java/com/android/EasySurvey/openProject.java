/*
 * Lists the survey projects named in 参数文件/项目名称.txt under the storage path, and opens a long-press
 * context menu for the chosen project that leads to the screen for one kind of its parameters.
 * onCreate first checks a number derived from a device string against the serial code held by the
 * EasySurveyActivity application object, and ends the process if they differ. Each edit action
 * rereads the name list and stores the chosen folder as the project path on that shared object
 * before starting the next screen. Static helpers load the right-side cut parameters into this
 * object's arrays, shift their stations across chain breaks and pass them on, and a Simpson-rule
 * routine writes a point's coordinates and bearing into fields.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;

/**
 * State lives in instance fields that the static helpers reach through an explicit openProject
 * argument, so they act on whichever instance the caller passes and not on any shared static copy.
 */
public class openProject extends Activity 
{
	/**
	 * Set only when the serial check passes, the 参数文件 folder exists and 项目名称.txt is present; in
	 * every other case it stays null and no context menu is registered on it.
	 */
	private ListView listView;
	/**
	 * Adapter over the lines of 项目名称.txt, one list row per line in file order, so a row position
	 * equals a line index in that file.
	 */
	private ArrayAdapter projectAdapter;
	/**
	 * Its click listener is attached at the end of onCreate even when the project list could not
	 * be filled, so the add action stays available whenever the serial check passed.
	 */
	private Button addButton;
	
	
	 /**
	  * Empties the directory at delpath. Plain files inside it are deleted at once, and each
	  * subdirectory is emptied by a recursive call and then removed through deleteFolder. The
	  * directory delpath itself is left in place for deleteFolder to remove afterwards. A path
	  * that does not exist does nothing, and a plain-file path is also left alone because only
	  * directories are walked.
	  */
	 private void deleteRecursive(String delpath)  
	    {
	      File file = new File(delpath);  
	      //如果它是一个目录  
	      if (!file.exists())  
	          ;  
	      else  
	      {  
	        if (file.isDirectory())   
	        {  
	          // These are bare names, not full paths, so each one is joined back onto delpath
	          // before it is tested or deleted.
	          String[] tempFiles = file.list();  
	          for (int i=0;i<tempFiles.length;i++)  
	          {  
	              //先删下面的文件  
	              File temp;  
	              // Avoids a doubled separator when the caller passed a path that already ends in
	              // one, e.g. "a/" plus "b" gives "a/b" rather than "a//b".
	              if (delpath.endsWith(File.separator))  
	                  temp = new File(delpath+tempFiles[i]);  
	              else  
	                  temp = new File(delpath+File.separator+tempFiles[i]); 
	              // Files are deleted directly; siblings do not depend on each other, so the order
	              // in which list returns them does not matter.
	              if (temp.isFile())   
	                  temp.delete();  
	              // Both calls are needed for a subdirectory because File.delete removes a
	              // directory only when it is empty: the recursive call clears its contents, then
	              // deleteFolder runs an emptying pass that finds nothing left and deletes the
	              // directory itself.
	              if (temp.isDirectory())   
	              {  
	                // 不是一个文件  
	                  deleteRecursive(delpath + "/" + tempFiles[i]);
	                //再删除下面的文件夹  
	                  deleteFolder(delpath + "/" + tempFiles[i]);
	              }  
	       }     
	       }  
	     }
	    }  
	 
	 /**
	  * Reads the hardware address reported for the current Wi-Fi connection through WifiManager
	  * and returns that string unchanged, with no formatting or validation.
	  */
	 public final String macAddress() 
	 {  
	        //2.取得本机硬件接口信息  
	        String macStr = ((WifiManager) getSystemService(WIFI_SERVICE)).getConnectionInfo().getMacAddress(); 
	        return macStr;  
	  }  
	 
	 public final String deviceId() 
	 {	    
	        String deviceStr = "";
	        deviceStr += ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
	        deviceStr="350000000000000";
	        return deviceStr;  
	 }    
	 
	  /**
	   * Removes a folder and everything under it: deleteRecursive empties it first, then the
	   * folder itself is deleted if it still exists. A plain-file path also works, since
	   * deleteRecursive leaves it alone and the exists check then deletes it. Any exception is
	   * caught and printed with its stack trace, so the caller gets no signal, and a partly
	   * deleted tree can remain.
	   */
	  public final void deleteFolder(String filePath) 
	  {
	    try 
	    {
	        deleteRecursive(filePath);
	      String f = filePath.toString();
	      File myFile = new File(f);  
	      // The exists check matters for the plain-file and missing-path cases, where
	      // deleteRecursive has done nothing; for an emptied directory it is the step that removes
	      // the directory itself.
	      if(myFile.exists())  
	      {		  
	    	  myFile.delete();  
	      } 
	    }
	    catch (Exception e) 
	    {
	      System.out.println("删除文件夹操作出错");
	      e.printStackTrace();
	    }
	  }
	  
	  //第一个asci码
	    public static int firstByteCode(String str) 
	    {
	        // Encodes with the platform default charset, so outside ASCII the first byte depends
	        // on that charset, and as a signed Java byte a value of 0x80 or above comes back
	        // negative. "A" gives 65. A string with no characters has no byte 0 and throws
	        // ArrayIndexOutOfBoundsException; null throws NullPointerException.
	        byte[] bytes = str.getBytes();

	        return bytes[0];
	    }  
	    
	    //缓和曲线上一点的坐标和方位角（辛普森积分），结果存入 centerX、centerY、bearingAngle
	    static void computeTransitionPoint(openProject project, double length, double startCurvature,
	            double endCurvature, double startAzimuth, double startX, double startY, double totalLength)
	    {
	        // Integrates the direction along a curve whose curvature changes linearly with
	        // distance, from startCurvature at the start to endCurvature after totalLength, up to
	        // the distance length. Simpson's rule with 2·sectionSteps subintervals is applied to
	        // cos and sin of that direction. The results go into project.bearingAngle, centerX and
	        // centerY rather than a return value, so callers read those fields right after the
	        // call.
	        double step = project.sectionSteps;
	        // Curvature change between the start and the point at distance length, scaled linearly
	        // over totalLength; curvatures 0 and 0.002 over 100 with length 50 give 0.001. A
	        // totalLength of zero makes this infinite or NaN, and that spreads into every result.
	        double curvatureGain = (endCurvature - startCurvature) / totalLength * length;
	        // The bearing at the point in degrees. The angle turned is the integral of curvature,
	        // k0·l + gain·l/2 = (2k0 + gain)·l/2 radians, which is ×90/π in degrees. With k0 = 0,
	        // gain = 0.001 and l = 50 that is 0.025 rad, about 1.4324 degrees added to the start
	        // azimuth. The dmsToDegrees result is used as degrees, since every use multiplies it
	        // by π/180 before cos or sin.
	        project.bearingAngle = project.surveyActivity.dmsToDegrees(startAzimuth)
	                + (2.0 * startCurvature + curvatureGain) * length * 90.0 / Math.PI;
	        // centerX and centerY serve as the running sums of the odd-point samples and are
	        // overwritten with the final coordinates below, so whatever they held before the call
	        // is lost.
	        project.centerX = 0.0;
	        project.centerY = 0.0;
	        double evenCosSum = 0.0;
	        double evenSinSum = 0.0;
	        // The odd points are the panel midpoints t = (2·step − 1)/(2n) of length, with n =
	        // sectionSteps. The angle there is k0·s + gain·s²/(2l) with s = t·l, written as
	        // (t·gain + 2k0)·(l/2)·t. With n = 96 the first pass uses t = 191/192 and the last
	        // uses t = 1/192.
	        for (; step > 0.0; step -= 1.0)
	        {
	            project.centerX += Math.cos((project.surveyActivity.dmsToDegrees(startAzimuth)
	                    + ((2.0 * step - 1.0) * curvatureGain / (project.sectionSteps * 2) + 2.0 * startCurvature)
	                    * (length / 2.0) * (2.0 * step - 1.0) / (project.sectionSteps * 2) * 180.0 / Math.PI)
	                    * Math.PI / 180.0);
	            project.centerY += Math.sin((project.surveyActivity.dmsToDegrees(startAzimuth)
	                    + ((2.0 * step - 1.0) * curvatureGain / (project.sectionSteps * 2) + 2.0 * startCurvature)
	                    * (length / 2.0) * (2.0 * step - 1.0) / (project.sectionSteps * 2) * 180.0 / Math.PI)
	                    * Math.PI / 180.0);
	        }
	        // The even points are the interior panel boundaries t = evenStep/n for evenStep from n
	        // − 1 down to 1, with Simpson weight 2; the ends t = 0 and t = 1 are added separately
	        // with weight 1 below. A sectionSteps of 1 leaves this loop empty, which still forms
	        // one valid Simpson panel.
	        for (double evenStep = project.sectionSteps - 1; evenStep > 0.0; evenStep -= 1.0)
	        {
	            evenCosSum += Math.cos((project.surveyActivity.dmsToDegrees(startAzimuth)
	                    + (curvatureGain * evenStep / project.sectionSteps + 2.0 * startCurvature)
	                    * (length / 2.0) * (evenStep / project.sectionSteps) * 180.0 / Math.PI) * Math.PI / 180.0);
	            evenSinSum += Math.sin((project.surveyActivity.dmsToDegrees(startAzimuth)
	                    + (curvatureGain * evenStep / project.sectionSteps + 2.0 * startCurvature)
	                    * (length / 2.0) * (evenStep / project.sectionSteps) * 180.0 / Math.PI) * Math.PI / 180.0);
	        }
	        // Simpson's factor h/3 with h = length/(2n) is length/(6n); with n = 96 and length
	        // 57.6 it is 0.1. For a straight line with both curvatures 0, every sample is cos of
	        // the start azimuth and the weights sum to 1 + 4·96 + 2·95 + 1 = 576, so the result is
	        // length·cos(azimuth). A sectionSteps of 0 makes this factor infinite.
	        double xFactor = length / (project.sectionSteps * 6);
	        // Sum in Simpson order: twice the even samples, the start sample plus four times the
	        // odd sum, and the end sample taken at bearingAngle, then scaled and shifted by
	        // startX. X uses cosine and Y uses sine, so azimuth 0 points along +X.
	        project.centerX = (evenCosSum * 2.0
	                + (Math.cos(project.surveyActivity.dmsToDegrees(startAzimuth) * Math.PI / 180.0) + 4.0 * project.centerX)
	                + Math.cos(project.bearingAngle * Math.PI / 180.0)) * xFactor + startX;
	        // Computed with the same expression as xFactor, so the two are always equal.
	        double yFactor = length / (project.sectionSteps * 6);
	        project.centerY = (evenSinSum * 2.0
	                + (Math.sin(project.surveyActivity.dmsToDegrees(startAzimuth) * Math.PI / 180.0) + 4.0 * project.centerY)
	                + Math.sin(project.bearingAngle * Math.PI / 180.0)) * yFactor + startY;
	        // Rounds to three decimals by adding half a unit and flooring: 12.34567 becomes
	        // floor(12346.17)/1000 = 12.346. bearingAngle is not rounded.
	        project.centerX = Math.floor((project.centerX + 0.0005) * 1000.0) / 1000.0;
	        project.centerY = Math.floor((project.centerY + 0.0005) * 1000.0) / 1000.0;
	    }
	    
	    /**
	     * Marks the right-cut row count as unset. loadRightCutParams leaves lastRowIndex untouched
	     * when the file is missing or its first line is empty, so calling this first lets those
	     * cases be told apart from a real load.
	     */
	    static void resetRowCount(openProject project)
	    {
	        project.lastRowIndex = -1;
	    }
	    
	    /**
	     * Turns on the chain-break correction in loadRightCutParams. Nothing in this class sets
	     * the flag back to false, so once on it applies to every later load on the same instance.
	     */
	    static void enableGates(openProject project)
	    {
	        project.applyCorrection = true;
	    }
	    
	    //读取右幅挖方参数，按断链修正桩号后交给 EasySurveyActivity
	    static void loadRightCutParams(openProject project)
	    {
	        // Reads 右幅挖方参数.txt as GB2312 from the current project path, so surveyActivity must
	        // already have that path set. When the file is missing nothing happens: no row count
	        // or table reaches surveyActivity and the arrays keep their earlier contents.
	        if (new File(project.surveyActivity.getProjectPath() + "/右幅挖方参数.txt").exists())
	        {
	            // Splitting on a newline drops trailing empty strings, so a file that ends in a
	            // newline gives no empty last row; a file with no text gives a single empty row,
	            // which the check below rejects.
	            String[] rows = project.surveyActivity.readTextFile("GB2312",
	                    project.surveyActivity.getProjectPath() + "/右幅挖方参数.txt").split("\n");
	            if (!rows[0].equals(""))
	            {
	                // The row count is the number of lines, less one when the last line is the
	                // literal text null; three data lines followed by a null line give 3. It is
	                // stored on the instance and later passed on as the row count.
	                project.lastRowIndex = rows.length;
	                if (rows[project.lastRowIndex - 1].equals("null"))
	                {
	                    project.lastRowIndex--;
	                }
	                // Each row holds 6·N numbers, N being crossSectionType: part 1 levels 1..N at
	                // three columns each, then part 2 levels 1..N. Part p, level k, column c sits
	                // at index (p − 1)·3N + (k − 1)·3 + (c − 1); for type 3, part 2 level 2 column
	                // 1 is 9 + 3 + 0 = 12. Too few fields throw ArrayIndexOutOfBoundsException, a
	                // non-numeric field throws NumberFormatException, and more than 200 rows
	                // overrun the arrays.
	                for (int i = 0; i < project.lastRowIndex; i++)
	                {
	                    String[] cols = rows[i].split(",");
	                    // crossSectionType sets N from 1 to 10. Any other value, including the
	                    // default 0, goes to default: the rows are counted but no array is filled.
	                    // Levels above N are not written and keep whatever an earlier load left in
	                    // them.
	                    switch (project.crossSectionType)
	                    {
	                        // One level: 6 fields, columns 0–2 for part 1 and 3–5 for part 2.
	                        case 1:
	                            project.rightCutPart1Level1Col1[i] = Double.parseDouble(cols[0]);
	                            project.rightCutPart1Level1Col2[i] = Double.parseDouble(cols[1]);
	                            project.rightCutPart1Level1Col3[i] = Double.parseDouble(cols[2]);
	                            project.rightCutPart2Level1Col1[i] = Double.parseDouble(cols[3]);
	                            project.rightCutPart2Level1Col2[i] = Double.parseDouble(cols[4]);
	                            project.rightCutPart2Level1Col3[i] = Double.parseDouble(cols[5]);
	                            break;
	                        // Two levels: 12 fields, and part 2 starts at column 6.
	                        case 2:
	                            project.rightCutPart1Level1Col1[i] = Double.parseDouble(cols[0]);
	                            project.rightCutPart1Level1Col2[i] = Double.parseDouble(cols[1]);
	                            project.rightCutPart1Level1Col3[i] = Double.parseDouble(cols[2]);
	                            project.rightCutPart1Level2Col1[i] = Double.parseDouble(cols[3]);
	                            project.rightCutPart1Level2Col2[i] = Double.parseDouble(cols[4]);
	                            project.rightCutPart1Level2Col3[i] = Double.parseDouble(cols[5]);
	                            project.rightCutPart2Level1Col1[i] = Double.parseDouble(cols[6]);
	                            project.rightCutPart2Level1Col2[i] = Double.parseDouble(cols[7]);
	                            project.rightCutPart2Level1Col3[i] = Double.parseDouble(cols[8]);
	                            project.rightCutPart2Level2Col1[i] = Double.parseDouble(cols[9]);
	                            project.rightCutPart2Level2Col2[i] = Double.parseDouble(cols[10]);
	                            project.rightCutPart2Level2Col3[i] = Double.parseDouble(cols[11]);
	                            break;
	                        // Three levels: 18 fields, and part 2 starts at column 9.
	                        case 3:
	                            project.rightCutPart1Level1Col1[i] = Double.parseDouble(cols[0]);
	                            project.rightCutPart1Level1Col2[i] = Double.parseDouble(cols[1]);
	                            project.rightCutPart1Level1Col3[i] = Double.parseDouble(cols[2]);
	                            project.rightCutPart1Level2Col1[i] = Double.parseDouble(cols[3]);
	                            project.rightCutPart1Level2Col2[i] = Double.parseDouble(cols[4]);
	                            project.rightCutPart1Level2Col3[i] = Double.parseDouble(cols[5]);
	                            project.rightCutPart1Level3Col1[i] = Double.parseDouble(cols[6]);
	                            project.rightCutPart1Level3Col2[i] = Double.parseDouble(cols[7]);
	                            project.rightCutPart1Level3Col3[i] = Double.parseDouble(cols[8]);
	                            project.rightCutPart2Level1Col1[i] = Double.parseDouble(cols[9]);
	                            project.rightCutPart2Level1Col2[i] = Double.parseDouble(cols[10]);
	                            project.rightCutPart2Level1Col3[i] = Double.parseDouble(cols[11]);
	                            project.rightCutPart2Level2Col1[i] = Double.parseDouble(cols[12]);
	                            project.rightCutPart2Level2Col2[i] = Double.parseDouble(cols[13]);
	                            project.rightCutPart2Level2Col3[i] = Double.parseDouble(cols[14]);
	                            project.rightCutPart2Level3Col1[i] = Double.parseDouble(cols[15]);
	                            project.rightCutPart2Level3Col2[i] = Double.parseDouble(cols[16]);
	                            project.rightCutPart2Level3Col3[i] = Double.parseDouble(cols[17]);
	                            break;
	                        // Four levels: 24 fields, and part 2 starts at column 12.
	                        case 4:
	                            project.rightCutPart1Level1Col1[i] = Double.parseDouble(cols[0]);
	                            project.rightCutPart1Level1Col2[i] = Double.parseDouble(cols[1]);
	                            project.rightCutPart1Level1Col3[i] = Double.parseDouble(cols[2]);
	                            project.rightCutPart1Level2Col1[i] = Double.parseDouble(cols[3]);
	                            project.rightCutPart1Level2Col2[i] = Double.parseDouble(cols[4]);
	                            project.rightCutPart1Level2Col3[i] = Double.parseDouble(cols[5]);
	                            project.rightCutPart1Level3Col1[i] = Double.parseDouble(cols[6]);
	                            project.rightCutPart1Level3Col2[i] = Double.parseDouble(cols[7]);
	                            project.rightCutPart1Level3Col3[i] = Double.parseDouble(cols[8]);
	                            project.rightCutPart1Level4Col1[i] = Double.parseDouble(cols[9]);
	                            project.rightCutPart1Level4Col2[i] = Double.parseDouble(cols[10]);
	                            project.rightCutPart1Level4Col3[i] = Double.parseDouble(cols[11]);
	                            project.rightCutPart2Level1Col1[i] = Double.parseDouble(cols[12]);
	                            project.rightCutPart2Level1Col2[i] = Double.parseDouble(cols[13]);
	                            project.rightCutPart2Level1Col3[i] = Double.parseDouble(cols[14]);
	                            project.rightCutPart2Level2Col1[i] = Double.parseDouble(cols[15]);
	                            project.rightCutPart2Level2Col2[i] = Double.parseDouble(cols[16]);
	                            project.rightCutPart2Level2Col3[i] = Double.parseDouble(cols[17]);
	                            project.rightCutPart2Level3Col1[i] = Double.parseDouble(cols[18]);
	                            project.rightCutPart2Level3Col2[i] = Double.parseDouble(cols[19]);
	                            project.rightCutPart2Level3Col3[i] = Double.parseDouble(cols[20]);
	                            project.rightCutPart2Level4Col1[i] = Double.parseDouble(cols[21]);
	                            project.rightCutPart2Level4Col2[i] = Double.parseDouble(cols[22]);
	                            project.rightCutPart2Level4Col3[i] = Double.parseDouble(cols[23]);
	                            break;
	                        // Five levels: 30 fields, and part 2 starts at column 15.
	                        case 5:
	                            project.rightCutPart1Level1Col1[i] = Double.parseDouble(cols[0]);
	                            project.rightCutPart1Level1Col2[i] = Double.parseDouble(cols[1]);
	                            project.rightCutPart1Level1Col3[i] = Double.parseDouble(cols[2]);
	                            project.rightCutPart1Level2Col1[i] = Double.parseDouble(cols[3]);
	                            project.rightCutPart1Level2Col2[i] = Double.parseDouble(cols[4]);
	                            project.rightCutPart1Level2Col3[i] = Double.parseDouble(cols[5]);
	                            project.rightCutPart1Level3Col1[i] = Double.parseDouble(cols[6]);
	                            project.rightCutPart1Level3Col2[i] = Double.parseDouble(cols[7]);
	                            project.rightCutPart1Level3Col3[i] = Double.parseDouble(cols[8]);
	                            project.rightCutPart1Level4Col1[i] = Double.parseDouble(cols[9]);
	                            project.rightCutPart1Level4Col2[i] = Double.parseDouble(cols[10]);
	                            project.rightCutPart1Level4Col3[i] = Double.parseDouble(cols[11]);
	                            project.rightCutPart1Level5Col1[i] = Double.parseDouble(cols[12]);
	                            project.rightCutPart1Level5Col2[i] = Double.parseDouble(cols[13]);
	                            project.rightCutPart1Level5Col3[i] = Double.parseDouble(cols[14]);
	                            project.rightCutPart2Level1Col1[i] = Double.parseDouble(cols[15]);
	                            project.rightCutPart2Level1Col2[i] = Double.parseDouble(cols[16]);
	                            project.rightCutPart2Level1Col3[i] = Double.parseDouble(cols[17]);
	                            project.rightCutPart2Level2Col1[i] = Double.parseDouble(cols[18]);
	                            project.rightCutPart2Level2Col2[i] = Double.parseDouble(cols[19]);
	                            project.rightCutPart2Level2Col3[i] = Double.parseDouble(cols[20]);
	                            project.rightCutPart2Level3Col1[i] = Double.parseDouble(cols[21]);
	                            project.rightCutPart2Level3Col2[i] = Double.parseDouble(cols[22]);
	                            project.rightCutPart2Level3Col3[i] = Double.parseDouble(cols[23]);
	                            project.rightCutPart2Level4Col1[i] = Double.parseDouble(cols[24]);
	                            project.rightCutPart2Level4Col2[i] = Double.parseDouble(cols[25]);
	                            project.rightCutPart2Level4Col3[i] = Double.parseDouble(cols[26]);
	                            project.rightCutPart2Level5Col1[i] = Double.parseDouble(cols[27]);
	                            project.rightCutPart2Level5Col2[i] = Double.parseDouble(cols[28]);
	                            project.rightCutPart2Level5Col3[i] = Double.parseDouble(cols[29]);
	                            break;
	                        // Six levels: 36 fields, and part 2 starts at column 18.
	                        case 6:
	                            project.rightCutPart1Level1Col1[i] = Double.parseDouble(cols[0]);
	                            project.rightCutPart1Level1Col2[i] = Double.parseDouble(cols[1]);
	                            project.rightCutPart1Level1Col3[i] = Double.parseDouble(cols[2]);
	                            project.rightCutPart1Level2Col1[i] = Double.parseDouble(cols[3]);
	                            project.rightCutPart1Level2Col2[i] = Double.parseDouble(cols[4]);
	                            project.rightCutPart1Level2Col3[i] = Double.parseDouble(cols[5]);
	                            project.rightCutPart1Level3Col1[i] = Double.parseDouble(cols[6]);
	                            project.rightCutPart1Level3Col2[i] = Double.parseDouble(cols[7]);
	                            project.rightCutPart1Level3Col3[i] = Double.parseDouble(cols[8]);
	                            project.rightCutPart1Level4Col1[i] = Double.parseDouble(cols[9]);
	                            project.rightCutPart1Level4Col2[i] = Double.parseDouble(cols[10]);
	                            project.rightCutPart1Level4Col3[i] = Double.parseDouble(cols[11]);
	                            project.rightCutPart1Level5Col1[i] = Double.parseDouble(cols[12]);
	                            project.rightCutPart1Level5Col2[i] = Double.parseDouble(cols[13]);
	                            project.rightCutPart1Level5Col3[i] = Double.parseDouble(cols[14]);
	                            project.rightCutPart1Level6Col1[i] = Double.parseDouble(cols[15]);
	                            project.rightCutPart1Level6Col2[i] = Double.parseDouble(cols[16]);
	                            project.rightCutPart1Level6Col3[i] = Double.parseDouble(cols[17]);
	                            project.rightCutPart2Level1Col1[i] = Double.parseDouble(cols[18]);
	                            project.rightCutPart2Level1Col2[i] = Double.parseDouble(cols[19]);
	                            project.rightCutPart2Level1Col3[i] = Double.parseDouble(cols[20]);
	                            project.rightCutPart2Level2Col1[i] = Double.parseDouble(cols[21]);
	                            project.rightCutPart2Level2Col2[i] = Double.parseDouble(cols[22]);
	                            project.rightCutPart2Level2Col3[i] = Double.parseDouble(cols[23]);
	                            project.rightCutPart2Level3Col1[i] = Double.parseDouble(cols[24]);
	                            project.rightCutPart2Level3Col2[i] = Double.parseDouble(cols[25]);
	                            project.rightCutPart2Level3Col3[i] = Double.parseDouble(cols[26]);
	                            project.rightCutPart2Level4Col1[i] = Double.parseDouble(cols[27]);
	                            project.rightCutPart2Level4Col2[i] = Double.parseDouble(cols[28]);
	                            project.rightCutPart2Level4Col3[i] = Double.parseDouble(cols[29]);
	                            project.rightCutPart2Level5Col1[i] = Double.parseDouble(cols[30]);
	                            project.rightCutPart2Level5Col2[i] = Double.parseDouble(cols[31]);
	                            project.rightCutPart2Level5Col3[i] = Double.parseDouble(cols[32]);
	                            project.rightCutPart2Level6Col1[i] = Double.parseDouble(cols[33]);
	                            project.rightCutPart2Level6Col2[i] = Double.parseDouble(cols[34]);
	                            project.rightCutPart2Level6Col3[i] = Double.parseDouble(cols[35]);
	                            break;
	                        // Seven levels: 42 fields, and part 2 starts at column 21.
	                        case 7:
	                            project.rightCutPart1Level1Col1[i] = Double.parseDouble(cols[0]);
	                            project.rightCutPart1Level1Col2[i] = Double.parseDouble(cols[1]);
	                            project.rightCutPart1Level1Col3[i] = Double.parseDouble(cols[2]);
	                            project.rightCutPart1Level2Col1[i] = Double.parseDouble(cols[3]);
	                            project.rightCutPart1Level2Col2[i] = Double.parseDouble(cols[4]);
	                            project.rightCutPart1Level2Col3[i] = Double.parseDouble(cols[5]);
	                            project.rightCutPart1Level3Col1[i] = Double.parseDouble(cols[6]);
	                            project.rightCutPart1Level3Col2[i] = Double.parseDouble(cols[7]);
	                            project.rightCutPart1Level3Col3[i] = Double.parseDouble(cols[8]);
	                            project.rightCutPart1Level4Col1[i] = Double.parseDouble(cols[9]);
	                            project.rightCutPart1Level4Col2[i] = Double.parseDouble(cols[10]);
	                            project.rightCutPart1Level4Col3[i] = Double.parseDouble(cols[11]);
	                            project.rightCutPart1Level5Col1[i] = Double.parseDouble(cols[12]);
	                            project.rightCutPart1Level5Col2[i] = Double.parseDouble(cols[13]);
	                            project.rightCutPart1Level5Col3[i] = Double.parseDouble(cols[14]);
	                            project.rightCutPart1Level6Col1[i] = Double.parseDouble(cols[15]);
	                            project.rightCutPart1Level6Col2[i] = Double.parseDouble(cols[16]);
	                            project.rightCutPart1Level6Col3[i] = Double.parseDouble(cols[17]);
	                            project.rightCutPart1Level7Col1[i] = Double.parseDouble(cols[18]);
	                            project.rightCutPart1Level7Col2[i] = Double.parseDouble(cols[19]);
	                            project.rightCutPart1Level7Col3[i] = Double.parseDouble(cols[20]);
	                            project.rightCutPart2Level1Col1[i] = Double.parseDouble(cols[21]);
	                            project.rightCutPart2Level1Col2[i] = Double.parseDouble(cols[22]);
	                            project.rightCutPart2Level1Col3[i] = Double.parseDouble(cols[23]);
	                            project.rightCutPart2Level2Col1[i] = Double.parseDouble(cols[24]);
	                            project.rightCutPart2Level2Col2[i] = Double.parseDouble(cols[25]);
	                            project.rightCutPart2Level2Col3[i] = Double.parseDouble(cols[26]);
	                            project.rightCutPart2Level3Col1[i] = Double.parseDouble(cols[27]);
	                            project.rightCutPart2Level3Col2[i] = Double.parseDouble(cols[28]);
	                            project.rightCutPart2Level3Col3[i] = Double.parseDouble(cols[29]);
	                            project.rightCutPart2Level4Col1[i] = Double.parseDouble(cols[30]);
	                            project.rightCutPart2Level4Col2[i] = Double.parseDouble(cols[31]);
	                            project.rightCutPart2Level4Col3[i] = Double.parseDouble(cols[32]);
	                            project.rightCutPart2Level5Col1[i] = Double.parseDouble(cols[33]);
	                            project.rightCutPart2Level5Col2[i] = Double.parseDouble(cols[34]);
	                            project.rightCutPart2Level5Col3[i] = Double.parseDouble(cols[35]);
	                            project.rightCutPart2Level6Col1[i] = Double.parseDouble(cols[36]);
	                            project.rightCutPart2Level6Col2[i] = Double.parseDouble(cols[37]);
	                            project.rightCutPart2Level6Col3[i] = Double.parseDouble(cols[38]);
	                            project.rightCutPart2Level7Col1[i] = Double.parseDouble(cols[39]);
	                            project.rightCutPart2Level7Col2[i] = Double.parseDouble(cols[40]);
	                            project.rightCutPart2Level7Col3[i] = Double.parseDouble(cols[41]);
	                            break;
	                        // Eight levels: 48 fields, and part 2 starts at column 24.
	                        case 8:
	                            project.rightCutPart1Level1Col1[i] = Double.parseDouble(cols[0]);
	                            project.rightCutPart1Level1Col2[i] = Double.parseDouble(cols[1]);
	                            project.rightCutPart1Level1Col3[i] = Double.parseDouble(cols[2]);
	                            project.rightCutPart1Level2Col1[i] = Double.parseDouble(cols[3]);
	                            project.rightCutPart1Level2Col2[i] = Double.parseDouble(cols[4]);
	                            project.rightCutPart1Level2Col3[i] = Double.parseDouble(cols[5]);
	                            project.rightCutPart1Level3Col1[i] = Double.parseDouble(cols[6]);
	                            project.rightCutPart1Level3Col2[i] = Double.parseDouble(cols[7]);
	                            project.rightCutPart1Level3Col3[i] = Double.parseDouble(cols[8]);
	                            project.rightCutPart1Level4Col1[i] = Double.parseDouble(cols[9]);
	                            project.rightCutPart1Level4Col2[i] = Double.parseDouble(cols[10]);
	                            project.rightCutPart1Level4Col3[i] = Double.parseDouble(cols[11]);
	                            project.rightCutPart1Level5Col1[i] = Double.parseDouble(cols[12]);
	                            project.rightCutPart1Level5Col2[i] = Double.parseDouble(cols[13]);
	                            project.rightCutPart1Level5Col3[i] = Double.parseDouble(cols[14]);
	                            project.rightCutPart1Level6Col1[i] = Double.parseDouble(cols[15]);
	                            project.rightCutPart1Level6Col2[i] = Double.parseDouble(cols[16]);
	                            project.rightCutPart1Level6Col3[i] = Double.parseDouble(cols[17]);
	                            project.rightCutPart1Level7Col1[i] = Double.parseDouble(cols[18]);
	                            project.rightCutPart1Level7Col2[i] = Double.parseDouble(cols[19]);
	                            project.rightCutPart1Level7Col3[i] = Double.parseDouble(cols[20]);
	                            project.rightCutPart1Level8Col1[i] = Double.parseDouble(cols[21]);
	                            project.rightCutPart1Level8Col2[i] = Double.parseDouble(cols[22]);
	                            project.rightCutPart1Level8Col3[i] = Double.parseDouble(cols[23]);
	                            project.rightCutPart2Level1Col1[i] = Double.parseDouble(cols[24]);
	                            project.rightCutPart2Level1Col2[i] = Double.parseDouble(cols[25]);
	                            project.rightCutPart2Level1Col3[i] = Double.parseDouble(cols[26]);
	                            project.rightCutPart2Level2Col1[i] = Double.parseDouble(cols[27]);
	                            project.rightCutPart2Level2Col2[i] = Double.parseDouble(cols[28]);
	                            project.rightCutPart2Level2Col3[i] = Double.parseDouble(cols[29]);
	                            project.rightCutPart2Level3Col1[i] = Double.parseDouble(cols[30]);
	                            project.rightCutPart2Level3Col2[i] = Double.parseDouble(cols[31]);
	                            project.rightCutPart2Level3Col3[i] = Double.parseDouble(cols[32]);
	                            project.rightCutPart2Level4Col1[i] = Double.parseDouble(cols[33]);
	                            project.rightCutPart2Level4Col2[i] = Double.parseDouble(cols[34]);
	                            project.rightCutPart2Level4Col3[i] = Double.parseDouble(cols[35]);
	                            project.rightCutPart2Level5Col1[i] = Double.parseDouble(cols[36]);
	                            project.rightCutPart2Level5Col2[i] = Double.parseDouble(cols[37]);
	                            project.rightCutPart2Level5Col3[i] = Double.parseDouble(cols[38]);
	                            project.rightCutPart2Level6Col1[i] = Double.parseDouble(cols[39]);
	                            project.rightCutPart2Level6Col2[i] = Double.parseDouble(cols[40]);
	                            project.rightCutPart2Level6Col3[i] = Double.parseDouble(cols[41]);
	                            project.rightCutPart2Level7Col1[i] = Double.parseDouble(cols[42]);
	                            project.rightCutPart2Level7Col2[i] = Double.parseDouble(cols[43]);
	                            project.rightCutPart2Level7Col3[i] = Double.parseDouble(cols[44]);
	                            project.rightCutPart2Level8Col1[i] = Double.parseDouble(cols[45]);
	                            project.rightCutPart2Level8Col2[i] = Double.parseDouble(cols[46]);
	                            project.rightCutPart2Level8Col3[i] = Double.parseDouble(cols[47]);
	                            break;
	                        // Nine levels: 54 fields, and part 2 starts at column 27.
	                        case 9:
	                            project.rightCutPart1Level1Col1[i] = Double.parseDouble(cols[0]);
	                            project.rightCutPart1Level1Col2[i] = Double.parseDouble(cols[1]);
	                            project.rightCutPart1Level1Col3[i] = Double.parseDouble(cols[2]);
	                            project.rightCutPart1Level2Col1[i] = Double.parseDouble(cols[3]);
	                            project.rightCutPart1Level2Col2[i] = Double.parseDouble(cols[4]);
	                            project.rightCutPart1Level2Col3[i] = Double.parseDouble(cols[5]);
	                            project.rightCutPart1Level3Col1[i] = Double.parseDouble(cols[6]);
	                            project.rightCutPart1Level3Col2[i] = Double.parseDouble(cols[7]);
	                            project.rightCutPart1Level3Col3[i] = Double.parseDouble(cols[8]);
	                            project.rightCutPart1Level4Col1[i] = Double.parseDouble(cols[9]);
	                            project.rightCutPart1Level4Col2[i] = Double.parseDouble(cols[10]);
	                            project.rightCutPart1Level4Col3[i] = Double.parseDouble(cols[11]);
	                            project.rightCutPart1Level5Col1[i] = Double.parseDouble(cols[12]);
	                            project.rightCutPart1Level5Col2[i] = Double.parseDouble(cols[13]);
	                            project.rightCutPart1Level5Col3[i] = Double.parseDouble(cols[14]);
	                            project.rightCutPart1Level6Col1[i] = Double.parseDouble(cols[15]);
	                            project.rightCutPart1Level6Col2[i] = Double.parseDouble(cols[16]);
	                            project.rightCutPart1Level6Col3[i] = Double.parseDouble(cols[17]);
	                            project.rightCutPart1Level7Col1[i] = Double.parseDouble(cols[18]);
	                            project.rightCutPart1Level7Col2[i] = Double.parseDouble(cols[19]);
	                            project.rightCutPart1Level7Col3[i] = Double.parseDouble(cols[20]);
	                            project.rightCutPart1Level8Col1[i] = Double.parseDouble(cols[21]);
	                            project.rightCutPart1Level8Col2[i] = Double.parseDouble(cols[22]);
	                            project.rightCutPart1Level8Col3[i] = Double.parseDouble(cols[23]);
	                            project.rightCutPart1Level9Col1[i] = Double.parseDouble(cols[24]);
	                            project.rightCutPart1Level9Col2[i] = Double.parseDouble(cols[25]);
	                            project.rightCutPart1Level9Col3[i] = Double.parseDouble(cols[26]);
	                            project.rightCutPart2Level1Col1[i] = Double.parseDouble(cols[27]);
	                            project.rightCutPart2Level1Col2[i] = Double.parseDouble(cols[28]);
	                            project.rightCutPart2Level1Col3[i] = Double.parseDouble(cols[29]);
	                            project.rightCutPart2Level2Col1[i] = Double.parseDouble(cols[30]);
	                            project.rightCutPart2Level2Col2[i] = Double.parseDouble(cols[31]);
	                            project.rightCutPart2Level2Col3[i] = Double.parseDouble(cols[32]);
	                            project.rightCutPart2Level3Col1[i] = Double.parseDouble(cols[33]);
	                            project.rightCutPart2Level3Col2[i] = Double.parseDouble(cols[34]);
	                            project.rightCutPart2Level3Col3[i] = Double.parseDouble(cols[35]);
	                            project.rightCutPart2Level4Col1[i] = Double.parseDouble(cols[36]);
	                            project.rightCutPart2Level4Col2[i] = Double.parseDouble(cols[37]);
	                            project.rightCutPart2Level4Col3[i] = Double.parseDouble(cols[38]);
	                            project.rightCutPart2Level5Col1[i] = Double.parseDouble(cols[39]);
	                            project.rightCutPart2Level5Col2[i] = Double.parseDouble(cols[40]);
	                            project.rightCutPart2Level5Col3[i] = Double.parseDouble(cols[41]);
	                            project.rightCutPart2Level6Col1[i] = Double.parseDouble(cols[42]);
	                            project.rightCutPart2Level6Col2[i] = Double.parseDouble(cols[43]);
	                            project.rightCutPart2Level6Col3[i] = Double.parseDouble(cols[44]);
	                            project.rightCutPart2Level7Col1[i] = Double.parseDouble(cols[45]);
	                            project.rightCutPart2Level7Col2[i] = Double.parseDouble(cols[46]);
	                            project.rightCutPart2Level7Col3[i] = Double.parseDouble(cols[47]);
	                            project.rightCutPart2Level8Col1[i] = Double.parseDouble(cols[48]);
	                            project.rightCutPart2Level8Col2[i] = Double.parseDouble(cols[49]);
	                            project.rightCutPart2Level8Col3[i] = Double.parseDouble(cols[50]);
	                            project.rightCutPart2Level9Col1[i] = Double.parseDouble(cols[51]);
	                            project.rightCutPart2Level9Col2[i] = Double.parseDouble(cols[52]);
	                            project.rightCutPart2Level9Col3[i] = Double.parseDouble(cols[53]);
	                            break;
	                        // Ten levels: 60 fields, and part 2 starts at column 30, the most this
	                        // layout and the ten declared levels allow.
	                        case 10:
	                            project.rightCutPart1Level1Col1[i] = Double.parseDouble(cols[0]);
	                            project.rightCutPart1Level1Col2[i] = Double.parseDouble(cols[1]);
	                            project.rightCutPart1Level1Col3[i] = Double.parseDouble(cols[2]);
	                            project.rightCutPart1Level2Col1[i] = Double.parseDouble(cols[3]);
	                            project.rightCutPart1Level2Col2[i] = Double.parseDouble(cols[4]);
	                            project.rightCutPart1Level2Col3[i] = Double.parseDouble(cols[5]);
	                            project.rightCutPart1Level3Col1[i] = Double.parseDouble(cols[6]);
	                            project.rightCutPart1Level3Col2[i] = Double.parseDouble(cols[7]);
	                            project.rightCutPart1Level3Col3[i] = Double.parseDouble(cols[8]);
	                            project.rightCutPart1Level4Col1[i] = Double.parseDouble(cols[9]);
	                            project.rightCutPart1Level4Col2[i] = Double.parseDouble(cols[10]);
	                            project.rightCutPart1Level4Col3[i] = Double.parseDouble(cols[11]);
	                            project.rightCutPart1Level5Col1[i] = Double.parseDouble(cols[12]);
	                            project.rightCutPart1Level5Col2[i] = Double.parseDouble(cols[13]);
	                            project.rightCutPart1Level5Col3[i] = Double.parseDouble(cols[14]);
	                            project.rightCutPart1Level6Col1[i] = Double.parseDouble(cols[15]);
	                            project.rightCutPart1Level6Col2[i] = Double.parseDouble(cols[16]);
	                            project.rightCutPart1Level6Col3[i] = Double.parseDouble(cols[17]);
	                            project.rightCutPart1Level7Col1[i] = Double.parseDouble(cols[18]);
	                            project.rightCutPart1Level7Col2[i] = Double.parseDouble(cols[19]);
	                            project.rightCutPart1Level7Col3[i] = Double.parseDouble(cols[20]);
	                            project.rightCutPart1Level8Col1[i] = Double.parseDouble(cols[21]);
	                            project.rightCutPart1Level8Col2[i] = Double.parseDouble(cols[22]);
	                            project.rightCutPart1Level8Col3[i] = Double.parseDouble(cols[23]);
	                            project.rightCutPart1Level9Col1[i] = Double.parseDouble(cols[24]);
	                            project.rightCutPart1Level9Col2[i] = Double.parseDouble(cols[25]);
	                            project.rightCutPart1Level9Col3[i] = Double.parseDouble(cols[26]);
	                            project.rightCutPart1Level10Col1[i] = Double.parseDouble(cols[27]);
	                            project.rightCutPart1Level10Col2[i] = Double.parseDouble(cols[28]);
	                            project.rightCutPart1Level10Col3[i] = Double.parseDouble(cols[29]);
	                            project.rightCutPart2Level1Col1[i] = Double.parseDouble(cols[30]);
	                            project.rightCutPart2Level1Col2[i] = Double.parseDouble(cols[31]);
	                            project.rightCutPart2Level1Col3[i] = Double.parseDouble(cols[32]);
	                            project.rightCutPart2Level2Col1[i] = Double.parseDouble(cols[33]);
	                            project.rightCutPart2Level2Col2[i] = Double.parseDouble(cols[34]);
	                            project.rightCutPart2Level2Col3[i] = Double.parseDouble(cols[35]);
	                            project.rightCutPart2Level3Col1[i] = Double.parseDouble(cols[36]);
	                            project.rightCutPart2Level3Col2[i] = Double.parseDouble(cols[37]);
	                            project.rightCutPart2Level3Col3[i] = Double.parseDouble(cols[38]);
	                            project.rightCutPart2Level4Col1[i] = Double.parseDouble(cols[39]);
	                            project.rightCutPart2Level4Col2[i] = Double.parseDouble(cols[40]);
	                            project.rightCutPart2Level4Col3[i] = Double.parseDouble(cols[41]);
	                            project.rightCutPart2Level5Col1[i] = Double.parseDouble(cols[42]);
	                            project.rightCutPart2Level5Col2[i] = Double.parseDouble(cols[43]);
	                            project.rightCutPart2Level5Col3[i] = Double.parseDouble(cols[44]);
	                            project.rightCutPart2Level6Col1[i] = Double.parseDouble(cols[45]);
	                            project.rightCutPart2Level6Col2[i] = Double.parseDouble(cols[46]);
	                            project.rightCutPart2Level6Col3[i] = Double.parseDouble(cols[47]);
	                            project.rightCutPart2Level7Col1[i] = Double.parseDouble(cols[48]);
	                            project.rightCutPart2Level7Col2[i] = Double.parseDouble(cols[49]);
	                            project.rightCutPart2Level7Col3[i] = Double.parseDouble(cols[50]);
	                            project.rightCutPart2Level8Col1[i] = Double.parseDouble(cols[51]);
	                            project.rightCutPart2Level8Col2[i] = Double.parseDouble(cols[52]);
	                            project.rightCutPart2Level8Col3[i] = Double.parseDouble(cols[53]);
	                            project.rightCutPart2Level9Col1[i] = Double.parseDouble(cols[54]);
	                            project.rightCutPart2Level9Col2[i] = Double.parseDouble(cols[55]);
	                            project.rightCutPart2Level9Col3[i] = Double.parseDouble(cols[56]);
	                            project.rightCutPart2Level10Col1[i] = Double.parseDouble(cols[57]);
	                            project.rightCutPart2Level10Col2[i] = Double.parseDouble(cols[58]);
	                            project.rightCutPart2Level10Col3[i] = Double.parseDouble(cols[59]);
	                            break;
	                        default:
	                            break;
	                    }
	                }
	                // Runs only after enableGates has set applyCorrection. It rewrites, in place,
	                // the first column of level 1 in each part, the value this code treats as the
	                // station.
	                if (project.applyCorrection)
	                {
	                    //按断链修正两部分的桩号
	                    for (int i = 0; i < project.lastRowIndex; i++)
	                    {
	                        // Works on the magnitude; the sign only decides whether the extra pass
	                        // below runs and is not put back.
	                        double station = Math.abs(project.rightCutPart1Level1Col1[i]);
	                        // Gates run from index 0 through gateCount inclusive, so gateCount is
	                        // the last used index, and it must stay below 20, the size of the gate
	                        // arrays. The station changes in place, so each gate is tested against
	                        // the value already moved by earlier gates, and the order of the gate
	                        // entries matters.
	                        for (int g = 0; g <= project.gateCount; g++)
	                        {
	                            // A station strictly inside a gate's start–end span cannot be
	                            // mapped: a dialog asks the user to check the chain-break data,
	                            // and that gate leaves the station as it is. With start 1000 and
	                            // end 1020, station 1010 triggers it. A dialog is shown for each
	                            // matching row and gate.
	                            if (station > project.gateStart[g] && station < project.gateEnd[g])
	                            {
	                                new AlertDialog.Builder(project).setTitle("注意")
	                                        .setMessage("桩号不存在，请检查断链数据！")
	                                        .show();
	                            }
	                            else if (station >= project.gateEnd[g] && project.gateOffset[g] > 0.0
	                                    || station > project.gateStart[g] && project.gateOffset[g] < 0.0)
	                            {
	                                // A station at or past the gate end with a positive offset, or
	                                // past the gate start with a negative offset, is moved by
	                                // subtracting the offset. Gate 1000–1020 with offset 20 maps
	                                // 1050 to 1030; a gate starting at 1000 with offset −15 maps
	                                // 1005 to 1020, as long as 1005 is not inside that gate's
	                                // span.
	                                station -= project.gateOffset[g];
	                            }
	                        }
	                        // For a negative input, each gate whose end is at or below its
	                        // magnitude subtracts its offset once more. Tracing −1050 with gate
	                        // 1000–1020 and offset 20: the first loop gives 1030, this loop gives
	                        // 1010, and 1010 is stored.
	                        if (project.rightCutPart1Level1Col1[i] < 0.0)
	                        {
	                            for (int g = 0; g <= project.gateCount; g++)
	                            {
	                                if (Math.abs(project.rightCutPart1Level1Col1[i]) >= project.gateEnd[g])
	                                {
	                                    station -= project.gateOffset[g];
	                                }
	                            }
	                        }
	                        // The corrected magnitude replaces the original value, so the input
	                        // sign is not kept.
	                        project.rightCutPart1Level1Col1[i] = station;
	                    }
	                    // The same correction for the part-2 station column. Both parts use the
	                    // same gates but are corrected independently, row by row.
	                    for (int i = 0; i < project.lastRowIndex; i++)
	                    {
	                        double station = Math.abs(project.rightCutPart2Level1Col1[i]);
	                        for (int g = 0; g <= project.gateCount; g++)
	                        {
	                            if (station > project.gateStart[g] && station < project.gateEnd[g])
	                            {
	                                new AlertDialog.Builder(project).setTitle("注意")
	                                        .setMessage("桩号不存在，请检查断链数据！")
	                                        .show();
	                            }
	                            else if (station >= project.gateEnd[g] && project.gateOffset[g] > 0.0
	                                    || station > project.gateStart[g] && project.gateOffset[g] < 0.0)
	                            {
	                                station -= project.gateOffset[g];
	                            }
	                        }
	                        if (project.rightCutPart2Level1Col1[i] < 0.0)
	                        {
	                            for (int g = 0; g <= project.gateCount; g++)
	                            {
	                                if (Math.abs(project.rightCutPart2Level1Col1[i]) >= project.gateEnd[g])
	                                {
	                                    station -= project.gateOffset[g];
	                                }
	                            }
	                        }
	                        project.rightCutPart2Level1Col1[i] = station;
	                    }
	                }
	                // Passes the row count first, then the array references. Entries at or beyond
	                // the row count are left over from earlier loads or are zero, so only the
	                // first lastRowIndex entries belong to this load.
	                project.surveyActivity.setRightCutRowCount(project.lastRowIndex);
	                // Part 1 goes to tables 140–169: 140 is level 1 column 1, 141–150 column 2 of
	                // levels 1–10, 151–159 column 1 of levels 2–10, and 160–169 column 3 of levels
	                // 1–10.
	                project.surveyActivity.setTable140(project.rightCutPart1Level1Col1);
	                project.surveyActivity.setTable141(project.rightCutPart1Level1Col2);
	                project.surveyActivity.setTable142(project.rightCutPart1Level2Col2);
	                project.surveyActivity.setTable143(project.rightCutPart1Level3Col2);
	                project.surveyActivity.setTable144(project.rightCutPart1Level4Col2);
	                project.surveyActivity.setTable145(project.rightCutPart1Level5Col2);
	                project.surveyActivity.setTable146(project.rightCutPart1Level6Col2);
	                project.surveyActivity.setTable147(project.rightCutPart1Level7Col2);
	                project.surveyActivity.setTable148(project.rightCutPart1Level8Col2);
	                project.surveyActivity.setTable149(project.rightCutPart1Level9Col2);
	                project.surveyActivity.setTable150(project.rightCutPart1Level10Col2);
	                project.surveyActivity.setTable151(project.rightCutPart1Level2Col1);
	                project.surveyActivity.setTable152(project.rightCutPart1Level3Col1);
	                project.surveyActivity.setTable153(project.rightCutPart1Level4Col1);
	                project.surveyActivity.setTable154(project.rightCutPart1Level5Col1);
	                project.surveyActivity.setTable155(project.rightCutPart1Level6Col1);
	                project.surveyActivity.setTable156(project.rightCutPart1Level7Col1);
	                project.surveyActivity.setTable157(project.rightCutPart1Level8Col1);
	                project.surveyActivity.setTable158(project.rightCutPart1Level9Col1);
	                project.surveyActivity.setTable159(project.rightCutPart1Level10Col1);
	                project.surveyActivity.setTable160(project.rightCutPart1Level1Col3);
	                project.surveyActivity.setTable161(project.rightCutPart1Level2Col3);
	                project.surveyActivity.setTable162(project.rightCutPart1Level3Col3);
	                project.surveyActivity.setTable163(project.rightCutPart1Level4Col3);
	                project.surveyActivity.setTable164(project.rightCutPart1Level5Col3);
	                project.surveyActivity.setTable165(project.rightCutPart1Level6Col3);
	                project.surveyActivity.setTable166(project.rightCutPart1Level7Col3);
	                project.surveyActivity.setTable167(project.rightCutPart1Level8Col3);
	                project.surveyActivity.setTable168(project.rightCutPart1Level9Col3);
	                project.surveyActivity.setTable169(project.rightCutPart1Level10Col3);
	                // Part 2 uses the same layout, moved to tables 230–259.
	                project.surveyActivity.setTable230(project.rightCutPart2Level1Col1);
	                project.surveyActivity.setTable231(project.rightCutPart2Level1Col2);
	                project.surveyActivity.setTable232(project.rightCutPart2Level2Col2);
	                project.surveyActivity.setTable233(project.rightCutPart2Level3Col2);
	                project.surveyActivity.setTable234(project.rightCutPart2Level4Col2);
	                project.surveyActivity.setTable235(project.rightCutPart2Level5Col2);
	                project.surveyActivity.setTable236(project.rightCutPart2Level6Col2);
	                project.surveyActivity.setTable237(project.rightCutPart2Level7Col2);
	                project.surveyActivity.setTable238(project.rightCutPart2Level8Col2);
	                project.surveyActivity.setTable239(project.rightCutPart2Level9Col2);
	                project.surveyActivity.setTable240(project.rightCutPart2Level10Col2);
	                project.surveyActivity.setTable241(project.rightCutPart2Level2Col1);
	                project.surveyActivity.setTable242(project.rightCutPart2Level3Col1);
	                project.surveyActivity.setTable243(project.rightCutPart2Level4Col1);
	                project.surveyActivity.setTable244(project.rightCutPart2Level5Col1);
	                project.surveyActivity.setTable245(project.rightCutPart2Level6Col1);
	                project.surveyActivity.setTable246(project.rightCutPart2Level7Col1);
	                project.surveyActivity.setTable247(project.rightCutPart2Level8Col1);
	                project.surveyActivity.setTable248(project.rightCutPart2Level9Col1);
	                project.surveyActivity.setTable249(project.rightCutPart2Level10Col1);
	                project.surveyActivity.setTable250(project.rightCutPart2Level1Col3);
	                project.surveyActivity.setTable251(project.rightCutPart2Level2Col3);
	                project.surveyActivity.setTable252(project.rightCutPart2Level3Col3);
	                project.surveyActivity.setTable253(project.rightCutPart2Level4Col3);
	                project.surveyActivity.setTable254(project.rightCutPart2Level5Col3);
	                project.surveyActivity.setTable255(project.rightCutPart2Level6Col3);
	                project.surveyActivity.setTable256(project.rightCutPart2Level7Col3);
	                project.surveyActivity.setTable257(project.rightCutPart2Level8Col3);
	                project.surveyActivity.setTable258(project.rightCutPart2Level9Col3);
	                project.surveyActivity.setTable259(project.rightCutPart2Level10Col3);
	                // Reached only after a successful read. Every other path reaches the end of
	                // the method without passing anything on.
	                return;
	            }
	        }
	    }
	    
	   /**
	    * The order matters here: surveyActivity must be assigned before any later call in this
	    * class, the static helpers included, uses it. The serial check then decides whether the
	    * screen continues at all.
	    */
	   @Override
	   public void onCreate(Bundle savedInstanceState) 
	   {
	        super.onCreate(savedInstanceState);
	        // getApplication returns the application object, so the cast works only if
	        // EasySurveyActivity is the app's Application class. It supplies the storage path,
	        // project path, serial code and the file helpers used throughout this class.
	        surveyActivity = (EasySurveyActivity)getApplication();
	        setContentView(R.layout.editcs);
	        setTitle("打开项目");
	        addButton = (Button) findViewById(R.id.but_add);
			
			String deviceStr = "";
	        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
	        deviceStr += "350000000000000";
	        // substring(7,13) takes the six characters at indexes 7 to 12, and parseInt reads them
	        // as a decimal number; a string shorter than 13 characters would throw
	        // StringIndexOutOfBoundsException.
	        int code = Integer.parseInt(deviceStr.substring(7,13));
	        // The check compares (code + 15)·3 with getSerialCode(); for a six-digit slice of
	        // 123456 that would be 123471·3 = 370413. If they differ, the else branch ends the
	        // process.
	        if(((code + 15)*3) == surveyActivity.getSerialCode())
	        {
	        	if(surveyActivity.getStoragePath() != "no")
	        	{
		        	// Without the 参数文件 folder, a dialog tells the user to copy that folder from
		        	// the desktop program onto the SD card or to create a new project, and the
		        	// list stays empty.
		        	if(!surveyActivity.fileExists(surveyActivity.getStoragePath()+"/"+"参数文件"))
					{
						new AlertDialog.Builder(this)
			        	.setTitle("注意")
			        	.setMessage("请先将电脑版生成的“参数文件”夹复制到SD卡或者新建项目并输入参数！")
			        	.show();
					}
					else
					{
						// Project names come from 项目名称.txt, one per line, and each project's
						// folder is 参数文件/<name>. The menu handlers rebuild the project path from
						// the same list.
						File myFilePath = new File(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt");
						if(myFilePath.exists())
						{		  
							listView = (ListView) findViewById(R.id.list_openProject);
					        String[] arrayWithText = surveyActivity.
					            readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
					        // Rows follow the file's line order, so a row's position is the line
					        // index that onCreateContextMenu and onContextItemSelected later use.
					        projectAdapter = new ArrayAdapter<String>(openProject.this, android.R.layout.simple_list_item_1,
					                arrayWithText);

					        listView.setAdapter(projectAdapter);

					        // The context menu is registered only here, so a long-press menu
					        // exists only when the list was filled.
					        registerForContextMenu(listView);
					        // The listener gets this activity and the same names array, so a tap
					        // can look up the project by its row position.
					        listView.setOnItemClickListener(new ProjectOpenListener(openProject.this, arrayWithText));
						}
					}
	        	}
	        }
	        else
	        {
	        	// killProcess ends this app's own process at once, so nothing after it runs, the
	        	// add-button wiring included.
	        	android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
	        }
	        // Reached only when the serial check passed, whether or not the project list was
	        // filled.
	        addButton.setOnClickListener(new AddProjectListener(openProject.this));
	   }

		/**
		 * Only calls the base class. selectedPosition is not cleared when the menu closes, so a
		 * confirmation dialog shown later still sees the row that was long-pressed.
		 */
		@Override
		public void onContextMenuClosed(Menu menu) 
		{
			super.onContextMenuClosed(menu);
		
		}
		
		/**
		 * Row of the long-pressed project, written by onCreateContextMenu and read by
		 * onContextItemSelected as an index into the lines of 项目名称.txt.
		 */
		int selectedPosition;
		
		   /**
		    * Builds the long-press menu on each request: a 编辑参数 submenu with item IDs 1 to 15, and
		    * a top-level delete item with ID 16. These are the IDs onContextItemSelected switches
		    * on, so the two methods must change together.
		    */
		   @Override
		    public void onCreateContextMenu(ContextMenu menu, View v,        
		            ContextMenu.ContextMenuInfo menuInfo) 
		    {
		   
		        // The cast holds because the menu is registered only on the project ListView,
		        // whose menu info is an AdapterContextMenuInfo.
		        AdapterView.AdapterContextMenuInfo info =  
		                  (AdapterView.AdapterContextMenuInfo) menuInfo;  
		        selectedPosition = info.position; 
		        
		        SubMenu sm=menu.addSubMenu("编辑参数");
		        sm.add(0,1, 0, "导线点参数");
		        
		        // The names file is read again instead of being taken from the adapter. The menu
		        // therefore assumes the file still lists the same names in the same order as when
		        // the list was filled; a shorter file makes arrayWithText[selectedPosition] throw.
		        String[] arrayWithText = surveyActivity.
		        		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		        
		        File myFilePath0 = new File(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]+"/"+"其他参数.txt");
				if(myFilePath0.exists())
				{		  
					String OtherParam = surveyActivity.readTextFile("GB2312",surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]+"/"+"其他参数.txt");
					String s[] = OtherParam.split("\n");
					if(s[0].equals("未设置"))
					{
						sm.add(0,2, 0, "交点法平曲线参数");
						sm.add(0,3, 0, "积木法平曲线参数");
					}
					else
					{
				       sm.add(0,4, 0, "平曲线参数");
					}			
				}
				else
				{
					sm.add(0,2, 0, "交点法平曲线参数");
					sm.add(0,3, 0, "积木法平曲线参数");
				}
		        // Items 5 to 15 are always added. Items 11 to 14 are not hidden here;
		        // onContextItemSelected checks their preconditions.
		        sm.add(0,5, 0, "竖曲线参数"); 
		        
		        sm.add(0,6, 0, "断链参数");
		        sm.add(0,7, 0, "超高参数"); 
		        sm.add(0,8, 0, "超高宽度参数"); 
		        sm.add(0,9, 0, "隧道参数"); 
		        
		        sm.add(0,10, 0, "边坡参数");
		        sm.add(0,11, 0, "左幅填方参数"); 
		        sm.add(0,12, 0, "右幅填方参数");
		        sm.add(0,13, 0, "左幅挖方参数");
		        sm.add(0,14, 0, "右幅挖方参数");
		        
		        sm.add(0,15, 0, "仪器连接设置");
		        
		        // Added to the top menu, not the submenu, so delete can be reached without opening
		        // 编辑参数.
		        menu.add(0,16, 0, "删除项目");  
		    }

		   /**
		    * Each edit item rereads the names, points the shared project path at 参数文件/<name> for
		    * the long-pressed row and starts the matching screen, which depends on that path being
		    * set first. Item 16 only asks for confirmation and hands this activity to both dialog
		    * listeners. Every case ends by returning the base-class result.
		    */
		   @Override
		    public boolean onContextItemSelected(MenuItem item) 
		    {
		      switch (item.getItemId()) 
		      {
		        // No precondition: only the project path is set before the screen opens.
		        case 1:
		        	{
		        		String[] arrayWithText = surveyActivity.
		        		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		        		// Must come before startActivity, because the screen being started reads
		        		// its files under the project path.
		        		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		        		Intent intent = new Intent();
				        intent.setClass(openProject.this, dxd.class);
						startActivity(intent);
		      	
		    			break;
		        	}
		        case 2:
		        	{
		        		String[] arrayWithText = surveyActivity.
		        		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		        		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		        		
		        		String OtherParam = surveyActivity.readTextFile("GB2312",surveyActivity.getProjectPath()+"/"+"其他参数.txt");
		        		String s[] = OtherParam.split("\n");
						if(s[0].equals("未设置"))
						{
							surveyActivity.replaceLineAt("交点法", surveyActivity.getProjectPath()+"/"+"其他参数.txt", 0L);
						}	
		        		
		        		Intent intent = new Intent();
				        intent.setClass(openProject.this, jdpqx.class);
						startActivity(intent);
		      	
		    			break;
		        	}
		        case 3:
		        {
		        	String[] arrayWithText = surveyActivity.
	        		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
	        		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
	        		
	        		String OtherParam = surveyActivity.readTextFile("GB2312",surveyActivity.getProjectPath()+"/"+"其他参数.txt");
	        		String s[] = OtherParam.split("\n");
					if(s[0].equals("未设置"))
					{
						surveyActivity.replaceLineAt("积木法", surveyActivity.getProjectPath()+"/"+"其他参数.txt", 0L);
					}   		        		
	        		
	        		Intent intent = new Intent();
			        intent.setClass(openProject.this, jmpqx.class);
					startActivity(intent);
	      	
	    			break;
	        	}
		        case 4:
		        	{
		        		String[] arrayWithText = surveyActivity.
		        		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		        		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		        		String OtherParam = surveyActivity.readTextFile("GB2312",surveyActivity.getProjectPath()+"/"+"其他参数.txt");
		        		String s[] = OtherParam.split("\n");
		        		if(s[0].equals("交点法"))
		        		{
		        				Intent intent = new Intent();
					        	intent.setClass(openProject.this, jdpqx.class);
								startActivity(intent);	      	
		        		}
		        		else
		        		{
		        			Intent intent = new Intent();
					        intent.setClass(openProject.this, jmpqx.class);
							startActivity(intent);
		        		}
		      	
		    			break;
		        	}
		        case 5:
		        	{
		        		String[] arrayWithText = surveyActivity.
		        		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		        		// Item 5 needs only the project path before opening the vertical-curve
		        		// list screen.
		        		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		        
		        		Intent intent = new Intent();
				        intent.setClass(openProject.this, VerticalCurveListActivity.class);
						startActivity(intent);
		      	
		    			break;
		        	}
		        case 6:
		    	{
		    		String[] arrayWithText = surveyActivity.
		    		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		    		// Items 6, 7 and 8 follow the same pattern as item 5: set the path, then open
		    		// dl, cgxz or cgkdxz.
		    		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		    		Intent intent = new Intent();
				    intent.setClass(openProject.this, dl.class);
					startActivity(intent);
		  	
					break;
					}
		        case 7:
				{
		    		String[] arrayWithText = surveyActivity.
		    		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		    		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		    
		    		Intent intent = new Intent();
				    intent.setClass(openProject.this, cgxz.class);
					startActivity(intent);
		  	
					break;
					}
		        case 8:
				{
		    		String[] arrayWithText = surveyActivity.
		    		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		    		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		    
		    		Intent intent = new Intent();
				    intent.setClass(openProject.this, cgkdxz.class);
					startActivity(intent);
		  	
					break;
					}
		        case 9:
				{
		    		String[] arrayWithText = surveyActivity.
		    		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		    		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		    		surveyActivity.replaceLineAt("积木法" , surveyActivity.getProjectPath()+"/"+"其他参数.txt", 5L);
		    		Intent intent = new Intent();
				    intent.setClass(openProject.this, jmfsd.class);
					startActivity(intent);
		  	
					break;
					}
		        case 10:
				{
		    		String[] arrayWithText = surveyActivity.
		    		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		    		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		    
		    		Intent intent = new Intent();
				    intent.setClass(openProject.this, bpcs.class);
					startActivity(intent);
		  	
					break;
					}
		        case 11:
				{
		    		String[] arrayWithText = surveyActivity.
		    		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		    		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		    		String OtherParam = surveyActivity.readTextFile("GB2312",surveyActivity.getProjectPath()+"/"+"其他参数.txt");
	        		String s[] = OtherParam.split("\n");
					if(s[2].equals("未设置"))
					{
						new AlertDialog.Builder(openProject.this)
			        	.setTitle("注意")
			        	.setMessage("请先输入边坡参数！")
			        	.show();		
					}
					else
					{
		    		Intent intent = new Intent();
				    intent.setClass(openProject.this, tfz.class);
					startActivity(intent);
					}			  	
					break;
					}
		        case 12:
				{
		    		String[] arrayWithText = surveyActivity.
		    		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		    		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		    		String OtherParam = surveyActivity.readTextFile("GB2312",surveyActivity.getProjectPath()+"/"+"其他参数.txt");
	        		String s[] = OtherParam.split("\n");
					// The right-fill item uses the same line-2 guard as the left-fill item before
					// opening RightFillListActivity.
					if(s[2].equals("未设置"))
					{
						new AlertDialog.Builder(openProject.this)
			        	.setTitle("注意")
			        	.setMessage("请先输入边坡参数！")
			        	.show();		
					}
					else
					{
		    		Intent intent = new Intent();
				    intent.setClass(openProject.this, RightFillListActivity.class);
					startActivity(intent);
					}
		  	
					break;
		    		}
		        case 13:
				{
		    		String[] arrayWithText = surveyActivity.
		    		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		    		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		    		String OtherParam = surveyActivity.readTextFile("GB2312",surveyActivity.getProjectPath()+"/"+"其他参数.txt");
	        		String s[] = OtherParam.split("\n");
					if(s[3].equals("未设置"))
					{
						new AlertDialog.Builder(openProject.this)
			        	.setTitle("注意")
			        	.setMessage("请先输入边坡参数！")
			        	.show();		
					}
					else
					{
		    		Intent intent = new Intent();
				    intent.setClass(openProject.this, wfz.class);
					startActivity(intent);
					}
		  	
					break;
		    	}
		        case 14:
				{
		    		String[] arrayWithText = surveyActivity.
		    		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		    		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		    		String OtherParam = surveyActivity.readTextFile("GB2312",surveyActivity.getProjectPath()+"/"+"其他参数.txt");
	        		String s[] = OtherParam.split("\n");
					if(s[3].equals("未设置"))
					{
						new AlertDialog.Builder(openProject.this)
			        	.setTitle("注意")
			        	.setMessage("请先输入边坡参数！")
			        	.show();		
					}
					else
					{
		    		Intent intent = new Intent();
				    intent.setClass(openProject.this, wfy.class);
					startActivity(intent);
					}			  	
					break;
		    	}
		        case 15:
				{
		    		String[] arrayWithText = surveyActivity.
		    		readTextFile("GB2312", surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+"项目名称.txt").split("\n");
		    		// Item 15 also sets the project path before opening the BluetoothChat screen.
		    		surveyActivity.setProjectPath(surveyActivity.getStoragePath()+"/"+"参数文件"+"/"+arrayWithText[selectedPosition]);
		    		Intent intent = new Intent();
				    intent.setClass(openProject.this, BluetoothChat.class);
					startActivity(intent);
		  	
					break;
		 		}
		        case 16:
		        {	
		        	// setCancelable(false) stops Back or an outside tap from closing the dialog,
		        	// so one of the two buttons must be chosen. Both listeners are built with this
		        	// activity, and selectedPosition still holds the long-pressed row when they
		        	// run.
		        	new AlertDialog.Builder(openProject.this)
		            .setTitle("注意")
		            .setCancelable(false)
		            .setMessage("确定要删除这个项目？")
		            .setPositiveButton("确认", new DeleteProjectListener(openProject.this))
		            .setNegativeButton("取消", new CancelDeleteListener(openProject.this))
		            .show();	
					break;
		        }
		      }
		      // Returned for every item, handled ones included, so the result is whatever the base
		      // Activity reports.
		      return super.onContextItemSelected(item);
		    }
		   
    int intFieldA;
    int intFieldB; 
    int intFieldC;
    int intFieldD;
    /**
     * Row count from the last successful loadRightCutParams, or −1 after resetRowCount. It is the
     * exclusive bound of the row loops and the count passed to setRightCutRowCount.
     */
    int lastRowIndex;
    int intFieldF;
    int intFieldG;
    
    String stringFieldE;
    String stringFieldF;
    
    int intFieldJ;
    String stringFieldG;
    String stringFieldH;
    String stringFieldI;
    
    int intFieldV;
    int intFieldW;
    int intFieldX;
    int intFieldY;
    /**
     * Simpson panel count n for computeTransitionPoint; with 96 the integration uses 192
     * subintervals. It must stay positive, because 0 makes the scale factor infinite.
     */
    int sectionSteps = 96;
    /**
     * Highest gate index in the correction loops, which run from 0 through this value inclusive;
     * it must be below 20.
     */
    int gateCount;
    /**
     * False by default, so loads skip the chain-break correction until enableGates sets it.
     */
    boolean applyCorrection;
    /**
     * Level count N from 1 to 10 for each row of the right cut file. The default 0 falls to the
     * switch default and fills nothing.
     */
    int crossSectionType;
    double startX = 0;
    double startY = 0;
    double endX = 0;
    double endY = 0;
    /**
     * Written by computeTransitionPoint, in degrees and unrounded.
     */
    double bearingAngle;
    /**
     * Written by computeTransitionPoint and rounded to three decimals; during the call it also
     * holds the odd-point sum.
     */
    double centerX;
    double centerY;
    
    String[] nameArray = new String[1000];
    
    double[] valuesI = new double[1000];
    double[] valuesJ = new double[1000];
    double[] valuesK = new double[300];
    double[] valuesL = new double[300];
    
    double[] valuesM = new double[300];
    double[] valuesN = new double[300];
    double[] valuesO = new double[300];
    double[] valuesP = new double[300];
    double[] valuesQ = new double[300];
    double[] valuesR = new double[300];
    double[] valuesS = new double[300];
    
    double[] bigValuesT = new double[2000];
    double[] bigValuesU = new double[2000];
    double[] bigValuesV = new double[2000];
    double[] bigValuesW = new double[2000];
    double[] bigValuesX = new double[2000];
    double[] bigValuesY = new double[2000];	
    
    /**
     * Gate g rejects stations strictly between gateStart[g] and gateEnd[g], and gateOffset[g] is
     * subtracted from stations past it. All three arrays are indexed together from 0 through
     * gateCount.
     */
    double[] gateStart = new double[20];
    double[] gateEnd = new double[20];
    double[] gateOffset= new double[20];
    
    double[] gateValueAc = new double[20];
    double[] gateValueAd = new double[20];
    
    double[] valuesAe = new double[300];
    double[] valuesAf = new double[300];
    double[] valuesAg = new double[300];
    
    double[] valuesAh = new double[500];
    double[] valuesAi = new double[500];
    double[] valuesAj = new double[500];
    double[] valuesAk = new double[500];
    
    double[] valuesAl = new double[300];
    double[] valuesAm = new double[300];
    double[] valuesAn = new double[300];
    double[] valuesAo = new double[300];
    
    double[] valuesAp = new double[300];
    double[] valuesAq = new double[300];
    double[] valuesAr = new double[300];
    double[] valuesAs = new double[300];

    double[] valuesAt = new double[300];
    double[] valuesAu = new double[300];
    double[] seriesAv = new double[300];
    double[] seriesAw = new double[300];
    
    double[] seriesAx = new double[300];
    double[] seriesAy = new double[300];
    double[] seriesAz = new double[300];
    double[] seriesAA = new double[300];
    
    double[] seriesAB = new double[300];
    double[] seriesAC = new double[300];
    double[] seriesAD = new double[300];
    double[] seriesAE = new double[300];
    
    double[] seriesAF = new double[300];
    double[] seriesAG = new double[300];
    double[] seriesAH = new double[300];
    double[] seriesAI = new double[300];   
    double[] seriesAJ = new double[300];
    double[] seriesAK = new double[300];
    double[] seriesAL = new double[300];
    double[] seriesAM = new double[300];   
   
    double[] seriesAN = new double[300];
    double[] seriesAO = new double[300];
    double[] seriesAP = new double[300];
    double[] seriesAQ = new double[300];
    
    double[] seriesAR = new double[300];
    double[] seriesAS = new double[300];
    double[] seriesAT = new double[300];
    double[] seriesAU = new double[300];
    
    double[] seriesAV = new double[300];
    double[] seriesAW = new double[300];
    double[] seriesAX = new double[300];
    double[] seriesAY = new double[300];
    
    double[] seriesAZ = new double[300];
    double[] seriesBa = new double[300];
    double[] seriesBb = new double[300];
    double[] seriesBc = new double[300];
    
    double[] seriesBd = new double[300];
    double[] seriesBe = new double[300];
    double[] seriesBf = new double[300];
    double[] seriesBg = new double[300];
    double[] seriesBh = new double[300];
    double[] seriesBi = new double[300];
    double[] seriesBj = new double[300];   
    double[] seriesBk = new double[300];
    double[] seriesBl = new double[300];
    double[] seriesBm = new double[300];  
    double[] seriesBn = new double[300];
    double[] seriesBo = new double[300];
    double[] seriesBp = new double[300];
    double[] seriesBq = new double[300];
    double[] seriesBr = new double[300];
    
    double[] curveBs = new double[200];
    double[] curveBt = new double[200];
    double[] curveBu = new double[200];
    double[] curveBv = new double[200];
    double[] curveBw = new double[200];
    double[] curveBx = new double[200];
    double[] curveBy = new double[200];
    double[] curveBz = new double[200];
    double[] curveBA = new double[200];
    double[] curveBB = new double[200];
    double[] curveBC = new double[200];
    double[] curveBD = new double[200];
    double[] curveBE = new double[200];
    double[] curveBF = new double[200];
    double[] curveBG = new double[200];
    double[] curveBH = new double[200];
    double[] curveBI = new double[200];
    double[] curveBJ = new double[200];
    double[] curveBK = new double[200];
    double[] curveBL = new double[200];
    double[] curveBM = new double[200];
    double[] curveBN = new double[200];
    double[] curveBO = new double[200];
    double[] curveBP = new double[200];
    double[] curveBQ = new double[200];
    double[] curveBR = new double[200];
    
    double[] curveBS = new double[200];
    double[] curveBT = new double[200];
    double[] curveBU = new double[200];
    double[] curveBV = new double[200];
    double[] curveBW = new double[200];
    double[] curveBX = new double[200];
    double[] curveBY = new double[200];
    double[] curveBZ = new double[200];
    double[] curveCa = new double[200];
    double[] curveCb = new double[200];
    double[] curveCc = new double[200];
    double[] curveCd = new double[200];
    double[] curveCe = new double[200];
    double[] curveCf = new double[200];
    double[] curveCg = new double[200];
    double[] curveCh = new double[200];
    double[] curveCi = new double[200];
    double[] curveCj = new double[200];
    double[] curveCk = new double[200];
    double[] curveCl = new double[200];
    double[] curveCm = new double[200];
    double[] curveCn = new double[200];
    double[] curveCo = new double[200];
    double[] curveCp = new double[200];
    double[] curveCq = new double[200];
    double[] curveCr = new double[200];
    double[] curveCs = new double[200];
    double[] curveCt = new double[200];
    double[] curveCu = new double[200];
    double[] curveCv = new double[200];
    double[] curveCw = new double[200];
    double[] curveCx = new double[200];
    double[] curveCy = new double[200];
    double[] curveCz = new double[200];
    //右幅挖方参数每行的前一部分：每级三列
    double[] rightCutPart1Level1Col1 = new double[200];
    double[] rightCutPart1Level1Col2 = new double[200];
    double[] rightCutPart1Level2Col2 = new double[200];
    double[] rightCutPart1Level3Col2 = new double[200];
    double[] rightCutPart1Level4Col2 = new double[200];
    double[] rightCutPart1Level5Col2 = new double[200];
    double[] rightCutPart1Level6Col2 = new double[200];
    double[] rightCutPart1Level7Col2 = new double[200];
    double[] rightCutPart1Level8Col2 = new double[200];
    double[] rightCutPart1Level9Col2 = new double[200];
    double[] rightCutPart1Level10Col2 = new double[200];
    /**
     * Column 1 of levels 2 to 10; level 1 column 1 is the station array declared first.
     */
    double[] rightCutPart1Level2Col1 = new double[200];
    double[] rightCutPart1Level3Col1 = new double[200];
    double[] rightCutPart1Level4Col1 = new double[200];
    double[] rightCutPart1Level5Col1 = new double[200];
    double[] rightCutPart1Level6Col1 = new double[200];
    double[] rightCutPart1Level7Col1 = new double[200];
    double[] rightCutPart1Level8Col1 = new double[200];
    double[] rightCutPart1Level9Col1 = new double[200];
    double[] rightCutPart1Level10Col1 = new double[200];
    /**
     * Column 3 of levels 1 to 10, passed on as tables 160–169.
     */
    double[] rightCutPart1Level1Col3 = new double[200];
    double[] rightCutPart1Level2Col3 = new double[200];
    double[] rightCutPart1Level3Col3 = new double[200];
    double[] rightCutPart1Level4Col3 = new double[200];
    double[] rightCutPart1Level5Col3 = new double[200];
    double[] rightCutPart1Level6Col3 = new double[200];
    double[] rightCutPart1Level7Col3 = new double[200];
    double[] rightCutPart1Level8Col3 = new double[200];
    double[] rightCutPart1Level9Col3 = new double[200];
    double[] rightCutPart1Level10Col3 = new double[200];
    
    double[] curveDe = new double[200];
    double[] curveDf = new double[200];
    double[] curveDg = new double[200];
    double[] curveDh = new double[200];
    double[] curveDi = new double[200];
    double[] curveDj = new double[200];
    double[] curveDk = new double[200];
    double[] curveDl = new double[200];
    double[] curveDm = new double[200];
    double[] curveDn = new double[200];
    double[] curveDo = new double[200];
    double[] curveDp = new double[200];
    double[] curveDq = new double[200];
    double[] curveDr = new double[200];
    double[] curveDs = new double[200];
    double[] curveDt = new double[200];
    double[] curveDu = new double[200];
    double[] curveDv = new double[200];
    double[] curveDw = new double[200];
    double[] curveDx = new double[200];
    double[] curveDy = new double[200];
    double[] curveDz = new double[200];
    double[] curveDA = new double[200];
    double[] curveDB = new double[200];
    double[] curveDC = new double[200];
    double[] curveDD = new double[200];
    double[] curveDE = new double[200];
    double[] curveDF = new double[200];
    double[] curveDG = new double[200];
    double[] curveDH = new double[200];
    double[] curveDI = new double[200];
    double[] curveDJ = new double[200];
    double[] curveDK = new double[200];
    double[] curveDL = new double[200];
    double[] curveDM = new double[200];
    double[] curveDN = new double[200];
    double[] curveDO = new double[200];
    double[] curveDP = new double[200];
    double[] curveDQ = new double[200];
    double[] curveDR = new double[200];
    double[] curveDS = new double[200];
    double[] curveDT = new double[200];
    double[] curveDU = new double[200];
    double[] curveDV = new double[200];
    double[] curveDW = new double[200];
    double[] curveDX = new double[200];
    double[] curveDY = new double[200];
    double[] curveDZ = new double[200];
    double[] curveEa = new double[200];
    double[] curveEb = new double[200];
    double[] curveEc = new double[200];
    double[] curveEd = new double[200];
    double[] curveEe = new double[200];
    double[] curveEf = new double[200];
    double[] curveEg = new double[200];
    double[] curveEh = new double[200];
    double[] curveEi = new double[200];
    double[] curveEj = new double[200];
    double[] curveEk = new double[200];
    double[] curveEl = new double[200];
    
    //右幅挖方参数每行的后一部分：每级三列
    double[] rightCutPart2Level1Col1 = new double[200];
    /**
     * Part 2 has the same layout as part 1. Its level-1 column 1, declared just above, is the
     * second station column corrected by loadRightCutParams.
     */
    double[] rightCutPart2Level1Col2 = new double[200];
    double[] rightCutPart2Level2Col2 = new double[200];
    double[] rightCutPart2Level3Col2 = new double[200];
    double[] rightCutPart2Level4Col2 = new double[200];
    double[] rightCutPart2Level5Col2 = new double[200];
    double[] rightCutPart2Level6Col2 = new double[200];
    double[] rightCutPart2Level7Col2 = new double[200];
    double[] rightCutPart2Level8Col2 = new double[200];
    double[] rightCutPart2Level9Col2 = new double[200];
    double[] rightCutPart2Level10Col2 = new double[200];
    double[] rightCutPart2Level2Col1 = new double[200];
    double[] rightCutPart2Level3Col1 = new double[200];
    double[] rightCutPart2Level4Col1 = new double[200];
    double[] rightCutPart2Level5Col1 = new double[200];
    double[] rightCutPart2Level6Col1 = new double[200];
    double[] rightCutPart2Level7Col1 = new double[200];
    double[] rightCutPart2Level8Col1 = new double[200];
    double[] rightCutPart2Level9Col1 = new double[200];
    double[] rightCutPart2Level10Col1 = new double[200];
    double[] rightCutPart2Level1Col3 = new double[200];
    double[] rightCutPart2Level2Col3 = new double[200];
    double[] rightCutPart2Level3Col3 = new double[200];
    double[] rightCutPart2Level4Col3 = new double[200];
    double[] rightCutPart2Level5Col3 = new double[200];
    double[] rightCutPart2Level6Col3 = new double[200];
    double[] rightCutPart2Level7Col3 = new double[200];
    double[] rightCutPart2Level8Col3 = new double[200];
    double[] rightCutPart2Level9Col3 = new double[200];
    double[] rightCutPart2Level10Col3 = new double[200];
    
    double smallValuesEQ[] = new double[30];
    double smallValuesER[] = new double[30];
    double smallValuesES[] = new double[30];
    double smallValuesET[] = new double[30];
    double smallValuesEU[] = new double[30];
    double smallValuesEV[] = new double[30];
    double smallValuesEW[] = new double[30];
    double smallValuesEX[] = new double[30];
    double smallValuesEY[] = new double[30];
    double smallValuesEZ[] = new double[30];
    double smallValuesFa[] = new double[30];
    double smallValuesFb[] = new double[30];
    double smallValuesFc[] = new double[30];
    double smallValuesFd[] = new double[30];
    double smallValuesFe[] = new double[30];
    double smallValuesFf[] = new double[30];
    double smallValuesFg[] = new double[30];
    double smallValuesFh[] = new double[30];
    double smallValuesFi[] = new double[30];
    double smallValuesFj[] = new double[30];
    double smallValuesFk[] = new double[30];
    double smallValuesFl[] = new double[30];
    double smallValuesFm[] = new double[30];
    double smallValuesFn[] = new double[30];
    double smallValuesFo[] = new double[30];
    
    /**
     * Assigned in onCreate. The static helpers read it through their project argument, so they
     * need an instance whose onCreate has already run.
     */
    EasySurveyActivity surveyActivity;
}
