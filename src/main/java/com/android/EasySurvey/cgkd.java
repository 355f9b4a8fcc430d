/*
 * Lists each line of the project's 超高宽度参数.txt and offers a long-press menu on a row. Edit and
 * insert finish this list and start cgkdEdit or cgkdAdd with the row position as the "index"
 * extra. Those screens start cgkd again on Back, so the list rereads the file. Delete shows a
 * confirmation handled by ConfirmDeleteKdClickListener and CancelKdDialogClickListener.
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

public class cgkd extends Activity {
	EasySurveyActivity app;
	
	private ListView projectList;
	private ArrayAdapter adapter;
    private Button addButton;
    
    /**
     * Set in onCreateContextMenu and read in onContextItemSelected. The menu is registered only on
     * the list, so it holds a list position.
     */
    int selectedIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		app = (EasySurveyActivity) getApplication();
		
		setContentView(R.layout.editcs);
		
		 addButton = (Button) this.findViewById(R.id.but_add);
		 
		 // When the file is absent, the list gets no adapter and no context menu, so only the add
		 // button responds.
		 File ls=new File(app.getProjectPath()+"/超高宽度参数.txt");
		  if(ls.exists())
		  {
		  String[]lines = app.readTextFile("GB2312", app.getProjectPath()+"/超高宽度参数.txt").split("\n");//将text按行分开存入字符串数组lines
        
		     // An empty file splits into one empty string, which still shows as one blank row that
		     // can be long-pressed.
		     adapter =new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines);//将lines数组中的信息存入adapter数组，通过simple_list_item_1组件实现
         projectList = (ListView) this.findViewById(R.id.list_openProject);
         projectList.setAdapter(adapter);
         registerForContextMenu(projectList);
		  }
        
        // 添加按钮响应
        addButton.setOnClickListener(new OpenAddKdItemClickListener(this));
        
	}
	
	
	/**
	 * 创建上下文菜单
	 */
	 @Override    
	public void onCreateContextMenu(ContextMenu menu,View v,ContextMenu.ContextMenuInfo  menuInfo){
           int groupId=0;     
           // IDs 1 to 3 are the cases switched on in onContextItemSelected; changing one means
           // changing both.
           menu.add(groupId, 1, Menu.NONE, "修改");
           menu.add(groupId, 2, Menu.NONE, "插入");
           menu.add(groupId, 3, Menu.NONE, "删除");
           selectedIndex=( (AdapterView.AdapterContextMenuInfo )   menuInfo  ).position;

	}
	
	 /**   
	 * 上下文菜单关闭时被调用   
	 */    
	@Override
	public void onContextMenuClosed(Menu menu) {         
      super.onContextMenuClosed(menu); 
                
	} 
	 @Override
	public boolean onContextItemSelected(MenuItem item) {   
          switch(item.getItemId()) {   
          case 1:
        	  // Finishing before starting means the list is rebuilt from the file when the edit
        	  // screen reopens it.
        	  this.finish();
  			Intent intent = new Intent();
  			intent.setClass(cgkd.this, cgkdEdit.class);
  			Bundle b = new Bundle();
  			b.putInt("index", selectedIndex);
  			intent.putExtras(b);
  			startActivity(intent);
        	  break;
          case 2:
        	     this.finish();
      			Intent intent2 = new Intent();
      			intent2.setClass(cgkd.this, cgkdAdd.class);
      			Bundle b2 = new Bundle();
      			b2.putInt("index", selectedIndex);
      			intent2.putExtras(b2);
      			startActivity(intent2);
        	  break;
          case 3:
        
        	  // setCancelable(false) forces a choice between the two buttons; the row stays until
        	  // a listener acts.
        	  new AlertDialog.Builder(cgkd.this).setTitle("注意").setCancelable(false).setMessage("确定要删除这段？").setPositiveButton("确认",new ConfirmDeleteKdClickListener(cgkd.this)).setNegativeButton("取消", new CancelKdDialogClickListener(cgkd.this)).show();
        	   break;
          default:
           break;
          }   
          // Every case, including unknown IDs, returns the superclass result.
          return super.onContextItemSelected(item);   
    }   
	
	
	
}
