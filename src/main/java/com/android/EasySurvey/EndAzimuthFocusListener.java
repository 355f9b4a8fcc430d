/*
 * Whenever the attached view gains focus, this selects all of the owner's hsyEdit text so that
 * typing replaces it.
 */
package com.android.EasySurvey;

import android.view.View;

final class EndAzimuthFocusListener implements View.OnFocusChangeListener{
	
	final Cz owner; 

    EndAzimuthFocusListener(Cz owner){

        this.owner = owner;
    }
    
	@Override
	public final void onFocusChange(View v, boolean hasFocus) 
	{
		//获取焦点时全选默认文本
		if(hasFocus){
			owner.hsyEdit.selectAll();}
	}
}
