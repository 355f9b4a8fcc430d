package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Deletes the selected line from the right-bank fill parameter file and then reopens RightFillListActivity so the
 * list is read again.
 */
final class WriteRightBankFillDialogListener implements
		DialogInterface.OnClickListener {
	final RightFillListActivity activity;

	WriteRightBankFillDialogListener(RightFillListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// Unlike the sqx delete, this path has no guard, so any selectedIndex, including 0, is
		// deleted.
		activity.app.deleteLineAt(activity.app.getProjectPath()
				+ "/右幅填方参数.txt", activity.selectedIndex);

		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, RightFillListActivity.class);
		activity.startActivity(intent);
	}
}
