/*
 * Steps yqx's angle down by baseValue and clamps it at 0, so angle 5 with baseValue 20 gives 0.
 * The first press after the started flag is cleared only resets angle to 0 and sets the flag, and
 * updateDisplay then redraws.
 */
package com.android.EasySurvey;

import android.view.View;

final class DecrementClickListener implements View.OnClickListener {
    final yqx counter;

    DecrementClickListener(yqx curveResultActivity) {
    	this.counter = curveResultActivity;
    }

    @Override
    public final void onClick(View view) {
        if (counter.surveyApp.isStarted()){
        	counter.angle -= counter.baseValue;
        	if (counter.angle < 0) 
        		counter.angle = 0;
        } else {
        	counter.angle = 0;
        	counter.surveyApp.setStarted(true);
        }
        yqx.updateDisplay(counter);
    }
}
