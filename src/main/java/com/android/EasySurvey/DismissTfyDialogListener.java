/*
 * Cancels the dialog on any button click, whatever the button index; the RightFillListActivity
 * given to the constructor is kept in a field.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

/** 关闭右幅参数页面对话框的监听器 */
final class DismissTfyDialogListener implements DialogInterface.OnClickListener {
	final RightFillListActivity activity;

	DismissTfyDialogListener(RightFillListActivity fillListActivity) {
		activity = fillListActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
