/*
 * On confirmation, deletes one jmfsd entry. It reads 隧道积木法参数.txt as GB2312, takes the line at
 * host.selectedIndex as a file name, and deletes that name plus .txt from the project folder if it
 * exists. It then removes the line from the index file and restarts jmfsd.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

final class OverwriteConfirmListener implements DialogInterface.OnClickListener {
	final jmfsd host;

	OverwriteConfirmListener(jmfsd paramlistactivity) {
		super();
		host = paramlistactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		String content = host.app.readTextFile("GB2312",
				(new StringBuilder(String.valueOf(host.app.getProjectPath()))).append("/隧道积木法参数.txt")
						.toString());
		String paramFile = (new StringBuilder(String.valueOf(host.app.getProjectPath()))).append("/")
				.append(content.split("\n")[host.selectedIndex]).append(".txt").toString();
		File file = new File(paramFile);
		// The exists check lets the index line be removed even when its .txt file is already gone.
		if (file.exists()) {
			file.delete();
		}
		host.app.deleteLineAt((new StringBuilder(String.valueOf(host.app.getProjectPath())))
				.append("/隧道积木法参数.txt").toString(), host.selectedIndex);
		host.finish();
		Intent intent = new Intent();
		intent.setClass(host, jmfsd.class);
		host.startActivity(intent);
	}
}
