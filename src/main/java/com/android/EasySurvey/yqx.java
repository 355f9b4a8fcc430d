/*
 * Lays out a single circular arc from a start point, an end point and a radius, then shows one
 * point for the current arc distance. onCreate derives the arc length and the start tangent
 * azimuth from the chord between the two points. updateDisplay turns the arc distance held in
 * angle into coordinates by way of the chord to that point. It is static and takes the activity,
 * so code holding the activity, such as the step buttons' listeners, can call it after changing
 * angle.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

/** 单圆曲线计算: steps along the arc from the start point to the end point and shows each point. */
public class yqx extends Activity
{
  EasySurveyActivity surveyApp;
  private Button previousButton;
  private Button nextButton;
  TextView arcLengthView;
  TextView mileageView;
  TextView pointXView;
  TextView pointYView;
  double startX;
  double startY;
  double radius;
  double startAzimuth;  // 起点切线方位角（十进制度）
  double baseValue;     // 间距
  double arcLength;     // 曲线长
  double angle;         // 当前点到起点的弧长

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    surveyApp = ((EasySurveyActivity)getApplication());
    setContentView(R.layout.yqx);
    Bundle bundle = getIntent().getExtras();
    startX = bundle.getDouble("qdx");
    startY = bundle.getDouble("qdy");
    double endX = bundle.getDouble("zdx");
    double endY = bundle.getDouble("zdy");
    baseValue = bundle.getDouble("bc");
    radius = bundle.getDouble("xybj");
    // 弦长与半圆心角；半径为正时右转
    double chord = EasySurveyActivity.vectorLength(endX - startX, endY - startY);
    // Half the central angle in radians, from sin(h) = c / 2R. For example chord 100 and R 100
    // give asin(0.5) = π/6, and the arc length is 2·100·π/6 ≈ 104.720. A negative R makes h
    // negative too, so the arc length stays positive. A chord longer than 2|R| gives NaN.
    double halfAngle = Math.asin(chord / (2 * radius));
    arcLength = 2 * radius * halfAngle;
    // The start tangent is the chord's azimuth, converted to decimal degrees, minus half the
    // central angle in degrees.
    startAzimuth = EasySurveyActivity.dmsToDegrees(surveyApp.computeAzimuth(endX - startX, endY - startY))
        - halfAngle * 180 / Math.PI;
    arcLengthView = (TextView)findViewById(R.id.Text_qxc);
    mileageView = (TextView)findViewById(R.id.Text_fylc);
    pointXView = (TextView)findViewById(R.id.Text_fyx);
    pointYView = (TextView)findViewById(R.id.Text_fyy);
    previousButton = (Button)findViewById(R.id.but_sylc);
    nextButton = (Button)findViewById(R.id.Button_xylc);
    // Adding 0.0005 before flooring at thousandths rounds half up to three decimals: (104.71976 +
    // 0.0005)·1000 = 104720.26, which floors to 104720, so the view shows 104.72.
    arcLengthView.setText(Double.toString(Math.floor((arcLength + 0.0005) * 1000.0) / 1000.0));
    previousButton.setOnClickListener(new DecrementClickListener(this));
    nextButton.setOnClickListener(new IncrementClickListener(this));
  }

  static void updateDisplay(yqx activity)
  {
    // The chord to the point at arc distance s is 2R·sin(s/2R). Its direction is the start tangent
    // turned by half that point's central angle, s/2R, converted to degrees and back to radians.
    double chord = 2 * activity.radius * Math.sin(activity.angle / (2 * activity.radius));
    double heading = (activity.startAzimuth + activity.angle / (2 * activity.radius) * 180 / Math.PI) * Math.PI / 180;
    // x goes with cosine and y with sine of the azimuth, matching the forward calculation
    // elsewhere in the app.
    double x = activity.startX + chord * Math.cos(heading);
    double y = activity.startY + chord * Math.sin(heading);
    // angle holds the arc distance from the start, and it is shown as the mileage with the same
    // half-up rounding.
    activity.mileageView.setText(Double.toString(Math.floor((activity.angle + 0.0005) * 1000.0) / 1000.0));
    activity.pointXView.setText(Double.toString(Math.floor((x + 0.0005) * 1000.0) / 1000.0));
    activity.pointYView.setText(Double.toString(Math.floor((y + 0.0005) * 1000.0) / 1000.0));
  }
}
