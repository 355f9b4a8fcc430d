package com.android.EasySurvey;

import android.view.View;

/** Fills the second known point's X/Y from the 导线点 list when its name field loses focus. */
final class JhdtFocusListener implements View.OnFocusChangeListener{

	final hfjh owner;

	JhdtFocusListener(hfjh owner){
		this.owner = owner;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		//获取焦点时全选默认文本
		if(hasFocus){
			owner.jhdtInput.selectAll();}
		//失去焦点时按点号取坐标
		else{
			for(int i=0;i<owner.pointCount;i++){
				if(owner.jhdtInput.getText().toString().equals(owner.pointNames[i])){
				owner.jhdtXEdit.setText(Double.toString(owner.pointValues[i]));
				owner.jhdtYEdit.setText(Double.toString(owner.pointDistances[i]));}
			}
		}
	}
}
