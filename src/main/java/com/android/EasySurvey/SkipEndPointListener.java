package com.android.EasySurvey;

import android.content.DialogInterface;

/** "暂不输入" in jdpqx's end-point prompt: only closes the list. */
final class SkipEndPointListener implements DialogInterface.OnClickListener {
	final jdpqx activity;

	SkipEndPointListener(jdpqx activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
