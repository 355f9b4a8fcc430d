/*
 * Decides which entry screen jdpqx's add button opens next. If 平曲线参数.txt exists and its first line
 * has text, a start point is already recorded, so addJdpqxJd opens with index 0. Otherwise
 * addJdpqxQd opens so the start point can be entered.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.File;

/** jdpqx's add button: the start point when the curve file is empty, else a new intersection. */
final class AddCurveParamListener implements View.OnClickListener {
	final jdpqx activity;

	AddCurveParamListener(jdpqx activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		File file = new File(activity.app.getProjectPath() + "/平曲线参数.txt");
		activity.finish();
		Intent intent = new Intent();
		// Only the first line is tested, so a file whose first line is empty counts the same as a
		// missing file.
		if (file.exists() && activity.app.readTextFile("GB2312",
				activity.app.getProjectPath() + "/平曲线参数.txt").split("\n")[0].length() != 0) {
			intent.setClass(activity, addJdpqxJd.class);
			Bundle bundle = new Bundle();
			// With index 0, JdOkListener appends the new intersection instead of inserting it.
			bundle.putInt("index", 0);
			intent.putExtras(bundle);
		} else {
			intent.setClass(activity, addJdpqxQd.class);
		}
		activity.startActivity(intent);
	}
}
