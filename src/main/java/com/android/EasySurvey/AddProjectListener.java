package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/**
 * The add button of the project list: opens the new-project screen.
 */
final class AddProjectListener implements View.OnClickListener {
	final openProject owner;

	AddProjectListener(openProject owner) {
		this.owner = owner;
	}

	public final void onClick(View livingView) {
		owner.finish();
		Intent intent = new Intent();
		intent.setClass(owner, newproject.class);
		owner.startActivity(intent);
	}
}
