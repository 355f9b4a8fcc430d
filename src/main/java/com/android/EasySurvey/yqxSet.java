/*
 * Form for the single circular arc: binds inputs for the start and end points, the spacing and the
 * radius, and gives this activity to CoordinateSubmitListener on next. yqx reads the extras qdx,
 * qdy, zdx, zdy, bc and xybj, which end with the same suffixes as these inputs' ids.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

/** 单圆曲线 input form: start and end point, spacing and radius, checked and passed on to yqx. */
public class yqxSet extends Activity
{
  EasySurveyActivity surveyApp;
  private Button nextButton;
  /**
   * Bound to the views EditText_qdx and EditText_qdy, whose suffixes match the start-point extras
   * that yqx reads.
   */
  EditText centerXInput;
  EditText centerYInput;
  EditText targetXInput;
  EditText targetYInput;
  EditText spacingInput;
  EditText radiusInput;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    surveyApp = ((EasySurveyActivity)getApplication());
    setContentView(R.layout.yqxset);
    nextButton = (Button)findViewById(R.id.but_next);
    centerXInput = (EditText)findViewById(R.id.EditText_qdx);
    centerYInput = (EditText)findViewById(R.id.EditText_qdy);
    targetXInput = (EditText)findViewById(R.id.EditText_zdx);
    targetYInput = (EditText)findViewById(R.id.EditText_zdy);
    spacingInput = (EditText)findViewById(R.id.Edit_jzjl);
    radiusInput = (EditText)findViewById(R.id.EditText_xybj);
    nextButton.setOnClickListener(new CoordinateSubmitListener(this));
  }
}
