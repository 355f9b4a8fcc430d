/*
 * Keeps the owner's station X in step with the name field. On focus loss, sampleX is parsed from
 * czxEdit when the name is empty. Otherwise it is taken from pointsX for the last matching name,
 * and a result of 0 brings up a warning.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

final class StartPointFocusListener implements View.OnFocusChangeListener{
	
	final Cz owner; 

    StartPointFocusListener(Cz owner){

        this.owner = owner;
    }
    
	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		//获取焦点时全选默认文本
		if(hasFocus){
			owner.czxEdit.selectAll();
		}
		//失去焦点时获取测站坐标并保存
		else if(owner.czAutoComplete.getText().toString().equals("")){
			owner.sampleX=owner.app.parseEditTextValue(owner.czxEdit);
		}
    	else{
    		if(owner.czAutoComplete.getText().toString()!=""){
    		owner.sampleX=0;
    		for(int i=0;i<owner.count;i++){
				if(owner.czAutoComplete.getText().toString().equals(owner.names[i])){
				owner.sampleX=owner.pointsX[i];
				owner.czxEdit.setText(Double.toString(owner.sampleX));}
			}}
			if(owner.sampleX==0){
				new AlertDialog.Builder(owner).setTitle("注意").setMessage("没有这个测站点！").show();
			}
		}
    	// This also runs on focus gain, re-sending the unchanged sampleX.
    	owner.app.setStationX(owner.sampleX);
	}
}
