/*
 * Lists each line of a project parameter file and offers a long-press menu to edit a row, insert
 * at it or delete it. The long-pressed position is stored when the menu is built and read when an
 * item is chosen. It is then passed as the index extra to wfzEdit or wfzAdd.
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

public class wfz extends Activity {
	EasySurveyActivity app;
	private Button addButton;
	private ListView openProjectList;
	private ArrayAdapter listAdapter;
	/**
	 * Row of the last long-press; it is valid only after onCreateContextMenu has run.
	 */
	int selectedPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.editcs);

		addButton = (Button) this.findViewById(R.id.but_add);
		
		File oldFile = new File(app.getProjectPath() + "/左幅挖方参数.txt");
		// Without the file no adapter is set and no context menu is registered, so only the add
		// button acts. An empty file still shows one blank row, because splitting an empty string
		// gives one element.
		if (oldFile.exists()) {
			String dataStr = EasySurveyActivity.readTextFile("GB2312",
					app.getProjectPath() + "/左幅挖方参数.txt");
			String[] projectList = dataStr.split("\n");
			listAdapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_1, projectList);
			openProjectList = (ListView) findViewById(R.id.list_openProject);
			openProjectList.setAdapter(listAdapter);
			registerForContextMenu(openProjectList);
		}

		addButton.setOnClickListener(new AddParamClickListener(this));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Item ids 1 to 3 are the cases onContextItemSelected handles.
		menu.add(0, 1, 0, "修改");
		menu.add(0, 2, 0, "插入");
		menu.add(0, 3, 0, "删除");
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		selectedPosition = info.position;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			this.finish();
			Intent intent = new Intent();
			intent.setClass(this, wfzEdit.class);
			Bundle bundle = new Bundle();
			bundle.putInt("index", selectedPosition);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case 2:
			this.finish();
			intent = new Intent();
			intent.setClass(this, wfzAdd.class);
			bundle = new Bundle();
			bundle.putInt("index", selectedPosition);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		// Delete only asks for confirmation here; this activity stays open while the dialog shows.
		case 3:
			new AlertDialog.Builder(this)
					.setTitle("注意")
					.setCancelable(false)
					.setMessage("确定要删除这段？")
					.setPositiveButton("确认",
							new SaveLeftParamsClickListener(this))
					.setNegativeButton("取消",
							new CancelDialogClickListener2(this)).show();
			break;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onContextMenuClosed(Menu menu) {
		super.onContextMenuClosed(menu);
	}
}
