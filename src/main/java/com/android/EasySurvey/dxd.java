/*
 * Shows each line of the point parameter file in a list and offers edit and delete through a
 * long-press context menu. The pressed row's position is kept in selectedIndex when the menu
 * opens. Edit closes this screen and hands that index to dxdEdit as the "index" extra. Delete asks
 * for confirmation through LineDeleteConfirmListener or DialogCancelListener. The add button is
 * wired to LineAddClickListener.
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

public class dxd extends Activity {

	private Button addButton;
	private ListView listView;
	private ArrayAdapter adapter;
	int selectedIndex;
	EasySurveyActivity app;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.editcs);
		
		addButton = (Button) findViewById(R.id.but_add);
		
		File Init=new File(app.getProjectPath()+"/导线点参数.txt");
		// Without the file the adapter stays null, so the list shows no rows.
		if (Init.exists()) {
			String textContent = app.readTextFile("GB2312", app.getProjectPath()
					+ "/导线点参数.txt");
			// Each text line becomes one row, so a list position equals the line index that
			// dxdEdit reads.
			String[] strLines = textContent.split("\n");
			adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, strLines);

		}
		listView = (ListView) findViewById(R.id.list_openProject);
		listView.setAdapter(adapter);
		this.registerForContextMenu(listView);
		addButton.setOnClickListener(new LineAddClickListener(this));		
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		menu.add(0, 1, 0, "修改");
		menu.add(0, 2, 0, "删除");
		// menuInfo is an AdapterContextMenuInfo because the menu is registered on the ListView,
		// and its position is the row pressed.
		selectedIndex = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Item ids 1 and 2 are the ones added in onCreateContextMenu.
		case 1: {
			finish();
			Intent intent = new Intent();
			intent.setClass(this, dxdEdit.class);
			Bundle b = new Bundle();
			b.putInt("index", selectedIndex);
			intent.putExtras(b);
			startActivity(intent);
		}
			break;
		case 2: {

			// The dialog is not cancelable, so it closes only through one of its two buttons.
			new AlertDialog.Builder(this)
					.setTitle("注意")
					.setCancelable(false)
					.setMessage("\u786e\u5b9a\u8981\u5220\u9664\u8fd9\u4e2a\u5bfc\u7ebf\u70b9\uff1f")
					.setPositiveButton("确认", new LineDeleteConfirmListener(this))
					.setNegativeButton("取消", new DialogCancelListener(this))
					.show();
		}
			break;
		}
		return super.onContextItemSelected(item);
	}
	@Override
	public void onContextMenuClosed(Menu menu) {
		super.onContextMenuClosed(menu);
	}
	

}
