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
		String tfjs = host.tfjsInput.getText().toString().length() == 0 ? "未设置" : host.tfjsInput.getText().toString();
		String wfjs = host.wfjsInput.getText().toString().length() == 0 ? "未设置" : host.wfjsInput.getText().toString();
		String tfptpd = host.tfptpdInput.getText().toString().length() == 0 ? "未设置" : host.tfptpdInput.getText().toString();
		String wfptpd = host.wfptpdInput.getText().toString().length() == 0 ? "未设置" : host.wfptpdInput.getText().toString();
		String wfbpxzgd = host.wfbpxzgdInput.getText().toString().length() == 0 ? "未设置" : host.wfbpxzgdInput.getText().toString();
		String pjljgd = host.pjljgdInput.getText().toString().length() == 0 ? "未设置" : host.pjljgdInput.getText().toString();
		String ljpjkd = host.ljpjkdInput.getText().toString().length() == 0 ? "未设置" : host.ljpjkdInput.getText().toString();
		// 按行号替换对应行的内容
		EasySurveyActivity.replaceLineAt(tfjs, host.app.getProjectPath() + "/其他参数.txt", 2L);
		EasySurveyActivity.replaceLineAt(wfjs, host.app.getProjectPath() + "/其他参数.txt", 3L);
		EasySurveyActivity.replaceLineAt(wfbpxzgd + "," + wfptpd + "," + tfptpd + "," + pjljgd + "," + ljpjkd, host.app.getProjectPath() + "/其他参数.txt", 4L);
		host.finish();
	}
}
