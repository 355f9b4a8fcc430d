package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

final class ControlSaveClickListener implements View.OnClickListener{
	final cgkdxz activity;
	ControlSaveClickListener(cgkdxz activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//关闭页面
		activity.finish();
		//获取当前类型
		if(activity.defaultRadio.isChecked()){
			activity.app.replaceLineAt("线性", activity.app.getProjectPath()+"/"+"控制参数.txt",1L);
		}
		else{
			activity.app.replaceLineAt("三次抛物线", activity.app.getProjectPath()+"/"+"控制参数.txt",1L);
		}
		// Still runs after the earlier finish(), which does not return from onClick.
		Intent intent = new Intent();
		intent.setClass(activity, cgkd.class);
		activity.startActivity(intent);
	}

}
