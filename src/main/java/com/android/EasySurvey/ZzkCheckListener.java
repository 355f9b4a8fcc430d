package com.android.EasySurvey;

import android.view.View;

/** 左最宽: while ticked, plfy takes the left offset from the widening table instead of the typed one. */
final class ZzkCheckListener implements View.OnClickListener {

	final plfyset activity;

	ZzkCheckListener(plfyset activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (activity.zzkCheckBox.isChecked()) {
			activity.enableZzk();
			activity.zbzEdit.setEnabled(false);
		} else {
			activity.zzkEnabled = false;
			activity.zbzEdit.setEnabled(true);
		}
	}
}
