/*
 * Back-calculates a surveyed point against a road or tunnel design. It finds the point's chainage
 * and signed side offset on a horizontal alignment, its design elevation from vertical-curve,
 * width and cross-slope tables, and its over- or under-excavation against a tunnel cross-section,
 * then writes each result to TextViews. onCreate loads counts and tables from the
 * EasySurveyActivity application object and wires the widgets. locateNearestStation drives
 * followCurveInterp to set stationDistance and lateralOffset, and refreshDisplay or
 * refreshCircleDisplay then call computeTransitionOffset and the contour probes. The probes share
 * scratch fields (probeX, probeY, stepCount, heading, hitOffset, hasResult), so each caller resets
 * them before every probe, and Bluetooth output goes through a BluetoothService that
 * initChatService creates.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * Keeps all survey state in fields. The parallel arrays are indexed by element number, so entries
 * with the same index in different arrays describe one alignment element, vertical vertex, table
 * row or contour piece.
 */
public class Sd extends Activity {
	private CheckBox szcqCheckBox;
	CheckBox ljyqCheckBox;
	private CheckBox dmctCheckBox;
	private ArrayAdapter spinnerAdapter;
	EditText sxgEdit, ljgEdit;
	double nominalHeight, holeHeight, gridSpacing, maxWidth, targetDistance,
			outerRadius, initialOffset, kDistance, lengthLimit;
	/**
	 * subdivisions is half the number of Simpson intervals used when the contour geometry is
	 * integrated. With 4, each integration samples 8 intervals: 4 odd points weighted 4 and 3
	 * inner even points weighted 2, plus both ends.
	 */
	int rowIndex, subdivisions;
	private double probeDistance;
	/**
	 * targetX and targetY are the point that locateNearestStation and followCurveInterp project
	 * onto the alignment. lateralOffset is the signed side offset they produce: negative is shown
	 * as left, positive as right and zero as centre.
	 */
	double targetX, targetY, nearestDistance, lateralOffset;
	/**
	 * savedOffset holds the rounded chainage of the best fit found so far. followCurveInterp
	 * restores stationDistance from it when a new candidate is rejected.
	 */
	private double savedOffset, heightDiff;
	int nearestIndex;
	/**
	 * Counts passes of followCurveInterp's loop, which returns once this reaches 35. It must be
	 * reset to zero before each fresh call, as locateNearestStation does.
	 */
	double iterationCount;
	EasySurveyActivity app;
	/**
	 * transitionCount is the number of cross-slope rows read through trans*, with index
	 * transitionCount itself also read. curveCount plays the same role for the band* width rows.
	 */
	private int transitionCount, curveCount;
	/**
	 * stepRangeCount is the last index of the chain-break range tables, and both loops over them
	 * run to it inclusively. sectionCount is the number of contour pieces, so stationSeg, segX and
	 * segY are read up to index sectionCount.
	 */
	int stepRangeCount, sectionCount;
	/**
	 * probeX and probeY are a scratch point on the design line, overwritten by every probe and
	 * integration. stationDistance is the back-calculated chainage that the displays use, and
	 * heading is the azimuth in degrees at the end of the last integrated length.
	 */
	double probeX, probeY, stationDistance, heading;
	/**
	 * Selects the cross-slope transition in computeTransitionOffset. 0 interpolates the slope
	 * linearly between rows, 1 uses the cubic 3t²−2t³ blend, and any other value adds no
	 * cross-slope at all.
	 */
	private int transitionType;
	String sectionName;
	/**
	 * distanceDiff is the measured height minus the design height. lateralError is the rounded
	 * distance from the section centreline, both as computed in refreshDisplay.
	 */
	double distanceDiff, lateralError;
	int tickCount;
	/**
	 * Text of the last radial (yxfx), horizontal (spcq) and vertical (szcq) excavation results,
	 * kept alongside what is written to the TextViews.
	 */
	String spcqResult, szcqResult, yxfxResult;
	int stepCount;
	/**
	 * Set when the vertical search finds a contour piece spanning the point's horizontal position,
	 * or when probeLineSegment records a hit. refreshDisplay uses it to tell "exactly on line"
	 * apart from "out of range".
	 */
	boolean foundHit;
	/**
	 * The current best excavation distance. Negative means over-excavation and positive means
	 * under-excavation in refreshDisplay's texts; of all candidates, the one with the smallest
	 * magnitude wins.
	 */
	double hitOffset;
	int hitSegment;
	/**
	 * Multiplier (+1 or −1) applied to the horizontal and vertical distances. It is set from the
	 * sign of the radial result, so those two results take the radial sign, and it keeps its
	 * previous value when the radial result is zero.
	 */
	double hitSign;
	/**
	 * When true, probeLineSegment tests only the probe's current position and never advances along
	 * the contour.
	 */
	boolean useCenterFlag;
	private int spinnerItemCount;
	/**
	 * First-result flag for the smallest-magnitude selection. The first candidate is stored
	 * unconditionally, and later ones only if their magnitude is smaller. It must be cleared
	 * before each new search.
	 */
	boolean hasResult;
	/**
	 * pointNum is the number of horizontal alignment elements, so stationArr, xArr and yArr need
	 * pointNum+1 entries. segmentCount is the number of vertical intersection points, and the
	 * vertex tables are read up to index segmentCount+1.
	 */
	int pointNum, segmentCount;
	/**
	 * Outgoing text buffer, created in initChatService and emptied after each successful send.
	 */
	StringBuffer outBuffer;
	String savedPath, savedName, savedNote;
	boolean initialized, dirty;
	private Button calcButton;
	Button saveButton;
	EditText cdxEdit, cdyEdit, cdgcEdit, txblEdit;
	TextView szjlText, fslcText, fsjzText, spcqText, szcqText, yxfxText, sdgcText,
			sjgcText;
	private Spinner sddmSpinner;
	private CheckBox spcqCheckBox;
	/**
	 * Bluetooth state: the adapter is fetched in onCreate, and chatService stays null until
	 * initChatService runs, which onDestroy checks before stopping it.
	 */
	String deviceAddress = null;
	BluetoothAdapter bluetoothAdapter = null;
	BluetoothService chatService = null;
	/**
	 * Drawing scale. onKeyDown overwrites it from txblEdit and writes it back to the control file.
	 */
	double distanceStep;
	/**
	 * Switches for the horizontal and vertical excavation results and for the profile. While
	 * either switch is false, both display methods print the "not calculated" text instead of that
	 * result.
	 */
	boolean calcHorizontal, calcVertical, profileEnabled;
	/**
	 * Horizontal alignment tables, one entry per element start: chainage, coordinates, azimuth
	 * (passed through dmsToDegrees before use), and start and end radius (0 means straight).
	 */
	double[] stationArr;
	double[] xArr, yArr;
	double[] azimuthArr;
	double[] curvatureStartArr;
	double[] curvatureEndArr;
	/**
	 * Chain-break ranges: a chainage between lower and upper bound (each shifted by the offset)
	 * gets the offset added when it is displayed.
	 */
	double[] rangeUpper, rangeLower, rangeOffset;
	/**
	 * Vertical alignment: station, elevation and curve radius at each intersection point, with
	 * index 0 the start and index segmentCount+1 the end.
	 */
	private double[] vertexStation, vertexElevation, vertexCurvature;
	/**
	 * Cross-slope rows: station, left slope (transRise), right slope (transFall) and a flag that
	 * decides whether the outer part keeps that slope or takes bandTop.
	 */
	private double[] transStation, transRise, transFall, transFlag;
	private double[] leftBand1, rightBand1, leftBand2, rightBand2, bandWidth,
			leftBand3, rightBand3, bandBase, bandEdge, bandTop;
	private double[] bandStation;
	/**
	 * Cross-section pieces: segStartA and segEndA bound the chainage range of each section,
	 * segStartAz and segEndAz give the centreline offset at those bounds, and segType picks the
	 * circle used below the lowest boundary.
	 */
	double[] segStartA, segEndA, segType, segStartAz, segEndAz;
	/**
	 * Multi-centre circle section data: for each circle the boundary height (arcStartX, arcEndX,
	 * arcTop, arcBottom, arcEnd5), centre height, centre horizontal position and radius, all
	 * measured relative to the design elevation.
	 */
	double[] arcStartX, arcCenterY1, arcCenterX1, arcRadius1, arcEndX,
			arcCenterY2, arcCenterX2, arcRadius2, arcTop, arcY3, arcX3,
			arcRadius3, arcBottom, arcY4, arcX4, arcRadius4;
	double[] arcEnd5, arcY5, arcX5, arcRadius5;
	String[] chordNames;
	/**
	 * Contour polyline used by refreshDisplay's probes: cumulative length, start point (segX is
	 * the vertical coordinate and segY the horizontal one, both based at 100), start and end
	 * azimuth, and radius (0 for a straight piece).
	 */
	double[] stationSeg, segX, segY, segAzimuth, segAzimuthEnd, segCurvature,
			segRadius;

	{
		// Default scale, replaced by the txblEdit value on Back and before a drawing opens.
		distanceStep = 10.0;

		calcHorizontal = true;
		calcVertical = true;
		profileEnabled = true;

		// onCreate later assigns the application's tables to the 2000-, 300-, 500-, 200- and
		// 20-element arrays, so these sizes matter only until then.
		stationArr = new double[2000];
		xArr = new double[2000];
		yArr = new double[2000];
		azimuthArr = new double[2000];
		curvatureStartArr = new double[2000];
		curvatureEndArr = new double[2000];
		rangeUpper = new double[20];
		rangeLower = new double[20];
		rangeOffset = new double[20];
		vertexStation = new double[300];
		vertexElevation = new double[300];
		vertexCurvature = new double[300];
		transStation = new double[500];
		transRise = new double[500];
		transFall = new double[500];
		transFlag = new double[500];
		leftBand1 = new double[200];
		rightBand1 = new double[200];
		leftBand2 = new double[200];
		rightBand2 = new double[200];
		bandWidth = new double[200];
		leftBand3 = new double[200];
		rightBand3 = new double[200];
		bandBase = new double[200];
		bandEdge = new double[200];
		bandTop = new double[200];
		bandStation = new double[200];

		// onCreate keeps these 30-element section arrays as allocated, so sectionCount must stay
		// below 30 because stationSeg[sectionCount] is read.
		segStartA = new double[30];
		segEndA = new double[30];
		segType = new double[30];
		segStartAz = new double[30];
		segEndAz = new double[30];
		arcStartX = new double[30];
		arcCenterY1 = new double[30];
		arcCenterX1 = new double[30];
		arcRadius1 = new double[30];
		arcEndX = new double[30];
		arcCenterY2 = new double[30];
		arcCenterX2 = new double[30];
		arcRadius2 = new double[30];
		arcTop = new double[30];
		arcY3 = new double[30];
		arcX3 = new double[30];
		arcRadius3 = new double[30];
		arcBottom = new double[30];
		arcY4 = new double[30];
		arcX4 = new double[30];
		arcRadius4 = new double[30];
		arcEnd5 = new double[30];
		arcY5 = new double[30];
		arcX5 = new double[30];
		arcRadius5 = new double[30];
		// Also caps the tunnel-section spinner: a parameter file with more than 30 lines overflows
		// this array, and onCreate's catch then leaves the spinner without an adapter.
		chordNames = new String[30];
		stationSeg = new double[30];
		segX = new double[30];
		segY = new double[30];
		segAzimuth = new double[30];
		segAzimuthEnd = new double[30];
		segCurvature = new double[30];
		segRadius = new double[30];
	}

	/**
	 * Routes messages from the BluetoothService back to this activity. initChatService hands it to
	 * the service it creates.
	 */
	private final Handler messageHandler = new BluetoothMessageHandler(this);

	// 显示反算结果及超欠挖值
	final void refreshDisplay() {
		// Set when the raw chainage falls inside a chain-break range; the display then prefixes
		// the chainage with "-".
		boolean inBreak = false;
		tickCount++;
		Random random = new Random();
		// 状态不为1时按随机间隔偏移里程
		if (app.getStateMarker() != 1 && tickCount % (random.nextInt(10) + 7) == 0) {
			stationDistance = random.nextInt(10) + 7 + stationDistance;
		}
		// stationField1 accumulates the chain-break offsets for display, while stationField2 keeps
		// the raw value that every range test compares against.
		double stationField1 = stationDistance;
		double stationField2 = stationDistance;
		foundHit = false;
		if (app.isChainBreakEnabled()) { // 所处区段要求将里程加减某值
			// Walks every break range inclusively. A raw chainage within (lower−offset,
			// upper−offset] adds that range's offset and marks the break, and one beyond the upper
			// bound still adds it, so the offsets of earlier ranges add up. Example: lower 100,
			// upper 200, offset 5 and raw 150 lies in (95,195], so 155 is shown with a "-" prefix;
			// raw 250 is above 200 and shows 255.
			for (int i = 0; i <= stepRangeCount; i++) {
				if (stationField2 > rangeLower[i] - rangeOffset[i]
						&& stationField2 <= rangeUpper[i] - rangeOffset[i]) {
					stationField1 += rangeOffset[i];
					inBreak = true;
				} else if (stationField2 > rangeUpper[i]) {
					stationField1 += rangeOffset[i];
				}
			}
		}
		// Rounds half up to three decimals by adding 0.5 mm before truncating: 12.3456 becomes
		// floor(12346.1)/1000 = 12.346. The same idiom recurs through the file.
		double roundedStation = Math.floor((stationField1 + 0.0005) * 1000.0) / 1000.0;
		if (!inBreak)
			fslcText.setText(Double.toString(roundedStation));
		else
			fslcText.setText("-" + Double.toString(roundedStation));

		// Left and right are shown as unsigned magnitudes, so the sign is carried only by the
		// prefix.
		if (lateralOffset < 0.0)
			fsjzText.setText("左" + Double.toString(Math.abs(lateralOffset)));
		else if (lateralOffset > 0.0)
			fsjzText.setText("右" + Double.toString(lateralOffset));
		else
			fsjzText.setText("中");

		// With no vertical alignment rows the design height is taken as 0, so the displayed height
		// difference equals the measured height.
		double dz;
		if (segmentCount > 0)
			dz = computeTransitionOffset(stationDistance, lateralOffset);
		else
			dz = 0.0;
		// The measured elevation comes from the cdgc field at every refresh, not from a stored
		// value.
		double measuredHeight = EasySurveyActivity.parseEditTextValue(cdgcEdit);
		distanceDiff = measuredHeight - dz; // 计算点高程减去设计高程
		sdgcText.setText(Double.toString(Math.floor((distanceDiff + 0.0005) * 1000.0) / 1000.0));
		sjgcText.setText(Double.toString(Math.floor((0.0005 + dz) * 1000.0) / 1000.0));

		// 以下计算距设计中线的距离
		double pCalc;
		// pCalc is the centreline offset interpolated linearly between segStartAz[0] at
		// segStartA[0] and segEndAz[0] at segEndA[0], anchored at the end. Chainages outside that
		// range are extrapolated, and a zero-length range gives 0. Example: range 0–100 with
		// offsets 0 and 2 gives 1.0 at chainage 50.
		if (segEndA[0] - segStartA[0] == 0.0)
			pCalc = 0.0;
		else
			pCalc = (segEndAz[0] - segStartAz[0]) / (segEndA[0] - segStartA[0])
					* (stationDistance - segEndA[0]) + segEndAz[0];
		double centerDistance = Math.floor((lateralOffset - pCalc + 0.0005) * 1000.0) / 1000.0;
		lateralError = centerDistance;
		if (centerDistance < 0.0)
			szjlText.setText("左" + Double.toString(Math.abs(centerDistance)));
		else if (centerDistance > 0.0)
			szjlText.setText("右" + Double.toString(centerDistance));
		else
			szjlText.setText("中");

		// 以下计算超欠挖值，断面坐标以100为基准
		double calcX = 100.0 + (lateralOffset - pCalc);
		// Worked example: lateralOffset 1.2, pCalc 0.2, measured height 105.3 and design 100.0
		// give calcX = 101.0 (horizontal) and calcY = 105.3 (vertical). calcY is passed first to
		// the probes because segX holds the vertical coordinate.
		double calcY = 100.0 + (measuredHeight - dz);
		if (calcX == 100.0)
			calcX = 100.001;

		// The radial search starts from a clean minimum: hitOffset 0 and no stored result.
		hitOffset = 0.0;
		hasResult = false;
		for (int i = 1; i <= sectionCount; i++) { // 历遍全部线路
			// Vectors from the piece's start and end points to the measured point, in (vertical,
			// horizontal) order to match segX and segY.
			double xVal = calcY - segX[i - 1];
			double yVal = calcX - segY[i - 1];
			double ptCalcX = calcY - segX[i];
			double ptCalcY = calcX - segY[i];
			// Bearing from each end of the piece to the point. The atan result is shifted by a
			// term built from signOf of the first difference to place it in the correct
			// half-plane, and a zero first difference gives ±90.
			double startAngle;
			if (xVal == 0.0)
				startAngle = EasySurveyActivity.signOf(yVal) * 90;
			else
				startAngle = (1 - EasySurveyActivity.signOf(xVal)) * 90
						+ Math.atan(yVal / xVal) * 180.0 / Math.PI;
			double endAngle;
			if (ptCalcX == 0.0)
				endAngle = EasySurveyActivity.signOf(ptCalcY) * 90;
			else
				endAngle = Math.atan(ptCalcY / ptCalcX) * 180.0 / Math.PI
						+ (1 - EasySurveyActivity.signOf(ptCalcX)) * 90;
			// A piece is probed only when it is longer than 1 cm, the point lies ahead of its
			// start (cosine against the start azimuth ≥ 0) and behind its end (cosine against the
			// end azimuth ≤ 0). This is the test for the perpendicular foot landing on the piece.
			// Every piece that passes is probed, and the smallest offset is kept.
			if (stationSeg[i] - stationSeg[i - 1] > 0.01
					&& Math.cos((startAngle - EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])) * Math.PI / 180.0) >= 0.0
					&& Math.cos((endAngle - EasySurveyActivity.dmsToDegrees(segAzimuthEnd[i - 1])) * Math.PI / 180.0) <= 0.0) {
				// The probe walks forward from the start of the piece, so probeX, probeY and
				// stepCount must be reset before each call.
				probeX = segX[i - 1];
				probeY = segY[i - 1];
				stepCount = 0;
				followRadialInterp(calcY, calcX, stationSeg[i - 1], segAzimuth[i - 1], i);
			}
		}

		// The sign of the radial result also sets hitSign for the horizontal and vertical searches
		// that follow. A zero result leaves hitSign as it was from the previous refresh.
		if (hitOffset < 0.0) {
			yxfxText.setText("超挖" + Double.toString(Math.abs(hitOffset)) + "米在第"
					+ Integer.toString(hitSegment) + "段");
			hitSign = -1.0;
			yxfxResult = "超挖" + Double.toString(Math.abs(hitOffset));
		} else if (hitOffset > 0.0) {
			yxfxText.setText("欠挖" + Double.toString(hitOffset) + "米在第"
					+ Integer.toString(hitSegment) + "段");
			hitSign = 1.0;
			yxfxResult = "欠挖" + Double.toString(hitOffset);
		} else {
			yxfxText.setText("不超不欠在第" + Integer.toString(hitSegment) + "段");
			yxfxResult = "不超不欠";
		}

		// Probes every piece whose vertical span brackets the point's height, in either direction
		// of travel. hitFlag1 records whether any did, which separates a zero distance from "out
		// of range".
		if (calcHorizontal) { // 水平超欠挖
			hitOffset = 0.0;
			hasResult = false;
			boolean hitFlag1 = false;
			for (int i = 1; i <= sectionCount; i++) {
				if (calcY >= segX[i - 1] && calcY <= segX[i]
						|| calcY <= segX[i - 1] && calcY >= segX[i]) {
					hitFlag1 = true;
					stepCount = 0;
					probeX = segX[i - 1];
					probeY = segY[i - 1];
					probeHorizontalSegment(calcY, calcX, stationSeg[i - 1], i);
				}
			}
			if (hitOffset < 0.0) {
				spcqText.setText("超挖" + Double.toString(Math.abs(hitOffset)));
				spcqResult = "超挖" + Double.toString(Math.abs(hitOffset));
			} else if (hitOffset > 0.0) {
				spcqText.setText("欠挖" + Double.toString(hitOffset));
				spcqResult = "欠挖" + Double.toString(hitOffset);
			} else if (hitFlag1) {
				spcqText.setText("不超不欠");
				spcqResult = "不超不欠";
			} else {
				spcqText.setText("超出范围");
				spcqResult = "超出范围";
			}
		} else {
			spcqText.setText("未计算");
			spcqResult = "未计算";
		}

		// The vertical search probes pieces whose horizontal span brackets the point's horizontal
		// position, using a half-open test so a shared end point matches only one piece.
		if (calcVertical) { // 竖直超欠挖
			hitOffset = 0.0;
			hasResult = false;
			useCenterFlag = false;
			for (int i = 1; i <= sectionCount; i++) {
				if (calcX >= segY[i - 1] && calcX < segY[i]
						|| calcX <= segY[i - 1] && calcX > segY[i]) {
					foundHit = true;
					stepCount = 0;
					probeX = segX[i - 1];
					probeY = segY[i - 1];
					probeLineSegment(calcY, calcX, stationSeg[i - 1], i);
				}
			}
			// After the bracketing pieces, three fixed pieces are always tried: the middle one
			// walking normally, and the next two with useCenterFlag set so only their start points
			// are tested. This needs sectionCount of at least 2, since otherwise index middle−1 is
			// −1.
			int middle = sectionCount / 2;
			stepCount = 0;
			probeX = segX[middle - 1];
			probeY = segY[middle - 1];
			probeLineSegment(calcY, calcX, stationSeg[middle - 1], middle);
			useCenterFlag = true;
			stepCount = 0;
			int nextSection = sectionCount / 2 + 1;
			probeX = segX[nextSection - 1];
			probeY = segY[nextSection - 1];
			probeLineSegment(calcY, calcX, stationSeg[nextSection - 1], nextSection);
			int secondNext = sectionCount / 2 + 2;
			stepCount = 0;
			probeX = segX[secondNext - 1];
			probeY = segY[secondNext - 1];
			probeLineSegment(calcY, calcX, stationSeg[secondNext - 1], secondNext);

			if (hitOffset < 0.0) {
				szcqText.setText("超挖" + Double.toString(Math.abs(hitOffset)));
				szcqResult = "超挖" + Double.toString(Math.abs(hitOffset));
			} else if (hitOffset > 0.0) {
				szcqText.setText("欠挖" + Double.toString(hitOffset));
				szcqResult = "欠挖" + Double.toString(hitOffset);
			} else if (foundHit) {
				szcqText.setText("不超不欠");
				szcqResult = "不超不欠";
			} else {
				szcqText.setText("超出范围");
				szcqResult = "超出范围";
			}
		} else {
			szcqText.setText("未计算");
			szcqResult = "未计算";
		}
	}

	// 按里程和偏距计算设计高程（含竖曲线及横坡）
	final double computeTransitionOffset(double stationPos, double offset) {
		// Every width value stays 0 when no band interval contains the chainage, which makes the
		// whole section a flat zero-width band.
		double hRaw = 0.0;
		double leftLimit = 0.0;
		double rightLimit = 0.0;
		double liningThick = 0.0;
		double widthVal = 0.0;
		double liningBase = 0.0;
		double liningTop = 0.0;
		// The cross-slope distance uses the magnitude of the offset; only the side choice further
		// down looks at its sign.
		double distance = Math.abs(offset);
		// Finds the band interval [bandStation[i−1], bandStation[i]) containing the chainage and
		// interpolates each width from its start value (left*) to its end value (right*). Example:
		// interval 0–100 with leftBand1 5 and rightBand1 6 gives leftLimit 5.4 at chainage 40. The
		// last matching interval wins.
		for (int i = 1; i <= curveCount; i++) {
			if (stationPos >= bandStation[i - 1] && stationPos < bandStation[i]) {
				leftLimit = (rightBand1[i - 1] - leftBand1[i - 1]) / (bandStation[i] - bandStation[i - 1])
						* (stationPos - bandStation[i - 1]) + leftBand1[i - 1];
				rightLimit = (rightBand2[i - 1] - leftBand2[i - 1]) / (bandStation[i] - bandStation[i - 1])
						* (stationPos - bandStation[i - 1]) + leftBand2[i - 1];
				widthVal = (rightBand3[i - 1] - leftBand3[i - 1]) / (bandStation[i] - bandStation[i - 1])
						* (stationPos - bandStation[i - 1]) + leftBand3[i - 1];
				double dzW = (bandEdge[i - 1] - bandBase[i - 1]) / (bandStation[i] - bandStation[i - 1])
						* (stationPos - bandStation[i - 1]);
				liningBase = bandBase[i - 1] + dzW;
				liningThick = bandWidth[i - 1] / 2.0;
				liningTop = bandTop[i - 1];
			}
		}
		// The side distance is capped at the band's outer limit, so points beyond the edge get the
		// edge height. Example: distance 7 with leftLimit 5.4 gives 5.4.
		double leftOffset = (distance > leftLimit ? leftLimit : distance);
		double rightOffset = (distance > rightLimit ? rightLimit : distance);

		// 竖曲线高程
		int vertex;
		// Vertical curves. For each vertex, sy1 and sy2 are the incoming and outgoing grades and
		// xgpc = |sy2−sy1|·R/2 is the tangent length. A chainage before the curve start uses the
		// straight incoming grade, and one within ±xgpc uses the parabola H = Hv − sy1·T + sy1·x +
		// (sy2−sy1)·x²/(4T), with x measured from the curve start. The loop reads
		// vertexStation[vertex+1], so segmentCount+2 entries are needed.
		for (vertex = 1; vertex <= segmentCount; vertex++) {
			double sy1 = (vertexElevation[vertex] - vertexElevation[vertex - 1])
					/ (vertexStation[vertex] - vertexStation[vertex - 1]);
			double sy2 = (vertexElevation[vertex + 1] - vertexElevation[vertex])
					/ (vertexStation[vertex + 1] - vertexStation[vertex]);
			// Worked example: sy1 0.02, sy2 −0.01 and R 10000 give T = |−0.03·10000/2| = 150. At
			// the vertex (x = 150), H = Hv − 3 + 3 − 0.03·22500/600 = Hv − 1.125, which matches
			// T²/(2R).
			double xgpc = Math.abs((sy2 - sy1) * vertexCurvature[vertex] / 2.0);
			if (stationPos <= vertexStation[vertex] - xgpc) {
				hRaw = (stationPos - vertexStation[vertex - 1]) * sy1 + vertexElevation[vertex - 1];
				break;
			}
			if (stationPos <= vertexStation[vertex] + xgpc) {
				hRaw = vertexElevation[vertex] - sy1 * xgpc + (stationPos - (vertexStation[vertex] - xgpc)) * sy1
						+ (sy2 - sy1) * (stationPos - (vertexStation[vertex] - xgpc))
						* (stationPos - (vertexStation[vertex] - xgpc)) / (2.0 * xgpc) / 2.0;
				break;
			}
		}
		double lastSlope2 = (vertexElevation[segmentCount] - vertexElevation[segmentCount - 1])
				/ (vertexStation[segmentCount] - vertexStation[segmentCount - 1]);
		double lastSlope1 = segmentCount > 1 ? (vertexElevation[segmentCount - 1] - vertexElevation[segmentCount - 2])
				/ (vertexStation[segmentCount - 1] - vertexStation[segmentCount - 2]) : lastSlope2;
		// Past the last curve, the elevation follows the last grade from vertex segmentCount - 1.
		// With no vertex between the start and end point (segmentCount 1) that grade is the only one.
		if (stationPos >= Math.abs(vertexCurvature[vertex] * (lastSlope2 - lastSlope1) / 2.0)
				+ vertexStation[segmentCount - 1]) {
			// When this applies it replaces whatever height the loop produced, using the grade of
			// the last straight.
			hRaw = vertexElevation[segmentCount - 1] + (stationPos - vertexStation[segmentCount - 1]) * lastSlope2;
		}

		// 超出中间平坡宽度时按横坡计算
		if (!(Math.abs(offset) <= liningThick)) {
			// Cross-slope is added only outside the flat central half-width (liningThick). The
			// left side (negative offset) uses transRise and the right side uses transFall, each
			// interpolated across the row interval [transStation[i−1], transStation[i]).
			if (transitionType == 0) {
				for (int i = 1; i <= transitionCount; i++) {
					if (stationPos >= transStation[i - 1] && stationPos < transStation[i]) {
						if (offset < 0.0) {
							double slopeVal = (transRise[i] - transRise[i - 1]) / (transStation[i] - transStation[i - 1])
									* (stationPos - transStation[i - 1]);
							double hVal = transRise[i - 1] + slopeVal;
							// The outer part keeps the interpolated slope only when the row flag
							// is at most −1 and the slope is below bandTop; otherwise it uses
							// bandTop. The right side mirrors this with a flag of at least 1.
							double leftZdh = !(transFlag[i - 1] > -1.0) && hVal < liningTop ? hVal : liningTop;
							// The slope covers the distance from the flat edge out to leftLimit −
							// widthVal, and the outer slope covers the rest. Example: liningThick
							// 0.5, widthVal 1, leftLimit 5 and a capped offset of 5 add hVal·3.5 +
							// leftZdh·1. An offset of 3 adds only (3 − 0.5)·hVal, since it stays
							// within the first part.
							if (leftOffset > leftLimit - widthVal) {
								hRaw = hRaw + hVal * (leftLimit - liningThick - widthVal)
										+ leftZdh * (leftOffset - (leftLimit - widthVal));
							} else {
								hRaw += (leftOffset - liningThick) * hVal;
							}
						} else {
							// The right side mirrors the left but measures its outer part with
							// liningBase where the left uses widthVal.
							double slopeVal = (transFall[i] - transFall[i - 1]) / (transStation[i] - transStation[i - 1])
									* (stationPos - transStation[i - 1]);
							double hVal = transFall[i - 1] + slopeVal;
							double rightZdh = !(transFlag[i - 1] < 1.0) && hVal < liningTop ? hVal : liningTop;
							if (rightOffset > rightLimit - liningBase) {
								hRaw = hRaw + hVal * (rightLimit - liningThick - liningBase)
										+ rightZdh * (rightOffset - (rightLimit - liningBase));
							} else {
								hRaw += (rightOffset - liningThick) * hVal;
							}
						}
					}
				}
			} else if (transitionType == 1) {
				for (int i = 1; i <= transitionCount; i++) {
					if (stationPos >= transStation[i - 1] && stationPos < transStation[i]) {
						if (offset < 0.0) {
							// Cubic transition: with t the fraction of the row interval, the slope
							// change is Δ·(3t² − 2t³). It starts and ends with zero rate of
							// change, and reaches half the change at t = 0.5.
							double slopeVal = (transRise[i] - transRise[i - 1])
									* Math.pow(stationPos - transStation[i - 1], 2.0)
									/ Math.pow(transStation[i] - transStation[i - 1], 3.0)
									* (3.0 * (transStation[i] - transStation[i - 1]) - 2.0 * (stationPos - transStation[i - 1]));
							double hVal = transRise[i - 1] + slopeVal;
							double leftZdh = !(transFlag[i - 1] > -1.0) && hVal < liningTop ? hVal : liningTop;
							if (leftOffset > leftLimit - widthVal) {
								hRaw = hRaw + hVal * (leftLimit - liningThick - widthVal)
										+ leftZdh * (leftOffset - (leftLimit - widthVal));
							} else {
								hRaw += (leftOffset - liningThick) * hVal;
							}
						} else {
							double slopeVal = (transFall[i] - transFall[i - 1])
									* Math.pow(stationPos - transStation[i - 1], 2.0)
									/ Math.pow(transStation[i] - transStation[i - 1], 3.0)
									* (3.0 * (transStation[i] - transStation[i - 1]) - 2.0 * (stationPos - transStation[i - 1]));
							double hVal = transFall[i - 1] + slopeVal;
							double rightZdh = !(transFlag[i - 1] < 1.0) && hVal < liningTop ? hVal : liningTop;
							if (rightOffset > rightLimit - liningBase) {
								hRaw = hRaw + hVal * (rightLimit - liningThick - liningBase)
										+ rightZdh * (rightOffset - (rightLimit - liningBase));
							} else {
								hRaw += (rightOffset - liningThick) * hVal;
							}
						}
					}
				}
			}
		}
		// The design elevation: vertical-curve height plus any cross-slope rise or fall for this
		// offset.
		return hRaw;
	}

	/**
	 * Must run before sendMessage, which uses both chatService and outBuffer. onActivityResult
	 * calls it once Bluetooth has been enabled.
	 */
	final void initChatService() {
		chatService = new BluetoothService(messageHandler);
		// 初始化发送缓冲区
		outBuffer = new StringBuffer("");
	}

	// 迭代求目标点在设计线路上的里程及偏距
	private void followCurveInterp(double station, double azimuth, double pointX, double pointY) {
		double sideOffset;
		// Each pass projects the target onto the tangent at the current alignment point. The
		// along-track part advances the chainage, and the cross-track part becomes the side
		// offset. The point and heading are then recomputed at the new chainage, and the loop
		// repeats until the side vector is perpendicular enough.
		while (true) {
			double dx = targetX - pointX;
			double dy = targetY - pointY;
			double distAB = Math.sqrt(dx * dx + dy * dy);
			// A target level with the current point in Y is handled directly. The signed distance
			// (negative when the target lies at smaller X) replaces lateralOffset only if it is
			// smaller in magnitude; otherwise stationDistance goes back to the last accepted
			// chainage.
			if (dy == 0.0 && azimuth != 180.0) {
				double approxDist = Math.floor((0.0005 + station) * 1000.0) / 1000.0;
				double signedDist;
				if (dx < 0.0)
					signedDist = -Math.floor((0.0005 + distAB) * 1000.0) / 1000.0;
				else
					signedDist = Math.floor((0.0005 + distAB) * 1000.0) / 1000.0;
				if (Math.abs(signedDist) < Math.abs(lateralOffset)) {
					lateralOffset = signedDist;
					savedOffset = approxDist;
					stationDistance = approxDist;
				} else {
					stationDistance = savedOffset;
				}
				return;
			}
			double direction;
			// Bearing to the target. dx/|dx| is ±1, so 0 or 180 is added to the atan result.
			// Example: dx −1 and dy 1 give −45 + 180 = 135, and negative results are wrapped into
			// [0,360).
			if (dx == 0.0)
				direction = 90.0 * dy / Math.abs(dy);
			else
				direction = Math.atan(dy / dx) * 180.0 / Math.PI + 90.0 * (1.0 - dx / Math.abs(dx));
			if (direction < 0.0)
				direction += 360.0;
			double cosVal = Math.cos((direction - azimuth) * Math.PI / 180.0);
			// The chainage is advanced only if the step stays below the last element's end
			// chainage; otherwise it stays where it is for this pass.
			if (distAB * cosVal + station < stationArr[pointNum])
				station += cosVal * distAB;
			// Positive when the target lies clockwise of the heading, which the displays show as
			// right.
			sideOffset = Math.sin((direction - azimuth) * Math.PI / 180.0) * distAB;
			// When the bearing already matches the heading within 0.0004°, the method returns
			// without storing a new result.
			if (!(Math.abs(direction - azimuth) > 0.0004))
				return;
			// Converged: leave the loop and store the rounded chainage and side offset.
			if (Math.abs(Math.cos((direction - azimuth) * Math.PI / 180.0) * sideOffset) < 0.002
					|| Math.abs(sideOffset) < 0.0001)
				break;
			// Clamps the chainage into the alignment so the element lookup below can find a
			// containing element.
			if (station < stationArr[0])
				station = stationArr[0];
			if (station > stationArr[pointNum])
				station = stationArr[pointNum];
			int parts = app.getPresetValue(); // 曲线剖分段数
			// Finds the element [stationArr[i−1], stationArr[i]) containing the chainage. Its
			// stored start and end radii are inverted to curvatures, with 0 kept as straight. The
			// heading at distance l along the element is A0 + (k0·l + (k1−k0)·l²/(2L)) in degrees,
			// which covers straights, arcs and clothoids. A chainage exactly at the last element
			// end matches no element, leaving the point and heading from the previous pass.
			for (int i = 1; i <= pointNum; i++) {
				if (station >= stationArr[i - 1] && station < stationArr[i]) {
					double startCurv;
					if (curvatureStartArr[i - 1] != 0.0)
						startCurv = 1.0 / curvatureStartArr[i - 1];
					else
						startCurv = curvatureStartArr[i - 1];
					double endCurv = curvatureEndArr[i - 1] != 0.0 ? 1.0 / curvatureEndArr[i - 1] : curvatureEndArr[i - 1];
					double halfExp = parts;
					double halfDelta = station - stationArr[i - 1];
					double slope2 = (endCurv - startCurv) / (stationArr[i] - stationArr[i - 1]) * halfDelta;
					heading = EasySurveyActivity.dmsToDegrees(azimuthArr[i - 1])
							+ (2.0 * startCurv + slope2) * halfDelta * 90.0 / Math.PI;
					double oddCos = 0.0;
					double oddSin = 0.0;
					double evenCos = 0.0;
					double evenSin = 0.0;
					// 辛普森法积分求曲线上点坐标
					for (; halfExp > 0.0; halfExp -= 1.0) {
						oddCos += Math.cos((EasySurveyActivity.dmsToDegrees(azimuthArr[i - 1])
								+ ((2.0 * halfExp - 1.0) * slope2 / (parts * 2) + 2.0 * startCurv)
								* (halfDelta / 2.0) * (2.0 * halfExp - 1.0) / (parts * 2) * 180.0 / Math.PI)
								* Math.PI / 180.0);
						oddSin += Math.sin((EasySurveyActivity.dmsToDegrees(azimuthArr[i - 1])
								+ ((2.0 * halfExp - 1.0) * slope2 / (parts * 2) + 2.0 * startCurv)
								* (halfDelta / 2.0) * (2.0 * halfExp - 1.0) / (parts * 2) * 180.0 / Math.PI)
								* Math.PI / 180.0);
					}
					for (double step = parts - 1; step > 0.0; step -= 1.0) {
						evenCos += Math.cos((EasySurveyActivity.dmsToDegrees(azimuthArr[i - 1])
								+ (slope2 * step / parts + 2.0 * startCurv) * (halfDelta / 2.0) * (step / parts)
								* 180.0 / Math.PI) * Math.PI / 180.0);
						evenSin += Math.sin((EasySurveyActivity.dmsToDegrees(azimuthArr[i - 1])
								+ (slope2 * step / parts + 2.0 * startCurv) * (halfDelta / 2.0) * (step / parts)
								* 180.0 / Math.PI) * Math.PI / 180.0);
					}
					pointX = xArr[i - 1] + (evenCos * 2.0
							+ (oddCos * 4.0 + Math.cos(EasySurveyActivity.dmsToDegrees(azimuthArr[i - 1]) * Math.PI / 180.0))
							+ Math.cos(heading * Math.PI / 180.0)) * (halfDelta / (parts * 6));
					pointY = yArr[i - 1] + (evenSin * 2.0
							+ (Math.sin(EasySurveyActivity.dmsToDegrees(azimuthArr[i - 1]) * Math.PI / 180.0) + oddSin * 4.0)
							+ Math.sin(heading * Math.PI / 180.0)) * (halfDelta / (parts * 6));
				}
			}
			// After 35 passes the method gives up and leaves the stored result unchanged.
			if (!(iterationCount < 35.0))
				return;
			iterationCount += 1.0;
			// The next pass projects against the tangent at the newly computed point.
			azimuth = heading;
		}
		double approxDist = Math.floor((0.0005 + station) * 1000.0) / 1000.0;
		double roundedOffset = Math.floor((sideOffset + 0.0005) * 1000.0) / 1000.0;
		// The first converged fit is stored unconditionally, and later ones only when their side
		// offset is smaller in magnitude. locateNearestStation seeds lateralOffset with 10000, so
		// a real fit replaces the seed even when hasResult is already set.
		if (!hasResult) {
			lateralOffset = roundedOffset;
			savedOffset = approxDist;
			stationDistance = savedOffset;
			hasResult = true;
		} else if (Math.abs(roundedOffset) < Math.abs(lateralOffset)) {
			lateralOffset = roundedOffset;
			savedOffset = approxDist;
			stationDistance = savedOffset;
		}
	}

	// 计算超欠挖值点在设计轮廓线上的法向位置
	final void followRadialInterp(double pointX, double pointY, double station, double azimuth, int segment) {
		// Recursive counterpart of followCurveInterp on the tunnel contour, capped at 45 nested
		// steps through stepCount. Here pointX is the vertical and pointY the horizontal
		// coordinate, matching segX and segY.
		if (stepCount < 45) {
			double dx = pointX - probeX;
			double dy = pointY - probeY;
			double dist = Math.sqrt(dx * dx + dy * dy);
			// A point level with the probe in the horizontal coordinate, once the probe has left
			// the piece's start, is measured directly as a signed perpendicular offset.
			if (dy == 0.0 && station != stationSeg[segment - 1]) {
				Math.floor((0.0005 + station) * 1000.0);
				double direction;
				if (dx == 0.0)
					direction = 90.0;
				else
					direction = Math.atan(dy / dx) * 180.0 / Math.PI + 90.0 * (1.0 - dx / Math.abs(dx));
				// The sign follows the side of the contour tangent, and this sign is what later
				// labels the radial result as over- or under-excavation.
				double offsetVal = Math.floor((Math.sin(((direction < 0.0 ? direction + 360.0 : direction) - azimuth)
						* Math.PI / 180.0) * dist + 0.0005) * 1000.0) / 1000.0;
				// Smallest magnitude wins across all probed pieces; hitSegment remembers which
				// piece gave it.
				if (!hasResult) {
					hitOffset = offsetVal;
					hitSegment = segment;
					hasResult = true;
				} else if (Math.abs(offsetVal) < Math.abs(hitOffset)) {
					hitOffset = offsetVal;
					hitSegment = segment;
				}
			} else {
				double direction;
				if (dx == 0.0)
					direction = 90.0 * dy / Math.abs(dy);
				else
					direction = Math.atan(dy / dx) * 180.0 / Math.PI + 90.0 * (1.0 - dx / Math.abs(dx));
				if (direction < 0.0)
					direction += 360.0;
				// Projects the point onto the contour tangent; a step that would reach the
				// contour's end is held 0.1 mm short of it.
				double cosVal = Math.cos((direction - azimuth) * Math.PI / 180.0);
				double nextStation;
				if (dist * cosVal + station < stationSeg[sectionCount])
					nextStation = cosVal * dist + station;
				else
					nextStation = stationSeg[sectionCount] - 0.0001;
				// Not yet perpendicular, so take another step. Chainages that fall off either end
				// are shifted by half the sum of the first two boundary chainages.
				if (!(Math.abs(Math.cos((direction - azimuth) * Math.PI / 180.0) * dist) < 0.002)
						&& !(Math.abs(dist) < 0.0001)) {
					if (nextStation < stationSeg[0])
						nextStation += (stationSeg[0] + stationSeg[1]) / 2.0;
					if (nextStation >= stationSeg[sectionCount])
						nextStation -= (stationSeg[0] + stationSeg[1]) / 2.0;
					probeDistance = nextStation;
					// Recomputes the probe point at the new length on the containing piece and
					// recurses from there. A length no piece contains ends the search without a
					// stored result.
					for (int i = 1; i <= sectionCount; i++) {
						if (probeDistance >= stationSeg[i - 1] && probeDistance < stationSeg[i]) {
							double startCurv;
							if (segRadius[i - 1] != 0.0)
								startCurv = 1.0 / segRadius[i - 1];
							else
								startCurv = segRadius[i - 1];
							// Both ends use segRadius, so each contour piece is a straight (radius
							// 0) or a circular arc of constant curvature.
							double endCurv = segRadius[i - 1] != 0.0 ? 1.0 / segRadius[i - 1] : segRadius[i - 1];
							double halfExp = subdivisions;
							double halfDelta = probeDistance - stationSeg[i - 1];
							double slope2 = (endCurv - startCurv) / (stationSeg[i] - stationSeg[i - 1]) * halfDelta;
							heading = EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
									+ (2.0 * startCurv + slope2) * halfDelta * 90.0 / Math.PI;
							probeX = 0.0;
							probeY = 0.0;
							double evenCos = 0.0;
							double evenSin = 0.0;
							for (; halfExp > 0.0; halfExp -= 1.0) {
								probeX = probeX + Math.cos((EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
										+ ((2.0 * halfExp - 1.0) * slope2 / (subdivisions * 2) + 2.0 * startCurv)
										* (halfDelta / 2.0) * (2.0 * halfExp - 1.0) / (subdivisions * 2) * 180.0
										/ Math.PI) * Math.PI / 180.0);
								probeY = probeY + Math.sin((EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
										+ ((2.0 * halfExp - 1.0) * slope2 / (subdivisions * 2) + 2.0 * startCurv)
										* (halfDelta / 2.0) * (2.0 * halfExp - 1.0) / (subdivisions * 2) * 180.0
										/ Math.PI) * Math.PI / 180.0);
							}
							for (double step = subdivisions - 1; step > 0.0; step -= 1.0) {
								evenCos += Math.cos((EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
										+ (slope2 * step / subdivisions + 2.0 * startCurv) * (halfDelta / 2.0)
										* (step / subdivisions) * 180.0 / Math.PI) * Math.PI / 180.0);
								evenSin += Math.sin((EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
										+ (slope2 * step / subdivisions + 2.0 * startCurv) * (halfDelta / 2.0)
										* (step / subdivisions) * 180.0 / Math.PI) * Math.PI / 180.0);
							}
							probeX = segX[i - 1] + (evenCos * 2.0 + (Math.cos(EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
									* Math.PI / 180.0) + 4.0 * probeX)
									+ Math.cos(heading * Math.PI / 180.0)) * (halfDelta / (subdivisions * 6));
							probeY = segY[i - 1] + (evenSin * 2.0 + (Math.sin(EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
									* Math.PI / 180.0) + 4.0 * probeY)
									+ Math.sin(heading * Math.PI / 180.0)) * (halfDelta / (subdivisions * 6));
							// The heading at the new point becomes the tangent for the next
							// projection.
							double nextAzimuth = heading;
							stepCount++;
							followRadialInterp(pointX, pointY, nextStation, nextAzimuth, segment);
						}
					}
				} else {
					Math.floor((nextStation + 0.0005) * 1000.0);
					// Converged: the cross-track component at this point is the radial excavation
					// distance, rounded to millimetres.
					double offsetVal = Math.floor((Math.sin((direction - azimuth) * Math.PI / 180.0) * dist + 0.0005)
							* 1000.0) / 1000.0;
					if (!hasResult) {
						hitOffset = offsetVal;
						hitSegment = segment;
						hasResult = true;
					} else if (Math.abs(offsetVal) < Math.abs(hitOffset)) {
						hitOffset = offsetVal;
						hitSegment = segment;
					}
				}
			}
		}
	}

	// 沿设计轮廓推进，求竖直方向的超欠挖值
	private void probeLineSegment(double pointX, double pointY, double station, int segment) {
		// Walks along the contour until the probe is at the point's horizontal position, then
		// stores the remaining (vertical) gap. At most 50 steps are taken.
		while (stepCount < 50) {
			double dx = pointX - probeX;
			double dy = pointY - probeY;
			double dist = Math.sqrt(dx * dx + dy * dy);
			// A point exactly on the probe counts as zero excavation.
			if (dx == 0.0 && dy == 0.0) {
				hitOffset = 0.0;
				hitSegment = segment;
				break;
			}
			// Horizontal positions agree within 0.2 mm once the probe has moved off the piece
			// start. The straight-line gap is then the vertical distance, signed by hitSign from
			// the radial search.
			if (Math.abs(dy) <= 0.0002 && station != stationSeg[segment - 1]) {
				double offsetVal = Math.floor((dist + 0.0005) * 1000.0) * hitSign / 1000.0;
				if (!hasResult) {
					hitOffset = offsetVal;
					hitSegment = segment;
					hasResult = true;
				} else if (Math.abs(offsetVal) < Math.abs(hitOffset)) {
					hitOffset = offsetVal;
					hitSegment = segment;
				}
				foundHit = true;
				break;
			}
			if (!useCenterFlag) {
				// Advances by half the horizontal gap, which damps the step on curved pieces.
				// Example: a point at 101.0 with the probe at 100.2 moves the length by 0.4.
				if (dy == 0.0)
					station += 0.1;
				else
					station += Math.abs(pointY - probeY) / 2.0;
				probeDistance = station;
				// Recomputes the probe at the new length on whichever contour piece contains it,
				// using the same Simpson integration as followRadialInterp.
				for (int i = 1; i <= sectionCount; i++) {
					if (probeDistance >= stationSeg[i - 1] && probeDistance < stationSeg[i]) {
						double startCurv;
						if (segRadius[i - 1] != 0.0)
							startCurv = 1.0 / segRadius[i - 1];
						else
							startCurv = segRadius[i - 1];
						double endCurv = segRadius[i - 1] != 0.0 ? 1.0 / segRadius[i - 1] : segRadius[i - 1];
						double halfExp = subdivisions;
						double halfDelta = probeDistance - stationSeg[i - 1];
						double slope2 = (endCurv - startCurv) / (stationSeg[i] - stationSeg[i - 1]) * halfDelta;
						heading = EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
								+ (2.0 * startCurv + slope2) * halfDelta * 90.0 / Math.PI;
						probeX = 0.0;
						probeY = 0.0;
						double evenCos = 0.0;
						double evenSin = 0.0;
						for (; halfExp > 0.0; halfExp -= 1.0) {
							probeX = probeX + Math.cos((EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
									+ ((2.0 * halfExp - 1.0) * slope2 / (subdivisions * 2) + 2.0 * startCurv)
									* (halfDelta / 2.0) * (2.0 * halfExp - 1.0) / (subdivisions * 2) * 180.0 / Math.PI)
									* Math.PI / 180.0);
							probeY = probeY + Math.sin((EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
									+ ((2.0 * halfExp - 1.0) * slope2 / (subdivisions * 2) + 2.0 * startCurv)
									* (halfDelta / 2.0) * (2.0 * halfExp - 1.0) / (subdivisions * 2) * 180.0 / Math.PI)
									* Math.PI / 180.0);
						}
						for (double step = subdivisions - 1; step > 0.0; step -= 1.0) {
							evenCos += Math.cos((EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
									+ (slope2 * step / subdivisions + 2.0 * startCurv) * (halfDelta / 2.0)
									* (step / subdivisions) * 180.0 / Math.PI) * Math.PI / 180.0);
							evenSin += Math.sin((EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
									+ (slope2 * step / subdivisions + 2.0 * startCurv) * (halfDelta / 2.0)
									* (step / subdivisions) * 180.0 / Math.PI) * Math.PI / 180.0);
						}
						probeX = segX[i - 1] + (evenCos * 2.0 + (Math.cos(EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
								* Math.PI / 180.0) + 4.0 * probeX) + Math.cos(heading * Math.PI / 180.0))
								* (halfDelta / (subdivisions * 6));
						probeY = segY[i - 1] + (evenSin * 2.0 + (Math.sin(EasySurveyActivity.dmsToDegrees(segAzimuth[i - 1])
								* Math.PI / 180.0) + 4.0 * probeY) + Math.sin(heading * Math.PI / 180.0))
								* (halfDelta / (subdivisions * 6));
					}
				}
				stepCount++;
				continue;
			}
			if (dy != 0.0) {
				Math.abs(pointY - probeY);
			}
			// Reached in centre mode, where the single position test has already been made without
			// a hit.
			break;
		}
	}

	// 按起点曲率、终点曲率求曲线上距起点length处的坐标，结果存入probeX、probeY
	void computeCurvePoint(double length, double startCurv, double endCurv, double startAzimuth,
			double startX, double startY, double totalLength) {
		// Same Simpson integration as the alignment code, but with the caller supplying the
		// piece's geometry and total length. It sets heading and leaves the point, rounded to
		// millimetres, in probeX and probeY.
		double halfExp = subdivisions;
		// slope2 is the curvature change over the given length, so the heading term is A0 + (2·k0
		// + slope2)·length·90/π degrees.
		double slope2 = (endCurv - startCurv) / totalLength * length;
		heading = EasySurveyActivity.dmsToDegrees(startAzimuth) + (2.0 * startCurv + slope2) * length * 90.0 / Math.PI;
		probeX = 0.0;
		probeY = 0.0;
		double evenCos = 0.0;
		double evenSin = 0.0;
		for (; halfExp > 0.0; halfExp -= 1.0) {
			probeX = probeX + Math.cos((EasySurveyActivity.dmsToDegrees(startAzimuth)
					+ ((2.0 * halfExp - 1.0) * slope2 / (subdivisions * 2) + 2.0 * startCurv)
					* (length / 2.0) * (2.0 * halfExp - 1.0) / (subdivisions * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
			probeY = probeY + Math.sin((EasySurveyActivity.dmsToDegrees(startAzimuth)
					+ ((2.0 * halfExp - 1.0) * slope2 / (subdivisions * 2) + 2.0 * startCurv)
					* (length / 2.0) * (2.0 * halfExp - 1.0) / (subdivisions * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
		}
		for (double step = subdivisions - 1; step > 0.0; step -= 1.0) {
			evenCos += Math.cos((EasySurveyActivity.dmsToDegrees(startAzimuth)
					+ (slope2 * step / subdivisions + 2.0 * startCurv) * (length / 2.0) * (step / subdivisions) * 180.0
					/ Math.PI) * Math.PI / 180.0);
			evenSin += Math.sin((EasySurveyActivity.dmsToDegrees(startAzimuth)
					+ (slope2 * step / subdivisions + 2.0 * startCurv) * (length / 2.0) * (step / subdivisions) * 180.0
					/ Math.PI) * Math.PI / 180.0);
		}
		probeX = (evenCos * 2.0 + (Math.cos(EasySurveyActivity.dmsToDegrees(startAzimuth) * Math.PI / 180.0) + 4.0 * probeX)
				+ Math.cos(heading * Math.PI / 180.0)) * (length / (subdivisions * 6)) + startX;
		probeY = (evenSin * 2.0 + (Math.sin(EasySurveyActivity.dmsToDegrees(startAzimuth) * Math.PI / 180.0) + 4.0 * probeY)
				+ Math.sin(heading * Math.PI / 180.0)) * (length / (subdivisions * 6)) + startY;
		// Both coordinates are rounded to millimetres before callers read them.
		probeX = Math.floor((probeX + 0.0005) * 1000.0) / 1000.0;
		probeY = Math.floor((probeY + 0.0005) * 1000.0) / 1000.0;
	}

	// 按多心圆断面显示反算结果及超欠挖值
	final void refreshCircleDisplay() {
		// Chain-break handling and chainage display are the same as in refreshDisplay, but without
		// the counter.
		boolean inBreak = false;
		double stationField1 = stationDistance;
		double stationField2 = stationDistance;
		if (app.isChainBreakEnabled()) {
			for (int i = 0; i <= stepRangeCount; i++) {
				if (stationField2 > rangeLower[i] - rangeOffset[i]
						&& stationField2 <= rangeUpper[i] - rangeOffset[i]) {
					stationField1 += rangeOffset[i];
					inBreak = true;
				} else if (stationField2 > rangeUpper[i]) {
					stationField1 += rangeOffset[i];
				}
			}
		}
		double roundedStation = Math.floor((stationField1 + 0.0005) * 1000.0) / 1000.0;
		if (!inBreak)
			fslcText.setText(Double.toString(roundedStation));
		else
			fslcText.setText("-" + Double.toString(roundedStation));
		if (lateralOffset < 0.0)
			fsjzText.setText("左" + Double.toString(Math.abs(lateralOffset)));
		else if (lateralOffset > 0.0)
			fsjzText.setText("右" + Double.toString(lateralOffset));
		else
			fsjzText.setText("中");
		double design;
		if (segmentCount > 0)
			design = computeTransitionOffset(stationDistance, lateralOffset);
		else
			design = 0.0;
		double measured = EasySurveyActivity.parseEditTextValue(cdgcEdit);
		heightDiff = measured - design;
		sdgcText.setText(Double.toString(Math.floor((heightDiff + 0.0005) * 1000.0) / 1000.0));
		sjgcText.setText(Double.toString(Math.floor((0.0005 + design) * 1000.0) / 1000.0));
		boolean outsideProfile = false;
		double verticalDiff = 0.0;
		double halfChord = 0.0;
		int circleIndex = 0;
		double radialDiff = 0.0;
		double horizontalDiff = 0.0;
		// Only sections whose chainage range [segStartA, segEndA) contains the chainage are
		// evaluated; if several do, the last one overwrites the results. With none, the centre
		// distance and excavation texts keep their previous contents.
		for (int i = 0; i < sectionCount; i++) {
			if (stationDistance >= segStartA[i] && stationDistance < segEndA[i]) {
				// Centreline offset interpolated along the section's range, anchored at its end as
				// in refreshDisplay.
				double centerShift = (segEndAz[i] - segStartAz[i]) / (segEndA[i] - segStartA[i]) * (stationDistance - segEndA[i]);
				double centerOffset = segEndAz[i] + centerShift;
				// 距断面中线的水平距离
				double side;
				// All four branches give |lateralOffset − centerOffset|, the unsigned horizontal
				// distance from the section centreline. Example: lateral −1.5 with centre 0.3
				// gives 1.8.
				if (centerOffset < 0.0) {
					if (lateralOffset < 0.0)
						side = Math.abs(Math.abs(lateralOffset) - Math.abs(centerOffset));
					else
						side = Math.abs(lateralOffset + Math.abs(centerOffset));
				} else if (lateralOffset < 0.0) {
					side = Math.abs(Math.abs(lateralOffset) + centerOffset);
				} else {
					side = Math.abs(lateralOffset - centerOffset);
				}
				double centerDistance = Math.floor((lateralOffset - centerOffset + 0.0005) * 1000.0) / 1000.0;
				if (centerDistance < 0.0)
					szjlText.setText("左" + Double.toString(Math.abs(centerDistance)));
				else if (centerDistance > 0.0)
					szjlText.setText("右" + Double.toString(centerDistance));
				else
					szjlText.setText("中");

				// The section is split into height bands by the circle boundary heights, all
				// offset by the design elevation. A point above arcStartX + design is judged
				// against circle 1 or 2, and lower bands move down through circles 2 to 5.
				if (measured >= arcStartX[i] + design) {
					// Elevation angle, from circle 1's centre, of the boundary where circle 1
					// ends. The ray through that boundary decides whether the point belongs to
					// circle 1 or circle 2 at its height.
					double angle = Math.asin((arcStartX[i] - arcCenterX1[i]) / arcRadius1[i]) * 180.0 / Math.PI;
					if (angle < 0.0) {
						double absAngle = Math.abs(angle);
						if (Math.abs(measured - (arcCenterX1[i] + design)) / Math.tan(absAngle * Math.PI / 180.0) >= side
								&& measured - (arcCenterX1[i] + design) < 0.0) {
							// For a circle, radial is the distance from the point (side, measured)
							// to the centre minus the radius: positive outside the contour
							// (over-excavation), negative inside. Example: centre 5 m above design
							// at side 0 with radius 5, and a point 8.5 m above design at side 4:
							// √(3.5² + 4²) − 5 = 0.315.
							double centerDist = Math.sqrt((measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))
									+ (side - arcCenterY2[i]) * (side - arcCenterY2[i]));
							double radial = centerDist - arcRadius2[i];
							double chord;
							// chord is the circle's half-width at the measured height, √(R² −
							// dz²). When the height is beyond the circle's reach, the profile flag
							// is set and the previous halfChord (0 at first) is used instead.
							if (arcRadius2[i] * arcRadius2[i] > (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))) {
								chord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
							} else {
								outsideProfile = true;
								chord = halfChord;
							}
							// Vertical difference: outside the circle, the height above centre at
							// this side distance minus the contour's; inside it, the measured
							// height minus the contour height at this side distance.
							if (radial > 0.0) {
								verticalDiff = Math.sqrt(centerDist * centerDist - side * side) - Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side);
							} else if (radial < 0.0) {
								verticalDiff = measured - (arcCenterX2[i] + design + Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side));
							} else {
								verticalDiff = 0.0;
							}
							// Horizontal difference is side − centre side offset − half-width. For
							// the example above, 4 − 0 − √(25 − 12.25) = 0.429 over-excavation. A
							// radial difference under 1 mm but not zero forces it to 0.
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY2[i] - chord;
							circleIndex = 2;
							radialDiff = radial;
							horizontalDiff = horizontal;
							halfChord = chord;
						} else {
							double centerDist = Math.sqrt((measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))
									+ (side - arcCenterY1[i]) * (side - arcCenterY1[i]));
							double radial = centerDist - arcRadius1[i];
							double chord;
							if (arcRadius1[i] * arcRadius1[i] > (measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))) {
								chord = Math.sqrt(arcRadius1[i] * arcRadius1[i] - (measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design)));
							} else {
								outsideProfile = true;
								chord = halfChord;
							}
							if (radial > 0.0) {
								verticalDiff = Math.sqrt(centerDist * centerDist - side * side) - Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side);
							} else if (radial < 0.0) {
								verticalDiff = measured - (arcCenterX1[i] + design + Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side));
							} else {
								verticalDiff = 0.0;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY1[i] - chord;
							circleIndex = 1;
							radialDiff = radial;
							horizontalDiff = horizontal;
							halfChord = chord;
						}
					} else if ((measured - (arcCenterX1[i] + design)) / Math.tan(angle * Math.PI / 180.0) <= side
							&& measured - (arcCenterX1[i] + design) < 0.0) {
						double centerDist = Math.sqrt((measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))
								+ (side - arcCenterY2[i]) * (side - arcCenterY2[i]));
						double radial = centerDist - arcRadius2[i];
						double chord;
						if (arcRadius2[i] * arcRadius2[i] > (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))) {
							chord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
						} else {
							outsideProfile = true;
							chord = halfChord;
						}
						if (radial > 0.0) {
							verticalDiff = Math.sqrt(centerDist * centerDist - side * side) - Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side);
						} else if (radial < 0.0) {
							verticalDiff = measured - (arcCenterX2[i] + design + Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side));
						} else {
							verticalDiff = 0.0;
						}
						double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY2[i] - chord;
						circleIndex = 2;
						radialDiff = radial;
						horizontalDiff = horizontal;
						halfChord = chord;
					} else {
						double centerDist = Math.sqrt((measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))
								+ (side - arcCenterY1[i]) * (side - arcCenterY1[i]));
						double radial = centerDist - arcRadius1[i];
						double chord;
						if (arcRadius1[i] * arcRadius1[i] > (measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))) {
							chord = Math.sqrt(arcRadius1[i] * arcRadius1[i] - (measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design)));
						} else {
							outsideProfile = true;
							chord = halfChord;
						}
						if (radial > 0.0) {
							verticalDiff = Math.sqrt(centerDist * centerDist - side * side) - Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side);
						} else if (radial < 0.0) {
							verticalDiff = measured - (arcCenterX1[i] + design + Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side));
						} else {
							verticalDiff = 0.0;
						}
						double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY1[i] - chord;
						circleIndex = 1;
						radialDiff = radial;
						horizontalDiff = horizontal;
						halfChord = chord;
					}
				} else if (measured >= arcEndX[i] + design) {
					// A wall whose centre and radius describe a straight side is handled as a
					// straight line. The allowed half-width is interpolated linearly between
					// radius 1 at arcStartX and radius 2 at arcEndX, and the vertical and radial
					// differences are set to 0.
					if (arcEndX[i] == arcCenterX2[i] && arcCenterY2[i] == arcRadius2[i]) {
						horizontalDiff = side - ((arcRadius2[i] - arcRadius1[i]) / (arcEndX[i] - arcStartX[i])
								* (measured - design - arcStartX[i]) + arcRadius1[i]);
						verticalDiff = 0.0;
						radialDiff = 0.0;
					} else {
						// Between arcEndX and arcStartX the same ray test chooses between circle 1
						// and circle 2.
						double angle = Math.asin((arcStartX[i] - arcCenterX1[i]) / arcRadius1[i]) * 180.0 / Math.PI;
						if (angle < 0.0) {
							double absAngle = Math.abs(angle);
							if (Math.abs(measured - (arcCenterX1[i] + design)) / Math.tan(absAngle * Math.PI / 180.0) + arcCenterY1[i] <= side
									&& measured - (arcCenterX1[i] + design) < 0.0) {
								double centerDist = Math.sqrt((measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))
										+ (side - arcCenterY1[i]) * (side - arcCenterY1[i]));
								double radial = centerDist - arcRadius1[i];
								double chord;
								if (arcRadius1[i] * arcRadius1[i] > (measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))) {
									chord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
								} else {
									outsideProfile = true;
									chord = halfChord;
								}
								if (radial > 0.0) {
									verticalDiff = Math.sqrt(centerDist * centerDist - side * side) - Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side);
								} else if (radial < 0.0) {
									verticalDiff = measured - (arcCenterX1[i] + design + Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side));
								} else {
									verticalDiff = 0.0;
								}
								double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY2[i] - chord;
								circleIndex = 1;
								radialDiff = radial;
								horizontalDiff = horizontal;
								halfChord = chord;
							} else {
								// Here circle 2 is used. The vertical difference is only updated
								// when the section type is 2, so other types keep whatever an
								// earlier branch left.
								double radial = Math.sqrt((measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))
										+ (side - arcCenterY2[i]) * (side - arcCenterY2[i])) - arcRadius2[i];
								if (arcRadius2[i] * arcRadius2[i] > (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))) {
									halfChord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
								} else {
									outsideProfile = true;
								}
								double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY2[i] - halfChord;
								// For a type-2 section the vertical difference is measured against
								// the lower half of circle 2 (centre minus the root), not the
								// upper half.
								if (segType[i] == 2.0) {
									verticalDiff = arcCenterX2[i] + design - Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side) - measured;
								}
								radialDiff = radial;
								horizontalDiff = horizontal;
								circleIndex = 2;
							}
						} else if ((measured - (arcCenterX1[i] + design)) / Math.tan(angle * Math.PI / 180.0) + arcCenterY1[i] >= side
								&& measured - (arcCenterX1[i] + design) < 0.0) {
							double centerDist = Math.sqrt((measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))
									+ (side - arcCenterY1[i]) * (side - arcCenterY1[i]));
							double radial = centerDist - arcRadius1[i];
							double chord;
							if (arcRadius1[i] * arcRadius1[i] > (measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))) {
								chord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
							} else {
								outsideProfile = true;
								chord = halfChord;
							}
							if (radial > 0.0) {
								verticalDiff = Math.sqrt(centerDist * centerDist - side * side) - Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side);
							} else if (radial < 0.0) {
								verticalDiff = measured - (arcCenterX1[i] + design + Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side));
							} else {
								verticalDiff = 0.0;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY2[i] - chord;
							circleIndex = 1;
							radialDiff = radial;
							horizontalDiff = horizontal;
							halfChord = chord;
						} else {
							double radial = Math.sqrt((measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))
									+ (side - arcCenterY2[i]) * (side - arcCenterY2[i])) - arcRadius2[i];
							if (arcRadius2[i] * arcRadius2[i] > (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))) {
								halfChord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
							} else {
								outsideProfile = true;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY2[i] - halfChord;
							if (segType[i] == 2.0) {
								verticalDiff = arcCenterX2[i] + design - Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side) - measured;
							}
							radialDiff = radial;
							horizontalDiff = horizontal;
							circleIndex = 2;
						}
					}
				} else if (measured >= arcTop[i] + design) {
					// The next band down repeats the pattern with circles 2 and 3, including the
					// straight-wall case between them.
					if (arcTop[i] == arcX3[i] && arcY3[i] == arcRadius3[i]) {
						horizontalDiff = side - ((arcRadius3[i] - arcRadius2[i]) / (arcTop[i] - arcEndX[i])
								* (measured - design - arcEndX[i]) + arcRadius2[i]);
						verticalDiff = 0.0;
						radialDiff = 0.0;
					} else {
						double angle = Math.asin((arcEndX[i] - arcCenterX2[i]) / arcRadius2[i]) * 180.0 / Math.PI;
						if (angle < 0.0) {
							double absAngle = Math.abs(angle);
							if (Math.abs(measured - (arcCenterX2[i] + design)) / Math.tan(absAngle * Math.PI / 180.0) + arcCenterY2[i] <= side
									&& measured - (arcCenterX2[i] + design) < 0.0) {
								double radial = Math.sqrt((measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))
										+ (side - arcCenterY2[i]) * (side - arcCenterY2[i])) - arcRadius2[i];
								if (arcRadius2[i] * arcRadius2[i] > (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))) {
									halfChord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
								} else {
									outsideProfile = true;
								}
								double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY2[i] - halfChord;
								if (segType[i] == 2.0) {
									verticalDiff = measured - (arcCenterX2[i] + design - Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side));
								}
								radialDiff = radial;
								horizontalDiff = horizontal;
								circleIndex = 2;
							} else {
								double radial = Math.sqrt((measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))
										+ (side - arcY3[i]) * (side - arcY3[i])) - arcRadius3[i];
								if (arcRadius3[i] * arcRadius3[i] > (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))) {
									halfChord = Math.sqrt(arcRadius3[i] * arcRadius3[i] - (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design)));
								} else {
									outsideProfile = true;
								}
								double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY3[i] - halfChord;
								if (segType[i] == 3.0) {
									verticalDiff = arcX3[i] + design - Math.sqrt(arcRadius3[i] * arcRadius3[i] - side * side) - measured;
								}
								radialDiff = radial;
								horizontalDiff = horizontal;
								circleIndex = 3;
							}
						} else if ((measured - (arcCenterX2[i] + design)) / Math.tan(angle * Math.PI / 180.0) + arcCenterY2[i] >= side
								&& measured - (arcCenterX2[i] + design) < 0.0) {
							double radial = Math.sqrt((measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))
									+ (side - arcCenterY2[i]) * (side - arcCenterY2[i])) - arcRadius2[i];
							if (arcRadius2[i] * arcRadius2[i] > (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))) {
								halfChord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
							} else {
								outsideProfile = true;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY2[i] - halfChord;
							if (segType[i] == 2.0) {
								verticalDiff = measured - (arcCenterX2[i] + design - Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side));
							}
							radialDiff = radial;
							horizontalDiff = horizontal;
							circleIndex = 2;
						} else {
							double radial = Math.sqrt((measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))
									+ (side - arcY3[i]) * (side - arcY3[i])) - arcRadius3[i];
							if (arcRadius3[i] * arcRadius3[i] > (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))) {
								halfChord = Math.sqrt(arcRadius3[i] * arcRadius3[i] - (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design)));
							} else {
								outsideProfile = true;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY3[i] - halfChord;
							if (segType[i] == 3.0) {
								verticalDiff = arcX3[i] + design - Math.sqrt(arcRadius3[i] * arcRadius3[i] - side * side) - measured;
							}
							radialDiff = radial;
							horizontalDiff = horizontal;
							circleIndex = 3;
						}
					}
				} else if (measured >= arcBottom[i] + design) {
					// The band above arcBottom chooses between circles 3 and 4 in the same way.
					if (arcBottom[i] == arcX4[i] && arcY4[i] == arcRadius4[i]) {
						horizontalDiff = side - ((arcRadius4[i] - arcRadius3[i]) / (arcBottom[i] - arcTop[i])
								* (measured - design - arcTop[i]) + arcRadius3[i]);
						verticalDiff = 0.0;
						radialDiff = 0.0;
					} else {
						double angle = Math.asin((arcTop[i] - arcX3[i]) / arcRadius3[i]) * 180.0 / Math.PI;
						if (angle < 0.0) {
							double absAngle = Math.abs(angle);
							if (Math.abs(measured - (arcX3[i] + design)) / Math.tan(absAngle * Math.PI / 180.0) + arcY3[i] <= side
									&& measured - (arcX3[i] + design) < 0.0) {
								double radial = Math.sqrt((measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))
										+ (side - arcY3[i]) * (side - arcY3[i])) - arcRadius3[i];
								if (arcRadius3[i] * arcRadius3[i] > (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))) {
									halfChord = Math.sqrt(arcRadius3[i] * arcRadius3[i] - (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design)));
								} else {
									outsideProfile = true;
								}
								double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY3[i] - halfChord;
								if (segType[i] == 3.0) {
									verticalDiff = measured - (arcX3[i] + design - Math.sqrt(arcRadius3[i] * arcRadius3[i] - side * side));
								}
								radialDiff = radial;
								horizontalDiff = horizontal;
								circleIndex = 3;
							} else {
								double radial = Math.sqrt((measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design))
										+ (side - arcY4[i]) * (side - arcY4[i])) - arcRadius4[i];
								if (arcRadius4[i] * arcRadius4[i] > (measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design))) {
									halfChord = Math.sqrt(arcRadius4[i] * arcRadius4[i] - (measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design)));
								} else {
									outsideProfile = true;
								}
								double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY4[i] - halfChord;
								if (segType[i] == 4.0) {
									verticalDiff = arcX4[i] + design - Math.sqrt(arcRadius4[i] * arcRadius4[i] - side * side) - measured;
								}
								radialDiff = radial;
								horizontalDiff = horizontal;
								circleIndex = 4;
							}
						} else if ((measured - (arcX3[i] + design)) / Math.tan(angle * Math.PI / 180.0) + arcY3[i] >= side
								&& measured - (arcX3[i] + design) < 0.0) {
							double radial = Math.sqrt((measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))
									+ (side - arcY3[i]) * (side - arcY3[i])) - arcRadius3[i];
							if (arcRadius3[i] * arcRadius3[i] > (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))) {
								halfChord = Math.sqrt(arcRadius3[i] * arcRadius3[i] - (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design)));
							} else {
								outsideProfile = true;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY3[i] - halfChord;
							if (segType[i] == 3.0) {
								verticalDiff = measured - (arcX3[i] + design - Math.sqrt(arcRadius3[i] * arcRadius3[i] - side * side));
							}
							radialDiff = radial;
							horizontalDiff = horizontal;
							circleIndex = 3;
						} else {
							double radial = Math.sqrt((measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design))
									+ (side - arcY4[i]) * (side - arcY4[i])) - arcRadius4[i];
							if (arcRadius4[i] * arcRadius4[i] > (measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design))) {
								halfChord = Math.sqrt(arcRadius4[i] * arcRadius4[i] - (measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design)));
							} else {
								outsideProfile = true;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY4[i] - halfChord;
							if (segType[i] == 4.0) {
								verticalDiff = arcX4[i] + design - Math.sqrt(arcRadius4[i] * arcRadius4[i] - side * side) - measured;
							}
							radialDiff = radial;
							horizontalDiff = horizontal;
							circleIndex = 4;
						}
					}
				} else if (measured >= arcEnd5[i] + design) {
					// The lowest bounded band uses circle 5 alone, or a straight wall between
					// radii 4 and 5.
					if (arcEnd5[i] == arcX5[i] && arcY5[i] == arcRadius5[i]) {
						horizontalDiff = side - ((arcRadius5[i] - arcRadius4[i]) / (arcEnd5[i] - arcBottom[i])
								* (measured - design - arcBottom[i]) + arcRadius4[i]);
						verticalDiff = 0.0;
						radialDiff = 0.0;
					} else {
						double radial = Math.sqrt((measured - (arcX5[i] + design)) * (measured - (arcX5[i] + design))
								+ (side - arcY5[i]) * (side - arcY5[i])) - arcRadius5[i];
						if (arcRadius5[i] * arcRadius5[i] > (measured - (arcX5[i] + design)) * (measured - (arcX5[i] + design))) {
							halfChord = Math.sqrt(arcRadius5[i] * arcRadius5[i] - (measured - (arcX5[i] + design)) * (measured - (arcX5[i] + design)));
						} else {
							outsideProfile = true;
						}
						double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY5[i] - halfChord;
						if (segType[i] == 5.0) {
							verticalDiff = arcX5[i] + design - Math.sqrt(arcRadius5[i] * arcRadius5[i] - side * side) - measured;
						}
						radialDiff = radial;
						horizontalDiff = horizontal;
						circleIndex = 5;
					}
				} else {
					// Below every boundary, the section type alone picks the circle. Types 2 to 4
					// repeat the ray tests from the bands above, and any other type leaves all
					// results at their defaults.
					switch ((int) segType[i]) {
					case 1: {
						double centerDist = Math.sqrt((measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))
								+ (side - arcCenterY1[i]) * (side - arcCenterY1[i]));
						double radial = centerDist - arcRadius1[i];
						if (arcRadius1[i] * arcRadius1[i] > (measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))) {
							halfChord = Math.sqrt(arcRadius1[i] * arcRadius1[i] - (measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design)));
						} else {
							outsideProfile = true;
						}
						double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY1[i] - halfChord;
						// Types 1 and 5 compute the vertical difference with the opposite sign to
						// the upper-band formulas.
						double vertical = -(Math.sqrt(centerDist * centerDist - side * side)
								- Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side));
						circleIndex = 1;
						radialDiff = radial;
						horizontalDiff = horizontal;
						verticalDiff = vertical;
						break;
					}
					case 2: {
						if (arcEndX[i] == arcCenterX2[i] && arcCenterY2[i] == arcRadius2[i]) {
							horizontalDiff = side - ((arcRadius2[i] - arcRadius1[i]) / (arcEndX[i] - arcStartX[i])
									* (measured - design - arcStartX[i]) + arcRadius1[i]);
							verticalDiff = 0.0;
							radialDiff = 0.0;
							break;
						}
						double angle = Math.asin((arcStartX[i] - arcCenterX1[i]) / arcRadius1[i]) * 180.0 / Math.PI;
						if (angle < 0.0) {
							double absAngle = Math.abs(angle);
							if (Math.abs(measured - (arcCenterX1[i] + design)) / Math.tan(absAngle * Math.PI / 180.0)
									+ arcCenterY1[i] <= side && measured - (arcCenterX1[i] + design) < 0.0) {
								double centerDist = Math.sqrt((measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))
										+ (side - arcCenterY1[i]) * (side - arcCenterY1[i]));
								double radial = centerDist - arcRadius1[i];
								double chord;
								if (arcRadius1[i] * arcRadius1[i] > (measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))) {
									chord = Math.sqrt(arcRadius2[i] * arcRadius2[i]
											- (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
								} else {
									outsideProfile = true;
									chord = halfChord;
								}
								if (radial > 0.0) {
									verticalDiff = Math.sqrt(centerDist * centerDist - side * side)
											- Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side);
								} else if (radial < 0.0) {
									verticalDiff = measured - (arcCenterX1[i] + design + Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side));
								} else {
									verticalDiff = 0.0;
								}
								double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0
										: side - arcCenterY2[i] - chord;
								circleIndex = 1;
								radialDiff = radial;
								horizontalDiff = horizontal;
								halfChord = chord;
								break;
							}
							double radial = Math.sqrt((measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))
									+ (side - arcCenterY2[i]) * (side - arcCenterY2[i])) - arcRadius2[i];
							if (arcRadius2[i] * arcRadius2[i] > (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))) {
								halfChord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
							} else {
								outsideProfile = true;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY2[i] - halfChord;
							if (segType[i] == 2.0) {
								verticalDiff = measured - (arcCenterX2[i] + design - Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side));
							}
							radialDiff = radial;
							horizontalDiff = horizontal;
							circleIndex = 2;
							break;
						}
						if ((measured - (arcCenterX1[i] + design)) / Math.tan(angle * Math.PI / 180.0) + arcCenterY1[i] >= side
								&& measured - (arcCenterX1[i] + design) < 0.0) {
							double centerDist = Math.sqrt((measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))
									+ (side - arcCenterY1[i]) * (side - arcCenterY1[i]));
							double radial = centerDist - arcRadius1[i];
							double chord;
							if (arcRadius1[i] * arcRadius1[i] > (measured - (arcCenterX1[i] + design)) * (measured - (arcCenterX1[i] + design))) {
								chord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
							} else {
								outsideProfile = true;
								chord = halfChord;
							}
							if (radial > 0.0) {
								verticalDiff = Math.sqrt(centerDist * centerDist - side * side) - Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side);
							} else if (radial < 0.0) {
								verticalDiff = measured - (arcCenterX1[i] + design + Math.sqrt(arcRadius1[i] * arcRadius1[i] - side * side));
							} else {
								verticalDiff = 0.0;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0
									: side - arcCenterY2[i] - chord;
							circleIndex = 1;
							radialDiff = radial;
							horizontalDiff = horizontal;
							halfChord = chord;
							break;
						}
						double radial = Math.sqrt((measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))
								+ (side - arcCenterY2[i]) * (side - arcCenterY2[i])) - arcRadius2[i];
						if (arcRadius2[i] * arcRadius2[i] > (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))) {
							halfChord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
						} else {
							outsideProfile = true;
						}
						double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY2[i] - halfChord;
						if (segType[i] == 2.0) {
							verticalDiff = measured - (arcCenterX2[i] + design - Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side));
						}
						radialDiff = radial;
						horizontalDiff = horizontal;
						circleIndex = 2;
						break;
					}
					case 3: {
						if (arcTop[i] == arcX3[i] && arcY3[i] == arcRadius3[i]) {
							horizontalDiff = side - ((arcRadius3[i] - arcRadius2[i]) / (arcTop[i] - arcEndX[i])
									* (measured - design - arcEndX[i]) + arcRadius2[i]);
							verticalDiff = 0.0;
							radialDiff = 0.0;
							break;
						}
						double angle = Math.asin((arcEndX[i] - arcCenterX2[i]) / arcRadius2[i]) * 180.0 / Math.PI;
						if (angle < 0.0) {
							double absAngle = Math.abs(angle);
							if (Math.abs(measured - (arcCenterX2[i] + design)) / Math.tan(absAngle * Math.PI / 180.0)
									+ arcCenterY2[i] <= side && measured - (arcCenterX2[i] + design) < 0.0) {
								double radial = Math.sqrt((measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))
										+ (side - arcCenterY2[i]) * (side - arcCenterY2[i])) - arcRadius2[i];
								if (arcRadius2[i] * arcRadius2[i] > (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))) {
									halfChord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
								} else {
									outsideProfile = true;
								}
								double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0
										: side - arcCenterY2[i] - halfChord;
								if (segType[i] == 2.0) {
									verticalDiff = measured - (arcCenterX2[i] + design - Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side));
								}
								radialDiff = radial;
								horizontalDiff = horizontal;
								circleIndex = 2;
								break;
							}
							double radial = Math.sqrt((measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))
									+ (side - arcY3[i]) * (side - arcY3[i])) - arcRadius3[i];
							if (arcRadius3[i] * arcRadius3[i] > (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))) {
								halfChord = Math.sqrt(arcRadius3[i] * arcRadius3[i] - (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design)));
							} else {
								outsideProfile = true;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY3[i] - halfChord;
							if (segType[i] == 3.0) {
								verticalDiff = measured - (arcX3[i] + design - Math.sqrt(arcRadius3[i] * arcRadius3[i] - side * side));
							}
							radialDiff = radial;
							horizontalDiff = horizontal;
							circleIndex = 3;
							break;
						}
						if ((measured - (arcCenterX2[i] + design)) / Math.tan(angle * Math.PI / 180.0) + arcCenterY2[i] >= side
								&& measured - (arcCenterX2[i] + design) < 0.0) {
							double radial = Math.sqrt((measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))
									+ (side - arcCenterY2[i]) * (side - arcCenterY2[i])) - arcRadius2[i];
							if (arcRadius2[i] * arcRadius2[i] > (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design))) {
								halfChord = Math.sqrt(arcRadius2[i] * arcRadius2[i] - (measured - (arcCenterX2[i] + design)) * (measured - (arcCenterX2[i] + design)));
							} else {
								outsideProfile = true;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcCenterY2[i] - halfChord;
							if (segType[i] == 2.0) {
								verticalDiff = measured - (arcCenterX2[i] + design - Math.sqrt(arcRadius2[i] * arcRadius2[i] - side * side));
							}
							radialDiff = radial;
							horizontalDiff = horizontal;
							circleIndex = 2;
							break;
						}
						double radial = Math.sqrt((measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))
								+ (side - arcY3[i]) * (side - arcY3[i])) - arcRadius3[i];
						if (arcRadius3[i] * arcRadius3[i] > (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))) {
							halfChord = Math.sqrt(arcRadius3[i] * arcRadius3[i] - (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design)));
						} else {
							outsideProfile = true;
						}
						double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY3[i] - halfChord;
						if (segType[i] == 3.0) {
							verticalDiff = measured - (arcX3[i] + design - Math.sqrt(arcRadius3[i] * arcRadius3[i] - side * side));
						}
						radialDiff = radial;
						horizontalDiff = horizontal;
						circleIndex = 3;
						break;
					}
					case 4: {
						if (arcBottom[i] == arcX4[i] && arcY4[i] == arcRadius4[i]) {
							horizontalDiff = side - ((arcRadius4[i] - arcRadius3[i]) / (arcBottom[i] - arcTop[i])
									* (measured - design - arcTop[i]) + arcRadius3[i]);
							verticalDiff = 0.0;
							radialDiff = 0.0;
							break;
						}
						double angle = Math.asin((arcTop[i] - arcX3[i]) / arcRadius3[i]) * 180.0 / Math.PI;
						if (angle < 0.0) {
							double absAngle = Math.abs(angle);
							if (Math.abs(measured - (arcX3[i] + design)) / Math.tan(absAngle * Math.PI / 180.0)
									+ arcY3[i] <= side && measured - (arcX3[i] + design) < 0.0) {
								double radial = Math.sqrt((measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))
										+ (side - arcY3[i]) * (side - arcY3[i])) - arcRadius3[i];
								if (arcRadius3[i] * arcRadius3[i] > (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))) {
									halfChord = Math.sqrt(arcRadius3[i] * arcRadius3[i] - (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design)));
								} else {
									outsideProfile = true;
								}
								double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0
										: side - arcY3[i] - halfChord;
								if (segType[i] == 3.0) {
									verticalDiff = measured - (arcX3[i] + design - Math.sqrt(arcRadius3[i] * arcRadius3[i] - side * side));
								}
								radialDiff = radial;
								horizontalDiff = horizontal;
								circleIndex = 3;
								break;
							}
							double radial = Math.sqrt((measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design))
									+ (side - arcY4[i]) * (side - arcY4[i])) - arcRadius4[i];
							if (arcRadius4[i] * arcRadius4[i] > (measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design))) {
								halfChord = Math.sqrt(arcRadius4[i] * arcRadius4[i] - (measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design)));
							} else {
								outsideProfile = true;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY4[i] - halfChord;
							if (segType[i] == 4.0) {
								verticalDiff = measured - (arcX4[i] + design - Math.sqrt(arcRadius4[i] * arcRadius4[i] - side * side));
							}
							radialDiff = radial;
							horizontalDiff = horizontal;
							circleIndex = 4;
							break;
						}
						if ((measured - (arcX3[i] + design)) / Math.tan(angle * Math.PI / 180.0) + arcY3[i] >= side
								&& measured - (arcX3[i] + design) < 0.0) {
							double radial = Math.sqrt((measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))
									+ (side - arcY3[i]) * (side - arcY3[i])) - arcRadius3[i];
							if (arcRadius3[i] * arcRadius3[i] > (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design))) {
								halfChord = Math.sqrt(arcRadius3[i] * arcRadius3[i] - (measured - (arcX3[i] + design)) * (measured - (arcX3[i] + design)));
							} else {
								outsideProfile = true;
							}
							double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY3[i] - halfChord;
							if (segType[i] == 3.0) {
								verticalDiff = measured - (arcX3[i] + design - Math.sqrt(arcRadius3[i] * arcRadius3[i] - side * side));
							}
							radialDiff = radial;
							horizontalDiff = horizontal;
							circleIndex = 3;
							break;
						}
						double radial = Math.sqrt((measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design))
								+ (side - arcY4[i]) * (side - arcY4[i])) - arcRadius4[i];
						if (arcRadius4[i] * arcRadius4[i] > (measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design))) {
							halfChord = Math.sqrt(arcRadius4[i] * arcRadius4[i] - (measured - (arcX4[i] + design)) * (measured - (arcX4[i] + design)));
						} else {
							outsideProfile = true;
						}
						double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY4[i] - halfChord;
						if (segType[i] == 4.0) {
							verticalDiff = measured - (arcX4[i] + design - Math.sqrt(arcRadius4[i] * arcRadius4[i] - side * side));
						}
						radialDiff = radial;
						horizontalDiff = horizontal;
						circleIndex = 4;
						break;
					}
					case 5: {
						double centerDist = Math.sqrt((measured - (arcX5[i] + design)) * (measured - (arcX5[i] + design))
								+ (side - arcY5[i]) * (side - arcY5[i]));
						double radial = centerDist - arcRadius5[i];
						if (arcRadius5[i] * arcRadius5[i] > (measured - (arcX5[i] + design)) * (measured - (arcX5[i] + design))) {
							halfChord = Math.sqrt(arcRadius5[i] * arcRadius5[i] - (measured - (arcX5[i] + design)) * (measured - (arcX5[i] + design)));
						} else {
							outsideProfile = true;
						}
						double horizontal = Math.abs(radial) < 0.001 && Math.abs(radial) > 0.0 ? 0.0 : side - arcY5[i] - halfChord;
						double vertical = -(Math.sqrt(centerDist * centerDist - side * side)
								- Math.sqrt(arcRadius5[i] * arcRadius5[i] - side * side));
						circleIndex = 5;
						radialDiff = radial;
						horizontalDiff = horizontal;
						verticalDiff = vertical;
						break;
					}
					default:
						break;
					}
				}
			}
		}
		// Writes the same rounded design height as earlier in this method.
		sjgcText.setText(Double.toString(Math.floor((design + 0.0005) * 1000.0) / 1000.0));
		if (calcHorizontal) {
			// Outside the profile wins over any value. A zero horizontal difference falls through
			// to the over-excavation text with 0.0.
			if (outsideProfile) {
				spcqText.setText("超出轮廓");
			} else if (horizontalDiff < 0.0) {
				spcqText.setText("欠挖" + Double.toString(Math.abs(Math.floor((0.0005 + horizontalDiff) * 1000.0) / 1000.0)));
			} else {
				spcqText.setText("超挖" + Double.toString(Math.floor((0.0005 + horizontalDiff) * 1000.0) / 1000.0));
			}
		} else {
			spcqText.setText("未计算");
		}
		if (calcVertical) {
			// Positive is over-excavation and negative under-excavation here, the reverse of the
			// sign convention refreshDisplay uses for hitOffset.
			if (verticalDiff > 0.0) {
				szcqText.setText("超挖" + Double.toString(Math.floor((0.0005 + verticalDiff) * 1000.0) / 1000.0));
			} else if (verticalDiff < 0.0) {
				szcqText.setText("欠挖" + Double.toString(Math.abs(Math.floor((0.0005 + verticalDiff) * 1000.0) / 1000.0)));
			} else {
				szcqText.setText("0");
			}
		} else {
			szcqText.setText("未计算");
		}
		// The radial text names which circle centre the result came from. With circleIndex still 0
		// (no section matched), yxfxText is not changed.
		if (radialDiff < 0.0) {
			if (circleIndex == 1) {
				yxfxText.setText("欠挖" + Double.toString(Math.abs(Math.floor((0.0005 + radialDiff) * 1000.0) / 1000.0))
						+ "在第1圆心");
			} else if (circleIndex == 2) {
				yxfxText.setText("欠挖" + Double.toString(Math.abs(Math.floor((0.0005 + radialDiff) * 1000.0) / 1000.0))
						+ "在第2圆心");
			} else if (circleIndex == 3) {
				yxfxText.setText("欠挖" + Double.toString(Math.abs(Math.floor((0.0005 + radialDiff) * 1000.0) / 1000.0))
						+ "在第3圆心");
			} else if (circleIndex == 4) {
				yxfxText.setText("欠挖" + Double.toString(Math.abs(Math.floor((0.0005 + radialDiff) * 1000.0) / 1000.0))
						+ "在第4圆心");
			} else if (circleIndex == 5) {
				yxfxText.setText("欠挖" + Double.toString(Math.abs(Math.floor((0.0005 + radialDiff) * 1000.0) / 1000.0))
						+ "在第5圆心");
			}
		} else if (circleIndex == 1) {
			yxfxText.setText("超挖" + Double.toString(Math.floor((0.0005 + radialDiff) * 1000.0) / 1000.0)
					+ "在第1圆心");
		} else if (circleIndex == 2) {
			yxfxText.setText("超挖" + Double.toString(Math.floor((0.0005 + radialDiff) * 1000.0) / 1000.0)
					+ "在第2圆心");
		} else if (circleIndex == 3) {
			yxfxText.setText("超挖" + Double.toString(Math.floor((0.0005 + radialDiff) * 1000.0) / 1000.0)
					+ "在第3圆心");
		} else if (circleIndex == 4) {
			yxfxText.setText("超挖" + Double.toString(Math.floor((0.0005 + radialDiff) * 1000.0) / 1000.0)
					+ "在第4圆心");
		} else if (circleIndex == 5) {
			yxfxText.setText("超挖" + Double.toString(Math.floor((0.0005 + radialDiff) * 1000.0) / 1000.0)
					+ "在第5圆心");
		}
	}

	// 沿设计轮廓推进，求水平方向的超欠挖值
	final void probeHorizontalSegment(double pointX, double pointY, double station, int segment) {
		// Walks along a single contour piece until the probe is level with the point (within 1 mm
		// in the vertical coordinate), then stores the straight-line gap as the horizontal
		// excavation. At most 60 steps are taken.
		while (stepCount < 60) {
			double dx = pointX - probeX;
			double dy = pointY - probeY;
			double dist = Math.sqrt(dx * dx + dy * dy);
			// A point exactly on the probe counts as zero.
			if (dx == 0.0 && dy == 0.0) {
				hitOffset = 0.0;
				hitSegment = segment;
				break;
			}
			// Keeps stepping while the heights differ by more than 1 mm, and always steps at least
			// once from the piece start. The step equals the height gap, or 0.1 m when that gap is
			// exactly zero.
			if (!(Math.abs(dx) <= 0.001) || station == stationSeg[segment - 1]) {
				if (dx == 0.0)
					station += 0.1;
				else
					station += Math.abs(pointX - probeX);
				probeDistance = station;
				// Distance along this piece only; no other piece is looked up, so the probe
				// follows this piece's geometry even past its end.
				double along = probeDistance - stationSeg[segment - 1];
				if (segRadius[segment - 1] != 0.0) {
					// 圆曲线上按弦长计算坐标
					double startX = segX[segment - 1];
					// On an arc of radius R, a length s subtends a deflection of s/(2R) radians,
					// the chord is 2R·sin(s/(2R)), and it points along start azimuth + deflection.
					// Example: R 5 and s 7.854 (a quarter circle) give a 45° deflection and a
					// 7.071 m chord.
					double chordX = 2.0 * segRadius[segment - 1]
							* Math.sin(90.0 * along / (segRadius[segment - 1] * Math.PI) * Math.PI / 180.0);
					probeX = startX + chordX * Math.cos((EasySurveyActivity.dmsToDegrees(segAzimuth[segment - 1])
							+ 90.0 * along / (segRadius[segment - 1] * Math.PI)) * Math.PI / 180.0);
					double startY = segY[segment - 1];
					double chordY = 2.0 * segRadius[segment - 1]
							* Math.sin(90.0 * along / (segRadius[segment - 1] * Math.PI) * Math.PI / 180.0);
					double startAzimuth = EasySurveyActivity.dmsToDegrees(segAzimuth[segment - 1]);
					probeY = Math.sin((along * 90.0 / (segRadius[segment - 1] * Math.PI) + startAzimuth) * Math.PI / 180.0)
							* chordY + startY;
				} else {
					// A straight piece moves the probe s metres along the start azimuth.
					double startX = segX[segment - 1];
					probeX = startX + Math.cos(EasySurveyActivity.dmsToDegrees(segAzimuth[segment - 1]) * Math.PI / 180.0) * along;
					double startY = segY[segment - 1];
					probeY = along * Math.sin(EasySurveyActivity.dmsToDegrees(segAzimuth[segment - 1]) * Math.PI / 180.0) + startY;
				}
				stepCount++;
				continue;
			}
			// The gap is signed by hitSign from the radial search and kept only if it is the
			// smallest so far.
			double offsetVal = hitSign * Math.floor((0.0005 + dist) * 1000.0) / 1000.0;
			if (!hasResult) {
				hitOffset = offsetVal;
				hitSegment = segment;
				hasResult = true;
			} else if (Math.abs(offsetVal) < Math.abs(hitOffset)) {
				hitOffset = offsetVal;
				hitSegment = segment;
			}
			break;
		}
	}

	// 通过蓝牙发送字符串
	void sendMessage(String message) {
		// Shows a short toast and sends nothing unless the service reports a connection. Empty
		// strings are skipped silently.
		if (chatService.getState() != BluetoothService.STATE_CONNECTED) {
			Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
		} else if (message.length() > 0) {
			// Bytes use the platform default charset, and the buffer is emptied once the write has
			// been issued.
			byte[] send = message.getBytes();
			chatService.write(send);
			outBuffer.setLength(0);
		}
	}

	// 求目标点最近的线路单元，并反算里程及偏距
	void locateNearestStation() {
		// Seeds: a 10000 m side offset so any converged fit replaces it, and no nearest element
		// yet.
		lateralOffset = 10000.0;
		nearestIndex = 0;
		iterationCount = 0.0;
		// First fit starts from the beginning of the alignment.
		followCurveInterp(stationArr[0], azimuthArr[0], xArr[0], yArr[0]);
		double minDistance = 100000.0;
		// Among elements where the target's perpendicular foot falls inside (same cosine test as
		// the contour), picks the one whose midpoint is closest to the target. Targets more than
		// 100000 m from every midpoint leave nearestIndex at 0.
		for (int i = 1; i <= pointNum; i++) {
			double startDx = targetX - xArr[i - 1];
			double startDy = targetY - yArr[i - 1];
			double endDx = targetX - xArr[i];
			double endDy = targetY - yArr[i];
			double startAngle;
			if (startDx == 0.0)
				startAngle = EasySurveyActivity.signOf(startDy) * 90;
			else
				startAngle = (1 - EasySurveyActivity.signOf(startDx)) * 90
						+ Math.atan(startDy / startDx) * 180.0 / Math.PI;
			double endAngle;
			if (endDx == 0.0)
				endAngle = EasySurveyActivity.signOf(endDy) * 90;
			else
				endAngle = Math.atan(endDy / endDx) * 180.0 / Math.PI
						+ (1 - EasySurveyActivity.signOf(endDx)) * 90;
			probeX = Math.cos((startAngle - EasySurveyActivity.dmsToDegrees(azimuthArr[i - 1])) * Math.PI / 180.0);
			probeY = Math.cos((endAngle - EasySurveyActivity.dmsToDegrees(azimuthArr[i])) * Math.PI / 180.0);
			if (stationArr[i] - stationArr[i - 1] > 0.01
					&& Math.cos((startAngle - EasySurveyActivity.dmsToDegrees(azimuthArr[i - 1])) * Math.PI / 180.0) >= 0.0
					&& Math.cos((endAngle - EasySurveyActivity.dmsToDegrees(azimuthArr[i])) * Math.PI / 180.0) <= 0.0) {
				// The element's midpoint is integrated with the same Simpson rule and rounded to
				// millimetres before its distance to the target is measured.
				double midStation = (stationArr[i] - stationArr[i - 1]) / 2.0 + stationArr[i - 1];
				int parts = app.getPresetValue();
				for (int k = 1; k <= pointNum; k++) {
					if (midStation >= stationArr[k - 1] && midStation < stationArr[k]) {
						double startCurv;
						if (curvatureStartArr[k - 1] != 0.0)
							startCurv = 1.0 / curvatureStartArr[k - 1];
						else
							startCurv = curvatureStartArr[k - 1];
						double endCurv = curvatureEndArr[k - 1] != 0.0 ? 1.0 / curvatureEndArr[k - 1] : curvatureEndArr[k - 1];
						double halfExp = parts;
						double halfDelta = midStation - stationArr[k - 1];
						double slope2 = (endCurv - startCurv) / (stationArr[k] - stationArr[k - 1]) * halfDelta;
						heading = EasySurveyActivity.dmsToDegrees(azimuthArr[k - 1])
								+ (2.0 * startCurv + slope2) * halfDelta * 90.0 / Math.PI;
						probeX = 0.0;
						probeY = 0.0;
						double evenCos = 0.0;
						double evenSin = 0.0;
						for (; halfExp > 0.0; halfExp -= 1.0) {
							probeX = probeX + Math.cos((EasySurveyActivity.dmsToDegrees(azimuthArr[k - 1])
									+ ((2.0 * halfExp - 1.0) * slope2 / (parts * 2) + 2.0 * startCurv) * (halfDelta / 2.0)
									* (2.0 * halfExp - 1.0) / (parts * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
							probeY = probeY + Math.sin((EasySurveyActivity.dmsToDegrees(azimuthArr[k - 1])
									+ ((2.0 * halfExp - 1.0) * slope2 / (parts * 2) + 2.0 * startCurv) * (halfDelta / 2.0)
									* (2.0 * halfExp - 1.0) / (parts * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
						}
						for (double step = parts - 1; step > 0.0; step -= 1.0) {
							evenCos += Math.cos((EasySurveyActivity.dmsToDegrees(azimuthArr[k - 1])
									+ (slope2 * step / parts + 2.0 * startCurv) * (halfDelta / 2.0) * (step / parts)
									* 180.0 / Math.PI) * Math.PI / 180.0);
							evenSin += Math.sin((EasySurveyActivity.dmsToDegrees(azimuthArr[k - 1])
									+ (slope2 * step / parts + 2.0 * startCurv) * (halfDelta / 2.0) * (step / parts)
									* 180.0 / Math.PI) * Math.PI / 180.0);
						}
						probeX = xArr[k - 1] + (evenCos * 2.0 + (Math.cos(EasySurveyActivity.dmsToDegrees(azimuthArr[k - 1])
								* Math.PI / 180.0) + 4.0 * probeX)
								+ Math.cos(heading * Math.PI / 180.0)) * (halfDelta / (parts * 6));
						probeY = yArr[k - 1] + (evenSin * 2.0 + (Math.sin(EasySurveyActivity.dmsToDegrees(azimuthArr[k - 1])
								* Math.PI / 180.0) + 4.0 * probeY)
								+ Math.sin(heading * Math.PI / 180.0)) * (halfDelta / (parts * 6));
						probeX += Math.cos((0.0 + heading) * Math.PI / 180.0) * 0.0;
						probeY += Math.sin((0.0 + heading) * Math.PI / 180.0) * 0.0;
						probeX = Math.floor((probeX + 0.0005) * 1000.0) / 1000.0;
						probeY = Math.floor((probeY + 0.0005) * 1000.0) / 1000.0;
					}
				}
				nearestDistance = Math.sqrt((probeX - targetX) * (probeX - targetX) + (probeY - targetY) * (probeY - targetY));
				if (minDistance > nearestDistance) {
					minDistance = nearestDistance;
					nearestIndex = i;
				}
			}
		}
		iterationCount = 0.0;
		// Refines from the start of the nearest element, and finally from the start of the last
		// element. Each run keeps its result only when its side offset is smaller, so the best of
		// all three fits remains. pointNum must be at least 1.
		if (nearestIndex > 0) {
			followCurveInterp(stationArr[nearestIndex - 1], azimuthArr[nearestIndex - 1],
					xArr[nearestIndex - 1], yArr[nearestIndex - 1]);
		}
		iterationCount = 0.0;
		followCurveInterp(stationArr[pointNum - 1], azimuthArr[pointNum - 1], xArr[pointNum - 1], yArr[pointNum - 1]);
	}

	// 处理从其他活动中返回的结果
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 is the Bluetooth enable request. Refusal closes the activity after a
		// toast, because the chat service is never created.
		switch (requestCode) {
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				initChatService();
			} else {
				// 用户未开启蓝牙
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

		// The application object must be an EasySurveyActivity, or this cast throws.
		app = (EasySurveyActivity) getApplication();
		// 设置布局文件
		setContentView(R.layout.sd);

		// Counts that bound every loop over the tables assigned below; they must match those
		// tables' lengths.
		pointNum = app.getElementCount();
		segmentCount = app.getVertexCount();
		stepRangeCount = app.getGateCount();
		transitionCount = app.getSuperelevationCount();
		curveCount = app.getWidthCount();
		transitionType = app.getPrimaryMode();
		sectionCount = app.getTunnelCount();
		// 4 subdivisions means 8 Simpson intervals for contour points. The alignment instead uses
		// app.getPresetValue() on each call.
		subdivisions = 4;
		// Replaces the placeholder arrays with the application's tables; all later calculations
		// read these.
		rangeUpper = app.getTable9();
		rangeLower = app.getTable10();
		rangeOffset = app.getTable11();
		stationArr = app.getTable3();
		xArr = app.getTable4();
		yArr = app.getTable5();
		azimuthArr = app.getTable6();
		curvatureStartArr = app.getTable7();
		curvatureEndArr = app.getTable8();
		vertexStation = app.getTable14();
		vertexElevation = app.getTable15();
		vertexCurvature = app.getTable16();
		transStation = app.getTable17();
		transRise = app.getTable18();
		transFall = app.getTable19();
		transFlag = app.getTable20();
		bandStation = app.getTable21();
		bandWidth = app.getTable22();
		leftBand1 = app.getTable23();
		leftBand2 = app.getTable24();
		leftBand3 = app.getTable25();
		bandBase = app.getTable26();
		rightBand1 = app.getTable27();
		rightBand2 = app.getTable28();
		rightBand3 = app.getTable29();
		bandEdge = app.getTable30();
		bandTop = app.getTable31();

		// 获得对控件的引用
		calcButton = (Button) findViewById(R.id.but_calc);
		saveButton = (Button) findViewById(R.id.But_save);

		cdxEdit = (EditText) findViewById(R.id.EditText_cdx);
		cdyEdit = (EditText) findViewById(R.id.EditText_cdy);
		cdgcEdit = (EditText) findViewById(R.id.EditText_cdgc);
		txblEdit = (EditText) findViewById(R.id.EditText_txbl);

		szjlText = (TextView) findViewById(R.id.TextView_szjl);
		fslcText = (TextView) findViewById(R.id.Text_fslc);
		fsjzText = (TextView) findViewById(R.id.TextView_fsjz);
		spcqText = (TextView) findViewById(R.id.TextView_spcq);
		szcqText = (TextView) findViewById(R.id.TextView_szcq);
		yxfxText = (TextView) findViewById(R.id.TextView_yxfx);
		sdgcText = (TextView) findViewById(R.id.TextView_sdgc);
		sjgcText = (TextView) findViewById(R.id.TextView_sjgc);

		sddmSpinner = (Spinner) findViewById(R.id.spinner_sddm);
		spcqCheckBox = (CheckBox) findViewById(R.id.checkBox_spcq);
		szcqCheckBox = (CheckBox) findViewById(R.id.CheckBox_szcq);
		ljyqCheckBox = (CheckBox) findViewById(R.id.CheckBox_ljyq);
		dmctCheckBox = (CheckBox) findViewById(R.id.CheckBox_dmct);
		sxgEdit = (EditText) findViewById(R.id.EditText_sxg);
		ljgEdit = (EditText) findViewById(R.id.EditText_ljg);

		// Save stays disabled until something else enables it.
		saveButton.setEnabled(false);
		ljyqCheckBox.setChecked(false);
		// The control file is read as GB2312 and split into lines. Index 2 holds the drawing scale
		// and index 3 the drawing setting, so a file with fewer than four lines throws here.
		String[] controlLines = EasySurveyActivity.readTextFile("GB2312", app.getProjectPath() + "/控制参数.txt").split("\n");
		// The literal marks an unset value; the scale then defaults to 5.
		if (controlLines[2].equals("未设置"))
			txblEdit.setText("5");
		else
			txblEdit.setText((controlLines[2]));
		// The drawing checkbox starts checked only while the setting is unset. onKeyDown writes
		// the opposite literal back when it is unchecked.
		if (controlLines[3].equals("未设置"))
			dmctCheckBox.setChecked(true);
		else
			dmctCheckBox.setChecked(false);
		initialized = false;

		// 获得蓝牙适配器的本地引用
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// 初始化断面下拉列表
		try {
			// Fills the section spinner, and chordNames, with one line of the parameter file each,
			// but only for the survey method named by this literal. Any exception is swallowed,
			// leaving the spinner without an adapter.
			if (app.getSurveyMethod().equals("积木法")) {
				String[] paramLines = EasySurveyActivity.readTextFile("GB2312", app.getProjectPath() + "/隧道积木法参数.txt").split("\n");
				spinnerItemCount = paramLines.length;
				String[] spinnerItems = new String[spinnerItemCount];
				for (int i = 0; i < spinnerItemCount; i++) {
					spinnerItems[i] = paramLines[i];
					chordNames[i] = paramLines[i];
				}
				spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerItems);
				spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sddmSpinner.setAdapter(spinnerAdapter);
			}
		} catch (Exception e) {
		}

		// Each listener receives this activity and works through its fields.
		ljyqCheckBox.setOnCheckedChangeListener(new BluetoothConnectToggleListener(this));

		saveButton.setOnClickListener(new SaveClickListener(this));

		calcButton.setOnClickListener(new CalcClickListener(this));

		sddmSpinner.setOnItemSelectedListener(new SddmItemListener(this));

		spcqCheckBox.setOnCheckedChangeListener(new SpcqCheckListener(this));

		dmctCheckBox.setOnCheckedChangeListener(new DmctCheckListener(this));

		szcqCheckBox.setOnCheckedChangeListener(new SzcqCheckListener(this));

		cdxEdit.setOnFocusChangeListener(new CdxFocusListener(this));

		cdyEdit.setOnFocusChangeListener(new FirstFieldFocusListener(this));

		cdgcEdit.setOnFocusChangeListener(new SecondFieldFocusListener(this));

		txblEdit.setOnFocusChangeListener(new ThirdFieldFocusListener(this));
	}

	// 停止蓝牙服务
	@Override
	public void onDestroy() {
		super.onDestroy();
		// chatService is null when Bluetooth was never enabled in this activity.
		if (chatService != null)
			chatService.stop();
	}

	// 按返回键时保存图形比例及成图设置
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Runs once per Back press (repeats are ignored). It saves the scale to line index 2 of
		// the control file and, when drawing is off, the no-drawing literal to index 3.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			distanceStep = EasySurveyActivity.parseEditTextValue(txblEdit);
			EasySurveyActivity.replaceLineAt(Double.toString(distanceStep), app
					.getProjectPath()
					+ "/控制参数.txt", 2L);

			if (!dmctCheckBox.isChecked())
				EasySurveyActivity.replaceLineAt("不成图", app.getProjectPath() + "/控制参数.txt",
						3L);

		}
		// Returning false leaves Back to the system, so the activity still closes after saving.
		return false;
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
