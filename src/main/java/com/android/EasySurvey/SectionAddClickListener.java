package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/** jmfsd's 添加: closes the section list and opens sdNameAdd. */
final class SectionAddClickListener implements View.OnClickListener {
	final jmfsd owner;

	SectionAddClickListener(jmfsd owner) {
		this.owner = owner;
	}

	public final void onClick(View livingView) {
		owner.finish();
		Intent intent = new Intent();
		intent.setClass(owner, sdNameAdd.class);
		owner.startActivity(intent);
	}
}
