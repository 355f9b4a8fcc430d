/*
 * Lists the current section's text file line by line, without its first line, and offers edit and
 * delete on each row through a long-press menu. onCreateContextMenu stores the pressed row in
 * selectedIndex, and onContextItemSelected reads it afterwards, so the menu must be built before
 * an item is chosen. Edit passes selectedIndex + 1 to jmfsdEdit as the file line. Delete only
 * shows a confirmation dialog whose two buttons are handled by listener classes given this
 * activity. Back opens jmfsd.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.Arrays;

/** The element lines (after the header) of the tunnel section picked in jmfsd. */
public class sdJmfCs extends Activity {

	EasySurveyActivity app;
	String selectedName;
	/**
	 * 0-based list position of the last long-pressed row, written only by onCreateContextMenu.
	 */
	int selectedIndex;

	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		//修改
		case 1: {
			// Line 0 of the file is the header, so the element at list position p is line p+1.
			finish();
			Intent i = new Intent();
			i.setClass(sdJmfCs.this, jmfsdEdit.class);
			Bundle b = new Bundle();
			b.putInt("index", selectedIndex + 1);
			i.putExtras(b);
			startActivity(i);
			break;
		}
		//删除
		case 2: {
			new AlertDialog.Builder(this)
			.setTitle("注意")
			.setCancelable(false)
			.setMessage("确定要删除这段？")
			.setPositiveButton("确认", new SaveAndReturnListener(sdJmfCs.this))
			.setNegativeButton("取消", new DialogCancelListener2(sdJmfCs.this))
			.show();
			break;
		}
		}
		// Both items fall through to here, so the framework always gets the superclass's return
		// value.
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = ((EasySurveyActivity) getApplication());
		setContentView(R.layout.editcs);
		selectedName = app.getSectionName();

		// Split on \n only, so a file with \r\n endings leaves a trailing \r on each shown row;
		// trailing empty lines are dropped by split.
		String[] rowsInFile = app.readTextFile("GB2312",
				app.getProjectPath() + "/" + selectedName + ".txt").split("\n");
		// Starting at index 1 skips the header; a file with only a header line gives an empty
		// list.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				Arrays.copyOfRange(rowsInFile, 1, rowsInFile.length));
		ListView listView = (ListView) findViewById(R.id.list_openProject);
		listView.setAdapter(adapter);
		registerForContextMenu(listView);
		((Button) findViewById(R.id.but_add)).setOnClickListener(new OpenAddActivityListener(sdJmfCs.this));
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, 1, 0, "修改");
		menu.add(0, 2, 0, "删除");
		// The chosen item carries no row of its own in this code, so the row is kept here for
		// onContextItemSelected.
		selectedIndex = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
			Intent i = new Intent();
			i.setClass(sdJmfCs.this, jmfsd.class);
			startActivity(i);
		}
		// False is returned for every key, back included, so the default key handling still runs
		// after this.
		return false;
	}
}
