package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class VerticalCurveStartEditActivity extends Activity
{
  EasySurveyActivity app;
  EditText stationInput;
  EditText elevationInput;
  private Button okButton;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    app = ((EasySurveyActivity)getApplication());
    setContentView(R.layout.sqxqd);
    stationInput = ((EditText)findViewById(R.id.EditText_qdlc));
    elevationInput = ((EditText)findViewById(R.id.EditText_qdgc));
    okButton = ((Button)findViewById(R.id.button_ok));
    String[] arrayOfString1 = app.readTextFile("GB2312", this.app.getProjectPath() + "/竖曲线参数.txt").split("\n")[0].split(",");
    this.stationInput.setText(arrayOfString1[0]);
    this.elevationInput.setText(arrayOfString1[1]);
    this.okButton.setOnClickListener(new SaveStartEditListener(this));
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Back starts a new list, since the list closed itself before launching this editor.
    if ((paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
    {
      finish();
      Intent localIntent = new Intent();
      localIntent.setClass(this, VerticalCurveListActivity.class);
      startActivity(localIntent);
    }
    return false;
  }
}
