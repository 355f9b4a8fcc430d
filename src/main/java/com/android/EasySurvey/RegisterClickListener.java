/*
 * Checks a registration code on the zc screen against a number derived from the device ID. On a
 * match it appends the code to ID.txt in the 参数文件 folder under the storage path and shows a
 * success dialog; on a mismatch the process is killed.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

import java.text.DecimalFormat;

// 文件作用：设备注册流程使用的点击事件，校验输入的注册码。

/**
 * 
 * 文件作用：注册点击监听类。
 *
 */
final class RegisterClickListener implements View.OnClickListener {

	final zc activity;

	RegisterClickListener(zc activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Double doubleResult = null;
		// Pattern "0" formats with no decimals and no grouping, so derived values and the typed
		// code are compared as plain integer strings, with a minus sign when negative.
		DecimalFormat df = new DecimalFormat("0");
		// An ID starting with a or A takes the second branch; any other ID must end in five
		// characters that parseDouble accepts, or it throws.
		if (!activity.readDeviceId().trim().substring(0, 1).equals(
				"a")
				&& !activity.readDeviceId().trim().substring(0, 1).equals(
						"A")) {
			// Cube of the last five characters: 12345 cubed is 1881365963625, thirteen digits, so
			// the else path keeps only its first eight digits, 18813659.
			double Result = Math.pow(
					Double.parseDouble(activity.readDeviceId().trim()
							.substring(
									activity.readDeviceId().trim()
											.length() - 5)),
					3);
			doubleResult = new Double(Result);
			// Under eight digits the whole number is used; a substring to the full length leaves
			// it unchanged.
			if (df.format(doubleResult).length() < 8) {
				double tempResult = Double.parseDouble(df.format(
						doubleResult).substring(
						0,
						df.format(doubleResult)
								.length()));
				// Adds 37, multiplies by 58 and subtracts 9876543; the a/A branch multiplies by
				// 589 instead.
				double tempResult2 = tempResult + 37;
				double tempResult3 = tempResult2 * 58;
				double tempResult4 = tempResult3 - 9876543;
				doubleResult = new Double(tempResult4);
			} else {
				double tempResult = Double.parseDouble(df.format(
						doubleResult).substring(0, 8));
				double tempResult2 = tempResult + 37;
				double tempResult3 = tempResult2 * 58;
				double tempResult4 = tempResult3 - 9876543;
				doubleResult = new Double(tempResult4);
			}
		} else {
			// Cubes the value that zc.firstByte returns for the ID's last character.
			double Result = Math.pow(zc.firstByte(activity
					.readDeviceId().trim()
					.substring(activity.readDeviceId().trim().length() - 1)), 3);
			doubleResult = new Double(Result);
			if (df.format(doubleResult).length() < 8) {
				double tempResult = Double.parseDouble(df.format(
						doubleResult).substring(
						0,
						df.format(doubleResult)
								.length()));
				double tempResult2 = tempResult + 37;
				double tempResult3 = tempResult2 * 589;
				double tempResult4 = tempResult3 - 9876543;
				doubleResult = new Double(tempResult4);
			} else {
				double tempResult = Double.parseDouble(df.format(
						doubleResult).substring(0, 8));
				double tempResult2 = tempResult + 37;
				double tempResult3 = tempResult2 * 589;
				double tempResult4 = tempResult3 - 9876543;
				doubleResult = new Double(tempResult4);
			}
	   }

		// Compared as text against the typed code, so spaces or a leading zero in the input make
		// the match fail.
		if (df.format(doubleResult).equals(
				activity.idInput.getText().toString())) {
			activity.surveyApp.appendLine(activity.idInput.getText()
					.toString(), String.valueOf(EasySurveyActivity
					.getStoragePath()) + "/参数文件/ID.txt");
			new AlertDialog.Builder(activity).setTitle("")
					.setMessage("注册成功，请退出重新运行程序！").show();
		}

		else {
			// A wrong code ends the whole process, not just this screen.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}
}
