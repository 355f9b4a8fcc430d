/*
 * Lists the horizontal curve rows of the project's curve parameter file and offers edit, insert
 * and delete on long press, plus an add button. The pressed row's position is saved in
 * selectedIndex when the menu is built, and each menu item acts on it.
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

public class jmpqx extends Activity {
	
	EasySurveyActivity app;
	private ArrayAdapter adapter;

	int selectedIndex;

    private ListView listView;
    private Button addButton;
	
	/**
	 * Edit and insert both close this list and pass selectedIndex as the "index" extra, to
	 * jmpqxEdit and jmpqxAdd respectively. Delete only opens a confirmation that back cannot
	 * dismiss, and its listeners do the work.
	 */
	public boolean onContextItemSelected(MenuItem item) {
    	switch (item.getItemId()) 
		{
    		//修改
    		case 1:
    		{
    			finish();
    			Intent i=new Intent();
		    	i.setClass(jmpqx.this, jmpqxEdit.class);
		    	Bundle b = new Bundle();
		    	b.putInt("index", selectedIndex);
		    	i.putExtras(b);
		    	startActivity(i);
    			break;
    		}
    		//插入
    		case 2:
    		{
    			finish();
    			Intent i=new Intent();
		    	i.setClass(jmpqx.this, jmpqxAdd.class);
		    	Bundle b = new Bundle();
		    	b.putInt("index", selectedIndex);
		    	i.putExtras(b);
		    	startActivity(i);
    			break;
    		}
    		//删除
    		case 3:
    		{
    			new AlertDialog.Builder(this)
    			.setTitle("注意")
    			.setCancelable(false)
    			.setMessage("确定要删除这段？")
    			.setPositiveButton("确认",new CurveDeleteConfirmListener(jmpqx.this))
    			.setNegativeButton("取消", new CurveCancelListener(jmpqx.this))
    			.show();
    			break;
    		}
		}
		return super.onContextItemSelected(item);
    }
    
    public void onContextMenuClosed(Menu menu)
    {
    	super.onContextMenuClosed(menu);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		app = ((EasySurveyActivity)getApplication());
		
	    setContentView(R.layout.editcs);
	    //得到“添加”按钮
	    addButton = (Button)findViewById(R.id.but_add);
	    
	    //找到工程的保存路径
	    File file = new File(app.getProjectPath() + "/平曲线参数.txt");

	    //如果文件存在
	    if (file.exists())
	    {
	    	String fileName = app.getProjectPath() + "/平曲线参数.txt";
		    	
		    	String[] rowsInFile = app.readTextFile("GB2312", fileName).split("\n");	
		    	
		    	adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rowsInFile);

		    	//得到视图中的ListView
			    listView =(ListView)findViewById(R.id.list_openProject);
			    //设置适配器，显示数据
			    listView.setAdapter(adapter);
			    //注册上下文菜单，已备长按使用
			    registerForContextMenu(listView);
	    }
	    
	    //监听“添加”按钮
	    addButton.setOnClickListener(new CurveAddNavListener(jmpqx.this));

	}
	
	//长按后创建菜单
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, 1, 0, "修改");
		menu.add(0, 2, 0, "插入");
		menu.add(0, 3, 0, "删除");
		// This is the position of the long-pressed row in the list, which is also its line index
		// in the file.
		selectedIndex = ((AdapterView.AdapterContextMenuInfo)menuInfo).position;
	}
	
	
}
