/*
 * Checks seven fields on CoordCalcActivity and, when all are filled, takes the point's offset from
 * (newX, newY), rotates it by the angle read from fwjInput, and adds (altDatumX, altDatumY). The
 * two results are rounded to three decimals and written to jgxOutput and jgyOutput.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

final class CoordinateConvertClickListener2 implements View.OnClickListener {
	final CoordCalcActivity activity;

	CoordinateConvertClickListener2(CoordCalcActivity sgzddActivity) {
		this.activity = sgzddActivity;
	}

	@Override
	public final void onClick(View view) {
		int error = 0;
		double altDatumX = 0.0;
		double altDatumY = 0.0;
		double newX = 0.0;
		double newY = 0.0;
		double oldX = 0.0;
		double oldY = 0.0;
		double deltaX = 0.0;
		double deltaY = 0.0;

		// Each empty field shows its own alert and sets error, but checking carries on, so one
		// click can stack several alerts.
		if(activity.ddydxInput.getText().toString().length() == 0)
		{
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("大地原点X坐标不能为空！").show();
			error = 1;
		} else {
			altDatumX = EasySurveyActivity.parseEditTextValue(activity.ddydxInput);
		}

		if(activity.ddydyInput.getText().toString().length() == 0)
		{
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("大地原点Y坐标不能为空！").show();
			error = 1;
		} else {
			altDatumY = EasySurveyActivity.parseEditTextValue(activity.ddydyInput);
		}

		if(activity.sgydxInput.getText().toString().length() == 0)
		{
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("施工原点X坐标不能为空！").show();
			error = 1;
		} else {
			newX = EasySurveyActivity.parseEditTextValue(activity.sgydxInput);
		}

		if(activity.sgydyInput.getText().toString().length() == 0)
		{
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("施工原点Y坐标不能为空！").show();
			error = 1;
		} else {
			newY = EasySurveyActivity.parseEditTextValue(activity.sgydyInput);
		}

		if(activity.fwjInput.getText().toString().length() == 0)
		{
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("方位角不能为空！").show();
			error = 1;
		} else {
			// The angle from fwjInput is held in deltaX and is passed through
			// EasySurveyActivity.dmsToDegrees at each use, then turned into radians by π/180.
			deltaX = EasySurveyActivity.parseEditTextValue(activity.fwjInput);
		}

		if(activity.dzhdxInput.getText().toString().length() == 0)
		{
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("待转换点X坐标必须为数字！").show();
			error = 1;
		} else {
			oldX = EasySurveyActivity.parseEditTextValue(activity.dzhdxInput);
		}

		if(activity.dzhdyInput.getText().toString().length() == 0)
		{
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("待转换点Y坐标必须为数字！").show();
			error = 1;
		} else {
			oldY = EasySurveyActivity.parseEditTextValue(activity.dzhdyInput);
		}

		if(error == 0)
		{
			double altX = 0.0;
			double altY = 0.0;
			
			// This is a 2D rotation of dx = oldX − newX, dy = oldY − newY: x' = dx·cos a − dy·sin
			// a, y' = dx·sin a + dy·cos a. With a = 90° it gives altX = altDatumX − dy and altY =
			// altDatumY + dx.
			altX = altDatumX + ((oldX - newX) * Math.cos(EasySurveyActivity.dmsToDegrees(deltaX) * Math.PI / 180) -
					((oldY - newY) * Math.sin(EasySurveyActivity.dmsToDegrees(deltaX) * Math.PI / 180)));
			altY = altDatumY + ((oldX - newX) * Math.sin(EasySurveyActivity.dmsToDegrees(deltaX) * Math.PI / 180) +
					((oldY - newY) * Math.cos(EasySurveyActivity.dmsToDegrees(deltaX) * Math.PI / 180)));
			
			// Adding 0.0005 and then flooring ×1000 rounds half up to three decimals: 12.3456 →
			// 12346.1 → 12346 → 12.346.
			activity.jgxOutput.setText(Double.toString(Math.floor((altX + 0.0005) * 1000) / 1000));
			activity.jgyOutput.setText(Double.toString(Math.floor((altY + 0.0005) * 1000) / 1000));
		}
	}
}
