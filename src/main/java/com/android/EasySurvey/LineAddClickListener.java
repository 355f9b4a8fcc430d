package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/** Add button of the 导线点 list: finishes dxd and opens addDxd. */
final class LineAddClickListener implements View.OnClickListener{
	final dxd activity;
	LineAddClickListener(dxd activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, addDxd.class);
		activity.startActivity(intent);
	}
}
