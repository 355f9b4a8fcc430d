package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class AddParamClickListener implements View.OnClickListener {
    final wfz paramsActivity;

    AddParamClickListener(wfz activity) {
        this.paramsActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Closes wfz before opening wfzAdd, so wfz does not stay behind it. wfzAdd always receives
        // -1 under "index", which appends.
        this.paramsActivity.finish();
        Intent intent = new Intent();
        intent.setClass(this.paramsActivity, wfzAdd.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", -1);
        intent.putExtras(bundle);
        this.paramsActivity.startActivity(intent);
    }
}
