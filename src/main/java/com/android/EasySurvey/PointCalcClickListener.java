/*
 * Finds the station from known points A and B and the distances measured to each, reading hfjh's
 * inputs and writing the rounded X and Y back to its result views. Empty fields, or distances that
 * cannot close a triangle, stop with a dialog before anything is written.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

/** 后方交会计算: the station from two known points and the distances measured to them. */
final class PointCalcClickListener implements View.OnClickListener{

	final hfjh owner;

	PointCalcClickListener(hfjh owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		if(owner.jhdoXEdit.getText().toString().length()==0 || owner.jhdoYEdit.getText().toString().length()==0
				|| owner.jhdtXEdit.getText().toString().length()==0 || owner.jhdtYEdit.getText().toString().length()==0){
			new AlertDialog.Builder(owner).setTitle("注意").setMessage("交会点坐标不能为空！").show();
			return;
		}
		if(owner.jloEdit.getText().toString().length()==0 || owner.jltEdit.getText().toString().length()==0){
			new AlertDialog.Builder(owner).setTitle("注意").setMessage("距离不能为空！").show();
			return;
		}
		owner.startX = owner.app.parseEditTextValue(owner.jhdoXEdit);
		owner.startY = owner.app.parseEditTextValue(owner.jhdoYEdit);
		owner.endX = owner.app.parseEditTextValue(owner.jhdtXEdit);
		owner.endY = owner.app.parseEditTextValue(owner.jhdtYEdit);
		double da = owner.app.parseEditTextValue(owner.jloEdit);
		double db = owner.app.parseEditTextValue(owner.jltEdit);
		// ab==0 is rejected below, so the law of cosines never divides by zero; da<=0 rejects a
		// zero distance to A.
		double ab = EasySurveyActivity.vectorLength(owner.endX - owner.startX, owner.endY - owner.startY);
		//三边不能构成三角形时无解
		if(ab==0 || da<=0 || ab>da+db || Math.abs(da-db)>ab){
			new AlertDialog.Builder(owner).setTitle("注意").setMessage("无法交会，请检查坐标和距离！").show();
			return;
		}
		double alpha = EasySurveyActivity.dmsToDegrees(owner.app.computeAzimuth(owner.endX - owner.startX, owner.endY - owner.startY));
		// The law of cosines gives the angle at A in degrees. With da=6, db=8 and ab=10 the cosine
		// is 0.6, so angleA is about 53.13.
		double angleA = Math.acos((da*da + ab*ab - db*db)/(2*da*ab))*180/Math.PI;
		//顺时针：测站在A→B右侧
		double direction = owner.ssRadio.isChecked() ? alpha + angleA : alpha - angleA;
		// X takes the cosine and Y the sine of the direction, so directions are measured from the
		// X axis.
		double x = owner.startX + da*Math.cos(direction*Math.PI/180);
		double y = owner.startY + da*Math.sin(direction*Math.PI/180);
		// Rounds half up to three decimals, so 12.34567 becomes 12.346.
		owner.resultXView.setText(Double.toString(Math.floor((x+0.0005)*1000)/1000));
		owner.resultYView.setText(Double.toString(Math.floor((y+0.0005)*1000)/1000));
	}
}
