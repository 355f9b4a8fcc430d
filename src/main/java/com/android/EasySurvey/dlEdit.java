/*
 * Screen for editing one chain break, whose position in the project's 断链参数.txt comes from the int
 * extra index. The file is read as GB2312, and that line's comma-separated start and end values
 * fill the two boxes. BreakChainEditClickListener saves the changes, and the back key returns to
 * the dl list.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

public class dlEdit extends Activity {
	
	EasySurveyActivity application;//存储全局变量
    EditText dhqszInput;//断链起始桩号
    EditText dhzzzInput;//断链终止桩号
    private Button okButton;//保存按钮
    int i;//存储当前编辑断链的编号
	
    @Override
    protected void onCreate(Bundle icicle){
    	super.onCreate(icicle);    	
    	application=(EasySurveyActivity)this.getApplication();
    	//加载xml布局文件
    	this.setContentView(R.layout.dl);
    	
    	Bundle extras = getIntent().getExtras();
    	// The launching intent must carry extras; getInt returns 0 when the index key is absent.
    	i = extras.getInt("index");
    	
        //获取编辑框资源
        dhqszInput = (EditText)findViewById(R.id.EditText_dhqsz);        
        dhzzzInput = (EditText)findViewById(R.id.EditText_dhhsz);        
        //获取按钮资源
        okButton= (Button) findViewById(R.id.button_ok);
        
        String l = application.readTextFile("GB2312", application.getProjectPath()+"/断链参数.txt");
    	String[] links = l.split("\n");    	
    	// The index must be below the file's line count, or this throws.
    	String[] qszs = links[i].split(",");
    	// A line with one field is padded, leaving the second entry null, which setText shows as
    	// an empty end box.
    	if (qszs.length < 2) qszs = Arrays.copyOf(qszs, 2);
    	
    	dhqszInput.setText(qszs[0]);
    	dhzzzInput.setText(qszs[1]);
        okButton.setOnClickListener(new BreakChainEditClickListener(this));
    }

    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
         if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {        	
    			finish();
    			Intent bEdit=new Intent();
    	    	bEdit.setClass(dlEdit.this,dl.class);
    	    	dlEdit.this.startActivity(bEdit);           
         } 
         return false; 
    } 
}
