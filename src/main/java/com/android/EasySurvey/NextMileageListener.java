/*
 * Advances plfy's currentMileage by stepSize and redraws through plfy.refreshResults, refusing to
 * pass endMileage in the step's direction. Before the first press it jumps to startMileage and
 * sets the started flag.
 */
package com.android.EasySurvey;

import android.view.View;

/** 下一个: steps plfy on by the interval; the first press shows the start chainage. */
final class NextMileageListener implements android.view.View.OnClickListener{

	final plfy activity;

	NextMileageListener(plfy plfyactivity){
		activity = plfyactivity;
	}

	@Override
	public final void onClick(View view){
		boolean flag = false;
		if(activity.activity.isStarted()){
			activity.currentMileage+=activity.stepSize;
			if(activity.stepSize<0){
				if(activity.currentMileage<activity.endMileage)
					new android.app.AlertDialog.Builder(activity)
					.setTitle("注意")
					.setMessage("已到达终点里程！")
					.show();
				else flag = true;
			}
			else if(activity.currentMileage>activity.endMileage)
				new android.app.AlertDialog.Builder(activity)
				.setTitle("注意")
				.setMessage("已到达终点里程！")
				.show();
			else flag = true;
			// A refused step is undone. With start 100, end 120 and step 10, the presses show 100,
			// 110 and 120, then stay at 120.
			if(!flag) activity.currentMileage-=activity.stepSize;
		}
		else{
			activity.currentMileage = activity.startMileage;
			activity.activity.setStarted(true);
			flag = true;
		}
		if(flag){
			plfy.refreshResults(activity);
		}
	}
}
