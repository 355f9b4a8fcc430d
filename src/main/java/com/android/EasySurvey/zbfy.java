/*
 * Runs a road stake-out screen. From an entered station and a section type or skew angle, it
 * computes the design plane point and elevation of a stake, then compares them with a measured
 * point to produce turn and move instructions. onCreate loads every design table from the
 * application object into arrays that all the calculation methods share. calculateStakeout
 * corrects the station, picks the lateral distance, calls computeTrack and writes the horizontal
 * and forward moves. calculateElevation then reads stakeDistance, signedOffset and pointX/pointY
 * from that run and appends the vertical move. When turnFlag is set, computeTrack and
 * projectOnTrack call each other to find the point's own station and offset.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.app.AlertDialog;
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

/**
 * The calculation fields are package-visible so the static helpers below, and listeners built with
 * this activity, can read and set them through the activity reference.
 */
public class zbfy extends Activity {
	// ---- UI widgets ---------------------------------------------------------
	private Button calcButton;
	/**
	 * Disabled in onCreate; nothing in this class enables it.
	 */
	Button saveButton;
	/**
	 * Starts unchecked; BluetoothToggleListener2 handles its changes.
	 */
	CheckBox bluetoothCheckBox;
	CheckBox slopeCheckBox;

	EditText stationInput;
	/**
	 * A nonzero skew angle here overrides the chosen section type in calculateStakeout.
	 */
	EditText slopeInput;
	/**
	 * Lateral distance used for section types that take no width from the design tables;
	 * calculateElevation rewrites it with the distance actually used.
	 */
	EditText heightInput;

	TextView xText;
	TextView yText;
	/**
	 * calculateStakeout replaces its text with the horizontal and forward moves, and
	 * calculateElevation appends the vertical move to that text.
	 */
	TextView resultSummary;
	/**
	 * Shows the instrument turn as degrees, minutes and seconds, with minutes and seconds
	 * zero-padded to two digits.
	 */
	TextView turnText;

	/**
	 * Measured X and Y of the current prism position, compared against the computed stake point.
	 */
	EditText targetXInput;
	EditText targetYInput;
	/**
	 * Measured height, compared with designElevation to choose up, down or no move.
	 */
	EditText roadHeightInput;
	/**
	 * Shows designElevation rounded to the millimetre.
	 */
	TextView resultText;

	String savedValueA;
	String savedValueB;
	String savedValueC;

	// ---- Application / design data -----------------------------------------
	EasySurveyActivity app;

	/**
	 * The value "市政" switches computeOffset to the lane-group tables and gives the spinner the
	 * longer option list.
	 */
	private String surveyType;
	/**
	 * Compared against the spinner option strings; calculateStakeout overwrites it with "斜交"
	 * whenever the skew angle is nonzero.
	 */
	String sectionType;
	/**
	 * 0 gives a linear cross-fall transition and 1 a cubic one; any other value leaves the
	 * centreline elevation without cross-fall.
	 */
	private int mode;
	/**
	 * Number of alignment elements; element i spans stations[i-1] to stations[i], so entries 0 to
	 * segmentCount are read.
	 */
	int segmentCount;
	/**
	 * Number of width zones; zone v spans zoneStart[v-1] to zoneStart[v].
	 */
	private int zoneCount;
	/**
	 * Number of cross-fall segments over transitionStations, read as in the width zones.
	 */
	private int widthSegments;
	/**
	 * Chain-break count used by the negative-station correction.
	 */
	int gateCount;
	/**
	 * Index of the last vertical profile point; computeOffset reads splineX and splineY up to this
	 * index and one beyond it.
	 */
	private int curveCount;
	/**
	 * Highest municipal row index; loops run from 0 to this value inclusive.
	 */
	private int transitionCount;

	/**
	 * Element chosen by calculateElevation, then incremented once per projection step in
	 * computeTrack.
	 */
	int nearestIndex;
	/**
	 * While true, each computeTrack call triggers another projectOnTrack step; calculateStakeout
	 * clears it so a plain stake computation does not iterate.
	 */
	boolean snapPending;
	/**
	 * Current station estimate during projection, advanced by the along-tangent component at each
	 * step.
	 */
	double runningStation;
	/**
	 * Results of the projection: the station of the foot point and the signed perpendicular
	 * distance, both rounded to the millimetre.
	 */
	double projectedOffset;
	double projectedStation;
	/**
	 * Distance from the last computed track point to targetX/targetY, refreshed on every
	 * computeTrack call.
	 */
	double distanceToTarget;
	/**
	 * Tangent bearing in decimal degrees against which projectOnTrack resolves the target vector.
	 */
	double targetBearing;
	/**
	 * Point being projected onto the alignment; calculateElevation copies it from pointX/pointY
	 * before computeTrack overwrites those.
	 */
	double targetX;
	double targetY;

	/**
	 * Initial sizes matter only until onCreate, which replaces these arrays with the application's
	 * tables.
	 */
	double[] stations = new double[2000];
	double[] pointXs = new double[2000];
	double[] pointYs = new double[2000];
	/**
	 * Stored in packed degree form and converted with dmsToDegrees before every use.
	 */
	double[] bearings = new double[2000];
	/**
	 * computeTrack uses the reciprocal of each nonzero entry as curvature and keeps zero as zero,
	 * giving a straight element.
	 */
	private double[] curvatureStart = new double[2000];
	private double[] curvatureEnd = new double[2000];

	/**
	 * Chain-break tables: a gap runs from gateFrom to gateTo, gateShift is subtracted from
	 * stations beyond it, and gateLimit is the threshold for negative stations.
	 */
	double[] gateFrom = new double[20];
	double[] gateTo = new double[20];
	double[] gateShift = new double[20];
	double[] gateLimit = new double[20];

	/**
	 * Vertical profile: station and elevation of each point, plus a value that computeOffset
	 * multiplies by half the grade change to get half the vertical curve length.
	 */
	private double[] splineX = new double[300];
	private double[] splineY = new double[300];
	private double[] splineCurvature = new double[300];

	/**
	 * Cross-fall segments: boundary stations, left-side (A) and right-side (B) cross-fall ratios,
	 * and a flag deciding whether the shoulder may follow the lane.
	 */
	private double[] transitionStations = new double[500];
	private double[] transitionHeightA = new double[500];
	private double[] transitionHeightB = new double[500];
	private double[] transitionFlags = new double[500];

	/**
	 * Width zone start values paired with end values: left width lowerX1 to lowerY1, right width
	 * lowerX2 to heightA, left shoulder widthB to heightB, right shoulder lowerY2 to heightC.
	 */
	private double[] lowerX1 = new double[200];
	private double[] lowerY1 = new double[200];
	private double[] lowerX2 = new double[200];
	private double[] lowerY2 = new double[200];

	/**
	 * widthA is the full central strip width, halved in use, and heightD the shoulder cross-fall
	 * limit; both come from a zone's start row only.
	 */
	private double[] widthA = new double[200];
	private double[] widthB = new double[200];
	private double[] heightA = new double[200];
	private double[] heightB = new double[200];
	private double[] heightC = new double[200];
	private double[] heightD = new double[200];
	private double[] zoneStart = new double[200];

	// Municipal (市政) cross-section tables: values at the start and end station of each zone
	private double[] zoneBase0 = new double[300];
	/**
	 * Column 0 is the row's start station and column 1 the full central width. Columns 2 to 12 are
	 * the left lane1 width, lane1 slope, gap1, lane2 width, lane2 slope, gap2, lane3 width, lane3
	 * slope, step, lane4 width and lane4 slope, and 13 to 23 the same for the right side. Slopes
	 * are percentages.
	 */
	private double[] zoneBase1 = new double[300];
	private double[] zoneBase2 = new double[300];
	private double[] zoneBase3 = new double[300];
	private double[] zoneBase4 = new double[300];
	private double[] zoneBase5 = new double[300];
	private double[] zoneBase6 = new double[300];
	private double[] zoneBase7 = new double[300];
	private double[] zoneBase8 = new double[300];
	private double[] zoneBase9 = new double[300];
	private double[] zoneBase10 = new double[300];
	private double[] zoneBase11 = new double[300];
	private double[] zoneBase12 = new double[300];
	private double[] zoneBase13 = new double[300];
	private double[] zoneBase14 = new double[300];
	private double[] zoneBase15 = new double[300];
	private double[] zoneBase16 = new double[300];
	private double[] zoneBase17 = new double[300];
	private double[] zoneBase18 = new double[300];
	private double[] zoneBase19 = new double[300];
	private double[] zoneBase20 = new double[300];
	private double[] zoneBase21 = new double[300];
	private double[] zoneBase22 = new double[300];
	private double[] zoneBase23 = new double[300];
	/**
	 * Same columns at the row's end station; zoneTarget0 is the end station itself.
	 */
	private double[] zoneTarget0 = new double[300];
	private double[] zoneTarget1 = new double[300];
	private double[] zoneTarget2 = new double[300];
	private double[] zoneTarget3 = new double[300];
	private double[] zoneTarget4 = new double[300];
	private double[] zoneTarget5 = new double[300];
	private double[] zoneTarget6 = new double[300];
	private double[] zoneTarget7 = new double[300];
	private double[] zoneTarget8 = new double[300];
	private double[] zoneTarget9 = new double[300];
	private double[] zoneTarget10 = new double[300];
	private double[] zoneTarget11 = new double[300];
	private double[] zoneTarget12 = new double[300];
	private double[] zoneTarget13 = new double[300];
	private double[] zoneTarget14 = new double[300];
	private double[] zoneTarget15 = new double[300];
	private double[] zoneTarget16 = new double[300];
	private double[] zoneTarget17 = new double[300];
	private double[] zoneTarget18 = new double[300];
	private double[] zoneTarget19 = new double[300];
	private double[] zoneTarget20 = new double[300];
	private double[] zoneTarget21 = new double[300];
	private double[] zoneTarget22 = new double[300];
	private double[] zoneTarget23 = new double[300];

	// ---- Bluetooth ----------------------------------------------------------
	BluetoothAdapter bluetoothAdapter = null;
	/**
	 * Created by initConnection and stopped in onDestroy if present.
	 */
	BluetoothService connection = null;
	private ArrayAdapter sectionAdapter;
	boolean sendPending;
	/**
	 * Set false in onCreate.
	 */
	boolean calcReady;
	String pendingText = null;

	/**
	 * Station after chain-break correction, kept for calculateElevation.
	 */
	double stakeDistance;
	/**
	 * Negative for left stakes, positive for right and skew stakes, zero for the centre line,
	 * matching computeOffset's side convention.
	 */
	double signedOffset;
	/**
	 * Output of computeTrack, rounded to the millimetre; the projection also uses it as the
	 * current point on the alignment.
	 */
	double pointX;
	double pointY;
	/**
	 * Tangent bearing in decimal degrees at the station last passed to computeTrack.
	 */
	private double bearing;
	/**
	 * Keeps its previous value, initially 0, when elevation calculation is disabled, and the
	 * vertical move still uses it.
	 */
	double designElevation;
	/**
	 * When true, calculateElevation projects the stake point onto the alignment instead of using
	 * the entered station and offset. Centre and side stakes clear it, but skew and other section
	 * types leave it as it was.
	 */
	boolean turnFlag = false;
	/**
	 * Created in initConnection and emptied after every successful send.
	 */
	StringBuffer logBuffer;

	Spinner sectionSpinner;

	/**
	 * Handed to the BluetoothService created in initConnection.
	 */
	private final Handler syncHandler = new MessageHandler(this);

	/**
	 * Design elevation at the given station for a lateral offset
	 * (negative offsets lie on the left side).
	 */
	private double computeOffset(double station, double lateralSide) {
		// Holds the centreline profile elevation first; cross-fall terms are added to it later. It
		// stays 0 when no grade line or curve covers the station.
		double superelevation = 0.0;
		int j;
		// Vertex j has an incoming grade from j-1 and an outgoing grade to j+1, with a curve
		// spanning curveHalfLen on each side. Example: grades 0.02 and -0.01 with a curve value of
		// 4000 give |(-0.03)(4000)/2| = 60, so a vertex at 1000 has its curve from 940 to 1060. A
		// station past the curve end falls through to the next vertex.
		for (j = 1; j <= curveCount; j++) {
			double slopeStart = (splineY[j] - splineY[j - 1])
					/ (splineX[j] - splineX[j - 1]);
			double slopeEnd = (splineY[j + 1] - splineY[j])
					/ (splineX[j + 1] - splineX[j]);
			double curveHalfLen = Math
					.abs((slopeEnd - slopeStart) * splineCurvature[j] / 2);

			// Before the curve start, the station lies on the incoming straight grade measured
			// from the previous vertex.
			if (station <= splineX[j] - curveHalfLen) {
				superelevation = (station - splineX[j - 1]) * slopeStart
						+ splineY[j - 1];
				break;
			} else if (station <= splineX[j] + curveHalfLen) {
				// The tangent line through the curve start plus a parabola term Δg·t²/(4T).
				// Continuing the example at the vertex, t = 60 gives -0.03 × 3600 / 240 = -0.45,
				// so the curve passes 0.45 below the vertex elevation.
				superelevation = splineY[j] - slopeStart * curveHalfLen
						+ (station - (splineX[j] - curveHalfLen)) * slopeStart
						+ (slopeEnd - slopeStart)
						* (station - (splineX[j] - curveHalfLen))
						* (station - (splineX[j] - curveHalfLen))
						/ (2 * curveHalfLen) / 2;
				break;
			}
		}

		// j keeps its value from the loop. A station past the end of the last curve is carried
		// along the final grade, which overrides anything the loop set. With no vertex between the
		// start and end point (curveCount 1) that grade is the only one.
		double topEnd = (splineY[curveCount] - splineY[curveCount - 1])
				/ (splineX[curveCount] - splineX[curveCount - 1]);
		double topStart = curveCount > 1 ? (splineY[curveCount - 1] - splineY[curveCount - 2])
				/ (splineX[curveCount - 1] - splineX[curveCount - 2]) : topEnd;
		if (station >= splineX[curveCount - 1]
				+ Math.abs(splineCurvature[j] * (topEnd - topStart) / 2)) {
			superelevation = splineY[curveCount - 1] + (station - splineX[curveCount - 1])
					* topEnd;
		}

		// absOffset is later clamped to the right side's outer edge, while leftOffset holds the
		// value clamped to the left edge, so each side uses its own limit.
		double absOffset = Math.abs(lateralSide);

		// ---- Municipal (市政型) ------------------------------------------------
		if (surveyType.equals("市政")) {

			double halfCenterWidth = 0.0;
			double leftLane1Width = 0.0, leftLane1Slope = 0.0, leftGap1Width = 0.0;
			double leftLane2Width = 0.0, leftLane2Slope = 0.0, leftGap2Width = 0.0;
			double leftLane3Width = 0.0, leftLane3Slope = 0.0, leftStep = 0.0;
			double leftLane4Width = 0.0, leftLane4Slope = 0.0;
			double rightLane1Width = 0.0, rightLane1Slope = 0.0, rightGap1Width = 0.0;
			double rightLane2Width = 0.0, rightLane2Slope = 0.0, rightGap2Width = 0.0;
			double rightLane3Width = 0.0, rightLane3Slope = 0.0, rightStep = 0.0;
			double rightLane4Width = 0.0, rightLane4Slope = 0.0;

			// Each row covers stations from zoneBase0 up to, but not including, zoneTarget0, and
			// every column is interpolated linearly along it. Example: lane width 3.5 at 100 and
			// 4.5 at 200 gives 4.0 at station 150. A row with equal start and end never matches,
			// so its division is never evaluated. When several rows match the last one wins, and
			// when none matches every width stays 0.
			for (int j1 = 0; j1 <= transitionCount; j1++) {
				if (station >= zoneBase0[j1] && station < zoneTarget0[j1]) {
					// Column 1 holds the full central width, so it is halved to get the distance
					// from the centreline.
					halfCenterWidth = ((zoneTarget1[j1] - zoneBase1[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase1[j1]) / 2.0;
					leftLane1Width = (zoneTarget2[j1] - zoneBase2[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase2[j1];
					leftLane1Slope = ((zoneTarget3[j1] - zoneBase3[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase3[j1]) / 100.0;
					leftGap1Width = (zoneTarget4[j1] - zoneBase4[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase4[j1];
					leftLane2Width = (zoneTarget5[j1] - zoneBase5[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase5[j1];
					leftLane2Slope = ((zoneTarget6[j1] - zoneBase6[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase6[j1]) / 100.0;
					leftGap2Width = (zoneTarget7[j1] - zoneBase7[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase7[j1];
					leftLane3Width = (zoneTarget8[j1] - zoneBase8[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase8[j1];
					leftLane3Slope = ((zoneTarget9[j1] - zoneBase9[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase9[j1]) / 100.0;
					leftStep = (zoneTarget10[j1] - zoneBase10[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase10[j1];
					leftLane4Width = (zoneTarget11[j1] - zoneBase11[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase11[j1];
					leftLane4Slope = ((zoneTarget12[j1] - zoneBase12[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase12[j1]) / 100.0;
					rightLane1Width = (zoneTarget13[j1] - zoneBase13[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase13[j1];
					rightLane1Slope = ((zoneTarget14[j1] - zoneBase14[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase14[j1]) / 100.0;
					rightGap1Width = (zoneTarget15[j1] - zoneBase15[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase15[j1];
					rightLane2Width = (zoneTarget16[j1] - zoneBase16[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase16[j1];
					rightLane2Slope = ((zoneTarget17[j1] - zoneBase17[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase17[j1]) / 100.0;
					rightGap2Width = (zoneTarget18[j1] - zoneBase18[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase18[j1];
					rightLane3Width = (zoneTarget19[j1] - zoneBase19[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase19[j1];
					rightLane3Slope = ((zoneTarget20[j1] - zoneBase20[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase20[j1]) / 100.0;
					rightStep = (zoneTarget21[j1] - zoneBase21[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase21[j1];
					rightLane4Width = (zoneTarget22[j1] - zoneBase22[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase22[j1];
					rightLane4Slope = ((zoneTarget23[j1] - zoneBase23[j1])
							/ (zoneTarget0[j1] - zoneBase0[j1])
							* (station - zoneBase0[j1]) + zoneBase23[j1]) / 100.0;
				}
			}
			// An offset inside the central strip skips all lane terms and returns the centreline
			// elevation.
			if (Math.abs(lateralSide) > halfCenterWidth) {
				// Offsets beyond the outermost edge are clamped to it
				double leftOffset;
				if (absOffset > halfCenterWidth + leftLane1Width + leftGap1Width
						+ leftLane2Width + leftGap2Width + leftLane3Width
						+ leftLane4Width) {
					leftOffset = leftLane4Width + (halfCenterWidth + leftLane1Width
							+ leftGap1Width + leftLane2Width + leftGap2Width
							+ leftLane3Width);
				} else {
					leftOffset = absOffset;
				}
				if (absOffset > halfCenterWidth + rightLane1Width + rightGap1Width
						+ rightLane2Width + rightGap2Width + rightLane3Width
						+ rightLane4Width) {
					absOffset = halfCenterWidth + rightLane1Width + rightGap1Width
							+ rightLane2Width + rightGap2Width + rightLane3Width
							+ rightLane4Width;
				}
				// -- Left side ---------------------------------------------------
				if (lateralSide < 0.0) {
					// The left bands alternate sloped and flat: lane1 slopes, gap1 holds the lane1
					// end height, lane2 slopes from there, gap2 is flat, lane3 slopes, and beyond
					// lane3 a step is added before lane4's slope. Example: central half-width 1.0,
					// lane1 at -2% and offset 3.0 give elevation + 2.0 × -0.02 = elevation - 0.04.
					if (leftOffset >= halfCenterWidth
							&& leftOffset <= halfCenterWidth + leftLane1Width) {
						return superelevation + (leftOffset - halfCenterWidth)
								* leftLane1Slope;
					}
					if (leftOffset > halfCenterWidth + leftLane1Width
							&& leftOffset < halfCenterWidth + leftLane1Width
									+ leftGap1Width) {
						return superelevation + leftLane1Slope * leftLane1Width;
					}
					if (leftOffset >= halfCenterWidth + leftLane1Width
							+ leftGap1Width
							&& leftOffset <= halfCenterWidth + leftLane1Width
									+ leftGap1Width + leftLane2Width) {
						return (leftOffset - halfCenterWidth - leftLane1Width
								- leftGap1Width) * leftLane2Slope
								+ (leftLane1Slope * leftLane1Width + superelevation);
					}
					if (leftOffset > halfCenterWidth + leftLane1Width
							+ leftGap1Width + leftLane2Width
							&& leftOffset < halfCenterWidth + leftLane1Width
									+ leftGap1Width + leftLane2Width
									+ leftGap2Width) {
						return leftLane2Slope * leftLane2Width
								+ (leftLane1Slope * leftLane1Width + superelevation);
					}
					if (leftOffset >= halfCenterWidth + leftLane1Width
							+ leftGap1Width + leftLane2Width + leftGap2Width
							&& leftOffset <= halfCenterWidth + leftLane1Width
									+ leftGap1Width + leftLane2Width
									+ leftGap2Width + leftLane3Width) {
						return (leftOffset - halfCenterWidth - leftLane1Width
								- leftGap1Width - leftLane2Width - leftGap2Width)
								* leftLane3Slope
								+ (leftLane1Slope * leftLane1Width + superelevation
										+ leftLane2Slope * leftLane2Width);
					}
					// leftStep is added as a vertical jump between lane3 and lane4, so the
					// elevation is discontinuous at that edge.
					if (leftOffset >= halfCenterWidth + leftLane1Width
							+ leftGap1Width + leftLane2Width + leftGap2Width
							+ leftLane3Width) {
						superelevation = (leftOffset - halfCenterWidth - leftLane1Width
								- leftGap1Width - leftLane2Width - leftGap2Width
								- leftLane3Width) * leftLane4Slope
								+ (leftLane1Slope * leftLane1Width + superelevation
										+ leftLane2Slope * leftLane2Width
										+ leftLane3Slope * leftLane3Width + leftStep);
					}
					return superelevation;
				}
				// -- Right side --------------------------------------------------
				if (absOffset >= halfCenterWidth
						&& absOffset <= halfCenterWidth + rightLane1Width) {
					return superelevation + (absOffset - halfCenterWidth)
							* rightLane1Slope;
				}
				if (absOffset > halfCenterWidth + rightLane1Width
						&& absOffset < halfCenterWidth + rightLane1Width
								+ rightGap1Width) {
					return superelevation + rightLane1Slope * rightLane1Width;
				}
				if (absOffset >= halfCenterWidth + rightLane1Width
						+ rightGap1Width
						&& absOffset <= halfCenterWidth + rightLane1Width
								+ rightGap1Width + rightLane2Width) {
					return (absOffset - halfCenterWidth - rightLane1Width
							- rightGap1Width) * rightLane2Slope
							+ (rightLane1Slope * rightLane1Width + superelevation);
				}
				if (absOffset > halfCenterWidth + rightLane1Width
						+ rightGap1Width + rightLane2Width
						&& absOffset < halfCenterWidth + rightLane1Width
								+ rightGap1Width + rightLane2Width
								+ rightGap2Width) {
					return rightLane2Slope * rightLane2Width
							+ (rightLane1Slope * rightLane1Width + superelevation);
				}
				if (absOffset >= halfCenterWidth + rightLane1Width
						+ rightGap1Width + rightLane2Width + rightGap2Width
						&& absOffset <= halfCenterWidth + rightLane1Width
								+ rightGap1Width + rightLane2Width
								+ rightGap2Width + rightLane3Width) {
					return (absOffset - halfCenterWidth - rightLane1Width
							- rightGap1Width - rightLane2Width - rightGap2Width)
							* rightLane3Slope
							+ (rightLane1Slope * rightLane1Width + superelevation
									+ rightLane2Slope * rightLane2Width);
				}
				if (absOffset >= halfCenterWidth + rightLane1Width
						+ rightGap1Width + rightLane2Width + rightGap2Width
						+ rightLane3Width) {
					return superelevation + rightLane1Slope * rightLane1Width
							+ rightLane2Slope * rightLane2Width
							+ rightLane3Slope * rightLane3Width
							+ rightStep
							+ rightLane4Slope
							* (absOffset - halfCenterWidth - rightLane1Width
									- rightGap1Width - rightLane2Width
									- rightGap2Width - rightLane3Width);
				}
			}
			// Reached when the offset lies within the central strip.
			return superelevation;
		}

		// ---- Non-municipal path -----------------------------------------------
		double rightShoulder = 0.0;
		double leftShoulder = 0.0;
		double halfCenterWidth = 0.0;
		double rightWidth = 0.0;
		double leftWidth = 0.0;
		double slopeLimit = 0.0;

		// Zone v covers stations from zoneStart[v-1] up to zoneStart[v]. Widths and shoulders are
		// interpolated, while the central width and shoulder limit come from the start row as they
		// are. With no covering zone, all of them stay 0.
		for (int v = 1; v <= zoneCount; v++) {
			if (station >= zoneStart[v - 1] && station < zoneStart[v]) {
				leftWidth = (lowerY1[v - 1] - lowerX1[v - 1])
						/ (zoneStart[v] - zoneStart[v - 1])
						* (station - zoneStart[v - 1]) + lowerX1[v - 1];
				rightWidth = (heightA[v - 1] - lowerX2[v - 1])
						/ (zoneStart[v] - zoneStart[v - 1])
						* (station - zoneStart[v - 1]) + lowerX2[v - 1];
				leftShoulder = (heightB[v - 1] - widthB[v - 1])
						/ (zoneStart[v] - zoneStart[v - 1])
						* (station - zoneStart[v - 1]) + widthB[v - 1];
				rightShoulder = (heightC[v - 1] - lowerY2[v - 1])
						/ (zoneStart[v] - zoneStart[v - 1])
						* (station - zoneStart[v - 1]) + lowerY2[v - 1];
				halfCenterWidth = widthA[v - 1] / 2;
				slopeLimit = heightD[v - 1];
			}
		}

		// Offsets past a side's full width are clamped to that width, so the elevation stays level
		// beyond the edge.
		double leftOffset;
		if (absOffset > leftWidth) {
			leftOffset = leftWidth;
		} else {
			leftOffset = absOffset;
		}
		if (absOffset > rightWidth) {
			absOffset = rightWidth;
		}

		// Inside the central strip the centreline elevation applies whatever the mode.
		if (Math.abs(lateralSide) <= halfCenterWidth) {
			return superelevation;
		}

		// ---- Width-segment calculation -----------------------------------------
		if (mode == 0) {
			// Linear transition (线性过渡)
			for (int j2 = 1; j2 <= widthSegments; j2++) {
				// Cross-fall ratios are used as given, not divided by 100 as in the municipal
				// tables. Example: -0.02 at 1000 and 0.04 at 1100 give 0.01 at station 1050 on the
				// left side.
				if (station >= transitionStations[j2 - 1]
						&& station < transitionStations[j2]) {
					if (lateralSide < 0) {
						double segHeightLeft = (transitionHeightA[j2] - transitionHeightA[j2 - 1])
								/ (transitionStations[j2] - transitionStations[j2 - 1])
								* (station - transitionStations[j2 - 1])
								+ transitionHeightA[j2 - 1];
						// The shoulder takes the lane's cross-fall only when the start row's flag
						// is at most -1 and the lane value is below slopeLimit; otherwise it uses
						// slopeLimit.
						double segHeightGetLeft = !(transitionFlags[j2 - 1] > -1.0)
								&& segHeightLeft < slopeLimit ? segHeightLeft : slopeLimit;
						// In the shoulder, the full lane (width minus central half-width minus
						// shoulder) falls at the lane rate, then the part inside the shoulder at
						// the shoulder rate. Example: width 12, shoulder 1.5, half-width 0.5 and
						// offset 11.5 give 10 × lane rate + 1.0 × shoulder rate.
						if (leftOffset > leftWidth - leftShoulder) {
							superelevation = superelevation
									+ segHeightLeft
									* (leftWidth - halfCenterWidth - leftShoulder)
									+ segHeightGetLeft
									* (leftOffset - (leftWidth - leftShoulder));
						} else {
							superelevation = superelevation
									+ (leftOffset - halfCenterWidth) * segHeightLeft;
						}
					} else {
						double segHeightRight = (transitionHeightB[j2] - transitionHeightB[j2 - 1])
								/ (transitionStations[j2] - transitionStations[j2 - 1])
								* (station - transitionStations[j2 - 1])
								+ transitionHeightB[j2 - 1];
						// For the right side, the shoulder follows the lane only when the start
						// row's flag is at least 1.
						double segHeightGetRight = !(transitionFlags[j2 - 1] < 1.0)
								&& segHeightRight < slopeLimit ? segHeightRight : slopeLimit;
						if (absOffset > rightWidth - rightShoulder) {
							superelevation = superelevation
									+ segHeightRight
									* (rightWidth - halfCenterWidth - rightShoulder)
									+ segHeightGetRight
									* (absOffset - (rightWidth - rightShoulder));
						} else {
							superelevation = superelevation
									+ (absOffset - halfCenterWidth) * segHeightRight;
						}
					}
				}
			}
			// If no segment covers the station, the centreline elevation is returned unchanged.
			return superelevation;

		} else if (mode == 1) {
			// Cubic transition
			for (int j2 = 1; j2 <= widthSegments; j2++) {
				if (station >= transitionStations[j2 - 1]
						&& station < transitionStations[j2]) {
					if (lateralSide < 0) {
						// The cubic Δh·t²(3L − 2t)/L³ + h0 starts and ends with zero rate of
						// change and gives exactly half of Δh at mid-segment. Example: L = 100 and
						// t = 50 give 2500 × 200 / 1,000,000 = 0.5.
						double segHeightLeft = (transitionHeightA[j2] - transitionHeightA[j2 - 1])
								* Math.pow(station - transitionStations[j2 - 1], 2)
								/ Math.pow(transitionStations[j2] - transitionStations[j2 - 1], 3)
								* (3 * (transitionStations[j2] - transitionStations[j2 - 1])
										- 2 * (station - transitionStations[j2 - 1]))
								+ transitionHeightA[j2 - 1];
						double segHeightGetLeft = !(transitionFlags[j2 - 1] > -1.0)
								&& segHeightLeft < slopeLimit ? segHeightLeft : slopeLimit;
						if (leftOffset > leftWidth - leftShoulder) {
							superelevation = superelevation
									+ segHeightLeft
									* (leftWidth - halfCenterWidth - leftShoulder)
									+ segHeightGetLeft
									* (leftOffset - (leftWidth - leftShoulder));
						} else {
							superelevation = superelevation
									+ (leftOffset - halfCenterWidth) * segHeightLeft;
						}
					} else {
						double segHeightRight = (transitionHeightB[j2] - transitionHeightB[j2 - 1])
								* Math.pow(station - transitionStations[j2 - 1], 2)
								/ Math.pow(transitionStations[j2] - transitionStations[j2 - 1], 3)
								* (3 * (transitionStations[j2] - transitionStations[j2 - 1])
										- 2 * (station - transitionStations[j2 - 1]))
								+ transitionHeightB[j2 - 1];
						double segHeightGetRight = !(transitionFlags[j2 - 1] < 1.0)
								&& segHeightRight < slopeLimit ? segHeightRight : slopeLimit;
						if (absOffset > rightWidth - rightShoulder) {
							superelevation = superelevation
									+ segHeightRight
									* (rightWidth - halfCenterWidth - rightShoulder)
									+ segHeightGetRight
									* (absOffset - (rightWidth - rightShoulder));
						} else {
							superelevation = superelevation
									+ (absOffset - halfCenterWidth) * segHeightRight;
						}
					}
				}
			}
		}
		// Returns the centreline elevation when the mode is not 0 or 1, or when no mode-1 segment
		// covers the station.
		return superelevation;
	}

	/**
	 * Widest extent of the left or right side at a given station,
	 * rounded to millimetres.
	 */
	private double elevationAt(double station, boolean leftSide) {
		// Returns the interpolated full left width (lowerX1 to lowerY1) or right width (lowerX2 to
		// heightA) of the zone holding the station, or 0 when none does.
		double result_zdzysh = 0.0;
		int flag = 0;

		for (int j = 1; j <= zoneCount; j++) {
			// flag stops at the first matching zone, so here the first match wins, unlike the
			// loops in computeOffset where the last one wins.
			if (flag == 0 && station >= zoneStart[j - 1] && station < zoneStart[j]) {
				if (leftSide) {
					// -- Left side --
					result_zdzysh = ((lowerY1[j - 1] - lowerX1[j - 1])
							/ (zoneStart[j] - zoneStart[j - 1])
							* (station - zoneStart[j - 1]) + lowerX1[j - 1] + 0.0005);
					// Adding 0.0005 and flooring at thousandths rounds half up for positive
					// values: 12.3456 becomes 12.3461, then 12.346.
					result_zdzysh = Math.floor(result_zdzysh * 1000d) / 1000d;
				} else {
					// -- Right side --
					result_zdzysh = ((heightA[j - 1] - lowerX2[j - 1])
							/ (zoneStart[j] - zoneStart[j - 1])
							* (station - zoneStart[j - 1]) + lowerX2[j - 1] + 0.0005);
					result_zdzysh = Math.floor(result_zdzysh * 1000d) / 1000d;
				}
				flag = 1;
			}
		}
		return result_zdzysh;
	}

	/**
	 * Municipal cross section: distance from the centre line to the outer edge
	 * of lane group {@code level} (1 to 4) on the left or right side.
	 * Returns 0 for any other level.
	 */
	private double lateralAt(double station, boolean leftSide, int level) {
		double halfCenterWidth = 0.0;
		double leftLane1Width = 0.0;
		double leftGap1Width = 0.0;
		double leftLane2Width = 0.0;
		double leftGap2Width = 0.0;
		double leftLane3Width = 0.0;
		double leftLane4Width = 0.0;
		double rightLane1Width = 0.0;
		double rightGap1Width = 0.0;
		double rightLane2Width = 0.0;
		double rightGap2Width = 0.0;
		double rightLane3Width = 0.0;
		double rightLane4Width = 0.0;

		// Same row interpolation as in computeOffset, but only the width columns are read; the
		// last matching row wins, and all widths are 0 when none matches.
		for (int j = 0; j <= transitionCount; j++) {
			if (station >= zoneBase0[j] && station < zoneTarget0[j]) {
				halfCenterWidth = ((zoneTarget1[j] - zoneBase1[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase1[j]) / 2.0;
				leftLane1Width = (zoneTarget2[j] - zoneBase2[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase2[j];
				leftGap1Width = (zoneTarget4[j] - zoneBase4[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase4[j];
				leftLane2Width = (zoneTarget5[j] - zoneBase5[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase5[j];
				leftGap2Width = (zoneTarget7[j] - zoneBase7[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase7[j];
				leftLane3Width = (zoneTarget8[j] - zoneBase8[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase8[j];
				leftLane4Width = (zoneTarget11[j] - zoneBase11[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase11[j];
				rightLane1Width = (zoneTarget13[j] - zoneBase13[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase13[j];
				rightGap1Width = (zoneTarget15[j] - zoneBase15[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase15[j];
				rightLane2Width = (zoneTarget16[j] - zoneBase16[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase16[j];
				rightGap2Width = (zoneTarget18[j] - zoneBase18[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase18[j];
				rightLane3Width = (zoneTarget19[j] - zoneBase19[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase19[j];
				rightLane4Width = (zoneTarget22[j] - zoneBase22[j])
						/ (zoneTarget0[j] - zoneBase0[j])
						* (station - zoneBase0[j]) + zoneBase22[j];
			}
		}

		// Each level adds every lane and gap inside it. Example: half-width 5, lane1 3.5, gap1 1.5
		// and lane2 3 give 13.0 at level 2.
		if (leftSide) {
			switch (level) {
				case 1:
					return Math.floor((halfCenterWidth + leftLane1Width + 0.0005) * 1000d) / 1000d;
				case 2:
					return Math.floor((halfCenterWidth + leftLane1Width + leftGap1Width
							+ leftLane2Width + 0.0005) * 1000d) / 1000d;
				case 3:
					return Math.floor((halfCenterWidth + leftLane1Width + leftGap1Width
							+ leftLane2Width + leftGap2Width + leftLane3Width + 0.0005) * 1000d) / 1000d;
				case 4:
					return Math.floor((halfCenterWidth + leftLane1Width + leftGap1Width
							+ leftLane2Width + leftGap2Width + leftLane3Width
							+ leftLane4Width + 0.0005) * 1000d) / 1000d;
			}
		} else {
			switch (level) {
				case 1:
					return Math.floor((halfCenterWidth + rightLane1Width + 0.0005) * 1000d) / 1000d;
				case 2:
					return Math.floor((halfCenterWidth + rightLane1Width + rightGap1Width
							+ rightLane2Width + 0.0005) * 1000d) / 1000d;
				case 3:
					return Math.floor((halfCenterWidth + rightLane1Width + rightGap1Width
							+ rightLane2Width + rightGap2Width + rightLane3Width + 0.0005) * 1000d) / 1000d;
				case 4:
					return Math.floor((halfCenterWidth + rightLane1Width + rightGap1Width
							+ rightLane2Width + rightGap2Width + rightLane3Width
							+ rightLane4Width + 0.0005) * 1000d) / 1000d;
			}
		}
		return 0.0;
	}

	final void initConnection() {
		// Also creates logBuffer, so sendMessage needs this method to have run before it.
		connection = new BluetoothService(syncHandler);
		logBuffer = new StringBuffer("");
	}

	/**
	 * Compute the alignment point (X, Y) and bearing at a station, then shift
	 * it by {@code lateralOffset} in the direction bearing + {@code bearingOffset}.
	 */
	private void computeTrack(double station, double bearingOffset, double lateralOffset) {
		// m is half the number of Simpson subintervals used to integrate along the element, taken
		// from the application's preset.
		int m = app.getPresetValue();

		for (int i = 1; i <= segmentCount; i++) {
			// Element i covers stations from stations[i-1] up to stations[i]. A station outside
			// every element leaves pointX, pointY and bearing as the previous call set them.
			if (station >= stations[i - 1] && station < stations[i]) {
				// Curvature varies linearly from start to end, and a zero entry stays zero,
				// meaning straight.
				double start = curvatureStart[i - 1] != 0
						? 1d / curvatureStart[i - 1] : curvatureStart[i - 1];
				double end = curvatureEnd[i - 1] != 0
						? 1d / curvatureEnd[i - 1] : curvatureEnd[i - 1];
				double b = m;
				double a = (station - stations[i - 1]);
				// k is the curvature gained over the distance a into the element, so the curvature
				// at a is start + k.
				double k = (end - start) / (stations[i] - stations[i - 1]) * a;

				// The bearing change integrates the linear curvature: a(2·start + k)/2 radians,
				// converted to degrees. Example: straight start, radius 500 at the end, length 100
				// and a = 100 give 0.002 × 100 × 90/π ≈ 5.73 degrees.
				bearing = EasySurveyActivity.dmsToDegrees(bearings[i - 1])
						+ (2 * start + k) * a * 90
								/ Math.PI;
				pointX = 0;
				pointY = 0;
				double temp = 0;
				double temp2 = 0;

				// Simpson's rule: odd sample points
				while (b > 0) {
					// Samples the direction at the odd points a(2b−1)/(2m), b = 1..m, using the
					// bearing change up to that distance. X grows with the cosine and Y with the
					// sine, so bearings are measured from the X axis.
					pointX += Math.cos((EasySurveyActivity.dmsToDegrees(bearings[i - 1])
							+ ((2 * b - 1) * k / (m * 2) + 2 * start)
							* (a / 2) * (2 * b - 1) / (m * 2)
							* 180 / Math.PI)
							* Math.PI / 180);
					pointY += Math.sin((EasySurveyActivity.dmsToDegrees(bearings[i - 1])
							+ ((2 * b - 1) * k / (m * 2) + 2 * start)
							* (a / 2) * (2 * b - 1) / (m * 2)
							* 180 / Math.PI)
							* Math.PI / 180);
					b--;
				}

				// Simpson's rule: even sample points
				for (double j = m - 1; j > 0; j--) {
					temp = temp
							+ Math.cos((EasySurveyActivity.dmsToDegrees(bearings[i - 1])
									+ (k * j / m + 2 * start)
									* (a / 2) * (j / m) * 180 / Math.PI)
									* Math.PI / 180);
					temp2 = temp2
							+ Math.sin((EasySurveyActivity.dmsToDegrees(bearings[i - 1])
									+ (k * j / m + 2 * start)
									* (a / 2) * (j / m) * 180 / Math.PI)
									* Math.PI / 180);
				}

				// Simpson's rule over 2m subintervals: the two end directions plus 4 × odd sums
				// plus 2 × even sums, times a/(6m), added to the element's start coordinates.
				pointX = pointXs[i - 1]
						+ (temp * 2 + (Math.cos(EasySurveyActivity.dmsToDegrees(bearings[i - 1]) * Math.PI / 180) + pointX * 4)
								+ Math.cos(bearing * Math.PI / 180)) * (a / (m * 6));
				pointY = pointYs[i - 1]
						+ (temp2 * 2 + (Math.sin(EasySurveyActivity.dmsToDegrees(bearings[i - 1]) * Math.PI / 180) + pointY * 4)
								+ Math.sin(bearing * Math.PI / 180)) * (a / (m * 6));
				// Moves the centreline point lateralOffset along the bearing rotated by
				// bearingOffset; calculateStakeout passes the converted skew or side angle here.
				pointX += Math.cos((bearing + bearingOffset) * Math.PI / 180) * lateralOffset;
				pointY += Math.sin((bearing + bearingOffset) * Math.PI / 180) * lateralOffset;
				// Rounds to the millimetre, the same half-up rounding used elsewhere.
				pointX = Math.floor((pointX + 0.0005) * 1000d) / 1000d;
				pointY = Math.floor((pointY + 0.0005) * 1000d) / 1000d;
			}
		}
		// calculateElevation reads this to rank element midpoints by distance from the target.
		distanceToTarget = Math.sqrt((pointX - targetX) * (pointX - targetX)
				+ (pointY - targetY) * (pointY - targetY));
		// Each call made during projection is one iteration step: the new tangent becomes the
		// reference and projectOnTrack runs again. The two methods keep calling each other until
		// projectOnTrack takes its stopping branch.
		if (snapPending) {
			targetBearing = bearing;
			nearestIndex = nearestIndex + 1;
			projectOnTrack();
		}
	}

	/**
	 * Iteratively projects the target point onto the alignment, yielding its
	 * station and perpendicular offset.
	 */
	final void projectOnTrack() {
		// Vector from the current alignment point to the target point.
		double dx = targetX - pointX;
		double dy = targetY - pointY;
		double distance = Math.sqrt(dx * dx + dy * dy);
		double azimuth;

		// When the target is the current point, the plain distance is taken as the offset and
		// iteration ends.
		if (dx == 0 && dy == 0) {
			runningStation = Math.floor((runningStation + 0.0005) * 1000d) / 1000d;
			double roundedDistance = Math.floor((0.0005 + distance) * 1000d) / 1000d;
			projectedStation = runningStation;
			projectedOffset = roundedDistance;
		} else {
			if (dx == 0) {
				// Azimuth in degrees from the X axis. For negative dx, 180 is added to atan.
				// Example: dx = -1 and dy = 1 give -45 + 180 = 135; dx = 1 and dy = -1 give -45,
				// wrapped to 315 below.
				azimuth = 90 * dy / Math.abs(dy);
			} else {
				azimuth = 90 * (1 - dx / Math.abs(dx))
					+ Math.atan(dy / dx) * 180 / Math.PI;
			}
			if (azimuth < 0) {
				azimuth = azimuth + 360;
			}
			// Component of the target vector along the tangent. Example: distance 10 at 30 degrees
			// from the tangent gives along 8.66 and deviation 5.0.
			double along = Math.cos((azimuth - targetBearing) * Math.PI / 180)
					* distance;
			// runningStation advances only while the result stays below the last alignment
			// station; otherwise the iteration ends at the current station.
			boolean advanced = runningStation + along < stations[segmentCount];
			if (advanced) {
				runningStation = along + runningStation;
			}
			double deviation = Math.sin((azimuth - targetBearing) * Math.PI / 180)
					* distance;
			// residual, the product of sine, cosine and distance, shrinks as the target comes
			// square to the tangent; it is one of the stopping tests.
			double residual = Math.cos((azimuth - targetBearing) * Math.PI / 180)
					* deviation;
			// Iteration stops once the offset is negligible, the remaining along-track error is
			// under 2 mm or the station could not advance.
			if (Math.abs(residual) < 0.002 || Math.abs(deviation) < 0.0001 || !advanced) {
				runningStation = Math.floor((runningStation + 0.0005) * 1000d) / 1000d;
				// The offset keeps the sign of the sine, positive when the target's azimuth
				// exceeds the tangent bearing by less than 180 degrees.
				deviation = Math.floor((0.0005 + deviation) * 1000d) / 1000d;
				projectedStation = runningStation;
				projectedOffset = deviation;
			} else {
				// Keeps the next computeTrack station from falling before the first element.
				if (runningStation < stations[0]) {
					runningStation = stations[0];
				}
				if (runningStation >= stations[segmentCount]) {
					runningStation = runningStation
							- (stations[0] + stations[1]) / 2;
				}
				// With zero offsets the track point lies on the centreline, and snapPending stays
				// true so computeTrack calls back here.
				computeTrack(runningStation, 0, 0);
			}
		}
	}

	static void sendMessage(zbfy activity, String message) {
		// When not connected it only shows a toast; an empty message sends nothing. Bytes come
		// from String.getBytes with the platform default charset.
		if (activity.connection.getState() != BluetoothService.STATE_CONNECTED) {
			Toast.makeText(activity, R.string.not_connected, Toast.LENGTH_SHORT).show();
		} else if (message.length() > 0) {
			byte[] bytes = message.getBytes();
			activity.connection.write(bytes);
			activity.logBuffer.setLength(0);
		}
	}

	/**
	 * Computes the stake-out point for the entered station and section type,
	 * and the moves needed to bring the measured point onto it.
	 */
	static void calculateStakeout(zbfy activity) {
		// The entered station, the instrument position from the application, and the skew angle.
		double station = EasySurveyActivity.parseEditTextValue(activity.stationInput);
		double instrumentX = activity.app.getStationX();
		double instrumentY = activity.app.getStationY();
		double skewAngle = EasySurveyActivity.parseEditTextValue(activity.slopeInput);
		int side;
		// side is the sign later applied to the offset. A nonzero skew gives "斜交" and +1 and keeps
		// the entered angle. The centre stake gives angle 0 and side 0, left types 270 and -1, and
		// right types 90 and +1. Any other type gives angle 0 and side 0, including "斜交" once the
		// skew field is back to 0.
		if (skewAngle != 0.0) {
			activity.sectionType = "斜交";
			side = 1;
		} else if (activity.sectionType.equals("中桩")) {
			skewAngle = 0.0;
			activity.turnFlag = false;
			side = 0;
		} else if (!activity.sectionType.equals("左边桩") && !activity.sectionType.equals("左最宽")
				&& !activity.sectionType.equals("左机1最宽") && !activity.sectionType.equals("左机2最宽")
				&& !activity.sectionType.equals("左非机最宽")
				&& !activity.sectionType.equals("左人行最宽")) {
			if (!activity.sectionType.equals("右边桩") && !activity.sectionType.equals("右最宽")
					&& !activity.sectionType.equals("右机1最宽") && !activity.sectionType.equals("右机2最宽")
					&& !activity.sectionType.equals("右非机最宽")
					&& !activity.sectionType.equals("右人行最宽")) {
				skewAngle = 0.0;
				side = 0;
			} else {
				skewAngle = 90.0;
				activity.turnFlag = false;
				side = 1;
			}
		} else {
			skewAngle = 270.0;
			activity.turnFlag = false;
			side = -1;
		}
		// Converted to decimal degrees and passed to computeTrack as the bearing rotation for the
		// offset.
		double angle = EasySurveyActivity.dmsToDegrees(skewAngle);

		// Correct the station for chain breaks (断链)
		double stakeStation;
		// Gaps run from 0 to the application's gate count inclusive. Inside a gap a warning dialog
		// appears, but the calculation continues with the station unchanged for that gap. Past a
		// gap with a positive shift, or past its start with a negative shift, the shift is
		// subtracted. Example: gap 1200–1250 with shift 50 turns 1300 into 1250.
		if (activity.app.isChainBreakEnabled()) {
			stakeStation = Math.abs(station);
			for (int k = 0; k <= activity.app.getGateCount(); k++) {
				if (stakeStation > activity.gateFrom[k] && stakeStation < activity.gateTo[k]) {
					new AlertDialog.Builder(activity).setTitle("注意")
							.setMessage("桩号不存在，请检查断链数据！")
							.show();
				} else if (stakeStation >= activity.gateTo[k] && activity.gateShift[k] > 0.0
						|| stakeStation > activity.gateFrom[k] && activity.gateShift[k] < 0.0) {
					stakeStation -= activity.gateShift[k];
				}
			}
			// A negative entered station discards the result above and restarts from its absolute
			// value, subtracting each shift whose gateLimit it reaches.
			if (station < 0.0) {
				stakeStation = Math.abs(station);
				for (int k = 0; k <= activity.gateCount; k++) {
					if (Math.abs(station) >= activity.gateLimit[k]) {
						stakeStation -= activity.gateShift[k];
					}
				}
			}
		} else {
			stakeStation = station;
		}
		activity.stakeDistance = stakeStation;

		double offset;
		// Widest-type stakes take their distance from the design tables: 左最宽 and 右最宽 use
		// elevationAt, and the municipal lane types use lateralAt levels 1 to 4. All other types
		// use the typed distance.
		if (activity.sectionType.equals("左最宽")) {
			offset = activity.elevationAt(stakeStation, true);
		} else if (activity.sectionType.equals("右最宽")) {
			offset = activity.elevationAt(stakeStation, false);
		} else if (activity.sectionType.equals("左机1最宽")) {
			offset = activity.lateralAt(stakeStation, true, 1);
		} else if (activity.sectionType.equals("右机1最宽")) {
			offset = activity.lateralAt(stakeStation, false, 1);
		} else if (activity.sectionType.equals("左机2最宽")) {
			offset = activity.lateralAt(stakeStation, true, 2);
		} else if (activity.sectionType.equals("右机2最宽")) {
			offset = activity.lateralAt(stakeStation, false, 2);
		} else if (activity.sectionType.equals("左非机最宽")) {
			offset = activity.lateralAt(stakeStation, true, 3);
		} else if (activity.sectionType.equals("右非机最宽")) {
			offset = activity.lateralAt(stakeStation, false, 3);
		} else if (activity.sectionType.equals("左人行最宽")) {
			offset = activity.lateralAt(stakeStation, true, 4);
		} else if (activity.sectionType.equals("右人行最宽")) {
			offset = activity.lateralAt(stakeStation, false, 4);
		} else {
			offset = EasySurveyActivity.parseEditTextValue(activity.heightInput);
		}
		// computeTrack gets the unsigned offset, with its side set by the angle, while
		// computeOffset later needs the signed value.
		activity.signedOffset = side * offset;
		// Keeps computeTrack from starting a projection during a plain stake computation.
		activity.snapPending = false;
		activity.computeTrack(stakeStation, angle, offset);

		// Azimuth from the instrument to the stake, rounded to four decimals and read as packed
		// degrees by dmsToDegrees below; the distance is rounded to the millimetre.
		double pointAzimuth = Math.floor((activity.app.computeAzimuth(activity.pointX - instrumentX,
				activity.pointY - instrumentY) + 5e-05) * 10000.0) / 10000.0;
		double pointDistance = Math.floor((EasySurveyActivity.vectorLength(activity.pointX - instrumentX,
				activity.pointY - instrumentY) + 0.0005) * 1000.0) / 1000.0;
		activity.xText.setText(Double.toString(activity.pointX));
		activity.yText.setText(Double.toString(activity.pointY));

		double measuredX = EasySurveyActivity.parseEditTextValue(activity.targetXInput);
		double measuredY = EasySurveyActivity.parseEditTextValue(activity.targetYInput);
		double measuredAzimuth = Math.floor((activity.app.computeAzimuth(measuredX - instrumentX,
				measuredY - instrumentY) + 5e-05) * 10000.0) / 10000.0;
		double measuredDistance = Math.floor((EasySurveyActivity.vectorLength(measuredX - instrumentX,
				measuredY - instrumentY) + 0.0005) * 1000.0) / 1000.0;
		double measuredDegrees = EasySurveyActivity.dmsToDegrees(measuredAzimuth);
		double angleDiff = measuredDegrees - EasySurveyActivity.dmsToDegrees(pointAzimuth);
		// Compares the stake distance with the measured distance divided by the cosine of the
		// angle between them. Example: 50 against 48 at zero angle gives forward 2.0 and the text
		// 后移2.0米.
		double forward = pointDistance - measuredDistance / Math.cos(Math.PI * angleDiff / 180.0);
		// Brings the angle into the range -180 to 180, so 350 becomes -10 and the shorter turn is
		// reported.
		if (Math.abs(angleDiff) > 180.0) {
			if (angleDiff > 0.0) {
				angleDiff -= 360.0;
			} else {
				angleDiff += 360.0;
			}
		}
		// The turn is packed as DDD.MMSS and rounded to the second; the sign of angleDiff picks the side.
		double roundedAngle = Math.floor((5e-05 + EasySurveyActivity.formatDegrees(Math.abs(angleDiff))) * 10000.0) / 10000.0;

		String horizontalMove;
		// A positive angle gives a left move of tan(angle) × measured distance. Example: 1 degree
		// at 100 m gives 1.745 m.
		if (angleDiff != 0.0) {
			if (angleDiff > 0.0) {
				horizontalMove = "左移"
						+ Math.floor((Math.tan(angleDiff * Math.PI / 180.0) * measuredDistance + 0.0005) * 1000.0) / 1000.0
						+ "米";
				// Split the angle into degrees, minutes and seconds
				double value = roundedAngle + 1e-10;
				double degrees = Math.floor(value);
				double minutes = Math.floor((value - degrees) * 100.0);
				double seconds = Math.floor(value * 10000.0 - 10000.0 * degrees - 100.0 * minutes);
				// A computed 60 seconds carries into minutes, and 60 minutes into degrees.
				if (seconds == 60.0) {
					minutes += 1.0;
					seconds = 0.0;
				}
				if (minutes == 60.0) {
					degrees += 1.0;
					minutes = 0.0;
				}
				if (degrees > 360.0) {
					degrees -= 360.0;
				}
				// Pads minutes and seconds below 10 with a zero. Later setText calls overwrite
				// earlier ones, so when both are below 10 the last call pads both.
				if (!(seconds < 10.0) && !(minutes < 10.0)) {
					activity.turnText.setText("仪器左转" + String.valueOf((long) degrees)
							+ "度" + String.valueOf((long) minutes) + "分"
							+ String.valueOf((long) seconds) + "秒");
				} else {
					if (seconds < 10.0) {
						activity.turnText.setText("仪器左转" + String.valueOf((long) degrees) + "度"
								+ String.valueOf((long) minutes) + "分0" + String.valueOf((long) seconds) + "秒");
					}
					if (minutes < 10.0) {
						activity.turnText.setText("仪器左转" + String.valueOf((long) degrees) + "度0"
								+ String.valueOf((long) minutes) + "分" + String.valueOf((long) seconds) + "秒");
					}
					if (seconds < 10.0 && minutes < 10.0) {
						activity.turnText.setText("仪器左转" + String.valueOf((long) degrees) + "度0"
								+ String.valueOf((long) minutes) + "分0"
								+ String.valueOf((long) seconds) + "秒");
					}
				}
			} else {
				// Negative angles use the absolute angle for the right move and the right turn
				// text; the digit split matches the left branch.
				horizontalMove = "右移" + Math.floor((Math.tan(Math.abs(angleDiff) * Math.PI / 180.0) * measuredDistance + 0.0005)
						* 1000.0) / 1000.0 + "米";
				// Split the angle into degrees, minutes and seconds
				double value = roundedAngle + 1e-10;
				double degrees = Math.floor(value);
				double minutes = Math.floor((value - degrees) * 100.0);
				double seconds = Math.floor(value * 10000.0 - 10000.0 * degrees - 100.0 * minutes);
				if (seconds == 60.0) {
					minutes += 1.0;
					seconds = 0.0;
				}
				if (minutes == 60.0) {
					degrees += 1.0;
					minutes = 0.0;
				}
				if (degrees > 360.0) {
					degrees -= 360.0;
				}
				if (!(seconds < 10.0) && !(minutes < 10.0)) {
					activity.turnText.setText("仪器右转" + String.valueOf((long) degrees)
							+ "度" + String.valueOf((long) minutes) + "分"
							+ String.valueOf((long) seconds) + "秒");
				} else {
					if (seconds < 10.0) {
						activity.turnText.setText("仪器右转" + String.valueOf((long) degrees) + "度"
								+ String.valueOf((long) minutes) + "分0" + String.valueOf((long) seconds) + "秒");
					}
					if (minutes < 10.0) {
						activity.turnText.setText("仪器右转" + String.valueOf((long) degrees) + "度0"
								+ String.valueOf((long) minutes) + "分" + String.valueOf((long) seconds) + "秒");
					}
					if (seconds < 10.0 && minutes < 10.0) {
						activity.turnText.setText("仪器右转" + String.valueOf((long) degrees) + "度0"
								+ String.valueOf((long) minutes) + "分0"
								+ String.valueOf((long) seconds) + "秒");
					}
				}
			}
		} else {
			// Only an exactly zero angle reports no sideways move.
			horizontalMove = "左右无需移动";
		}
		// A negative forward value means move forward. The up/down move follows in
		// calculateElevation, once this stake's design elevation is known.
		String depthMove = forward != 0.0
				? forward < 0.0 ? "前移" + Math.floor((Math.abs(forward) + 0.0005) * 1000.0) / 1000.0 + "米"
				: "后移" + Math.floor((Math.abs(forward) + 0.0005) * 1000.0) / 1000.0 + "米"
				: "前后无需移动";
		// Replaces any earlier summary; calculateElevation appends the vertical move to this text.
		activity.resultSummary.setText(horizontalMove + "；" + depthMove);
	}

	/**
	 * Computes and shows the design elevation of the current point, and the height move to it, first
	 * projecting the point onto the alignment when required.
	 */
	static void calculateElevation(zbfy activity) {
		// With elevation disabled, designElevation and heightInput are left alone, and the
		// vertical move below compares against the previous design elevation.
		if (activity.app.isElevationEnabled()) {
			if (activity.turnFlag) {
				// The stake point becomes the target, copied first because each computeTrack call
				// below overwrites pointX and pointY.
				activity.targetX = activity.pointX;
				activity.targetY = activity.pointY;
				activity.snapPending = false;
				// Sentinel distance: only element midpoints closer than 100 km can be chosen.
				double minDistance = 100000.0;
				activity.nearestIndex = 0;
				// Find the segment whose ends lie on opposite sides of the point
				for (int k = 1; k <= activity.segmentCount; k++) {
					double dxStart = activity.targetX - activity.pointXs[k - 1];
					double dyStart = activity.targetY - activity.pointYs[k - 1];
					double dxEnd = activity.targetX - activity.pointXs[k];
					double dyEnd = activity.targetY - activity.pointYs[k];
					double azimuthStart;
					if (dxStart == 0.0) {
						// Same quadrant rule as projectOnTrack, but without wrapping into 0–360,
						// since only the cosine of the difference is used.
						azimuthStart = EasySurveyActivity.signOf(dyStart) * 90;
					} else {
						double angle = Math.atan(dyStart / dxStart) * 180.0 / Math.PI;
						azimuthStart = (1 - EasySurveyActivity.signOf(dxStart)) * 90 + angle;
					}
					double azimuthEnd;
					if (dxEnd == 0.0) {
						azimuthEnd = EasySurveyActivity.signOf(dyEnd) * 90;
					} else {
						double angle = Math.atan(dyEnd / dxEnd) * 180.0 / Math.PI;
						azimuthEnd = angle + (1 - EasySurveyActivity.signOf(dxEnd)) * 90;
					}
					if (activity.stations[k] - activity.stations[k - 1] > 0.01) {
						if (Math.cos((azimuthStart - EasySurveyActivity.dmsToDegrees(activity.bearings[k - 1]))
								* Math.PI / 180.0) >= 0.0) {
							if (Math.cos((azimuthEnd - EasySurveyActivity.dmsToDegrees(activity.bearings[k]))
									* Math.PI / 180.0) <= 0.0) {
								double halfLength = (activity.stations[k] - activity.stations[k - 1]) / 2.0;
								// Called with snapPending false, so it only computes the midpoint
								// and distanceToTarget without starting a projection.
								activity.computeTrack(activity.stations[k - 1] + halfLength, 0.0, 0.0);
								if (minDistance > activity.distanceToTarget) {
									minDistance = activity.distanceToTarget;
									activity.nearestIndex = k;
								}
							}
						}
					}
				}
				// The iteration starts from the chosen element's start point and bearing, or from
				// the first element when none qualified.
				if (activity.nearestIndex > 0) {
					activity.pointX = activity.pointXs[activity.nearestIndex - 1];
					activity.pointY = activity.pointYs[activity.nearestIndex - 1];
					activity.runningStation = activity.stations[activity.nearestIndex - 1];
					activity.targetBearing = EasySurveyActivity.dmsToDegrees(activity.bearings[activity.nearestIndex - 1]);
				} else {
					activity.pointX = activity.pointXs[0];
					activity.pointY = activity.pointYs[0];
					activity.runningStation = activity.stations[0];
					activity.targetBearing = EasySurveyActivity.dmsToDegrees(activity.bearings[0]);
				}
				// Must be set before projectOnTrack so that each computeTrack it calls continues
				// the iteration until convergence.
				activity.snapPending = true;
				activity.projectOnTrack();
				// The projected offset keeps projectOnTrack's sign, and computeOffset reads a
				// negative value as the left side.
				activity.designElevation = activity.computeOffset(activity.projectedStation, activity.projectedOffset);
			} else {
				activity.designElevation = activity.computeOffset(activity.stakeDistance, activity.signedOffset);
			}
			activity.designElevation = Math.floor((activity.designElevation + 0.0005) * 1000.0) / 1000.0;
			activity.resultText.setText(Double.toString(activity.designElevation));
			// Centre stakes clear the distance field; other types show the distance actually used,
			// including widths taken from the tables.
			if (activity.sectionType.equals("中桩")) {
				activity.heightInput.setText("");
			} else {
				activity.heightInput.setText(Double.toString(Math.abs(activity.signedOffset)));
			}
		}
		// A measured height above the design elevation means move down.
		double measuredHeight = EasySurveyActivity.parseEditTextValue(activity.roadHeightInput);
		String verticalMove = measuredHeight - activity.designElevation > 0.0
				? "下移" + Math.floor((Math.abs(measuredHeight - activity.designElevation) + 0.0005) * 1000.0) / 1000.0 + "米"
				: measuredHeight - activity.designElevation < 0.0
				? "上移" + Math.floor((Math.abs(measuredHeight - activity.designElevation) + 0.0005) * 1000.0) / 1000.0 + "米"
				: "上下无需移动";
		// Appends to the summary that calculateStakeout set, so running this without
		// calculateStakeout first adds to older text.
		activity.resultSummary.append("；" + verticalMove);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request to enable Bluetooth
		case 2:
			// On request 2, a granted result creates the connection; a refusal shows a toast and
			// closes this screen.
			if (resultCode == Activity.RESULT_OK) {
				initConnection();
			} else {
				Toast.makeText(this, R.string.bt_not_enabled_leaving,
						Toast.LENGTH_SHORT).show();
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application object must be an EasySurveyActivity, since every design table and
		// setting comes from it.
		app = (EasySurveyActivity) getApplication();

		setContentView(R.layout.zbfy);

		// Counts and tables must be loaded here before any calculation, because the calculation
		// methods read only these fields.
		surveyType = app.getProjectType();
		segmentCount = app.getElementCount();
		curveCount = app.getVertexCount();
		gateCount = app.getGateCount();
		widthSegments = app.getSuperelevationCount();
		zoneCount = app.getWidthCount();
		mode = app.getPrimaryMode();
		transitionCount = app.getMunicipalCount();
		// The arrays created by the field initializers are replaced by whatever the application
		// returns.
		gateFrom = app.getTable9();
		gateTo = app.getTable10();
		gateShift = app.getTable11();
		gateLimit = app.getTable13();

		stations = app.getTable3();
		pointXs = app.getTable4();
		pointYs = app.getTable5();
		bearings = app.getTable6();
		curvatureStart = app.getTable7();
		curvatureEnd = app.getTable8();

		splineX = app.getTable14();
		splineY = app.getTable15();
		splineCurvature = app.getTable16();

		transitionStations = app.getTable17();
		transitionHeightA = app.getTable18();
		transitionHeightB = app.getTable19();
		transitionFlags = app.getTable20();

		zoneStart = app.getTable21();
		widthA = app.getTable22();
		lowerX1 = app.getTable23();
		lowerX2 = app.getTable24();
		widthB = app.getTable25();
		lowerY2 = app.getTable26();
		lowerY1 = app.getTable27();
		heightA = app.getTable28();
		heightB = app.getTable29();
		heightC = app.getTable30();
		heightD = app.getTable31();

		// Municipal cross-section tables
		zoneBase0 = app.getTable32();
		zoneBase1 = app.getTable33();  zoneBase2 = app.getTable34();  zoneBase3 = app.getTable35();
		zoneBase4 = app.getTable36();  zoneBase5 = app.getTable37();  zoneBase6 = app.getTable38();
		zoneBase7 = app.getTable39();  zoneBase8 = app.getTable40();  zoneBase9 = app.getTable41();
		zoneBase10 = app.getTable42(); zoneBase11 = app.getTable43(); zoneBase12 = app.getTable44();
		zoneBase13 = app.getTable45(); zoneBase14 = app.getTable46(); zoneBase15 = app.getTable47();
		zoneBase16 = app.getTable48(); zoneBase17 = app.getTable49(); zoneBase18 = app.getTable50();
		zoneBase19 = app.getTable51(); zoneBase20 = app.getTable52(); zoneBase21 = app.getTable53();
		zoneBase22 = app.getTable54(); zoneBase23 = app.getTable55();
		zoneTarget0 = app.getTable56();  zoneTarget1 = app.getTable57();  zoneTarget2 = app.getTable58();
		zoneTarget3 = app.getTable59();  zoneTarget4 = app.getTable60();  zoneTarget5 = app.getTable61();
		zoneTarget6 = app.getTable62();  zoneTarget7 = app.getTable63();  zoneTarget8 = app.getTable64();
		zoneTarget9 = app.getTable65();  zoneTarget10 = app.getTable66(); zoneTarget11 = app.getTable67();
		zoneTarget12 = app.getTable68();  zoneTarget13 = app.getTable69(); zoneTarget14 = app.getTable70();
		zoneTarget15 = app.getTable71(); zoneTarget16 = app.getTable72(); zoneTarget17 = app.getTable73();
		zoneTarget18 = app.getTable74(); zoneTarget19 = app.getTable75(); zoneTarget20 = app.getTable76();
		zoneTarget21 = app.getTable77(); zoneTarget22 = app.getTable78(); zoneTarget23 = app.getTable79();

		// Spinner adapter: choose section types depending on survey type
		sectionSpinner = (Spinner) findViewById(R.id.spi_fy);
		// These strings must match exactly the section type names tested in calculateStakeout. The
		// municipal list swaps 左最宽 and 右最宽 for the four lane-group widths on each side.
		String[] sortInner = { "中桩", "左边桩", "右边桩", "左最宽", "右最宽" };
		String[] sortOuter = { "中桩", "左边桩", "右边桩", "左机1最宽", "右机1最宽",
				"左机2最宽", "右机2最宽", "左非机最宽", "右非机最宽", "左人行最宽", "右人行最宽" };

		if (surveyType.equals("市政")) {
			sectionAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, sortOuter);
		} else {
			sectionAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, sortInner);
		}
		sectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sectionSpinner.setAdapter(sectionAdapter);

		calcButton = (Button) findViewById(R.id.but_calc);
		saveButton = (Button) findViewById(R.id.But_save);

		stationInput = (EditText) findViewById(R.id.eText_fylc);
		slopeInput = (EditText) findViewById(R.id.Edit_xjjd);
		heightInput = (EditText) findViewById(R.id.Edit_jzjl);
		xText = (TextView) findViewById(R.id.Text_fyx);
		yText = (TextView) findViewById(R.id.Text_fyy);

		roadHeightInput = (EditText) findViewById(R.id.EditText_cdgc);
		slopeCheckBox = (CheckBox) findViewById(R.id.che_xjjd);
		resultSummary = (TextView) findViewById(R.id.Text_zyyd);
		turnText = (TextView) findViewById(R.id.Text_zdfx);

		targetXInput = (EditText) findViewById(R.id.EditText_cdx);
		targetYInput = (EditText) findViewById(R.id.EditText_cdy);

		bluetoothCheckBox = (CheckBox) findViewById(R.id.CheckBox_fsljyq);
		resultText = (TextView) findViewById(R.id.TextView_sjgc);

		// The save button starts disabled and calcReady starts false.
		saveButton.setEnabled(false);
		calcReady = false;

		// Bluetooth setup
		bluetoothCheckBox.setChecked(false);
		// BluetoothAdapter.getDefaultAdapter returns null on a device without Bluetooth.
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		bluetoothCheckBox.setOnCheckedChangeListener(new BluetoothToggleListener2(this));

		stationInput.setOnFocusChangeListener(new PrimaryFieldFocusListener(this));
		slopeInput.setOnFocusChangeListener(new SecondaryFieldFocusListener(this));
		heightInput.setOnFocusChangeListener(new TertiaryFieldFocusListener(this));
		// The listener gets the same array as the adapter, so a selected position maps to its
		// option string.
		sectionSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, surveyType.equals("市政") ? sortOuter : sortInner));
		calcButton.setOnClickListener(new MeasureClickListener(this));
		saveButton.setOnClickListener(new SaveDataClickListener(this));
		slopeCheckBox.setOnClickListener(new CheckBoxClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The connection exists only after initConnection has run, hence the null check.
		if (connection != null)
			connection.stop();
	}

	@Override
	public synchronized void onPause() {
		super.onPause();
	}

	@Override
	public synchronized void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
