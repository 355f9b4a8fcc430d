package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Closes tfy and then opens tfyAdd with index 0 in its extras.
 */
final class OpenRightBankFillAddListener implements View.OnClickListener {
	final tfy activity;

	OpenRightBankFillAddListener(tfy activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, tfyAdd.class);
		Bundle bundle = new Bundle();
		bundle.putInt("index", 0);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
