/*
 * Screen for entering a new chain break's start and end stations, using the shared dl layout.
 * Saving is handled by BreakChainSaveClickListener. The back key closes the screen and reopens the
 * dl list.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class dlAdd extends Activity {
	
	EasySurveyActivity application;//存储全局变量
    EditText dhqszInput;//断链起始桩号
    EditText dhzzzInput;//断链终止桩号
    private Button okButton;//保存按钮
	
    @Override
    protected void onCreate(Bundle icicle){
    	super.onCreate(icicle);    	
    	// The cast requires the application object to be an EasySurveyActivity.
    	application=(EasySurveyActivity)this.getApplication();	    	
    	this.setContentView(R.layout.dl);    	
        //获取编辑框资源
        dhqszInput = (EditText)findViewById(R.id.EditText_dhqsz);        
        dhzzzInput = (EditText)findViewById(R.id.EditText_dhhsz);        
        //获取按钮资源
        okButton= (Button) findViewById(R.id.button_ok);        
        okButton.setOnClickListener(new BreakChainSaveClickListener(this));	
    }
    
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
         // A zero repeat count means holding back does not launch the list repeatedly.
         if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {        	
    			finish();
    			Intent bAdd=new Intent();
    	    	bAdd.setClass(dlAdd.this,dl.class);
    	    	dlAdd.this.startActivity(bAdd);          
         } 
         return false; 
    } 
}
