/*
 * Closes the sdJmfCs screen and opens jmfsdAdd in its place when the add button is pressed.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

final class OpenAddActivityListener implements View.OnClickListener {
	final sdJmfCs owner;

	OpenAddActivityListener(sdJmfCs owner) {
		this.owner = owner;
	}

	public final void onClick(View livingView) {
		owner.finish();
		Intent intent = new Intent();
		intent.setClass(owner, jmfsdAdd.class);
		owner.startActivity(intent);
	}

}
