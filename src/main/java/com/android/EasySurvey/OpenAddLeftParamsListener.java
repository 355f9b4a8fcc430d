package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** 跳转到新增左幅参数页面的监听器 */
final class OpenAddLeftParamsListener implements View.OnClickListener {
	final tfz activity;

	OpenAddLeftParamsListener(tfz tfzs) {
		activity = tfzs;
	}

	@Override
	public final void onClick(View v) {
		// The left list is closed before tfzAdd opens, so Back does not return to it. The add page
		// always gets index -1, which appends.
		activity.finish();
		Intent it = new Intent();
		it.setClass(activity, tfzAdd.class);
		Bundle bdl = new Bundle();
		bdl.putInt("index", -1);
		it.putExtras(bdl);
		activity.startActivity(it);
	}
}
