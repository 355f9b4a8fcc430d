package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

/**
 * When the backsight name field loses focus, both backsight coordinates are set from the named
 * point, or from the typed fields if the name is empty.
 */
final class HsFocusListener implements View.OnFocusChangeListener{
	
	final Cz owner; 

    HsFocusListener(Cz owner){

        this.owner = owner;
    }
    
	@Override
	public final void onFocusChange(View v, boolean hasFocus) 
	{
		//获取焦点时全选默认文本
		if(hasFocus){
			owner.hsAutoComplete.selectAll();}
			
		//失去焦点时获取后视坐标
		else if(owner.hsAutoComplete.getText().toString().equals("")){
			owner.sampleZ=owner.app.parseEditTextValue(owner.hsxEdit);
			owner.scale=owner.app.parseEditTextValue(owner.hsyEdit);
		}
    	else{
    		owner.sampleZ=0;
    		owner.scale=0;
    		for(int i=0;i<owner.count;i++){
				if(owner.hsAutoComplete.getText().toString().equals(owner.names[i])){
				owner.sampleZ=owner.pointsX[i];
				owner.scale=owner.pointsY[i];
				owner.hsxEdit.setText(Double.toString(owner.sampleZ));
				owner.hsyEdit.setText(Double.toString(owner.scale));}
			}
			if(owner.sampleZ==0){
				new AlertDialog.Builder(owner).setTitle("注意").setMessage("没有这个后视点！").show();
			}
		}
	}
}
