/*
 * Prefills the three-field sqx layout from row index of 竖曲线参数.txt and passes this activity to
 * SaveIntersectionEditListener on OK. VerticalCurveListActivity sends a row here when it is
 * neither row 0 nor a two-value row. The row is therefore read as station, elevation and radius,
 * in that order.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

//竖曲线交点编辑
public class VerticalCurveIntersectionEditActivity extends Activity
{
  EasySurveyActivity app;
  EditText stationInput;
  EditText elevationInput;
  EditText radiusInput;
  private Button okButton;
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
    String[] ProjectArray = app.readTextFile("GB2312", this.app.getProjectPath() + "/竖曲线参数.txt").split("\n");
    // A row with fewer than three comma-separated values makes the radius line throw; e.g.
    // "850,40.2,3000" fills 850, 40.2 and 3000.
    String[] SubProjectArray = ProjectArray[index].split(",");
    stationInput.setText(SubProjectArray[0]);
    elevationInput.setText(SubProjectArray[1]);
    radiusInput.setText(SubProjectArray[2]);
    okButton.setOnClickListener(new SaveIntersectionEditListener(this));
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
