/*
 * Runs the compute button. It fills the station coordinates (sampleX, sampleY) and the backsight
 * coordinates (sampleZ, scale), then shows the backsight azimuth in degrees, minutes and seconds
 * and the distance between the two points. A point whose name field is empty is read from its two
 * edit fields. Otherwise its name is looked up in names, pointsX and pointsY, and the found values
 * are written back into the edit fields.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

final class ComputeClickListener implements View.OnClickListener{

	final Cz owner; 

    ComputeClickListener(Cz owner){

        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
    	//初始化测站点、后视点坐标
    	owner.sampleX=0;
    	owner.sampleY=0;
    	owner.sampleZ=0;
    	owner.scale=0;
    	if(owner.czAutoComplete.getText().toString().equals("")){
    	//获取测站点坐标
    	owner.sampleX=owner.app.parseEditTextValue(owner.czxEdit);
    	owner.sampleY=owner.app.parseEditTextValue(owner.czyEdit);}
    	else{
    		if(owner.czAutoComplete.getText().toString()!=""){
    		// Only the first count entries are scanned, and when a name appears twice the last
    		// match wins.
    		for(int i=0;i<owner.count;i++){
				if(owner.czAutoComplete.getText().toString().equals(owner.names[i])){
				owner.sampleX=owner.pointsX[i];
				owner.sampleY=owner.pointsY[i];
				owner.czxEdit.setText(Double.toString(owner.sampleX));
				owner.czyEdit.setText(Double.toString(owner.sampleY));}
			}}
			// A coordinate of exactly 0 counts as no match, and the click stops here without
			// computing anything.
			if(owner.sampleX==0){
				new AlertDialog.Builder(owner).setTitle("注意").setMessage("没有这个测站点！").show();
				return;
			}
	    	}
		if(owner.hsAutoComplete.getText().toString().equals("")){
    	//获取后视点坐标
    	owner.sampleZ=owner.app.parseEditTextValue(owner.hsxEdit);
    	owner.scale=owner.app.parseEditTextValue(owner.hsyEdit);}
    	else{
    		if(owner.hsAutoComplete.getText().toString()!=""){
    		for(int i=0;i<owner.count;i++){
				if(owner.hsAutoComplete.getText().toString().equals(owner.names[i])){
				owner.sampleZ=owner.pointsX[i];
				owner.scale=owner.pointsY[i];
				owner.hsxEdit.setText(Double.toString(owner.sampleZ));
				owner.hsyEdit.setText(Double.toString(owner.scale));}
			}}
			if(owner.sampleZ==0){
				new AlertDialog.Builder(owner).setTitle("注意").setMessage("没有这个后视点！").show();
				return;
			}
	    	}
    	owner.app =(EasySurveyActivity) owner.getApplication();
    	// When the backsight and station have equal Y values, the calculation is skipped and the
    	// divisor-is-zero dialog is shown instead.
    	if((owner.scale-owner.sampleY)!=0){
    		//计算方位角(弧度转角度)
    		double azimuthOfStation=Math.floor((owner.app.computeAzimuth(owner.sampleZ-owner.sampleX,owner.scale-owner.sampleY)+0.00005)*10000)/10000;
    		// The tiny bump keeps a value stored just under 123.4530 from flooring to one second
    		// less below.
    		azimuthOfStation+=0.0000000001;
    		//转度分秒
    		double azimuthTemp=Math.floor(azimuthOfStation);
    		double azimuthTemp2=Math.floor((azimuthOfStation-azimuthTemp)*100);
    		double azimuthTemp3=Math.floor(azimuthOfStation*10000-azimuthTemp*10000-azimuthTemp2*100);
    		// Carries 60 seconds into the minutes and 60 minutes into the degrees, and brings
    		// degrees above 360 back down by 360.
    		if(azimuthTemp3==60){
    			azimuthTemp2+=1;
    			azimuthTemp3=0;}
    		if(azimuthTemp2==60){
    			azimuthTemp+=1;
    			azimuthTemp2=0;}
    		if(azimuthTemp>360){
    			azimuthTemp=azimuthTemp-360;}
    		//输出方位角
    		if(azimuthTemp3<10||azimuthTemp2<10){
    		if(azimuthTemp3<10){
    			owner.hsfwjText.setText(String.valueOf((long)azimuthTemp)+"度"+String.valueOf((long)azimuthTemp2)+"分0"+String.valueOf((long)azimuthTemp3)+"秒");
    		}
    		if(azimuthTemp2<10){
    			owner.hsfwjText.setText(String.valueOf((long)azimuthTemp)+"度0"+String.valueOf((long)azimuthTemp2)+"分"+String.valueOf((long)azimuthTemp3)+"秒");
    		}
    		if(azimuthTemp3<10&&azimuthTemp2<10){
    			owner.hsfwjText.setText(String.valueOf((long)azimuthTemp)+"度0"+String.valueOf((long)azimuthTemp2)+"分0"+String.valueOf((long)azimuthTemp3)+"秒");
    		}}
    		else
    			owner.hsfwjText.setText(String.valueOf((long)azimuthTemp)+"度"+String.valueOf((long)azimuthTemp2)+"分"+String.valueOf((long)azimuthTemp3)+"秒");
    		//计算后视距离并输出
    		double s=owner.app.vectorLength(owner.sampleZ-owner.sampleX,owner.scale-owner.sampleY);
    		//四舍五入保留三位小数点
			s=Math.floor((s+0.0005)*1000)/1000;
    		// The distance is rounded to three decimals the same way, so 12.34567 becomes 12.346.
    		owner.hsjlText.setText(Double.toString(s));
    	}
    	else{
    	new AlertDialog.Builder(owner).setTitle("注意").setMessage("除数不能为零！").show();}
	}
}
