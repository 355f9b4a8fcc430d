package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

/** "现在输入" in jdpqx's end-point prompt: closes the list and opens addJdpqxZd. */
final class InputEndPointListener implements DialogInterface.OnClickListener {
	final jdpqx activity;

	InputEndPointListener(jdpqx activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, addJdpqxZd.class);
		activity.startActivity(intent);
	}
}
