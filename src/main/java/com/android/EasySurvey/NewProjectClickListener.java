package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

import java.io.File;

/**
 * Creates the project named on the new-project screen: its folder under 参数文件, its line in
 * 项目名称.txt, a 其他参数.txt of seven 未设置 lines (line 4 with its five slope fields) and a 控制参数.txt
 * of ten, as ProjectOpenListener leaves them; then opens the project list.
 */
final class NewProjectClickListener implements View.OnClickListener {
	final newproject owner;

	NewProjectClickListener(newproject owner) {
		this.owner = owner;
	}

	public final void onClick(View livingView) {
		String name = owner.projectNameEdit.getText().toString();
		if (name.length() == 0) {
			return;
		}
		File folder = new File(owner.app.getStoragePath() + "/" + "参数文件" + "/" + name);
		folder.mkdirs();
		owner.app.appendLine(name, owner.app.getStoragePath() + "/" + "参数文件" + "/" + "项目名称.txt");
		for (int i = 0; i < 7; i++) {
			owner.app.appendLine(i == 4 ? "未设置,未设置,未设置,未设置,未设置" : "未设置", folder.getPath() + "/" + "其他参数.txt");
		}
		owner.app.appendLine("未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置",
				folder.getPath() + "/" + "控制参数.txt");
		owner.finish();
		Intent intent = new Intent();
		intent.setClass(owner, openProject.class);
		owner.startActivity(intent);
	}
}
