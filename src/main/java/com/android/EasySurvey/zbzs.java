/*
 * Forward coordinate calculation screen: binds the known point, azimuth and distance inputs and
 * the two result views, then gives this activity to CoordinateClickListener on calc.
 * CoordinateToolsTest shows the azimuth being read as degrees.minutesseconds.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/** 坐标正算: a known point, an azimuth and a distance give the new point (CoordinateClickListener). */
public class zbzs extends Activity
{
  EasySurveyActivity surveyApp;
  private Button calcButton;
  EditText pointXInput;
  EditText pointYInput;
  EditText azimuthInput;
  EditText lengthInput;
  /**
   * Written only by the listener; they stay empty when an input is missing, as CoordinateToolsTest
   * checks.
   */
  TextView resultXView;
  TextView resultYView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    surveyApp = ((EasySurveyActivity)getApplication());
    setContentView(R.layout.zbzs);
    calcButton = (Button)findViewById(R.id.but_calc);
    pointXInput = (EditText)findViewById(R.id.EditText_yzdx);
    pointYInput = (EditText)findViewById(R.id.EditText_yzdy);
    azimuthInput = (EditText)findViewById(R.id.EditText_fwj);
    lengthInput = (EditText)findViewById(R.id.EditText_jl);
    resultXView = (TextView)findViewById(R.id.TextView_jgx);
    resultYView = (TextView)findViewById(R.id.TextView_jgy);
    calcButton.setOnClickListener(new CoordinateClickListener(this));
  }
}
