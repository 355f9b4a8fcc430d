/*
 * Steps yqx's angle up by baseValue and caps it at arcLength, so arcLength 100, angle 90 and
 * baseValue 20 give 100. The first press after the started flag is cleared only sets angle to 0
 * and marks it started, and updateDisplay then redraws.
 */
package com.android.EasySurvey;

import android.view.View;

final class IncrementClickListener implements View.OnClickListener
{
	final yqx counter;
	
    IncrementClickListener(yqx curveResultActivity) 
    {
        this.counter = curveResultActivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (counter.surveyApp.isStarted()) {
            counter.angle += counter.baseValue;
            if (counter.angle > counter.arcLength) 
            	counter.angle = counter.arcLength;      	
        } 
        else
        {
        	counter.angle = 0;
        	counter.surveyApp.setStarted(true);
        }        
        yqx.updateDisplay(counter);
    }
}
