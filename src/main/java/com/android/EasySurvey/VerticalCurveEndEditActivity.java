/*
 * Edits a two-value row of 竖曲线参数.txt. The row number arrives as the index extra, and the row's
 * first two comma-separated values prefill the station and elevation fields. SaveEndEditListener
 * gets this activity on OK. Back returns to a newly started VerticalCurveListActivity.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

public class VerticalCurveEndEditActivity extends Activity
{
  EasySurveyActivity app;
  EditText stationInput;
  EditText elevationInput;
  private Button okButton;
  int index;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    app = ((EasySurveyActivity)getApplication());
    setContentView(R.layout.sqxzd);
    Bundle bundle = getIntent().getExtras();
    index = bundle.getInt("index");
    stationInput = ((EditText)findViewById(R.id.EditText_zdlc));
    elevationInput = ((EditText)findViewById(R.id.EditText_zdgc));
    okButton = ((Button)findViewById(R.id.button_ok));
    String[] ProjectArray = app.readTextFile("GB2312", this.app.getProjectPath() + "/竖曲线参数.txt").split("\n");
    // index must be below the file's line count and the row must hold at least two comma-separated
    // values, or onCreate throws ArrayIndexOutOfBoundsException; e.g. row "1200,35.6" shows 1200
    // and 35.6.
    String[] SubProjectArray = ProjectArray[index].split(",");
    stationInput.setText(SubProjectArray[0]);
    elevationInput.setText(SubProjectArray[1]);
    okButton.setOnClickListener(new SaveEndEditListener(this));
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
