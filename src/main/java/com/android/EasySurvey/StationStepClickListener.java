/*
 * Moves the station shown by plszdmgc one interval back toward the start station. When started is
 * false, the first click jumps to qdlcValue and sets started instead. A step that would pass the
 * start is undone and an alert is shown, and the station is shown only after a valid move.
 * Example: with qdlc 100, bc 20 and current 110, the new value 90 is below 100, so the alert shows
 * and the position returns to 110.
 */
package com.android.EasySurvey;

import android.view.View;

final class StationStepClickListener implements android.view.View.OnClickListener{
//上一个里程按钮监听器

	final plszdmgc activity;

	StationStepClickListener(plszdmgc resultdisplayactivity){
		activity = resultdisplayactivity ;
	}


	@Override
	public final void onClick(View view){
		boolean flag = false;
		if(activity.surveyApp.isStarted()){
			activity.currentPosition-=activity.bcValue;
			if(activity.bcValue<0){
				if(activity.currentPosition>activity.qdlcValue)
					new android.app.AlertDialog.Builder(activity)
					.setTitle("注意") 
					.setMessage("已到达起点里程！") 
					.show();
				else flag = true;
			}
			else if(activity.currentPosition<activity.qdlcValue)
				new android.app.AlertDialog.Builder(activity)
				.setTitle("注意") 
				.setMessage("已到达起点里程！") 
				.show();
			else flag = true;
			if(!flag) activity.currentPosition+=activity.bcValue;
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
