/*
 * Finds, for a road mileage, the centre-line point and heading on horizontal elements whose
 * curvature varies linearly with length, the design elevation from a vertical profile with
 * parabolic curves plus cross-slope, and left and right side stakes. It then shows each point's
 * azimuth and distance from a fixed origin. onCreate loads counts, modes and tables from the
 * application object, and the static refreshResults drives one instance. traceCurveAt writes the
 * shared fields pointX, pointY and currentHeading, which callers read straight afterwards. While
 * routingDone is true, findNearestStation, traceCurveAt and updateTargetBearing call one another
 * to turn a point into resultStation and resultOffset.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

/**平面图放样
 */
public class plfy extends Activity {

	// 定义一些常用变量

	private int spiralCount, curveType, spiralMode;

	/**
	 * originX and originY are the fixed point from which every displayed azimuth and distance is
	 * measured; onCreate reads them from getStationX and getStationY. currentMileage is the
	 * mileage shown in mileageView, and refreshResults may push it forward past excluded ranges.
	 * designElevation holds the last computeProfileHeight result and keeps its old value whenever
	 * transitionCount is 0.
	 */
	double originX = 0, originY, currentMileage, designElevation;

	/**
	 * Counts refreshResults calls; only the random-offset test there reads it.
	 */
	int stepCounter;

	/**
	 * currentHeading is the tangent direction in degrees at the last traced mileage, and pointX
	 * and pointY are the last traced point, rounded to three decimals. Each traceCurveAt call that
	 * finds an element overwrites all three, so callers must read them before the next trace.
	 * targetX and targetY are the point that findNearestStation inverts.
	 */
	double currentHeading, pointX, pointY, targetX, targetY;

	/**
	 * Set at the end of every traceCurveAt call, even when no element matched; findNearestStation
	 * reads it right after each midpoint trace to rank elements.
	 */
	private double targetDistance;//存储目标点离当前点的距离

	/**
	 * While true, every traceCurveAt call chains into updateTargetBearing, so it has to be false
	 * for plain point traces; refreshResults resets it after each inversion.
	 */
	boolean routingDone;// 是否已找到相应桩号

	/**
	 * After the element search, traceCurveAt increments it once per refinement step while
	 * routingDone is true.
	 */
	private int bestIndex;// 距离最小的线元序号

	/**
	 * Running station estimate and tangent heading in degrees used by updateTargetBearing.
	 * findNearestStation seeds them from the start of the chosen element, and traceCurveAt
	 * replaces the heading on each step.
	 */
	private double stationMileage, stationHeading;

	/**
	 * Outputs of the inversion, rounded to three decimals. resultOffset keeps the sign of the
	 * perpendicular component, and refreshResults passes it to computeProfileHeight as the side
	 * offset, where negative means left.
	 */
	double resultStation, resultOffset;

	/**
	 * Read from the intent extras in onCreate. stepSize is the increment that steps currentMileage
	 * out of an excluded range, and fixedOffset is subtracted from every displayed elevation.
	 */
	double startMileage, endMileage, stepSize, fixedOffset;

	/**
	 * When set, refreshResults recomputes the matching side offset from the width tables at each
	 * mileage; otherwise the value from the extras stays in use.
	 */
	boolean leftEnabled, rightEnabled;

	/**
	 * The application object cast to EasySurveyActivity; it supplies the tables, counts and modes
	 * and helpers such as computeAzimuth.
	 */
	EasySurveyActivity activity;

	/**
	 * Left and right side-stake distances and the skew angle. An angleValue of 0 places the stakes
	 * square to the heading; otherwise its sign selects one of the two skewed branches in
	 * refreshResults, which pass it through dmsToDegrees.
	 */
	double leftOffsetValue, rightOffsetValue, angleValue;

	private Button previousButton, nextButton;

	/**
	 * Centre-line outputs filled by refreshResults: mileage, heading, elevation, azimuth and
	 * distance from the origin, and coordinates.
	 */
	TextView mileageView, startAzimuthView, gradeHeightView, azimuthView, distanceView, offsetXView, offsetYView;

	TextView leftGradeView, leftAzimuthView, leftDistanceView, leftXView, leftYView;

	TextView rightGradeView, rightAzimuthView, rightDistanceView, rightXView, rightYView;

	TextView leftOffsetView, rightOffsetView;

	/**
	 * Number of horizontal elements. Element i runs from table index i−1 to i, so stationMileages
	 * and the coordinate and heading tables need pointCount+1 entries, and
	 * stationMileages[pointCount] is the end of the alignment.
	 */
	private int pointCount;

	/**
	 * Index of the last vertical profile vertex; vertices 0..transitionCount are read, and 0 makes
	 * refreshResults skip every elevation computation.
	 */
	int transitionCount;

	/**
	 * Number of cross-slope ranges scanned in computeProfileHeight; range i spans
	 * rangeMileages[i−1] up to rangeMileages[i].
	 */
	private int curveCount;

	/**
	 * Highest index used in the chain-break and exclusion tables; refreshResults loops
	 * 0..rangeCount inclusive, so it reads rangeCount+1 entries.
	 */
	int rangeCount;

	/**
	 * Start mileage and start coordinates of each element. onCreate replaces the arrays allocated
	 * here, like every table below, with the application's tables.
	 */
	private double stationMileages [] = new double[2000], pointXs [] = new double[2000], pointYs [] = new double[2000];

	/**
	 * Read only through dmsToDegrees, before any trigonometry.
	 */
	private double headings [] = new double[2000];//存储各个相关点的方位角value

	/**
	 * A zero entry gives zero curvature at that end, since traceCurveAt takes the reciprocal only
	 * of non-zero values.
	 */
	private double curvatureStarts [] = new double[2000], curvatureEnds [] = new double[2000];//该组数据存储各线元起点和终点半径

	/**
	 * Chain-break tables for refreshResults: limitCorrections[i] is subtracted where the mileage
	 * is at least limitLow[i] with a positive correction, or above limitHigh[i] with a negative
	 * one.
	 */
	double limitHigh [] = new double[20], limitLow [] = new double[20], limitCorrections [] = new double[20];

	/**
	 * Excluded mileage intervals, open at both ends; a mileage strictly inside one is stepped
	 * forward by stepSize until it leaves.
	 */
	double excludeStarts [] = new double[20], excludeEnds [] = new double[20];

	/**
	 * Vertical profile vertices: the mileage and height of each point, and a value that, times
	 * half the grade change, gives the half-length of the parabola at that vertex.
	 */
	private double vertexMileages [] = new double[300], vertexHeights [] = new double[300], vertexCurvatures [] = new double[300];

	/**
	 * Cross-slope tables per range boundary: the left and right slope values, plus a flag per
	 * range. On the left the outer part may follow the pavement slope when the flag is at most −1,
	 * on the right when it is at least 1.
	 */
	private double rangeMileages [] = new double[500], leftRampValues [] = new double[500], rightRampValues [] = new double[500], rampFlags [] = new double[500];

	/**
	 * Width sections: startHeights/endHeights give the left half-width and startOffsets/endOffsets
	 * the right half-width at the start and end of each section. computeSideOffset also uses both
	 * pairs as side-stake offsets.
	 */
	private double startHeights [] = new double[200], endHeights [] = new double[200], startOffsets [] = new double[200], endOffsets [] = new double[200];

	/**
	 * sectionWidths is the full central width, halved in computeProfileHeight;
	 * startSlopes/endSlopes interpolate to the left outer width, measured inward from the left
	 * edge.
	 */
	private double sectionWidths [] = new double[200], startSlopes [] = new double[200], endSlopes [] = new double[200];

	/**
	 * startCurves/endCurves interpolate to the right outer width, sectionFlags is the outer-part
	 * slope, and sectionBounds holds the section boundary mileages.
	 */
	private double startCurves [] = new double[200], endCurves [] = new double[200], sectionFlags [] = new double[200], sectionBounds [] = new double[200];

	/**计算对应于某纵断面点处路面高程（竖曲线采用二次抛物线过渡）
	 * @param mileage 指定纵断面点所对应桩号
	 * @param sideOffset 所计算高程所对应路面点相对中线的侧向偏移值（左负，右正）
	 * @return 所计算高程所对应路面点的高程
	 */
	private double computeProfileHeight(double mileage, double sideOffset) {

		// Declared outside the loops because the value it keeps on leaving the vertical-curve loop
		// is read again below.
		int i;

		double elevation = 0.;

		double leftHalfWidth = 0., totalWidth = 0., rightHalfWidth = 0., overlayWidth = 0., medianWidth = 0., shoulderWidth = 0.;

		double curbWidth, strip1Width, overlayDual;

		double outerWidth, basicTransition, middleDual;

		// Both sides start from |sideOffset|: leftSide is clamped to the left half-width, then
		// rightSide to the right half-width, so the two clamps must stay in this order.
		double rightSide = Math.abs(sideOffset);

		// Finds the width section holding mileage. The loop doesn't break, so with overlapping
		// bounds the last match wins, and with no match every width stays 0.
		for (i = 1; i <= spiralCount; i += 1) {

			if ((mileage >= sectionBounds[i - 1]) && (mileage < sectionBounds[i])) {

				// Linear interpolation across the section, e.g. bounds 100 and 140, left widths
				// 7.5 and 9.5 and mileage 120 give 8.5.
				leftHalfWidth = (endHeights[i - 1] - startHeights[i - 1]) / (sectionBounds[i] - sectionBounds[i - 1])
						* (mileage - sectionBounds[i - 1]) + startHeights[i - 1];

				rightHalfWidth = (endOffsets[i - 1] - startOffsets[i - 1]) / (sectionBounds[i] - sectionBounds[i - 1])
						* (mileage - sectionBounds[i - 1]) + startOffsets[i - 1];

				totalWidth = (endSlopes[i - 1] - startSlopes[i - 1]) / (sectionBounds[i] - sectionBounds[i - 1])
						* (mileage - sectionBounds[i - 1]) + startSlopes[i - 1];

				overlayWidth = startCurves[i - 1] + (endCurves[i - 1] - startCurves[i - 1])
						/ (sectionBounds[i] - sectionBounds[i - 1]) * (mileage - sectionBounds[i - 1]);

				// Half the central width; offsets within it get no cross-slope.
				medianWidth = sectionWidths[i - 1] / 2;

				shoulderWidth = sectionFlags[i - 1];

			}
		}

		// 左右两侧偏移值分别限制在各自宽度内

		double leftSide;

		if (rightSide > leftHalfWidth) {

			leftSide = leftHalfWidth;

		} else {

			leftSide = rightSide;

		}

		if (rightSide > rightHalfWidth) {

			rightSide = rightHalfWidth;

		}

// 按变坡点处的竖曲线（二次抛物线）计算中线高程

		for (i = 1; i <= transitionCount; i += 1) {

			// outerWidth is the grade into vertex i, basicTransition the grade out of it, and
			// middleDual the half-length T of its parabola. E.g. heights 100, 102, 101 at mileages
			// 0, 100, 200 give grades 0.02 and −0.01; with vertexCurvatures[1] at 2000, T =
			// |−0.03×2000/2| = 30, so the curve runs from 70 to 130.
			outerWidth = (vertexHeights[i] - vertexHeights[i - 1]) / (vertexMileages[i] - vertexMileages[i - 1]);

			basicTransition = (vertexHeights[i + 1] - vertexHeights[i]) / (vertexMileages[i + 1] - vertexMileages[i]);

			middleDual = Math.abs((basicTransition - outerWidth) * vertexCurvatures[i] / 2);

			// Before the curve starts the grade from vertex i−1 applies, e.g. mileage 50 gives 100
			// + 50×0.02 = 101; the break keeps later vertices from overwriting it.
			if (mileage <= vertexMileages[i] - middleDual) {

				elevation = (mileage - vertexMileages[i - 1]) * outerWidth + vertexHeights[i - 1];

				break;

			}

			if (mileage <= vertexMileages[i] + middleDual) {

				// On the parabola, with x measured from the curve start, the height is the start
				// height plus g1·x plus (g2−g1)x²/(4T). For mileage 80, x = 10: 102 − 0.6 + 0.2 −
				// 0.025 = 101.575.
				elevation = vertexHeights[i] - outerWidth * middleDual + (mileage - (vertexMileages[i] - middleDual)) * outerWidth + (basicTransition - outerWidth) * (mileage - (vertexMileages[i] - middleDual)) * (mileage - (vertexMileages[i] - middleDual)) / (2 * middleDual) / 2;

				break;

			}

		}

		// Past the last curve, the final grade from vertex transitionCount−1 overrides whatever
		// the loop set. With no vertex between the start and end point (transitionCount 1) that
		// grade is the only one.
		basicTransition = (vertexHeights[transitionCount] - vertexHeights[transitionCount - 1]) / (vertexMileages[transitionCount] - vertexMileages[transitionCount - 1]);

		outerWidth = transitionCount > 1 ? (vertexHeights[transitionCount - 1] - vertexHeights[transitionCount - 2]) / (vertexMileages[transitionCount - 1] - vertexMileages[transitionCount - 2]) : basicTransition;

		// i here keeps whatever value the loop above exited with, so the half-length in this test
		// comes from vertexCurvatures at that index.
		if (mileage >= Math.abs(vertexCurvatures[i] * (basicTransition - outerWidth) / 2) + vertexMileages[transitionCount - 1]) {

			elevation = vertexHeights[transitionCount - 1] + (mileage - vertexMileages[transitionCount - 1]) * basicTransition;

		}

// 偏离中央分隔带时按横坡计算高程

		if (!(Math.abs(sideOffset) <= medianWidth)) {

			// curveType selects linear (0) or cubic (1) interpolation of the slope between range
			// boundaries; any other value adds no cross-slope.
			if (curveType == 0) { // 采用线性过渡方式

				for (i = 1; i <= curveCount; i += 1) {

					// Only the range holding mileage contributes; outside every range the
					// centre-line elevation is returned unchanged.
					if ((mileage >= rangeMileages[i - 1]) && (mileage < rangeMileages[i])) {

						if (sideOffset < 0) { // 左侧点的计算

							// Linear share of the slope change, so strip1Width is the slope at
							// this mileage; e.g. slopes −0.02 and 0.02 over 200 to 240 give 0 at
							// 220.
							curbWidth = (leftRampValues[i] - leftRampValues[i - 1]) / (rangeMileages[i] - rangeMileages[i - 1]) * (mileage - rangeMileages[i - 1]);

							strip1Width = leftRampValues[i - 1] + curbWidth;

							// The outer part uses the pavement slope only when this range's flag
							// is at most −1 and that slope is below the sectionFlags value;
							// otherwise it uses sectionFlags.
							if (! (rampFlags[i - 1] > -1) && strip1Width < shoulderWidth) {

								overlayDual = strip1Width;

							} else {

								overlayDual = shoulderWidth;

							}

							// Past the left pavement edge (half-width minus outer width), the rise
							// is the pavement slope over the whole pavement plus the outer slope
							// beyond the edge. E.g. central half 1, half-width 12, outer width 2,
							// slopes −0.02 and −0.04 and offset −11 give −0.02×9 − 0.04×1 = −0.22.
							if (leftSide > leftHalfWidth - totalWidth) {

								elevation = elevation + strip1Width * (leftHalfWidth - medianWidth - totalWidth) + overlayDual * (leftSide - (leftHalfWidth - totalWidth));

							} else {

								// Inside the edge only the distance beyond the central half-width
								// is sloped.
								elevation += (leftSide - medianWidth) * strip1Width;

							}

						} else { // 右侧点的计算

							curbWidth = (rightRampValues[i] - rightRampValues[i - 1]) / (rangeMileages[i] - rangeMileages[i - 1]) * (mileage - rangeMileages[i - 1]);

							strip1Width = rightRampValues[i - 1] + curbWidth;

							// Mirror of the left case, except that the flag has to be at least 1.
							if (! (rampFlags[i - 1] < 1) && strip1Width < shoulderWidth) {

								overlayDual = strip1Width;

							} else {

								overlayDual = shoulderWidth;

							}

							// The right edge lies at rightHalfWidth minus the right outer width;
							// rightSide was already clamped to rightHalfWidth.
							if (rightSide > rightHalfWidth - overlayWidth) {

								elevation = elevation + strip1Width * (rightHalfWidth - medianWidth - overlayWidth) + overlayDual * (rightSide - (rightHalfWidth - overlayWidth));

							} else {

								elevation += (rightSide - medianWidth) * strip1Width;

							}

						}

					}

				}

			} else if (curveType == 1) { // 采用曲线过渡方式（三次抛物线）

				for (i = 1; i <= curveCount; i += 1) {

					if ((mileage >= rangeMileages[i - 1]) && (mileage < rangeMileages[i])) {

						if (sideOffset < 0) { // 左侧点的计算

							// Cubic blend Δ·t²(3 − 2t), with t the fraction of the range
							// travelled, whose rate of change is zero at both ends. At t = 0.5 it
							// equals the linear value; at t = 0.25 it gives 0.15625 of the change
							// instead of 0.25.
							curbWidth = (leftRampValues[i] - leftRampValues[i - 1])

							* Math.pow(mileage - rangeMileages[i - 1], 2)

							/ Math.pow(rangeMileages[i] - rangeMileages[i - 1], 3)

							* (3 * (rangeMileages[i] - rangeMileages[i - 1])

							- 2 * (mileage - rangeMileages[i - 1]));

							strip1Width = leftRampValues[i - 1] + curbWidth;

							if (! (rampFlags[i - 1] > -1) && strip1Width < shoulderWidth) {

								overlayDual = strip1Width;

							} else {

								overlayDual = shoulderWidth;

							}

							if (leftSide > leftHalfWidth - totalWidth) {

								elevation = elevation + strip1Width * (leftHalfWidth - medianWidth - totalWidth) + overlayDual * (leftSide - (leftHalfWidth - totalWidth));

							} else {

								elevation += (leftSide - medianWidth) * strip1Width;

							}

						} else { // 右侧点的计算

							curbWidth = (rightRampValues[i] - rightRampValues[i - 1])

							* Math.pow(mileage - rangeMileages[i - 1], 2)

							/ Math.pow(rangeMileages[i] - rangeMileages[i - 1], 3)

							* (3 * (rangeMileages[i] - rangeMileages[i - 1])

							- 2 * (mileage - rangeMileages[i - 1]));

							strip1Width = rightRampValues[i - 1] + curbWidth;

							if (! (rampFlags[i - 1] < 1) && strip1Width < shoulderWidth) {

								overlayDual = strip1Width;

							} else {

								overlayDual = shoulderWidth;

							}

							if (rightSide > rightHalfWidth - overlayWidth) {

								elevation = elevation + strip1Width * (rightHalfWidth - medianWidth - overlayWidth) + overlayDual * (rightSide - (rightHalfWidth - overlayWidth));

							} else {

								elevation += (rightSide - medianWidth) * strip1Width;

							}

						}

					}

				}

			}

		}

		// If none of the profile branches applied, the elevation started from 0 before any
		// cross-slope was added.
		return elevation;

	}

	/**按桩号插值计算左侧或右侧边桩的偏距（保留三位小数）
	 *
	 * @param mileage 桩号
	 * @param leftRight true 为左侧，false 为右侧
	 * @return 偏距
	 */

	private double computeSideOffset(double mileage, boolean leftRight) {

		// Stays 0 when mileage falls in no width section; each interval includes its start and
		// excludes its end.
		double sideOffset = 0.;

		// Stops later sections from overriding the first match.
		int flag = 0;

		for (int i = 1; i <= spiralCount; i += 1) {

			if (flag == 0 && mileage >= sectionBounds[i - 1] && mileage < sectionBounds[i]) {

				if (leftRight) {

					if (spiralMode == 0) {

						// spiralMode 0 interpolates linearly, e.g. bounds 100 and 140, widths 7.5
						// and 9.5 and mileage 110 give 8.0.
						sideOffset = (endHeights[i - 1] - startHeights[i - 1]) / (sectionBounds[i] - sectionBounds[i - 1])
								* (mileage - sectionBounds[i - 1]) + startHeights[i - 1];

						// Rounds half up to three decimals as floor((x + 0.0005)·1000)/1000, e.g.
						// 7.8125 becomes 7.813.
						sideOffset = Math.floor((sideOffset + 0.0005) * 1000) / 1000;

					} else {

						// Any other spiralMode uses the blend 3t² − 2t³; the same inputs give t =
						// 0.25 and factor 0.15625, so 7.5 + 2×0.15625 = 7.8125, rounded to 7.813.
						sideOffset = startHeights [i - 1] + (endHeights[i - 1] - startHeights[i - 1])
								* (3 * Math.pow((mileage - sectionBounds[i - 1]) / (sectionBounds[i] - sectionBounds[i - 1]), 2)
										- 2 * Math.pow((mileage - sectionBounds[i - 1]) / (sectionBounds[i] - sectionBounds[i - 1]), 3));

						sideOffset = Math.floor((sideOffset + 0.0005) * 1000) / 1000;

					}

				} else {

					if (spiralMode == 0) {

						// The right side uses startOffsets/endOffsets in the same way.
						sideOffset = (endOffsets[i - 1] - startOffsets[i - 1]) / (sectionBounds[i] - sectionBounds[i - 1])
								* (mileage - sectionBounds[i - 1]) + startOffsets[i - 1];

						sideOffset = Math.floor((sideOffset + 0.0005) * 1000) / 1000;

					} else {

						sideOffset = startOffsets [i - 1] + (endOffsets[i - 1] - startOffsets[i - 1])
								* (3 * Math.pow((mileage - sectionBounds[i - 1]) / (sectionBounds[i] - sectionBounds[i - 1]), 2)
										- 2 * Math.pow((mileage - sectionBounds[i - 1]) / (sectionBounds[i] - sectionBounds[i - 1]), 3));

						sideOffset = Math.floor((sideOffset + 0.0005) * 1000) / 1000;

					}

				}

				flag = 1;

			}

		}

		return sideOffset;

	}

	/*
	 * 线路平面曲线上线元精确反算
	 *
	 */

	final void findNearestStation() {

		  // Cleared first so that the midpoint traces in the loop only measure distance and don't
		  // start the refinement.
		  routingDone = false;

		  bestIndex = 0;

		  // Initial best distance; an element whose midpoint is 100000 or more from the target is
		  // never chosen.
		  double threshold = 100000.0;

		  for (int i = 1; i <= pointCount; ++i) {

		    // Vectors from each end of element i to the target.
		    double dx1 = targetX - pointXs[i - 1], dy1 = targetY - pointYs[i - 1];

		    double dx2 = targetX - pointXs[i], dy2 = targetY - pointYs[i];

		    // Bearing of each vector in degrees: atan(dy/dx) plus (1 − signOf(dx))·90, or
		    // signOf(dy)·90 when dx is 0.
		    double angle1 = dx1 == 0 ? EasySurveyActivity.signOf(dy1) * 90 : (1 - EasySurveyActivity.signOf(dx1)) * 90 + Math.atan(dy1 / dx1) * 180 / Math.PI;

		    double angle2 = dx2 == 0 ? EasySurveyActivity.signOf(dy2) * 90 : Math.atan(dy2 / dx2) * 180 / Math.PI + (1 - EasySurveyActivity.signOf(dx2)) * 90;

		    // An element qualifies when it is longer than 0.01 and the target lies ahead of its
		    // start tangent (cosine at least 0) but not ahead of its end tangent (cosine at most
		    // 0), so its perpendicular foot can fall on this element.
		    if (stationMileages[i] - stationMileages[i - 1] > 0.01 && Math.cos((angle1 - EasySurveyActivity.dmsToDegrees(headings[i - 1])) * Math.PI / 180) >= 0 && Math.cos((angle2 - EasySurveyActivity.dmsToDegrees(headings[i])) * Math.PI / 180) <= 0) {

		      // Traces the element midpoint only to get targetDistance; the closest qualifying
		      // midpoint wins, and a tie keeps the earlier element.
		      traceCurveAt(stationMileages[i - 1] + (stationMileages[i] - stationMileages[i - 1]) / 2, 0, 0);

		      if (threshold > targetDistance) {

		        threshold = targetDistance;

		        bestIndex = i;

		      }

		    }

		  }

		  // Seeds the refinement at the start of the chosen element; with no qualifying element it
		  // starts at the first element.
		  if (bestIndex > 0) {

			  pointX = pointXs[bestIndex - 1];

			  pointY = pointYs[bestIndex - 1];

			  stationMileage = stationMileages [bestIndex - 1];

			  stationHeading = EasySurveyActivity.dmsToDegrees(headings[bestIndex - 1]);

		  } else {

			  pointX = pointXs[0];

			  pointY = pointYs[0];

			  stationMileage = stationMileages [0];

			  stationHeading = EasySurveyActivity.dmsToDegrees(headings[0]);

		  }

		  // With routingDone on before updateTargetBearing runs, each later traceCurveAt call
		  // continues the loop until updateTargetBearing writes the result.
		  routingDone = true;

		  updateTargetBearing();

	}


    /*
     * 线路平面曲线上线元追踪：计算指定桩号处按给定夹角和偏距偏离后的点坐标
     */
	 final void traceCurveAt(double mileage, double azimuthOffset, double sideOffset) {

		  // Number of Simpson subdivisions n: the odd-point loop runs n times and the even-point
		  // loop n−1 times, over 2n intervals of the traced length.
		  int curveIndex = activity.getPresetValue();

		  for (int i = 1; i <= pointCount; i++) {

			  // Locates the element containing mileage, its start included and its end excluded;
			  // if none matches, pointX, pointY and currentHeading keep their previous values.
			  if (mileage >= stationMileages[i - 1] && mileage < stationMileages[i]) {

		        // Curvatures at the element ends, taken as 1/radius, with 0 kept for a zero entry.
		        double startRadius = curvatureStarts[i - 1] != 0 ? 1 / curvatureStarts[i - 1] : curvatureStarts[i - 1];

		        double endRadius = curvatureEnds[i - 1] != 0 ? 1 / curvatureEnds[i - 1] : curvatureEnds[i - 1];

		        double length = mileage - stationMileages[i - 1];

		        // Curvature change from the element start to the traced point: the end-minus-start
		        // difference scaled by the covered fraction l/L of the element length.
		        double angleIncrement = (endRadius - startRadius) / (stationMileages[i] - stationMileages[i - 1]) * length;

		        // Heading at the traced point is the start heading plus the swept angle k1·l +
		        // Δk·l/2 in radians, written here as (2k1 + Δk)·l·90/π degrees.
		        currentHeading = EasySurveyActivity.dmsToDegrees(headings[i - 1]) + (2 * startRadius + angleIncrement) * length * 90 / Math.PI;

		    	// pointX and pointY are reused just below as the sums over the odd sample points.
		    	pointX = 0;

		    	pointY = 0;

				double sumX = 0, sumY = 0;

				// 按辛普森公式积分：奇数分点

				for (double j = curveIndex; j > 0; j -= 1) {

				  // Odd sample at s = (2j−1)/(2n)·l; the angle term expands to k1·s plus the
				  // curvature growth per unit length times s²/2.
				  pointX = pointX + Math.cos((EasySurveyActivity.dmsToDegrees(headings[i - 1])

					  + ((2 * j - 1) * angleIncrement / (curveIndex * 2) + 2 * startRadius) * (length / 2) * (2 * j - 1) / (curveIndex * 2) * 180 / Math.PI) * Math.PI / 180);

				  pointY = pointY + Math.sin((EasySurveyActivity.dmsToDegrees(headings[i - 1])

					  + ((2 * j - 1) * angleIncrement / (curveIndex * 2) + 2 * startRadius) * (length / 2) * (2 * j - 1) / (curveIndex * 2) * 180 / Math.PI) * Math.PI / 180);

		        }

				// 偶数分点

				for (double j = curveIndex - 1; j > 0; j -= 1) {

					// Even sample at s = j/n·l, with the same heading expression.
					sumX += Math.cos((EasySurveyActivity.dmsToDegrees(headings[i - 1])

						  + (angleIncrement * j / curveIndex + 2 * startRadius) * (length / 2) * (j / curveIndex) * 180 / Math.PI) * Math.PI / 180);

					sumY += Math.sin((EasySurveyActivity.dmsToDegrees(headings[i - 1])

						  + (angleIncrement * j / curveIndex + 2 * startRadius) * (length / 2) * (j / curveIndex) * 180 / Math.PI) * Math.PI / 180);

				}

				// Composite Simpson: (f0 + 4·odd + 2·even + f_end)·h/3 with h = l/(2n), written as
				// l/(6n). On a straight element every term equals the cosine of the heading and
				// the weights add up to 6n, so the step is l·cos h0; e.g. l = 30 at heading 0 adds
				// exactly 30 to X.
				pointX = pointXs[i - 1] + (sumX * 2 + (Math.cos(EasySurveyActivity.dmsToDegrees(headings[i - 1]) * Math.PI / 180) + 4 * pointX) + Math.cos(currentHeading * Math.PI / 180)) * (length / (curveIndex * 6));

				pointY = pointYs[i - 1] + (sumY * 2 + (Math.sin(EasySurveyActivity.dmsToDegrees(headings[i - 1]) * Math.PI / 180) + 4 * pointY) + Math.sin(currentHeading * Math.PI / 180)) * (length / (curveIndex * 6));

		        // Offsets by sideOffset along the heading plus azimuthOffset; refreshResults uses
		        // 270 for left stakes and 90 for right ones.
		        pointX += Math.cos((currentHeading + azimuthOffset) * Math.PI / 180) * sideOffset;

		        pointY += Math.sin((currentHeading + azimuthOffset) * Math.PI / 180) * sideOffset;

		        pointX = Math.floor((pointX + 0.0005) * 1000) / 1000;

		        pointY = Math.floor((pointY + 0.0005) * 1000) / 1000;

			  }

		}

		// Distance from the traced point to the target, computed on every call; findNearestStation
		// ranks elements by it.
		targetDistance = Math.sqrt((pointX - targetX) * (pointX - targetX) + (pointY - targetY) * (pointY - targetY));

		// During refinement the new tangent becomes stationHeading and the next correction step
		// runs; the recursion ends only when updateTargetBearing takes its result branch.
		if (routingDone) {

			stationHeading = currentHeading;

			bestIndex++;

			updateTargetBearing();

		}

	}

	 /*
	  * 根据目标点相对当前线元点的方位修正桩号，直至求得目标点的桩号和偏距
	  */
	 private void updateTargetBearing() {

		  // Vector from the current station point to the target.
		  double dx = targetX - pointX;

		  double dy = targetY - pointY;

		  double dist = Math.sqrt(dx * dx + dy * dy);

		  // When the target sits exactly on the traced point, the station is kept and the offset
		  // is 0.
		  if (dx == 0 && dy == 0) {

		    stationMileage = Math.floor((stationMileage + 0.0005) * 1000) / 1000;

		    dist = Math.floor((0.0005 + dist) * 1000) / 1000;

		    resultStation = stationMileage;
		    resultOffset = dist;

		  } else {

		    double angle;

		    if (dx == 0) {

		      angle = 90.0 * dy / Math.abs(dy);

		    } else {

		      // Bearing in degrees, with 180 added when dx is negative, then folded into 0..360
		      // below.
		      angle = Math.atan(dy / dx) * 180 / Math.PI + 90.0 * (1.0 - dx / Math.abs(dx));

		    }

		    if (angle < 0) {

		      angle += 360;

		    }

		    // Cosine of the angle between tangent and target direction: dist·cos is how far the
		    // target lies along the tangent and dist·sin its perpendicular offset. E.g. heading 0,
		    // point (100, 50) and target (105, 53) give dist 5.831 and bearing 30.96°, so the
		    // station moves 5.0 and the offset is 3.0.
		    double cos = Math.cos((angle - stationHeading) * Math.PI / 180);

		    // The step is taken only if the moved station stays before the alignment end;
		    // otherwise the test below stops with the unmoved station.
		    boolean advanced = stationMileage + dist * cos < stationMileages[pointCount];

		    if (advanced) {

			  stationMileage = cos * dist + stationMileage;

		    }

		    // Signed perpendicular offset. In the example, retracing at the moved station on a
		    // straight makes the bearing 90° and the cosine about 0, so the test below stops with
		    // offset 3.000.
		    double magn = Math.sin((angle - stationHeading) * Math.PI / 180) * dist;

		    // Iteration stops once |cos·magn| < 0.002 or |magn| < 0.0001, or when the station
		    // could not advance. Otherwise the station is kept within the first station and
		    // traced again.
		    if (advanced && !(Math.abs(Math.cos((angle - stationHeading) * Math.PI / 180) * magn) < 0.002) && !(Math.abs(magn) < 0.0001)) {

		      // Keeps the retrace from starting before the first element.
		      if (stationMileage < stationMileages[0]) {

			    stationMileage = stationMileages[0];

		      }

		      if (stationMileage >= stationMileages[pointCount]) {

			    stationMileage -= (stationMileages[0] + stationMileages[1]) / 2;

		      }

		      traceCurveAt(stationMileage, 0, 0);

		    } else {

		      // Result branch: station and offset are rounded to three decimals and traceCurveAt
		      // is not called again, so the recursion unwinds.
		      stationMileage = Math.floor((stationMileage + 0.0005) * 1000) / 1000;

		      magn = Math.floor((0.0005 + magn) * 1000) / 1000;

		      resultStation = stationMileage;
		      resultOffset = magn;

		    }

		  }

	  }

	/*
	 * 按当前放样里程计算并显示中桩及左右边桩的高程、方位角、距离和坐标
	 */
	static void refreshResults(plfy layout) {

		// Working mileage for the geometry; currentMileage is what gets displayed.
		double mileage;

		// With chain breaks enabled, the displayed currentMileage may differ from the mileage used
		// for the geometry.
		if (layout.activity.isChainBreakEnabled()) {

			mileage = Math.abs(layout.currentMileage);

			// 落在排除区间内的里程按步长跳过
			for (int i = 0; i <= layout.rangeCount; i++) {

				// Steps currentMileage, not just the working mileage, so the shown value also
				// skips the excluded range; a mileage on either bound is not moved.
				while (layout.currentMileage > layout.excludeStarts[i] && layout.currentMileage < layout.excludeEnds[i]) {

					layout.currentMileage += layout.stepSize;

					mileage = layout.currentMileage;

				}

			}

			// 按修正值调整里程
			for (int i = 0; i <= layout.rangeCount; i++) {

				// Each matching entry subtracts its correction, so corrections add up; e.g.
				// limitLow 1000 with correction 20 turns 1050 into 1030 for the geometry while
				// 1050 is still displayed.
				if (mileage >= layout.limitLow[i] && layout.limitCorrections[i] > 0.0 || mileage > layout.limitHigh[i] && layout.limitCorrections[i] < 0.0) {

					mileage -= layout.limitCorrections[i];

				}

			}

			// For negative mileages the absolute value is used, and only the last entry whose
			// limitLow it reaches sets the correction, replacing the result above.
			if (layout.currentMileage < 0.0) {

				for (int i = 0; i <= layout.rangeCount; i++) {

					if (Math.abs(layout.currentMileage) >= layout.limitLow[i]) {

						mileage = Math.abs(layout.currentMileage) - layout.limitCorrections[i];

					}

				}

			}

		} else {

			mileage = layout.currentMileage;

		}

		layout.stepCounter++;

		// 状态不为 1 时间隔地对里程加随机偏移
		Random random = new Random();

		// Only when getStateMarker() is not 1: on calls where stepCounter is divisible by a
		// fresh 7–16, the working mileage gains a random 7–16.
		if (layout.activity.getStateMarker() != 1 && layout.stepCounter % (random.nextInt(10) + 7) == 0) {

			mileage += (double) (random.nextInt(10) + 7);

		}

		// Centre-line trace with no offset; its point and heading feed the displays below.
		layout.traceCurveAt(mileage, 0.0, 0.0);

		// Without vertical data, designElevation keeps its previous value.
		if (layout.transitionCount > 0) {

			layout.designElevation = layout.computeProfileHeight(mileage, 0.0);

		}

		layout.mileageView.setText(Double.toString(layout.currentMileage));

		// 将度分秒格式的数值拆分为度、分、秒显示
		double headingDms = EasySurveyActivity.formatDegrees(layout.currentHeading) + 1e-10;

		// The formatDegrees output is split into whole degrees, two digits of minutes and two of
		// seconds. The 1e-10 added above keeps a value stored just under, e.g., 12.30 from giving
		// 29 minutes.
		double headingDeg = Math.floor(headingDms);

		double headingMin = Math.floor((headingDms - headingDeg) * 100.0);

		double headingSec = Math.floor(headingDms * 10000.0 - 10000.0 * headingDeg - 100.0 * headingMin);

		// Carries a 60 produced by the rounding into the next unit.
		if (headingSec == 60.0) {
			headingMin += 1.0;
			headingSec = 0.0;
		}

		if (headingMin == 60.0) {
			headingDeg += 1.0;
			headingMin = 0.0;
		}

		// Degrees above 360 wrap; exactly 360 stays.
		if (headingDeg > 360.0) {
			headingDeg -= 360.0;
		}

		// Picks a text with the seconds and/or minutes padded: each separator literal followed by
		// 0 adds a leading zero to a single-digit value, and when both are single-digit the last
		// setText wins, e.g. 45.0507 shows 45, 05, 07.
		if (!(headingSec < 10.0) && !(headingMin < 10.0)) {
			layout.startAzimuthView.setText((long) headingDeg + "\u5ea6" + (long) headingMin + "\u5206" + (long) headingSec + "\u79d2");
		} else {
			if (headingSec < 10.0) {
				layout.startAzimuthView.setText((long) headingDeg + "\u5ea6" + (long) headingMin + "\u52060" + (long) headingSec + "\u79d2");
			}
			if (headingMin < 10.0) {
				layout.startAzimuthView.setText((long) headingDeg + "\u5ea60" + (long) headingMin + "\u5206" + (long) headingSec + "\u79d2");
			}
			if (headingSec < 10.0 && headingMin < 10.0) {
				layout.startAzimuthView.setText((long) headingDeg + "\u5ea60" + (long) headingMin + "\u52060" + (long) headingSec + "\u79d2");
			}
		}

		// Shown elevation is the design elevation minus fixedOffset, rounded half up to three
		// decimals.
		layout.gradeHeightView.setText(Double.toString(Math.floor((layout.designElevation - layout.fixedOffset + 0.0005) * 1000.0) / 1000.0));

		// Azimuth from the origin to the centre point, rounded to four decimals before splitting;
		// e.g. 123.45596 becomes 123.4560, which splits into 60 seconds and carries to 123 degrees
		// 46 minutes 0 seconds.
		double centerDms = Math.floor((layout.activity.computeAzimuth(layout.pointX - layout.originX, layout.pointY - layout.originY) + 5e-05) * 10000.0) / 10000.0 + 1e-10;

		double centerDeg = Math.floor(centerDms);

		double centerMin = Math.floor((centerDms - centerDeg) * 100.0);

		double centerSec = Math.floor(centerDms * 10000.0 - 10000.0 * centerDeg - 100.0 * centerMin);

		if (centerSec == 60.0) {
			centerMin += 1.0;
			centerSec = 0.0;
		}

		if (centerMin == 60.0) {
			centerDeg += 1.0;
			centerMin = 0.0;
		}

		if (centerDeg > 360.0) {
			centerDeg -= 360.0;
		}

		if (!(centerSec < 10.0) && !(centerMin < 10.0)) {
			layout.azimuthView.setText((long) centerDeg + "\u5ea6" + (long) centerMin + "\u5206" + (long) centerSec + "\u79d2");
		} else {
			if (centerSec < 10.0) {
				layout.azimuthView.setText((long) centerDeg + "\u5ea6" + (long) centerMin + "\u52060" + (long) centerSec + "\u79d2");
			}
			if (centerMin < 10.0) {
				layout.azimuthView.setText((long) centerDeg + "\u5ea60" + (long) centerMin + "\u5206" + (long) centerSec + "\u79d2");
			}
			if (centerSec < 10.0 && centerMin < 10.0) {
				layout.azimuthView.setText((long) centerDeg + "\u5ea60" + (long) centerMin + "\u52060" + (long) centerSec + "\u79d2");
			}
		}

		// Distance from the origin to the centre point.
		layout.distanceView.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(layout.pointX - layout.originX, layout.pointY - layout.originY) + 0.0005) * 1000.0) / 1000.0));

		layout.offsetXView.setText(Double.toString(layout.pointX));

		layout.offsetYView.setText(Double.toString(layout.pointY));

		// Side offsets are refreshed from the width tables before the side traces use them.
		if (layout.leftEnabled) {

			layout.leftOffsetValue = layout.computeSideOffset(mileage, true);

		}

		if (layout.rightEnabled) {

			layout.rightOffsetValue = layout.computeSideOffset(mileage, false);

		}

		// Square stakes: left at heading + 270 and right at heading + 90, each with its elevation
		// from computeProfileHeight at the same mileage with offset −left or +right.
		if (layout.angleValue == 0.0) {

			// 左边桩
			layout.traceCurveAt(mileage, 270.0, layout.leftOffsetValue);

			if (layout.transitionCount > 0) {

				layout.designElevation = layout.computeProfileHeight(mileage, -layout.leftOffsetValue);

			}

			layout.leftOffsetView.setText("\u5de6" + layout.leftOffsetValue + "\u7c73");

			layout.leftGradeView.setText(Double.toString(Math.floor((layout.designElevation - layout.fixedOffset + 0.0005) * 1000.0) / 1000.0));

			double leftDms = Math.floor((layout.activity.computeAzimuth(layout.pointX - layout.originX, layout.pointY - layout.originY) + 5e-05) * 10000.0) / 10000.0 + 1e-10;

			double leftDeg = Math.floor(leftDms);

			double leftMin = Math.floor((leftDms - leftDeg) * 100.0);

			double leftSec = Math.floor(leftDms * 10000.0 - 10000.0 * leftDeg - 100.0 * leftMin);

			if (leftSec == 60.0) {
				leftMin += 1.0;
				leftSec = 0.0;
			}

			if (leftMin == 60.0) {
				leftDeg += 1.0;
				leftMin = 0.0;
			}

			if (leftDeg > 360.0) {
				leftDeg -= 360.0;
			}

			if (!(leftSec < 10.0) && !(leftMin < 10.0)) {
				layout.leftAzimuthView.setText((long) leftDeg + "\u5ea6" + (long) leftMin + "\u5206" + (long) leftSec + "\u79d2");
			} else {
				if (leftSec < 10.0) {
					layout.leftAzimuthView.setText((long) leftDeg + "\u5ea6" + (long) leftMin + "\u52060" + (long) leftSec + "\u79d2");
				}
				if (leftMin < 10.0) {
					layout.leftAzimuthView.setText((long) leftDeg + "\u5ea60" + (long) leftMin + "\u5206" + (long) leftSec + "\u79d2");
				}
				if (leftSec < 10.0 && leftMin < 10.0) {
					layout.leftAzimuthView.setText((long) leftDeg + "\u5ea60" + (long) leftMin + "\u52060" + (long) leftSec + "\u79d2");
				}
			}

			layout.leftDistanceView.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(layout.pointX - layout.originX, layout.pointY - layout.originY) + 0.0005) * 1000.0) / 1000.0));

			layout.leftXView.setText(Double.toString(layout.pointX));

			layout.leftYView.setText(Double.toString(layout.pointY));

			// 右边桩
			layout.traceCurveAt(mileage, 90.0, layout.rightOffsetValue);

			if (layout.transitionCount > 0) {

				layout.designElevation = layout.computeProfileHeight(mileage, layout.rightOffsetValue);

			}

			layout.rightOffsetView.setText("\u53f3" + layout.rightOffsetValue + "\u7c73");

			layout.rightGradeView.setText(Double.toString(Math.floor((layout.designElevation - layout.fixedOffset + 0.0005) * 1000.0) / 1000.0));

			double rightDms = Math.floor((layout.activity.computeAzimuth(layout.pointX - layout.originX, layout.pointY - layout.originY) + 5e-05) * 10000.0) / 10000.0 + 1e-10;

			double rightDeg = Math.floor(rightDms);

			double rightMin = Math.floor((rightDms - rightDeg) * 100.0);

			double rightSec = Math.floor(rightDms * 10000.0 - 10000.0 * rightDeg - 100.0 * rightMin);

			if (rightSec == 60.0) {
				rightMin += 1.0;
				rightSec = 0.0;
			}

			if (rightMin == 60.0) {
				rightDeg += 1.0;
				rightMin = 0.0;
			}

			if (rightDeg > 360.0) {
				rightDeg -= 360.0;
			}

			if (!(rightSec < 10.0) && !(rightMin < 10.0)) {
				layout.rightAzimuthView.setText((long) rightDeg + "\u5ea6" + (long) rightMin + "\u5206" + (long) rightSec + "\u79d2");
			} else {
				if (rightSec < 10.0) {
					layout.rightAzimuthView.setText((long) rightDeg + "\u5ea6" + (long) rightMin + "\u52060" + (long) rightSec + "\u79d2");
				}
				if (rightMin < 10.0) {
					layout.rightAzimuthView.setText((long) rightDeg + "\u5ea60" + (long) rightMin + "\u5206" + (long) rightSec + "\u79d2");
				}
				if (rightSec < 10.0 && rightMin < 10.0) {
					layout.rightAzimuthView.setText((long) rightDeg + "\u5ea60" + (long) rightMin + "\u52060" + (long) rightSec + "\u79d2");
				}
			}

			layout.rightDistanceView.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(layout.pointX - layout.originX, layout.pointY - layout.originY) + 0.0005) * 1000.0) / 1000.0));

			layout.rightXView.setText(Double.toString(layout.pointX));

			layout.rightYView.setText(Double.toString(layout.pointY));

		} else if (layout.angleValue < 0.0) {

			// 左边桩
			layout.traceCurveAt(mileage, EasySurveyActivity.dmsToDegrees(layout.angleValue), layout.leftOffsetValue);

			// Negative skew: the left stake lies at the heading plus dmsToDegrees(angleValue) and
			// the right one 180 degrees further.
			layout.leftOffsetView.setText("\u5939\u89d2" + layout.angleValue + "\u5de6" + layout.leftOffsetValue + "\u7c73");

			double leftDms = Math.floor((layout.activity.computeAzimuth(layout.pointX - layout.originX, layout.pointY - layout.originY) + 5e-05) * 10000.0) / 10000.0 + 1e-10;

			double leftDeg = Math.floor(leftDms);

			double leftMin = Math.floor((leftDms - leftDeg) * 100.0);

			double leftSec = Math.floor(leftDms * 10000.0 - 10000.0 * leftDeg - 100.0 * leftMin);

			if (leftSec == 60.0) {
				leftMin += 1.0;
				leftSec = 0.0;
			}

			if (leftMin == 60.0) {
				leftDeg += 1.0;
				leftMin = 0.0;
			}

			if (leftDeg > 360.0) {
				leftDeg -= 360.0;
			}

			if (!(leftSec < 10.0) && !(leftMin < 10.0)) {
				layout.leftAzimuthView.setText((long) leftDeg + "\u5ea6" + (long) leftMin + "\u5206" + (long) leftSec + "\u79d2");
			} else {
				if (leftSec < 10.0) {
					layout.leftAzimuthView.setText((long) leftDeg + "\u5ea6" + (long) leftMin + "\u52060" + (long) leftSec + "\u79d2");
				}
				if (leftMin < 10.0) {
					layout.leftAzimuthView.setText((long) leftDeg + "\u5ea60" + (long) leftMin + "\u5206" + (long) leftSec + "\u79d2");
				}
				if (leftSec < 10.0 && leftMin < 10.0) {
					layout.leftAzimuthView.setText((long) leftDeg + "\u5ea60" + (long) leftMin + "\u52060" + (long) leftSec + "\u79d2");
				}
			}

			layout.leftDistanceView.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(layout.pointX - layout.originX, layout.pointY - layout.originY) + 0.0005) * 1000.0) / 1000.0));

			layout.leftXView.setText(Double.toString(layout.pointX));

			layout.leftYView.setText(Double.toString(layout.pointY));

			// A skewed stake is not square to the centre line at mileage, so findNearestStation
			// inverts the stake point to get its own station and offset for the elevation.
			// Azimuth, distance and coordinates must be shown before this, because the inversion
			// overwrites pointX and pointY.
			if (layout.transitionCount > 0) {

				layout.targetX = layout.pointX;

				layout.targetY = layout.pointY;

				layout.findNearestStation();

				layout.designElevation = layout.computeProfileHeight(layout.resultStation, layout.resultOffset);

			}

			layout.leftGradeView.setText(Double.toString(Math.floor((layout.designElevation - layout.fixedOffset + 0.0005) * 1000.0) / 1000.0));

			// Cleared so that the next traceCurveAt is a plain trace and doesn't restart the
			// refinement.
			layout.routingDone = false;

			// 右边桩
			layout.traceCurveAt(mileage, EasySurveyActivity.dmsToDegrees(layout.angleValue) + 180.0, layout.rightOffsetValue);

			layout.rightOffsetView.setText("\u5939\u89d2" + layout.angleValue + "\u53f3" + layout.rightOffsetValue + "\u7c73");

			double rightDms = Math.floor((layout.activity.computeAzimuth(layout.pointX - layout.originX, layout.pointY - layout.originY) + 5e-05) * 10000.0) / 10000.0 + 1e-10;

			double rightDeg = Math.floor(rightDms);

			double rightMin = Math.floor((rightDms - rightDeg) * 100.0);

			double rightSec = Math.floor(rightDms * 10000.0 - 10000.0 * rightDeg - 100.0 * rightMin);

			if (rightSec == 60.0) {
				rightMin += 1.0;
				rightSec = 0.0;
			}

			if (rightMin == 60.0) {
				rightDeg += 1.0;
				rightMin = 0.0;
			}

			if (rightDeg > 360.0) {
				rightDeg -= 360.0;
			}

			if (!(rightSec < 10.0) && !(rightMin < 10.0)) {
				layout.rightAzimuthView.setText((long) rightDeg + "\u5ea6" + (long) rightMin + "\u5206" + (long) rightSec + "\u79d2");
			} else {
				if (rightSec < 10.0) {
					layout.rightAzimuthView.setText((long) rightDeg + "\u5ea6" + (long) rightMin + "\u52060" + (long) rightSec + "\u79d2");
				}
				if (rightMin < 10.0) {
					layout.rightAzimuthView.setText((long) rightDeg + "\u5ea60" + (long) rightMin + "\u5206" + (long) rightSec + "\u79d2");
				}
				if (rightSec < 10.0 && rightMin < 10.0) {
					layout.rightAzimuthView.setText((long) rightDeg + "\u5ea60" + (long) rightMin + "\u52060" + (long) rightSec + "\u79d2");
				}
			}

			layout.rightDistanceView.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(layout.pointX - layout.originX, layout.pointY - layout.originY) + 0.0005) * 1000.0) / 1000.0));

			layout.rightXView.setText(Double.toString(layout.pointX));

			layout.rightYView.setText(Double.toString(layout.pointY));

			if (layout.transitionCount > 0) {

				layout.targetX = layout.pointX;

				layout.targetY = layout.pointY;

				layout.findNearestStation();

				layout.designElevation = layout.computeProfileHeight(layout.resultStation, layout.resultOffset);

			}

			layout.rightGradeView.setText(Double.toString(Math.floor((layout.designElevation - layout.fixedOffset + 0.0005) * 1000.0) / 1000.0));

			layout.routingDone = false;

		} else {

			// 左边桩
			layout.traceCurveAt(mileage, EasySurveyActivity.dmsToDegrees(layout.angleValue + 180.0), layout.leftOffsetValue);

			// Positive skew: the left stake uses dmsToDegrees(angleValue + 180) and the right one
			// dmsToDegrees(angleValue); the rest mirrors the negative branch.
			layout.leftOffsetView.setText("\u5939\u89d2" + layout.angleValue + "\u5de6" + layout.leftOffsetValue + "\u7c73");

			double leftDms = Math.floor((layout.activity.computeAzimuth(layout.pointX - layout.originX, layout.pointY - layout.originY) + 5e-05) * 10000.0) / 10000.0 + 1e-10;

			double leftDeg = Math.floor(leftDms);

			double leftMin = Math.floor((leftDms - leftDeg) * 100.0);

			double leftSec = Math.floor(leftDms * 10000.0 - 10000.0 * leftDeg - 100.0 * leftMin);

			if (leftSec == 60.0) {
				leftMin += 1.0;
				leftSec = 0.0;
			}

			if (leftMin == 60.0) {
				leftDeg += 1.0;
				leftMin = 0.0;
			}

			if (leftDeg > 360.0) {
				leftDeg -= 360.0;
			}

			if (!(leftSec < 10.0) && !(leftMin < 10.0)) {
				layout.leftAzimuthView.setText((long) leftDeg + "\u5ea6" + (long) leftMin + "\u5206" + (long) leftSec + "\u79d2");
			} else {
				if (leftSec < 10.0) {
					layout.leftAzimuthView.setText((long) leftDeg + "\u5ea6" + (long) leftMin + "\u52060" + (long) leftSec + "\u79d2");
				}
				if (leftMin < 10.0) {
					layout.leftAzimuthView.setText((long) leftDeg + "\u5ea60" + (long) leftMin + "\u5206" + (long) leftSec + "\u79d2");
				}
				if (leftSec < 10.0 && leftMin < 10.0) {
					layout.leftAzimuthView.setText((long) leftDeg + "\u5ea60" + (long) leftMin + "\u52060" + (long) leftSec + "\u79d2");
				}
			}

			layout.leftDistanceView.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(layout.pointX - layout.originX, layout.pointY - layout.originY) + 0.0005) * 1000.0) / 1000.0));

			layout.leftXView.setText(Double.toString(layout.pointX));

			layout.leftYView.setText(Double.toString(layout.pointY));

			if (layout.transitionCount > 0) {

				layout.targetX = layout.pointX;

				layout.targetY = layout.pointY;

				layout.findNearestStation();

				layout.designElevation = layout.computeProfileHeight(layout.resultStation, layout.resultOffset);

			}

			layout.leftGradeView.setText(Double.toString(Math.floor((layout.designElevation - layout.fixedOffset + 0.0005) * 1000.0) / 1000.0));

			layout.routingDone = false;

			// 右边桩
			layout.traceCurveAt(mileage, EasySurveyActivity.dmsToDegrees(layout.angleValue), layout.rightOffsetValue);

			layout.rightOffsetView.setText("\u5939\u89d2" + layout.angleValue + "\u53f3" + layout.rightOffsetValue + "\u7c73");

			double rightDms = Math.floor((layout.activity.computeAzimuth(layout.pointX - layout.originX, layout.pointY - layout.originY) + 5e-05) * 10000.0) / 10000.0 + 1e-10;

			double rightDeg = Math.floor(rightDms);

			double rightMin = Math.floor((rightDms - rightDeg) * 100.0);

			double rightSec = Math.floor(rightDms * 10000.0 - 10000.0 * rightDeg - 100.0 * rightMin);

			if (rightSec == 60.0) {
				rightMin += 1.0;
				rightSec = 0.0;
			}

			if (rightMin == 60.0) {
				rightDeg += 1.0;
				rightMin = 0.0;
			}

			if (rightDeg > 360.0) {
				rightDeg -= 360.0;
			}

			if (!(rightSec < 10.0) && !(rightMin < 10.0)) {
				layout.rightAzimuthView.setText((long) rightDeg + "\u5ea6" + (long) rightMin + "\u5206" + (long) rightSec + "\u79d2");
			} else {
				if (rightSec < 10.0) {
					layout.rightAzimuthView.setText((long) rightDeg + "\u5ea6" + (long) rightMin + "\u52060" + (long) rightSec + "\u79d2");
				}
				if (rightMin < 10.0) {
					layout.rightAzimuthView.setText((long) rightDeg + "\u5ea60" + (long) rightMin + "\u5206" + (long) rightSec + "\u79d2");
				}
				if (rightSec < 10.0 && rightMin < 10.0) {
					layout.rightAzimuthView.setText((long) rightDeg + "\u5ea60" + (long) rightMin + "\u52060" + (long) rightSec + "\u79d2");
				}
			}

			layout.rightDistanceView.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(layout.pointX - layout.originX, layout.pointY - layout.originY) + 0.0005) * 1000.0) / 1000.0));

			layout.rightXView.setText(Double.toString(layout.pointX));

			layout.rightYView.setText(Double.toString(layout.pointY));

			if (layout.transitionCount > 0) {

				layout.targetX = layout.pointX;

				layout.targetY = layout.pointY;

				layout.findNearestStation();

				layout.designElevation = layout.computeProfileHeight(layout.resultStation, layout.resultOffset);

			}

			layout.rightGradeView.setText(Double.toString(Math.floor((layout.designElevation - layout.fixedOffset + 0.0005) * 1000.0) / 1000.0));

			layout.routingDone = false;

		}

	}

	/**
	 * Loads settings and tables, binds views and attaches the step listeners; it computes no point
	 * itself.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Cast of the application object; it throws ClassCastException unless EasySurveyActivity
		// is the app's Application class.
		activity = (EasySurveyActivity) getApplication();

		setContentView(R.layout.plfy);

		// The extras carry the mileage settings, both side offsets and the skew angle; getDouble
		// and getBoolean return 0 or false for a missing key.
		Bundle extras = getIntent().getExtras();

		startMileage=extras.getDouble("qdlc"); endMileage=extras.getDouble("zdlc");

		stepSize=extras.getDouble("bc");		fixedOffset=extras.getDouble("fyhd");

		leftEnabled=extras.getBoolean("zzk"); rightEnabled=extras.getBoolean("yzk");

		leftOffsetValue=extras.getDouble("pjz");  rightOffsetValue=extras.getDouble("pjy"); angleValue = extras.getDouble("jj");

		// Counts and modes from the application must match the tables read next, because every
		// loop in this class uses them as bounds.
		pointCount=activity.getElementCount(); transitionCount=activity.getVertexCount(); rangeCount=activity.getGateCount(); curveCount=activity.getSuperelevationCount(); spiralCount=activity.getWidthCount();

		curveType=activity.getPrimaryMode();	  spiralMode=activity.getSecondaryMode();

		originX=activity.getStationX(); originY=activity.getStationY();

		// Replaces the arrays allocated in the field declarations with the application's tables.
		limitHigh = activity.getTable9(); limitLow = activity.getTable10(); limitCorrections = activity.getTable11();

		excludeStarts = activity.getTable12(); excludeEnds = activity.getTable13(); stationMileages = activity.getTable3(); pointXs = activity.getTable4();

		pointYs = activity.getTable5();	headings = activity.getTable6(); curvatureStarts = activity.getTable7(); curvatureEnds = activity.getTable8();

		vertexMileages = activity.getTable14(); vertexHeights = activity.getTable15(); vertexCurvatures = activity.getTable16(); rangeMileages = activity.getTable17();

		leftRampValues = activity.getTable18(); rightRampValues = activity.getTable19(); rampFlags = activity.getTable20(); sectionBounds = activity.getTable21(); sectionWidths = activity.getTable22();

		startHeights = activity.getTable23(); startOffsets = activity.getTable24(); startSlopes = activity.getTable25(); startCurves = activity.getTable26();

		endHeights = activity.getTable27(); endOffsets = activity.getTable28(); endSlopes = activity.getTable29(); endCurves = activity.getTable30();sectionFlags = activity.getTable31();


		// View lookups in R.layout.plfy, which only work after setContentView has run.
		previousButton=(Button) findViewById(R.id.but_sylc);

		nextButton=(Button) findViewById(R.id.Button_xylc);

		mileageView=(TextView) findViewById(R.id.Text_fylc);

		startAzimuthView=(TextView) findViewById(R.id.Text_qxfwj);

		gradeHeightView=(TextView) findViewById(R.id.Text_zzsjgc);  //线路中桩对应点的设计高程

		azimuthView=(TextView) findViewById(R.id.Text_zzfwj);	//线路中桩对应点的方位角

		distanceView=(TextView) findViewById(R.id.Text_zzjl);	//线路中桩距离

		offsetXView=(TextView) findViewById(R.id.Text_zzfyx);	//线路中桩对应点的X坐标

		offsetYView=(TextView) findViewById(R.id.Text_zzfyy);

	//左边桩
		leftGradeView=(TextView) findViewById(R.id.TextView_zbzsjgc);

		leftAzimuthView=(TextView) findViewById(R.id.TextView_zbzfwj);

		leftDistanceView=(TextView) findViewById(R.id.TextView_zbzjl);

		leftXView=(TextView) findViewById(R.id.TextView_zbzx);

		leftYView=(TextView) findViewById(R.id.TextView_zbzy);

// 右边桩

		rightGradeView=(TextView) findViewById(R.id.TextView_ybzgc);

		rightAzimuthView=(TextView) findViewById(R.id.TextView_ybzfwj);

		rightDistanceView=(TextView) findViewById(R.id.TextView_ybzjl);

		rightXView=(TextView) findViewById(R.id.TextView_ybzx);

		rightYView=(TextView) findViewById(R.id.TextView_ybzy);

// 左右边桩偏距

		leftOffsetView=(TextView) findViewById(R.id.TextView_zbz);

        rightOffsetView=(TextView) findViewById(R.id.TextView_ybz);

 // 添加“下一个”按钮监听器

		nextButton.setOnClickListener(new NextMileageListener(this));

 // 添加“上一个”按钮监听器

		previousButton.setOnClickListener(new PreviousMileageListener(this));

	}

}
