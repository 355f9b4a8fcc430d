/*
 * Converts one point from the earth grid to the site grid on the ddzsg screen. It shifts the point
 * by the earth origin, rotates it by the azimuth and adds the site origin. The result is shown
 * rounded to three decimals. Each of the seven empty inputs raises its own dialog, and no result
 * is shown until all are filled.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

final class CoordinateConvertClickListener implements View.OnClickListener{
	final ddzsg activity;
	CoordinateConvertClickListener(ddzsg activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//判断参数是否有空
		boolean comeOnBaby = false;
		double earthOriginX = 0;
		double earthOriginY = 0;
		double siteOriginX = 0;
		double siteOriginY = 0;
		double azimuth = 0;
		double pointX = 0;
		double pointY = 0;
		//判断大地原点X坐标
		if(activity.earthOriginXInput.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("大地原点X坐标不能为空！")
			.show();
		}
		else {
			earthOriginX = activity.app.parseEditTextValue(activity.earthOriginXInput);
		}
		//判断大地原点Y坐标
		if(activity.earthOriginYInput.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("大地原点Y坐标不能为空！")
			.show();
		}
		else {
			earthOriginY = activity.app.parseEditTextValue(activity.earthOriginYInput);
		}
		//判断施工原点X坐标
		if(activity.siteOriginXInput.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("施工原点X坐标不能为空！")
			.show();
		}
		else {
			siteOriginX = activity.app.parseEditTextValue(activity.siteOriginXInput);
		}
		//判断施工原点Y坐标
		if(activity.siteOriginYInput.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("施工原点Y坐标不能为空！")
			.show();
		}
		else {
			siteOriginY = activity.app.parseEditTextValue(activity.siteOriginYInput);
		}
		//判断方位角
		if(activity.azimuthInput.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("方位角不能为空！")
			.show();
		}
		else {
			azimuth = activity.app.parseEditTextValue(activity.azimuthInput);
		}
		//判断待转换点
		if(activity.pointXInput.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("待转换点X坐标必须为数字！")
			.show();
		}
		else {
			pointX = activity.app.parseEditTextValue(activity.pointXInput);
		}
		//判断待转换点
		if(activity.pointYInput.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity)
			.setTitle("注意").setMessage("待转换点Y坐标必须为数字！")
			.show();
		}
		else {
			pointY = activity.app.parseEditTextValue(activity.pointYInput);
		}
		//转换并显示
		if(!comeOnBaby){
			//计算
			double resultX = siteOriginX + ((pointX - earthOriginX) * Math.cos(activity.app.dmsToDegrees(azimuth) * Math.PI /180) + (pointY - earthOriginY) * Math.sin(activity.app.dmsToDegrees(azimuth) * Math.PI /180));
			// With resultX above, dx = pointX - earthOriginX, dy = pointY - earthOriginY and θ =
			// dmsToDegrees(azimuth) in radians: X = siteOriginX + dx·cosθ + dy·sinθ, Y =
			// siteOriginY - dx·sinθ + dy·cosθ. For θ = 90°, dx = 10 and dy = 0, X ≈ siteOriginX
			// and Y = siteOriginY - 10.
			double resultY = (earthOriginX - pointX) * Math.sin(activity.app.dmsToDegrees(azimuth) * Math.PI /180) + (pointY - earthOriginY) * Math.cos(activity.app.dmsToDegrees(azimuth) * Math.PI /180) + siteOriginY;
			//四舍五入
			resultX = Math.floor((resultX+0.0005)*1000)/1000.0000;
			// Like resultX, this adds 0.0005 and floors the thousandths, rounding half up to three
			// places: 12.34567 → 12.34617 → 12346.17 → 12346 → 12.346.
			resultY = Math.floor((resultY+0.0005)*1000)/1000.0000;
			//显示
			activity.resultXOutput.setText(Double.toString(resultX));
			// Double.toString writes magnitudes of 10^7 or more in E notation, so 12345678.9 shows
			// as 1.23456789E7.
			activity.resultYOutput.setText(Double.toString(resultY));
		}
	}

}
