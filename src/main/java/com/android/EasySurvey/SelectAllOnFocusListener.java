package com.android.EasySurvey;

import android.view.View;

/**
 * 获得焦点时的全选事件
 * @see android.view.View.OnFocusChangeListener
 */
final class SelectAllOnFocusListener implements View.OnFocusChangeListener {

	  /**
      * 所属的反算页面
      */
     final Fs owner;

     SelectAllOnFocusListener(Fs owner) {
         this.owner = owner;
     }
     
     /**
      * 功能描述：当测点X坐标输入框获得焦点时，触发全选事件
      */
    public final void onFocusChange(View v, boolean hasFocus) {
        // Always selects xEdit, whichever view v gained focus. Losing focus does nothing.
        if (hasFocus) {
        	owner.xEdit.selectAll();
        } 
    }
}
