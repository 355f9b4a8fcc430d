/*
 * Lists the tunnel section rows of a parameter text file in the project folder, lets a long press
 * edit or delete one, and offers an add button. onCreateContextMenu records the pressed row's
 * position in selectedIndex before onContextItemSelected acts on it.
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

public class jmfsd extends Activity {
	
	EasySurveyActivity app;
	private ArrayAdapter adapter;

	int selectedIndex;

    private ListView listView;
    private Button addButton;
    
    /**
     * Item 1 rereads the file, stores the pressed row's text as the section name in the
     * application object, then closes this list and opens sdNameEdit. Item 2 only opens a
     * confirmation dialog that back cannot dismiss, and its listeners carry out the delete.
     */
    public boolean onContextItemSelected(MenuItem item) {
    	switch (item.getItemId()) 
		{
    		//修改
    		case 1:
    		{
    	    	String FileName = app.getProjectPath() + "/隧道积木法参数.txt";
    	    	String[] rowsInFile = app.readTextFile("GB2312", FileName).split("\n");	
    			
    			app.setSectionName(rowsInFile[selectedIndex]);
    			finish();
    			Intent i=new Intent();
		    	i.setClass(jmfsd.this, sdNameEdit.class);
		    	startActivity(i);
    			
    			break;
    		}
    		//删除断面
    		case 2:
    		{
    			new AlertDialog.Builder(this)
    			.setTitle("注意")
    			.setCancelable(false)
    			.setMessage("确定要删除这个隧道断面？")
    			.setPositiveButton("确认",new OverwriteConfirmListener(jmfsd.this))
    			.setNegativeButton("取消", new CancelClickListener(jmfsd.this))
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
	    //获得添加按钮
	    addButton = (Button)findViewById(R.id.but_add);
	    
	    //查找工程的保存路径
	    File file = new File(app.getProjectPath() + "/隧道积木法参数.txt");
	    
	    //如果文件存在
	    if (file.exists())
	    {
	    	String fileName = app.getProjectPath() + "/隧道积木法参数.txt";
		    	
		    	// The file is read as GB2312 and split on newlines, giving one list entry per
		    	// line.
		    	String[] rowsInFile = app.readTextFile("GB2312", fileName).split("\n");	
		    	
		    	adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rowsInFile);
	    }
	    
	    //得到视图中的ListView
	    listView =(ListView)findViewById(R.id.list_openProject);
	    //设置适配器，显示数据
	    listView.setAdapter(adapter);
	    //注册上下文菜单，已备长按使用
	    registerForContextMenu(listView);
	    //监听“添加”按钮
	    addButton.setOnClickListener(new SectionAddClickListener(jmfsd.this));

	}
	
	//长按后创建上下文菜单
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, 1, 0, "修改隧道断面");
		menu.add(0, 2, 0, "删除隧道断面");
		selectedIndex = ((AdapterView.AdapterContextMenuInfo)menuInfo).position;
	}
	
	
}
