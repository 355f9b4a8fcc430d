package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/**
 * Closes sqx and then opens sqxZdAdd.
 */
final class OpenZdAddClickListener implements View.OnClickListener {
	final sqx activity;

	OpenZdAddClickListener(sqx activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, sqxZdAdd.class);
		activity.startActivity(intent);
	}
}
