/*
 * Shows each line of the project's 断链参数.txt, read as GB2312, as one row and tracks the
 * long-pressed row in selectedIndex. 修改 closes the list and opens dlEdit with that index. 删除 opens
 * a non-cancelable dialog whose 确认 goes to BreakChainConfirmListener and 取消 to
 * DialogCancelListener, and 添加 goes to BreakChainAddClickListener.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;

/** List of the 断链 rows (before,after) of 断链参数.txt; a long press offers 修改 and 删除. */
public class dl extends Activity {
	EasySurveyActivity app;
	int selectedIndex;
	private Button addButton;
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.editcs);
		addButton = (Button) findViewById(R.id.but_add);
		// If the file is missing, the list stays empty with no context menu, leaving only 添加.
		if (new File(app.getProjectPath()+"/断链参数.txt").exists()) {
			String[] lines = app.readTextFile("GB2312", app.getProjectPath()+"/断链参数.txt").split("\n");
			listView = (ListView) findViewById(R.id.list_openProject);
			listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
			registerForContextMenu(listView);
		}
		addButton.setOnClickListener(new BreakChainAddClickListener(this));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, 1, 0, "修改");
		menu.add(0, 2, 0, "删除");
		// This is set when the menu is built, before any item is chosen, so onContextItemSelected
		// sees the row that was long-pressed.
		selectedIndex = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// Finishing before the launch leaves no stale list behind dlEdit.
			finish();
			Intent intent = new Intent();
			intent.setClass(this, dlEdit.class);
			Bundle b = new Bundle();
			b.putInt("index", selectedIndex);
			intent.putExtras(b);
			startActivity(intent);
			break;
		case 2:
			new AlertDialog.Builder(this).setTitle("注意").setCancelable(false).setMessage("确定要删除这个断链？")
					.setPositiveButton("确认", new BreakChainConfirmListener(this))
					.setNegativeButton("取消", new DialogCancelListener(this)).show();
			break;
		}
		return super.onContextItemSelected(item);
	}
}
