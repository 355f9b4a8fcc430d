/*
 * Confirms a removal: it deletes the line at wfz's selectedPosition from the project's 左幅挖方参数.txt
 * through wfz's app. It then closes that wfz and starts a fresh one in its place.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

final class SaveLeftParamsClickListener implements DialogInterface.OnClickListener {
    final wfz paramsActivity;

    SaveLeftParamsClickListener(wfz activity) {
        this.paramsActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.paramsActivity.app.deleteLineAt(String.valueOf(this.paramsActivity.app.getProjectPath()) + "/左幅挖方参数.txt", this.paramsActivity.selectedPosition);
        this.paramsActivity.finish();
        Intent intent = new Intent();
        intent.setClass(this.paramsActivity, wfz.class);
        this.paramsActivity.startActivity(intent);
    }
}
