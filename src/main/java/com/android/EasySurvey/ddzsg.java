/*
 * onCreate binds the two origin coordinate pairs, the azimuth, the point to convert and the two
 * result views. It then gives the whole activity to CoordinateConvertClickListener as the 计算
 * button's handler, and no computation happens in this class.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/** 大地转施工: the inverse of CoordCalcActivity, on the same layout (CoordinateConvertClickListener). */
public class ddzsg extends Activity
{
  /**
   * The fields are package-private, so the listener given this activity can reach them.
   */
  EasySurveyActivity app;
  private Button calcButton;
  EditText earthOriginXInput;
  EditText earthOriginYInput;
  EditText siteOriginXInput;
  EditText siteOriginYInput;
  EditText azimuthInput;
  EditText pointXInput;
  EditText pointYInput;
  TextView resultXOutput;
  TextView resultYOutput;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    app = ((EasySurveyActivity)getApplication());
    // The sgzdd layout supplies every id bound below, so both conversion screens depend on the
    // same ids.
    setContentView(R.layout.sgzdd);
    calcButton = (Button)findViewById(R.id.but_calc);
    earthOriginXInput = (EditText)findViewById(R.id.EditText_ddydx);
    earthOriginYInput = (EditText)findViewById(R.id.EditText_ddydy);
    siteOriginXInput = (EditText)findViewById(R.id.EditText_sgydx);
    siteOriginYInput = (EditText)findViewById(R.id.EditText_sgydy);
    azimuthInput = (EditText)findViewById(R.id.EditText_fwj);
    pointXInput = (EditText)findViewById(R.id.EditText_dzhdx);
    pointYInput = (EditText)findViewById(R.id.EditText_dzhdy);
    resultXOutput = (TextView)findViewById(R.id.TextView_jgx);
    resultYOutput = (TextView)findViewById(R.id.TextView_jgy);
    calcButton.setOnClickListener(new CoordinateConvertClickListener(this));
  }
}
