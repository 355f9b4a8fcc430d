/*
 * Button handler on VerticalCurveListActivity that picks the next editor from the state of
 * 竖曲线参数.txt, read as GB2312 text. A file whose first line is non-empty opens
 * VerticalCurveIntersectionAddActivity; otherwise VerticalCurveStartAddActivity opens.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.File;

final class VerticalCurveOpenClickListener implements View.OnClickListener {
	final VerticalCurveListActivity activity;

	VerticalCurveOpenClickListener(VerticalCurveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		File sectionFile = new File(activity.app.getProjectPath() + "/竖曲线参数.txt");

		// A missing file, or an empty first line, sends the user to VerticalCurveStartAddActivity. An
		// empty file also lands there, because split gives one empty element.
		if (sectionFile.exists()) {
			String content = EasySurveyActivity.readTextFile("GB2312",
					activity.app.getProjectPath() + "/竖曲线参数.txt");
			String[] parts = content.split("\n");
			// This branch keeps the list screen open and passes index 0, which
			// SaveIntersectionAddListener treats as an append rather than an insert.
			if (parts[0].length() != 0) {
				Intent intent = new Intent();
				intent.setClass(activity, VerticalCurveIntersectionAddActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("index", 0);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} else {
				// Here the list screen finishes before the start editor opens.
				activity.finish();
				Intent intent = new Intent();
				intent.setClass(activity, VerticalCurveStartAddActivity.class);
				activity.startActivity(intent);
			}
		} else {
			activity.finish();
			Intent intent = new Intent();
			intent.setClass(activity, VerticalCurveStartAddActivity.class);
			activity.startActivity(intent);
		}
	}
}
