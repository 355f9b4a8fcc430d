/*
 * Screen for entering the curve's start point. It shows the sqxqd layout with empty station (qdlc)
 * and elevation (qdgc) fields, and OK goes to SaveStartAddListener with this activity. On the
 * first press of key code 4, the screen closes and a new VerticalCurveListActivity starts, as on
 * the other curve input screens.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class VerticalCurveStartAddActivity extends Activity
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
    okButton.setOnClickListener(new SaveStartAddListener(this));
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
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
