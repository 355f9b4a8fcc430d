/*
 * Lists the lines of 左幅填方参数.txt and offers edit, insert and delete on a long press of a row.
 * onCreateContextMenu stores the pressed row's position in selectedIndex. onContextItemSelected
 * passes that position as the "index" extra to tfzEdit or tfzAdd after finishing this screen.
 * Delete instead opens a confirmation dialog whose two listeners receive this activity.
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

public class tfz extends Activity 
{
	EasySurveyActivity app;
	private ArrayAdapter listAdapter;
	private ListView projectList;
	private Button addButton;
	/**
	 * Zero-based row position, set each time the context menu opens; it equals the line number
	 * tfzEdit reads.
	 */
	int selectedIndex;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		app=(EasySurveyActivity)getApplication();
		setContentView(R.layout.editcs);
  		
		addButton=(Button)this.findViewById(R.id.but_add);
  		
  		File file=new File(app.getProjectPath()+"/左幅填方参数.txt");//文件路径
  		// Without the file the list gets no adapter and no context menu, leaving only the add
  		// button.
  		if(file.exists())
  		{
  			String openParam=EasySurveyActivity.readTextFile("GB2312",app.getProjectPath()+"/左幅填方参数.txt");
  			// One list row per line, so a row's position and its line index agree.
  			String[] items=openParam.split("\n");
  			listAdapter=new ArrayAdapter(this,
  					android.R.layout.simple_list_item_1,
  					items);
  			projectList=(ListView)findViewById(R.id.list_openProject);
  			projectList.setAdapter(listAdapter);
  			registerForContextMenu(projectList);
  		}
  		addButton.setOnClickListener(new OpenAddLeftParamsListener(this));
	}
	
	@Override  
    public void onCreateContextMenu(ContextMenu menu,View v,ContextMenu.ContextMenuInfo menuInfo)   
    {  
        // Item ids 1, 2 and 3 are matched by the switch in onContextItemSelected.
        menu.add(0, 1, 0, "修改"); 
        menu.add(0, 2, 0, "插入"); 
        menu.add(0, 3, 0, "删除"); 
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo; 
        selectedIndex = info.position; 
        
    }  
    @Override  
    public boolean onContextItemSelected(MenuItem item)   
    {   
        switch (item.getItemId()) 
        {   
        	// Finishing first means the back key in the next screen starts a new tfz, which reads
        	// the file again.
        	case 1:// 修改
        		//调用左幅填方修改页面
            	finish();
        		Intent i=new Intent();
        		i.setClass(this, tfzEdit.class);
        		Bundle bunde=new Bundle();
        		bunde.putInt("index", selectedIndex);
        		i.putExtras(bunde);
        		startActivity(i);
               	break; 
        	case 2:// 插入
        		//调用左幅填方插入页面
        		finish();
        		Intent add=new Intent();
        		add.setClass(this, tfzAdd.class);
        		Bundle insertbunde=new Bundle();
        		insertbunde.putInt("index", selectedIndex);
        		add.putExtras(insertbunde);
        		startActivity(add);
        		break;
       	case 3:// 删除 
                // Not cancelable, so the dialog closes only through one of its two buttons; this
                // screen stays open meanwhile.
                new AlertDialog.Builder(this).setTitle("注意")
						.setCancelable(false).setMessage("确定要删除这段？")
						.setPositiveButton("确认", new SaveLeftParamsListener(this))
						.setNegativeButton("取消", new DismissLeftParamsDialogListener(this)).show();
               	
        }   
      // Every item, handled or not, returns the superclass result.
      return super.onContextItemSelected(item);   
    }   
      
    @Override  
    public void onContextMenuClosed(Menu menu)   
    {   
      super.onContextMenuClosed(menu);   
    }   	
}
