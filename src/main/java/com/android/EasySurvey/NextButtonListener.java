/*
 * Validates the 批量计算 form of plfyset and starts plfy with the chainages, spacing, offsets and
 * angle in a Bundle only if every check passes. Each failed check shows its own dialog and sets
 * stopFlag instead of returning, so one click can stack several dialogs. When chain breaks are
 * enabled, each chainage is first mapped through the break tables P, Q and R to a value d, and d
 * is then checked against timeSeries.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** 批量计算 form button: checks the chainages against the 断链 and the alignment, then starts plfy. */
final class NextButtonListener implements android.view.View.OnClickListener{

final plfyset activity;

NextButtonListener(plfyset plfysetactivity)
{
    activity = plfysetactivity;
}

@Override
public final void onClick(View view){
	boolean stopFlag = false;
	double startMile = 0.0;
	double endMile = 0.0;
	if(activity.plfyqdEdit.getText().toString().length()==0){
    	new android.app.AlertDialog.Builder(activity)
        .setTitle("注意")
        .setMessage("批量计算起点里程不能为空！")
        .show();
    	stopFlag = true;
    }
	else{
		startMile = EasySurveyActivity.parseEditTextValue(activity.plfyqdEdit);
		double d=startMile;
		if(activity.surveyApp.isChainBreakEnabled()){
        	for(int i=0;i<=activity.maxIndex;i++){
        		// A chainage past P[i] but before Q[i] falls inside a break gap. For example, with
        		// P=1000, Q=1050 and R=50, 1020 is rejected, while 1100 takes the next branch and
        		// becomes d=1050.
        		if(d>activity.paramTableP[i]&&startMile<activity.paramTableQ[i]){
        			new android.app.AlertDialog.Builder(activity)
                    .setTitle("注意")
                    .setMessage("桩号不存在，请检查断链数据！")
                    .show();
                	stopFlag = true;
        		}
        		else if((d>=activity.paramTableQ[i]&&activity.paramTableR[i]>0)||
            			(d>activity.paramTableP[i]&&activity.paramTableR[i]<0))
            		d-=activity.paramTableR[i];
        	}
        	// For a negative chainage the shift R is subtracted again for every break whose Q does
        	// not exceed the chainage's absolute value.
        	if(startMile<0){
        		for(int i=0;i<=activity.maxIndex;i++){
        			if(Math.abs(startMile)>=activity.paramTableQ[i])
        				d-=activity.paramTableR[i];
        		}
        	}
        }
        // Only the absolute value of the mapped start is compared, and only with the first entry
        // of timeSeries.
        if(Math.abs(d)<activity.timeSeries[0]){
        	new android.app.AlertDialog.Builder(activity)
            .setTitle("注意")
            .setMessage("起点里程不能小于平曲线参数起点！")
            .show();
        	stopFlag = true;
        }
	}
	if(activity.plfyzdEdit.getText().toString().length()==0){
    	new android.app.AlertDialog.Builder(activity)
        .setTitle("注意")
        .setMessage("批量计算终点里程不能为空！")
        .show();
    	stopFlag = true;
    }
	else{
		endMile = EasySurveyActivity.parseEditTextValue(activity.plfyzdEdit);
		double d=endMile;
		if(activity.surveyApp.isChainBreakEnabled()){
        	for(int i=0;i<=activity.maxIndex;i++){
        		if(d>activity.paramTableP[i]&&endMile<activity.paramTableQ[i]){
        			new android.app.AlertDialog.Builder(activity)
                    .setTitle("注意")
                    .setMessage("桩号不存在，请检查断链数据！")
                    .show();
                	stopFlag = true;
        		}
            	else if((d>=activity.paramTableQ[i]&&activity.paramTableR[i]>0)||
            			(d>activity.paramTableP[i]&&activity.paramTableR[i]<0))
            		d-=activity.paramTableR[i];
        	}
        	if(endMile<0){
        		for(int i=0;i<=activity.maxIndex;i++){
        			if(Math.abs(endMile)>=activity.paramTableQ[i])
        				d-=activity.paramTableR[i];
        		}
        	}
        }
    	// The mapped end is bounded by the timeSeries entry at selectedIndex, again by absolute
    	// value.
    	if(Math.abs(d)>activity.timeSeries[activity.selectedIndex]){
    		new android.app.AlertDialog.Builder(activity)
	        .setTitle("注意")
	        .setMessage("终点里程不能大于平曲线参数终点！")
	        .show();
	    	stopFlag = true;
    	}
	}
	// When both chainage fields are empty, both values stay 0.0, so this dialog also appears
	// beside the two empty-field dialogs.
	if(startMile==endMile){
		new android.app.AlertDialog.Builder(activity)
        .setTitle("注意")
        .setMessage("起点里程不能等于终点里程！")
        .show();
		stopFlag = true;
	}
	double interval = 0.0;
	if(activity.jzjlEdit.getText().toString().length()==0){
    	new android.app.AlertDialog.Builder(activity)
        .setTitle("注意")
        .setMessage("间距不能为空！")
        .show();
    	stopFlag = true;
    }
	else{
		// A negative interval passes; only zero is rejected.
		interval = EasySurveyActivity.parseEditTextValue(activity.jzjlEdit);
		if(interval==0.0){
			new android.app.AlertDialog.Builder(activity)
	        .setTitle("注意")
	        .setMessage("间距不能为零！")
	        .show();
	    	stopFlag = true;
		}
	}
	// the skew angle counts only while its box is ticked
	double angle = 0.0;
	if(activity.xjjdCheckBox.isChecked())
		angle = EasySurveyActivity.parseEditTextValue(activity.xjjdEdit);
	// Cleared on every click, whether or not plfy is started.
	activity.surveyApp.setStarted(false);
	if(!stopFlag){
    	Intent resultDisplay=new Intent();
    	resultDisplay.setClass(activity,plfy.class);//显示计算结果Activity
        Bundle bundle = new Bundle();
        // The raw typed chainages are passed, not the break-mapped d values.
        bundle.putDouble("qdlc", startMile);
        bundle.putDouble("zdlc", endMile);
        bundle.putDouble("bc", interval);
        bundle.putDouble("fyhd", EasySurveyActivity.parseEditTextValue(activity.lmhdEdit));
        bundle.putBoolean("zzk", activity.zzkEnabled);
        bundle.putBoolean("yzk", activity.yzkEnabled);
        bundle.putDouble("pjz", EasySurveyActivity.parseEditTextValue(activity.zbzEdit));
        bundle.putDouble("pjy", EasySurveyActivity.parseEditTextValue(activity.ybzEdit));
        bundle.putDouble("jj", angle);
        resultDisplay.putExtras(bundle);
        activity.startActivity(resultDisplay);
	}
}
}
