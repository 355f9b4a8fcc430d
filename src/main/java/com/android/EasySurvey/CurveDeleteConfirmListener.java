/*
 * On confirmation, removes the row at host.selectedIndex from 平曲线参数.txt in the project folder
 * through deleteLineAt. It then finishes jmpqx and starts a new jmpqx.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

final class CurveDeleteConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final jmpqx host;

	CurveDeleteConfirmListener(jmpqx pingqxk) {
		super();
		host = pingqxk;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		host.app.deleteLineAt(
				(new StringBuilder(String.valueOf(host.app
						.getProjectPath()))).append("/平曲线参数.txt").toString(),
				host.selectedIndex);
		host.finish();
		Intent intent = new Intent();
		intent.setClass(host, jmpqx.class);
		host.startActivity(intent);
	}
}
