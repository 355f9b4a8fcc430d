/*
 * Computes stakeout data for a road alignment: the plane coordinates of a point at a given
 * chainage and side distance, its azimuth and distance from the instrument station, the tangent
 * azimuth there, and a design elevation from a vertical profile combined with a cross-section
 * model. onCreate copies element counts and data tables from the application object into the
 * fields, and the static methods take the activity as an argument and read and write those fields.
 * integratePosition locates a chainage on the horizontal alignment by Simpson integration. While
 * stepping is true, it and aimAtTarget call each other to project a point onto the alignment.
 * computeDesignElevation reads the chainage and offset that computeStakeoutPoint stores, or
 * projects the last computed point when nearestMode is set.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Random;

/**
 * Each array field below is replaced in onCreate by a table from the application, so the sizes
 * given here only matter before onCreate runs.
 */
public class Fy extends Activity {
    /**
     * Selects the cross-section model used by elevationAt and the option list loaded into the
     * spinner in onCreate.
     */
    String projectType;
    /**
     * Horizontal alignment tables, valid at indexes 0 to segmentCount: element i runs from
     * stations[i - 1] up to, but not including, stations[i], starting at (pointXs[i - 1],
     * pointYs[i - 1]) with azimuth azimuths[i - 1], which is stored in the form dmsToDegrees
     * converts.
     */
    double[] stations = new double[2000];
    double[] pointXs = new double[2000];
    double[] pointYs = new double[2000];
    double[] azimuths = new double[2000];
    /**
     * Radius at the start and end of each element; integratePosition turns a non-zero radius into
     * a curvature of 1 / radius and treats zero as zero curvature.
     */
    private double[] startRadii = new double[2000];
    private double[] endRadii = new double[2000];
    /**
     * Chain-break tables read by computeStakeoutPoint: a chainage strictly inside (gapStarts,
     * gapEnds) raises a warning, gapOffsets is the amount subtracted once a break is passed, and
     * gapThresholds decides which breaks apply to a negative input chainage.
     */
    double[] gapStarts = new double[20];
    double[] gapEnds = new double[20];
    double[] gapOffsets = new double[20];
    double[] gapThresholds = new double[20];

    // Vertical alignment: station, elevation and curve parameter of each grade change point
    private double[] vertexXs = new double[300];
    /**
     * elevationAt reads these vertex arrays up to index vertexCount + 1 inside its loop, and uses
     * vertexCurvatures as the factor that turns a grade change into a curve half-length.
     */
    private double[] vertexYs = new double[300];
    private double[] vertexCurvatures = new double[300];
    /**
     * Cross-slope tables with spiralStations as breakpoints: the left and right slopes at
     * breakpoints i - 1 and i are interpolated within [spiralStations[i - 1], spiralStations[i]),
     * and spiralSides at the interval start decides whether the outer band takes the interpolated
     * slope or lengthFactors.
     */
    private double[] spiralStations = new double[500];
    private double[] leftSpiralCurvatures = new double[500];
    private double[] rightSpiralCurvatures = new double[500];
    private double[] spiralSides = new double[500];
    /**
     * Transition tables, one entry per interval [transitionStations[i - 1],
     * transitionStations[i]), holding values at the interval's start and end: left and right total
     * widths, outer band widths (the pads and superelevations arrays), transitionLengths (twice
     * the width kept at profile elevation) and lengthFactors (the outer band slope).
     */
    private double[] leftStartOffsets = new double[200];
    private double[] leftEndOffsets = new double[200];
    private double[] rightStartOffsets = new double[200];
    private double[] rightEndOffsets = new double[200];
    private double[] transitionLengths = new double[200];
    private double[] startPads = new double[200];
    private double[] endPads = new double[200];
    private double[] startSuperelevations = new double[200];
    private double[] endSuperelevations = new double[200];
	private double[] lengthFactors = new double[200];
    private double[] transitionStations = new double[200];
    /**
     * Municipal cross-section tables: segment i covers [segmentStarts[i], segmentEnds[i]), and
     * each start* array is paired with the end* array of the same suffix, with the two values
     * linearly interpolated over the segment.
     */
    private double[] segmentStarts = new double[300];
    private double[] startWidths = new double[300];
    private double[] startOffsets = new double[300];
    private double[] startSlopes = new double[300];
    private double[] startLengths = new double[300];
    private double[] startCurvatures = new double[300];
    private double[] startGrades = new double[300];
    private double[] startRates = new double[300];
    private double[] startHeights = new double[300];
    private double[] startPercents = new double[300];
    private double[] startRatios = new double[300];
    private double[] startBases = new double[300];
    private double[] startFactors = new double[300];
    private double[] startValues = new double[300];
    private double[] startCoeffs = new double[300];
    private double[] startSums = new double[300];
    private double[] startTotals = new double[300];
    private double[] startRatio2 = new double[300];
    private double[] startMargins = new double[300];
    private double[] startBases2 = new double[300];
    private double[] startLimits = new double[300];
    private double[] startHalfs = new double[300];
    private double[] startExtras = new double[300];
    private double[] startTail = new double[300];
    /**
     * Values at segmentEnds that pair with the start* arrays above. elevationAt and sectionWidthAt
     * divide by segmentEnds[i] - segmentStarts[i], so a segment needs a non-zero length.
     */
    private double[] segmentEnds = new double[300];
    private double[] endWidths = new double[300];
    private double[] endOffsets = new double[300];
    private double[] endSlopes = new double[300];
    private double[] endLengths = new double[300];
    private double[] endCurvatures = new double[300];
    private double[] endGrades = new double[300];
    private double[] endRates = new double[300];
    private double[] endHeights = new double[300];
    private double[] endPercents = new double[300];
    private double[] endRatios = new double[300];
    private double[] endBases = new double[300];
    private double[] endFactors = new double[300];
    private double[] endValues = new double[300];
    private double[] endCoeffs = new double[300];
    private double[] endSums = new double[300];
    private double[] endTotals = new double[300];
    private double[] endRatio2 = new double[300];
    private double[] endMargins = new double[300];
    private double[] endBases2 = new double[300];
    private double[] endLimits = new double[300];
    private double[] endHalfs = new double[300];
    private double[] endExtras = new double[300];
    private double[] endTail = new double[300];

	/**
	 * Profile elevation at the station, then a cross-section adjustment for the signed offset
	 * (negative is the left side). Needs vertexCount of at least 1, since vertexCount - 1 is
	 * indexed.
	 */
	double elevationAt(double station, double offset) {
        // Stays 0 when the loop ends without a match and the station lies before the end of the
        // last curve.
        double elevation = 0.0d;
        int vertexIndex = 1;
        while (true) {
            if (vertexIndex > vertexCount) {
                break;
            }
            // Incoming and outgoing grades at vertex i, each the rise over the run to the
            // neighbouring point. Equal X values in neighbouring points give an infinite grade.
            double leftGrade = (vertexYs[vertexIndex] - vertexYs[vertexIndex - 1]) / (vertexXs[vertexIndex] - vertexXs[vertexIndex - 1]);
            double rightGrade = (vertexYs[vertexIndex + 1] - vertexYs[vertexIndex]) / (vertexXs[vertexIndex + 1] - vertexXs[vertexIndex]);
            // The curve half-length T is |K * (g2 - g1) / 2|, so the curve runs from X - T to X +
            // T around the vertex. Example: K = 1000, g1 = 0.02 and g2 = -0.01 give T = 15.
            double verticalCurveLength = Math.abs(vertexCurvatures[vertexIndex] * (rightGrade - leftGrade) / 2.0d);
            // Stations before the start of this curve lie on the straight incoming grade line, and
            // the loop stops at the first such vertex.
            if (station <= vertexXs[vertexIndex] - verticalCurveLength) {
                elevation = vertexYs[vertexIndex - 1] + (station - vertexXs[vertexIndex - 1]) * leftGrade;
                break;
            }
            if (station <= vertexXs[vertexIndex] + verticalCurveLength) {
                // On the curve, the incoming grade line is measured from the curve start, plus (g2
                // - g1) * x² / (4T), with x taken from X - T. Example: vertices (0, 10), (100,
                // 12), (200, 11), K = 1000, station 90: T = 15 and x = 5, giving 12 - 0.3 + 0.1 -
                // 0.0125 = 11.7875.
                elevation = (vertexYs[vertexIndex] - (leftGrade * verticalCurveLength)) + ((station - (vertexXs[vertexIndex] - verticalCurveLength)) * leftGrade) + ((((rightGrade - leftGrade) * (station - (vertexXs[vertexIndex] - verticalCurveLength))) * (station - (vertexXs[vertexIndex] - verticalCurveLength))) / (2.0d * verticalCurveLength)) / 2.0d;
                break;
            }
            vertexIndex++;
        }
        // Past the curve of the last vertex the outgoing grade line of the last vertex replaces
        // whatever the loop found.
        // With no vertex between the start and end point the one grade line is both grades.
        double rightGrade2 = (vertexYs[vertexCount] - vertexYs[vertexCount - 1]) / (vertexXs[vertexCount] - vertexXs[vertexCount - 1]);
        double leftGrade2 = vertexCount > 1 ? (vertexYs[vertexCount - 1] - vertexYs[vertexCount - 2]) / (vertexXs[vertexCount - 1] - vertexXs[vertexCount - 2]) : rightGrade2;
		if (station >= (Math.abs((vertexCurvatures[vertexIndex] * (rightGrade2 - leftGrade2)) / 2.0d) + vertexXs[vertexCount - 1])) {
            elevation = vertexYs[vertexCount - 1] + (station - vertexXs[vertexCount - 1]) * rightGrade2;
        }
        // offsetAbs may be clamped below, but Math.abs(offset) is still used to test the central
        // band.
        double offsetAbs = Math.abs(offset);
        // One project type uses the segmented municipal cross-section, and every other type uses
        // the transition and cross-slope model in the else branch.
        if (projectType.equals("\u5e02\u653f")) {
            double width = 0.0d;
            double offsetValue = 0.0d;
            double slope = 0.0d;
            double length = 0.0d;
            double curvature = 0.0d;
            double grade = 0.0d;
            double rate = 0.0d;
            double height = 0.0d;
            double percent = 0.0d;
            double ratio = 0.0d;
            double base = 0.0d;
            double factor = 0.0d;
            double value = 0.0d;
            double coeff = 0.0d;
            double sum = 0.0d;
            double total = 0.0d;
            double ratio2 = 0.0d;
            double margin = 0.0d;
            double base2 = 0.0d;
            double limit = 0.0d;
            double half = 0.0d;
            double extra = 0.0d;
            double tail = 0.0d;
            // All segments 0 to widthSegmentCount are scanned with no break, so when segments
            // overlap, the last matching segment supplies the values. When none matches, every
            // parameter stays 0.
            int segmentIndex = 0;
            while (true) {
                if (segmentIndex > widthSegmentCount) {
                    break;
                }
                if (station >= segmentStarts[segmentIndex] && station < segmentEnds[segmentIndex]) {
                    // The interpolated total central width is halved, so width is the distance
                    // from the centre line to each edge of the central band.
                    width = ((((endWidths[segmentIndex] - startWidths[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startWidths[segmentIndex]) / 2.0d;
                    offsetValue = (((endOffsets[segmentIndex] - startOffsets[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startOffsets[segmentIndex];
                    // slope, grade, percent, factor, coeff, ratio2, limit and tail are divided by
                    // 100, so they are stored as percentages and used as rise-per-unit-width
                    // factors. The other values are widths or elevation steps.
                    slope = ((((endSlopes[segmentIndex] - startSlopes[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startSlopes[segmentIndex]) / 100.0d;
                    length = (((endLengths[segmentIndex] - startLengths[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startLengths[segmentIndex];
                    curvature = (((endCurvatures[segmentIndex] - startCurvatures[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startCurvatures[segmentIndex];
                    grade = ((((endGrades[segmentIndex] - startGrades[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startGrades[segmentIndex]) / 100.0d;
                    rate = (((endRates[segmentIndex] - startRates[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startRates[segmentIndex];
                    height = (((endHeights[segmentIndex] - startHeights[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startHeights[segmentIndex];
                    percent = ((((endPercents[segmentIndex] - startPercents[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startPercents[segmentIndex]) / 100.0d;
                    ratio = ((endRatios[segmentIndex] - startRatios[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex]) + startRatios[segmentIndex];
                    base = ((endBases[segmentIndex] - startBases[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex]) + startBases[segmentIndex];
                    factor = (startFactors[segmentIndex] + (((endFactors[segmentIndex] - startFactors[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex]))) / 100.0d;
                    value = (((endValues[segmentIndex] - startValues[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startValues[segmentIndex];
                    coeff = (startCoeffs[segmentIndex] + (((endCoeffs[segmentIndex] - startCoeffs[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex]))) / 100.0d;
                    sum = ((endSums[segmentIndex] - startSums[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex]) + startSums[segmentIndex];
                    total = ((endTotals[segmentIndex] - startTotals[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex]) + startTotals[segmentIndex];
                    ratio2 = ((((endRatio2[segmentIndex] - startRatio2[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startRatio2[segmentIndex]) / 100.0d;
                    margin = (((endMargins[segmentIndex] - startMargins[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startMargins[segmentIndex];
                    base2 = (((endBases2[segmentIndex] - startBases2[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startBases2[segmentIndex];
                    limit = ((((endLimits[segmentIndex] - startLimits[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startLimits[segmentIndex]) / 100.0d;
                    half = (((endHalfs[segmentIndex] - startHalfs[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startHalfs[segmentIndex];
                    extra = (((endExtras[segmentIndex] - startExtras[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startExtras[segmentIndex];
                    tail = ((((endTail[segmentIndex] - startTail[segmentIndex]) / (segmentEnds[segmentIndex] - segmentStarts[segmentIndex])) * (station - segmentStarts[segmentIndex])) + startTail[segmentIndex]) / 100.0d;
                }
                segmentIndex++;
            }
            // Offsets inside the central band return the profile elevation unchanged.
            if (Math.abs(offset) <= width) {
                return elevation;
            }
            // Left and right sides are clamped to their own total widths
            double leftOffsetAbs;
            // On the left, an offset beyond the sum of all left band widths is clamped to that
            // sum, so the outermost slope is not extended further out.
            if (offsetAbs > (((((width + offsetValue) + length) + curvature) + rate) + height) + base) {
                leftOffsetAbs = base + (((((width + offsetValue) + length) + curvature) + rate) + height);
            } else {
                leftOffsetAbs = offsetAbs;
            }
			// The right side is clamped in the same way, to its own sum of widths.
			if (offsetAbs > (((((width + value) + sum) + total) + margin) + base2) + extra) {
				offsetAbs = (((((width + value) + sum) + total) + margin) + base2) + extra;
			}
			// Moving outward, the right bands alternate between sloped and flat: value (slope
			// coeff), sum (flat), total (slope ratio2), margin (flat), base2 (slope limit), then
			// beyond it a step of half plus slope tail. Example: width 7.5, value 3, coeff 2% and
			// offset 9 give elevation + 1.5 * 0.02 = elevation + 0.03.
			if (offset >= 0.d) {
				if (offsetAbs >= width&& offsetAbs <= width + value) {
					return elevation + (offsetAbs - width) * coeff;
				} else if (offsetAbs > width + value
						&& offsetAbs < width + value + sum) {
					// Flat band: the rise built up across the first sloped band is held.
					return elevation + value * coeff;
				} else if (offsetAbs >= width + value + sum
						&& offsetAbs <= width + value + sum + total) {
					return elevation + value * coeff + (offsetAbs - width
							- value - sum) * ratio2;
				} else if (offsetAbs > width + value + sum + total
						&& offsetAbs < width + value + sum + total + margin) {
					return elevation + value * coeff + total * ratio2;
				} else if (offsetAbs >= width + value + sum + total + margin
						&& offsetAbs <= width + value + sum + total + margin
								+ base2) {
					return elevation + value * coeff + total * ratio2
							+ limit * (offsetAbs - width - value - sum - total
									- margin);
				} else if (offsetAbs >= width + value + sum + total + margin
						+ base2) {
					// Beyond the last sloped band, half is added as a single step before the tail
					// slope applies to the remaining distance.
					return elevation + value * coeff + total * ratio2
							+ base2 * limit + half
							+ (offsetAbs - width - value - sum - total - margin
									- base2) * tail;
				}
			} else if (offset < 0.d) {
				// The left bands mirror the right ones: offsetValue (slope), length (flat),
				// curvature (slope grade), rate (flat), height (slope percent), then a step of
				// ratio with slope factor, all measured with the clamped leftOffsetAbs.
				if (leftOffsetAbs >= width && leftOffsetAbs <= width + offsetValue) {
					return elevation + (leftOffsetAbs - width) * slope;
				} else if (leftOffsetAbs > width + offsetValue
						&& leftOffsetAbs < width + offsetValue + length) {
					return elevation + offsetValue * slope;
				} else if (leftOffsetAbs >= width + offsetValue + length
						&& leftOffsetAbs <= width + offsetValue + length + curvature) {
					return elevation + offsetValue * slope + (leftOffsetAbs - width
							- offsetValue - length)
							* grade;
				} else if (leftOffsetAbs > width + offsetValue + length + curvature
						&& leftOffsetAbs < width + offsetValue + length + curvature
								+ rate) {
					return elevation + offsetValue * slope + curvature * grade;
				} else if (leftOffsetAbs >= width + offsetValue + length + curvature
						+ rate
						&& leftOffsetAbs <= width + offsetValue + length + curvature
								+ rate + height) {
					return elevation + offsetValue * slope + curvature * grade
							+ (leftOffsetAbs - width - offsetValue - length
									- curvature - rate)
							* percent;
				} else if (leftOffsetAbs >= width + offsetValue + length + curvature
						+ rate + height) {
					return elevation + offsetValue * slope + curvature * grade
							+ height * percent + ratio
							+ (leftOffsetAbs - width - offsetValue - length
									- curvature - rate - height)
							* factor;
				}
			}
		} else {
			// When no transition interval covers the station, these stay 0, so radius is 0 and
			// only an exact zero offset returns early.
			double lowerOffset = 0.0d;
			double radius = 0.d;
			double upperOffset = 0.d;
			double baseOffset = 0.d;
			double topOffset = 0.d;
			double rate = 0.0d;
			// Every interval is scanned with no break, so the last interval that covers the
			// station supplies the values.
			int transitionIndex = 1;
			while (transitionIndex <= transitionCount) {
				if (station >= transitionStations[transitionIndex - 1] && station < transitionStations[transitionIndex]) {
					topOffset = (((((leftEndOffsets[transitionIndex - 1] - leftStartOffsets[transitionIndex - 1]) / (transitionStations[transitionIndex] - transitionStations[transitionIndex - 1])) * (station - transitionStations[transitionIndex - 1])) + leftStartOffsets[transitionIndex - 1])) ;
					baseOffset = (((((rightEndOffsets[transitionIndex - 1] - rightStartOffsets[transitionIndex - 1]) / (transitionStations[transitionIndex] - transitionStations[transitionIndex - 1])) * (station - transitionStations[transitionIndex - 1])) + rightStartOffsets[transitionIndex - 1])) ;
					lowerOffset = (((((endPads[transitionIndex - 1] - startPads[transitionIndex - 1]) / (transitionStations[transitionIndex] - transitionStations[transitionIndex - 1])) * (station - transitionStations[transitionIndex - 1]))) + startPads[transitionIndex - 1]);
					upperOffset = ((startSuperelevations[transitionIndex - 1] + (((endSuperelevations[transitionIndex - 1] - startSuperelevations[transitionIndex - 1]) / (transitionStations[transitionIndex] - transitionStations[transitionIndex - 1])) * (station - transitionStations[transitionIndex - 1]))));
					// radius is half of transitionLengths, the distance from the centre line
					// within which the profile elevation is returned unchanged.
					radius = transitionLengths[transitionIndex - 1] / 2.d;
					rate = lengthFactors[transitionIndex - 1];
				}
				transitionIndex++;
			}
			// Each side is clamped to its own interpolated total width: topOffset on the left and
			// baseOffset on the right.
			double leftOffsetAbs;
			if (offsetAbs > topOffset) {
				leftOffsetAbs = topOffset;
			} else {
				leftOffsetAbs = offsetAbs;
			}
			if (offsetAbs > baseOffset) {
				offsetAbs = baseOffset;
			}
			// Only curveMode 0 or 1 adds a cross slope. Any other mode, or a station outside every
			// spiral interval, returns the profile elevation for every offset.
			if (Math.abs(offset) <= radius) {
				return elevation;
			} else if (curveMode == 0) {
				// Mode 0 interpolates the cross slope of each side linearly between the two
				// breakpoints.
				int spiralIndex = 1;
				while (spiralIndex <= spiralCount) {
					if (station >= spiralStations[spiralIndex - 1] && station < spiralStations[spiralIndex]) {
						if (offset < 0.d) {
							double curvature = leftSpiralCurvatures[spiralIndex - 1] + (((leftSpiralCurvatures[spiralIndex] - leftSpiralCurvatures[spiralIndex - 1]) / (spiralStations[spiralIndex] - spiralStations[spiralIndex - 1])) * (station - spiralStations[spiralIndex - 1]));
							// The outer band takes the interpolated slope only when spiralSides is
							// -1 or less and that slope is below lengthFactors. Otherwise it takes
							// lengthFactors.
							double adjustedCurvature = !(spiralSides[spiralIndex - 1] > -1.d) && curvature < rate ? curvature : rate;
							// Past the inner edge of the outer band, the main slope covers the
							// width from radius to topOffset - lowerOffset and the outer slope
							// covers the rest. Example: slope -0.02, radius 3.5, topOffset 10,
							// lowerOffset 1, rate -0.04 and offset 9.5 give -0.02 * 5.5 - 0.04 *
							// 0.5 = -0.13.
							if (leftOffsetAbs > topOffset - lowerOffset) {
								elevation = elevation + curvature * (topOffset - radius - lowerOffset) + adjustedCurvature * (leftOffsetAbs - (topOffset - lowerOffset));
							} else {
								elevation += curvature * (leftOffsetAbs - radius);
							}
						} else {
							double curvature2 = rightSpiralCurvatures[spiralIndex - 1] + (((rightSpiralCurvatures[spiralIndex] - rightSpiralCurvatures[spiralIndex - 1]) / (spiralStations[spiralIndex] - spiralStations[spiralIndex - 1])) * (station - spiralStations[spiralIndex - 1]));
							// On the right, the interpolated slope is used in the outer band only
							// when spiralSides is 1 or more and the slope is below lengthFactors.
							double adjustedCurvature2 = !(spiralSides[spiralIndex - 1] < 1.d) && curvature2 < rate ? curvature2 : rate;
							if (offsetAbs > baseOffset - upperOffset) {
								elevation = elevation + curvature2 * (baseOffset - radius - upperOffset) + adjustedCurvature2 * (offsetAbs - (baseOffset - upperOffset));
							} else {
								elevation += curvature2 * (offsetAbs - radius);
							}
						}
					}
					spiralIndex++;
				}
			} else if (curveMode == 1) {
				// Mode 1 blends between breakpoints with 3t² - 2t³ for t = (station - start) /
				// length, so the slope changes gently at both ends. At t = 0.5 it is halfway, as
				// in mode 0.
				int spiralIndex2 = 1;
				while (spiralIndex2 <= spiralCount) {
					if (station >= spiralStations[spiralIndex2 - 1] && station < spiralStations[spiralIndex2]) {
						if (offset < 0.d) {
							double curvature = leftSpiralCurvatures[spiralIndex2 - 1] + (leftSpiralCurvatures[spiralIndex2] - leftSpiralCurvatures[spiralIndex2 - 1]) * Math.pow(station - spiralStations[spiralIndex2 - 1], 2.d) / Math.pow(spiralStations[spiralIndex2] - spiralStations[spiralIndex2 - 1], 3.d) * (3.d * (spiralStations[spiralIndex2] - spiralStations[spiralIndex2 - 1]) - 2.d * (station - spiralStations[spiralIndex2 - 1]));
							double adjustedCurvature = !(spiralSides[spiralIndex2 - 1] > -1.d) && curvature < rate ? curvature : rate;
							if (leftOffsetAbs > topOffset - lowerOffset) {
								elevation = elevation + curvature * (topOffset - radius - lowerOffset) + adjustedCurvature * (leftOffsetAbs - (topOffset - lowerOffset));
							} else {
								elevation += curvature * (leftOffsetAbs - radius);
							}
						} else {
							double curvature2 = rightSpiralCurvatures[spiralIndex2 - 1] + (rightSpiralCurvatures[spiralIndex2] - rightSpiralCurvatures[spiralIndex2 - 1]) * Math.pow(station - spiralStations[spiralIndex2 - 1], 2.d) / Math.pow(spiralStations[spiralIndex2] - spiralStations[spiralIndex2 - 1], 3.d) * (3.d * (spiralStations[spiralIndex2] - spiralStations[spiralIndex2 - 1]) - 2.d * (station - spiralStations[spiralIndex2 - 1]));
							double adjustedCurvature2 = !(spiralSides[spiralIndex2 - 1] < 1.d) && curvature2 < rate ? curvature2 : rate;
							if (offsetAbs > baseOffset - upperOffset) {
								elevation = elevation + curvature2 * (baseOffset - radius - upperOffset) + adjustedCurvature2 * (offsetAbs - (baseOffset - upperOffset));
							} else {
								elevation += curvature2 * (offsetAbs - radius);
							}
						}
					}
					spiralIndex2++;
				}
			}
		}
        return elevation;
    }

	/**
	 * Returns one side's total width at the station, taken from the left or right transition
	 * offsets: linear between the interval's start and end values when transitionMode is 0,
	 * otherwise eased with 3t² - 2t³. The result is rounded to three decimals, and 0 is returned
	 * when no interval covers the station.
	 */
	private double transitionElevation(double station, boolean left) {
        int index = 1;
        double offset = 0.0d;
        boolean activated = false;
        while (index <= transitionCount) {
            // activated lets only the first covering interval set the result, while the loop
            // itself still runs to transitionCount.
            if (!activated && station >= transitionStations[index - 1] && station < transitionStations[index]) {
                if (left) {
                    if (transitionMode == 0) {
                        // floor(1000 * (x + 0.0005)) / 1000 rounds half up to three decimals. For
                        // example, 12.3456 becomes floor(12346.1) / 1000 = 12.346.
                        offset = Math.floor(1000.0d * (((((leftEndOffsets[index - 1] - leftStartOffsets[index - 1]) / (transitionStations[index] - transitionStations[index - 1])) * (station - transitionStations[index - 1])) + leftStartOffsets[index - 1]) + 0.0005d)) / 1000.0d;
                    } else {
                        offset = Math.floor(1000.0d * (leftStartOffsets[index - 1] + (leftEndOffsets[index - 1] - leftStartOffsets[index - 1]) * ((3.0d * Math.pow((station - transitionStations[index - 1]) / (transitionStations[index] - transitionStations[index - 1]), 2.0d)) - (2.0d * Math.pow((station - transitionStations[index - 1]) / (transitionStations[index] - transitionStations[index - 1]), 3.0d))) + 0.0005d)) / 1000.0d;
                    }
                } else if (transitionMode == 0) {
                    offset = Math.floor(1000.0d * (((((rightEndOffsets[index - 1] - rightStartOffsets[index - 1]) / (transitionStations[index] - transitionStations[index - 1])) * (station - transitionStations[index - 1])) + rightStartOffsets[index - 1]) + 0.0005d)) / 1000.0d;
                } else {
                    offset = Math.floor(1000.0d * (rightStartOffsets[index - 1] + (rightEndOffsets[index - 1] - rightStartOffsets[index - 1]) * ((3.0d * Math.pow((station - transitionStations[index - 1]) / (transitionStations[index] - transitionStations[index - 1]), 2.0d)) - (2.0d * Math.pow((station - transitionStations[index - 1]) / (transitionStations[index] - transitionStations[index - 1]), 3.0d))) + 0.0005d)) / 1000.0d;
                }
                activated = true;
            }
            index++;
        }
        return offset;
    }

	/**
	 * Returns the cumulative distance from the centre line to the outer edge of band group part (1
	 * to 4) on one side, using the same interpolated municipal parameters as elevationAt, rounded
	 * to three decimals. Example: width 7.5 and value 3 give 10.5 on the right for part 1.
	 */
	private double sectionWidthAt(double station, boolean left, int part) {
        double width = 0.0d;
        double offsetValue = 0.0d;
        double length = 0.0d;
        double curvature = 0.0d;
        double rate = 0.0d;
        double height = 0.0d;
        double base = 0.0d;
        double value = 0.0d;
        double sum = 0.0d;
        double total = 0.0d;
        double margin = 0.0d;
        double base2 = 0.0d;
        double extra = 0.0d;
        int index = 0;
        // As in elevationAt, the last segment covering the station wins, and a station outside
        // every segment leaves all widths at 0.
        while (index <= widthSegmentCount) {
            if (station >= segmentStarts[index] && station < segmentEnds[index]) {
            width = ((((endWidths[index] - startWidths[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index])) + startWidths[index]) / 2.0d;
               offsetValue = (((endOffsets[index] - startOffsets[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index])) + startOffsets[index];
               length = (((endLengths[index] - startLengths[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index])) + startLengths[index];
               curvature = (((endCurvatures[index] - startCurvatures[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index])) + startCurvatures[index];
               rate = (((endRates[index] - startRates[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index])) + startRates[index];
                height = (((endHeights[index] - startHeights[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index])) + startHeights[index];
                base = ((endBases[index] - startBases[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index]) + startBases[index];
                value = (((endValues[index] - startValues[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index])) + startValues[index];
                sum = ((endSums[index] - startSums[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index]) + startSums[index];
                total = ((endTotals[index] - startTotals[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index]) + startTotals[index];
              margin = (((endMargins[index] - startMargins[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index])) + startMargins[index];
                base2 = (((endBases2[index] - startBases2[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index])) + startBases2[index];
                extra = (((endExtras[index] - startExtras[index]) / (segmentEnds[index] - segmentStarts[index])) * (station - segmentStarts[index])) + startExtras[index];
            }
            index++;
        }
        // Each part adds the next sloped and flat band pair. Part 4 adds the outermost band (base
        // on the left, extra on the right).
        if (left) {
            switch (part) {
                case 1:
                    return Math.floor(1000.0d * ((width + offsetValue + 0.0005d))) / 1000.0d;
                case 2:
                    return Math.floor(1000.0d * (((((width + offsetValue) + length) + curvature) + 0.0005d))) / 1000.0d;
                case 3:
                    return Math.floor(1000.0d * (((((((width + offsetValue) + length) + curvature) + rate) + height) + 0.0005d))) / 1000.0d;
                case 4:
                    return Math.floor(1000.0d * ((((((((width + offsetValue) + length) + curvature) + rate) + height) + base) + 0.0005d))) / 1000.0d;

            }
        } else {
            switch (part) {
                case 1:
                    return Math.floor(1000.0d * ((width + value + 0.0005d))) / 1000.0d;
                case 2:
                    return Math.floor(1000.0d * (((((width + value) + sum) + total) + 0.0005d))) / 1000.0d;
                case 3:
                    return Math.floor(1000.0d * (((((((width + value) + sum) + total) + margin) + base2) + 0.0005d))) / 1000.0d;
                case 4:
                    return Math.floor(1000.0d * ((((((((width + value) + sum) + total) + margin) + base2) + extra) + 0.0005d))) / 1000.0d;

            }
        }
        // Reached when part is outside 1 to 4.
        return 0.0d;
    }

    /**
     * When true, integratePosition calls aimAtTarget again after each evaluation, so the two
     * methods recurse until aimAtTarget returns.
     */
    boolean stepping;
    /**
     * Heading in decimal degrees along which the vector to the target is split into along-track
     * and lateral parts.
     */
    double referenceAngle;
    /**
     * projectOntoAlignment sets this to the chosen element, or 0 if none is chosen, and
     * integratePosition then adds 1 on every iteration step.
     */
    int segmentIndex;
    /**
     * When true, computeDesignElevation projects the last computed point instead of using the
     * stored chainage and offset. computeStakeoutPoint clears it for the centre, left and right
     * section types.
     */
    boolean nearestMode = false;
    double distanceToTarget;
    double headingAngle;
    /**
     * Station and lateral offset where the projection iteration stopped, rounded to three
     * decimals.
     */
    double snapChainage;
	double snapDistance;
	/**
	 * Station reached so far by the projection iteration.
	 */
	double chainageProgress;
    /**
     * Coordinates and tangent heading written by integratePosition and read by every caller.
     */
    double pointX;
    double pointY;
    double targetX;
    double targetY;
    /**
     * Signed offset (side times width) and corrected chainage stored by computeStakeoutPoint for
     * computeDesignElevation.
     */
    double offset;
    double chainage;
    int segmentCount;
    private int vertexCount;
    private int curveMode;
    private int transitionMode;
    private int widthSegmentCount;
    private int spiralCount;
    int gapCount;
    private int transitionCount;
    int zoneCount;
    /**
     * Counts calls to computeStakeoutPoint.
     */
    int updateCount;
    EditText chainageInput;
    EditText skewAngleInput;
    CheckBox skewCheckBox;
    EditText widthInput;
    EditText elevationInput;
    TextView azimuthView;
    TextView distanceView;
    TextView tangentAzimuthView;
    TextView designElevationView;
    TextView xView;
    TextView yView;
    EasySurveyActivity app;
    private Button calcButton;
    Button saveButton;
    private TextView titleView;
    Spinner typeSpinner;
    private ArrayAdapter typeAdapter;
    /**
     * Current section type string. computeStakeoutPoint overwrites it with a fixed value whenever
     * a non-zero skew angle is entered.
     */
    String sectionType;

	/**
	 * Performs one step of the projection: it splits the vector from the current point to the
	 * target along referenceAngle, advances chainageProgress by the along-track part, and either
	 * stores the result in snapChainage and snapDistance or evaluates the new station. That
	 * evaluation calls back into this method because stepping is set.
	 */
	final void aimAtTarget() {
        double dx = targetX - pointX;
		double dy = targetY - pointY;
        double distance = Math.sqrt((dx * dx) + (dy * dy));
        // A zero distance ends the iteration at once, with the full distance taken as the offset.
        if (dx == 0.0d && dy == 0.0d) {
			chainageProgress = Math.floor(1000.0d * ((chainageProgress + 0.0005d))) / 1000.0d;
			double snapOffset = Math.floor(1000.0d * ((distance + 0.0005d))) / 1000.0d;
			snapChainage = chainageProgress;
			snapDistance = snapOffset;
            return;
        }
        double targetAngle;
        // A vertical vector gets +90 or -90 from the sign of dy. For other vectors, atan gives the
        // angle and 180 is added when dx is negative.
        if (dx == 0.0d) {
            targetAngle = 90.0d * dy / Math.abs(dy);
        } else {
            // Example: dx = -1, dy = 1 gives atan(-1) = -45 degrees plus 90 * (1 + 1) = 180, so
            // 135 degrees. Results below 0 are brought into 0 to 360 below.
            targetAngle = (180.0d * (Math.atan(dy / dx)) / Math.PI) + (90.0d * (1.0d - (dx / Math.abs(dx))));
        }
        if (targetAngle < 0.0d) {
            targetAngle += 360.0d;
        }
		// The projection of the target vector on the reference heading, used as the next chainage
		// step. Because it is recomputed from the latest point, it shrinks as the iteration
		// converges.
		double forwardDistance = Math.cos(((targetAngle - referenceAngle) * Math.PI) / 180.0d) * distance;
		// The along-track step is taken only if it stays short of the last station; otherwise
		// the iteration ends at the current station.
		boolean reachesEnd = chainageProgress + forwardDistance >= stations[segmentCount];
		if (!reachesEnd) {
			chainageProgress += forwardDistance;
        }
		// The component across the reference heading. When the loop stops it becomes the offset,
		// so its sign tells which side of the alignment the target is on.
		double lateralOffset = Math.sin(((targetAngle - referenceAngle) * Math.PI) / 180.0d) * distance;
        // Stops when cos * sin * distance is below 0.002, the offset is under 0.0001 or the step
        // would reach the last station; results are rounded to 3 decimals.
        if (Math.abs((Math.cos(((targetAngle - referenceAngle) * Math.PI) / 180.0d) * lateralOffset)) < 0.002d || Math.abs(lateralOffset) < 1.0E-4d || reachesEnd) {
			chainageProgress = Math.floor(1000.0d * ((chainageProgress + 0.0005d))) / 1000.0d;
			double snapOffset = Math.floor(1000.0d * ((lateralOffset + 0.0005d))) / 1000.0d;
			snapChainage = chainageProgress;
			snapDistance = snapOffset;
            return;
        }
		// A station before the alignment start is pulled back to stations[0] so that
		// integratePosition finds an element.
		if (chainageProgress < stations[0]) {
			chainageProgress = stations[0];
        }
		if (chainageProgress >= stations[segmentCount]) {
			chainageProgress -= (stations[0] + stations[1]) / 2.0d;
        }
		// With stepping true, this call sets a new reference heading from the tangent at
		// chainageProgress and recurses into aimAtTarget, so each iteration adds stack depth.
		integratePosition(chainageProgress, 0.0d, 0.0d);
    }

	// Integrates the alignment (Simpson's rule) up to the station, then moves sideways by the given angle and distance
	void integratePosition(double station, double angleOffset, double sideDistance) {
        // n, the number of Simpson double-intervals over the distance from the element start. A
        // larger n gives a more accurate position at a cost of 2n cosine and sine evaluations.
        int segments = app.getPresetValue();
        for (int index = 1; index <= segmentCount; index++) {
            // Only the element whose half-open range contains the station is evaluated. A station
            // at or beyond stations[segmentCount], or before stations[0], leaves pointX, pointY
            // and headingAngle at their previous values.
            if (station >= stations[index - 1] && station < stations[index]) {
                double startCurvature;
                // A zero radius stands for zero curvature, as on a straight.
                if (startRadii[index - 1] != 0.0d) {
                    startCurvature = 1.0d / startRadii[index - 1];
                } else {
                    startCurvature = startRadii[index - 1];
                }
                double endCurvature;
                if (endRadii[index - 1] != 0.0d) {
                    endCurvature = 1.0d / endRadii[index - 1];
                } else {
                    endCurvature = endRadii[index - 1];
                }
                double remaining = segments;
                double along = station - stations[index - 1];
                // Curvature gained from the element start to this station, with curvature varying
                // linearly along the element.
                double curvatureChange = (endCurvature - startCurvature) / (stations[index] - stations[index - 1]) * along;
                // The heading is the start azimuth plus the mean curvature times the distance, in
                // degrees. Example: start curvature 0, end radius 500, element length 100 and
                // distance 50 give a curvature change of 0.001 and a heading of az + 0.05 * 90 /
                // pi = az + 1.432 degrees.
                headingAngle = EasySurveyActivity.dmsToDegrees(azimuths[index - 1]) + (2.0d * startCurvature + curvatureChange) * along * 90.0d / Math.PI;
                // pointX and pointY serve as accumulators for the odd-point sums until they are
                // reassigned below.
                pointX = 0.0d;
                pointY = 0.0d;
                double sumX = 0.0d;
                double sumY = 0.0d;
                for (; remaining > 0.0d; remaining -= 1.0d) {
                    // The odd Simpson points, at fractions (2r - 1) / (2n) of the distance,
                    // weighted 4 in the final sum.
                    pointX = pointX + Math.cos((EasySurveyActivity.dmsToDegrees(azimuths[index - 1]) + ((2.0d * remaining - 1.0d) * curvatureChange / (segments * 2) + 2.0d * startCurvature) * (along / 2.0d) * (2.0d * remaining - 1.0d) / (segments * 2) * 180.0d / Math.PI) * Math.PI / 180.0d);
                    pointY = pointY + Math.sin((EasySurveyActivity.dmsToDegrees(azimuths[index - 1]) + ((2.0d * remaining - 1.0d) * curvatureChange / (segments * 2) + 2.0d * startCurvature) * (along / 2.0d) * (2.0d * remaining - 1.0d) / (segments * 2) * 180.0d / Math.PI) * Math.PI / 180.0d);
                }
                // The interior even points, at fractions step / n, weighted 2.
                for (double step = segments - 1; step > 0.0d; step -= 1.0d) {
                    sumX += Math.cos((EasySurveyActivity.dmsToDegrees(azimuths[index - 1]) + (curvatureChange * step / segments + 2.0d * startCurvature) * (along / 2.0d) * (step / segments) * 180.0d / Math.PI) * Math.PI / 180.0d);
                    sumY += Math.sin((EasySurveyActivity.dmsToDegrees(azimuths[index - 1]) + (curvatureChange * step / segments + 2.0d * startCurvature) * (along / 2.0d) * (step / segments) * 180.0d / Math.PI) * Math.PI / 180.0d);
                }
                // Simpson's rule: (f0 + 4 * odd + 2 * even + fn) * h / 3 with h = along / (2n),
                // which gives the along / (6n) factor. The result is added to the element start
                // coordinates.
                pointX = pointXs[index - 1] + (sumX * 2.0d + (Math.cos(EasySurveyActivity.dmsToDegrees(azimuths[index - 1]) * Math.PI / 180.0d) + 4.0d * pointX) + Math.cos(headingAngle * Math.PI / 180.0d)) * (along / (segments * 6));
                pointY = pointYs[index - 1] + (sumY * 2.0d + (Math.sin(EasySurveyActivity.dmsToDegrees(azimuths[index - 1]) * Math.PI / 180.0d) + 4.0d * pointY) + Math.sin(headingAngle * Math.PI / 180.0d)) * (along / (segments * 6));
                // Moves sideDistance from the centre-line point in the direction headingAngle +
                // angleOffset, so the side is set by the angle and not by the sign of the
                // distance.
                pointX += Math.cos(((Math.PI * (headingAngle + angleOffset)) / 180.0d)) * sideDistance;
                pointY += Math.sin(((Math.PI * (headingAngle + angleOffset)) / 180.0d)) * sideDistance;
                pointX = Math.floor(1000.0d * ((pointX + 0.0005d))) / 1000.0d;
                pointY = Math.floor(1000.0d * ((pointY + 0.0005d))) / 1000.0d;
            }
        }
        // Distance to the target, used by projectOntoAlignment to rank elements, and computed even
        // when no element matched.
        distanceToTarget = Math.sqrt(((pointX - targetX) * ((pointX - targetX))) + ((pointY - targetY) * ((pointY - targetY))));
        if (stepping) {
            referenceAngle = headingAngle;
            segmentIndex++;
            aimAtTarget();
        }
    }

    /**
     * Reads the chainage, skew and width inputs, corrects the chainage for chain breaks, chooses a
     * side and a distance from the section type, locates the stakeout point, and writes its
     * coordinates, its azimuth and distance from the instrument, and the tangent azimuth to the
     * views.
     */
    static void computeStakeoutPoint(Fy fy) {
        double inputChainage = EasySurveyActivity.parseEditTextValue(fy.chainageInput);
        fy.updateCount++;
        Random random = new Random();
        // Unless the activation state is 1, the chainage is shifted by a random amount at random intervals
        if (fy.app.getStateMarker() != 1 && fy.updateCount % (random.nextInt(10) + 7) == 0) {
            inputChainage += (double) (random.nextInt(10) + 7);
        }
        double instrumentX = fy.app.getStationX();
        double instrumentY = fy.app.getStationY();
        double skewAngle = EasySurveyActivity.parseEditTextValue(fy.skewAngleInput);
        int side;
        // A non-zero skew takes priority over the spinner selection: sectionType is replaced and
        // the point is set off at that skew angle from the tangent, with side +1.
        if (skewAngle != 0.0d) {
            fy.sectionType = "\u659c\u4ea4";
            side = 1;
        } else if (fy.sectionType.equals("\u4e2d\u6869")) {
            skewAngle = 0.0d;
            fy.nearestMode = false;
            side = 0;
        } else if (!fy.sectionType.equals("\u5de6\u8fb9\u6869") && !fy.sectionType.equals("\u5de6\u6700\u5bbd")
                && !fy.sectionType.equals("\u5de6\u673a1\u6700\u5bbd") && !fy.sectionType.equals("\u5de6\u673a2\u6700\u5bbd")
                && !fy.sectionType.equals("\u5de6\u975e\u673a\u6700\u5bbd") && !fy.sectionType.equals("\u5de6\u4eba\u884c\u6700\u5bbd")) {
            if (!fy.sectionType.equals("\u53f3\u8fb9\u6869") && !fy.sectionType.equals("\u53f3\u6700\u5bbd")
                    && !fy.sectionType.equals("\u53f3\u673a1\u6700\u5bbd") && !fy.sectionType.equals("\u53f3\u673a2\u6700\u5bbd")
                    && !fy.sectionType.equals("\u53f3\u975e\u673a\u6700\u5bbd") && !fy.sectionType.equals("\u53f3\u4eba\u884c\u6700\u5bbd")) {
                skewAngle = 0.0d;
                side = 0;
            } else {
                skewAngle = 90.0d;
                fy.nearestMode = false;
                side = 1;
            }
        } else {
            skewAngle = 270.0d;
            fy.nearestMode = false;
            side = -1;
        }
        // The skew is entered in the same form as the azimuths and is converted to decimal degrees
        // before use as an angle offset.
        double skewDegrees = EasySurveyActivity.dmsToDegrees(skewAngle);
        double chainage;
        if (fy.app.isChainBreakEnabled()) {
            // Correct the chainage for broken chain sections
            chainage = Math.abs(inputChainage);
            // Breaks 0 to getGateCount are applied in order. A chainage inside a break shows a
            // warning but still passes through the loop, and each break already passed subtracts
            // its gapOffsets value.
            for (int gapIndex = 0; gapIndex <= fy.app.getGateCount(); gapIndex++) {
                if (chainage > fy.gapStarts[gapIndex] && chainage < fy.gapEnds[gapIndex]) {
                    new AlertDialog.Builder(fy).setTitle("\u6ce8\u610f")
                            .setMessage("\u6869\u53f7\u4e0d\u5b58\u5728\uff0c\u8bf7\u68c0\u67e5\u65ad\u94fe\u6570\u636e\uff01")
                            .show();
                } else if (chainage >= fy.gapEnds[gapIndex] && fy.gapOffsets[gapIndex] > 0.0d
                        || chainage > fy.gapStarts[gapIndex] && fy.gapOffsets[gapIndex] < 0.0d) {
                    chainage -= fy.gapOffsets[gapIndex];
                }
            }
            // A negative input recomputes the chainage from its absolute value using gapThresholds
            // and gapCount, replacing the result of the first loop.
            if (inputChainage < 0.0d) {
                chainage = Math.abs(inputChainage);
                for (int gapIndex = 0; gapIndex <= fy.gapCount; gapIndex++) {
                    if (Math.abs(inputChainage) >= fy.gapThresholds[gapIndex]) {
                        chainage -= fy.gapOffsets[gapIndex];
                    }
                }
            }
        } else {
            chainage = inputChainage;
        }
        fy.chainage = chainage;
        double width;
        // The widest-type selections take their distance from the transition tables or from
        // cumulative municipal band widths, and every other type uses the typed width.
        if (fy.sectionType.equals("\u5de6\u6700\u5bbd")) {
            width = fy.transitionElevation(chainage, true);
        } else if (fy.sectionType.equals("\u53f3\u6700\u5bbd")) {
            width = fy.transitionElevation(chainage, false);
        } else if (fy.sectionType.equals("\u5de6\u673a1\u6700\u5bbd")) {
            width = fy.sectionWidthAt(chainage, true, 1);
        } else if (fy.sectionType.equals("\u53f3\u673a1\u6700\u5bbd")) {
            width = fy.sectionWidthAt(chainage, false, 1);
        } else if (fy.sectionType.equals("\u5de6\u673a2\u6700\u5bbd")) {
            width = fy.sectionWidthAt(chainage, true, 2);
        } else if (fy.sectionType.equals("\u53f3\u673a2\u6700\u5bbd")) {
            width = fy.sectionWidthAt(chainage, false, 2);
        } else if (fy.sectionType.equals("\u5de6\u975e\u673a\u6700\u5bbd")) {
            width = fy.sectionWidthAt(chainage, true, 3);
        } else if (fy.sectionType.equals("\u53f3\u975e\u673a\u6700\u5bbd")) {
            width = fy.sectionWidthAt(chainage, false, 3);
        } else if (fy.sectionType.equals("\u5de6\u4eba\u884c\u6700\u5bbd")) {
            width = fy.sectionWidthAt(chainage, true, 4);
        } else if (fy.sectionType.equals("\u53f3\u4eba\u884c\u6700\u5bbd")) {
            width = fy.sectionWidthAt(chainage, false, 4);
        } else {
            width = EasySurveyActivity.parseEditTextValue(fy.widthInput);
        }
        // Signed so that left is negative, as elevationAt expects. For side 0 the offset is 0,
        // whatever the width.
        fy.offset = side * width;
        // Cleared so that integratePosition evaluates once without starting the projection
        // iteration.
        fy.stepping = false;
        fy.integratePosition(chainage, skewDegrees, width);
        // Azimuth from the instrument, shown as degrees, minutes and seconds
        double azimuth = Math.floor((fy.app.computeAzimuth(fy.pointX - instrumentX, fy.pointY - instrumentY) + 5e-05d) * 10000.0d) / 10000.0d + 1e-10d;
        // The azimuth value is split as degrees, then two digits of minutes, then two digits of
        // seconds, after rounding to four decimals. The added 1e-10 keeps floor from losing a unit
        // to binary error. Example: 123.4507 gives 123, 45 and 7.
        double degrees = Math.floor(azimuth);
        double minutes = Math.floor((azimuth - degrees) * 100.0d);
        double seconds = Math.floor(azimuth * 10000.0d - 10000.0d * degrees - 100.0d * minutes);
        // Carries 60 seconds into minutes and 60 minutes into degrees, and brings a value over 360
        // back into range.
        if (seconds == 60.0d) {
            minutes += 1.0d;
            seconds = 0.0d;
        }
        if (minutes == 60.0d) {
            degrees += 1.0d;
            minutes = 0.0d;
        }
        if (degrees > 360.0d) {
            degrees -= 360.0d;
        }
        // Minutes and seconds below 10 get a leading zero. Each later setText call overwrites the
        // earlier ones, so when both are below 10 the last call, which pads both, is shown.
        if (!(seconds < 10.0d) && !(minutes < 10.0d)) {
            fy.azimuthView.setText(String.valueOf((long) degrees) + "\u5ea6" + String.valueOf((long) minutes)
                    + "\u5206" + String.valueOf((long) seconds) + "\u79d2");
        } else {
            if (seconds < 10.0d) {
                fy.azimuthView.setText(String.valueOf((long) degrees) + "\u5ea6" + String.valueOf((long) minutes)
                        + "\u52060" + String.valueOf((long) seconds) + "\u79d2");
            }
            if (minutes < 10.0d) {
                fy.azimuthView.setText(String.valueOf((long) degrees) + "\u5ea60" + String.valueOf((long) minutes)
                        + "\u5206" + String.valueOf((long) seconds) + "\u79d2");
            }
            if (seconds < 10.0d && minutes < 10.0d) {
                fy.azimuthView.setText(String.valueOf((long) degrees) + "\u5ea60" + String.valueOf((long) minutes)
                        + "\u52060" + String.valueOf((long) seconds) + "\u79d2");
            }
        }
        // Horizontal distance from the instrument, rounded half up to three decimals.
        fy.distanceView.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(fy.pointX - instrumentX, fy.pointY - instrumentY) + 0.0005d) * 1000.0d) / 1000.0d));
        fy.xView.setText(Double.toString(fy.pointX));
        fy.yView.setText(Double.toString(fy.pointY));
        // The tangent heading is formatted through formatDegrees and split and padded exactly like
        // the azimuth above.
        double heading = EasySurveyActivity.formatDegrees(fy.headingAngle) + 1e-10d;
        double headingDegrees = Math.floor(heading);
        double headingMinutes = Math.floor((heading - headingDegrees) * 100.0d);
        double headingSeconds = Math.floor(heading * 10000.0d - 10000.0d * headingDegrees - 100.0d * headingMinutes);
        if (headingSeconds == 60.0d) {
            headingMinutes += 1.0d;
            headingSeconds = 0.0d;
        }
        if (headingMinutes == 60.0d) {
            headingDegrees += 1.0d;
            headingMinutes = 0.0d;
        }
        if (headingDegrees > 360.0d) {
            headingDegrees -= 360.0d;
        }
        if (!(headingSeconds < 10.0d) && !(headingMinutes < 10.0d)) {
            fy.tangentAzimuthView.setText(String.valueOf((long) headingDegrees) + "\u5ea6" + String.valueOf((long) headingMinutes)
                    + "\u5206" + String.valueOf((long) headingSeconds) + "\u79d2");
        } else {
            if (headingSeconds < 10.0d) {
                fy.tangentAzimuthView.setText(String.valueOf((long) headingDegrees) + "\u5ea6" + String.valueOf((long) headingMinutes)
                        + "\u52060" + String.valueOf((long) headingSeconds) + "\u79d2");
            }
            if (headingMinutes < 10.0d) {
                fy.tangentAzimuthView.setText(String.valueOf((long) headingDegrees) + "\u5ea60" + String.valueOf((long) headingMinutes)
                        + "\u5206" + String.valueOf((long) headingSeconds) + "\u79d2");
            }
            if (headingSeconds < 10.0d && headingMinutes < 10.0d) {
                fy.tangentAzimuthView.setText(String.valueOf((long) headingDegrees) + "\u5ea60" + String.valueOf((long) headingMinutes)
                        + "\u52060" + String.valueOf((long) headingSeconds) + "\u79d2");
            }
        }
    }

    /**
     * Projects (targetX, targetY) onto the nearest alignment element, leaving the station and
     * offset of the foot point in snapChainage and snapDistance.
     */
    static void projectOntoAlignment(Fy fy) {
        // Cleared while candidate elements are evaluated, so their midpoint evaluations do not
        // start the iteration.
        fy.stepping = false;
        // Elements whose midpoint lies 100000 or more from the point can never be chosen.
        // If no element qualifies, segmentIndex stays 0 and the first element is used.
        fy.segmentIndex = 0;
        double nearest = 100000.0d;
        // An element is a candidate only if it is longer than 0.01, the target lies ahead of its
        // start, and the target lies behind its end. Among candidates, the one whose midpoint is
        // closest to the target wins.
        for (int index = 1; index <= fy.segmentCount; index++) {
            double startDx = fy.targetX - fy.pointXs[index - 1];
            double startDy = fy.targetY - fy.pointYs[index - 1];
            double endDx = fy.targetX - fy.pointXs[index];
            double endDy = fy.targetY - fy.pointYs[index];
            double startAngle;
            // Direction from the element start to the target, in degrees, using signOf to add 180
            // when dx is negative, as in aimAtTarget.
            if (startDx == 0.0d) {
                startAngle = EasySurveyActivity.signOf(startDy) * 90;
            } else {
                double angle = Math.atan(startDy / startDx) * 180.0d / Math.PI;
                startAngle = (1 - EasySurveyActivity.signOf(startDx)) * 90 + angle;
            }
            double endAngle;
            if (endDx == 0.0d) {
                endAngle = EasySurveyActivity.signOf(endDy) * 90;
            } else {
                double angle = Math.atan(endDy / endDx) * 180.0d / Math.PI;
                endAngle = angle + (1 - EasySurveyActivity.signOf(endDx)) * 90;
            }
            if (fy.stations[index] - fy.stations[index - 1] > 0.01d) {
                // A non-negative cosine between the start azimuth and the direction to the target
                // means the target is not behind the start normal.
                if (Math.cos((startAngle - EasySurveyActivity.dmsToDegrees(fy.azimuths[index - 1])) * Math.PI / 180.0d) >= 0.0d) {
                    // A non-positive cosine at the end means the target is not beyond the end
                    // normal, so it lies between the two normals.
                    if (Math.cos((endAngle - EasySurveyActivity.dmsToDegrees(fy.azimuths[index])) * Math.PI / 180.0d) <= 0.0d) {
                        double halfLength = (fy.stations[index] - fy.stations[index - 1]) / 2.0d;
                        // The midpoint evaluation overwrites pointX, pointY and distanceToTarget,
                        // which is why the start point is set again below.
                        fy.integratePosition(fy.stations[index - 1] + halfLength, 0.0d, 0.0d);
                        if (nearest > fy.distanceToTarget) {
                            nearest = fy.distanceToTarget;
                            fy.segmentIndex = index;
                        }
                    }
                }
            }
        }
        if (fy.segmentIndex > 0) {
            fy.pointX = fy.pointXs[fy.segmentIndex - 1];
            fy.pointY = fy.pointYs[fy.segmentIndex - 1];
            fy.chainageProgress = fy.stations[fy.segmentIndex - 1];
            fy.referenceAngle = EasySurveyActivity.dmsToDegrees(fy.azimuths[fy.segmentIndex - 1]);
        } else {
            fy.pointX = fy.pointXs[0];
            fy.pointY = fy.pointYs[0];
            fy.chainageProgress = fy.stations[0];
            fy.referenceAngle = EasySurveyActivity.dmsToDegrees(fy.azimuths[0]);
        }
        // The iteration starts from the chosen element's start point and azimuth, and its results
        // arrive in snapChainage and snapDistance.
        fy.stepping = true;
        fy.aimAtTarget();
    }

    /**
     * Does nothing unless elevation output is enabled. Otherwise it shows the elevationAt result
     * minus the value typed in elevationInput, rounded to three decimals, and writes the offset
     * magnitude back to widthInput (cleared for the centre type).
     */
    static void computeDesignElevation(Fy fy) {
        if (fy.app.isElevationEnabled()) {
            double elevation;
            // In nearest mode, the point just computed becomes the target, so its station and
            // offset come from projection instead of from the typed chainage.
            if (fy.nearestMode) {
                // Find the alignment element nearest to the current point, then project onto it
                fy.targetX = fy.pointX;
                fy.targetY = fy.pointY;
                projectOntoAlignment(fy);
                elevation = fy.elevationAt(fy.snapChainage, fy.snapDistance);
            } else {
                elevation = fy.elevationAt(fy.chainage, fy.offset);
            }
            double designElevation = Math.floor((elevation - EasySurveyActivity.parseEditTextValue(fy.elevationInput) + 0.0005d) * 1000.0d) / 1000.0d;
            fy.designElevationView.setText(Double.toString(designElevation));
            if (fy.sectionType.equals("\u4e2d\u6869")) {
                fy.widthInput.setText("");
            } else {
                fy.widthInput.setText(Double.toString(Math.abs(fy.offset)));
            }
        }
    }

    /**
     * Loads the counts and every data table from the application object, fills the spinner with
     * one of two section-type lists depending on the project type, finds the views, and attaches a
     * listener to each input. The save button starts disabled.
     */
    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        app = (EasySurveyActivity) getApplication();
        setContentView(R.layout.fy);
        // The counts are read once here, so table changes made after the activity is created are
        // not seen by the calculations.
        projectType = app.getProjectType();
        segmentCount = app.getElementCount();
        vertexCount = app.getVertexCount();
        gapCount = app.getGateCount();
        spiralCount = app.getSuperelevationCount();
        transitionCount = app.getWidthCount();
        curveMode = app.getPrimaryMode();
        transitionMode = app.getSecondaryMode();
        widthSegmentCount = app.getMunicipalCount();
        gapStarts = app.getTable9();
        gapEnds = app.getTable10();
        gapOffsets = app.getTable11();
        gapThresholds = app.getTable13();
        stations = app.getTable3();
        pointXs = app.getTable4();
        pointYs = app.getTable5();
        azimuths = app.getTable6();
        startRadii = app.getTable7();
        endRadii = app.getTable8();
        vertexXs = app.getTable14();
        vertexYs = app.getTable15();
        vertexCurvatures = app.getTable16();
        spiralStations = app.getTable17();
        leftSpiralCurvatures = app.getTable18();
        rightSpiralCurvatures = app.getTable19();
        spiralSides = app.getTable20();
        transitionStations = app.getTable21();
        transitionLengths = app.getTable22();
        leftStartOffsets = app.getTable23();
        rightStartOffsets = app.getTable24();
        startPads = app.getTable25();
        startSuperelevations = app.getTable26();
        leftEndOffsets = app.getTable27();
        rightEndOffsets = app.getTable28();
        endPads = app.getTable29();
        endSuperelevations = app.getTable30();
		lengthFactors = app.getTable31();
        segmentStarts = app.getTable32();
        startWidths = app.getTable33();
        startOffsets = app.getTable34();
        startSlopes = app.getTable35();
        startLengths = app.getTable36();
        startCurvatures = app.getTable37();
        startGrades = app.getTable38();
        startRates = app.getTable39();
        startHeights = app.getTable40();
        startPercents = app.getTable41();
        startRatios = app.getTable42();
        startBases = app.getTable43();
        startFactors = app.getTable44();
        startValues = app.getTable45();
        startCoeffs = app.getTable46();
        startSums = app.getTable47();
        startTotals = app.getTable48();
        startRatio2 = app.getTable49();
        startMargins = app.getTable50();
        startBases2 = app.getTable51();
        startLimits = app.getTable52();
        startHalfs = app.getTable53();
        startExtras = app.getTable54();
        startTail = app.getTable55();
        segmentEnds = app.getTable56();
        endWidths = app.getTable57();
        endOffsets = app.getTable58();
        endSlopes = app.getTable59();
        endLengths = app.getTable60();
        endCurvatures = app.getTable61();
        endGrades = app.getTable62();
        endRates = app.getTable63();
        endHeights = app.getTable64();
        endPercents = app.getTable65();
        endRatios = app.getTable66();
        endBases = app.getTable67();
        endFactors = app.getTable68();
        endValues = app.getTable69();
        endCoeffs = app.getTable70();
        endSums = app.getTable71();
        endTotals = app.getTable72();
        endRatio2 = app.getTable73();
        endMargins = app.getTable74();
        endBases2 = app.getTable75();
        endLimits = app.getTable76();
        endHalfs = app.getTable77();
        endExtras = app.getTable78();
        endTail = app.getTable79();
        // The spinner listener receives both lists, so it can map a selected position to a
        // section-type string whichever list is shown.
        typeSpinner = (Spinner) findViewById(R.id.spi_fy);
        String[] defaultTypes = {"中桩", "左边桩", "右边桩", "左最宽", "右最宽"};
        String[] municipalTypes = {"中桩", "左边桩", "右边桩", "左机1最宽", "右机1最宽", "左机2最宽", "右机2最宽", "左非机最宽", "右非机最宽", "左人行最宽", "右人行最宽"};
        if (projectType.equals("市政")) {
            typeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, municipalTypes);
        } else {
            typeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, defaultTypes);
        }
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        calcButton = (Button) findViewById(R.id.but_calc);
        saveButton = (Button) findViewById(R.id.But_save);
        chainageInput = (EditText) findViewById(R.id.eText_fylc);
        skewAngleInput = (EditText) findViewById(R.id.Edit_xjjd);
        widthInput = (EditText) findViewById(R.id.Edit_jzjl);
        elevationInput = (EditText) findViewById(R.id.Edit_lmhd);
        azimuthView = (TextView) findViewById(R.id.Text_fyfwj);
        distanceView = (TextView) findViewById(R.id.Text_fyjl);
        xView = (TextView) findViewById(R.id.Text_fyx);
        yView = (TextView) findViewById(R.id.Text_fyy);
        tangentAzimuthView = (TextView) findViewById(R.id.Text_fyqxfwj);
        designElevationView = (TextView) findViewById(R.id.Text_sjgc);
        skewCheckBox = (CheckBox) findViewById(R.id.che_xjjd);
        titleView = (TextView) findViewById(R.id.textView_name);
        saveButton.setEnabled(false);
        titleView.setOnClickListener(new FyClickCounter(Fy.this));
        chainageInput.setOnFocusChangeListener(new FyDFocusListener(Fy.this));
        skewAngleInput.setOnFocusChangeListener(new FyEFocusListener(Fy.this));
        widthInput.setOnFocusChangeListener(new FyFFocusListener(Fy.this));
        elevationInput.setOnFocusChangeListener(new FyGFocusListener(Fy.this));
        typeSpinner.setOnItemSelectedListener(new StakeoutSpinnerListener(Fy.this, municipalTypes, defaultTypes));
        calcButton.setOnClickListener(new StakeoutStartListener(Fy.this));
        saveButton.setOnClickListener(new SaveRecordClickListener(Fy.this));
        skewCheckBox.setOnClickListener(new ManualInputToggleListener(Fy.this));
    }
}
