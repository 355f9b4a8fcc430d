/*
 * Lists each line of the curve parameter file in the project folder as a row, with a context menu
 * to edit, insert or delete. The file is read as GB2312 through app.readTextFile. The menu records
 * the pressed row, which the edit, insert and delete actions then use. Edit chooses an editor by
 * row shape and finishes this screen first; the editors reopen it on back. Back checks the last
 * row's field count before leaving.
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

public class jdpqx extends Activity {
	private ListView listView;
	private ArrayAdapter adapter;
	private Button addButton, addPointButton;
	EasySurveyActivity app;
	int selectedPosition;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (EasySurveyActivity) getApplication();
        setContentView(R.layout.pqxlist);
        
        addButton = (Button) findViewById(R.id.but_add);
        addPointButton = (Button) findViewById(R.id.but_addzd);
        
        // Without the file, no list adapter or context menu is set up, and only the two buttons
        // work.
        File file = new File(app.getProjectPath() + "/平曲线参数.txt");
		// Display curve list if it exists
        if(file.exists()) {	
        	String text = app.readTextFile("GB2312", app.getProjectPath() + "/平曲线参数.txt");
        	String[] fields = text.split("\n");

            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fields);
            listView = (ListView) findViewById(R.id.list_openProject);
            listView.setAdapter(adapter);
            registerForContextMenu(listView); 
        }
        
        addButton.setOnClickListener(new AddCurveParamListener(this));
        addPointButton.setOnClickListener(new AddCurvePointListener(this));
    
    }
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {

		// These ids 1 to 3 are the cases matched in onContextItemSelected.
		menu.add(Menu.NONE, 1, Menu.NONE, "修改");
		menu.add(Menu.NONE, 2, Menu.NONE, "插入");
		menu.add(Menu.NONE, 3, Menu.NONE, "删除");

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// 选择的序号值
		selectedPosition = info.position;
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// finish does not stop this method; the editor is still started below.
			this.finish();

			String control = app.readTextFile("GB2312", app.getProjectPath() + "/平曲线参数.txt");
        	String[] controlFields = control.split("\n");
        	// An empty file splits into one empty string, so no editor opens.
        	if(!controlFields[0].equals("")) {
        		String[] point = controlFields[selectedPosition].split(",");
        		// Example rows: "500,300" has two fields and goes to jdpqxZdEdit. Row 0 with any
        		// other count goes to jdpqxQdEdit. Any other row goes to jdpqxJdEdit with its
        		// index.
        		if(point.length == 2) {
        			Intent intent = new Intent();
                    intent.setClass(jdpqx.this, jdpqxZdEdit.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", selectedPosition);
                    intent.putExtras(bundle);
                    jdpqx.this.startActivity(intent); 
        		} else if(selectedPosition == 0) {
        			Intent intent = new Intent();
                    intent.setClass(jdpqx.this, jdpqxQdEdit.class);
                    jdpqx.this.startActivity(intent);
        		} else {
        			Intent intent = new Intent();
                    intent.setClass(jdpqx.this, jdpqxJdEdit.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", selectedPosition);
                    intent.putExtras(bundle);
                    jdpqx.this.startActivity(intent); 
        		}
        	}
			
			break;
		case 2:
			// Row 0 can't have a row inserted before it; any other position opens addJdpqxJd with
			// that index.
			if(selectedPosition == 0) {
				new AlertDialog.Builder(jdpqx.this)
				.setTitle("注意")
				.setMessage("不能插入在起点之前！").show();
			} else {
				this.finish();
				Intent intent = new Intent();
	            intent.setClass(jdpqx.this, addJdpqxJd.class);
	            Bundle bundle = new Bundle();
	            bundle.putInt("index", selectedPosition);
	            intent.putExtras(bundle);
	            jdpqx.this.startActivity(intent);
			}
			
			break;
		case 3:
			// The dialog can't be dismissed by back, so one of the two listeners always decides;
			// both receive this activity and its selectedPosition.
			new AlertDialog.Builder(jdpqx.this)
			.setTitle("注意")
			.setCancelable(false)
			.setMessage("确定要删除这个点？")
			.setPositiveButton("确认", new DeletePointConfirmListener(this))
			.setNegativeButton("取消", new DeletePointCancelListener(this))
			.show();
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
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means holding the key down acts once.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			File file = new File(app.getProjectPath() + "/平曲线参数.txt");
		    if(file.exists()) {
		    	String text = app.readTextFile("GB2312", app.getProjectPath() + "/平曲线参数.txt");
	        	String[] fields = text.split("\n");
	        	if(!fields[0].equals("")) {
	        		// Example: a last row "JD3,1,2,3,4,5" has six fields, so the dialog asks
	        		// before leaving; a two-field last row finishes at once.
	        		if(fields[fields.length - 1].split(",").length > 2) {
	        			new AlertDialog.Builder(jdpqx.this)
	        			.setTitle("注意")
	        			.setCancelable(false)
	        			.setMessage("还没有输入终点！")
	        			.setPositiveButton("现在输入", new InputEndPointListener(this))
	        			.setNegativeButton("暂不输入", new SkipEndPointListener(this))
	        			.show();
	        		} else {
	        			this.finish();
	        		}
	        	} else {
	        		this.finish();
	        	}
		    } else {
		    	this.finish();
		    }
		}
		
		// Returns false for every key without calling super.onKeyDown.
		return false;
	}
}
