/*
 * Loads 超高参数.txt as GB2312 text, shows each line as one row and registers the list for a context
 * menu. The long-pressed position is kept in selectedIndex. 修改 and 插入 close this list and open
 * cgedit or cgAdd with that index, while 删除 asks for confirmation in a dialog.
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

/** List of the 超高 rows of 超高参数.txt; a long press offers 修改, 插入 and 删除. */
public class cg extends Activity {
	EasySurveyActivity app;
	int selectedIndex;
	private Button addButton;
	private ListView projectList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.editcs);
		addButton = (Button) this.findViewById(R.id.but_add);
		// Without the file the list gets no adapter and no context menu, so only 添加 works.
		if (new File(app.getProjectPath()+"/超高参数.txt").exists()) {
			// The text is split on line feeds only, so a file with CRLF line ends leaves a
			// carriage return at the end of each row.
			String[] lines = app.readTextFile("GB2312", app.getProjectPath()+"/超高参数.txt").split("\n");
			projectList = (ListView) this.findViewById(R.id.list_openProject);
			projectList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
			registerForContextMenu(projectList);
		}
		addButton.setOnClickListener(new OpenAddItemClickListener(this));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, 1, 0, "修改");
		menu.add(0, 2, 0, "插入");
		menu.add(0, 3, 0, "删除");
		selectedIndex = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Both items fall through to one launch. Only the target class differs, and the row index
		// travels as the index extra.
		case 1:
		case 2:
			this.finish();
			Intent intent = new Intent();
			intent.setClass(cg.this, item.getItemId() == 1 ? cgedit.class : cgAdd.class);
			Bundle b = new Bundle();
			b.putInt("index", selectedIndex);
			intent.putExtras(b);
			startActivity(intent);
			break;
		case 3:
			// The dialog is not cancelable, so it closes only through 确认 or 取消.
			new AlertDialog.Builder(cg.this).setTitle("注意").setCancelable(false).setMessage("确定要删除这段？")
					.setPositiveButton("确认", new ConfirmDeleteClickListener(cg.this))
					.setNegativeButton("取消", new CancelDialogClickListener(cg.this)).show();
			break;
		}
		return super.onContextItemSelected(item);
	}
}
