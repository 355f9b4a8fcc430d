/*
 * Validates the yqxSet coordinate form and, when every check passes, opens yqx with the six
 * values. onClick reads the start X/Y, end X/Y, spacing and radius inputs in turn. An empty input,
 * or a spacing or radius that parses to zero, shows its own alert and sets bError, but checking
 * continues, so one click can open several dialogs. The surveyApp started flag is cleared on every
 * click; the yqx increment and decrement listeners read that flag to reset their angle on the next
 * press.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class CoordinateSubmitListener implements View.OnClickListener
{
	final yqxSet inputForm;
	
    CoordinateSubmitListener(yqxSet inputForm)
    {
        this.inputForm = inputForm;
    }

    @Override
    public final void onClick(View view)
    {
    	// These defaults stay 0.0 for inputs that fail, but they are read only when bError is
    	// false, so an empty input never sends a zero to yqx.
    	double qdx = 0.0;
    	double qdy = 0.0;
    	
    	double zdx = 0.0;
    	double zdy = 0.0;
    	
    	double bc = 0.0;
    	
    	double xybj = 0.0;
    	
    	boolean bError = false;
    			
    	if(inputForm.centerXInput.getText().toString().length() == 0)
    	{
        	bError = true;
        	new AlertDialog.Builder(inputForm)
	    	.setTitle("注意")
	    	.setMessage("起点X坐标不能为空！")
	        .show();			    	    		
    	}else{
        	qdx = inputForm.surveyApp.parseEditTextValue(inputForm.centerXInput);  		//起点X坐标
    	}
    	
    	if(inputForm.centerYInput.getText().toString().length() == 0)
    	{
        	bError = true;
        	new AlertDialog.Builder(inputForm)
	    	.setTitle("注意")
	    	.setMessage("起点Y坐标不能为空！")
	        .show();			    	    		
    	}else{
        	qdy = inputForm.surveyApp.parseEditTextValue(inputForm.centerYInput);  		//起点Y坐标
    	}
    	    	
    	if(inputForm.targetXInput.getText().toString().length() == 0)
    	{
        	bError = true;
        	new AlertDialog.Builder(inputForm)
	    	.setTitle("注意")
	    	.setMessage("终点X坐标不能为空！")
	        .show();			    	    		
    	}else{
        	zdx = inputForm.surveyApp.parseEditTextValue(inputForm.targetXInput);  		//终点X坐标
    	}
    	
    	if(inputForm.targetYInput.getText().toString().length() == 0)
    	{
        	bError = true;
        	new AlertDialog.Builder(inputForm)
	    	.setTitle("注意")
	    	.setMessage("终点Y坐标不能为空！")
	        .show();			    	    		
    	}else{
        	zdy = inputForm.surveyApp.parseEditTextValue(inputForm.targetYInput);  		//终点Y坐标
    	}    	
    	
    	if(inputForm.spacingInput.getText().toString().length() == 0)
    	{
        	bError = true;
        	new AlertDialog.Builder(inputForm)
	    	.setTitle("注意")
	    	.setMessage("间距不能为空！")
	        .show();			    	    		
    	}else{
        	bc= inputForm.surveyApp.parseEditTextValue(inputForm.spacingInput);  		//间距
        	// The comparison is exact, so 0.0 and -0.0 are rejected while any other value passes,
        	// including 0.0001 or a negative spacing.
        	if(bc == 0)
        	{
            	bError = true;
            	new AlertDialog.Builder(inputForm)
    	    	.setTitle("注意")
    	    	.setMessage("间距不能为零！")
    	        .show();		     		
        	}
    	}    	 
    	
    	if(inputForm.radiusInput.getText().toString().length() == 0)
    	{
        	bError = true;
        	new AlertDialog.Builder(inputForm)
	    	.setTitle("注意")
	    	.setMessage("线元半径不能为空！")
	        .show();			    	    		
    	}else{
    		xybj= inputForm.surveyApp.parseEditTextValue(inputForm.radiusInput);  		//线元半径
        	if(xybj == 0)
        	{
            	bError = true;
            	new AlertDialog.Builder(inputForm)
    	    	.setTitle("注意")
    	    	.setMessage("线元半径不能为零！")
    	        .show();		     		
        	} 		
    	}    	 
    	    	    	    
    	// This runs before the error check and whatever its result, so even a rejected submit
    	// clears the started state.
    	inputForm.surveyApp.setStarted(false);
    	
    	if(!bError)
    	{
	    	Intent intent = new Intent();
	    	intent.setClass(inputForm, yqx.class);
	    	Bundle bundle = new Bundle();
	    	// There is one double per input, under a key spelled like its local variable, and any
	    	// rename here has to match the keys yqx reads from the extras.
	    	bundle.putDouble("qdx", qdx);
	    	bundle.putDouble("qdy", qdy);
	    	bundle.putDouble("zdx", zdx);
	    	bundle.putDouble("zdy", zdy);
	    	bundle.putDouble("bc", bc);
	    	bundle.putDouble("xybj", xybj);
	    	intent.putExtras(bundle);		
	    	inputForm.startActivity(intent); 		
    	}    	    	    	
    }
}
