/*
 * Checks the six text boxes of the jdpqxJdEdit screen and, when none is empty, writes them as one
 * comma-separated row over line editor.index of the project's 平曲线参数.txt. It then finishes the
 * editor and starts jdpqx. Each empty box shows its own alert, and nothing is saved.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class JdEditOkListener implements View.OnClickListener {
	final jdpqxJdEdit editor;
	
	JdEditOkListener(jdpqxJdEdit activity) {
		editor = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// bError gathers failures from all six checks instead of stopping at the first, so every
		// empty box shows its own alert and several can stack on screen.
		boolean bError = false;
		String tmpJd="";
		String tmpX="";
		String tmpY="";
		String tmpH="";
		String tmpT="";
		String tmpR="";
		// Only length is tested, so a box holding just spaces passes and is saved as typed.
		if (editor.numberEdit.getText().toString().length() == 0) {
			bError = true;
			new AlertDialog.Builder(editor).
				setTitle("注意").
				setMessage("交点编号不能为空！").
				show();
		}else
		{
			tmpJd=editor.numberEdit.getText().toString();
		}
		
		if (editor.xEdit.getText().toString().length() == 0) {
			bError = true;
			new AlertDialog.Builder(editor).
				setTitle("注意").
				setMessage("交点X坐标不能为空！").
				show();
		}else
		{
			tmpX=editor.xEdit.getText().toString();
		}
		
		if (editor.yEdit.getText().toString().length() == 0) {
			bError = true;
			new AlertDialog.Builder(editor).
				setTitle("注意").
				setMessage("交点Y坐标不能为空！").
				show();
		}else
		{
			tmpY=editor.yEdit.getText().toString();
		}
		
		if (editor.hqcoEdit.getText().toString().length() == 0) {
			bError = true;
			new AlertDialog.Builder(editor).
				setTitle("注意").
				setMessage("第一缓和曲线长不能为空！").
				show();
		}else
		{
			tmpH=editor.hqcoEdit.getText().toString();
		}
		
		if (editor.hqctEdit.getText().toString().length() == 0) {
			bError = true;
			new AlertDialog.Builder(editor).
				setTitle("注意").
				setMessage("第二缓和曲线长不能为空！").
				show();
		}else
		{
			tmpT=editor.hqctEdit.getText().toString();
		}
		
		if (editor.qxbjEdit.getText().toString().length() == 0) {
			bError = true;
			new AlertDialog.Builder(editor).
				setTitle("注意").
				setMessage("曲线半径不能为空！").
				show();
		}else
		{
			tmpR=editor.qxbjEdit.getText().toString();
		}
		
		// 如果不存在任何错误，则退回到曲线列表界面，同时将修改后的曲线存入表中
		if (bError == false) {

			// 调用编辑方法更新数据表
			editor.app.replaceLineAt((tmpJd+","+tmpX+","+tmpY+","+tmpH+","+tmpT+","+tmpR),editor.app.getProjectPath()+"/平曲线参数.txt", editor.index);

			// 完成修改后，切换到曲线列表界面，以更新列表
			
			editor.finish();
			
			// Starting jdpqx after finishing shows the list again.
			Intent intent = new Intent();
			// The saved row keeps box order "jd,x,y,h,t,r": boxes 5, 100, 200, 30, 30, 500 become
			// "5,100,200,30,30,500". replaceLineAt gets editor.index as the line to overwrite.
			intent.setClass(editor, jdpqx.class);
			editor.startActivity(intent);
		}
			
		
		
	}
}
