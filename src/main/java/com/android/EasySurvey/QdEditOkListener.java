package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class QdEditOkListener implements View.OnClickListener {
	final jdpqxQdEdit editor;
	
	QdEditOkListener(jdpqxQdEdit activity) {
		editor = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Every empty box raises its own alert, and a single failure blocks the save.
		boolean bError = false;
		String tmpLc="";
		String tmpX="";
		String tmpY="";
		if (editor.lcEdit.getText().toString().length() == 0) {
			bError = true;
			new AlertDialog.Builder(editor).
				setTitle("注意").
				setMessage("起点里程不能为空！").
				show();
		}else
		{
			tmpLc=editor.lcEdit.getText().toString();
		}
		
		if (editor.xEdit.getText().toString().length() == 0) {
			bError = true;
			new AlertDialog.Builder(editor).
				setTitle("注意").
				setMessage("起点X坐标不能为空！").
				show();
		}else
		{
			tmpX=editor.xEdit.getText().toString();
		}
		
		if (editor.yEdit.getText().toString().length() == 0) {
			bError = true;
			new AlertDialog.Builder(editor).
				setTitle("注意").
				setMessage("起点Y坐标不能为空！").
				show();
		}else
		{
			tmpY=editor.yEdit.getText().toString();
		}
		
		// 如果不存在任何错误，则退回到曲线列表界面，同时将修改后的曲线存入表中
		if (bError == false) {

			// 调用编辑方法更新数据表
			editor.app.replaceLineAt((tmpLc+","+tmpX+","+tmpY),editor.app.getProjectPath()+"/平曲线参数.txt", 0);

			// 完成修改后，切换到曲线列表界面，以更新列表
			
			editor.finish();
			
			Intent intent = new Intent();
			intent.setClass(editor, jdpqx.class);
			editor.startActivity(intent);
		}
			
		
		
	}
}
