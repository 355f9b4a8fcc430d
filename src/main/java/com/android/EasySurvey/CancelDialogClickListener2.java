/*
 * Dialog button handler that only cancels the dialog it is attached to, leaving wfz and its data
 * untouched.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

final class CancelDialogClickListener2 implements DialogInterface.OnClickListener {
    final wfz paramsActivity;

    CancelDialogClickListener2(wfz activity) {
        this.paramsActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
