/*
 * Shows the new-project form and hands the OK button to NewProjectClickListener. The listener
 * receives this activity, so it can reach projectNameEdit and app.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

public class newproject extends Activity {
	EditText projectNameEdit;
    EasySurveyActivity app;
    private Button okButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // app is set before the listener is made, so it is ready whenever the listener runs.
        app =(EasySurveyActivity) getApplication();
        //显示新工程建立界面
        setContentView(R.layout.newproject);
        okButton=(Button)findViewById(R.id.button_ok);
        projectNameEdit=(EditText)findViewById(R.id.editText_projectName);
        okButton.setOnClickListener(new NewProjectClickListener(newproject.this));
    }
}
