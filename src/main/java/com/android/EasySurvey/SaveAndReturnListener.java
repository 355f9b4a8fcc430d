/*
 * On confirmation, deletes the chosen entry from the selected section's file and restarts sdJmfCs
 * so the list shows the change.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

final class SaveAndReturnListener implements
		android.content.DialogInterface.OnClickListener {
	final sdJmfCs owner;

	SaveAndReturnListener(sdJmfCs owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface livingDialog, int which) {
		owner.app.deleteLineAt(owner.app.getProjectPath() + "/"
				+ owner.selectedName + ".txt", owner.selectedIndex + 1);
		owner.finish();
		Intent intent = new Intent();
		intent.setClass(owner, sdJmfCs.class);
		owner.startActivity(intent);
	}

}
