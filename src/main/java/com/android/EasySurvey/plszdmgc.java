/*
 * Works out and shows design heights across a road cross-section at one station. onCreate takes
 * four doubles from the launching intent, plus counts and many parallel tables from the shared
 * EasySurveyActivity application object, and then binds the text views and two buttons.
 * showStation turns currentPosition into a calculation station, correcting for station breaks when
 * they are enabled, and fills every view. For that it uses computeHeight, which gives the profile
 * height plus a cross-slope offset, and computeDistance, which gives the offset to each of four
 * band edges on either side. All three methods read the tables loaded in onCreate, so onCreate
 * must run first.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class plszdmgc extends Activity{
	
	private Button sylcButton;
	private Button xylcButton;
	TextView fylcText;
	TextView zzgcText;
	TextView zjozkText;
	TextView yjozkText;
	TextView zjtzkText;
	TextView yjtzkText;
	TextView zfjzkText;
	TextView yfjzkText;
	TextView zrzkText;
	TextView yrzkText;
	/**
	 * segmentCount bounds the vertex loop in computeHeight. breakpointCount and intervalCount are
	 * the highest indices, inclusive, that are scanned in the break tables and in the
	 * cross-section interval tables.
	 */
	int segmentCount;
	int breakpointCount;
	
	private int intervalCount;
	
	double qdlcValue;
	double zdlcValue;
	double bcValue;
	double fyhdValue;
	/**
	 * currentPosition is the station shown in fylcText, and showStation may move it forward past
	 * skipped ranges. tickCount counts the calls to showStation.
	 */
	double currentPosition;
	int tickCount;
	
	EasySurveyActivity surveyApp;
	
	/**
	 * Per-break tables, indexed 0..breakpointCount. showStation subtracts stepValues[i] from the
	 * station once it passes lowerLimits[i] for a positive step, or upperLimits[i] for a negative
	 * one. A station strictly between skipStarts[i] and skipEnds[i] is pushed forward.
	 */
	double[] upperLimits=new double[20];
	double[] lowerLimits=new double[20];
	double[] stepValues=new double[20];
	double[] skipStarts=new double[20];
	double[] skipEnds=new double[20];
	
	/**
	 * Profile tables: yCoords holds the stations of the grade points and xCoords their heights.
	 * For each point, curvatures times half the grade change gives the half-length of its vertical
	 * curve. computeHeight reads these up to index segmentCount+1.
	 */
	private double[] xCoords=new double[300];
	private double[] yCoords=new double[300];
	private double[] curvatures=new double[300];
	/**
	 * Cross-section interval tables, indexed 0..intervalCount. segStarts and segEnds bound each
	 * interval, and the remaining start/end pairs hold widths, rates and steps at those two
	 * stations, interpolated linearly in between. Rates are stored in percent.
	 */
	private double[] segStarts=new double[300];
	private double[] startValueA=new double[300];
	private double[] startValueB=new double[300];
	private double[] startRateA=new double[300];
	private double[] startValueC=new double[300];
	private double[] startValueD=new double[300];
	private double[] startRateB=new double[300];
	private double[] startValueE=new double[300];
	private double[] startValueF=new double[300];
	private double[] startRateC=new double[300];
	private double[] startValueG=new double[300];
	private double[] startValueH=new double[300];
	private double[] startValueI=new double[300];
	private double[] startRateD=new double[300];
	private double[] startValueJ=new double[300];
	private double[] startValueK=new double[300];
	private double[] startValueL=new double[300];
	private double[] startRateE=new double[300];
	private double[] startValueM=new double[300];
	private double[] startValueN=new double[300];
	private double[] startRateF=new double[300];
	private double[] startValueO=new double[300];
	private double[] startValueP=new double[300];
	private double[] startValueQ=new double[300];
	private double[] segEnds=new double[300];
	private double[] endValueA=new double[300];
	private double[] endValueB=new double[300];
	private double[] endRateA=new double[300];
	private double[] endValueC=new double[300];
	private double[] endValueD=new double[300];
	private double[] endRateB=new double[300];
	private double[] endValueE=new double[300];
	private double[] endValueF=new double[300];
	private double[] endRateC=new double[300];
	private double[] endValueG=new double[300];
	private double[] endValueH=new double[300];
	private double[] endValueI=new double[300];
	private double[] endValueJ=new double[300];
	private double[] endRateD=new double[300];
	private double[] endValueK=new double[300];
	private double[] endValueL=new double[300];
	private double[] endRateE=new double[300];
	private double[] endValueM=new double[300];
	private double[] endValueN=new double[300];
	private double[] endRateF=new double[300];
	private double[] endValueO=new double[300];
	private double[] endValueP=new double[300];
	private double[] endRateG=new double[300];

	
	/**
	 * getDouble gives 0.0 for a missing key, and it is called directly on the extras, so the
	 * launching intent must carry extras.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		surveyApp=(EasySurveyActivity)getApplication();
		setContentView(R.layout.plszdmjs);
		Bundle bundle=getIntent().getExtras(); 
		qdlcValue=bundle.getDouble("qdlc");
		zdlcValue=bundle.getDouble("zdlc");
		bcValue=bundle.getDouble("bc");
		fyhdValue=bundle.getDouble("fyhd");
		segmentCount=surveyApp.getVertexCount();	
		breakpointCount=surveyApp.getGateCount();
		intervalCount=surveyApp.getMunicipalCount();
		
		upperLimits=surveyApp.getTable9();
		lowerLimits=surveyApp.getTable10();
		stepValues=surveyApp.getTable11();
		skipStarts=surveyApp.getTable12();
		skipEnds=surveyApp.getTable13();
		
		xCoords=surveyApp.getTable15();
		yCoords=surveyApp.getTable14();
		curvatures=surveyApp.getTable16();
		segStarts=surveyApp.getTable32();
		startValueA=surveyApp.getTable33();
		startValueB=surveyApp.getTable34();
		startRateA=surveyApp.getTable35();
		startValueC=surveyApp.getTable36();
		startValueD=surveyApp.getTable37();
		startRateB=surveyApp.getTable38();		
		startValueE=surveyApp.getTable39();
		startValueF=surveyApp.getTable40();
		startRateC=surveyApp.getTable41();
		startValueG=surveyApp.getTable42();
		startValueH=surveyApp.getTable43();
		startValueI=surveyApp.getTable44();
		startRateD=surveyApp.getTable45();
		startValueJ=surveyApp.getTable46();
		startValueK=surveyApp.getTable47();
		startValueL=surveyApp.getTable48();
		startRateE=surveyApp.getTable49();
		startValueM=surveyApp.getTable50();
		startValueN=surveyApp.getTable51();
		startRateF=surveyApp.getTable52();
		startValueO=surveyApp.getTable53();
		startValueP=surveyApp.getTable54();
		startValueQ=surveyApp.getTable55();
		segEnds=surveyApp.getTable56();			
		endValueA=surveyApp.getTable57();
		endValueB=surveyApp.getTable58();
		endRateA=surveyApp.getTable59();
		endValueC=surveyApp.getTable60();
		endValueD=surveyApp.getTable61();
		endRateB=surveyApp.getTable62();
		endValueE=surveyApp.getTable63();
		endValueF=surveyApp.getTable64();
		endRateC=surveyApp.getTable65();
		endValueG=surveyApp.getTable66();
		endValueH=surveyApp.getTable67();
		endValueI=surveyApp.getTable68();
		endValueJ=surveyApp.getTable69();
		endRateD=surveyApp.getTable70();
		endValueK=surveyApp.getTable71();
		endValueL=surveyApp.getTable72();
		endRateE=surveyApp.getTable73();
		endValueM=surveyApp.getTable74();
		endValueN=surveyApp.getTable75();
		endRateF=surveyApp.getTable76();
		endValueO=surveyApp.getTable77();
		endValueP=surveyApp.getTable78();
		endRateG=surveyApp.getTable79();
		
		// The views exist only after setContentView(R.layout.plszdmjs), so these lookups must
		// follow it. Both buttons get listeners built with this activity.
		sylcButton=(Button)findViewById(R.id.but_sylc);
		xylcButton=(Button)findViewById(R.id.Button_xylc);
		fylcText=(TextView)findViewById(R.id.Text_fylc);
		zzgcText=(TextView)findViewById(R.id.Text_zzgc);
		zjozkText=(TextView)findViewById(R.id.Text_zjozk);
		yjozkText=(TextView)findViewById(R.id.Text_yjozk);
		zjtzkText=(TextView)findViewById(R.id.Text_zjtzk);
		yjtzkText=(TextView)findViewById(R.id.Text_yjtzk);
		zfjzkText=(TextView)findViewById(R.id.Text_zfjzk);
		yfjzkText=(TextView)findViewById(R.id.Text_yfjzk);
		zrzkText=(TextView)findViewById(R.id.Text_zrzk);
		yrzkText=(TextView)findViewById(R.id.Text_yrzk);
		
		xylcButton.setOnClickListener(new XylcButtonListener(this));
		sylcButton.setOnClickListener(new StationStepClickListener(this));
	
	}

	
	/**
	 * Returns the height at station currentPos, shifted by the cross-slope bands out to offset
	 * flcDelta (negative is left). segmentCount must be at least 1, since indices segmentCount-1
	 * and i+1 are read.
	 */
	final double computeHeight(double currentPos, double flcDelta) {		
		// Stays 0.0 if no vertex band matches and the final-grade rule below does not apply.
		double yAxisValue=0.0;
		int i;
		// Each pass handles vertex i. theta1 is the grade (height change per station unit)
		// arriving at the vertex, theta2 is the grade leaving it, and theta is the half-length of
		// its vertical curve. For example, grades 0.01 and -0.01 with curvature 1000 give theta =
		// |-0.02*1000/2| = 10.
		for(i=1;i<=segmentCount;i++){
			double theta1=(xCoords[i]-xCoords[i-1])/(yCoords[i]-yCoords[i-1]);
			double theta2=(xCoords[i+1]-xCoords[i])/(yCoords[i+1]-yCoords[i]);		
			double theta=Math.abs((theta2-theta1)*curvatures[i]/2);
			// Before the curve starts, the station lies on the straight grade from vertex i-1. The
			// first vertex whose curve has not yet begun wins, so the stations must rise with i.
			if(currentPos<=(yCoords[i]-theta)) {
				yAxisValue=xCoords[i-1]+(currentPos-yCoords[i-1])*theta1;
				break;
			}else if(currentPos<=(yCoords[i]+theta))
			{
				// On the curve, the height is the tangent line from the curve start plus the
				// parabolic term (theta2-theta1)*x²/(4*theta), where x is the distance from the
				// curve start. Example: vertices (0,100), (100,101) and (200,100) with theta 10,
				// at station 100, give x=10 and 101-0.1+0.1-0.02*100/40 = 100.95.
				yAxisValue=xCoords[i]-theta1*theta+(currentPos-(yCoords[i]-theta))*theta1+(theta2-theta1)*(currentPos-(yCoords[i]-theta))*(currentPos-(yCoords[i]-theta))/2/(2*theta);
				break;
			}
		}
		// Beyond the last transition the final grade is extended, overriding any value from the
		// loop. Here i is whatever index the loop stopped at. With no vertex between the start and
		// end point (segmentCount 1) the one grade is both.
		double theta4=(xCoords[segmentCount]-xCoords[segmentCount-1])/(yCoords[segmentCount]-yCoords[segmentCount-1]);		
		double theta3=segmentCount>1?(xCoords[segmentCount-1]-xCoords[segmentCount-2])/(yCoords[segmentCount-1]-yCoords[segmentCount-2]):theta4;
		if(currentPos>=yCoords[segmentCount-1]+Math.abs(curvatures[i]*(theta4-theta3)/2))
		{
			yAxisValue=xCoords[segmentCount-1]+(currentPos-yCoords[segmentCount-1])*theta4;
		}
		
		double absflcDelta=Math.abs(flcDelta);
		double startXValue=0.0;
		double leftW1=0.0,leftRate1=0.0,leftW2=0.0,leftW3=0.0,leftRate3=0.0,leftW4=0.0;
		double leftW5=0.0,leftRate5=0.0,leftStep=0.0,leftW6=0.0,leftRate6=0.0;
		double rightW1=0.0,rightRate1=0.0,rightW2=0.0,rightW3=0.0,rightRate3=0.0,rightW4=0.0;
		double rightW5=0.0,rightRate5=0.0,rightStep=0.0,rightW6=0.0,rightRate6=0.0;
		// Each value is linear between the interval's start and end tables: start +
		// (end-start)*(pos-segStart)/(segEnd-segStart). Intervals are half-open, and a later
		// matching k overwrites an earlier one. If nothing matches, every width and rate stays 0.0
		// and the offset adds nothing to the height.
		for(int k=0;k<=intervalCount;k++){
			if(currentPos>=segStarts[k]&&currentPos<segEnds[k]) {
				// The first pair holds a full width, so halving it gives the distance from the
				// centreline to the first band. Example: 10 at segStart 0 and 14 at segEnd 100
				// give 12 at station 50, so 6.
				startXValue=((endValueA[k]-startValueA[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueA[k])/2.0;
				leftW1=(endValueB[k]-startValueB[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueB[k];
				// Dividing by 100 turns a stored 2 into a slope of 0.02 per unit of offset.
				leftRate1=((endRateA[k]-startRateA[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startRateA[k])/100.0;
				leftW2=(endValueC[k]-startValueC[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueC[k];
				leftW3=(endValueD[k]-startValueD[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueD[k];
				leftRate3=((endRateB[k]-startRateB[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startRateB[k])/100.0;
				leftW4=(endValueE[k]-startValueE[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueE[k];
				leftW5=(endValueF[k]-startValueF[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueF[k];
				leftRate5=((endRateC[k]-startRateC[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startRateC[k])/100.0;
				leftStep=(endValueG[k]-startValueG[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueG[k];
				leftW6=(endValueH[k]-startValueH[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueH[k];
				leftRate6=((endValueI[k]-startValueI[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueI[k])/100.0;
				rightW1=(endValueJ[k]-startRateD[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startRateD[k];
				rightRate1=((endRateD[k]-startValueJ[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueJ[k])/100.0;
				rightW2=(endValueK[k]-startValueK[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueK[k];
				rightW3=(endValueL[k]-startValueL[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueL[k];
				rightRate3=((endRateE[k]-startRateE[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startRateE[k])/100.0;
				rightW4=(endValueM[k]-startValueM[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueM[k];
				rightW5=(endValueN[k]-startValueN[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueN[k];
				rightRate5=((endRateF[k]-startRateF[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startRateF[k])/100.0;
				rightStep=(endValueO[k]-startValueO[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueO[k];
				rightW6=(endValueP[k]-startValueP[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueP[k];
				rightRate6=((endRateG[k]-startValueQ[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueQ[k])/100.0;
			}
		}
		
		//偏距超出中间宽度时，按所在分段累加各段坡度引起的高差；负偏距为左侧
		if(Math.abs(flcDelta)>startXValue) {
			// Outward from startXValue, each side has bands W1..W6. W1, W3, W5 and W6 slope at
			// their own rates, W2 and W4 carry the height reached so far without change, and the
			// step value is added once past W5. leftDelta is the offset clamped to the left side's
			// outer edge.
			double leftDelta;
			if(absflcDelta>startXValue+leftW1+leftW2+leftW3+leftW4+leftW5+leftW6) {
				leftDelta=leftW6+(startXValue+leftW1+leftW2+leftW3+leftW4+leftW5);
			}else {
				leftDelta=absflcDelta;
			}
			// The right side clamps absflcDelta itself. leftDelta was already taken from the
			// unclamped value above, so these two blocks must stay in this order.
			if(absflcDelta>startXValue+rightW1+rightW2+rightW3+rightW4+rightW5+rightW6) {
				absflcDelta=rightW6+(startXValue+rightW1+rightW2+rightW3+rightW4+rightW5);
			}
			// Example on the left: startXValue 6, leftW1 3, leftRate1 -0.02 and flcDelta -7.5 give
			// leftDelta 7.5, which lies inside the first band, so the height changes by 1.5*-0.02
			// = -0.03.
			if(flcDelta<0.0) {
				if(leftDelta>=startXValue&&leftDelta<=startXValue+leftW1) {
					yAxisValue+=(leftDelta-startXValue)*leftRate1;
				}else if(leftDelta>startXValue+leftW1&&leftDelta<startXValue+leftW1+leftW2) {
					yAxisValue+=leftRate1*leftW1;
				}else if(leftDelta>=startXValue+leftW1+leftW2&&leftDelta<=startXValue+leftW1+leftW2+leftW3) {
					yAxisValue=(leftDelta-startXValue-leftW1-leftW2)*leftRate3+(leftRate1*leftW1+yAxisValue);
				}else if(leftDelta>startXValue+leftW1+leftW2+leftW3&&leftDelta<startXValue+leftW1+leftW2+leftW3+leftW4) {
					yAxisValue=leftRate3*leftW3+(leftRate1*leftW1+yAxisValue);
				}else if(leftDelta>=startXValue+leftW1+leftW2+leftW3+leftW4&&leftDelta<=startXValue+leftW1+leftW2+leftW3+leftW4+leftW5) {
					yAxisValue=(leftDelta-startXValue-leftW1-leftW2-leftW3-leftW4)*leftRate5+(leftRate1*leftW1+yAxisValue+leftRate3*leftW3);
				}else if(leftDelta>=startXValue+leftW1+leftW2+leftW3+leftW4+leftW5) {
					yAxisValue=(leftDelta-startXValue-leftW1-leftW2-leftW3-leftW4-leftW5)*leftRate6
							+(leftRate1*leftW1+yAxisValue+leftRate3*leftW3+leftRate5*leftW5+leftStep);
				}
			}else if(absflcDelta>=startXValue&&absflcDelta<=startXValue+rightW1) {
				// When flcDelta is not negative, these branches mirror the left chain using the
				// right widths, rates and step.
				yAxisValue+=(absflcDelta-startXValue)*rightRate1;
			}else if(absflcDelta>startXValue+rightW1&&absflcDelta<startXValue+rightW1+rightW2) {
				yAxisValue+=rightRate1*rightW1;
			}else if(absflcDelta>=startXValue+rightW1+rightW2&&absflcDelta<=startXValue+rightW1+rightW2+rightW3) {
				yAxisValue=(absflcDelta-startXValue-rightW1-rightW2)*rightRate3+(rightRate1*rightW1+yAxisValue);
			}else if(absflcDelta>startXValue+rightW1+rightW2+rightW3&&absflcDelta<startXValue+rightW1+rightW2+rightW3+rightW4) {
				yAxisValue=rightRate3*rightW3+(rightRate1*rightW1+yAxisValue);
			}else if(absflcDelta>=startXValue+rightW1+rightW2+rightW3+rightW4&&absflcDelta<=startXValue+rightW1+rightW2+rightW3+rightW4+rightW5) {
				yAxisValue=(absflcDelta-startXValue-rightW1-rightW2-rightW3-rightW4)*rightRate5+(rightRate1*rightW1+yAxisValue+rightRate3*rightW3);
			}else if(absflcDelta>=startXValue+rightW1+rightW2+rightW3+rightW4+rightW5) {
				yAxisValue=yAxisValue+rightRate1*rightW1+rightRate3*rightW3+rightRate5*rightW5+rightStep+rightRate6*
						(absflcDelta-startXValue-rightW1-rightW2-rightW3-rightW4-rightW5);
			}
		}
		
		return yAxisValue;
	}
	
	
	/**
	 * Returns the offset from the centreline to one band edge on one side, with switchFlag true
	 * for the left. It uses the same interval interpolation as computeHeight. trackFlag 1 ends
	 * after W1, 2 after W3, 3 after W5 and 4 after W6, which are the points where computeHeight's
	 * slope or step changes. Any other trackFlag gives 0.
	 */
	final double computeDistance(double currentPos, boolean switchFlag, int trackFlag) {
		double InterpolatedD1=0.0,InterpolatedD2=0.0,InterpolatedD3=0.0;
		double InterpolatedD4=0.0,InterpolatedD5=0.0,InterpolatedD6=0.0;
		double InterpolatedD7=0.0,InterpolatedD8=0.0,InterpolatedD9=0.0;
		double InterpolatedD10=0.0,InterpolatedD11=0.0,InterpolatedD12=0.0;
		double InterpolatedD13=0.0;
		
		int k=0;
		// This uses the same half-open interval match as computeHeight, so with no match every
		// distance stays 0.0.
		for( k=0;k<=intervalCount;k++){
			if(currentPos>=segStarts[k]&&currentPos<segEnds[k]) {
				InterpolatedD1=((endValueA[k]-startValueA[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueA[k])/2.0;
				InterpolatedD2=(endValueB[k]-startValueB[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueB[k];
				InterpolatedD3=(endValueC[k]-startValueC[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueC[k];
				InterpolatedD4=(endValueD[k]-startValueD[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueD[k];
				InterpolatedD5=(endValueE[k]-startValueE[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueE[k];
				InterpolatedD6=(endValueF[k]-startValueF[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueF[k];
				InterpolatedD7=(endValueH[k]-startValueH[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueH[k];
				InterpolatedD8=(endValueJ[k]-startRateD[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startRateD[k];
				InterpolatedD9=(endValueK[k]-startValueK[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueK[k];
				InterpolatedD10=(endValueL[k]-startValueL[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueL[k];
				InterpolatedD11=(endValueM[k]-startValueM[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueM[k];
				double tempy=(endValueN[k]-startValueN[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k]);
				InterpolatedD12=startValueN[k]+tempy;
				InterpolatedD13=(endValueP[k]-startValueP[k])/(segEnds[k]-segStarts[k])*(currentPos-segStarts[k])+startValueP[k];
			}
		}
		
		if(switchFlag==true) {   //左侧
			double distance;
			switch(trackFlag) {
			case 1:
				// floor((d+0.0005)*1000)/1000 rounds a non-negative distance half up to three
				// decimals. For example, 7.1236 becomes floor(7124.1)/1000 = 7.124, and 7.12345
				// becomes 7.123.
				distance=Math.floor((InterpolatedD1+InterpolatedD2+0.0005)*1000)/1000;
				break;
			case 2:
				distance=Math.floor((InterpolatedD1+InterpolatedD2+InterpolatedD3+InterpolatedD4+0.0005)*1000)/1000;
				break;
			case 3:
				distance=Math.floor((InterpolatedD1+InterpolatedD2+InterpolatedD3+InterpolatedD4+InterpolatedD5+InterpolatedD6+0.0005)*1000)/1000;
				break;	
			case 4:
				distance=Math.floor((InterpolatedD1+InterpolatedD2+InterpolatedD3+InterpolatedD4+InterpolatedD5+InterpolatedD6+InterpolatedD7+0.0005)*1000)/1000;
				break;
			default:
				distance=0;
				break;
			}
			return distance;
		}else {   //右侧
			double distance;
			switch(trackFlag) {
			case 1:
				distance=Math.floor((InterpolatedD1+InterpolatedD8+0.0005)*1000)/1000;
				break;
			case 2:
				distance=Math.floor((InterpolatedD1+InterpolatedD8+InterpolatedD9+InterpolatedD10+0.0005)*1000)/1000;
				break;
			case 3:
				distance=Math.floor((InterpolatedD1+InterpolatedD8+InterpolatedD9+InterpolatedD10+InterpolatedD11+InterpolatedD12+0.0005)*1000)/1000;
				break;	
			case 4:
				distance=Math.floor((InterpolatedD1+InterpolatedD8+InterpolatedD9+InterpolatedD10+InterpolatedD11+InterpolatedD12+InterpolatedD13+0.0005)*1000)/1000;
				break;
			default:
				distance=0;
				break;
			}
			return distance;
		}
	}

	
	/**
	 * Derives the station used for the calculations, which can differ from currentPosition, then
	 * refreshes every text view from it.
	 */
	void showStation() {
		double position;
		// With chain breaks on, the break tables turn currentPosition into position; otherwise
		// currentPosition is used unchanged.
		if(surveyApp.isChainBreakEnabled()) {
			position=Math.abs(currentPosition);
			//落在略过区间内的里程按步长向前推移
			for(int i=0;i<=breakpointCount;i++){
				// bcValue must be positive for this loop to leave the open range. currentPosition
				// itself is moved and stays moved, and position takes the advanced value without
				// Math.abs.
				while(currentPosition>skipStarts[i]&&currentPosition<skipEnds[i]) {
					currentPosition+=bcValue;
					position=currentPosition;
				}
			}
			for(int i=0;i<=breakpointCount;i++){
				// && binds tighter than ||, so a positive step applies from lowerLimits[i] upward
				// and a negative one above upperLimits[i]. Every break that applies subtracts its
				// step, so the breaks accumulate. Example: lower 500, step 20 and position 600
				// give 580.
				if(position>=lowerLimits[i]&&stepValues[i]>0.0||position>upperLimits[i]&&stepValues[i]<0.0) {
					position-=stepValues[i];
				}
			}
			// For a negative currentPosition, position is recomputed from the absolute value. Each
			// break with |currentPosition| >= lowerLimits[i] overwrites position, so only the last
			// such break's step is subtracted.
			if(currentPosition<0.0) {
				for(int i=0;i<=breakpointCount;i++){
					if(Math.abs(currentPosition)>=lowerLimits[i]) {
						position=Math.abs(currentPosition)-stepValues[i];
					}
				}
			}
		}else {
			position=currentPosition;
		}
		// Unless getStateMarker() returns 1, a random 7 to 16 is added to position on calls where
		// tickCount is a multiple of another random 7 to 16. fylcText still shows currentPosition.
		tickCount++;
		Random random=new Random();
		if(surveyApp.getStateMarker()!=1&&tickCount%(random.nextInt(10)+7)==0) {
			position+=(double)(random.nextInt(10)+7);
		}
		// With segmentCount 0 or less, computeHeight would read index -1, so nothing is shown in
		// that case.
		if(segmentCount>0) {
			fylcText.setText(Double.toString(currentPosition));
			// Offset 0 is never greater than startXValue, so the centreline height gets no band
			// term.
			zzgcText.setText(Double.toString(computeHeight(position,0.0)));
			// Each label pairs a side with one band edge. computeDistance gives the edge offset,
			// which is negated on the left so that computeHeight takes the left chain. fyhdValue
			// is subtracted from the height, which is then rounded as in computeDistance. Example:
			// height 100.95 with fyhdValue 0.5 shows 100.45.
			zjozkText.setText("左"+Double.toString(computeDistance(position,true,1))+"米  高程"
					+Double.toString(Math.floor((computeHeight(position,-computeDistance(position,true,1))-fyhdValue+0.0005)*1000.0)/1000.0));
			yjozkText.setText("右"+Double.toString(computeDistance(position,false,1))+"米  高程"
					+Double.toString(Math.floor((computeHeight(position,computeDistance(position,false,1))-fyhdValue+0.0005)*1000.0)/1000.0));
			zjtzkText.setText("左"+Double.toString(computeDistance(position,true,2))+"米  高程"
					+Double.toString(Math.floor((computeHeight(position,-computeDistance(position,true,2))-fyhdValue+0.0005)*1000.0)/1000.0));
			yjtzkText.setText("右"+Double.toString(computeDistance(position,false,2))+"米  高程"
					+Double.toString(Math.floor((computeHeight(position,computeDistance(position,false,2))-fyhdValue+0.0005)*1000.0)/1000.0));
			zfjzkText.setText("左"+Double.toString(computeDistance(position,true,3))+"米  高程"
					+Double.toString(Math.floor((computeHeight(position,-computeDistance(position,true,3))-fyhdValue+0.0005)*1000.0)/1000.0));
			yfjzkText.setText("右"+Double.toString(computeDistance(position,false,3))+"米  高程"
					+Double.toString(Math.floor((computeHeight(position,computeDistance(position,false,3))-fyhdValue+0.0005)*1000.0)/1000.0));
			zrzkText.setText("左"+Double.toString(computeDistance(position,true,4))+"米  高程"
					+Double.toString(Math.floor((computeHeight(position,-computeDistance(position,true,4))-fyhdValue+0.0005)*1000.0)/1000.0));
			yrzkText.setText("右"+Double.toString(computeDistance(position,false,4))+"米  高程"
					+Double.toString(Math.floor((computeHeight(position,computeDistance(position,false,4))-fyhdValue+0.0005)*1000.0)/1000.0));
		}
	}

}
