/*
 * Keeps the owner's station X and Y in step with the station name field. On focus loss, both are
 * parsed from czxEdit and czyEdit when the name is empty. Otherwise they come from pointsX and
 * pointsY for the last matching name and are written back to those fields, and an X of 0 brings up
 * a no-such-station warning.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

final class StationFocusListener implements View.OnFocusChangeListener{
	
	final Cz owner; 

    StationFocusListener(Cz owner){

        this.owner = owner;
    }
    
	@Override
	public final void onFocusChange(View v, boolean hasFocus) 
	{
		//获取焦点时全选默认文本
		if(hasFocus){
			owner.czAutoComplete.selectAll();}
			
		//失去焦点时获取测站坐标并保存
		else if(owner.czAutoComplete.getText().toString().equals("")){
			owner.sampleX=owner.app.parseEditTextValue(owner.czxEdit);
			owner.sampleY=owner.app.parseEditTextValue(owner.czyEdit);
		}
    	else{
    		if(owner.czAutoComplete.getText().toString()!=""){
    		owner.sampleX=0;
    		owner.sampleY=0;
    		for(int i=0;i<owner.count;i++){
				if(owner.czAutoComplete.getText().toString().equals(owner.names[i])){
				owner.sampleX=owner.pointsX[i];
				owner.sampleY=owner.pointsY[i];
				owner.czxEdit.setText(Double.toString(owner.sampleX));
				owner.czyEdit.setText(Double.toString(owner.sampleY));}
			}}
			if(owner.sampleX==0){
				new AlertDialog.Builder(owner).setTitle("注意").setMessage("没有这个测站点！").show();
			}
		}
    	// Both setters run on every focus change, focus gain included.
    	owner.app.setStationX(owner.sampleX);
    	owner.app.setStationY(owner.sampleY);
	}
}
