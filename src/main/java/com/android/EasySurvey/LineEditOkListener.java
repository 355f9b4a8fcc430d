/*
 * Saves an edited traverse point. When name, X, Y and height all hold text, row activity.index of
 * the project's 导线点参数.txt is replaced with name,X,Y,Z, and the form finishes and relaunches dxd.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/** OK button of dxdEdit: rewrites the edited row of 导线点参数.txt when no field is empty, then reopens dxd. */
final class LineEditOkListener implements View.OnClickListener{
	final dxdEdit activity;
	LineEditOkListener(dxdEdit activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The checks do not stop at the first empty field, so each missing value gets its own
		// alert, and the flag alone blocks the write.
		boolean comeOnBaby = false;
		if(activity.nameEdit.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("点名不能为空！").show();
		}
		if(activity.xEdit.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("X坐标不能为空！").show();
		}
		if(activity.yEdit.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("Y坐标不能为空！").show();
		}
		if(activity.zEdit.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("高程不能为空！").show();
		}
		if(!comeOnBaby){
			// The row at activity.index is targeted, and the text is joined as typed. For example,
			// the four entries B2, 1010.5, 2020.25 and 88 become B2,1010.5,2020.25,88.
			activity.app.replaceLineAt(activity.nameEdit.getText().toString()+","+activity.xEdit.getText().toString()+","
					+activity.yEdit.getText().toString()+","+activity.zEdit.getText().toString(),
					activity.app.getProjectPath()+"/导线点参数.txt", activity.index);
			// On any empty field the form stays open with the entries kept.
			activity.finish();
			Intent intent = new Intent();
			intent.setClass(activity, dxd.class);
			activity.startActivity(intent);
		}
	}
}
