/*
 * Closes the dl screen and starts dlAdd in its place, so Back from dlAdd does not lead to this dl.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

final class BreakChainAddClickListener implements View.OnClickListener{
	final dl activity;
	BreakChainAddClickListener(dl activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		Intent intent = new Intent();
    	intent.setClass(activity,dlAdd.class);
    	activity.startActivity(intent);
	}

}
