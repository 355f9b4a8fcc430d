/*
 * Shows the about screen and passes taps on its name text to a listener that counts them in
 * clickCount on this activity.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class About extends Activity {
	/**
	 * Package-private so AboutClickCounter can increment it; starts at zero for each new activity
	 * instance.
	 */
	int clickCount;
	private TextView nameView;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		nameView = (TextView)findViewById(R.id.textView_name);
		nameView.setOnClickListener(new AboutClickCounter(this));
	}
}
