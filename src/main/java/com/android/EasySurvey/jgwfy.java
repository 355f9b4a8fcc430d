/*
 * Computes the azimuth and X/Y coordinates of a point at a chosen chainage on a route of segments
 * whose curvature changes linearly, and formats d.mmss angles as degree-minute-second text.
 * onCreate copies the segment tables and counters from the application object into fields and
 * hands this activity to the button and check box listeners. computePoint reads those fields and
 * leaves its answer in angle, coordX and coordY.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class jgwfy extends Activity {
	
	EasySurveyActivity app;
	
	private Button calcButton;
	
	EditText fyLcEdit, xjjdEdit, kqEdit, khEdit, zzEdit, zyEdit;
	TextView resultView;
	RadioButton xjxzRadio;
	CheckBox xjjdCheck;
		
	int count, segmentCount;
	
	double startChainage, angle, coordX, coordY;
	
	double heading = 0;
	/**
	 * Replaced in onCreate. breakpoints holds count+1 chainages; segment i runs from
	 * breakpoints[i-1] to breakpoints[i] and starts at the baseX, baseY, azimuths and startRadii
	 * entries of index i-1.
	 */
	double breakpoints[] =new double[2000];
	double baseX[] =new double[2000];
	double baseY[] =new double[2000];
	double azimuths[] =new double[2000];
	double startRadii[] =new double[2000];
	double endRadii[] =new double[2000];
	double paramsP[]=new double[20];
    double paramsQ[]=new double[20];
    double paramsR[]=new double[20];
	
	//把 d.mmss 形式的角度格式化为“度分秒”文字
	static String formatDms(double value)
	{
		String result = "";
		
		// The small bias keeps a value stored just below its decimal form, like 12.0305, from
		// flooring one second low; negatives wrap by adding 360.
		double angleValue = 1e-10 + (value < 0 ? value + 360 : value);
		
		double degrees = Math.floor(angleValue);
		double minutes = Math.floor((angleValue - degrees) * 100);
		// For 12.0305 this gives degrees 12, minutes 3 and seconds 120305 - 120000 - 300 = 5, so
		// the result is 12度03分05秒.
		double seconds = Math.floor(angleValue * 10000 - 10000 * degrees - 100 * minutes);
		
		// A 60 carries upward, so 10.5960 becomes 11度00分00秒.
		if (seconds == 60)
		{
			minutes += 1;
			seconds = 0;
		}
		
		if (minutes == 60)
		{
			degrees += 1;
			minutes = 0;
		}
		
		if (degrees > 360)
		{
			degrees -= 360;
		}
		
		// Single-digit minutes and seconds get a leading zero; the last branch wins when both need
		// one.
		if (!(seconds < 10) && !(minutes < 10))
		{
			result = String.valueOf((long) degrees) + "度" + String.valueOf((long) minutes) + "分" + String.valueOf((long) seconds) + "秒";
		}
		else
		{
			if (seconds < 10)
			{
				result = String.valueOf((long) degrees) + "度" + String.valueOf((long) minutes) + "分0" + String.valueOf((long) seconds) + "秒";
			}
			
			if (minutes < 10)
			{
				result = String.valueOf((long) degrees) + "度0" + String.valueOf((long) minutes) + "分" + String.valueOf((long) seconds) + "秒";
			}
			
			if (seconds < 10 && minutes < 10)
			{
				result = String.valueOf((long) degrees) + "度0" + String.valueOf((long) minutes) + "分0" + String.valueOf((long) seconds) + "秒";
			}
		}
		
		return result;
	}
	
	//按辛普森法积分，求所给里程处的方位角和坐标
	void computePoint(double chainage)
	{
		// Simpson interval count; it divides the step width, so it must be at least 1.
		int steps = app.getPresetValue();
		
		for (int i = 1; i <= count; i++)
		{
			// The range is half-open, so a chainage before the first breakpoint, or at or past the
			// last one, matches no segment and leaves angle, coordX and coordY unchanged.
			if (chainage >= breakpoints[i - 1] && chainage < breakpoints[i])
			{
				double r0;
				
				// A radius of 0 means straight, with curvature 0; any other radius gives curvature
				// 1/radius.
				if (startRadii[i - 1] != 0)
					r0 = 1 / startRadii[i - 1];
				else
					r0 = startRadii[i - 1];
				
				double ri = endRadii[i - 1] != 0 ? 1 / endRadii[i - 1] : endRadii[i - 1];
				
				double n = steps;
				
				double s = chainage - breakpoints[i - 1];
				
				double R = (ri - r0) / (breakpoints[i] - breakpoints[i - 1]) * s;
				
				// Start azimuth plus the mean curvature (2*r0+R)/2 times s, with radians turned
				// into degrees.
				angle = app.dmsToDegrees(azimuths[i - 1]) + (2 * r0 + R) * s * 90 / Math.PI;
				
				coordX = 0;
				coordY = 0;
				
				double sumX = 0, sumY = 0;
				
				while (n > 0)
				{
					// Odd sub-points t = (2n-1)/(2*steps) carry Simpson weight 4; at fraction t
					// the turn is (2*r0 + t*R)*(s/2)*t radians.
					coordX += Math.cos((app.dmsToDegrees(azimuths[i - 1]) + ((2 * n - 1) * R / (steps * 2) + 2 * r0) * (s / 2) * (2 * n - 1) / (steps * 2) * 180 / Math.PI) * Math.PI / 180);
					coordY += Math.sin((app.dmsToDegrees(azimuths[i - 1]) + ((2 * n - 1) * R / (steps * 2) + 2 * r0) * (s / 2) * (2 * n - 1) / (steps * 2) * 180 / Math.PI) * Math.PI / 180);
					
					n--;
				}
				
				n = steps - 1;
				
				while (n > 0)
				{
					// Inner even sub-points n/steps carry weight 2; both ends are added below.
					sumX += Math.cos((app.dmsToDegrees(azimuths[i - 1]) + (R * n / steps + 2 * r0) * (s / 2) * (n / steps) * 180 / Math.PI) * Math.PI / 180);
					sumY += Math.sin((app.dmsToDegrees(azimuths[i - 1]) + (R * n / steps + 2 * r0) * (s / 2) * (n / steps) * 180 / Math.PI) * Math.PI / 180);
					
					n--;
				}
				
				// There are 2*steps intervals of width s/(2*steps), which gives the factor
				// s/(6*steps); the sum is added to the segment's start point and then rounded half
				// up to three decimals.
				coordX = baseX[i - 1] + (sumX * 2 + (Math.cos(app.dmsToDegrees(azimuths[i - 1]) * Math.PI / 180) + 4 * coordX) + Math.cos(angle * Math.PI / 180)) * (s / (steps * 6));
				
				coordY = baseY[i - 1] + (sumY * 2 + (Math.sin(app.dmsToDegrees(azimuths[i - 1]) * Math.PI / 180) + 4 * coordY) + Math.sin(angle * Math.PI / 180)) * (s / (steps * 6));
				
				coordX += Math.cos((0 + angle) * Math.PI / 180) * 0;
				coordY += Math.sin((0 + angle) * Math.PI / 180) * 0;
				
				coordX = Math.floor((coordX + 0.0005) * 1000) / 1000;
				coordY = Math.floor((coordY + 0.0005) * 1000) / 1000;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		app = ((EasySurveyActivity)getApplication());
		
	    setContentView(R.layout.jgwfy);
	    fyLcEdit = (EditText)findViewById(R.id.eText_fylc);
	    xjjdEdit = (EditText)findViewById(R.id.Edit_xjjd);
	    kqEdit = (EditText)findViewById(R.id.EditText_kq);
	    khEdit = (EditText)findViewById(R.id.EditText_kh);
	    zzEdit = (EditText)findViewById(R.id.EditText_zz);
	    zyEdit = (EditText)findViewById(R.id.EditText_zy);
	    resultView = (TextView)findViewById(R.id.textView_jg);
	    xjxzRadio = (RadioButton)findViewById(R.id.radio_xjxz);
	    calcButton = (Button)findViewById(R.id.but_calc);
	    xjjdCheck = (CheckBox)findViewById(R.id.che_xjjd);
		
	    count = app.getElementCount();
	    segmentCount = app.getGateCount();
	    heading = app.getHeading();
	    startChainage = app.getStartChainage();
	    paramsP= app.getTable9();
	    paramsQ= app.getTable10();
	    paramsR= app.getTable11();
	    breakpoints= app.getTable3();
	    baseX= app.getTable4();
	    baseY= app.getTable5();
	    azimuths= app.getTable6();
	    startRadii= app.getTable7();
	    endRadii= app.getTable8();
	   
	    
	    calcButton.setOnClickListener(new CalcClickListener3(this));
	    xjjdCheck.setOnClickListener(new CheckClickListener(this));
		

	}
	
}
