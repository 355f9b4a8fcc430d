/*
 * Sends jdpqx's end-point button to addJdpqxZd, finishing the list first so it is not left on the
 * back stack.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/** jdpqx's end-point button: closes the list and opens addJdpqxZd. */
final class AddCurvePointListener implements View.OnClickListener {
	final jdpqx activity;

	AddCurvePointListener(jdpqx activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, addJdpqxZd.class);
		activity.startActivity(intent);
	}
}
