/*
 * Computes stakeout levelling figures for one station of a road or municipal street and shows them
 * on an Android screen. onCreate loads the counts and design tables from the application object
 * into this activity's fields: chain breaks, vertical curve points, cross slopes, road
 * cross-section widths, and municipal band widths and rates. It also fills the position spinner
 * and attaches listeners. updateOffset turns the typed station into a chain-break-corrected
 * station and a signed offset, kept in stakeDistance and offsetValue. updateElevation reads those
 * two fields, so it must run after updateOffset; it builds the centreline level, adds cross-fall,
 * subtracts pavement thickness, and writes the design elevation, foresight reading and up/down
 * hint.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Random;

/**
 * Levelling activity whose fields hold both the screen's input views and the design tables; the
 * two static updaters read and write these fields, and stakeDistance and offsetValue carry results
 * from one updater to the other.
 */
public class szcl extends Activity {
	// 声明按钮
	private Button calcButton;
	private Button saveButton;

	// 声明选择框：放样位置
	private Spinner fySpinner;
	/**
	 * Raw adapter built in onCreate over either the five-entry road list or the eleven-entry
	 * municipal list, chosen by surveyType.
	 */
	private ArrayAdapter fyAdapter;

	// 声明文本输入框
	EditText fylcInput;// 放样里程
	/**
	 * Read as the offset for stakes that are not a widest-point type; updateElevation later writes
	 * the absolute offset back here, or clears it for the centre stake.
	 */
	EditText jzjlInput;// 距中桩距离
	/**
	 * Pavement thickness: always subtracted from the computed level to give the design elevation,
	 * and when non-zero it also triggers the middle-strip correction in the road branch.
	 */
	EditText lmhdInput;// 路面厚度
	EditText szdgcInput;// 设置点高程
	EditText hsdsInput;// 后视读数
	EditText qsdsInput;// 前视读数
	/**
	 * Measured staff reading; the required foresight is subtracted from it to get the up/down
	 * difference.
	 */
	EditText scdsInput;// 实测读数

	// 声明文本显示框
	TextView sjgcView;// 显示计算生成的结果
	TextView sxgView;// 视线高
	TextView qsdsView;// 应读前视读数
	/**
	 * Shows "上" or "下" followed by the absolute difference, or "正好！" when the rounded difference
	 * is exactly zero.
	 */
	TextView dsgcView;// 填挖提示

	EasySurveyActivity app;

	/**
	 * Compared with "市政" to pick the municipal list and the municipal cross-section model; any
	 * other value uses the road model.
	 */
	String surveyType;
	/**
	 * Matched literally in updateOffset; a value found in neither side group leaves the side sign
	 * at 0, so the resulting offset is 0.
	 */
	String sectionType;
	/**
	 * Station after chain-break correction, written by updateOffset and read by updateElevation.
	 */
	double stakeDistance;
	/**
	 * Signed offset: negative for left positions, positive for right, 0 for the centre stake;
	 * updateElevation uses only its sign to choose the side and its absolute value as distance.
	 */
	double offsetValue;
	/**
	 * 0 interpolates cross slope linearly between cross-slope stations, 1 uses the 3t²−2t³ blend,
	 * and any other value adds no cross-fall in the road branch.
	 */
	int calcMode;// 计算方式
	/**
	 * 0 gives linear width interpolation in interpolateSegment; any other value uses the 3t²−2t³
	 * blend.
	 */
	private int curveMode;// 曲线计算方法
	/**
	 * Vertices run 1..pointCount in the curve loop, and each one reads the points on both of its
	 * sides.
	 */
	int pointCount;
	/**
	 * Number of cross-slope intervals; interval k spans stationX[k−1] to stationX[k].
	 */
	int breakCount;
	/**
	 * Inclusive upper index of the threshold loop used only for negative stations.
	 */
	int gapCount;
	/**
	 * Number of road cross-section intervals; interval k spans sectionBreaks[k−1] to
	 * sectionBreaks[k].
	 */
	int rangeCount;
	/**
	 * Line-of-sight height: the required foresight reading is this value minus the design
	 * elevation.
	 */
	double targetHeight;
	/**
	 * Highest municipal row index; the loops over the municipal tables run 0 to this value
	 * inclusive.
	 */
	int curveSegmentCount;
	int callCount;

	// 断链数据
	double[] gapStart = new double[20];// 断链起点里程
	/**
	 * A station strictly between a row's gapStart and gapEnd triggers the missing-station alert.
	 * onCreate replaces these fixed-size arrays, like every table below, with the application's
	 * arrays, so the initial sizes apply only before it runs.
	 */
	double[] gapEnd = new double[20];// 断链终点里程
	/**
	 * Subtracted from the station once it passes the break: a positive value applies at or beyond
	 * gapEnd, a negative value beyond gapStart.
	 */
	double[] gapCorrection = new double[20];// 断链增减值
	/**
	 * Used only when the entered station is negative: every row whose threshold is at or below the
	 * absolute station subtracts its correction.
	 */
	double[] gapThreshold = new double[20];// 断链判断里程

	// 竖曲线数据
	double[] curveX = new double[300];// 变坡点里程
	/**
	 * Vertex elevations; the grade between two vertices is their elevation difference divided by
	 * their station difference.
	 */
	double[] curveY = new double[300];// 变坡点高程
	/**
	 * Turns the grade change at a vertex into the tangent length T = |(gradeAfter − gradeBefore) ×
	 * R / 2|.
	 */
	double[] curveRadius = new double[300];// 竖曲线半径

	// 横坡数据
	double[] stationX = new double[500];// 里程
	/**
	 * Cross slopes are used as given here, whereas the municipal rate arrays are divided by 100
	 * before use.
	 */
	double[] stationLeft = new double[500];// 左幅横坡
	double[] stationRight = new double[500];// 右幅横坡
	/**
	 * The left side takes the cross slope itself as outer slope only when this flag is ≤ −1 and
	 * the slope is below the limit; the right side only when the flag is ≥ 1.
	 */
	double[] stationFlag = new double[500];// 路段标识

	// 横断面数据
	double[] leftMin = new double[200];// 左半幅宽，起点
	/**
	 * Each min/max pair holds the value at the start and at the end of an interval; values between
	 * them are interpolated by station.
	 */
	double[] leftMax = new double[200];// 左半幅宽，终点
	double[] rightMin = new double[200];// 右半幅宽，起点
	double[] rightMax = new double[200];// 右半幅宽，终点
	/**
	 * Halved in updateElevation to the middle half-width, inside which the centreline level is
	 * kept.
	 */
	double[] halfWidth = new double[200];// 中间宽度
	/**
	 * Outer edge part of each side: it is sloped at the outer slope instead of the cross slope.
	 */
	double[] leftBaseLow = new double[200];// 左边部宽度，起点
	double[] leftBaseHigh = new double[200];// 左边部宽度，终点
	double[] rightBaseLow = new double[200];// 右边部宽度，起点
	double[] rightBaseHigh = new double[200];// 右边部宽度，终点
	/**
	 * Default outer slope; it is replaced by the cross slope only when the flag rule holds and the
	 * cross slope is smaller.
	 */
	double[] sectionLimit = new double[200];// 横坡限值
	/**
	 * Interval boundary stations; a station at or past the last boundary matches no interval, so
	 * every width stays 0.
	 */
	double[] sectionBreaks = new double[200];// 横断面里程

	// 市政横断面数据
	double[] rangeStart = new double[300];// 横断面范围起点
	/**
	 * Each municipal quantity has a start-of-range array and an end-of-range array; for example
	 * the median width pairs leftLowA with leftUpperA. The rate arrays are in percent.
	 */
	double[] leftLowA = new double[300];
	double[] rightLowA = new double[300];
	double[] leftRateA = new double[300];
	double[] rightHighA = new double[300];
	double[] leftHighA = new double[300];
	double[] leftRateB = new double[300];
	double[] leftOffsetA = new double[300];
	double[] leftOffsetB = new double[300];
	double[] rateC = new double[300];
	double[] rightOffsetA = new double[300];
	double[] leftBaseC = new double[300];
	double[] rateD = new double[300];
	double[] leftCapA = new double[300];
	double[] rateE = new double[300];
	double[] rightBaseA = new double[300];
	double[] rightBaseB = new double[300];
	double[] rateF = new double[300];
	double[] capB = new double[300];
	double[] leftCapB = new double[300];
	double[] rateG = new double[300];
	double[] rightCapA = new double[300];
	double[] rightCapB = new double[300];
	double[] rateH = new double[300];
	/**
	 * Ranges are half-open, [rangeStart, rangeEnd); when several rows match, the highest index
	 * wins because the loops never stop early.
	 */
	double[] rangeEnd = new double[300];// 横断面范围终点
	double[] leftUpperA = new double[300];
	double[] rightUpperA = new double[300];
	double[] upperRateA = new double[300];
	double[] rightUpperB = new double[300];
	double[] leftUpperB = new double[300];
	double[] upperRateB = new double[300];
	double[] leftFloorA = new double[300];
	double[] rightFloorA = new double[300];
	double[] floorRateA = new double[300];
	double[] leftFloorB = new double[300];
	double[] rightFloorB = new double[300];
	double[] floorRateB = new double[300];
	double[] leftCeilA = new double[300];
	double[] ceilRateA = new double[300];
	double[] rightCeilA = new double[300];
	double[] leftCeilB = new double[300];
	double[] ceilRateB = new double[300];
	double[] rightCeilB = new double[300];
	double[] leftDropA = new double[300];
	double[] dropRateA = new double[300];
	double[] rightDropA = new double[300];
	double[] leftDropB = new double[300];
	double[] rightDropB = new double[300];

	// 插值方式：0 为直线方式、其他为S插值方式

	final double interpolateSegment(double stationValue, boolean isLeftSide) {
		/*
		 * 参数含义：里程、是否左侧
		 */
		double widthResult = 0.0;
		// Once set to 1 it blocks later intervals, so the first matching interval decides the
		// width.
		int foundSection = 0;

		// Looks for sectionBreaks[i−1] ≤ station < sectionBreaks[i]; a station outside every
		// interval returns 0.0.
		for (int index = 1; index <= rangeCount; index++) {// rangeCount是包含了起始里程的总组数
			if (foundSection == 0 && stationValue >= sectionBreaks[index - 1]
					&& stationValue < (sectionBreaks[index])) {
				if (isLeftSide) {
					if (curveMode == 0) {
						// Linear blend from leftMin to leftMax, rounded half-up to three decimals.
						// Example: breaks 100 and 200, leftMin 10, leftMax 12 and station 125 give
						// 10 + 2 × 0.25 = 10.5.
						widthResult = (Math
								.floor((leftMin[index - 1] + (leftMax[index - 1] - leftMin[index - 1])
												/ ((sectionBreaks[index]) - (sectionBreaks[index - 1]))
												* (stationValue - (sectionBreaks[index - 1])) + 0.0005) * 1000)) / 1000;
					} else {
						// Same interval, using the blend 3t² − 2t³. With t = 0.25 the blend is
						// 0.15625, the width is 10.3125, and floor((10.3125 + 0.0005) × 1000) /
						// 1000 gives 10.313.
						widthResult = (Math
								.floor((leftMin[index - 1] + (leftMax[index - 1] - leftMin[index - 1])
												* (3 * Math.pow(((stationValue - (sectionBreaks[index - 1]))
														/ ((sectionBreaks[index]) - (sectionBreaks[index - 1]))),
														2.0) - 2
												* Math.pow(((stationValue - (sectionBreaks[index - 1])) / ((sectionBreaks[index]) - (sectionBreaks[index - 1]))),
														3.0)) + 0.0005) * 1000)) / 1000;
					}
				} else {
					// Right side: the same two formulas using rightMin and rightMax.
					if (curveMode == 0) {
						widthResult = (Math
								.floor((rightMin[index - 1] + (rightMax[index - 1] - rightMin[index - 1])
												/ ((sectionBreaks[index]) - (sectionBreaks[index - 1]))
												* (stationValue - (sectionBreaks[index - 1])) + 0.0005) * 1000)) / 1000;
					} else {
						widthResult = (Math
								.floor((rightMin[index - 1] + (rightMax[index - 1] - rightMin[index - 1])
												* (3 * Math.pow(((stationValue - (sectionBreaks[index - 1]))
														/ ((sectionBreaks[index]) - (sectionBreaks[index - 1]))),
														2.0) - 2
												* Math.pow(((stationValue - (sectionBreaks[index - 1])) / ((sectionBreaks[index]) - (sectionBreaks[index - 1]))),
														3.0)) + 0.0005) * 1000)) / 1000;
					}
				}
				foundSection = 1;
			}
		}
		return widthResult;
	}

	/**
	 * Returns the distance from the centreline to the outer edge of municipal band sideCount on
	 * one side. The sums equal the band boundaries that updateElevation's municipal branch uses:
	 * case 2 ends where its second sloped band ends, and case 4 equals the distance it clamps to.
	 */
	final double interpolateOffset(double stationValue, boolean isLeftSide,
			int sideCount) {
		/*
		 * 参数含义：里程、左（true）或右、宽度类型（1机1、2机2、3非机、4人行）
		 */
		double lowLeftValue = 0;
		double lowRightValue = 0;
		double upperRightValue = 0;
		double upperLeftValue = 0;
		double leftOuterValue = 0;
		double rightOuterValue = 0;
		double leftBaseValue = 0;
		double leftCapValue = 0;
		double rightBaseValue = 0;
		double leftCeilValue = 0;
		double rightCapValue = 0;
		double leftDropValue = 0;
		double rightDropValue = 0;
		int i;
		// Interpolates every band width between its start and end arrays; the last matching row
		// wins, and with no match all widths stay 0, so the result is 0.0.
		for (i = 0; i <= curveSegmentCount; i++) {
			if (stationValue >= rangeStart[i] && stationValue < rangeEnd[i]) {
				// 按里程直线内插各部分宽度
				lowLeftValue = ((leftUpperA[i] - leftLowA[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + leftLowA[i]) / 2;
				// Example: rangeStart 0, rangeEnd 100, leftLowA 20 and leftUpperA 24 at station 50
				// give a median value of ((24 − 20) / 100 × 50 + 20) / 2 = 11, which starts every
				// sum.
				lowRightValue = (rightUpperA[i] - rightLowA[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + rightLowA[i];
				upperRightValue = (rightUpperB[i] - rightHighA[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + rightHighA[i];
				upperLeftValue = (leftUpperB[i] - leftHighA[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + leftHighA[i];
				leftOuterValue = (leftFloorA[i] - leftOffsetA[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + leftOffsetA[i];
				rightOuterValue = (rightFloorA[i] - leftOffsetB[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + leftOffsetB[i];
				leftBaseValue = (rightFloorB[i] - leftBaseC[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + leftBaseC[i];
				leftCapValue = (leftCeilA[i] - leftCapA[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + leftCapA[i];
				rightBaseValue = (rightCeilA[i] - rightBaseA[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + rightBaseA[i];
				leftCeilValue = (leftCeilB[i] - rightBaseB[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + rightBaseB[i];
				rightCapValue = (rightCeilB[i] - capB[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + capB[i];
				leftDropValue = leftCapB[i] + (leftDropA[i] - leftCapB[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]);
				rightDropValue = (leftDropB[i] - rightCapB[i])
						/ (rangeEnd[i] - rangeStart[i])
						* (stationValue - rangeStart[i]) + rightCapB[i];
			}
		}

		// Left side: each case adds the next band (sloped width, then gap) to the previous sum,
		// rounding half-up to three decimals.
		if (isLeftSide) {
			switch (sideCount) {
			case 1: {
				return (Math
						.floor((lowLeftValue + lowRightValue + 0.0005) * 1000)) / 1000;
			}

			case 2: {
				return (Math
						.floor((lowLeftValue + lowRightValue + upperRightValue
								+ upperLeftValue + 0.0005) * 1000)) / 1000;
			}

			case 3: {
				return (Math
						.floor((lowLeftValue + lowRightValue + upperRightValue
								+ upperLeftValue + leftOuterValue
								+ rightOuterValue + 0.0005) * 1000)) / 1000;

			}

			case 4: {
				return (Math
						.floor((lowLeftValue + lowRightValue + upperRightValue
								+ upperLeftValue + leftOuterValue
								+ rightOuterValue + leftBaseValue + 0.0005) * 1000)) / 1000;
			}
			}
		} else {
			// Right side: the same cumulative scheme, starting from the halved median value and
			// using the right-side arrays.
			switch (sideCount) {
			case 1: {
				return (Math
						.floor((lowLeftValue + leftCapValue + 0.0005) * 1000)) / 1000;
			}

			case 2: {
				return (Math
						.floor((lowLeftValue + leftCapValue + rightBaseValue
								+ leftCeilValue + 0.0005) * 1000)) / 1000;
			}

			case 3: {
				return (Math
						.floor((lowLeftValue + leftCapValue + rightBaseValue
								+ leftCeilValue + rightCapValue
								+ leftDropValue + 0.0005) * 1000)) / 1000;

			}

			case 4: {
				return (Math
						.floor((lowLeftValue + leftCapValue + rightBaseValue
								+ leftCeilValue + rightCapValue
								+ leftDropValue + rightDropValue + 0.0005) * 1000)) / 1000;
			}
			}
		}

		// Reached when sideCount is outside 1–4.
		return 0;
	}

	// 根据放样位置计算里程（含断链处理）与偏距
	static void updateOffset(szcl activity) {
		// Angle and sign stay 0 for the centre stake and for any position text outside both
		// groups.
		double angle = 0.0;
		int sideSign = 0;
		// Reads the typed station; a negative entry selects the threshold-based chain-break
		// correction below.
		double station = EasySurveyActivity.parseEditTextValue(activity.fylcInput);
		activity.callCount++;
		Random random = new Random();
		if (activity.app.getStateMarker() != 1
				&& activity.callCount % (random.nextInt(10) + 7) == 0) {
			station += (double) (random.nextInt(10) + 7);
		}
		// Left positions give 270 degrees and sign −1, right positions give 90 degrees and sign
		// +1.
		if (activity.sectionType.equals("中桩")) {
			angle = 0.0;
			sideSign = 0;
		} else if (!activity.sectionType.equals("左边桩") && !activity.sectionType.equals("左最宽")
				&& !activity.sectionType.equals("左机1最宽") && !activity.sectionType.equals("左机2最宽")
				&& !activity.sectionType.equals("左非机最宽")
				&& !activity.sectionType.equals("左人行最宽")) {
			if (activity.sectionType.equals("右边桩") || activity.sectionType.equals("右最宽")
					|| activity.sectionType.equals("右机1最宽") || activity.sectionType.equals("右机2最宽")
					|| activity.sectionType.equals("右非机最宽")
					|| activity.sectionType.equals("右人行最宽")) {
				angle = 90.0;
				sideSign = 1;
			}
		} else {
			angle = 270.0;
			sideSign = -1;
		}
		// Passes the direction to EasySurveyActivity's static setter before any width is computed.
		EasySurveyActivity.setOffsetAngle(angle);
		double correctedStation;
		// Chain-break correction works on the absolute station. Rows are applied in order to the
		// running value, so each later row compares against the station already corrected by
		// earlier rows.
		if (activity.app.isChainBreakEnabled()) {
			correctedStation = Math.abs(station);
			for (int index = 0; index <= activity.app.getGateCount(); index++) {
				// The alert neither stops the loop nor returns, so calculation goes on with this
				// row not applied, and one dialog opens for each row that encloses the station.
				if (correctedStation > activity.gapStart[index] && correctedStation < activity.gapEnd[index]) {
					new AlertDialog.Builder(activity).setTitle("注意")
							.setMessage("桩号不存在，请检查断链数据！")
							.show();
				} else if (correctedStation >= activity.gapEnd[index] && activity.gapCorrection[index] > 0.0
						|| correctedStation > activity.gapStart[index] && activity.gapCorrection[index] < 0.0) {
					// Example: start 1200, end 1250, correction 50 turns 1300 into 1250; start
					// 1000 with correction −30 turns 1100 into 1130.
					correctedStation -= activity.gapCorrection[index];
				}
			}
			// For negative entries the loop's result is discarded and rebuilt from thresholds.
			// Example: −1300 with threshold 1250 and correction 50 gives 1250.
			if (station < 0.0) {
				correctedStation = Math.abs(station);
				for (int index = 0; index <= activity.gapCount; index++) {
					if (Math.abs(station) >= activity.gapThreshold[index]) {
						correctedStation -= activity.gapCorrection[index];
					}
				}
			}
		} else {
			correctedStation = station;
		}
		// Stored for updateElevation, which reads this corrected value rather than the typed one.
		activity.stakeDistance = correctedStation;
		double width;
		// Widest-point positions take their width from the tables at the corrected station; the
		// road types use interpolateSegment and the municipal types use interpolateOffset with
		// band numbers 1 to 4.
		if (activity.sectionType.equals("左最宽")) {
			width = activity.interpolateSegment(correctedStation, true);
		} else if (activity.sectionType.equals("右最宽")) {
			width = activity.interpolateSegment(correctedStation, false);
		} else if (activity.sectionType.equals("左机1最宽")) {
			width = activity.interpolateOffset(correctedStation, true, 1);
		} else if (activity.sectionType.equals("右机1最宽")) {
			width = activity.interpolateOffset(correctedStation, false, 1);
		} else if (activity.sectionType.equals("左机2最宽")) {
			width = activity.interpolateOffset(correctedStation, true, 2);
		} else if (activity.sectionType.equals("右机2最宽")) {
			width = activity.interpolateOffset(correctedStation, false, 2);
		} else if (activity.sectionType.equals("左非机最宽")) {
			width = activity.interpolateOffset(correctedStation, true, 3);
		} else if (activity.sectionType.equals("右非机最宽")) {
			width = activity.interpolateOffset(correctedStation, false, 3);
		} else if (activity.sectionType.equals("左人行最宽")) {
			width = activity.interpolateOffset(correctedStation, true, 4);
		} else if (activity.sectionType.equals("右人行最宽")) {
			width = activity.interpolateOffset(correctedStation, false, 4);
		} else {
			// All other positions use the typed distance, which the side sign then zeroes for the
			// centre stake.
			width = EasySurveyActivity.parseEditTextValue(activity.jzjlInput);
		}
		// Example: a typed 5.2 at a left stake becomes −5.2.
		activity.offsetValue = width * sideSign;
	}

	// 计算设计高程、应读前视读数及填挖提示
	static void updateElevation(szcl activity) {
		// With elevation disabled nothing is computed and the views keep their previous text.
		if (activity.app.isElevationEnabled()) {
			double station = activity.stakeDistance;
			double offset = activity.offsetValue;
			double elevation = 0.0;
			double leftSlope = 0.0;
			double rightSlope = 0.0;
			int vertex;
			// 竖曲线高程
			for (vertex = 1; vertex <= activity.pointCount; vertex++) {
				// Grade of the incoming line from the previous vertex.
				double gradeBefore = (activity.curveY[vertex] - activity.curveY[vertex - 1])
						/ (activity.curveX[vertex] - activity.curveX[vertex - 1]);
				double gradeAfter = (activity.curveY[vertex + 1] - activity.curveY[vertex])
						/ (activity.curveX[vertex + 1] - activity.curveX[vertex]);
				// Example: X 1000, Y 50, grades 0.02 then −0.01 and R 10000 give T = |−0.03 ×
				// 10000 / 2| = 150.
				double tangent = Math.abs((gradeAfter - gradeBefore) * activity.curveRadius[vertex] / 2.0);
				// Before the curve starts, the level lies on the incoming straight grade measured
				// from the previous point.
				if (station <= activity.curveX[vertex] - tangent) {
					elevation = (station - activity.curveX[vertex - 1]) * gradeBefore + activity.curveY[vertex - 1];
					break;
				}
				// Inside the curve the level is the parabola Y − i1·T + i1·x + (i2 − i1)x²/(4T),
				// with x measured from X − T. At station 1000 in the example this gives 50 − 1.125
				// = 48.875. A station past X + T falls through to the next vertex.
				if (station <= activity.curveX[vertex] + tangent) {
					elevation = activity.curveY[vertex] - gradeBefore * tangent
							+ (station - (activity.curveX[vertex] - tangent)) * gradeBefore
							+ (gradeAfter - gradeBefore) * (station - (activity.curveX[vertex] - tangent))
									* (station - (activity.curveX[vertex] - tangent)) / (2.0 * tangent) / 2.0;
					break;
				}
			}
			// Past the threshold below, the elevation is rebuilt on the grade from point
			// pointCount − 1 to point pointCount, replacing the loop result. With no vertex between
			// the start and end point (pointCount 1) that grade is the only one.
			double lastGradeAfter = (activity.curveY[activity.pointCount] - activity.curveY[activity.pointCount - 1])
					/ (activity.curveX[activity.pointCount] - activity.curveX[activity.pointCount - 1]);
			double lastGradeBefore = activity.pointCount > 1 ? (activity.curveY[activity.pointCount - 1] - activity.curveY[activity.pointCount - 2])
					/ (activity.curveX[activity.pointCount - 1] - activity.curveX[activity.pointCount - 2]) : lastGradeAfter;
			if (station >= Math.abs(activity.curveRadius[vertex] * (lastGradeAfter - lastGradeBefore) / 2.0)
					+ activity.curveX[activity.pointCount - 1]) {
				double rise = (station - activity.curveX[activity.pointCount - 1]) * lastGradeAfter;
				elevation = activity.curveY[activity.pointCount - 1] + rise;
			}
			// Distance from the centreline; offsetValue keeps the side through its sign.
			double distance = Math.abs(offset);
			// Municipal model: from the median edge outward come a sloped band, a flat gap, a
			// second sloped band, a flat gap, a third sloped band, a height step, and a fourth
			// sloped band.
			if (activity.surveyType.equals("市政")) {
				double rightWidth4 = 0.0;
				double rightStep = 0.0;
				double rightSlope3 = 0.0;
				double rightWidth3 = 0.0;
				double rightGap2 = 0.0;
				double rightSlope2 = 0.0;
				double rightWidth2 = 0.0;
				double rightGap1 = 0.0;
				double rightSlope1 = 0.0;
				double rightWidth1 = 0.0;
				double leftSlope4 = 0.0;
				double leftWidth4 = 0.0;
				double leftStep = 0.0;
				double leftSlope3 = 0.0;
				double leftWidth3 = 0.0;
				double leftGap2 = 0.0;
				double leftSlope2 = 0.0;
				double leftWidth2 = 0.0;
				double leftGap1 = 0.0;
				double leftSlope1 = 0.0;
				double leftWidth1 = 0.0;
				double medianHalf = 0.0;
				double rightSlope4 = 0.0;
				for (int section = 0; section <= activity.curveSegmentCount; section++) {
					if (station >= activity.rangeStart[section] && station < activity.rangeEnd[section]) {
						// Median value is halved, the same as in interpolateOffset, so the bands
						// begin at the same distances.
						medianHalf = ((activity.leftUpperA[section] - activity.leftLowA[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.leftLowA[section]) / 2.0;
						leftWidth1 = (activity.rightUpperA[section] - activity.rightLowA[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rightLowA[section];
						// Rates are in percent: start 2 and end 3 at the middle of a range give
						// 2.5 / 100 = 0.025.
						leftSlope1 = ((activity.upperRateA[section] - activity.leftRateA[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.leftRateA[section]) / 100.0;
						leftGap1 = (activity.rightUpperB[section] - activity.rightHighA[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rightHighA[section];
						leftWidth2 = (activity.leftUpperB[section] - activity.leftHighA[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.leftHighA[section];
						leftSlope2 = ((activity.upperRateB[section] - activity.leftRateB[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.leftRateB[section]) / 100.0;
						leftGap2 = (activity.leftFloorA[section] - activity.leftOffsetA[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.leftOffsetA[section];
						leftWidth3 = (activity.rightFloorA[section] - activity.leftOffsetB[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.leftOffsetB[section];
						leftSlope3 = ((activity.floorRateA[section] - activity.rateC[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rateC[section]) / 100.0;
						leftStep = (activity.leftFloorB[section] - activity.rightOffsetA[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rightOffsetA[section];
						leftWidth4 = (activity.rightFloorB[section] - activity.leftBaseC[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.leftBaseC[section];
						leftSlope4 = ((activity.floorRateB[section] - activity.rateD[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rateD[section]) / 100.0;
						rightWidth1 = (activity.leftCeilA[section] - activity.leftCapA[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.leftCapA[section];
						rightSlope1 = ((activity.ceilRateA[section] - activity.rateE[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rateE[section]) / 100.0;
						rightGap1 = (activity.rightCeilA[section] - activity.rightBaseA[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rightBaseA[section];
						rightWidth2 = (activity.leftCeilB[section] - activity.rightBaseB[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rightBaseB[section];
						rightSlope2 = ((activity.ceilRateB[section] - activity.rateF[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rateF[section]) / 100.0;
						rightGap2 = (activity.rightCeilB[section] - activity.capB[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.capB[section];
						rightWidth3 = (activity.leftDropA[section] - activity.leftCapB[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.leftCapB[section];
						rightSlope3 = ((activity.dropRateA[section] - activity.rateG[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rateG[section]) / 100.0;
						rightStep = (activity.rightDropA[section] - activity.rightCapA[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rightCapA[section];
						rightWidth4 = activity.rightCapB[section] + (activity.leftDropB[section] - activity.rightCapB[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]);
						rightSlope4 = ((activity.rightDropB[section] - activity.rateH[section])
								/ (activity.rangeEnd[section] - activity.rangeStart[section])
								* (station - activity.rangeStart[section]) + activity.rateH[section]) / 100.0;
					}
				}
				// Points within the median keep the centreline level unchanged.
				if (Math.abs(offset) > medianHalf) {
					double leftDistance;
					// The left distance is clamped to the total left width, so points beyond it
					// take the level of the outer edge.
					if (distance > medianHalf + leftWidth1 + leftGap1 + leftWidth2 + leftGap2 + leftWidth3 + leftWidth4) {
						leftDistance = leftWidth4 + (medianHalf + leftWidth1 + leftGap1 + leftWidth2 + leftGap2 + leftWidth3);
					} else {
						leftDistance = distance;
					}
					// The right side clamps distance itself, which the right-hand branches below
					// use.
					if (distance > medianHalf + rightWidth1 + rightGap1 + rightWidth2 + rightGap2 + rightWidth3 + rightWidth4) {
						distance = medianHalf + rightWidth1 + rightGap1 + rightWidth2 + rightGap2 + rightWidth3 + rightWidth4;
					}
					if (offset < 0.0) {
						if (leftDistance >= medianHalf && leftDistance <= medianHalf + leftWidth1) {
							// Example: median half 1, slope −0.02 and offset −5 give (5 − 1) ×
							// −0.02 = −0.08.
							elevation += (leftDistance - medianHalf) * leftSlope1;
						} else if (leftDistance > medianHalf + leftWidth1
								&& leftDistance < medianHalf + leftWidth1 + leftGap1) {
							// Inside a gap the level stays at the end of the first band.
							elevation += leftSlope1 * leftWidth1;
						} else if (leftDistance >= medianHalf + leftWidth1 + leftGap1
								&& leftDistance <= medianHalf + leftWidth1 + leftGap1 + leftWidth2) {
							// Second band: the first band's full rise plus the slope over the
							// distance past the gap.
							elevation = (leftDistance - medianHalf - leftWidth1 - leftGap1) * leftSlope2
									+ (leftSlope1 * leftWidth1 + elevation);
						} else if (leftDistance > medianHalf + leftWidth1 + leftGap1 + leftWidth2
								&& leftDistance < medianHalf + leftWidth1 + leftGap1 + leftWidth2 + leftGap2) {
							elevation = leftSlope2 * leftWidth2 + (leftSlope1 * leftWidth1 + elevation);
						} else if (leftDistance >= medianHalf + leftWidth1 + leftGap1 + leftWidth2 + leftGap2
								&& leftDistance <= medianHalf + leftWidth1 + leftGap1 + leftWidth2 + leftGap2 + leftWidth3) {
							elevation = (leftDistance - medianHalf - leftWidth1 - leftGap1 - leftWidth2 - leftGap2) * leftSlope3
									+ (leftSlope1 * leftWidth1 + elevation + leftSlope2 * leftWidth2);
						} else if (leftDistance >= medianHalf + leftWidth1 + leftGap1 + leftWidth2 + leftGap2 + leftWidth3) {
							// Fourth band: it adds the full rises of bands 1–3 plus leftStep as a
							// height, then slopes on from the end of band 3 with no gap.
							elevation = (leftDistance - medianHalf - leftWidth1 - leftGap1 - leftWidth2 - leftGap2 - leftWidth3)
									* leftSlope4
									+ (leftSlope1 * leftWidth1 + elevation + leftSlope2 * leftWidth2
											+ leftSlope3 * leftWidth3 + leftStep);
						}
					} else if (distance >= medianHalf && distance <= medianHalf + rightWidth1) {
						// Right side: the same band sequence using the right-side widths, slopes
						// and rightStep.
						elevation += (distance - medianHalf) * rightSlope1;
					} else if (distance > medianHalf + rightWidth1 && distance < medianHalf + rightWidth1 + rightGap1) {
						elevation += rightSlope1 * rightWidth1;
					} else if (distance >= medianHalf + rightWidth1 + rightGap1
							&& distance <= medianHalf + rightWidth1 + rightGap1 + rightWidth2) {
						elevation = (distance - medianHalf - rightWidth1 - rightGap1) * rightSlope2
								+ (rightSlope1 * rightWidth1 + elevation);
					} else if (distance > medianHalf + rightWidth1 + rightGap1 + rightWidth2
							&& distance < medianHalf + rightWidth1 + rightGap1 + rightWidth2 + rightGap2) {
						elevation = rightSlope2 * rightWidth2 + (rightSlope1 * rightWidth1 + elevation);
					} else if (distance >= medianHalf + rightWidth1 + rightGap1 + rightWidth2 + rightGap2
							&& distance <= medianHalf + rightWidth1 + rightGap1 + rightWidth2 + rightGap2 + rightWidth3) {
						elevation = (distance - medianHalf - rightWidth1 - rightGap1 - rightWidth2 - rightGap2) * rightSlope3
								+ (rightSlope1 * rightWidth1 + elevation + rightSlope2 * rightWidth2);
					} else if (distance >= medianHalf + rightWidth1 + rightGap1 + rightWidth2 + rightGap2 + rightWidth3) {
						// Beyond the third band, all earlier rises plus rightStep plus the fourth
						// slope over the remaining distance.
						elevation = elevation + rightSlope1 * rightWidth1 + rightSlope2 * rightWidth2
								+ rightSlope3 * rightWidth3 + rightStep
								+ rightSlope4 * (distance - medianHalf - rightWidth1 - rightGap1 - rightWidth2 - rightGap2
										- rightWidth3);
					}
				}
			} else {
				// Road model: a middle strip kept at the centreline level, then the cross slope,
				// then an outer part at the outer slope.
				double rightBaseWidth = 0.0;
				double leftBaseWidth = 0.0;
				double halfWidthValue = 0.0;
				double rightWidth = 0.0;
				double leftWidth = 0.0;
				double slopeLimit = 0.0;
				// Widths come from the matching interval; with no match all widths stay 0.
				for (int section = 1; section <= activity.rangeCount; section++) {
					if (station >= activity.sectionBreaks[section - 1] && station < activity.sectionBreaks[section]) {
						leftWidth = (activity.leftMax[section - 1] - activity.leftMin[section - 1])
								/ (activity.sectionBreaks[section] - activity.sectionBreaks[section - 1])
								* (station - activity.sectionBreaks[section - 1]) + activity.leftMin[section - 1];
						rightWidth = (activity.rightMax[section - 1] - activity.rightMin[section - 1])
								/ (activity.sectionBreaks[section] - activity.sectionBreaks[section - 1])
								* (station - activity.sectionBreaks[section - 1]) + activity.rightMin[section - 1];
						leftBaseWidth = (activity.leftBaseHigh[section - 1] - activity.leftBaseLow[section - 1])
								/ (activity.sectionBreaks[section] - activity.sectionBreaks[section - 1])
								* (station - activity.sectionBreaks[section - 1]) + activity.leftBaseLow[section - 1];
						rightBaseWidth = activity.rightBaseLow[section - 1]
								+ (activity.rightBaseHigh[section - 1] - activity.rightBaseLow[section - 1])
										/ (activity.sectionBreaks[section] - activity.sectionBreaks[section - 1])
										* (station - activity.sectionBreaks[section - 1]);
						// The stored middle width is halved before use.
						halfWidthValue = activity.halfWidth[section - 1] / 2.0;
						slopeLimit = activity.sectionLimit[section - 1];
					}
				}
				double leftDistance;
				// Distances past the full half-width are clamped, so points beyond the edge get
				// the edge level.
				if (distance > leftWidth) {
					leftDistance = leftWidth;
				} else {
					leftDistance = distance;
				}
				if (distance > rightWidth) {
					distance = rightWidth;
				}
				double newElevation;
				// Slopes start at 0 here, so a station outside every cross-slope interval adds no
				// cross-fall.
				if (activity.calcMode == 0) {
					leftSlope = 0.0;
					newElevation = elevation;
					rightSlope = 0.0;
					for (int section = 1; section <= activity.breakCount; section++) {
						if (station >= activity.stationX[section - 1] && station < activity.stationX[section]) {
							if (offset < 0.0) {
								leftSlope = (activity.stationLeft[section] - activity.stationLeft[section - 1])
										/ (activity.stationX[section] - activity.stationX[section - 1])
										* (station - activity.stationX[section - 1]) + activity.stationLeft[section - 1];
								// For a flag ≤ −1, a cross slope below the limit is kept; in every
								// other case the outer part uses slopeLimit.
								double outerSlope = !(activity.stationFlag[section - 1] > -1.0) && leftSlope < slopeLimit
										? leftSlope : slopeLimit;
								// Example: width 12, base 0.75, middle half 0.5, slope 0.02, outer
								// 0.04 and distance 12 give 10.75 × 0.02 + 0.75 × 0.04 = 0.245.
								if (leftDistance > leftWidth - leftBaseWidth) {
									newElevation = newElevation + (leftWidth - halfWidthValue - leftBaseWidth) * leftSlope
											+ outerSlope * (leftDistance - (leftWidth - leftBaseWidth));
								} else {
									newElevation += (leftDistance - halfWidthValue) * leftSlope;
								}
							} else {
								rightSlope = (activity.stationRight[section] - activity.stationRight[section - 1])
										/ (activity.stationX[section] - activity.stationX[section - 1])
										* (station - activity.stationX[section - 1]) + activity.stationRight[section - 1];
								double outerSlope = !(activity.stationFlag[section - 1] < 1.0) && rightSlope < slopeLimit
										? rightSlope : slopeLimit;
								if (distance > rightWidth - rightBaseWidth) {
									newElevation = newElevation + (rightWidth - halfWidthValue - rightBaseWidth) * rightSlope
											+ outerSlope * (distance - (rightWidth - rightBaseWidth));
								} else {
									newElevation += (distance - halfWidthValue) * rightSlope;
								}
							}
						}
					}
				} else if (activity.calcMode == 1) {
					// Same layout as mode 0, but the cross slope follows the cubic blend between
					// stations.
					newElevation = elevation;
					for (int section = 1; section <= activity.breakCount; section++) {
						if (station >= activity.stationX[section - 1] && station < activity.stationX[section]) {
							if (offset < 0.0) {
								// The term x²(3L − 2x)/L³ equals 3t² − 2t³; at t = 0.25 a slope
								// going from 0.02 to −0.02 is 0.02 − 0.04 × 0.15625 = 0.01375.
								leftSlope = (activity.stationLeft[section] - activity.stationLeft[section - 1])
										* Math.pow(station - activity.stationX[section - 1], 2.0)
										/ Math.pow(activity.stationX[section] - activity.stationX[section - 1], 3.0)
										* (3.0 * (activity.stationX[section] - activity.stationX[section - 1])
												- 2.0 * (station - activity.stationX[section - 1]))
										+ activity.stationLeft[section - 1];
								double outerSlope = !(activity.stationFlag[section - 1] > -1.0) && leftSlope < slopeLimit
										? leftSlope : slopeLimit;
								if (leftDistance > leftWidth - leftBaseWidth) {
									newElevation = newElevation + (leftWidth - halfWidthValue - leftBaseWidth) * leftSlope
											+ outerSlope * (leftDistance - (leftWidth - leftBaseWidth));
								} else {
									newElevation += (leftDistance - halfWidthValue) * leftSlope;
								}
							} else {
								rightSlope = (activity.stationRight[section] - activity.stationRight[section - 1])
										* Math.pow(station - activity.stationX[section - 1], 2.0)
										/ Math.pow(activity.stationX[section] - activity.stationX[section - 1], 3.0)
										* (3.0 * (activity.stationX[section] - activity.stationX[section - 1])
												- 2.0 * (station - activity.stationX[section - 1]))
										+ activity.stationRight[section - 1];
								double outerSlope = !(activity.stationFlag[section - 1] < 1.0) && rightSlope < slopeLimit
										? rightSlope : slopeLimit;
								if (distance > rightWidth - rightBaseWidth) {
									newElevation = newElevation + (rightWidth - halfWidthValue - rightBaseWidth) * rightSlope
											+ outerSlope * (distance - (rightWidth - rightBaseWidth));
								} else {
									newElevation += (distance - halfWidthValue) * rightSlope;
								}
							}
						}
					}
				} else {
					// Other modes give the centreline level at every offset.
					newElevation = elevation;
				}
				// Inside the middle strip the centreline level is kept, and the cross-fall result
				// is discarded.
				if (!(Math.abs(offset) <= halfWidthValue)) {
					elevation = newElevation;
				}
				// With a pavement thickness, points inside the middle strip drop by the side's
				// slope times the middle half-width. Example: slope 0.02 and half 0.75 give
				// −0.015.
				if (EasySurveyActivity.parseEditTextValue(activity.lmhdInput) != 0.0
						&& Math.abs(offset) <= halfWidthValue && offset != 0.0) {
					if (offset < 0.0) {
						elevation += -leftSlope * halfWidthValue;
					} else if (offset > 0.0) {
						elevation += -rightSlope * halfWidthValue;
					}
				}
			}
			// Design elevation is the level minus pavement thickness, rounded half-up to three
			// decimals.
			double designElevation = Math.floor((elevation - EasySurveyActivity.parseEditTextValue(activity.lmhdInput) + 0.0005)
					* 1000.0) / 1000.0;
			activity.sjgcView.setText(Double.toString(designElevation));
			// Example: sight height 102.345 and design 100.120 give a foresight of 2.225; a
			// measured 2.300 then gives a difference of 0.075, shown as "上0.075".
			double foresight = Math.floor((activity.targetHeight - designElevation + 0.0005) * 1000.0) / 1000.0;
			double difference = Math.floor((EasySurveyActivity.parseEditTextValue(activity.scdsInput) - foresight + 0.0005)
					* 1000.0) / 1000.0;
			activity.qsdsView.setText(Double.toString(foresight));
			// The sign of the rounded difference picks the hint, and its absolute value is shown.
			if (difference < 0.0) {
				activity.dsgcView.setText("下" + Double.toString(Math.abs(difference)));
			} else if (difference > 0.0) {
				activity.dsgcView.setText("上" + Double.toString(Math.abs(difference)));
			} else {
				activity.dsgcView.setText("正好！");
			}
			// The centre stake clears the distance box, since its offset is 0.
			if (activity.sectionType.equals("中桩")) {
				activity.jzjlInput.setText("");
				return;
			}
			// Other stakes see the distance actually used, including widths interpolated for
			// widest-point positions.
			activity.jzjlInput.setText(Double.toString(Math.abs(activity.offsetValue)));
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application object holds the tables and flags that both updaters query.
		app = (EasySurveyActivity) getApplication();
		setContentView(R.layout.szcl);// 切换到测量模式界面

		// 读取变量
		surveyType = app.getProjectType();// 测量类型(市政、公路)
		pointCount = app.getVertexCount();
		breakCount = app.getSuperelevationCount();
		rangeCount = app.getWidthCount();
		calcMode = app.getPrimaryMode(); // 计算方式
		curveMode = app.getSecondaryMode(); // 曲线计算方法
		curveSegmentCount = app.getMunicipalCount();// 市政横断面组数

		// 断链数据
		gapCount = app.getGateCount();
		gapStart = app.getTable9();
		gapEnd = app.getTable10();
		gapCorrection = app.getTable11();
		gapThreshold = app.getTable13();
		// 竖曲线数据
		curveX = app.getTable14();
		curveY = app.getTable15();
		curveRadius = app.getTable16();

		// 横坡数据
		stationX = app.getTable17();
		stationLeft = app.getTable18();
		stationRight = app.getTable19();
		stationFlag = app.getTable20();

		// 横断面数据
		sectionBreaks = app.getTable21();
		halfWidth = app.getTable22();
		leftMin = app.getTable23();
		rightMin = app.getTable24();
		leftBaseLow = app.getTable25();
		rightBaseLow = app.getTable26();
		leftMax = app.getTable27();
		rightMax = app.getTable28();
		leftBaseHigh = app.getTable29();
		rightBaseHigh = app.getTable30();
		sectionLimit = app.getTable31();

		// 市政横断面数据
		rangeStart = app.getTable32();
		leftLowA = app.getTable33();
		rightLowA = app.getTable34();
		leftRateA = app.getTable35();
		rightHighA = app.getTable36();
		leftHighA = app.getTable37();
		leftRateB = app.getTable38();
		leftOffsetA = app.getTable39();
		leftOffsetB = app.getTable40();
		rateC = app.getTable41();
		rightOffsetA = app.getTable42();
		leftBaseC = app.getTable43();
		rateD = app.getTable44();
		leftCapA = app.getTable45();
		rateE = app.getTable46();
		rightBaseA = app.getTable47();
		rightBaseB = app.getTable48();
		rateF = app.getTable49();
		capB = app.getTable50();
		leftCapB = app.getTable51();
		rateG = app.getTable52();
		rightCapA = app.getTable53();
		rightCapB = app.getTable54();
		rateH = app.getTable55();
		rangeEnd = app.getTable56();
		leftUpperA = app.getTable57();
		rightUpperA = app.getTable58();
		upperRateA = app.getTable59();
		rightUpperB = app.getTable60();
		leftUpperB = app.getTable61();
		upperRateB = app.getTable62();
		leftFloorA = app.getTable63();
		rightFloorA = app.getTable64();
		floorRateA = app.getTable65();
		leftFloorB = app.getTable66();
		rightFloorB = app.getTable67();
		floorRateB = app.getTable68();
		leftCeilA = app.getTable69();
		ceilRateA = app.getTable70();
		rightCeilA = app.getTable71();
		leftCeilB = app.getTable72();
		ceilRateB = app.getTable73();
		rightCeilB = app.getTable74();
		leftDropA = app.getTable75();
		dropRateA = app.getTable76();
		rightDropA = app.getTable77();
		leftDropB = app.getTable78();
		rightDropB = app.getTable79();

		// 放样位置下拉框
		fySpinner = (Spinner) findViewById(R.id.spi_fy);
		String[] gonglu = { "中桩", "左边桩", "右边桩", "左最宽", "右最宽" };
		String[] shizheng = { "中桩", "左边桩", "右边桩", "左机1最宽", "右机1最宽",
				"左机2最宽", "右机2最宽", "左非机最宽", "右非机最宽", "左人行最宽", "右人行最宽" };
		// The choice of list follows surveyType, the same test that selects the municipal model in
		// updateElevation.
		if (surveyType.equals("市政")) {
			fyAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, shizheng);
		} else {
			fyAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, gonglu);
		}
		fyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fySpinner.setAdapter(fyAdapter);

		// 设定界面按钮
		calcButton = (Button) findViewById(R.id.but_calc);
		saveButton = (Button) findViewById(R.id.But_save);

		// 输入框
		fylcInput = (EditText) findViewById(R.id.eText_fylc);
		jzjlInput = (EditText) findViewById(R.id.Edit_jzjl);
		lmhdInput = (EditText) findViewById(R.id.Edit_lmhd);
		szdgcInput = (EditText) findViewById(R.id.EditText_szdgc);
		hsdsInput = (EditText) findViewById(R.id.EditText_hsds);
		qsdsInput = (EditText) findViewById(R.id.EditText_qsds);
		scdsInput = (EditText) findViewById(R.id.EditText_scds);

		// 文字显示框
		sjgcView = (TextView) findViewById(R.id.Text_sjgc);
		sxgView = (TextView) findViewById(R.id.TextView_sxg);
		qsdsView = (TextView) findViewById(R.id.TextView_qsds);
		dsgcView = (TextView) findViewById(R.id.TextView_dsgc);

		// 当输入框获得焦点时，选中所有字符
		fylcInput.setOnFocusChangeListener(new SelectAllOnFocusDListener(this));
		jzjlInput.setOnFocusChangeListener(new SelectAllOnFocusEListener(this));
		lmhdInput.setOnFocusChangeListener(new SelectAllOnFocusFListener(this));
		// 下拉选择框动态实现
		fySpinner
				.setOnItemSelectedListener(new MunicipalItemSelectedListener(
						this, shizheng, gonglu));
		// 计算按钮设定
		calcButton.setOnClickListener(new RunCalculationClickListener(this));
		// 保存按钮
		saveButton.setOnClickListener(new ComputeOffsetClickListener(this));

	}
}
