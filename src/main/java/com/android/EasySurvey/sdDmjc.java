/*
 * Turns a measured point into a station, an offset and a section-profile deviation, using
 * alignment, grade-line and cross-section tables taken from the application object in onCreate.
 * findNearestStation projects (currentX, currentY) onto the horizontal alignment by repeated chord
 * steps in walkPath, and leaves station and offset in fields. showResults then reads those fields,
 * adds the correctionAt height value, and walks the lateral section profile with checkSegment to
 * find the closest deviation. The numeric methods share working fields (projX, projY, angle,
 * depth, iterations, deviation, segment), so each call overwrites what the previous one left.
 * Bluetooth is opened by startConnection and stopped in onDestroy.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class sdDmjc extends Activity {
	
	
 	double[]    stations = new double[1000];//里程
	double[]    xCoords = new double[1000];//X
	double[]    yCoords = new double[1000];//Y
	double[]    azimuths = new double[1000];//方位角
	double[]    startCurvatures = new double[1000];
	double[]    endCurvatures = new double[1000];
	/**
	 * Per-range bounds and offsets for chain breaks; showResults reads indices 0 through
	 * sectionCount, so these need sectionCount + 1 entries.
	 */
	double[]    rangeMax = new double[20];
	double[]    rangeMin = new double[20];
	double[]    rangeOffset = new double[20];
	private double[]    curveStations = new double[300];
	private double[]    curveOffsets = new double[300];
	private double[]    curveLengths = new double[300];
	private double[]    transitionStations = new double[300];
	private double[]    leftTransitionCurv = new double[300];
	private double[]    rightTransitionCurv = new double[300];
	private double[]    transitionFlags = new double[300];
	private double[]    spiralLeftStart = new double[200];
	private double[]    spiralLeftEnd = new double[200];
	private double[]    spiralRightStart = new double[200];
	private double[]    spiralRightEnd = new double[200];
	private double[]    spiralHalfWidth = new double[200];
	private double[]    spiralLeftOffset = new double[200];
	private double[]    spiralLeftCurv = new double[200];
	private double[]    spiralRightOffset = new double[200];
	private double[]    spiralRightCurv = new double[200];
	private double[]    spiralMaxCurv = new double[200];
	private double[]    spiralStations = new double[200];//里程
	/**
	 * Only index 0 of these is read, in showResults, as two points of a line that gives the center
	 * offset at a station.
	 */
	double[]    segStartX = new double[30];
	double[]    segEndX = new double[30];
	double[]    segStartY = new double[30];
	double[]    segEndY = new double[30];
	double      currentX; double currentY;
	double      projX; double projY;
	/**
	 * angle is the heading in degrees at the last computed point, depth counts checkSegment
	 * recursion levels, and offset holds the best lateral offset found so far (findNearestStation
	 * seeds it with 10000).
	 */
	double      angle; int depth; double distance; double offset=0;
	String      label;
	StringBuffer commandBuffer;
	/**
	 * bestStation is the station paired with the current best offset across walkPath runs; segment
	 * is the lateral piece index shown with the deviation.
	 */
	private double      bestStation; int segment;
	int      segmentCount; int curveCount; int   sectionCount; private int   transitionCount; private int   spiralCount;
	private int   curveType; int   arcCount; int   subdivisions; 
	/**
	 * Pass counter for walkPath, held as a double; callers reset it to 0 before each run.
	 */
	double      iterations;
	String      fieldText1; String fieldText2; String fieldText3;   
	String[]    lineNames = new String[30];
	/**
	 * Lateral section profile indexed 0 to arcCount: vertex distance, local X and Y, start and end
	 * headings, and radius, read by showResults and checkSegment.
	 */
	double[]    lateralStations = new double[30];
	double[]    lateralXs = new double[30];
 	double[]    lateralYs = new double[30];
 	double[]    lateralAzimuths = new double[30];
 	double[]    lateralEndAzimuths = new double[30];
	double[]    lateralLengths = new double[30];
    double[]    lateralRadii = new double[30];
	EasySurveyActivity surveyApp;
	/**
	 * deviation is the smallest signed distance to the section profile; deviationSet marks that a
	 * first candidate is stored, after which a later one must be strictly smaller in magnitude to
	 * replace it.
	 */
	double      deviation;boolean deviationSet;
	private int      lineCount;                         boolean paused;
	private Button  calcButton; Button saveButton;   
	// Layout Views
	EditText cdxEdit;  EditText cdyEdit; EditText cdgcEdit; 
	EditText dmlcEdit;
	
	TextView szjlView;
	TextView fslcView;TextView fsjzView;TextView yxfxView;
	private Spinner sddmSpinner;
	CheckBox ljyqCheckBox;
	  String      correctionText;
	  String      statusText = null;
	  private double lastStation;
	
	/* Local Bluetooth adapter */
	BluetoothAdapter    bluetoothAdapter = null;

	// Member object for the services
	BluetoothService    connection = null;
	private ArrayAdapter       spinnerAdapter;
	boolean      connected;
	
	// The Handler that gets information back from the BluetoothService
	private final Handler handler = new BluetoothMessageHandler2(this);
	/**
	 * closestIndex is the segment whose midpoint lies nearest the measured point, or 0 if none
	 * qualifies; station is the value showResults displays.
	 */
	int     closestIndex; double station;
	
	@Override
    public void onDestroy(){
        super.onDestroy();
        
        // Shut down the Bluetooth connection
        if(connection != null){
            connection.stop();
            
        }

    }
	
    @Override
    public void onStart(){
        super.onStart();
       
    }
    
    @Override
    public synchronized void onResume(){
    	super.onResume();
        
    }
    
    @Override
    public synchronized void onPause(){
    	super.onPause();
        
    }
    
    @Override
    public void onStop(){
        super.onStop();
    }
	

	
	 /**
	  * Loads counts and tables from the application, binds the views, fills the spinner when the
	  * survey method is 积木法, and attaches listeners; the tables are in place before any listener
	  * can trigger a calculation.
	  */
	 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surveyApp = (EasySurveyActivity) getApplication();
        setContentView(R.layout.sdjc);
        segmentCount = surveyApp.getElementCount();
        curveCount = surveyApp.getVertexCount();
        sectionCount  = surveyApp.getGateCount();
        transitionCount = surveyApp.getSuperelevationCount();
        spiralCount  = surveyApp.getWidthCount();
        curveType = surveyApp.getPrimaryMode();
        arcCount = surveyApp.getTunnelCount();
        // Simpson subdivision count used by checkSegment and computePointOnCurve; walkPath and
        // findNearestStation use getPresetValue instead.
        subdivisions = 4;
        // These replace the arrays created by the field initializers, so their lengths are
        // whatever the application returns.
        rangeMax = surveyApp.getTable9();
        rangeMin = surveyApp.getTable10();
        rangeOffset = surveyApp.getTable11();
        stations = surveyApp.getTable3();
    	xCoords = surveyApp.getTable4();
    	yCoords = surveyApp.getTable5();
    	azimuths = surveyApp.getTable6();
    	startCurvatures = surveyApp.getTable7();
    	endCurvatures = surveyApp.getTable8();
    	curveStations = surveyApp.getTable14();
    	curveOffsets = surveyApp.getTable15();
    	curveLengths = surveyApp.getTable16(); 
    	transitionStations = surveyApp.getTable17(); 
    	leftTransitionCurv = surveyApp.getTable18();
    	rightTransitionCurv = surveyApp.getTable19();
    	transitionFlags = surveyApp.getTable20();
    	spiralStations = surveyApp.getTable21();
    	spiralHalfWidth = surveyApp.getTable22();
    	spiralLeftStart = surveyApp.getTable23();
    	spiralRightStart = surveyApp.getTable24();
    	spiralLeftOffset = surveyApp.getTable25();
    	spiralRightOffset = surveyApp.getTable26(); 
    	spiralLeftEnd = surveyApp.getTable27(); 
    	spiralRightEnd = surveyApp.getTable28();
    	spiralLeftCurv = surveyApp.getTable29();
    	spiralRightCurv = surveyApp.getTable30();
    	spiralMaxCurv = surveyApp.getTable31();
 
        calcButton = (Button) findViewById(R.id.but_calc); 
        saveButton = (Button) findViewById(R.id.But_save);
   	    cdxEdit = (EditText)  findViewById(R.id.EditText_cdx);
   		cdyEdit = (EditText) findViewById(R.id.EditText_cdy);
   		cdgcEdit = (EditText) findViewById(R.id.EditText_cdgc);
   		dmlcEdit = (EditText) findViewById(R.id.EditText_dmlc);
   		szjlView = (TextView) findViewById(R.id.TextView_szjl);
   		fslcView = (TextView) findViewById(R.id.Text_fslc);
   		fsjzView = (TextView) findViewById(R.id.TextView_fsjz);
   		yxfxView = (TextView) findViewById(R.id.TextView_yxfx);
   		
   		sddmSpinner = (Spinner) findViewById(R.id.spinner_sddm);
   		ljyqCheckBox = (CheckBox)findViewById(R.id.CheckBox_ljyq);

   		saveButton.setEnabled(false); ljyqCheckBox.setChecked(false);
   		connected = false;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();      
   		
 	    // lineNames starts with 30 slots and is enlarged when the parameter file has more lines.
 	    if (surveyApp.getSurveyMethod().equals("积木法"))
        { 	
 	      // Read with GB2312 encoding; each line of the file becomes one spinner entry, and an
 	      // empty file still yields one empty entry because split returns a single element.
 	      String fileText1 = EasySurveyActivity.readTextFile("GB2312", surveyApp.getProjectPath()+"/隧道积木法参数.txt");
	      // 以换行符分割文件
	        String[] spaceDelimitedLines = fileText1.split("\n");
	        // 确定文件的行数
	        lineCount = spaceDelimitedLines.length;
	        if (lineCount > lineNames.length) lineNames = new String[lineCount];
	        String[] spinnerArray = new String[lineCount];
	        // 每一行数据保存文件行数据
	        for (int i = 0; i < lineCount; i++) {
	        	spinnerArray[i] = spaceDelimitedLines[i];
	        	lineNames[i] = spaceDelimitedLines[i];
			}
		    spinnerAdapter = new ArrayAdapter<String>(this,
		    					android.R.layout.simple_spinner_item, spinnerArray);
		    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sddmSpinner.setAdapter(spinnerAdapter);          
        }
 	    // Each listener receives this activity so it can read and write its fields and call its
 	    // methods.
 	    ljyqCheckBox.setOnCheckedChangeListener(new BluetoothToggleListener(this));
 	 	saveButton.setOnClickListener(new SaveSurveyDataListener(this));  
 	    calcButton.setOnClickListener(new CalculateLinesListener(this)); 	       
 	   sddmSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
 	   cdxEdit.setOnFocusChangeListener(new CoordXFocusListener(this));
 	   cdyEdit.setOnFocusChangeListener(new CoordYFocusListener(this));
 	   cdgcEdit.setOnFocusChangeListener(new ThirdFieldFocusListener2(this));
    }
	  
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    

        switch (requestCode) {
        case  2: // enable-Bluetooth request
            // When the request to enable Bluetooth returns
            if (resultCode == Activity.RESULT_OK) {
                // Bluetooth is now enabled, so set up a BT session
                startConnection();
            } else {
                // User did not enable Bluetooth or an error occurred
                Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
                // Without Bluetooth enabled the activity closes itself.
                finish();
            }
            break;
        default:
            break;
        }
    }

    // Shows station, offset, correction, center deviation and
    // over/under-excavation of the measured point
    void showResults() {
        // shownStation accumulates chain-break offsets, while rawStation keeps the computed value
        // for the range tests.
        double shownStation = station;
        double rawStation = station;
        boolean inBreak = false;
        if (surveyApp.isChainBreakEnabled()) {
            // A range whose shifted interval (min - off, max - off] contains the raw station adds
            // its offset and marks a break; a range lying wholly behind the station (raw past its
            // max) also adds its offset, so offsets accumulate. Example: min 500, max 600, offset
            // 20 and station 530 gives 550, shown with a leading minus.
            for (int i = 0; i <= sectionCount; i++) {
                if (rawStation > rangeMin[i] - rangeOffset[i] && rawStation <= rangeMax[i] - rangeOffset[i]) {
                    shownStation += rangeOffset[i];
                    inBreak = true;
                } else if (rawStation > rangeMax[i]) {
                    shownStation += rangeOffset[i];
                }
            }
        }
        // Rounds half up to three decimals: 12.3456 becomes floor(12346.1) / 1000 = 12.346. The
        // same pattern is used for every displayed value.
        double roundedStation = Math.floor((shownStation + 0.0005) * 1000.0) / 1000.0;
        if (!inBreak) fslcView.setText(Double.toString(roundedStation));
        else fslcView.setText("-" + Double.toString(roundedStation));

        // Negative offsets show as 左 with the magnitude, positive ones as 右, and exactly zero as
        // 中.
        if (offset < 0.0) fsjzView.setText("左" + Double.toString(Math.abs(offset)));
        else if (offset > 0.0) fsjzView.setText("右" + Double.toString(offset));
        else fsjzView.setText("中");

        double correction;
        // correctionAt reads curveStations[curveCount - 1], so it is only called when at least one
        // curve entry exists.
        if (curveCount > 0) correction = correctionAt(station, offset);
        else correction = 0.0;
        correctionText = Double.toString(Math.floor((0.0005 + correction) * 1000.0) / 1000.0);
        double measuredHeight = EasySurveyActivity.parseEditTextValue(cdgcEdit);

        double centerOffset;
        // Linear interpolation along the line through the two seg points, evaluated at station; a
        // zero run in X would divide by zero, so that case gives 0.
        if (segEndX[0] - segStartX[0] == 0.0) centerOffset = 0.0;
        else centerOffset = (segEndY[0] - segStartY[0]) / (segEndX[0] - segStartX[0]) * (station - segEndX[0]) + segEndY[0];

        // Deviation from the interpolated center, rounded and labelled the same way as the offset.
        double centerDeviation = Math.floor((offset - centerOffset + 0.0005) * 1000.0) / 1000.0;
        if (centerDeviation < 0.0) szjlView.setText("左" + Double.toString(Math.abs(centerDeviation)));
        else if (centerDeviation > 0.0) szjlView.setText("右" + Double.toString(centerDeviation));
        else szjlView.setText("中");

        // local section coordinates, shifted by 100 to stay positive
        double localY = 100.0 + (offset - centerOffset);
        // The local X axis carries height: the measured height less the correction.
        double localX = 100.0 + (measuredHeight - correction);
        // Moves a point lying exactly on the center by 0.001, so localY is never exactly 100.0.
        if (localY == 100.0) localY = 100.001;
        // Reset before the search, so the first checkSegment result is stored whatever its size.
        deviation = 0.0;
        deviationSet = false;
        // A lateral piece is searched only if it is longer than 0.01, the point is on the forward
        // side of its start normal (cosine >= 0) and not past its end normal (cosine <= 0).
        // Azimuths use the walkPath quadrant formula with signOf in place of dx/|dx|.
        for (int i = 1; i <= arcCount; i++) {
            double startDx = localX - lateralXs[i-1];
            double startDy = localY - lateralYs[i-1];
            double endDx = localX - lateralXs[i];
            double endDy = localY - lateralYs[i];
            double startAzimuth;
            if (startDx == 0.0) startAzimuth = EasySurveyActivity.signOf(startDy) * 90;
            else startAzimuth = (1 - EasySurveyActivity.signOf(startDx)) * 90 + Math.atan(startDy / startDx) * 180.0 / Math.PI;
            double endAzimuth;
            if (endDx == 0.0) endAzimuth = EasySurveyActivity.signOf(endDy) * 90;
            else endAzimuth = Math.atan(endDy / endDx) * 180.0 / Math.PI + (1 - EasySurveyActivity.signOf(endDx)) * 90;

            if (lateralStations[i] - lateralStations[i-1] > 0.01
                    && Math.cos((startAzimuth - EasySurveyActivity.dmsToDegrees(lateralAzimuths[i-1])) * Math.PI / 180.0) >= 0.0
                    && Math.cos((endAzimuth - EasySurveyActivity.dmsToDegrees(lateralEndAzimuths[i-1])) * Math.PI / 180.0) <= 0.0) {
                // Seeds the projection at the piece start and resets the recursion counter,
                // because checkSegment steps from projX/projY and stops at depth 45.
                projX = lateralXs[i-1];
                projY = lateralYs[i-1];
                depth = 0;
                checkSegment(localX, localY, lateralStations[i-1], lateralAzimuths[i-1], i);
            }
        }
        // A negative deviation is reported as 超挖 and a positive one as 欠挖; if no piece qualified,
        // deviation stays 0 and segment keeps its earlier value.
        if (deviation < 0.0) yxfxView.setText("超挖" + Double.toString(Math.abs(deviation)) + "米在第" + segment + "段");
        else if (deviation > 0.0) yxfxView.setText("欠挖" + Double.toString(deviation) + "米在第" + segment + "段");
        else yxfxView.setText("不超不欠在第" + segment + "段");
    }
	  
	// Iteratively projects (currentX, currentY) onto the alignment and keeps the smallest offset
    final void walkPath(double stationValue, double azimuthAngle, double adjustedX, double adjustedY){
    	
      // Each pass measures the chord from the trial point (adjustedX, adjustedY) at stationValue
      // to the measured point, moves stationValue by the chord's along-track part, and recomputes
      // the trial point and heading there. Passes repeat until the chord is nearly perpendicular
      // or the pass limit is reached.
      while(true){
          double deltaX = currentX - adjustedX;
          double deltaY = currentY - adjustedY;
          double chordDistance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    	  //compute the azimuth of the chord
    	  if (deltaY == 0 && azimuthAngle != 180){
    		  // When the chord lies exactly along the X axis, its length signed by deltaX is taken
    		  // as the offset directly, with no further stepping.
    		  double stationAtPoint = Math.floor((stationValue + 0.0005)*1000)/1000;
    		  double signedDistance;
    		  if (deltaX < 0) signedDistance = - Math.floor((chordDistance + 0.0005) * 1000) / 1000;
    		  else signedDistance = Math.floor((chordDistance + 0.0005)*1000)/1000;
    		    
    		  // Only a strictly smaller magnitude replaces the kept result, so across several
    		  // walkPath runs the closest projection survives and station falls back to
    		  // bestStation otherwise.
    		  if (Math.abs(signedDistance) < Math.abs(offset)){
    			offset = signedDistance;
    		    bestStation = stationAtPoint;
    		    station = stationAtPoint;
    		  }
    		  else station = bestStation;
    		  break;
    	  }
    	  else{
    		  double chordAzimuth;
    		  // Quadrant-aware azimuth in degrees: atan for deltaX > 0, 180 + atan for deltaX < 0,
    		  // ±90 when deltaX is 0. Example: deltaX -1, deltaY 1 gives 180 - 45 = 135; negative
    		  // results are shifted into 0..360 below.
    		  if (deltaX == 0) chordAzimuth = 90.0 * deltaY / Math.abs(deltaY);
    	      else chordAzimuth = 90.0 * (1.0 - (deltaX) / Math.abs(deltaX)) + Math.atan(deltaY / deltaX) * 180.0 / Math.PI;
    	      
    	      if (chordAzimuth < 0) chordAzimuth = chordAzimuth + 360.0;
    		  
    	      // Cosine of the chord angle relative to the current heading, so chordDistance *
    	      // forwardTangent is the along-track distance to step.
    	      double forwardTangent = Math.cos((chordAzimuth - azimuthAngle) * Math.PI / 180.0);
        // The step is skipped when it would reach or pass the last station.
        if(chordDistance * forwardTangent + stationValue < stations[segmentCount]) stationValue = stationValue + forwardTangent * chordDistance;
        //Compute segment offset
        double segmentOffset = Math.sin((chordAzimuth - azimuthAngle) * Math.PI / 180.0) * chordDistance;
        
	    // Converged when the product of the cosine and the lateral part is under 0.002, or the
	    // lateral part itself is under 0.0001; the lateral part, rounded to three decimals,
	    // becomes the candidate offset.
	    if (Math.abs(Math.cos((chordAzimuth - azimuthAngle) * Math.PI / 180.0) * segmentOffset) < 0.002 || Math.abs(segmentOffset) < 0.0001){
		      double stationAtPoint = Math.floor((stationValue + 0.0005)*1000)/1000;
	          double offsetAtPoint = Math.floor((segmentOffset + 0.0005) * 1000) / 1000;
		      if (Math.abs(offsetAtPoint) < Math.abs(offset)){
			    offset = offsetAtPoint;
			    bestStation = stationAtPoint;
			    station = stationAtPoint;
		      }
		      else station = bestStation;
		      break;
	    }
    	  }
    	
      	// Keeps the trial station on the alignment. A station equal to the last one matches no
      	// segment below (each test is < stations[i]), so the trial point and heading stay
      	// unchanged on that pass.
      	if(stationValue < stations[0]) stationValue = stations[0];
    	if(stationValue > stations[segmentCount]) stationValue = stations[segmentCount];
         // The Simpson subdivision count for this method comes from the application setting.
         int divisions = surveyApp.getPresetValue();
         
  // 在线路的每一段上用加权平均法求出前进角 
  // (Simpson integration of heading over the segment)
        for(int i=1; i<=segmentCount; i++){
          // Only the segment with stations[i-1] <= stationValue < stations[i] is evaluated.
          if(stationValue >= stations[i-1] && stationValue < stations[i]){
            double startCurve;
            // A nonzero table value is taken as a radius and turned into curvature (radius 500
            // gives 0.002); zero stays zero, meaning straight.
            if (startCurvatures[i-1] != 0) startCurve = 1.0 / startCurvatures[i-1];
            else startCurve = startCurvatures[i-1];
            
            double endCurve;
            if (endCurvatures[i-1] != 0) endCurve = 1.0 / endCurvatures[i-1];
            else endCurve = endCurvatures[i-1];
             
            double subdivisions = (double) divisions;
            double segmentLength = stationValue - stations[i-1];
            // The curvature change reached at segmentLength, with curvature varying linearly from
            // startCurve to endCurve over the segment.
            double curvatureRate = (endCurve - startCurve) / (stations[i] - stations[i-1]) * segmentLength;
            // Heading at segmentLength in degrees: the start azimuth plus (k0·s + (k1 -
            // k0)·s²/(2L)) radians, written as (2·k0 + curvatureRate)·s·90/π.
            angle = surveyApp.dmsToDegrees(azimuths[i-1]) + (2.0 * startCurve + curvatureRate) * segmentLength * 90.0 / Math.PI;
            
            double sumCosA = 0;
            double sumCosB = 0;
            double sumSinA = 0;
            double sumSinB = 0;
            
            // Sums heading cosines and sines at the odd sample fractions (2j - 1)/(2n) of the
            // length; with n = 4 that is 4 points.
            while(subdivisions > 0){
            	sumCosA = sumCosA + Math.cos((surveyApp.dmsToDegrees(azimuths[i-1]) + ((2.0 * subdivisions - 1.0) * curvatureRate / (divisions * 2) + 2.0 * startCurve) * (segmentLength / 2.0) * (2.0 * subdivisions - 1.0) / (divisions * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
                sumSinA = sumSinA + Math.sin((surveyApp.dmsToDegrees(azimuths[i-1]) + ((2.0 * subdivisions - 1.0) * curvatureRate / (divisions * 2) + 2.0 * startCurve) * (segmentLength / 2.0) * (2.0 * subdivisions - 1.0) / (divisions * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
               subdivisions-=1.0;
            }         
            // Even interior fractions j/n for j = 1 to n - 1, which is 3 points when n is 4.
            subdivisions = divisions - 1;
            while(subdivisions > 0){
                sumCosB = sumCosB + Math.cos((surveyApp.dmsToDegrees(azimuths[i-1]) + (curvatureRate * subdivisions / divisions + 2.0 * startCurve) * (segmentLength / 2.0) * (subdivisions / divisions) * 180.0 / Math.PI) * Math.PI / 180.0);
                sumSinB =sumSinB + Math.sin((surveyApp.dmsToDegrees(azimuths[i-1]) + (curvatureRate * subdivisions / divisions + 2.0 * startCurve) * (segmentLength / 2.0) * (subdivisions / divisions) * 180.0 / Math.PI) * Math.PI / 180.0);
                subdivisions-=1.0;   	
              }
            // Composite Simpson over 2n intervals, (f0 + 4·odd + 2·even + fEnd)·s/(6n), integrates
            // the unit heading vector and gives the point at stationValue measured from the
            // segment start.
            adjustedX = xCoords[i-1] + (2.0 * sumCosB + (4.0 * sumCosA + Math.cos(surveyApp.dmsToDegrees(azimuths[i-1]) * Math.PI / 180.0)) + Math.cos(angle * Math.PI / 180.0)) * (segmentLength / (6 * divisions));
            adjustedY = yCoords[i-1] + (2.0 * sumSinB + (Math.sin(surveyApp.dmsToDegrees(azimuths[i-1]) * Math.PI / 180.0) + 4.0 * sumSinA) + Math.sin(angle * Math.PI / 180.0)) * (segmentLength / (6 * divisions));
          }
        }
        
      // iterations must be reset by the caller; passes continue until it reaches 35, so at most 36
      // chord tests run, and each new pass uses the heading at the new point.
      if (iterations < 35.0){
    	  iterations+=1.0;
    	  azimuthAngle = angle;
      }
      else break;    	
      }
    }
    
    // Recursively finds the offset of (pointX, pointY) from lateral segment segmentIndex
    final void checkSegment(double pointX, double pointY, double stationParam, double azimuthParam, int segmentIndex){
      // depth is shared by all nested calls and caps the recursion at 45 levels; showResults
      // resets it to 0 for each lateral piece.
      if(depth < 45){
        double deltaX = pointX - projX;
        double deltaY = pointY - projY;
        double chordDistance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        //compute the azimuth of the chord
       if (deltaY == 0 && stationParam != lateralStations[segmentIndex-1]){
		   // When the chord lies exactly along the local X axis and the search has left the piece
		   // start, the lateral part of the chord is recorded as a candidate without further
		   // stepping.
		   double stationAtPoint = Math.floor((stationParam + 0.0005)*1000);
		   double currentAzimuth;
		   if (deltaX == 0) currentAzimuth = 90.0;
	       else currentAzimuth = 90.0 * (1.0 - (deltaX) / Math.abs(deltaX)) + Math.atan(deltaY / deltaX) * 180.0 / Math.PI;
		   if (currentAzimuth < 0) currentAzimuth = currentAzimuth + 360.0;
        
		   double currentSegmentOffset = Math.sin((currentAzimuth - azimuthParam) * Math.PI / 180.0) * chordDistance;
		   double offsetAtPoint = Math.floor((currentSegmentOffset + 0.0005)*1000)/1000;
		   // The first candidate is always stored; later ones replace it only when strictly
		   // smaller in magnitude, and the piece index is kept with it.
		   if (deviationSet == false){
			   deviation = offsetAtPoint;
			   segment = segmentIndex;
			   deviationSet = true;
		   }
		   else if (Math.abs(offsetAtPoint) < Math.abs(deviation)){
			   deviation = offsetAtPoint;
			   segment = segmentIndex;
		   }
        }
       else{
    	   double currentAzimuth;
           if (deltaX == 0) currentAzimuth = 90.0 * (deltaY) / Math.abs((deltaY));
           else currentAzimuth = 90.0 * (1.0 - (deltaX) / Math.abs((deltaX))) + Math.atan((deltaY) /((deltaX))) * 180.0 / Math.PI;
        
            if(currentAzimuth < 0) currentAzimuth = currentAzimuth + 360.0;
        
            double forwardTangent = Math.cos((currentAzimuth - azimuthParam) * Math.PI / 180.0);
            // The along-track step is capped just below the last profile distance, so the piece
            // lookup below can still match.
            if(stationParam + chordDistance * forwardTangent < lateralStations[arcCount]) stationParam = stationParam + forwardTangent * chordDistance;
            else stationParam = lateralStations[arcCount] - 0.0001;
        //Compute current segment offset
            double currentSegmentOffset = Math.sin((currentAzimuth - azimuthParam) * Math.PI / 180.0) * chordDistance;
   
       // Converged when the along-track part of the chord is under 0.002 or the chord is under
       // 0.0001; the lateral part, rounded to three decimals, is the candidate.
       if (Math.abs(Math.cos((currentAzimuth - azimuthParam) * Math.PI / 180.0) * chordDistance) < 0.002 || Math.abs(chordDistance) < 0.0001){
    	   	double stationAtPoint = Math.floor((stationParam + 0.0005)*1000);
            double offsetAtPoint = Math.floor((currentSegmentOffset + 0.0005) * 1000) / 1000;
            if (deviationSet == false){
            	deviation = offsetAtPoint;
            	segment = segmentIndex;
            	deviationSet = true;         
            }
            else if (Math.abs(offsetAtPoint) < Math.abs(deviation)){
            	deviation = offsetAtPoint;
            	segment = segmentIndex;         
            }
       }         
        else{
        
            // Distances outside the profile are moved by half the sum of the first two profile
            // distances before the lookup.
            if(stationParam < lateralStations[0]) stationParam = stationParam + (lateralStations[0] + lateralStations[1]) / 2.0;
            if(stationParam >= lateralStations[arcCount]) stationParam = stationParam - (lateralStations[0] + lateralStations[1]) / 2.0;

            //在线路的每一段上用加权平均法求出前进角，并递归地找出最近的距离
             lastStation = stationParam;
            for(int i=1; i<=arcCount; i++){
                if(lastStation >= lateralStations[i-1] && lastStation < lateralStations[i]){
                    double startCurve;
                    // Both ends read lateralRadii[i-1], so curvatureRate is 0 and each piece is a
                    // circular arc of that radius, or straight when the radius is 0.
                    if (lateralRadii[i-1] != 0) startCurve = 1.0 / lateralRadii[i-1];
                    else startCurve = lateralRadii[i-1];
                    
                    double endCurve;
                    if (lateralRadii[i-1] != 0) endCurve = 1.0 / lateralRadii[i-1];
                    else endCurve = lateralRadii[i-1];
                    	
                    // Uses the field value 4 set in onCreate, not the application setting.
                    double subdivisions = (double) this.subdivisions;
                    double segmentLength = lastStation - lateralStations[i-1];
                    double curvatureRate = (endCurve - startCurve) / (lateralStations[i] - lateralStations[i-1]) * segmentLength;
                    
                    angle = surveyApp.dmsToDegrees(lateralAzimuths[i-1]) + (2.0 * startCurve + curvatureRate) * segmentLength * 90.0 / Math.PI;
                    
                    double sumCosA = 0.0;
                    double sumCosB = 0.0;
                    double sumSinA = 0.0;
                    double sumSinB = 0.0;
                    
                    while(subdivisions > 0.0){
                            sumCosA = sumCosA + Math.cos((surveyApp.dmsToDegrees(lateralAzimuths[i-1]) + ((2.0 * subdivisions - 1.0) * curvatureRate / (this.subdivisions * 2) + 2.0 * startCurve) * (segmentLength / 2.0) * (2.0 * subdivisions - 1.0) / (this.subdivisions * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
                            sumSinA = sumSinA + Math.sin((surveyApp.dmsToDegrees(lateralAzimuths[i-1]) + ((2.0 * subdivisions - 1.0) * curvatureRate / (this.subdivisions * 2) + 2.0 * startCurve) * (segmentLength / 2.0) * (2.0 * subdivisions - 1.0) / (this.subdivisions * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
                            subdivisions= subdivisions-1.0; 	
                    }
                    
                    subdivisions = this.subdivisions - 1;
                    
                    while(subdivisions > 0.0){
                            sumCosB = sumCosB + Math.cos((surveyApp.dmsToDegrees(lateralAzimuths[i-1]) + (curvatureRate * subdivisions / this.subdivisions + 2.0 * startCurve) * (segmentLength / 2.0) * (subdivisions / this.subdivisions) * 180.0 / Math.PI) * Math.PI / 180.0);
                            sumSinB =sumSinB + Math.sin((surveyApp.dmsToDegrees(lateralAzimuths[i-1]) + (curvatureRate * subdivisions / this.subdivisions + 2.0 * startCurve) * (segmentLength / 2.0) * (subdivisions / this.subdivisions) * 180.0 / Math.PI) * Math.PI / 180.0);
                            subdivisions-=1.0;   	
                      }
                    // Same Simpson formula as walkPath, giving the profile point at lastStation;
                    // its heading becomes the azimuth for the next level.
                    projX = lateralXs[i-1] + (2.0 * sumCosB + (Math.cos(surveyApp.dmsToDegrees(lateralAzimuths[i-1]) * Math.PI / 180.0) + 4.0 * sumCosA) + Math.cos(angle * Math.PI / 180.0)) * (segmentLength / (this.subdivisions * 6));
                    projY = lateralYs[i-1] + (2.0 * sumSinB + (Math.sin(surveyApp.dmsToDegrees(lateralAzimuths[i-1]) * Math.PI / 180.0) + 4.0 * sumSinA) + Math.sin(angle * Math.PI / 180.0)) * (segmentLength / (this.subdivisions * 6));
                    azimuthParam = angle;
                    depth = depth+1;
                    checkSegment(pointX, pointY, stationParam, azimuthParam, segmentIndex);             
                }
                
            }        
       }
            }
      }
    }

    // Computes the point (projX, projY) at the given length along a curve with
    // linearly changing curvature, starting at (startX, startY)
    void computePointOnCurve(double length, double startCurve, double endCurve, double azimuth,
            double startX, double startY, double totalLength) {
        // startCurve and endCurve are used as curvatures directly, with no reciprocal, and
        // totalLength is the full length over which curvature changes.
        double step = subdivisions;
        double curvatureRate = (endCurve - startCurve) / totalLength * length;
        // angle ends as the heading at length and is left in the field for the caller.
        angle = EasySurveyActivity.dmsToDegrees(azimuth) + (2.0 * startCurve + curvatureRate) * length * 90.0 / Math.PI;
        // projX and projY first accumulate the odd-point cosines and sines, then are turned into
        // the Simpson result below.
        projX = 0.0;
        projY = 0.0;
        double sumCosB = 0.0;
        double sumSinB = 0.0;
        while (step > 0.0) {
            projX = projX + Math.cos((EasySurveyActivity.dmsToDegrees(azimuth) + ((2.0 * step - 1.0) * curvatureRate / (subdivisions * 2) + 2.0 * startCurve) * (length / 2.0) * (2.0 * step - 1.0) / (subdivisions * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
            projY = projY + Math.sin((EasySurveyActivity.dmsToDegrees(azimuth) + ((2.0 * step - 1.0) * curvatureRate / (subdivisions * 2) + 2.0 * startCurve) * (length / 2.0) * (2.0 * step - 1.0) / (subdivisions * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
            step -= 1.0;
        }
        step = subdivisions - 1;
        while (step > 0.0) {
            sumCosB = sumCosB + Math.cos((EasySurveyActivity.dmsToDegrees(azimuth) + (curvatureRate * step / subdivisions + 2.0 * startCurve) * (length / 2.0) * (step / subdivisions) * 180.0 / Math.PI) * Math.PI / 180.0);
            sumSinB = sumSinB + Math.sin((EasySurveyActivity.dmsToDegrees(azimuth) + (curvatureRate * step / subdivisions + 2.0 * startCurve) * (length / 2.0) * (step / subdivisions) * 180.0 / Math.PI) * Math.PI / 180.0);
            step -= 1.0;
        }
        // With subdivisions 4 the weights total 1 + 16 + 6 + 1 = 24 = 6·4, so a straight line at
        // azimuth 0 gives projX = startX + length exactly.
        projX = (2.0 * sumCosB + (Math.cos(EasySurveyActivity.dmsToDegrees(azimuth) * Math.PI / 180.0) + 4.0 * projX) + Math.cos(angle * Math.PI / 180.0)) * (length / (subdivisions * 6)) + startX;
        projY = (2.0 * sumSinB + (Math.sin(EasySurveyActivity.dmsToDegrees(azimuth) * Math.PI / 180.0) + 4.0 * projY) + Math.sin(angle * Math.PI / 180.0)) * (length / (subdivisions * 6)) + startY;
        // The result is rounded to three decimals.
        projX = Math.floor((projX + 0.0005) * 1000.0) / 1000.0;
        projY = Math.floor((projY + 0.0005) * 1000.0) / 1000.0;
    }

    // Sends a command over the Bluetooth connection
    void sendMessage(String message) {
        // 3 is the connected state of the BluetoothService
        if (connection.getState() != BluetoothService.STATE_CONNECTED) {
            // connection and commandBuffer are created in startConnection, which must have run
            // before this method is called.
            Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
        } else if (message.length() > 0) {
            // getBytes() uses the platform default charset; an empty message sends nothing.
            byte[] send = message.getBytes();
            connection.write(send);
            // The outgoing buffer is cleared only after a write.
            commandBuffer.setLength(0);
        }
    }

    // Finds the alignment segment closest to (currentX, currentY) and projects onto it
    void findNearestStation() {
        // 10000 is a sentinel larger than the offsets expected, so the first walkPath run stores
        // its result.
        offset = 10000.0;
        closestIndex = 0;
        iterations = 0.0;
        // The first run starts at the alignment start.
        walkPath(stations[0], azimuths[0], xCoords[0], yCoords[0]);
        double minDistance = 100000.0;
        // A segment is a candidate when its start normal and end normal bracket the point (the
        // same cosine test as showResults, but against azimuths[i] at the end); the candidate
        // whose midpoint is nearest the point is kept.
        for (int i = 1; i <= segmentCount; i++) {
            double startDx = currentX - xCoords[i-1];
            double startDy = currentY - yCoords[i-1];
            double endDx = currentX - xCoords[i];
            double endDy = currentY - yCoords[i];
            double startAzimuth;
            if (startDx == 0.0) startAzimuth = EasySurveyActivity.signOf(startDy) * 90;
            else startAzimuth = (1 - EasySurveyActivity.signOf(startDx)) * 90 + Math.atan(startDy / startDx) * 180.0 / Math.PI;
            double endAzimuth;
            if (endDx == 0.0) endAzimuth = EasySurveyActivity.signOf(endDy) * 90;
            else endAzimuth = Math.atan(endDy / endDx) * 180.0 / Math.PI + (1 - EasySurveyActivity.signOf(endDx)) * 90;
            projX = Math.cos((startAzimuth - EasySurveyActivity.dmsToDegrees(azimuths[i-1])) * Math.PI / 180.0);
            projY = Math.cos((endAzimuth - EasySurveyActivity.dmsToDegrees(azimuths[i])) * Math.PI / 180.0);
            if (stations[i] - stations[i-1] > 0.01
                    && Math.cos((startAzimuth - EasySurveyActivity.dmsToDegrees(azimuths[i-1])) * Math.PI / 180.0) >= 0.0
                    && Math.cos((endAzimuth - EasySurveyActivity.dmsToDegrees(azimuths[i])) * Math.PI / 180.0) <= 0.0) {
                // Midpoint station, e.g. stations 100 and 300 give 200; the point there is built
                // with the same Simpson formula as walkPath.
                double midStation = (stations[i] - stations[i-1]) / 2.0 + stations[i-1];
                int divisions = surveyApp.getPresetValue();
                for (int k = 1; k <= segmentCount; k++) {
                    if (midStation >= stations[k-1] && midStation < stations[k]) {
                        double startCurve;
                        if (startCurvatures[k-1] != 0) startCurve = 1.0 / startCurvatures[k-1];
                        else startCurve = startCurvatures[k-1];
                        double endCurve;
                        if (endCurvatures[k-1] != 0) endCurve = 1.0 / endCurvatures[k-1];
                        else endCurve = endCurvatures[k-1];
                        double step = divisions;
                        double segmentLength = midStation - stations[k-1];
                        double curvatureRate = (endCurve - startCurve) / (stations[k] - stations[k-1]) * segmentLength;
                        angle = EasySurveyActivity.dmsToDegrees(azimuths[k-1]) + (2.0 * startCurve + curvatureRate) * segmentLength * 90.0 / Math.PI;
                        projX = 0.0;
                        projY = 0.0;
                        double sumCosB = 0.0;
                        double sumSinB = 0.0;
                        while (step > 0.0) {
                            projX = projX + Math.cos((EasySurveyActivity.dmsToDegrees(azimuths[k-1]) + ((2.0 * step - 1.0) * curvatureRate / (divisions * 2) + 2.0 * startCurve) * (segmentLength / 2.0) * (2.0 * step - 1.0) / (divisions * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
                            projY = projY + Math.sin((EasySurveyActivity.dmsToDegrees(azimuths[k-1]) + ((2.0 * step - 1.0) * curvatureRate / (divisions * 2) + 2.0 * startCurve) * (segmentLength / 2.0) * (2.0 * step - 1.0) / (divisions * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
                            step -= 1.0;
                        }
                        step = divisions - 1;
                        while (step > 0.0) {
                            sumCosB = sumCosB + Math.cos((EasySurveyActivity.dmsToDegrees(azimuths[k-1]) + (curvatureRate * step / divisions + 2.0 * startCurve) * (segmentLength / 2.0) * (step / divisions) * 180.0 / Math.PI) * Math.PI / 180.0);
                            sumSinB = sumSinB + Math.sin((EasySurveyActivity.dmsToDegrees(azimuths[k-1]) + (curvatureRate * step / divisions + 2.0 * startCurve) * (segmentLength / 2.0) * (step / divisions) * 180.0 / Math.PI) * Math.PI / 180.0);
                            step -= 1.0;
                        }
                        projX = xCoords[k-1] + (2.0 * sumCosB + (Math.cos(EasySurveyActivity.dmsToDegrees(azimuths[k-1]) * Math.PI / 180.0) + 4.0 * projX) + Math.cos(angle * Math.PI / 180.0)) * (segmentLength / (divisions * 6));
                        projY = yCoords[k-1] + (2.0 * sumSinB + (Math.sin(EasySurveyActivity.dmsToDegrees(azimuths[k-1]) * Math.PI / 180.0) + 4.0 * projY) + Math.sin(angle * Math.PI / 180.0)) * (segmentLength / (divisions * 6));
                        projX += Math.cos((0.0 + angle) * Math.PI / 180.0) * 0.0;
                        projY += Math.sin((0.0 + angle) * Math.PI / 180.0) * 0.0;
                        // Rounded to three decimals before the distance comparison.
                        projX = Math.floor((projX + 0.0005) * 1000.0) / 1000.0;
                        projY = Math.floor((projY + 0.0005) * 1000.0) / 1000.0;
                    }
                }
                distance = Math.sqrt((projX - currentX) * (projX - currentX) + (projY - currentY) * (projY - currentY));
                // The strict comparison keeps the earlier segment on a tie.
                if (minDistance > distance) {
                    minDistance = distance;
                    closestIndex = i;
                }
            }
        }
        iterations = 0.0;
        // A second run starts from the chosen segment; closestIndex 0 means no segment qualified
        // and this run is skipped.
        if (closestIndex > 0) {
            walkPath(stations[closestIndex-1], azimuths[closestIndex-1], xCoords[closestIndex-1], yCoords[closestIndex-1]);
        }
        iterations = 0.0;
        // A third run starts at the last segment, which needs segmentCount of at least 1. Each run
        // replaces offset and bestStation only with a strictly smaller offset, so the result is
        // the best of the runs.
        walkPath(stations[segmentCount-1], azimuths[segmentCount-1], xCoords[segmentCount-1], yCoords[segmentCount-1]);
    }
    
    /**
     * Creates the BluetoothService bound to the message handler, plus an empty outgoing buffer; it
     * is called once Bluetooth is enabled (request code 2) and must run before sendMessage.
     */
    final void startConnection() {
       // Initialize the BluetoothService to perform bluetooth connections
        connection = new BluetoothService(handler);

       // Initialize the buffer for outgoing messages
        commandBuffer = new StringBuffer("");
    }
    
	// Correction at station utm_y for lateral offset d: grade curve value plus,
	// outside the half width, the side slope contribution
   final double correctionAt(double utm_y, double d) {
		// All section values default to 0 when no width segment contains utm_y, which makes s2
		// zero, so any nonzero d goes on to the cross-slope part.
		double sc_corr = 0.0;
		double lA0 = 0.0;
		double lA1 = 0.0;
		double s2 = 0.0;
		double rA0 = 0.0;
		double rA1 = 0.0;
		double r_max = 0.0;
		double hw;
		double j0;
		double j1;
		double i;
		double m;
		double x0;
		double radius;
		int k;

		// hw is the lateral distance regardless of side.
		hw = Math.abs(d);
		// The width segment containing utm_y supplies six linearly interpolated values, half of
		// spiralHalfWidth as s2, and spiralMaxCurv as r_max. Example: start 3 and end 5 over
		// stations 100 to 200 give 4 at station 150.
		for(k=1;k<=spiralCount;k++) {
			if(utm_y>=spiralStations[k-1]&&utm_y<spiralStations[k]){
				lA0=(spiralLeftEnd[k-1]-spiralLeftStart[k-1])/(spiralStations[k]-spiralStations[k-1])*(utm_y-spiralStations[k-1])+spiralLeftStart[k-1];
				lA1=(spiralRightEnd[k-1]-spiralRightStart[k-1])/(spiralStations[k]-spiralStations[k-1])*(utm_y-spiralStations[k-1])+spiralRightStart[k-1];
				rA0=(spiralLeftCurv[k-1]-spiralLeftOffset[k-1])/(spiralStations[k]-spiralStations[k-1])*(utm_y-spiralStations[k-1])+spiralLeftOffset[k-1];
				rA1=(spiralRightCurv[k-1]-spiralRightOffset[k-1])/(spiralStations[k]-spiralStations[k-1])*(utm_y-spiralStations[k-1])+spiralRightOffset[k-1];
				s2=spiralHalfWidth[k-1]/2; 
				r_max=spiralMaxCurv[k-1];
			}
		}
		// j0 and j1 clip the distance to the left and right limits lA0 and lA1.
		if (hw>lA0){ 
			j0=lA0; 
		}
		else{ 
			j0=hw;
		}
		if (hw>lA1){ 
			j1=lA1; 
		}
		else{
			j1=hw;
		}
		// Grades i and m lie before and after vertex k, and the rounding extends T = |(m -
		// i)·curveLengths[k]/2| on each side of the vertex: before it the incoming grade line
		// applies, inside it a parabola. The loop reads index k + 1, so the tables need curveCount
		// + 2 entries.
		for(k=1;k<=curveCount;k++){
			i=(curveOffsets[k]-curveOffsets[k-1])/(curveStations[k]-curveStations[k-1]);
			m=(curveOffsets[k+1]-curveOffsets[k])/(curveStations[k+1]-curveStations[k]);
			if (utm_y<=curveStations[k]-Math.abs((m-i)*curveLengths[k]/2)){
				sc_corr=(utm_y-curveStations[k-1])*i+curveOffsets[k-1];
				break;
			}
			else if (utm_y<=curveStations[k]+Math.abs((m-i)*curveLengths[k]/2)){
				// Parabola measured from the rounding start, x = utm_y - (vertex - T): tangent
				// height + i·x + (m - i)·x²/(4T). Example: vertex 1000 at 50, i 0.01, m -0.02 and
				// curveLengths 10000 give T 150; at 1000, x is 150 and the result is 50 - 1.5 +
				// 1.5 - 1.125 = 48.875.
				sc_corr=curveOffsets[k]-i*Math.abs((m-i)*curveLengths[k]/2)+i*(utm_y-(curveStations[k]-Math.abs((m-i)*curveLengths[k]/2)))+(m-i)*(utm_y-(curveStations[k]-Math.abs((m-i)*curveLengths[k]/2)))*(utm_y-(curveStations[k]-Math.abs((m-i)*curveLengths[k]/2)))/(2*Math.abs((m-i)*curveLengths[k]/2))/2;
				break;
			}
		}
		// With no vertex between the start and end point (curveCount 1) the one grade line is the
		// incoming grade as well.
		m=(curveOffsets[curveCount]-curveOffsets[curveCount-1])/(curveStations[curveCount]-curveStations[curveCount-1]);
		i=curveCount>1?(curveOffsets[curveCount-1]-curveOffsets[curveCount-2])/(curveStations[curveCount-1]-curveStations[curveCount-2]):m;
		// Past the last vertex plus its rounding, the last grade line from
		// curveStations[curveCount - 1] replaces the loop result; k here is where the loop
		// stopped, or curveCount + 1 if no branch matched.
		if (utm_y>=curveStations[curveCount-1]+Math.abs((m-i)*curveLengths[k]/2))
			sc_corr=curveOffsets[curveCount-1]+(utm_y-curveStations[curveCount-1])*m;
		// Points within s2 of the center get only the grade-line value.
		if (Math.abs(d)<=s2) {
			return sc_corr;  }
		// curveType 0 interpolates the slope x0 linearly over a transition segment and curveType 1
		// uses a cubic; any other value adds nothing.
		if (curveType==0){
			for (k=1;k<=transitionCount;k++){
				if (utm_y>=transitionStations[k-1]&&utm_y<transitionStations[k]){
					// Negative d uses the left tables and j0; otherwise the right tables and j1
					// are used.
					if(d<0){
						// Example: slopes 0.02 and 0.04 over a length of 100, taken 25 in, give x0
						// = 0.025.
						x0=(leftTransitionCurv[k]-leftTransitionCurv[k-1])/(transitionStations[k]-transitionStations[k-1])*(utm_y-transitionStations[k-1])+leftTransitionCurv[k-1];
						// radius takes x0 only when the flag is <= -1 and x0 is below r_max,
						// otherwise r_max; the right side needs a flag >= 1 instead.
						if (!(transitionFlags[k-1]>-1) && x0<r_max)radius=x0;
						else  radius=r_max;
						// Width from s2 up to lA0 - rA0 is taken at slope x0 and the part of j0
						// beyond that at radius; within that limit only (j0 - s2)·x0 is added.
						if (j0>lA0-rA0) sc_corr=sc_corr+x0*(lA0-s2-rA0)+radius*(j0-(lA0-rA0));
						else sc_corr=sc_corr+(j0-s2)*x0;

					}
					else{
						x0=(rightTransitionCurv[k]-rightTransitionCurv[k-1])/(transitionStations[k]-transitionStations[k-1])*(utm_y-transitionStations[k-1])+rightTransitionCurv[k-1];
						if(!(transitionFlags[k-1]<1) && x0<r_max)radius=x0;
						else radius=r_max;
						if (j1>lA1-rA1) sc_corr=sc_corr+x0*(lA1-s2-rA1)+radius*(j1-(lA1-rA1));
						else sc_corr=sc_corr+(j1-s2)*x0;
					}
				}
			}
		}
		else if (curveType==1){
			for (k=1;k<=transitionCount;k++){
				if (utm_y>=transitionStations[k-1]&&utm_y<transitionStations[k]){
					if(d<0){ 
						// Cubic ease: x0 = start + Δ·(3u² - 2u³), with u the fraction of the
						// segment; at u 0.5 it gives start + Δ/2, and its rate of change is zero
						// at both ends.
						x0=(leftTransitionCurv[k]-leftTransitionCurv[k-1])*(Math.pow((utm_y-transitionStations[k-1]),2))/(Math.pow((transitionStations[k]-transitionStations[k-1]),3))*(3*(transitionStations[k]-transitionStations[k-1])-2*(utm_y-transitionStations[k-1]))+leftTransitionCurv[k-1];
						if (!(transitionFlags[k-1]>-1) && x0<r_max) radius=x0;
						else radius=r_max;
						if (j0>lA0-rA0) sc_corr=sc_corr+x0*(lA0-s2-rA0)+radius*(j0-(lA0-rA0));
						else sc_corr=sc_corr+(j0-s2)*x0;
					}
					else {
						x0=(rightTransitionCurv[k]-rightTransitionCurv[k-1])*(Math.pow((utm_y-transitionStations[k-1]),2))/(Math.pow((transitionStations[k]-transitionStations[k-1]),3))*(3*(transitionStations[k]-transitionStations[k-1])-2*(utm_y-transitionStations[k-1]))+rightTransitionCurv[k-1];
						if (!(transitionFlags[k-1]<1) && x0<r_max) radius=x0;
						else radius=r_max;
						if (j1>lA1-rA1) sc_corr=sc_corr+x0*(lA1-s2-rA1)+radius*(j1-(lA1-rA1));
						else sc_corr=sc_corr+(j1-s2)*x0;
					}
				}
			}
		}
		// When no transition segment contains utm_y, only the grade-line value is returned.
		return sc_corr;
	}
    
}
