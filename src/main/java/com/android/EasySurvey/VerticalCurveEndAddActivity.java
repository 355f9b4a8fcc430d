/*
 * Screen for entering the curve's end point. It loads the sqxzd layout, binds the station (zdlc)
 * and elevation (zdgc) fields and hands this activity to SaveEndAddListener on OK. Unlike
 * VerticalCurveEndEditActivity, which shares the layout, it reads no index extra and starts with
 * empty fields.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

//竖曲线终点输入
public class VerticalCurveEndAddActivity extends Activity
{
  EasySurveyActivity app;
  EditText stationInput;
  EditText elevationInput;
  private Button okButton;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    app = ((EasySurveyActivity)getApplication());
    setContentView(R.layout.sqxzd);
    stationInput = ((EditText)findViewById(R.id.EditText_zdlc));
    elevationInput = ((EditText)findViewById(R.id.EditText_zdgc));
    okButton = ((Button)findViewById(R.id.button_ok));
    okButton.setOnClickListener(new SaveEndAddListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On back, a new list is started because the previous one was finished.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      finish();
      Intent intent = new Intent();
      intent.setClass(this, VerticalCurveListActivity.class);
      startActivity(intent);
    }
    return false;
  }
}
