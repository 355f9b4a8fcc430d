/*
 * Checks the two coordinate boxes of the jdpqxZdEdit screen and, when both are filled, writes them
 * as "x,y" over line editor.index of 平曲线参数.txt. It then finishes the editor and starts jdpqx.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class ZdEditOkListener implements View.OnClickListener {
	final jdpqxZdEdit editor;
	
	ZdEditOkListener(jdpqxZdEdit activity) {
		editor = activity;
	}
	
	@Override
	public final void onClick(View view) {
		boolean bError = false;
		// These start as null, not empty, but they are joined only when both checks passed, so
		// null never reaches the saved row.
		String tmpX=null;
		String tmpY=null;
		if (editor.xEdit.getText().toString().length() == 0) {
			bError = true;
			new AlertDialog.Builder(editor).
				setTitle("注意").
				setMessage("终点X坐标不能为空！").
				show();
		}else
		{
			tmpX=editor.xEdit.getText().toString();
		}
		
		if (editor.yEdit.getText().toString().length() == 0) {
			bError = true;
			new AlertDialog.Builder(editor).
				setTitle("注意").
				setMessage("终点Y坐标不能为空！").
				show();
		}else
		{
			tmpY=editor.yEdit.getText().toString();
		}
		
		// 如果不存在任何错误，则退回到曲线列表界面，同时将修改后的曲线存入表中
		if (bError == false) {

			// 调用编辑方法更新数据表
			editor.app.replaceLineAt((tmpX+","+tmpY),editor.app.getProjectPath()+"/平曲线参数.txt", editor.index);

			// 完成修改后，切换到曲线列表界面，以更新列表
			
			editor.finish();
			
			// Boxes 300 and 400 write "300,400" at editor.index.
			Intent intent = new Intent();
			intent.setClass(editor, jdpqx.class);
			editor.startActivity(intent);
		}
			
		
		
	}
}
