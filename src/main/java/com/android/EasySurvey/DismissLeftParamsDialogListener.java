/*
 * Handles a dialog button click by cancelling that dialog, whatever button index arrives; the
 * constructor just stores the tfz activity.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

/** 关闭左幅参数页面对话框的监听器 */
final class DismissLeftParamsDialogListener implements
		DialogInterface.OnClickListener {
	final tfz activity;

	DismissLeftParamsDialogListener(tfz fillListActivity) {
		activity = fillListActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
