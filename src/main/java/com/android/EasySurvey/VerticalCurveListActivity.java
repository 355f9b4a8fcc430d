/*
 * Shows the rows of the project's 竖曲线参数.txt as the vertical-curve list and routes each long-press
 * action to a screen. Row 0 counts as the start point, a row with two comma-separated values as an
 * end point, and any other row as an intersection. Menu item 1 picks the start, end or
 * intersection editor by that shape. onCreateContextMenu stores the pressed row in selectedIndex
 * before onContextItemSelected reads it. On back, if the last row has more than two values, a
 * dialog asks about adding the end point before leaving.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;

public class VerticalCurveListActivity extends Activity
{
  EasySurveyActivity app;
  private Button addButton;
  private Button addZdButton;
  private ListView listView;
  private ArrayAdapter adapter;
  int selectedIndex;

  @Override
  public boolean onContextItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case 1:
      finish();
      String[] ProjectArray = app.readTextFile("GB2312", app.getProjectPath() + "/竖曲线参数.txt").split("\n");
      // An empty file splits into a single empty string; this check catches that so no editor
      // opens for a row that does not exist.
      if (!ProjectArray[0].equals(""))
      {
    	String[] SubProjectArray = ProjectArray[selectedIndex].split(",");
    	if (selectedIndex == 0)
    	{
          Intent intent = new Intent();
          intent.setClass(VerticalCurveListActivity.this, VerticalCurveStartEditActivity.class);
          startActivity(intent);
    	}
        else if (SubProjectArray.length == 2)
    	{
          // Two values mark an end-point row; e.g. "2500,38.1" goes to
          // VerticalCurveEndEditActivity with its index.
          Intent intent = new Intent();
          intent.setClass(VerticalCurveListActivity.this, VerticalCurveEndEditActivity.class);
          Bundle bundle = new Bundle();
          bundle.putInt("index", selectedIndex);
          intent.putExtras(bundle);
          startActivity(intent);
    	}
    	else
    	{
    	  // Any other count, including one value or three or more, goes to the intersection
    	  // editor, which reads three values from the row.
    	  Intent intent = new Intent();
          intent.setClass(VerticalCurveListActivity.this, VerticalCurveIntersectionEditActivity.class);
          Bundle bundle = new Bundle();
          bundle.putInt("index", selectedIndex);
          intent.putExtras(bundle);
          startActivity(intent);
    	}
      }
      break;
    case 2:
   	  // Position 0 holds the start point, so inserting there only shows a dialog and the list
   	  // stays open; any other position finishes the list and opens
   	  // VerticalCurveIntersectionAddActivity with that position.
   	  if (selectedIndex == 0)
      {
        new AlertDialog.Builder(this).setTitle("注意").setMessage("不能插入在起点之前！").show();
      }
   	  else
   	  {
   	    finish();
        Intent intent = new Intent();
        intent.setClass(VerticalCurveListActivity.this, VerticalCurveIntersectionAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", selectedIndex);
        intent.putExtras(bundle);
        startActivity(intent);
   	  }
   	  break;
    case 3:
   	  // Deletion waits for the confirm button; DeleteRecordDialogListener receives this activity
   	  // and, through it, selectedIndex.
   	  new AlertDialog.Builder(this).setTitle("注意").setCancelable(false).setMessage("确定要删除这个点？")
          .setPositiveButton("确认", new DeleteRecordDialogListener(this))
          .setNegativeButton("取消", new CancelDialogListener(this)).show();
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
    setContentView(R.layout.pqxlist);
    addButton = ((Button)findViewById(R.id.but_add));
    addZdButton = ((Button)findViewById(R.id.but_addzd));
    setTitle("竖曲线");

    // Without the file the list gets no adapter and no context menu, but both add buttons are
    // still wired below.
    if (new File(this.app.getProjectPath() + "/竖曲线参数.txt").exists())
    {
      String[] ProjectArray = this.app.readTextFile("GB2312", this.app.getProjectPath() + "/竖曲线参数.txt").split("\n");
      this.adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, ProjectArray);
      this.listView = ((ListView)findViewById(R.id.list_openProject));
      this.listView.setAdapter(this.adapter);
      registerForContextMenu(this.listView);
    }
    this.addButton.setOnClickListener(new VerticalCurveOpenClickListener(this));
    this.addZdButton.setOnClickListener(new OpenZdAddClickListener(this));
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
  {
	menu.add(0, 1, Menu.NONE, "修改");	  
	menu.add(0, 2, Menu.NONE, "插入");	  
	menu.add(0, 3, Menu.NONE, "删除");
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
    // info.position indexes the array split from the file, so it also numbers the file's lines
    // from 0.
    this.selectedIndex = info.position;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // A repeat count of 0 reacts only to the first press of a held key.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      if (new File(this.app.getProjectPath() + "/竖曲线参数.txt").exists())
      {
        String[] ProjectArray = this.app.readTextFile("GB2312", this.app.getProjectPath() + "/竖曲线参数.txt").split("\n");
        if (ProjectArray[0] != "")
        {
    	  // Only the last row is checked. More than two values means the list ends on an
    	  // intersection row, e.g. "900,41.0,2000", so the user is asked about adding the end
    	  // point.
    	  String[] SubProjectArray = ProjectArray[(ProjectArray.length - 1)].split(",");
          if (SubProjectArray.length > 2)
          {
            // finish() is not called on this path; the non-cancelable dialog leaves the next step
            // to its two listeners, which receive this activity.
            new AlertDialog.Builder(this).setTitle("注意").setCancelable(false).setMessage("还没有输入终点！")
              .setPositiveButton("现在输入", new OpenZdAddDialogListener(this))
              .setNegativeButton("暂不输入", new FinishDialogListener(this)).show();
          }
          else
          {
            finish();
          }
        }
        else
        {
          finish();
        }
      }
      else
      {
        // With no file there is no curve data to check, so back simply finishes.
        finish();
      }

    return false;
  }
}
