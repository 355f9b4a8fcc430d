/*
 * Saves an edited break-chain row. When both number fields hold text, row activity.i of the
 * project's 断链参数.txt is replaced with "before,after", dlEdit finishes and the dl list is
 * relaunched.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/** OK button of dlEdit: rewrites the edited row of 断链参数.txt when both fields are filled, then reopens dl. */
final class BreakChainEditClickListener implements View.OnClickListener{
	final dlEdit activity;
	BreakChainEditClickListener(dlEdit activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both checks always run, so each empty field shows its own alert, and this flag alone
		// blocks the write.
		boolean comeOnBaby = false;
		if(activity.dhqszInput.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("等号前数字不能为空！").show();
		}
		if(activity.dhzzzInput.getText().toString().length() == 0){
			comeOnBaby = true;
			new AlertDialog.Builder(activity).setTitle("注意").setMessage("等号后数字不能为空！").show();
		}
		if(!comeOnBaby){
			// Only emptiness is checked and the text is joined as typed; for example 1200.5 and
			// 1180 become the row 1200.5,1180.
			activity.application.replaceLineAt(activity.dhqszInput.getText().toString()+","+activity.dhzzzInput.getText().toString(),
					activity.application.getProjectPath()+"/断链参数.txt", activity.i);
			activity.finish();
			Intent intent = new Intent();
			intent.setClass(activity, dl.class);
			activity.startActivity(intent);
		}
	}
}
