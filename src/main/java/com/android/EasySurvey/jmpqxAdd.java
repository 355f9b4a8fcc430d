/*
 * Opens the form for a new horizontal curve. When index is 0 and the project's curve parameter
 * file exists, the form is pre-filled from the end of the file's last curve. With chain breaks
 * enabled, both chainages of that curve are first corrected through the app's break tables, and
 * then computeCurve integrates the curve to its end point. Saving is left to CurveAddSaveListener
 * on the OK button.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;

public class jmpqxAdd extends Activity {
	EasySurveyActivity app;
	int index;
	EditText qdlcEdit;
	EditText zdlcEdit;
	EditText qdxEdit;
	EditText qdyEdit;
	EditText qdfwjEdit;
	EditText qdbjEdit;
	EditText zdbjEdit;
    private Button okButton;
    private int maxIndex;
    private double resultX;
	private double resultY;
	private double resultAngle;
	/**
	 * The break tables are replaced in onCreate by the app's tables, indexed 0 to maxIndex: the
	 * start and end chainage of each break and its offset.
	 */
	private double[] rangeStart = new double[20];
	private double[] rangeEnd = new double[20];
	private double[] rangeOffset = new double[20];
    
  //给定平曲线的参数计算曲线终点坐标
    private void computeCurve(double curveLength, double radius1, double radius2, double azimuthStart, double coordinateXStart, double coordinateYStart)
    {
  	  // Integrates a curve whose curvature runs linearly from 1/radius1 to 1/radius2 over length
  	  // L. The heading at distance t is the start azimuth plus k1*t+dk*t*t/(2L) radians, and a
  	  // negative length is used as its absolute value.
  	  double lengthTemp=Math.abs(curveLength);
  	  // A radius of 0 stays 0, meaning zero curvature, a straight line.
  	  radius1=radius1!=0.0 ? 1/radius1 : radius1;
  	  radius2=radius2!=0.0 ? 1/radius2 : radius2;
  	  // The end azimuth adds the mean curvature times the length, in degrees: with both radii 100
  	  // and length 50, 0.02*50*90/π gives about 28.648.
  	  double radiusDelta=radius2-radius1;
  	  
  	  //还原曲线终点方位角
  	  resultAngle=EasySurveyActivity.dmsToDegrees(azimuthStart)+(2*radius1+radiusDelta)*lengthTemp*90/Math.PI;
  	  //累加96个奇数分点的坐标增量（辛普森公式中权重为4的点）
  	  resultX=0;
  	  resultY=0;
  	  // Simpson's rule over 192 steps of L/192. The odd points j=2i-1 get weight 4 here, and the
  	  // interior even points j=2i, written as i/96 below, get weight 2.
  	  for(double i=96;i>0;i--){
  	  resultX+=Math.cos((EasySurveyActivity.dmsToDegrees(azimuthStart)+(2*radius1+radiusDelta*(2*i-1)/192)*(lengthTemp/2)*(2*i-1)/192*180/Math.PI)*Math.PI/180);
  	  resultY+=Math.sin((EasySurveyActivity.dmsToDegrees(azimuthStart)+(2*radius1+radiusDelta*(2*i-1)/192)*(lengthTemp/2)*(2*i-1)/192*180/Math.PI)*Math.PI/180);}
  	  //累加95个偶数分点的坐标增量（辛普森公式中权重为2的点）
  	  double resultXL1=0;
  	  double resultYL1=0;
  	  for(double i=95;i>0;i--){
  	  resultXL1+=Math.cos((EasySurveyActivity.dmsToDegrees(azimuthStart)+(2*radius1+radiusDelta*i/96)*(lengthTemp/2)*(i/96)*180/Math.PI)*Math.PI/180);
  	  resultYL1+=Math.sin((EasySurveyActivity.dmsToDegrees(azimuthStart)+(2*radius1+radiusDelta*i/96)*(lengthTemp/2)*(i/96)*180/Math.PI)*Math.PI/180);}
  	  
  	  //利用辛普森公式近似计算曲线终点坐标
  	  resultX=(2*resultXL1+(Math.cos(EasySurveyActivity.dmsToDegrees(azimuthStart)*Math.PI/180)+4*resultX)+Math.cos(resultAngle*Math.PI/180))*(lengthTemp/576)+coordinateXStart;
  	  // The two endpoints get weight 1, and each sum is scaled by h/3 = L/576. X uses the cosine
  	  // of the heading and Y the sine.
  	  resultY=(2*resultYL1+(Math.sin(EasySurveyActivity.dmsToDegrees(azimuthStart)*Math.PI/180)+4*resultY)+Math.sin(resultAngle*Math.PI/180))*(lengthTemp/576)+coordinateYStart;
  	  // Rounded to three decimals by adding 0.0005 and flooring.
  	  resultX=Math.floor((resultX+0.0005)*1000)/1000;
  	  resultY=Math.floor((resultY+0.0005)*1000)/1000;
  	  resultAngle=app.formatDegrees(resultAngle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app =(EasySurveyActivity) getApplication();
        maxIndex=app.getGateCount();
        rangeStart=app.getTable9();
        rangeEnd=app.getTable10();
        rangeOffset=app.getTable11();
        //显示平曲线参数输入界面
        setContentView(R.layout.jmpqxset);
        Intent intent=this.getIntent();
        Bundle localBundle=intent.getExtras();
        index=localBundle.getInt("index");
        qdlcEdit=(EditText)findViewById(R.id.EditText_qdlc);
        zdlcEdit=(EditText)findViewById(R.id.EditText_zdlc);
        qdxEdit=(EditText)findViewById(R.id.EditText_qdx);
        qdyEdit=(EditText)findViewById(R.id.EditText_qdy);
        qdfwjEdit=(EditText)findViewById(R.id.EditText_qdfwj);
        qdbjEdit=(EditText)findViewById(R.id.EditText_qdbj);
        zdbjEdit=(EditText)findViewById(R.id.EditText_zdbj);
        okButton=(Button)findViewById(R.id.button_ok);
        //测试文件是否存在
        if(index==0&&new File(app.getProjectPath()+"/平曲线参数.txt").exists()){
        	//打开平曲线参数文件并显示上一曲线数据
        	String curveText=app.readTextFile("GB2312",app.getProjectPath()+"/平曲线参数.txt");
        	// Only the last line is used. An empty first line means there are no curves, and
        	// nothing is filled.
        	String[] curveTextLine=curveText.split("\n");
        	String[] curveTextFragment=null;
        	if(!curveTextLine[0].equals("")){
	        	curveTextFragment=curveTextLine[curveTextLine.length-1].split(",");
	        	double startDistance=Double.parseDouble(curveTextFragment[0]);
	        	double endDistance=Double.parseDouble(curveTextFragment[1]);
	        	double startCoordinateX=Double.parseDouble(curveTextFragment[2]);
	        	double startCoordinateY=Double.parseDouble(curveTextFragment[3]);
	        	double startAzimuth=Double.parseDouble(curveTextFragment[4]);
	        	double startCurve=Double.parseDouble(curveTextFragment[5]);
	        	double endCurve=Double.parseDouble(curveTextFragment[6]);
	        	//断链修正后的终点里程，界面仍显示原终点里程
	        	double adjustedEndDistance=endDistance;
		        
	        	//跳过断链
	            if(app.isChainBreakEnabled()==true){
					// For each break, a chainage strictly inside (rangeStart, rangeEnd) only
					// raises a warning. A chainage past rangeEnd with a positive offset, or past
					// rangeStart with a negative offset, loses that offset, so start 1000, end
					// 1020, offset 20 turns 1500 into 1480.
					for(int i=0;i<=maxIndex;i++){
						if(startDistance>rangeStart[i]&&startDistance<rangeEnd[i])
							new AlertDialog.Builder(jmpqxAdd.this).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
						else if((startDistance>rangeEnd[i]&&rangeOffset[i]>0)||(startDistance>rangeStart[i]&&rangeOffset[i]<0))
							startDistance-=rangeOffset[i];}
					// A negative result is mapped through the break whose range holds its absolute
					// value, becoming that absolute value minus the break's offset.
					if(startDistance<0){
						for(int i=0;i<=maxIndex;i++)
						if(Math.abs(startDistance)>rangeEnd[i]&&Math.abs(startDistance)<=rangeStart[i]){
							startDistance=Math.abs(startDistance)-rangeOffset[i];}}
					// The end chainage gets the same correction in adjustedEndDistance, while
					// endDistance is kept for display.
					for(int i=0;i<=maxIndex;i++){
						if(adjustedEndDistance>rangeStart[i]&&adjustedEndDistance<rangeEnd[i])
							new AlertDialog.Builder(jmpqxAdd.this).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
						else if((adjustedEndDistance>rangeEnd[i]&&rangeOffset[i]>0)||(adjustedEndDistance>rangeStart[i]&&rangeOffset[i]<0))
							adjustedEndDistance-=rangeOffset[i];}
					if(adjustedEndDistance<0){
						for(int i=0;i<=maxIndex;i++)
						if(Math.abs(adjustedEndDistance)>rangeEnd[i]&&Math.abs(adjustedEndDistance)<=rangeStart[i]){
							adjustedEndDistance=Math.abs(adjustedEndDistance)-rangeOffset[i];}}}
            
				//计算曲线终点坐标及方位角
				computeCurve(adjustedEndDistance-startDistance,startCurve,endCurve,startAzimuth,startCoordinateX,startCoordinateY);
				//以上一曲线终点数据作为新曲线起点显示
				qdlcEdit.setText(Double.toString(endDistance));
			    // The new curve starts where the last one ended: the uncorrected end chainage, the
			    // computed X, Y and azimuth, and the last end radius as the start radius, with
			    // focus moved to zdlcEdit.
			    qdxEdit.setText(Double.toString(resultX));
			    qdyEdit.setText(Double.toString(resultY));
		        qdfwjEdit.setText(Double.toString(resultAngle));
		        qdbjEdit.setText(Double.toString(endCurve));
	        	zdlcEdit.requestFocus();}
		    }
        okButton.setOnClickListener(new CurveAddSaveListener(jmpqxAdd.this));
    }
    
    //获取返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    { 
      	// Back without key repeat closes this form and opens jmpqx. False is returned for every
      	// key, so the event is not consumed.
      	if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0){ 
      		jmpqxAdd.this.finish();
      		Intent intent=new Intent();
  	    	intent.setClass(jmpqxAdd.this, jmpqx.class);
  	    	startActivity(intent); 
      	} 
      	return false; 
    }
}
