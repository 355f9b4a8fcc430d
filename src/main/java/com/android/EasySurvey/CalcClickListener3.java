/*
 * Computes the stake-out centre and four corners of a structure at a typed chainage. The chainage
 * is first corrected for chain breaks and then passed to computePoint. coordX, coordY and angle
 * are read afterwards as the centre point and the line azimuth. Each corner is offset from the
 * centre along the structure axis and across it, and the results are written to resultView.
 */
package com.android.EasySurvey;

import android.view.View;

/**
 * 结构物角点: the centre of the structure at the chainage and its four corners, from the widths
 * before/after and the lengths left/right of its axis, which crosses the line at the skew angle.
 */
final class CalcClickListener3 implements View.OnClickListener {

	final jgwfy activity;

	CalcClickListener3(jgwfy jgwfyactivity) {
		activity = jgwfyactivity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.fyLcEdit.getText().toString().length() == 0) {
			new android.app.AlertDialog.Builder(activity).setTitle("注意").setMessage("放样里程不能为空！").show();
			return;
		}
		double chainage = EasySurveyActivity.parseEditTextValue(activity.fyLcEdit);
		double position = chainage;
		// 断链修正，同 plszdmgc.showStation
		if (activity.app.isChainBreakEnabled()) {
			// The absolute chainage loses each break's length paramsR once it passes the break: at
			// or beyond Q when R is positive, or beyond P when R is negative. For example, 1500
			// with Q 1200 and R 20 becomes 1480.
			position = Math.abs(chainage);
			for (int i = 0; i <= activity.segmentCount; i++) {
				if (position >= activity.paramsQ[i] && activity.paramsR[i] > 0.0 || position > activity.paramsP[i] && activity.paramsR[i] < 0.0) {
					position -= activity.paramsR[i];
				}
			}
			// A negative chainage overrides that result. The last break with Q ≤ |chainage|
			// decides, giving |chainage| minus that break's R alone.
			if (chainage < 0.0) {
				for (int i = 0; i <= activity.segmentCount; i++) {
					if (Math.abs(chainage) >= activity.paramsQ[i]) {
						position = Math.abs(chainage) - activity.paramsR[i];
					}
				}
			}
		}
		activity.computePoint(position);
		// 结构物轴线右半的方向：不斜交时为 90 度；斜交时顺时针为 方位角+夹角，否则 方位角+180−夹角
		double skew = 90.0;
		if (activity.xjjdCheck.isChecked()) {
			skew = EasySurveyActivity.dmsToDegrees(EasySurveyActivity.parseEditTextValue(activity.xjjdEdit));
		}
		double axis = activity.xjxzRadio.isChecked() ? activity.angle + skew : activity.angle + 180.0 - skew;
		double kq = EasySurveyActivity.parseEditTextValue(activity.kqEdit);
		double kh = EasySurveyActivity.parseEditTextValue(activity.khEdit);
		double zz = EasySurveyActivity.parseEditTextValue(activity.zzEdit);
		double zy = EasySurveyActivity.parseEditTextValue(activity.zyEdit);
		String[] names = {"左前", "左后", "右前", "右后"};
		// along lies on the axis, negative by zz on the left and positive by zy on the right.
		// across is perpendicular, kq forward and kh back. For example, 左后 is −zz along and −kh
		// across.
		double[] along = {-zz, -zz, zy, zy};
		double[] across = {kq, -kh, kq, -kh};
		String result = "中心 X:" + activity.coordX + " Y:" + activity.coordY + "\n方位角:" + jgwfy.formatDms(EasySurveyActivity.formatDegrees(activity.angle));
		for (int i = 0; i < 4; i++) {
			// X uses cos and Y uses sin of the direction. With axis 90 and across 0, an along
			// value of 5 moves Y by +5 and leaves X unchanged.
			double x = activity.coordX + along[i] * Math.cos(axis * Math.PI / 180) + across[i] * Math.cos((axis - 90) * Math.PI / 180);
			double y = activity.coordY + along[i] * Math.sin(axis * Math.PI / 180) + across[i] * Math.sin((axis - 90) * Math.PI / 180);
			// Adding 0.0005 before flooring rounds half up to three decimals, so 12.3456 shows as
			// 12.346; the centre line above is shown unrounded.
			result += "\n" + names[i] + " X:" + Math.floor((x + 0.0005) * 1000) / 1000 + " Y:" + Math.floor((y + 0.0005) * 1000) / 1000;
		}
		activity.resultView.setText(result);
	}
}
