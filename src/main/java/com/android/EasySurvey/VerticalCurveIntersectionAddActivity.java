/*
 * Loads the sqx layout with empty station, elevation and radius fields. It stores the index extra
 * in a package-private field and gives this activity to SaveIntersectionAddListener on OK.
 * VerticalCurveListActivity opens it through menu item 2 only at positions above 0, because
 * position 0 is refused there. Back restarts the list.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

//竖曲线交点输入
public class VerticalCurveIntersectionAddActivity extends Activity
{
  EditText stationInput;
  EditText elevationInput;
  EditText radiusInput;
  private Button okButton;
  EasySurveyActivity app;
  int index;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    app = ((EasySurveyActivity)getApplication());
    setContentView(R.layout.sqx);
    Bundle bundle = getIntent().getExtras();
    index = bundle.getInt("index");
    stationInput = ((EditText)findViewById(R.id.EditText_bpdlc));
    elevationInput = ((EditText)findViewById(R.id.EditText_bpdgc));
    radiusInput = ((EditText)findViewById(R.id.EditText_sqxbj));
    okButton = ((Button)findViewById(R.id.button_ok));
    okButton.setOnClickListener(new SaveIntersectionAddListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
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
