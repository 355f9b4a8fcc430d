/*
 * Saves the current stakeout result on Fy as one comma-separated line appended to 放样保存数据.txt in
 * the project folder. It gathers chainage, skew angle, width and the computed azimuth, distance,
 * coordinates and elevations from the screen, fills empty width and elevation with 0 and adds a
 * local timestamp. A blank chainage shows an alert and blocks the write.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.text.format.Time;
import android.view.View;
import android.widget.Toast;

final class SaveRecordClickListener implements View.OnClickListener {

	SaveRecordClickListener(Fy fy) {
		activity = fy;
	}

	public final void onClick(View view) {
		String skewAngle;
		String chainage;
		int invalid;
		invalid = 0;
		chainage = "";
		skewAngle = "";
		if (activity.chainageInput.getText().toString().length() == 0) {
			(new AlertDialog.Builder(activity)).setTitle("").setMessage(
					"放样里程不能为空！").show();
			invalid = 1;
		} else {
			chainage = activity.chainageInput.getText().toString();
		}
		// With manual skew checked, an empty angle is saved as 0; otherwise skewAngle is chosen by
		// sectionType.
		if (activity.skewCheckBox.isChecked()) {
			if (activity.skewAngleInput.getText().toString().length() != 0)
				skewAngle = activity.skewAngleInput.getText().toString();
			else
				skewAngle = "0";
		} else if (activity.sectionType.equals(""))
			skewAngle = "";
		else if (activity.sectionType.equals(""))
			skewAngle = "";
		else if (activity.sectionType.equals(""))
			skewAngle = "";
		String width;
		String azimuth;
		String distance;
		String x;
		String y;
		String tangentAzimuth;
		String designElevation;
		if (activity.widthInput.getText().toString().length() != 0)
			width = activity.widthInput.getText().toString();
		else
			width = "0";
		azimuth = activity.azimuthView.getText().toString();
		distance = activity.distanceView.getText().toString();
		x = activity.xView.getText().toString();
		y = activity.yView.getText().toString();
		tangentAzimuth = activity.tangentAzimuthView.getText().toString();
		if (activity.designElevationView.getText().toString().length() != 0)
			designElevation = activity.designElevationView.getText().toString();
		else
			designElevation = "0";
		Time time = new Time();
		time.setToNow();
		// Time.month is zero-based, hence +1; parts are not zero-padded, so 9:05:07 ends in
		// 9时5分7秒.
		String timestamp = (new StringBuilder(String.valueOf(time.year))).append("年")
				.append(time.month + 1).append("月").append(time.monthDay)
				.append("日").append(time.hour).append("时").append(time.minute)
				.append("分").append(time.second).append("秒").toString();
		if (invalid == 0) {
			// Field order is chainage, skew, width, azimuth, distance, x, y, design elevation,
			// tangent azimuth, timestamp; elevation precedes tangent azimuth.
			boolean saved = EasySurveyActivity.appendLine((new StringBuilder()).append("").append(chainage).append(",").
					append(skewAngle).append(",").
					append(width).append(",").
					append(azimuth).append(",").
					append(distance).append(",").
					append(x).append(",").
					append(y).append(",").
					append(designElevation).append(",").
					append(tangentAzimuth).append(",").
					append(timestamp).toString(),
					(new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/放样保存数据.txt").
					toString());
			Toast.makeText(activity, saved ? "保存成功！" : "保存失败！", 0).show();
			// A successful save disables the button until StakeoutStartListener enables it after a
			// new calculation; a failed save leaves it enabled for retrying.
			activity.saveButton.setEnabled(!saved);
		}
	}

	final Fy activity;
}
