/*
 * Holds a survey session's shared state and a set of static helpers in one Android Application
 * subclass. The static helpers edit GB2312 text files line by line. readTextFile loads the whole
 * file, and the delete, insert and replace methods rebuild its text with \r\n endings. rewriteFile
 * then writes that text to a .tmp file, which replaces the original, while appendLine adds to the
 * end with no rewrite. Angle helpers convert between decimal degrees and a packed
 * degrees-minutes-seconds number, which computeAzimuth uses for its result. The instance side is
 * plain fields with accessors, mostly numbered double arrays with fixed starting sizes, passed in
 * and out by reference.
 */
package com.android.EasySurvey;

import android.app.Application;
import android.os.Environment;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Extends Application, so the instance state below belongs to the application object rather than
 * to any one screen. The static helpers need no instance and can be called from anywhere.
 */
public class EasySurveyActivity extends Application {
    /**
     * Returns the file's whole text decoded with the given charset, each line ending in a single
     * \n, or null when anything fails. readLine strips both \n and \r\n, so a file holding
     * "a\r\nb" comes back as "a\nb\n". An existing empty file gives an empty string, not null. A
     * missing file, an unknown charset name or a read error all end in the catch below, which
     * prints the trace and leaves the result null. The delete, insert and replace helpers call
     * this with "GB2312" and depend on the \n separator.
     */
    public static String readTextFile(String encoding, String filePath) {
        String tag = null;
        try {
            StringBuffer sb = new StringBuffer();
            // The stream opens before the existence check, so for a missing path this constructor
            // already throws FileNotFoundException and the method returns null. The check below is
            // only reached for a path that could be opened.
            FileInputStream fis = new FileInputStream(filePath);
            InputStreamReader isr = new InputStreamReader(fis, encoding);
            BufferedReader br = new BufferedReader(isr);
            if ((new File(filePath)).exists()) {
                // Reading stops as soon as ready() reports false, meaning the reader cannot
                // promise more input without blocking. For a local file that holds until its bytes
                // are used up.
                while (br.ready()) {
                    // readLine drops the terminator and it is replaced by \n, so a last line with
                    // no terminator still gains one.
                    sb.append(br.readLine()+"\n");
                }
                // Closing the buffered reader also closes the InputStreamReader and the
                // FileInputStream beneath it.
                br.close();
                tag = sb.toString();
                tag.length();
            }
        } catch (Exception exception) {
            // Callers see only a null result; the cause goes to standard error.
            exception.printStackTrace();
        }
        
        return tag;
    }
    /*
     * 删除
     */
    public static void deleteLineAt(String filePath, long index) {
        // Removes the line at zero-based index and rewrites the file in full. For a file holding
        // a, b, c, index 1 writes "a\r\nc\r\n". An index below zero, or at or past the line count,
        // drops nothing, yet the file is still rewritten with \r\n endings. Every exception is
        // swallowed. For a missing or unreadable file readTextFile gives null, toString throws and
        // nothing is written, so the caller gets no sign of failure.
        String [] text = null;
        String text1 = "";
        String filename = filePath;
    	String file="";
        
        try {
			file = readTextFile("GB2312", filename).toString();	
			// split drops trailing empty strings, so blank lines at the very end of the file are
			// lost in the rewrite. An empty file still yields one empty element, which comes back
			// as a lone "\r\n" unless index is 0, in which case an empty file is written.
			text = file.split("\n");
		    for (int i = 0; i < text.length; i++) {
		    	// i is widened to long for the compare, so any long index works without a cast,
		    	// and at most one line can match.
		    	if(i!=index)
		    	    text1 += (text[i] + "\r\n");
		    }
		    // Lines are written with \r\n whatever endings the file had.
		    rewriteFile(filePath, text1);
	    } catch (Exception e) {}
    }
    /*
     * Writes the new text in full to a temporary file, in the same GB2312 charset used for
     * reading, which then takes the place of the old file.
     */
    private static void rewriteFile(String filePath, String text) throws Exception {
        // The temporary file sits beside the target, named after it with ".tmp" added. A file
        // already at that name is overwritten, since the stream below opens with append set to
        // false.
        File tmp = new File(filePath + ".tmp");
        FileOutputStream outstream = new FileOutputStream(tmp, false);
        // The try/finally closes the file stream even if creating the writer or writing throws.
        // The exception still leaves the method, so the delete and rename below are skipped and
        // the original file stays as it was.
        try {
            // The lower-case charset name is the same charset as the "GB2312" used when reading,
            // since Java matches charset names without regard to case.
            OutputStreamWriter out = new OutputStreamWriter(outstream, "gb2312");
            out.write(text);
            // flush pushes the encoded bytes from the writer's buffer into the stream before the
            // writer is closed.
            out.flush();
            out.close();
        } finally {
            outstream.close();
        }
        // The old file is deleted only after the new text is fully written and closed. From here
        // until the rename, the .tmp file is the only copy of the content.
        removeFile(filePath);
        tmp.renameTo(new File(filePath));
    }
    /*
     * 插入
     */
    public static void insertLineAt(String str, String filePath, int index) {
        // Inserts str as a new line in front of the line at zero-based index, pushing that line
        // and the rest down by one. For a file holding a, b, with index 0 and str "x", the result
        // is "x\r\na\r\nb\r\n". The insert happens only inside the loop, so an index equal to the
        // line count does not append at the end. Any index outside 0 to count-1 only rewrites the
        // file with \r\n endings, and failures are swallowed as in deleteLineAt.
        String [] text = null;
        String text1 = "";
        String filename = filePath;
    	String file="";
        
        try {
			// As in deleteLineAt, a missing file makes readTextFile return null, and the toString
			// call then throws into the silent catch, so nothing is written.
			file = readTextFile("GB2312", filename).toString();	
			text = file.split("\n");
		    for (int i = 0; i < text.length; i++) {
		    	// str is written as given, so a str holding its own line breaks adds more than one
		    	// line to the file.
		    	if(i == index)
		    	   text1 += (str + "\r\n" + text[i] + "\r\n");
		    	else
		    	   text1 += (text[i] + "\r\n");
		    }
		    // The whole rebuilt text goes through rewriteFile, so the file is written even when no
		    // line matched index.
		    rewriteFile(filePath, text1);
	    } catch (Exception e) {}
    }
    /*
     * 替换
     */
    public static void replaceLineAt(String str, String filePath, long index) {
        // Swaps the line at zero-based index for str and keeps all other lines in order. For a, b,
        // c with index 2 and str "z", the file becomes "a\r\nb\r\nz\r\n". An index with no
        // matching line changes no content, but the file is still rewritten with \r\n endings, and
        // failures are swallowed.
        String [] text = null;
        String text1 = "";
        String filename = filePath;
    	String file="";
        
        try {
			file = readTextFile("GB2312", filename).toString();	
			text = file.split("\n");
		    for (int i = 0; i < text.length; i++) {
		    	// This uses the same long-versus-int compare as deleteLineAt, so exactly one line
		    	// or none takes the else branch.
		    	if(i != index)
		    	   text1 += (text[i] + "\r\n");
		    	else
		    	   text1 += (str + "\r\n");
		    }
		    rewriteFile(filePath, text1);
	    } catch (Exception e) {}
    }
    /*
     * 求矢量长度
     */
   public static double vectorLength(double a, double b) {
	 // Length of the vector (a, b) by Pythagoras; for example, (3, 4) gives 5. A square past the
	 // double range becomes Infinity, so for |a| or |b| above about 1.3e154 the result is Infinity
	 // rather than the true length.
	 return Math.sqrt(a*a + b*b);
   }
   /*
    * 追加，写不进文件时返回 false
    */
   public static boolean appendLine(String str, String path) {
	   // Adds str plus \r\n to the end of the file at path, creating the file if absent, without
	   // reading or rewriting the existing text. Returns true once the text is written and both
	   // streams are closed, and false on any exception, such as a missing directory or an
	   // unwritable path. The \r\n ending and GB2312 encoding match what the rewrite helpers
	   // produce, so appended lines read back the same way through readTextFile.
	   try {
           // The second argument true selects append mode, so existing bytes are kept and writing
           // starts after them.
           FileOutputStream outstream = new FileOutputStream(path,true);
		   OutputStreamWriter out = new OutputStreamWriter(outstream, "gb2312");
		   out.write(str + "\r\n");
		   out.flush();
		   out.close();
		   // outstream was already closed by out.close(). Closing a FileOutputStream a second time
		   // is allowed and has no effect.
		   outstream.close();
		   return true;
	   } catch (Exception e) {
		   // Any failure, from opening through closing, reports false. If a later step fails, some
		   // bytes may already be in the file.
		   return false;
	   }
   }
   /*
    * 方位角转换
    */
   public static double formatDegrees(double angle) {
	   // Turns a decimal angle into a packed degrees-minutes-seconds number: whole degrees, then
	   // two digits of minutes, then the seconds in the following decimal places. For 45.2625,
	   // minutes are floor(0.2625*60) = 15 and seconds are (0.2625 - 0.25)*3600 = 45. The result
	   // is 45 + 0.15 + 0.0045 = 45.1545, read as 45°15'45". Six decimals are kept, so seconds
	   // survive to hundredths, and dmsToDegrees reverses the packing.
	   double tmp = 0;
       tmp = angle;
       // Only one wrap is made in each direction. 370 becomes 10 and -10 becomes 350, but 360
       // itself is kept, 730 comes out as 370 and -400 as -40. Input is expected within one turn
       // of the 0 to 360 range.
       if (tmp > 360) tmp =tmp - 360;
       if (tmp < 0) tmp =tmp + 360;
       double degrees = Math.floor(tmp);
       // Minutes are truncated, not rounded, so any fraction of a minute passes on into the
       // seconds term.
       double minutes = Math.floor((tmp-degrees)*60);
       // What is left after whole degrees and minutes, in seconds. For 30.5 that is (30.5 - 30 -
       // 30/60)*3600 = 0, so the packed result is 30.3.
       double seconds = (tmp-degrees-minutes/60.0)*3600;
       // Packs the parts: minutes/100 fills the first two decimals and seconds/10000 the following
       // ones. The added 0.5e-6 is half a unit of the sixth decimal, so the truncation below
       // rounds to the nearest millionth. A sum such as 45.15449999 therefore still comes out as
       // 45.1545.
       seconds = seconds/10000.0+(degrees+minutes/100.0)+0.5e-6;
       // Truncates to six decimals after the rounding offset above, so the result never carries
       // more digits than hundredths of a second.
       return Math.floor(seconds*1000000)/1000000;
   }
   /**
    * Reverses formatDegrees: reads a packed degrees-minutes-seconds number and returns decimal
    * degrees. For 45.1545 it takes 45 degrees, 15 minutes and 4500 hundredths of a second, giving
    * 45 + 15/60 + 45/3600 = 45.2625. The sign is split off first and put back at the end, so
    * -45.1545 gives -45.2625. Minute digits above 59 are not rejected; 45.75 reads as 75 minutes
    * and gives 46.25.
    */
   public static double dmsToDegrees(double dms) {
	   int sign = 1;
       double tmp = 0;
       // Working on the absolute value stops floor from moving toward minus infinity, which would
       // scramble the digits of a negative input.
       if (dms < 0) {sign=-1;dms=Math.abs(dms);}
       //角度转换
       tmp = dms + 0.0000000000001;
       double degrees = Math.floor(tmp);
       // The first two decimals are the minutes; for 45.1545, 0.1545*100 floors to 15.
       double minutes = Math.floor((tmp-degrees)*100);
       double d = (tmp - degrees - minutes/100.0);
       // d holds the remaining decimals, so d*1e6 counts hundredths of an arc second; 0.0045 gives
       // 4500.
       double seconds = Math.floor(d*1000000);
       // seconds/100 turns hundredths back into seconds before the division by 3600. 4500 gives 45
       // s, which is 0.0125 degrees.
       tmp = sign * (degrees + minutes/60.0 + (seconds/100.0)/3600.0);
       return tmp;
   }
   /**
    * Returns 1 for positive and -1 for negative. It returns 0 for both 0.0 and -0.0, since they
    * compare equal. NaN fails both compares and so returns -1.
    */
   public static int signOf(double value) {
	   int tag = 0;
	   if (value == 0)
           tag = 0;
	   else
		   if(value > 0)
			   tag = 1;
		   else
	           tag = -1;
       return tag;
   }
   /**
    * Reads the file as GB2312 and returns the line at zero-based index 5, which is the sixth line;
    * for lines L0 to L7 it returns "L5". With fewer than six lines the index throws, and like a
    * missing file or a read error that is caught and gives null. Trailing blank lines are dropped
    * by split, so a blank sixth line that ends the file also gives null.
    */
   public static String readFifthLine(String filePath) {
       String tag = null;
       try {
		   StringBuffer sb = new StringBuffer();
		   // This follows the same reading sequence as readTextFile with the charset fixed. The
		   // stream opens before the existence check, so a missing path goes straight to the
		   // catch.
		   FileInputStream fis = new FileInputStream(filePath);
		   InputStreamReader isr = new InputStreamReader(fis, "GB2312");
		   BufferedReader br = new BufferedReader(isr);
		   if ((new File(filePath)).exists()) {
		       while (br.ready()) {
		           sb.append(br.readLine()+"\n");
		       }
		       br.close();
		       // Splits again on the \n separators added in the loop above, then picks element 5.
		       tag = sb.toString().split("\n")[5].toString();
		   }
		  } catch (Exception exception) {
		      exception.printStackTrace();
		  }
	   return tag;
   }
   /*
    * 检查文件存在否
    */
   public static boolean fileExists(String file) {
	   // Returns true for any existing path, directories included, since File.exists does not tell
	   // files from directories.
	   File file1=new File(file);
	   return file1.exists(); 
   }
   /*
    * 删除文件
    */
   private static boolean removeFile(String filePath) {
        // Deletes the path only if it exists and is not a directory, and returns the delete
        // result; false means nothing was removed.
        File file = new File(filePath);
        // The directory check keeps a directory with the target's name from being removed.
        if (file.exists() && !file.isDirectory()) {
            return file.delete();
        }
        return false;
     }
   /*
    * 卡是否可用
    */
   public static String getStoragePath() {
       // Returns the external storage root as a path string when the medium is mounted for reading
       // and writing. Otherwise it returns the literal "no", which callers must compare against
       // before building paths from the result. Read-only storage is a different state from
       // MEDIA_MOUNTED, so it also gives "no".
       if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
           return Environment.getExternalStorageDirectory().toString();   
       } else {
    	   return "no";
       }
   }
   /**
    * Returns the same constant on every call; it is static and reads no instance state.
    */
   public static int getSerialCode() {
       return 820845;
   }
   /**
    * Parses the field's text as a double, treating an empty field as 0. Text that is not a number,
    * such as a lone minus sign or only spaces, makes Double.parseDouble throw
    * NumberFormatException, which reaches the caller.
    */
   public static double parseEditTextValue(EditText editText) {
     String tmp = editText.getText().toString();
     // Only an exactly empty string takes this branch; "0", " " and "abc" all go to parseDouble.
     if(tmp.length() == 0)
            return 0;
     else
            return Double.parseDouble(tmp);
   }
   /**
    * Instance state starts here. These are plain fields set and read only through the final
    * accessors below, and this class neither loads nor saves them. String fields start null,
    * numbers 0 and booleans false until a setter runs.
    */
   private String projectPath;
   private String projectName;
   private String projectType;
   private String surveyMethod;
   private String deviceType;
   private String deviceAddress;
   private String sectionName;
   /**
    * Stays 0 until setPresetValue runs, which can only store one fixed value.
    */
   private int presetValue;
   private int leftFillCount;
   private int rightFillCount;
   /**
    * Written by setGateActive and read by isChainBreakEnabled.
    */
   private boolean  chainBreakEnabled;
   /**
    * Written by setLoaded and read by hasOpenProject.
    */
   private boolean  projectLoaded;
   private boolean  started;
   /**
    * Decimal-degree result of the last computeAzimuth call, kept before formatDegrees repacks it;
    * it is 0 until that method runs.
    */
   private double azimuth;
   private double stationX;
   private double stationY;
   private boolean elevationEnabled;
   /**
    * Four independent values; no setter checks a start against its end, so either order is
    * accepted.
    */
   private double startX;
   private double endX;
   private double startY;
   private double endY;
   private int leftCutCount;
   private int rightCutRowCount;
   /**
    * Two integer mode codes with no range check; any int is stored.
    */
   private int primaryMode;
   private int secondaryMode;
   private int checkValue;
   private int elementCount;
   private int vertexCount;
   private int gateCount;
   private int superelevationCount;
   private int widthCount;
   private int municipalCount;
   private int tunnelCount;
   private int pointCount;
   /**
    * 0 until setStateMarker runs; no method here sets it back.
    */
   private int stateMarker;
   /**
    * Holds 1000 null references at start; setTextTable replaces the whole array rather than
    * filling it.
    */
   private String[] textTable = new String[1000];
   /**
    * Every table is preallocated with zeros at a fixed capacity, but each setter swaps in the
    * caller's array, so after a set the length is whatever was passed. Code that indexes a table
    * should use its length, not these starting sizes.
    */
   private double[] table1 = new double[1000];
   private double[] table2 = new double[1000];
   /**
    * table3 to table8 start with room for 2000 values each.
    */
   private double[] table3 = new double[2000];
   private double[] table4 = new double[2000];
   private double[] table5 = new double[2000];
   private double[] table6 = new double[2000];
   private double[] table7 = new double[2000];
   private double[] table8 = new double[2000];
   /**
    * table9 to table13 start with only 20 slots.
    */
   private double[] table9 = new double[20];
   private double[] table10 = new double[20];
   private double[] table11 = new double[20];
   private double[] table12 = new double[20];
   private double[] table13 = new double[20];
   /**
    * table14 to table16 start with 300 slots.
    */
   private double[] table14 = new double[300];
   private double[] table15 = new double[300];
   private double[] table16 = new double[300];
   /**
    * table17 to table20 start with 500 slots.
    */
   private double[] table17 = new double[500];
   private double[] table18 = new double[500];
   private double[] table19 = new double[500];
   private double[] table20 = new double[500];
   /**
    * table21 to table31 start with 200 slots.
    */
   private double[] table21 = new double[200];
   private double[] table22 = new double[200];
   private double[] table23 = new double[200];
   private double[] table24 = new double[200];
   private double[] table25 = new double[200];
   private double[] table26 = new double[200];
   private double[] table27 = new double[200];
   private double[] table28 = new double[200];
   private double[] table29 = new double[200];
   private double[] table30 = new double[200];
   private double[] table31 = new double[200];
   /**
    * table32 to table79 start with 300 slots.
    */
   private double[] table32 = new double[300];
   private double[] table33 = new double[300];
   private double[] table34 = new double[300];
   private double[] table35 = new double[300];
   private double[] table36 = new double[300];
   private double[] table37 = new double[300];
   private double[] table38 = new double[300];
   private double[] table39 = new double[300];
   private double[] table40 = new double[300];
   private double[] table41 = new double[300];
   private double[] table42 = new double[300];
   private double[] table43 = new double[300];
   private double[] table44 = new double[300];
   private double[] table45 = new double[300];
   private double[] table46 = new double[300];
   private double[] table47 = new double[300];
   private double[] table48 = new double[300];
   private double[] table49 = new double[300];
   private double[] table50 = new double[300];
   private double[] table51 = new double[300];
   private double[] table52 = new double[300];
   private double[] table53 = new double[300];
   private double[] table54 = new double[300];
   private double[] table55 = new double[300];
   private double[] table56 = new double[300];
   private double[] table57 = new double[300];
   private double[] table58 = new double[300];
   private double[] table59 = new double[300];
   private double[] table60 = new double[300];
   private double[] table61 = new double[300];
   private double[] table62 = new double[300];
   private double[] table63 = new double[300];
   private double[] table64 = new double[300];
   private double[] table65 = new double[300];
   private double[] table66 = new double[300];
   private double[] table67 = new double[300];
   private double[] table68 = new double[300];
   private double[] table69 = new double[300];
   private double[] table70 = new double[300];
   private double[] table71 = new double[300];
   private double[] table72 = new double[300];
   private double[] table73 = new double[300];
   private double[] table74 = new double[300];
   private double[] table75 = new double[300];
   private double[] table76 = new double[300];
   private double[] table77 = new double[300];
   private double[] table78 = new double[300];
   private double[] table79 = new double[300];
   /**
    * table80 through table259 each start with 200 slots.
    */
   private double[] table80 = new double[200];
   private double[] table81 = new double[200];
   private double[] table82 = new double[200];
   private double[] table83 = new double[200];
   private double[] table84 = new double[200];
   private double[] table85 = new double[200];
   private double[] table86 = new double[200];
   private double[] table87 = new double[200];
   private double[] table88 = new double[200];
   private double[] table89 = new double[200];
   private double[] table90 = new double[200];
   private double[] table91 = new double[200];
   private double[] table92 = new double[200];
   private double[] table93 = new double[200];
   private double[] table94 = new double[200];
   private double[] table95 = new double[200];
   private double[] table96 = new double[200];
   private double[] table97 = new double[200];
   private double[] table98 = new double[200];
   private double[] table99 = new double[200];
   private double[] table100 = new double[200];
   private double[] table101 = new double[200];
   private double[] table102 = new double[200];
   private double[] table103 = new double[200];
   private double[] table104 = new double[200];
   private double[] table105 = new double[200];
   private double[] table106 = new double[200];
   private double[] table107 = new double[200];
   private double[] table108 = new double[200];
   private double[] table109 = new double[200];
   private double[] table110 = new double[200];
   private double[] table111 = new double[200];
   private double[] table112 = new double[200];
   private double[] table113 = new double[200];
   private double[] table114 = new double[200];
   private double[] table115 = new double[200];
   private double[] table116 = new double[200];
   private double[] table117 = new double[200];
   private double[] table118 = new double[200];
   private double[] table119 = new double[200];
   private double[] table120 = new double[200];
   private double[] table121 = new double[200];
   private double[] table122 = new double[200];
   private double[] table123 = new double[200];
   private double[] table124 = new double[200];
   private double[] table125 = new double[200];
   private double[] table126 = new double[200];
   private double[] table127 = new double[200];
   private double[] table128 = new double[200];
   private double[] table129 = new double[200];
   private double[] table130 = new double[200];
   private double[] table131 = new double[200];
   private double[] table132 = new double[200];
   private double[] table133 = new double[200];
   private double[] table134 = new double[200];
   private double[] table135 = new double[200];
   private double[] table136 = new double[200];
   private double[] table137 = new double[200];
   private double[] table138 = new double[200];
   private double[] table139 = new double[200];
   private double[] table140 = new double[200];
   private double[] table141 = new double[200];
   private double[] table142 = new double[200];
   private double[] table143 = new double[200];
   private double[] table144 = new double[200];
   private double[] table145 = new double[200];
   private double[] table146 = new double[200];
   private double[] table147 = new double[200];
   private double[] table148 = new double[200];
   private double[] table149 = new double[200];
   private double[] table150 = new double[200];
   private double[] table151 = new double[200];
   private double[] table152 = new double[200];
   private double[] table153 = new double[200];
   private double[] table154 = new double[200];
   private double[] table155 = new double[200];
   private double[] table156 = new double[200];
   private double[] table157 = new double[200];
   private double[] table158 = new double[200];
   private double[] table159 = new double[200];
   private double[] table160 = new double[200];
   private double[] table161 = new double[200];
   private double[] table162 = new double[200];
   private double[] table163 = new double[200];
   private double[] table164 = new double[200];
   private double[] table165 = new double[200];
   private double[] table166 = new double[200];
   private double[] table167 = new double[200];
   private double[] table168 = new double[200];
   private double[] table169 = new double[200];
   private double[] table170 = new double[200];
   private double[] table171 = new double[200];
   private double[] table172 = new double[200];
   private double[] table173 = new double[200];
   private double[] table174 = new double[200];
   private double[] table175 = new double[200];
   private double[] table176 = new double[200];
   private double[] table177 = new double[200];
   private double[] table178 = new double[200];
   private double[] table179 = new double[200];
   private double[] table180 = new double[200];
   private double[] table181 = new double[200];
   private double[] table182 = new double[200];
   private double[] table183 = new double[200];
   private double[] table184 = new double[200];
   private double[] table185 = new double[200];
   private double[] table186 = new double[200];
   private double[] table187 = new double[200];
   private double[] table188 = new double[200];
   private double[] table189 = new double[200];
   private double[] table190 = new double[200];
   private double[] table191 = new double[200];
   private double[] table192 = new double[200];
   private double[] table193 = new double[200];
   private double[] table194 = new double[200];
   private double[] table195 = new double[200];
   private double[] table196 = new double[200];
   private double[] table197 = new double[200];
   private double[] table198 = new double[200];
   private double[] table199 = new double[200];
   private double[] table200 = new double[200];
   private double[] table201 = new double[200];
   private double[] table202 = new double[200];
   private double[] table203 = new double[200];
   private double[] table204 = new double[200];
   private double[] table205 = new double[200];
   private double[] table206 = new double[200];
   private double[] table207 = new double[200];
   private double[] table208 = new double[200];
   private double[] table209 = new double[200];
   private double[] table210 = new double[200];
   private double[] table211 = new double[200];
   private double[] table212 = new double[200];
   private double[] table213 = new double[200];
   private double[] table214 = new double[200];
   private double[] table215 = new double[200];
   private double[] table216 = new double[200];
   private double[] table217 = new double[200];
   private double[] table218 = new double[200];
   private double[] table219 = new double[200];
   private double[] table220 = new double[200];
   private double[] table221 = new double[200];
   private double[] table222 = new double[200];
   private double[] table223 = new double[200];
   private double[] table224 = new double[200];
   private double[] table225 = new double[200];
   private double[] table226 = new double[200];
   private double[] table227 = new double[200];
   private double[] table228 = new double[200];
   private double[] table229 = new double[200];
   private double[] table230 = new double[200];
   private double[] table231 = new double[200];
   private double[] table232 = new double[200];
   private double[] table233 = new double[200];
   private double[] table234 = new double[200];
   private double[] table235 = new double[200];
   private double[] table236 = new double[200];
   private double[] table237 = new double[200];
   private double[] table238 = new double[200];
   private double[] table239 = new double[200];
   private double[] table240 = new double[200];
   private double[] table241 = new double[200];
   private double[] table242 = new double[200];
   private double[] table243 = new double[200];
   private double[] table244 = new double[200];
   private double[] table245 = new double[200];
   private double[] table246 = new double[200];
   private double[] table247 = new double[200];
   private double[] table248 = new double[200];
   private double[] table249 = new double[200];
   private double[] table250 = new double[200];
   private double[] table251 = new double[200];
   private double[] table252 = new double[200];
   private double[] table253 = new double[200];
   private double[] table254 = new double[200];
   private double[] table255 = new double[200];
   private double[] table256 = new double[200];
   private double[] table257 = new double[200];
   private double[] table258 = new double[200];
   private double[] table259 = new double[200];
   /**
    * The last group starts with 30 slots each.
    */
   private double[] table260 = new double[30];
   private double[] table261 = new double[30];
   private double[] table262 = new double[30];
   private double[] table263 = new double[30];
   private double[] table264 = new double[30];
   private double[] table265 = new double[30];
   private double[] table266 = new double[30];
   private double[] table267 = new double[30];
   private double[] table268 = new double[30];
   private double[] table269 = new double[30];
   private double[] table270 = new double[30];
   private double[] table271 = new double[30];
   private double[] table272 = new double[30];
   private double[] table273 = new double[30];
   private double[] table274 = new double[30];
   private double[] table275 = new double[30];
   private double[] table276 = new double[30];
   private double[] table277 = new double[30];
   private double[] table278 = new double[30];
   private double[] table279 = new double[30];
   private double[] table280 = new double[30];
   private double[] table281 = new double[30];
   private double[] table282 = new double[30];
   private double[] table283 = new double[30];
   private double[] table284 = new double[30];
   private double[] table285 = new double[30];
   private double[] table286 = new double[30];
   private double[] table287 = new double[30];
   private double[] table288 = new double[30];
   private double[] table289 = new double[30];
   private double[] table290 = new double[30];
   
   /**
    * Each accessor is final, so a subclass cannot change what it returns. The field comes back as
    * stored, null included.
    */
   public final String getProjectPath() {
       return projectPath;
   }

   public final String getProjectName() {
       return projectName;
   }

   public final String getProjectType() {
       return projectType;
   }

   public final String getSurveyMethod() {
       return surveyMethod;
   }

   public final String getDeviceType() {
       return deviceType;
   }

   public final String getDeviceAddress() {
       return deviceAddress;
   }

   public final String getSectionName() {
       return sectionName;
   }

   /**
    * The station getters return exactly what setStationX and setStationY stored, with no rounding
    * or unit change.
    */
   public final double getStationX() {
       return stationX;
   }

   public final double getStationY() {
       return stationY;
   }

   /**
    * Returns 0 until setPresetValue has run.
    */
   public final int getPresetValue() {
       return presetValue;
   }

   /**
    * The getter and setter names differ: this flag is written through setGateActive.
    */
   public final boolean isChainBreakEnabled() {
       return chainBreakEnabled;
   }

   /**
    * Reports the flag written by setLoaded; selectProject does not change it.
    */
   public final boolean hasOpenProject() {
       return projectLoaded;
   }

   public final boolean isElevationEnabled() {
       return elevationEnabled;
   }

   /**
    * Returns false until setStarted(true) is called.
    */
   public final boolean isStarted() {
       return started;
   }

   public final double getStartX() {
       return startX;
   }

   public final double getEndX() {
       return endX;
   }

   public final double getStartY() {
       return startY;
   }

   public final double getEndY() {
       return endY;
   }

   /**
    * Count getters return what the matching setter stored; none is kept in step with the length of
    * any table.
    */
   public final int getLeftFillCount() {
       return leftFillCount;
   }

   public final int getRightFillCount() {
       return rightFillCount;
   }

   public final int getRightCutRowCount() {
       return rightCutRowCount;
   }

   public final int getLeftCutCount() {
       return leftCutCount;
   }

   public final int getCheckValue() {
       return checkValue;
   }

   public final int getPrimaryMode() {
       return primaryMode;
   }

   public final int getSecondaryMode() {
       return secondaryMode;
   }

   public final int getMunicipalCount() {
       return municipalCount;
   }

   public final int getTunnelCount() {
       return tunnelCount;
   }

   public final int getElementCount() {
       return elementCount;
   }

   public final int getVertexCount() {
       return vertexCount;
   }

   public final int getGateCount() {
       return gateCount;
   }

   public final int getSuperelevationCount() {
       return superelevationCount;
   }

   public final int getWidthCount() {
       return widthCount;
   }

   /**
    * pointCount is only what setPointCount stored; it is not derived from any table's contents.
    */
   public final int getPointCount() {
       return pointCount;
   }

   /**
    * Returns either 0 or 1, since setStateMarker is the only writer and it always stores 1.
    */
   public final int getStateMarker() {
       return stateMarker;
   }

   /**
    * Returns the live array, so writes into it change the state every other caller sees.
    */
   public final String[] getTextTable() {
       return textTable;
   }

   /**
    * The table getters return the arrays themselves, not copies. A caller that fills a returned
    * array is writing this object's state, and two callers holding the same table see each other's
    * writes.
    */
   public final double[] getTable1() {
       return table1;
   }

   public final double[] getTable2() {
       return table2;
   }

   public final double[] getTable3() {
       return table3;
   }

   public final double[] getTable4() {
       return table4;
   }

   public final double[] getTable5() {
       return table5;
   }

   public final double[] getTable6() {
       return table6;
   }

   public final double[] getTable7() {
       return table7;
   }

   public final double[] getTable8() {
       return table8;
   }

   public final double[] getTable9() {
       return table9;
   }

   public final double[] getTable10() {
       return table10;
   }

   public final double[] getTable11() {
       return table11;
   }

   public final double[] getTable12() {
       return table12;
   }

   public final double[] getTable13() {
       return table13;
   }

   public final double[] getTable14() {
       return table14;
   }

   public final double[] getTable15() {
       return table15;
   }

   public final double[] getTable16() {
       return table16;
   }

   public final double[] getTable17() {
       return table17;
   }

   public final double[] getTable18() {
       return table18;
   }

   public final double[] getTable19() {
       return table19;
   }

   public final double[] getTable20() {
       return table20;
   }

   public final double[] getTable21() {
       return table21;
   }

   public final double[] getTable22() {
       return table22;
   }

   public final double[] getTable23() {
       return table23;
   }

   public final double[] getTable24() {
       return table24;
   }

   public final double[] getTable25() {
       return table25;
   }

   public final double[] getTable26() {
       return table26;
   }

   public final double[] getTable27() {
       return table27;
   }

   public final double[] getTable28() {
       return table28;
   }

   public final double[] getTable29() {
       return table29;
   }

   public final double[] getTable30() {
       return table30;
   }

   public final double[] getTable31() {
       return table31;
   }

   public final double[] getTable32() {
       return table32;
   }

   public final double[] getTable33() {
       return table33;
   }

   public final double[] getTable34() {
       return table34;
   }

   public final double[] getTable35() {
       return table35;
   }

   public final double[] getTable36() {
       return table36;
   }

   public final double[] getTable37() {
       return table37;
   }

   public final double[] getTable38() {
       return table38;
   }

   public final double[] getTable39() {
       return table39;
   }

   public final double[] getTable40() {
       return table40;
   }

   public final double[] getTable41() {
       return table41;
   }

   public final double[] getTable42() {
       return table42;
   }

   public final double[] getTable43() {
       return table43;
   }

   public final double[] getTable44() {
       return table44;
   }

   public final double[] getTable45() {
       return table45;
   }

   public final double[] getTable46() {
       return table46;
   }

   public final double[] getTable47() {
       return table47;
   }

   public final double[] getTable48() {
       return table48;
   }

   public final double[] getTable49() {
       return table49;
   }

   public final double[] getTable50() {
       return table50;
   }

   public final double[] getTable51() {
       return table51;
   }

   public final double[] getTable52() {
       return table52;
   }

   public final double[] getTable53() {
       return table53;
   }

   public final double[] getTable54() {
       return table54;
   }

   public final double[] getTable55() {
       return table55;
   }

   public final double[] getTable56() {
       return table56;
   }

   public final double[] getTable57() {
       return table57;
   }

   public final double[] getTable58() {
       return table58;
   }

   public final double[] getTable59() {
       return table59;
   }

   public final double[] getTable60() {
       return table60;
   }

   public final double[] getTable61() {
       return table61;
   }

   public final double[] getTable62() {
       return table62;
   }

   public final double[] getTable63() {
       return table63;
   }

   public final double[] getTable64() {
       return table64;
   }

   public final double[] getTable65() {
       return table65;
   }

   public final double[] getTable66() {
       return table66;
   }

   public final double[] getTable67() {
       return table67;
   }

   public final double[] getTable68() {
       return table68;
   }

   public final double[] getTable69() {
       return table69;
   }

   public final double[] getTable70() {
       return table70;
   }

   public final double[] getTable71() {
       return table71;
   }

   public final double[] getTable72() {
       return table72;
   }

   public final double[] getTable73() {
       return table73;
   }

   public final double[] getTable74() {
       return table74;
   }

   public final double[] getTable75() {
       return table75;
   }

   public final double[] getTable76() {
       return table76;
   }

   public final double[] getTable77() {
       return table77;
   }

   public final double[] getTable78() {
       return table78;
   }

   public final double[] getTable79() {
       return table79;
   }

   /**
    * Tables from here through table259 start with 200 slots, unless a setter has replaced them.
    */
   public final double[] getTable80() {
       return table80;
   }

   public final double[] getTable81() {
       return table81;
   }

   public final double[] getTable82() {
       return table82;
   }

   public final double[] getTable83() {
       return table83;
   }

   public final double[] getTable84() {
       return table84;
   }

   public final double[] getTable85() {
       return table85;
   }

   public final double[] getTable86() {
       return table86;
   }

   public final double[] getTable87() {
       return table87;
   }

   public final double[] getTable88() {
       return table88;
   }

   public final double[] getTable89() {
       return table89;
   }

   public final double[] getTable90() {
       return table90;
   }

   public final double[] getTable91() {
       return table91;
   }

   public final double[] getTable92() {
       return table92;
   }

   public final double[] getTable93() {
       return table93;
   }

   public final double[] getTable94() {
       return table94;
   }

   public final double[] getTable95() {
       return table95;
   }

   public final double[] getTable96() {
       return table96;
   }

   public final double[] getTable97() {
       return table97;
   }

   public final double[] getTable98() {
       return table98;
   }

   public final double[] getTable99() {
       return table99;
   }

   public final double[] getTable100() {
       return table100;
   }

   public final double[] getTable101() {
       return table101;
   }

   public final double[] getTable102() {
       return table102;
   }

   public final double[] getTable103() {
       return table103;
   }

   public final double[] getTable104() {
       return table104;
   }

   public final double[] getTable105() {
       return table105;
   }

   public final double[] getTable106() {
       return table106;
   }

   public final double[] getTable107() {
       return table107;
   }

   public final double[] getTable108() {
       return table108;
   }

   public final double[] getTable109() {
       return table109;
   }

   public final double[] getTable110() {
       return table110;
   }

   public final double[] getTable111() {
       return table111;
   }

   public final double[] getTable112() {
       return table112;
   }

   public final double[] getTable113() {
       return table113;
   }

   public final double[] getTable114() {
       return table114;
   }

   public final double[] getTable115() {
       return table115;
   }

   public final double[] getTable116() {
       return table116;
   }

   public final double[] getTable117() {
       return table117;
   }

   public final double[] getTable118() {
       return table118;
   }

   public final double[] getTable119() {
       return table119;
   }

   public final double[] getTable120() {
       return table120;
   }

   public final double[] getTable121() {
       return table121;
   }

   public final double[] getTable122() {
       return table122;
   }

   public final double[] getTable123() {
       return table123;
   }

   public final double[] getTable124() {
       return table124;
   }

   public final double[] getTable125() {
       return table125;
   }

   public final double[] getTable126() {
       return table126;
   }

   public final double[] getTable127() {
       return table127;
   }

   public final double[] getTable128() {
       return table128;
   }

   public final double[] getTable129() {
       return table129;
   }

   public final double[] getTable130() {
       return table130;
   }

   public final double[] getTable131() {
       return table131;
   }

   public final double[] getTable132() {
       return table132;
   }

   public final double[] getTable133() {
       return table133;
   }

   public final double[] getTable134() {
       return table134;
   }

   public final double[] getTable135() {
       return table135;
   }

   public final double[] getTable136() {
       return table136;
   }

   public final double[] getTable137() {
       return table137;
   }

   public final double[] getTable138() {
       return table138;
   }

   public final double[] getTable139() {
       return table139;
   }

   public final double[] getTable140() {
       return table140;
   }

   public final double[] getTable141() {
       return table141;
   }

   public final double[] getTable142() {
       return table142;
   }

   public final double[] getTable143() {
       return table143;
   }

   public final double[] getTable144() {
       return table144;
   }

   public final double[] getTable145() {
       return table145;
   }

   public final double[] getTable146() {
       return table146;
   }

   public final double[] getTable147() {
       return table147;
   }

   public final double[] getTable148() {
       return table148;
   }

   public final double[] getTable149() {
       return table149;
   }

   public final double[] getTable150() {
       return table150;
   }

   public final double[] getTable151() {
       return table151;
   }

   public final double[] getTable152() {
       return table152;
   }

   public final double[] getTable153() {
       return table153;
   }

   public final double[] getTable154() {
       return table154;
   }

   public final double[] getTable155() {
       return table155;
   }

   public final double[] getTable156() {
       return table156;
   }

   public final double[] getTable157() {
       return table157;
   }

   public final double[] getTable158() {
       return table158;
   }

   public final double[] getTable159() {
       return table159;
   }

   public final double[] getTable160() {
       return table160;
   }

   public final double[] getTable161() {
       return table161;
   }

   public final double[] getTable162() {
       return table162;
   }

   public final double[] getTable163() {
       return table163;
   }

   public final double[] getTable164() {
       return table164;
   }

   public final double[] getTable165() {
       return table165;
   }

   public final double[] getTable166() {
       return table166;
   }

   public final double[] getTable167() {
       return table167;
   }

   public final double[] getTable168() {
       return table168;
   }

   public final double[] getTable169() {
       return table169;
   }

   public final double[] getTable170() {
       return table170;
   }

   public final double[] getTable171() {
       return table171;
   }

   public final double[] getTable172() {
       return table172;
   }

   public final double[] getTable173() {
       return table173;
   }

   public final double[] getTable174() {
       return table174;
   }

   public final double[] getTable175() {
       return table175;
   }

   public final double[] getTable176() {
       return table176;
   }

   public final double[] getTable177() {
       return table177;
   }

   public final double[] getTable178() {
       return table178;
   }

   public final double[] getTable179() {
       return table179;
   }

   public final double[] getTable180() {
       return table180;
   }

   public final double[] getTable181() {
       return table181;
   }

   public final double[] getTable182() {
       return table182;
   }

   public final double[] getTable183() {
       return table183;
   }

   public final double[] getTable184() {
       return table184;
   }

   public final double[] getTable185() {
       return table185;
   }

   public final double[] getTable186() {
       return table186;
   }

   public final double[] getTable187() {
       return table187;
   }

   public final double[] getTable188() {
       return table188;
   }

   public final double[] getTable189() {
       return table189;
   }

   public final double[] getTable190() {
       return table190;
   }

   public final double[] getTable191() {
       return table191;
   }

   public final double[] getTable192() {
       return table192;
   }

   public final double[] getTable193() {
       return table193;
   }

   public final double[] getTable194() {
       return table194;
   }

   public final double[] getTable195() {
       return table195;
   }

   public final double[] getTable196() {
       return table196;
   }

   public final double[] getTable197() {
       return table197;
   }

   public final double[] getTable198() {
       return table198;
   }

   public final double[] getTable199() {
       return table199;
   }

   public final double[] getTable200() {
       return table200;
   }

   public final double[] getTable201() {
       return table201;
   }

   public final double[] getTable202() {
       return table202;
   }

   public final double[] getTable203() {
       return table203;
   }

   public final double[] getTable204() {
       return table204;
   }

   public final double[] getTable205() {
       return table205;
   }

   public final double[] getTable206() {
       return table206;
   }

   public final double[] getTable207() {
       return table207;
   }

   public final double[] getTable208() {
       return table208;
   }

   public final double[] getTable209() {
       return table209;
   }

   public final double[] getTable210() {
       return table210;
   }

   public final double[] getTable211() {
       return table211;
   }

   public final double[] getTable212() {
       return table212;
   }

   public final double[] getTable213() {
       return table213;
   }

   public final double[] getTable214() {
       return table214;
   }

   public final double[] getTable215() {
       return table215;
   }

   public final double[] getTable216() {
       return table216;
   }

   public final double[] getTable217() {
       return table217;
   }

   public final double[] getTable218() {
       return table218;
   }

   public final double[] getTable219() {
       return table219;
   }

   public final double[] getTable220() {
       return table220;
   }

   public final double[] getTable221() {
       return table221;
   }

   public final double[] getTable222() {
       return table222;
   }

   public final double[] getTable223() {
       return table223;
   }

   public final double[] getTable224() {
       return table224;
   }

   public final double[] getTable225() {
       return table225;
   }

   public final double[] getTable226() {
       return table226;
   }

   public final double[] getTable227() {
       return table227;
   }

   public final double[] getTable228() {
       return table228;
   }

   public final double[] getTable229() {
       return table229;
   }

   public final double[] getTable230() {
       return table230;
   }

   public final double[] getTable231() {
       return table231;
   }

   public final double[] getTable232() {
       return table232;
   }

   public final double[] getTable233() {
       return table233;
   }

   public final double[] getTable234() {
       return table234;
   }

   public final double[] getTable235() {
       return table235;
   }

   public final double[] getTable236() {
       return table236;
   }

   public final double[] getTable237() {
       return table237;
   }

   public final double[] getTable238() {
       return table238;
   }

   public final double[] getTable239() {
       return table239;
   }

   public final double[] getTable240() {
       return table240;
   }

   public final double[] getTable241() {
       return table241;
   }

   public final double[] getTable242() {
       return table242;
   }

   public final double[] getTable243() {
       return table243;
   }

   public final double[] getTable244() {
       return table244;
   }

   public final double[] getTable245() {
       return table245;
   }

   public final double[] getTable246() {
       return table246;
   }

   public final double[] getTable247() {
       return table247;
   }

   public final double[] getTable248() {
       return table248;
   }

   public final double[] getTable249() {
       return table249;
   }

   public final double[] getTable250() {
       return table250;
   }

   public final double[] getTable251() {
       return table251;
   }

   public final double[] getTable252() {
       return table252;
   }

   public final double[] getTable253() {
       return table253;
   }

   public final double[] getTable254() {
       return table254;
   }

   public final double[] getTable255() {
       return table255;
   }

   public final double[] getTable256() {
       return table256;
   }

   public final double[] getTable257() {
       return table257;
   }

   public final double[] getTable258() {
       return table258;
   }

   public final double[] getTable259() {
       return table259;
   }

   /**
    * Tables 260 to 284 start with 30 slots.
    */
   public final double[] getTable260() {
       return table260;
   }

   public final double[] getTable261() {
       return table261;
   }

   public final double[] getTable262() {
       return table262;
   }

   public final double[] getTable263() {
       return table263;
   }

   public final double[] getTable264() {
       return table264;
   }

   public final double[] getTable265() {
       return table265;
   }

   public final double[] getTable266() {
       return table266;
   }

   public final double[] getTable267() {
       return table267;
   }

   public final double[] getTable268() {
       return table268;
   }

   public final double[] getTable269() {
       return table269;
   }

   public final double[] getTable270() {
       return table270;
   }

   public final double[] getTable271() {
       return table271;
   }

   public final double[] getTable272() {
       return table272;
   }

   public final double[] getTable273() {
       return table273;
   }

   public final double[] getTable274() {
       return table274;
   }

   public final double[] getTable275() {
       return table275;
   }

   public final double[] getTable276() {
       return table276;
   }

   public final double[] getTable277() {
       return table277;
   }

   public final double[] getTable278() {
       return table278;
   }

   public final double[] getTable279() {
       return table279;
   }

   public final double[] getTable280() {
       return table280;
   }

   public final double[] getTable281() {
       return table281;
   }

   public final double[] getTable282() {
       return table282;
   }

   public final double[] getTable283() {
       return table283;
   }

   public final double[] getTable284() {
       return table284;
   }
   
   /**
    * Setters store the argument as given, with no null or range check.
    */
   public final void setProjectPath(String projectPath) {
       this.projectPath = projectPath;
   }
   
   /**
    * Stores the name only. It neither loads a project nor sets the loaded flag, which goes through
    * setLoaded.
    */
   public final void selectProject(String projectName) {
       this.projectName = projectName;
   }
   
   public final void setProjectType(String projectType) {
       this.projectType = projectType;
   }

   public final void setSurveyMethod(String surveyMethod) {
       this.surveyMethod = surveyMethod;
   }
   
   public final void setDeviceType(String deviceType) {
       this.deviceType = deviceType;
   }
   
   public final void setDeviceAddress(String deviceAddress) {
       this.deviceAddress = deviceAddress;
   }
   
   public final void setSectionName(String sectionName) {
       this.sectionName = sectionName;
   }

   public final void setStationX(double stationX) {
       this.stationX = stationX;
   }

   public final void setStationY(double stationY) {
       this.stationY = stationY;
   }
   
   /**
    * Takes no argument and always stores the same constant, so once called, presetValue cannot
    * return to 0 through this class.
    */
   public final void setPresetValue() {
       presetValue = 96;
   }
   /**
    * Writes chainBreakEnabled, the flag read back by isChainBreakEnabled.
    */
   public final void setGateActive(boolean chainBreakEnabled) {
       this.chainBreakEnabled = chainBreakEnabled;
   }
   
   /**
    * Sets the flag reported by hasOpenProject; callers decide when a project counts as loaded.
    */
   public final void setLoaded(boolean projectLoaded) {
       this.projectLoaded = projectLoaded;
   }
   
   /**
    * Either value may be passed, so started can be turned off again.
    */
   public final void setStarted(boolean started) {
       this.started = started;
   }
   
   /**
    * elevationEnabled starts false; this method can only set it and never clears it.
    */
   public final void enableElevation() {
       elevationEnabled = true;
   }

   public final void setStartX(double startX) {
       this.startX = startX;
   }
   
   public final void setEndX(double endX) {
       this.endX = endX;
   }
   
   public final void setStartY(double startY) {
       this.startY = startY;
   }
   
   public final void setEndY(double endY) {
       this.endY = endY;
   }
   
   /**
    * The four cut and fill counts are independent; no setter checks them against a table's length
    * or against each other.
    */
   public final void setLeftFillCount(int leftFillCount) {
       this.leftFillCount = leftFillCount;
   }
   public final void setRightFillCount(int rightFillCount) {
       this.rightFillCount = rightFillCount;
   }
   
   public final void setRightCutRowCount(int rightCutRowCount) {
       this.rightCutRowCount = rightCutRowCount;
   }
   
   public final void setLeftCutCount(int leftCutCount) {
       this.leftCutCount = leftCutCount;
   }

   /**
    * Any int is stored as the check value.
    */
   public final void setCheckValue(int checkValue) {
       this.checkValue = checkValue;
   }
   
   public final void setPrimaryMode(int primaryMode) {
       this.primaryMode = primaryMode;
   }
   
   public final void setSecondaryMode(int secondaryMode) {
       this.secondaryMode = secondaryMode;
   }
   
   /**
    * The count setters take a plain int and store it unchanged, negatives included.
    */
   public final void setMunicipalCount(int i) {
       municipalCount = i;
   }
   
   public final void setTunnelCount(int i) {
       tunnelCount = i;
   }
   
   public final void setElementCount(int i) {
       elementCount = i;
   }
   
   public final void setVertexCount(int i) {
       vertexCount = i;
   }
   
   public final void setGateCount(int i) {
       gateCount = i;
   }
   
   public final void setSuperelevationCount(int i) {
       superelevationCount = i;
   }
   
   public final void setWidthCount(int i) {
       widthCount = i;
   }
   
   /**
    * Follows the same rule as the other counts: the value is stored as given.
    */
   public final void setPointCount(int pointCount) {
	   this.pointCount = pointCount;
   }
   
   /**
    * Takes no argument; it can only raise the marker to 1, never clear it.
    */
   public final void setStateMarker() {
	   stateMarker = 1;
   }
   
   /**
    * Stores the caller's array itself, so later changes the caller makes to it show up here.
    * Passing null makes getTextTable return null.
    */
   public final void setTextTable(String[] ss) {
       textTable = ss;
   }

   /**
    * Table setters replace the reference rather than copying values. The new array's length
    * becomes the table's length, the old array is dropped, and the caller keeps a shared handle to
    * the new one.
    */
   public final void setTable1(double ds[]) {
       table1 = ds;
   }

   public final void setTable2(double ds[]) {
       table2 = ds;
   }

   public final void setTable3(double ds[]) {
       table3 = ds;
   }

   public final void setTable4(double ds[]) {
       table4 = ds;
   }

   public final void setTable5(double ds[]) {
       table5 = ds;
   }

   public final void setTable6(double ds[]) {
       table6 = ds;
   }

   public final void setTable7(double ds[]) {
       table7 = ds;
   }

   public final void setTable8(double ds[]) {
       table8 = ds;
   }

   public final void setTable9(double ds[]) {
       table9 = ds;
   }

   public final void setTable10(double ds[]) {
       table10 = ds;
   }

   public final void setTable11(double ds[]) {
       table11 = ds;
   }

   public final void setTable12(double ds[]) {
       table12 = ds;
   }

   public final void setTable13(double ds[]) {
       table13 = ds;
   }

   public final void setTable14(double ds[]) {
       table14 = ds;
   }

   public final void setTable15(double ds[]) {
       table15 = ds;
   }

   public final void setTable16(double ds[]) {
       table16 = ds;
   }

   public final void setTable17(double ds[]) {
       table17 = ds;
   }

   public final void setTable18(double ds[]) {
       table18 = ds;
   }

   public final void setTable19(double ds[]) {
       table19 = ds;
   }

   public final void setTable20(double ds[]) {
       table20 = ds;
   }

   public final void setTable21(double ds[]) {
       table21 = ds;
   }

   public final void setTable22(double ds[]) {
       table22 = ds;
   }

   public final void setTable23(double ds[]) {
       table23 = ds;
   }

   public final void setTable24(double ds[]) {
       table24 = ds;
   }

   public final void setTable25(double ds[]) {
       table25 = ds;
   }

   public final void setTable26(double ds[]) {
       table26 = ds;
   }

   public final void setTable27(double ds[]) {
       table27 = ds;
   }

   public final void setTable28(double ds[]) {
       table28 = ds;
   }

   public final void setTable29(double ds[]) {
       table29 = ds;
   }

   public final void setTable30(double ds[]) {
       table30 = ds;
   }

   public final void setTable31(double ds[]) {
       table31 = ds;
   }

   public final void setTable32(double ds[]) {
       table32 = ds;
   }

   public final void setTable33(double ds[]) {
       table33 = ds;
   }

   public final void setTable34(double ds[]) {
       table34 = ds;
   }

   public final void setTable35(double ds[]) {
       table35 = ds;
   }

   public final void setTable36(double ds[]) {
       table36 = ds;
   }

   public final void setTable37(double ds[]) {
       table37 = ds;
   }

   public final void setTable38(double ds[]) {
       table38 = ds;
   }

   public final void setTable39(double ds[]) {
       table39 = ds;
   }

   public final void setTable40(double ds[]) {
       table40 = ds;
   }

   public final void setTable41(double ds[]) {
       table41 = ds;
   }

   public final void setTable42(double ds[]) {
       table42 = ds;
   }

   public final void setTable43(double ds[]) {
       table43 = ds;
   }

   public final void setTable44(double ds[]) {
       table44 = ds;
   }

   public final void setTable45(double ds[]) {
       table45 = ds;
   }

   public final void setTable46(double ds[]) {
       table46 = ds;
   }

   public final void setTable47(double ds[]) {
       table47 = ds;
   }

   public final void setTable48(double ds[]) {
       table48 = ds;
   }

   public final void setTable49(double ds[]) {
       table49 = ds;
   }

   public final void setTable50(double ds[]) {
       table50 = ds;
   }

   public final void setTable51(double ds[]) {
       table51 = ds;
   }

   public final void setTable52(double ds[]) {
       table52 = ds;
   }

   public final void setTable53(double ds[]) {
       table53 = ds;
   }

   public final void setTable54(double ds[]) {
       table54 = ds;
   }

   public final void setTable55(double ds[]) {
       table55 = ds;
   }

   public final void setTable56(double ds[]) {
       table56 = ds;
   }

   public final void setTable57(double ds[]) {
       table57 = ds;
   }

   public final void setTable58(double ds[]) {
       table58 = ds;
   }

   public final void setTable59(double ds[]) {
       table59 = ds;
   }

   public final void setTable60(double ds[]) {
       table60 = ds;
   }

   public final void setTable61(double ds[]) {
       table61 = ds;
   }

   public final void setTable62(double ds[]) {
       table62 = ds;
   }

   public final void setTable63(double ds[]) {
       table63 = ds;
   }

   public final void setTable64(double ds[]) {
       table64 = ds;
   }

   public final void setTable65(double ds[]) {
       table65 = ds;
   }

   public final void setTable66(double ds[]) {
       table66 = ds;
   }

   public final void setTable67(double ds[]) {
       table67 = ds;
   }

   public final void setTable68(double ds[]) {
       table68 = ds;
   }

   public final void setTable69(double ds[]) {
       table69 = ds;
   }

   public final void setTable70(double ds[]) {
       table70 = ds;
   }

   public final void setTable71(double ds[]) {
       table71 = ds;
   }

   public final void setTable72(double ds[]) {
       table72 = ds;
   }

   public final void setTable73(double ds[]) {
       table73 = ds;
   }

   public final void setTable74(double ds[]) {
       table74 = ds;
   }

   public final void setTable75(double ds[]) {
       table75 = ds;
   }

   public final void setTable76(double ds[]) {
       table76 = ds;
   }

   public final void setTable77(double ds[]) {
       table77 = ds;
   }

   public final void setTable78(double ds[]) {
       table78 = ds;
   }

   public final void setTable79(double ds[]) {
       table79 = ds;
   }

   /**
    * From table80 on, the setters follow the same rule; the starting size of 200 no longer applies
    * once one is called.
    */
   public final void setTable80(double ds[]) {
       table80 = ds;
   }

   public final void setTable81(double ds[]) {
       table81 = ds;
   }

   public final void setTable82(double ds[]) {
       table82 = ds;
   }

   public final void setTable83(double ds[]) {
       table83 = ds;
   }

   public final void setTable84(double ds[]) {
       table84 = ds;
   }

   public final void setTable85(double ds[]) {
       table85 = ds;
   }

   public final void setTable86(double ds[]) {
       table86 = ds;
   }

   public final void setTable87(double ds[]) {
       table87 = ds;
   }

   public final void setTable88(double ds[]) {
       table88 = ds;
   }

   public final void setTable89(double ds[]) {
       table89 = ds;
   }

   public final void setTable90(double ds[]) {
       table90 = ds;
   }

   public final void setTable91(double ds[]) {
       table91 = ds;
   }

   public final void setTable92(double ds[]) {
       table92 = ds;
   }

   public final void setTable93(double ds[]) {
       table93 = ds;
   }

   public final void setTable94(double ds[]) {
       table94 = ds;
   }

   public final void setTable95(double ds[]) {
       table95 = ds;
   }

   public final void setTable96(double ds[]) {
       table96 = ds;
   }

   public final void setTable97(double ds[]) {
       table97 = ds;
   }

   public final void setTable98(double ds[]) {
       table98 = ds;
   }

   public final void setTable99(double ds[]) {
       table99 = ds;
   }

   public final void setTable100(double ds[]) {
       table100 = ds;
   }

   public final void setTable101(double ds[]) {
       table101 = ds;
   }

   public final void setTable102(double ds[]) {
       table102 = ds;
   }

   public final void setTable103(double ds[]) {
       table103 = ds;
   }

   public final void setTable104(double ds[]) {
       table104 = ds;
   }

   public final void setTable105(double ds[]) {
       table105 = ds;
   }

   public final void setTable106(double ds[]) {
       table106 = ds;
   }

   public final void setTable107(double ds[]) {
       table107 = ds;
   }

   public final void setTable108(double ds[]) {
       table108 = ds;
   }

   public final void setTable109(double ds[]) {
       table109 = ds;
   }

   public final void setTable110(double ds[]) {
       table110 = ds;
   }

   public final void setTable111(double ds[]) {
       table111 = ds;
   }

   public final void setTable112(double ds[]) {
       table112 = ds;
   }

   public final void setTable113(double ds[]) {
       table113 = ds;
   }

   public final void setTable114(double ds[]) {
       table114 = ds;
   }

   public final void setTable115(double ds[]) {
       table115 = ds;
   }

   public final void setTable116(double ds[]) {
       table116 = ds;
   }

   public final void setTable117(double ds[]) {
       table117 = ds;
   }

   public final void setTable118(double ds[]) {
       table118 = ds;
   }

   public final void setTable119(double ds[]) {
       table119 = ds;
   }

   public final void setTable120(double ds[]) {
       table120 = ds;
   }

   public final void setTable121(double ds[]) {
       table121 = ds;
   }

   public final void setTable122(double ds[]) {
       table122 = ds;
   }

   public final void setTable123(double ds[]) {
       table123 = ds;
   }

   public final void setTable124(double ds[]) {
       table124 = ds;
   }

   public final void setTable125(double ds[]) {
       table125 = ds;
   }

   public final void setTable126(double ds[]) {
       table126 = ds;
   }

   public final void setTable127(double ds[]) {
       table127 = ds;
   }

   public final void setTable128(double ds[]) {
       table128 = ds;
   }

   public final void setTable129(double ds[]) {
       table129 = ds;
   }

   public final void setTable130(double ds[]) {
       table130 = ds;
   }

   public final void setTable131(double ds[]) {
       table131 = ds;
   }

   public final void setTable132(double ds[]) {
       table132 = ds;
   }

   public final void setTable133(double ds[]) {
       table133 = ds;
   }

   public final void setTable134(double ds[]) {
       table134 = ds;
   }

   public final void setTable135(double ds[]) {
       table135 = ds;
   }

   public final void setTable136(double ds[]) {
       table136 = ds;
   }

   public final void setTable137(double ds[]) {
       table137 = ds;
   }

   public final void setTable138(double ds[]) {
       table138 = ds;
   }

   public final void setTable139(double ds[]) {
       table139 = ds;
   }

   public final void setTable140(double ds[]) {
       table140 = ds;
   }

   public final void setTable141(double ds[]) {
       table141 = ds;
   }

   public final void setTable142(double ds[]) {
       table142 = ds;
   }

   public final void setTable143(double ds[]) {
       table143 = ds;
   }

   public final void setTable144(double ds[]) {
       table144 = ds;
   }

   public final void setTable145(double ds[]) {
       table145 = ds;
   }

   public final void setTable146(double ds[]) {
       table146 = ds;
   }

   public final void setTable147(double ds[]) {
       table147 = ds;
   }

   public final void setTable148(double ds[]) {
       table148 = ds;
   }

   public final void setTable149(double ds[]) {
       table149 = ds;
   }

   public final void setTable150(double ds[]) {
       table150 = ds;
   }

   public final void setTable151(double ds[]) {
       table151 = ds;
   }

   public final void setTable152(double ds[]) {
       table152 = ds;
   }

   public final void setTable153(double ds[]) {
       table153 = ds;
   }

   public final void setTable154(double ds[]) {
       table154 = ds;
   }

   public final void setTable155(double ds[]) {
       table155 = ds;
   }

   public final void setTable156(double ds[]) {
       table156 = ds;
   }

   public final void setTable157(double ds[]) {
       table157 = ds;
   }

   public final void setTable158(double ds[]) {
       table158 = ds;
   }

   public final void setTable159(double ds[]) {
       table159 = ds;
   }

   public final void setTable160(double ds[]) {
       table160 = ds;
   }

   public final void setTable161(double ds[]) {
       table161 = ds;
   }

   public final void setTable162(double ds[]) {
       table162 = ds;
   }

   public final void setTable163(double ds[]) {
       table163 = ds;
   }

   public final void setTable164(double ds[]) {
       table164 = ds;
   }

   public final void setTable165(double ds[]) {
       table165 = ds;
   }

   public final void setTable166(double ds[]) {
       table166 = ds;
   }

   public final void setTable167(double ds[]) {
       table167 = ds;
   }

   public final void setTable168(double ds[]) {
       table168 = ds;
   }

   public final void setTable169(double ds[]) {
       table169 = ds;
   }

   public final void setTable170(double ds[]) {
       table170 = ds;
   }

   public final void setTable171(double ds[]) {
       table171 = ds;
   }

   public final void setTable172(double ds[]) {
       table172 = ds;
   }

   public final void setTable173(double ds[]) {
       table173 = ds;
   }

   public final void setTable174(double ds[]) {
       table174 = ds;
   }

   public final void setTable175(double ds[]) {
       table175 = ds;
   }

   public final void setTable176(double ds[]) {
       table176 = ds;
   }

   public final void setTable177(double ds[]) {
       table177 = ds;
   }

   public final void setTable178(double ds[]) {
       table178 = ds;
   }

   public final void setTable179(double ds[]) {
       table179 = ds;
   }

   public final void setTable180(double ds[]) {
       table180 = ds;
   }

   public final void setTable181(double ds[]) {
       table181 = ds;
   }

   public final void setTable182(double ds[]) {
       table182 = ds;
   }

   public final void setTable183(double ds[]) {
       table183 = ds;
   }

   public final void setTable184(double ds[]) {
       table184 = ds;
   }

   public final void setTable185(double ds[]) {
       table185 = ds;
   }

   public final void setTable186(double ds[]) {
       table186 = ds;
   }

   public final void setTable187(double ds[]) {
       table187 = ds;
   }

   public final void setTable188(double ds[]) {
       table188 = ds;
   }

   public final void setTable189(double ds[]) {
       table189 = ds;
   }

   public final void setTable190(double ds[]) {
       table190 = ds;
   }

   public final void setTable191(double ds[]) {
       table191 = ds;
   }

   public final void setTable192(double ds[]) {
       table192 = ds;
   }

   public final void setTable193(double ds[]) {
       table193 = ds;
   }

   public final void setTable194(double ds[]) {
       table194 = ds;
   }

   public final void setTable195(double ds[]) {
       table195 = ds;
   }

   public final void setTable196(double ds[]) {
       table196 = ds;
   }

   public final void setTable197(double ds[]) {
       table197 = ds;
   }

   public final void setTable198(double ds[]) {
       table198 = ds;
   }

   public final void setTable199(double ds[]) {
       table199 = ds;
   }

   public final void setTable200(double ds[]) {
       table200 = ds;
   }

   public final void setTable201(double ds[]) {
       table201 = ds;
   }

   public final void setTable202(double ds[]) {
       table202 = ds;
   }

   public final void setTable203(double ds[]) {
       table203 = ds;
   }

   public final void setTable204(double ds[]) {
       table204 = ds;
   }

   public final void setTable205(double ds[]) {
       table205 = ds;
   }

   public final void setTable206(double ds[]) {
       table206 = ds;
   }

   public final void setTable207(double ds[]) {
       table207 = ds;
   }

   public final void setTable208(double ds[]) {
       table208 = ds;
   }

   public final void setTable209(double ds[]) {
       table209 = ds;
   }

   public final void setTable210(double ds[]) {
       table210 = ds;
   }

   public final void setTable211(double ds[]) {
       table211 = ds;
   }

   public final void setTable212(double ds[]) {
       table212 = ds;
   }

   public final void setTable213(double ds[]) {
       table213 = ds;
   }

   public final void setTable214(double ds[]) {
       table214 = ds;
   }

   public final void setTable215(double ds[]) {
       table215 = ds;
   }

   public final void setTable216(double ds[]) {
       table216 = ds;
   }

   public final void setTable217(double ds[]) {
       table217 = ds;
   }

   public final void setTable218(double ds[]) {
       table218 = ds;
   }

   public final void setTable219(double ds[]) {
       table219 = ds;
   }

   public final void setTable220(double ds[]) {
       table220 = ds;
   }

   public final void setTable221(double ds[]) {
       table221 = ds;
   }

   public final void setTable222(double ds[]) {
       table222 = ds;
   }

   public final void setTable223(double ds[]) {
       table223 = ds;
   }

   public final void setTable224(double ds[]) {
       table224 = ds;
   }

   public final void setTable225(double ds[]) {
       table225 = ds;
   }

   public final void setTable226(double ds[]) {
       table226 = ds;
   }

   public final void setTable227(double ds[]) {
       table227 = ds;
   }

   public final void setTable228(double ds[]) {
       table228 = ds;
   }

   public final void setTable229(double ds[]) {
       table229 = ds;
   }

   public final void setTable230(double ds[]) {
       table230 = ds;
   }

   public final void setTable231(double ds[]) {
       table231 = ds;
   }

   public final void setTable232(double ds[]) {
       table232 = ds;
   }

   public final void setTable233(double ds[]) {
       table233 = ds;
   }

   public final void setTable234(double ds[]) {
       table234 = ds;
   }

   public final void setTable235(double ds[]) {
       table235 = ds;
   }

   public final void setTable236(double ds[]) {
       table236 = ds;
   }

   public final void setTable237(double ds[]) {
       table237 = ds;
   }

   public final void setTable238(double ds[]) {
       table238 = ds;
   }

   public final void setTable239(double ds[]) {
       table239 = ds;
   }

   public final void setTable240(double ds[]) {
       table240 = ds;
   }

   public final void setTable241(double ds[]) {
       table241 = ds;
   }

   public final void setTable242(double ds[]) {
       table242 = ds;
   }

   public final void setTable243(double ds[]) {
       table243 = ds;
   }

   public final void setTable244(double ds[]) {
       table244 = ds;
   }

   public final void setTable245(double ds[]) {
       table245 = ds;
   }

   public final void setTable246(double ds[]) {
       table246 = ds;
   }

   public final void setTable247(double ds[]) {
       table247 = ds;
   }

   public final void setTable248(double ds[]) {
       table248 = ds;
   }

   public final void setTable249(double ds[]) {
       table249 = ds;
   }

   public final void setTable250(double ds[]) {
       table250 = ds;
   }

   public final void setTable251(double ds[]) {
       table251 = ds;
   }

   public final void setTable252(double ds[]) {
       table252 = ds;
   }

   public final void setTable253(double ds[]) {
       table253 = ds;
   }

   public final void setTable254(double ds[]) {
       table254 = ds;
   }

   public final void setTable255(double ds[]) {
       table255 = ds;
   }

   public final void setTable256(double ds[]) {
       table256 = ds;
   }

   public final void setTable257(double ds[]) {
       table257 = ds;
   }

   public final void setTable258(double ds[]) {
       table258 = ds;
   }

   public final void setTable259(double ds[]) {
       table259 = ds;
   }

   /**
    * Setters for the 30-slot group; a longer or shorter array replaces the starting one all the
    * same.
    */
   public final void setTable260(double ds[]) {
       table260 = ds;
   }

   public final void setTable261(double ds[]) {
       table261 = ds;
   }

   public final void setTable262(double ds[]) {
       table262 = ds;
   }

   public final void setTable263(double ds[]) {
       table263 = ds;
   }

   public final void setTable264(double ds[]) {
       table264 = ds;
   }

   public final void setTable265(double ds[]) {
       table265 = ds;
   }

   public final void setTable266(double ds[]) {
       table266 = ds;
   }

   public final void setTable267(double ds[]) {
       table267 = ds;
   }

   public final void setTable268(double ds[]) {
       table268 = ds;
   }

   public final void setTable269(double ds[]) {
       table269 = ds;
   }

   public final void setTable270(double ds[]) {
       table270 = ds;
   }

   public final void setTable271(double ds[]) {
       table271 = ds;
   }

   public final void setTable272(double ds[]) {
       table272 = ds;
   }

   public final void setTable273(double ds[]) {
       table273 = ds;
   }

   public final void setTable274(double ds[]) {
       table274 = ds;
   }

   public final void setTable275(double ds[]) {
       table275 = ds;
   }

   public final void setTable276(double ds[]) {
       table276 = ds;
   }

   public final void setTable277(double ds[]) {
       table277 = ds;
   }

   public final void setTable278(double ds[]) {
       table278 = ds;
   }

   public final void setTable279(double ds[]) {
       table279 = ds;
   }

   public final void setTable280(double ds[]) {
       table280 = ds;
   }

   public final void setTable281(double ds[]) {
       table281 = ds;
   }

   public final void setTable282(double ds[]) {
       table282 = ds;
   }

   public final void setTable283(double ds[]) {
       table283 = ds;
   }

   public final void setTable284(double ds[]) {
       table284 = ds;
   }

   private double heading;
   private double startChainage;

   public final double getHeading() {
       return heading;
   }

   public final double getStartChainage() {
       return startChainage;
   }

   /**
    * Static, so one value is shared by all instances instead of one per object.
    */
   private static double offsetAngle;

   /**
    * A static setter that can be called without an instance; each call replaces the shared value.
    */
   public static void setOffsetAngle(double angle) {
       offsetAngle = angle;
   }

   private int serialCode;
   private int checkFlag;

   /**
    * Stores into the instance field; the static getSerialCode reads no field and keeps returning
    * its constant.
    */
   public final void setSerialCode(int serialCode) {
       this.serialCode = serialCode;
   }

   public final void setCheckFlag(int checkFlag) {
       this.checkFlag = checkFlag;
   }

    /**
     * Returns the direction of the vector (dX, dY), measured from the +X axis toward +Y, as a
     * packed degrees-minutes-seconds value from formatDegrees. It also stores the decimal angle in
     * the azimuth field. dX = 1, dY = 1 gives 45, returned as 45.0, and dX = -1, dY = 1 gives 135.
     * dX = 1, dY = -1 gives -45, which is lifted to 315. When both are zero, 0/0 is NaN, which
     * passes through to the result.
     */
    public final double computeAzimuth(double dX, double dY) {
	    // atan(dY/dX) cannot be taken at dX = 0, so the axis cases are set directly. dY / |dY| is
	    // 1 or -1, giving 90 or -90, and -90 becomes 270 below.
	    if (dX == 0)
           azimuth = dY / Math.abs(dY) * 90;
	    else
	       azimuth = (1 - dX / Math.abs(dX)) * 90 + Math.atan(dY / dX) * 180 / Math.PI;
	    // The term (1 - dX/|dX|)*90 is 0 for positive dX and 180 for negative dX, which moves
	    // atan's -90 to 90 range into the left half-plane. Only results with dX ≥ 0 and dY < 0 can
	    // fall below zero here, and one added turn fixes them.
	    if(azimuth < 0)
               azimuth += 360;
	    // The field keeps decimal degrees while the caller gets the packed form; a decimal 45.2625
	    // would be returned as 45.1545.
	    return formatDegrees(azimuth);
    }

    /**
     * Adds nothing to the platform's start-up. Every field relies on its initializer, so the
     * tables are allocated at construction, before this runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
