/*
 * Builds the coordinate-calculation screen from the sgzdd layout. It keeps references to seven
 * input fields and two output text views, then gives the calculate button to
 * CoordinateConvertClickListener2 along with this activity. No computation happens here. The
 * fields are package-private, so code in the same package that holds this activity can reach them.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class CoordCalcActivity extends Activity
{
  EasySurveyActivity app;
  private Button calcButton;
  EditText ddydxInput;
  EditText ddydyInput;
  EditText sgydxInput;
  EditText sgydyInput;
  EditText fwjInput;
  EditText dzhdxInput;
  EditText dzhdyInput;
  TextView jgxOutput;
  TextView jgyOutput;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The cast assumes the application object is an EasySurveyActivity; any other Application
    // class would throw ClassCastException here.
    app = ((EasySurveyActivity)getApplication());
    setContentView(R.layout.sgzdd);
    calcButton = (Button)findViewById(R.id.but_calc);
	ddydxInput = (EditText)findViewById(R.id.EditText_ddydx);
	ddydyInput = (EditText)findViewById(R.id.EditText_ddydy);
	sgydxInput = (EditText)findViewById(R.id.EditText_sgydx);
	sgydyInput = (EditText)findViewById(R.id.EditText_sgydy);
	fwjInput = (EditText)findViewById(R.id.EditText_fwj);
	dzhdxInput = (EditText)findViewById(R.id.EditText_dzhdx);
	dzhdyInput = (EditText)findViewById(R.id.EditText_dzhdy);
	jgxOutput = (TextView)findViewById(R.id.TextView_jgx);
	jgyOutput = (TextView)findViewById(R.id.TextView_jgy);
  
	calcButton.setOnClickListener(new CoordinateConvertClickListener2(this));	  
  }
}
