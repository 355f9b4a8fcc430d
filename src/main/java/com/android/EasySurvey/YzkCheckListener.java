package com.android.EasySurvey;

import android.view.View;

/** 右最宽: while ticked, plfy takes the right offset from the widening table instead of the typed one. */
final class YzkCheckListener implements View.OnClickListener {

	final plfyset activity;

	YzkCheckListener(plfyset activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (activity.yzkCheckBox.isChecked()) {
			activity.enableYzk();
			activity.ybzEdit.setEnabled(false);
		} else {
			activity.yzkEnabled = false;
			activity.ybzEdit.setEnabled(true);
		}
	}
}
