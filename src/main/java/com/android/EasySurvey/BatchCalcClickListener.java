/*
 * Checks the batch-calculation inputs of plszgcSet and, if they all pass, opens plszdmgc with
 * them. Each failed check shows its own alert and sets stopFlag, so several alerts can appear from
 * one click. When chain breaks are enabled, the start and end stations are first mapped through
 * the break tables (lowerBounds, upperBounds, offsets) and then range-checked against minRadius.
 * The shared started flag of surveyApp is always cleared, so the result screen begins again from
 * the start station.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Holds the owning plszgcSet and reads its input boxes, break tables and last-used stations,
 * writing only lastStartMile and lastEndMile back.
 */
final class BatchCalcClickListener implements android.view.View.OnClickListener{
//批量计算按钮监听器

final plszgcSet activity;

BatchCalcClickListener(plszgcSet plszgcsetactivity)
{
    activity = plszgcsetactivity;

}


@Override
public final void onClick(View view){
	boolean stopFlag = false;	
	double startMile = 0.0;
	double endMile = 0.0;
	if(activity.startMileInput.getText().toString().length()==0){			        	
    	new android.app.AlertDialog.Builder(activity) 
        .setTitle("注意") 
        .setMessage("批量计算起点里程不能为空！") 
        .show();
    	stopFlag = true;
    }
	else{
		startMile = activity.surveyApp.parseEditTextValue(activity.startMileInput);
		double d=startMile;
		if(activity.surveyApp.isChainBreakEnabled()){	        	
        	// The loop bound is inclusive, so each break array needs segmentLimit+1 entries.
        	// Example with lower 100, upper 120, offset 20: input 110 is inside the gap and gets
        	// an alert; input 150 is past the gap, so d becomes 130. The gap test compares the
        	// adjusted d with the lower bound but the raw startMile with the upper bound.
        	for(int i=0;i<=activity.segmentLimit;i++){
        		if(d>activity.lowerBounds[i]&&startMile<activity.upperBounds[i]){
        			new android.app.AlertDialog.Builder(activity) 
                    .setTitle("注意") 
                    .setMessage("桩号不存在，请检查断链数据！") 
                    .show();
                	stopFlag = true;
        		}
        		else if((d>=activity.upperBounds[i]&&activity.offsets[i]>0)||
            			(d>activity.lowerBounds[i]&&activity.offsets[i]<0))
            		d-=activity.offsets[i];
        	}
        	// For a negative station, the offset of every break whose upper bound is at or below
        	// the station's absolute value is taken off d as well.
        	if(startMile<0){
        		for(int i=0;i<=activity.segmentLimit;i++){
        			if(Math.abs(startMile)>=activity.upperBounds[i])
        				d-=activity.offsets[i];	        	        			
        		}
        	}
        }
        // The adjusted start is checked by absolute value against minRadius[0], the start of the
        // curve parameters according to the alert text.
        if(Math.abs(d)<activity.minRadius[0]){
        	new android.app.AlertDialog.Builder(activity) 
            .setTitle("注意") 
            .setMessage("起点里程不能小于平曲线参数起点！") 
            .show();
        	stopFlag = true;
        }
    	// A changed start clears started, so the next step on the result screen restarts from qdlc
    	// instead of continuing from an old position.
    	if(activity.lastStartMile!=startMile){
			activity.surveyApp.setStarted(false);
			activity.lastStartMile = startMile;}
	}
	if(activity.endMileInput.getText().toString().length()==0){			        	
    	new android.app.AlertDialog.Builder(activity) 
        .setTitle("注意") 
        .setMessage("批量计算终点里程不能为空！") 
        .show();
    	stopFlag = true;
    }
	else{
		endMile = activity.surveyApp.parseEditTextValue(activity.endMileInput);
		double d;
		if(activity.surveyApp.isChainBreakEnabled()){
        	d=endMile;
        	for(int i=0;i<=activity.segmentLimit;i++){
        		if(d>activity.lowerBounds[i]&&endMile<activity.upperBounds[i]){
        			new android.app.AlertDialog.Builder(activity) 
                    .setTitle("注意") 
                    .setMessage("桩号不存在，请检查断链数据！") 
                    .show();
                	stopFlag = true;
        		}
            	else if((d>=activity.upperBounds[i]&&activity.offsets[i]>0)||
            			(d>activity.lowerBounds[i]&&activity.offsets[i]<0))
            		d-=activity.offsets[i];}
        	if(endMile<0){
        		for(int i=0;i<=activity.segmentLimit;i++){
        			if(Math.abs(endMile)>=activity.upperBounds[i])
        				d-=activity.offsets[i];	        	        			
        		}
        	}
        }
		else d=endMile;
    	// The end limit is minRadius at endIndex, compared against the absolute adjusted end.
    	// Without chain breaks, d is just the raw end station.
    	if(Math.abs(d)>activity.minRadius[activity.endIndex]){
    		new android.app.AlertDialog.Builder(activity) 
	        .setTitle("注意") 
	        .setMessage("终点里程不能大于平曲线参数终点！") 
	        .show();
	    	stopFlag = true;
    	}
	}
	// This runs even when the end box was empty; endMile then stays 0.0 and is recorded as the
	// last end.
	if(activity.lastEndMile!=endMile){
		activity.surveyApp.setStarted(false);
		activity.lastEndMile = endMile;
	}
	// A start equal to the end would give an empty range of stations.
	if(startMile==endMile){
		new android.app.AlertDialog.Builder(activity) 
        .setTitle("注意") 
        .setMessage("起点里程不能等于终点里程！") 
        .show();
		stopFlag = true;
	}
	double interval = 0.0;
	if(activity.intervalInput.getText().toString().length()==0){			        	
    	new android.app.AlertDialog.Builder(activity) 
        .setTitle("注意") 
        .setMessage("间距不能为空！") 
        .show();
    	stopFlag = true;
    }
	else{
		interval = activity.surveyApp.parseEditTextValue(activity.intervalInput);
		// Only zero is rejected. A negative interval is passed on, and the step listener on the
		// result screen handles bc<0 separately.
		if(interval==0.0){
			new android.app.AlertDialog.Builder(activity) 
	        .setTitle("注意") 
	        .setMessage("间距不能为零！") 
	        .show();
	    	stopFlag = true;	
		}
	}
	// The azimuth is read without an emptiness check, unlike the other three inputs.
	double startOri = activity.surveyApp.parseEditTextValue(activity.azimuthInput);
	activity.surveyApp.setStarted(false);
	if(!stopFlag){
    	Intent resultDisplay=new Intent();
    	resultDisplay.setClass(activity,plszdmgc.class);//显示计算结果Activity
        Bundle bundle = new Bundle();
        // The extra keys qdlc, zdlc, bc and fyhd must match the names the result activity reads
        // them under.
        bundle.putDouble("qdlc", startMile);
        bundle.putDouble("zdlc", endMile);
        bundle.putDouble("bc", interval);
        bundle.putDouble("fyhd", startOri);
        resultDisplay.putExtras(bundle);
        activity.startActivity(resultDisplay);
	}

}
}
