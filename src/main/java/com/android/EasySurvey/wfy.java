/*
 * Shows each line of a project text file, read as GB2312, in a list and gives every row a context
 * menu. The first two items finish this screen and open wfyEdit or wfyAdd with the chosen row's
 * index. The third asks for confirmation, and the confirm and cancel choices are handled by two
 * listeners given this activity. If the file is absent, the list is never filled or registered for
 * the menu, while the add button still gets its listener.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;

public class wfy extends Activity {
	private Button addButton;
	private ListView projectList;
	private ArrayAdapter adapter;
	EasySurveyActivity app;
	/**
	 * Position of the long-pressed row. It is set in onCreateContextMenu before any item can be
	 * chosen and passed on as "index".
	 */
	int selectedIndex;
	
	public boolean onContextItemSelected(MenuItem paramMenuItem) {
		Intent localIntent = new Intent();
		Bundle localBundle = new Bundle();
		switch (paramMenuItem.getItemId()) {
		case Menu.FIRST:
			localBundle.putInt("index", selectedIndex);
			localIntent.setClass(this, wfyEdit.class);
			localIntent.putExtras(localBundle);
			// This screen is finished before the next one starts, so it does not stay on the back
			// stack.
			finish();
			startActivity(localIntent);
			break;
		case 2:
			localBundle.putInt("index", selectedIndex);
			localIntent.setClass(this, wfyAdd.class);
			localIntent.putExtras(localBundle);
			finish();
			startActivity(localIntent);
			break;
		case 3:
			// This case has no break, so it falls into default, which only breaks.
			new AlertDialog.Builder(this)
					.setTitle("注意")
					.setCancelable(false)
					.setMessage("\u786e\u5b9a\u8981\u5220\u9664\u8fd9\u6bb5\uff1f")
					.setPositiveButton(
							"确认",
							new ConfirmWriteListener(this))
					.setNegativeButton("取消", new CancelDialogListener2(this))
					.show();
		default:
			break;
		}
		return super.onContextItemSelected(paramMenuItem);
	}

	// 关闭菜单时调用方法
	public void onContextMenuClosed(Menu paramMenu) {
		super.onContextMenuClosed(paramMenu);
	}

	// 创建方法
	@Override public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.editcs);
		addButton = ((Button) findViewById(R.id.but_add));
		// Without this file the adapter and list stay null, and no context menu is registered.
		if ((new File(app.getProjectPath() + "/右幅挖方参数.txt")).exists()) {
			String[] BaseInfoArray = EasySurveyActivity.readTextFile("GB2312",
					app.getProjectPath() + "/右幅挖方参数.txt").split("\n");
			adapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_1, BaseInfoArray);
			projectList = ((ListView) findViewById(R.id.list_openProject));
			projectList.setAdapter(adapter);
			registerForContextMenu(projectList);
		}
		addButton.setOnClickListener(new AddButtonListener(this));
	}

	public void onCreateContextMenu(ContextMenu paramContextMenu, View view,
			ContextMenu.ContextMenuInfo paramContextMenuInfo) {
		paramContextMenu.add(0, Menu.FIRST, 0, "修改");
		paramContextMenu.add(0, 2, 0, "插入");
		paramContextMenu.add(0, 3, 0, "删除");
		// The index is recorded each time the menu opens. The three items use ids Menu.FIRST (1),
		// 2 and 3, matching the cases in onContextItemSelected.
		selectedIndex = ((AdapterView.AdapterContextMenuInfo) paramContextMenuInfo).position;
	}
}
