/*
 * Opens the curve form filled with one line of the project's curve parameter file so that it can
 * be changed. The line is chosen by the intent's "index" extra. The seven comma-separated values
 * go to the fields in file order, and saving is left to CurveEditSaveListener on the OK button.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

public class jmpqxEdit extends Activity {
	EasySurveyActivity app;
	int index;
	EditText qdlcEdit;
	EditText zdlcEdit;
	EditText qdxEdit;
	EditText qdyEdit;
	EditText qdfwjEdit;
	EditText qdbjEdit;
	EditText zdbjEdit;
    private Button okButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app =(EasySurveyActivity) getApplication();
        //显示平曲线修改界面
        setContentView(R.layout.jmpqxset);
        Intent intent=this.getIntent();
        Bundle localBundle=intent.getExtras();
        index=localBundle.getInt("index");
        qdlcEdit=(EditText)findViewById(R.id.EditText_qdlc);
        zdlcEdit=(EditText)findViewById(R.id.EditText_zdlc);
        qdxEdit=(EditText)findViewById(R.id.EditText_qdx);
        qdyEdit=(EditText)findViewById(R.id.EditText_qdy);
        qdfwjEdit=(EditText)findViewById(R.id.EditText_qdfwj);
        qdbjEdit=(EditText)findViewById(R.id.EditText_qdbj);
        zdbjEdit=(EditText)findViewById(R.id.EditText_zdbj);
        okButton=(Button)findViewById(R.id.button_ok);
        //打开平曲线参数文件并显示要修改的曲线数据
        String curveText=app.readTextFile("GB2312",app.getProjectPath()+"/平曲线参数.txt");
    	String[] curveTextLine=curveText.split("\n");
    	// index must be below the file's line count.
    	String[] curveTextFragment=curveTextLine[index].split(",");
    	// Lines with fewer than seven values are padded with null entries, so that indices up to 6
    	// exist.
    	if (curveTextFragment.length < 7) curveTextFragment = Arrays.copyOf(curveTextFragment, 7);
    	qdlcEdit.setText(curveTextFragment[0]);
        zdlcEdit.setText(curveTextFragment[1]);
        qdxEdit.setText(curveTextFragment[2]);
        qdyEdit.setText(curveTextFragment[3]);
        qdfwjEdit.setText(curveTextFragment[4]);
        qdbjEdit.setText(curveTextFragment[5]);
        zdbjEdit.setText(curveTextFragment[6]);
        okButton.setOnClickListener(new CurveEditSaveListener(jmpqxEdit.this));
    }
    
  //获取返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    { 
      	// Back without key repeat closes this form and returns to jmpqx. False is returned for
      	// every key, so the event is not consumed.
      	if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0){ 
      		jmpqxEdit.this.finish();
      		Intent intent=new Intent();
  	    	intent.setClass(jmpqxEdit.this, jmpqx.class);
  	    	startActivity(intent); 
      	} 
      	return false; 
    }
}
