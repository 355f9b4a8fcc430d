/*
 * Keeps plszdmgc.currentPosition between qdlcValue and zdlcValue while stepping, and calls
 * showStation for each accepted position. The first press after the started flag is cleared shows
 * qdlcValue instead of stepping.
 */
package com.android.EasySurvey;

import android.view.View;

/** Click listener of plszdmgc's 下一个 button: steps the station forward by bcValue up to the end station. */
final class XylcButtonListener implements android.view.View.OnClickListener{

	final plszdmgc activity;

	XylcButtonListener(plszdmgc resultdisplayactivity){
		activity = resultdisplayactivity ;
	}


	@Override
	public final void onClick(View view){
		boolean flag = false;
		if(activity.surveyApp.isStarted()){
			activity.currentPosition+=activity.bcValue;
			// A negative bcValue steps toward smaller stations, so the end bound is checked from
			// below.
			if(activity.bcValue<0){
				if(activity.currentPosition<activity.zdlcValue)
					new android.app.AlertDialog.Builder(activity)
					.setTitle("注意") 
					.setMessage("已到达终点里程！") 
					.show();
				else flag = true;
			}
			else if(activity.currentPosition>activity.zdlcValue)
				new android.app.AlertDialog.Builder(activity)
				.setTitle("注意") 
				.setMessage("已到达终点里程！") 
				.show();
			else flag = true;
			// Undoes a refused step, leaving the last shown station current.
			if(!flag) activity.currentPosition-=activity.bcValue;
		} 
		else{
			activity.currentPosition = activity.qdlcValue;
			activity.surveyApp.setStarted(true);	
			flag = true;
		}
		if(flag){
			activity.showStation();
		}
	}
}
