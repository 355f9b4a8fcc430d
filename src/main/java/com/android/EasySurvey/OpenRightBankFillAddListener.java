/*
 * Button handler. Calling finish() before startActivity means the list screen does not stay
 * beneath the add screen. The -1 goes under "index" in a Bundle attached with putExtras.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Closes RightFillListActivity and then opens RightFillAddActivity with index -1 in its extras.
 */
final class OpenRightBankFillAddListener implements View.OnClickListener {
	final RightFillListActivity activity;

	OpenRightBankFillAddListener(RightFillListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, RightFillAddActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("index", -1);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
