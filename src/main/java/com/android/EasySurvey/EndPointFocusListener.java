/*
 * Keeps the owner's station Y in step with the name field. On focus loss, sampleY is parsed from
 * czyEdit when the name is empty. Otherwise it is taken from pointsY for the last matching name,
 * and a result of 0 brings up a warning.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

final class EndPointFocusListener implements View.OnFocusChangeListener{
	
	final Cz owner; 

    EndPointFocusListener(Cz owner){

        this.owner = owner;
    }
    
	@Override
	public final void onFocusChange(View v, boolean hasFocus) 
	{
		//获取焦点时全选默认文本
		if(hasFocus){
			owner.czyEdit.selectAll();
		}
		//失去焦点时获取测站坐标并保存
		else if(owner.czAutoComplete.getText().toString().equals("")){
			owner.sampleY=owner.app.parseEditTextValue(owner.czyEdit);
		}
    	else{
    		owner.sampleY=0;
    		if(owner.czAutoComplete.getText().toString()!=""){
    		for(int i=0;i<owner.count;i++){
				if(owner.czAutoComplete.getText().toString().equals(owner.names[i])){
				owner.sampleY=owner.pointsY[i];
				owner.czyEdit.setText(Double.toString(owner.sampleY));}
			}}
			if(owner.sampleY==0){
				new AlertDialog.Builder(owner).setTitle("注意").setMessage("没有这个测站点！").show();
			}
		}
    	// This also runs on focus gain, re-sending the unchanged sampleY.
    	owner.app.setStationY(owner.sampleY);
	}
}
