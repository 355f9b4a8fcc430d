/*
 * Shows each line of the project's 右幅填方参数.txt as a list row and acts on long presses.
 * onCreateContextMenu stores the pressed row in selectedIndex, and onContextItemSelected then
 * reads it. Item 1 opens tfyEdit and item 2 opens RightFillAddActivity, each after finishing this
 * list and passing the row as the index extra. Item 3 asks for confirmation through dialog
 * listeners that receive this activity. The add button is wired whether or not the file exists.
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

//右幅填方
public class RightFillListActivity extends Activity
{
  EasySurveyActivity app;
  private Button addButton;
  private ListView listView;
  private ArrayAdapter adapter;
  int selectedIndex;

  @Override
  public boolean onContextItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case 1:
    {
      // The list finishes before the child screen opens; RightFillAddActivity starts a new list on
      // back, and that list rereads the file in onCreate.
      finish();
      Intent intent = new Intent();
      intent.setClass(this, tfyEdit.class);
      Bundle bundle = new Bundle();
      bundle.putInt("index", selectedIndex);
      intent.putExtras(bundle);
      startActivity(intent);
      break;
    }
    case 2:
   	  finish();
      Intent intent = new Intent();
      intent.setClass(this, RightFillAddActivity.class);
      Bundle bundle = new Bundle();
      bundle.putInt("index", selectedIndex);
      intent.putExtras(bundle);
      startActivity(intent);
   	  break;
    case 3:
   	  // Non-cancelable, so the dialog closes only through one of its two buttons; both listeners
   	  // get this activity and so have access to selectedIndex.
   	  new AlertDialog.Builder(this).setTitle("注意").setCancelable(false).setMessage("确定要删除这段？")
          .setPositiveButton("确认", new WriteRightBankFillDialogListener(this))
          .setNegativeButton("取消", new DismissTfyDialogListener(this)).show();
   	  break;
    }
    return super.onContextItemSelected(item);
  }

  @Override
  public void onContextMenuClosed(Menu menu)
  {
    super.onContextMenuClosed(menu);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    app = ((EasySurveyActivity)getApplication());
    setContentView(R.layout.editcs);
    addButton = ((Button)findViewById(R.id.but_add));

    // Without the file, no adapter is set and no context menu is registered, so the list shows
    // nothing and long presses open no menu.
    if (new File(this.app.getProjectPath() + "/右幅填方参数.txt").exists())
    {
      String[] ProjectArray = this.app.readTextFile("GB2312", this.app.getProjectPath() + "/右幅填方参数.txt").split("\n");
      this.adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, ProjectArray);
      this.listView = ((ListView)findViewById(R.id.list_openProject));
      this.listView.setAdapter(this.adapter);
      registerForContextMenu(this.listView);
    }
    this.addButton.setOnClickListener(new OpenRightBankFillAddListener(this));
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
  {
	menu.add(0, 1, Menu.NONE, "修改");
	menu.add(0, 2, Menu.NONE, "插入");
	menu.add(0, 3, Menu.NONE, "删除");
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
    // The position indexes the array split from the file, so list row N is file line N, counting
    // from 0.
    this.selectedIndex = info.position;
  }
}
