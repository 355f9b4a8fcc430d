/*
 * Opens the form for a new tunnel section segment and pre-fills its start X, Y and azimuth with
 * the end of the last segment in the section's file. computeCoordinates integrates along an arc
 * whose curvature runs linearly from the start radius to the end radius, using Simpson's rule with
 * 96 intervals. It leaves resultX, resultY and resultAngle for onCreate to show, and
 * LineSaveListener handles saving.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class jmfsdAdd extends Activity {
	
	EasySurveyActivity app;
	
	private Button okButton;
	
	EditText qdxEdit, qdyEdit, qdfwjEdit, xycdEdit, xybjEdit;
	
	String fileName;

    private double resultX, resultY, resultAngle;
    
    private void computeCoordinates(double length, double startDist,	
    		double endDist, double startAngle, double startX1, double startY1)
	{
    	double s = Math.abs(length);
		
		double r0;
		
		double ri;
		
		// A radius of 0 means straight, with curvature 0.
		if(startDist == 0)
			r0 = startDist;
		else
			r0 = 1 / startDist;
		
		if(endDist == 0)
			ri = endDist;
		else
			ri = 1 / endDist;
		
		// R is the total curvature change over the length; a sample at fraction t turns (2*r0 +
		// t*R)*(s/2)*t radians.
		double R = ri - r0;
		
		double n = 96;
		
		resultAngle = app.dmsToDegrees(startAngle) + (2 * r0 + R) * s * 90 / Math.PI;
	
		resultX = 0;
		resultY = 0;
		
		double resultX1 = 0, resultY1 = 0;
		
		while(n > 0)
		{
			resultX += Math.cos((app.dmsToDegrees(startAngle) + (((2 * n - 1) * R) / 192 + 2 * r0) * (s / 2) * (2 * n - 1) / 192 * 180 / Math.PI) * Math.PI / 180);
			resultY += Math.sin((app.dmsToDegrees(startAngle) + (((2 * n - 1) * R) / 192 + 2 * r0) * (s / 2) * (2 * n - 1) / 192 * 180 / Math.PI) * Math.PI / 180);
			
			n--;
		}
		   
		
		n = 95;
		
		while(n > 0)
		{
			resultX1 +=  Math.cos((app.dmsToDegrees(startAngle) + ((R * n) / 96 + 2 * r0) * (s / 2) * (n / 96) * 180 / Math.PI) * Math.PI / 180);
			resultY1 +=  Math.sin((app.dmsToDegrees(startAngle) + ((R * n) / 96 + 2 * r0) * (s / 2) * (n / 96) * 180 / Math.PI) * Math.PI / 180);
			
			n--;
		}
		
		// Simpson weights over 192 intervals are 1, then 4 for the 96 odd points, 2 for the 95
		// inner even points, and 1 again; 576 = 6*96. With radius 0 each sample equals the start
		// azimuth a and the weights total 1 + 384 + 190 + 1 = 576, so X = startX1 + s*cos(a).
		resultX = (Math.cos(app.dmsToDegrees(startAngle) * Math.PI / 180) + 4 * resultX + 2 * resultX1 + Math.cos(resultAngle * Math.PI / 180)) * (s / 576) + startX1;
		
		resultY = (Math.sin(app.dmsToDegrees(startAngle) * Math.PI / 180) + 4 * resultY + 2 * resultY1 + Math.sin(resultAngle * Math.PI / 180)) * (s / 576) + startY1;
		
		resultX = Math.floor((resultX + 0.0005) * 1000) / 1000;
		resultY = Math.floor((resultY + 0.0005) * 1000) / 1000;
		
		// The coordinates are rounded half up to three decimals above; the angle passes through
		// formatDegrees.
		resultAngle = app.formatDegrees(resultAngle);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		app = ((EasySurveyActivity)getApplication());
		
	    setContentView(R.layout.jmfsd);
	    
	    fileName = app.getSectionName();
	    qdxEdit = (EditText)findViewById(R.id.EditText_qdx);
	    qdyEdit = (EditText)findViewById(R.id.EditText_qdy);
	    qdfwjEdit = (EditText)findViewById(R.id.EditText_qdfwj);
	    xycdEdit = (EditText)findViewById(R.id.EditText_xycd);
	    xybjEdit = (EditText)findViewById(R.id.EditText_xybj);
	    okButton = (Button)findViewById(R.id.button_ok);
	    
	    String fileName = app.getProjectPath() + "/" + this.fileName + ".txt";
	    
	    String[] rowsInFile = app.readTextFile("GB2312", fileName).split("\n");
	    
	    //---------------自动计算起点-----------------//
	    // The last element row, passing over a trailing "null" line as the section readers do.
	    int lastRow = rowsInFile.length - (rowsInFile[rowsInFile.length - 1].equals("null") ? 2 : 1);
	    // Row 0 is never taken as a previous segment.
	    if(lastRow > 0 && rowsInFile[1] != "")
	    {
	    	// It is the previous segment. Its fields are X, Y, azimuth, length and radius.
	    	String preSectionLine = rowsInFile[lastRow];
			
	    	String[] preSectionData = preSectionLine.split(",");
    	
	    	double preR = Double.parseDouble(preSectionData[3]);
	    	
	    	double preMD = Double.parseDouble(preSectionData[4]);
	    	
	    	double preQj = Double.parseDouble(preSectionData[2]);
	    	
	    	double preQdx = Double.parseDouble(preSectionData[0]);
	    	
	    	double preQdy = Double.parseDouble(preSectionData[1]);
	    	
	    	// Passes field 3 as the length and field 4 as both the start and end radius, which
	    	// makes a constant-curvature arc, so that row's end point becomes this segment's
	    	// start.
	    	computeCoordinates(preR, preMD, preMD, preQj, preQdx, preQdy);
	    	//--------------------------------------------------//
	    	qdxEdit.setText(Double.toString(resultX));
			qdyEdit.setText(Double.toString(resultY));
			qdfwjEdit.setText(Double.toString(resultAngle));
			// Focus goes to the length field, the first one left empty.
			xycdEdit.requestFocus();
	    }
	    
	    okButton.setOnClickListener(new LineSaveListener(jmfsdAdd.this));
		
	}
	
	//监听Back键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
				
		// Back closes this form and reopens sdJmfCs; super is not called.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
		
			finish();			
			Intent i=new Intent();
			i.setClass(jmfsdAdd.this, sdJmfCs.class);
			startActivity(i);
		}
		
		return false;
	}

}
