package com.android.EasySurvey;

import android.view.View;

// 提交数据的点击事件
final class SubmitDataClickListener implements View.OnClickListener 
{
	final bpcs host;

	SubmitDataClickListener(bpcs activity) 
	{
		host = activity;
	}

	public final void onClick(View view) 
	{
		String tfjs = host.tfjsInput.getText().toString().length() == 0 ? "" : host.tfjsInput.getText().toString();
		String wfjs = host.wfjsInput.getText().toString().length() == 0 ? "" : host.wfjsInput.getText().toString();
		String tfptpd = host.tfptpdInput.getText().toString().length() == 0 ? "" : host.tfptpdInput.getText().toString();
		String tfptpd2 = host.tfptpdInput.getText().toString().length() == 0 ? "" : host.tfptpdInput.getText().toString();
		String wfbpxzgd = host.wfbpxzgdInput.getText().toString().length() == 0 ? "" : host.wfbpxzgdInput.getText().toString();
		String pjljgd = host.pjljgdInput.getText().toString().length() == 0 ? "" : host.pjljgdInput.getText().toString();
		String ljpjkd = host.ljpjkdInput.getText().toString().length() == 0 ? "" : host.ljpjkdInput.getText().toString();
		// 按行号替换对应行的内容
		EasySurveyActivity.replaceLineAt(tfjs, host.app.getCurrentId() + "", 2L);
		EasySurveyActivity.replaceLineAt(wfjs, host.app.getCurrentId() + "", 3L);
		EasySurveyActivity.replaceLineAt(wfbpxzgd + "," + tfptpd2 + "," + tfptpd + "," + pjljgd + "," + ljpjkd, host.app.getCurrentId() + "", 4L);
		host.finish();
	}
}
