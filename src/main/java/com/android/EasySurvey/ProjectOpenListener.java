/*
 * Loads a survey project when its name is tapped in a list. The click handler builds the project
 * folder path, resets every section counter on the shared openProject instance to -1, then reads a
 * fixed sequence of GB2312 text files from that folder. Their comma-separated lines are parsed
 * into the project's parallel arrays, and each array is passed to project.surveyActivity through
 * numbered setters. The chain-break file is read first because the station correction of every
 * later table uses its break tables. For the intersection-point method, horizontal elements are
 * computed here from spiral-curve series. A device check then either opens TabWidget or ends the
 * process.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Click listener for the project list. The clicked position indexes itemNames directly, so that
 * array must be in the same order as the adapter's rows. All loaded state is written into the
 * openProject instance, which is also the Context for every dialog and for the Intent at the end.
 * From there it is pushed into project.surveyActivity.
 */
final class ProjectOpenListener implements AdapterView.OnItemClickListener {
    private final String[] itemNames;
    /**
     * Shared target of all parsing. Its counters and arrays are overwritten on each click, while
     * values that are not reset at the top (such as startX..endY) carry over from the previous
     * selection when their file is missing.
     */
    final openProject project;

    /**
     * Both arguments are kept as references. names is assigned, not copied, so a later change to
     * that array changes which folder a given position opens.
     */
    ProjectOpenListener(openProject project, String[] names) {

        this.project = project;
        itemNames = names;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The project folder is <storage path>/参数文件/<clicked name>. Every later file path is built
        // from getProjectPath(), so this setter must run before any file access below.
        project.surveyActivity.setProjectPath(EasySurveyActivity.getStoragePath() + "/参数文件/" + itemNames[position]);
        // Selection and preset are applied before any file is read, so they work from the name and
        // path alone, not from the parsed tables.
        project.surveyActivity.selectProject(itemNames[position]);
        project.surveyActivity.setPresetValue();
        // Each section counter starts at -1, and so does gateCount. A section whose file is
        // missing therefore reports -1 to the activity, and every correction loop bounded by `gIdx
        // <= project.gateCount` runs zero times when there is no chain-break file.
        project.intFieldV = -1;
        project.intFieldW = -1;
        project.intFieldX = -1;
        project.intFieldF = -1;
        project.gateCount = -1;
        project.intFieldA = -1;
        project.intFieldB = -1;
        project.intFieldC = -1;
        project.intFieldD = -1;
        // Called in the middle of the resets. Its result reaches the activity through
        // project.lastRowIndex, which is pushed as the right-cut count below. The right-cut file
        // itself is read later by loadRightCutParams.
        openProject.resetRowCount(project);
        project.intFieldG = -1;
        // The -1 counters are pushed before any file is read, so the activity never keeps counts
        // from the previously opened project. Each section pushes its real count again only when
        // its file yields data.
        project.surveyActivity.setElementCount(project.intFieldV);
        project.surveyActivity.setVertexCount(project.intFieldW);
        project.surveyActivity.setSuperelevationCount(project.intFieldX);
        project.surveyActivity.setWidthCount(project.intFieldF);
        project.surveyActivity.setGateCount(project.gateCount);
        project.surveyActivity.setTunnelCount(project.intFieldA);
        project.surveyActivity.setLeftFillCount(project.intFieldB);
        project.surveyActivity.setRightFillCount(project.intFieldC);
        project.surveyActivity.setLeftCutCount(project.intFieldD);
        // The right-cut count is the only one taken from lastRowIndex rather than from one of the
        // intField counters reset above.
        project.surveyActivity.setRightCutRowCount(project.lastRowIndex);
        // Chain breaks start inactive and the project starts unloaded. setGateActive(true) happens
        // only when the chain-break file has data, and setLoaded(true) only after every section
        // below completes without an exception.
        project.surveyActivity.setGateActive(false);
        project.surveyActivity.setLoaded(false);
        // One try block covers the whole load. Any bad number, too-short line, array index past
        // its end or failing file call skips everything after it and ends in the single dialog of
        // the catch. Tables already pushed stay in the activity.
        try {
            // 其他参数.txt is read by line index: 0 is the horizontal method (交点法 selects the computed
            // alignment); 1 is the mode text; 2 and 3 are the fill and cut template levels; 4
            // holds comma-separated start/end values; 5 is the survey method; 6 is the device type
            // and address. Unset entries hold 未设置.
            if (new File(project.surveyActivity.getProjectPath() + "/其他参数.txt").exists()) {
                String[] otherParamLines = project.surveyActivity.readTextFile("GB2312",
                        project.surveyActivity.getProjectPath() + "/其他参数.txt").split("\n");
                if (otherParamLines[4].length() < 6) {
                    String[] tokens = otherParamLines[4].split(",");
                    project.surveyActivity.replaceLineAt(tokens[0]
                                    + ",未设置,未设置,未设置,未设置",
                            project.surveyActivity.getProjectPath() + "/其他参数.txt", 4);
                }
                // The file is read again after each possible rewrite. Parsing then sees what is
                // now on disk rather than the array read before the change.
                String[] otherParamLines2 = project.surveyActivity.readTextFile("GB2312",
                        project.surveyActivity.getProjectPath() + "/其他参数.txt").split("\n");
                // Fields 0 and 3 are used as they are, fields 1 and 2 are divided by 100, and 未设置
                // yields 0.0 for any of them. E.g. "12,250,150,3" gives startX 12.0, startY 2.5,
                // endX 1.5 and endY 3.0.
                String[] curveParams2 = otherParamLines2[4].split(",");
                if (curveParams2[0].equals("未设置")) {
                    project.startX = 0.0;
                } else {
                    project.startX = Double.parseDouble(curveParams2[0]);
                }
                if (curveParams2[1].equals("未设置")) {
                    project.startY = 0.0;
                } else {
                    project.startY = Double.parseDouble(curveParams2[1]) / 100.0;
                }
                if (curveParams2[2].equals("未设置")) {
                    project.endX = 0.0;
                } else {
                    project.endX = Double.parseDouble(curveParams2[2]) / 100.0;
                }
                if (curveParams2[3].equals("未设置")) {
                    project.endY = 0.0;
                } else {
                    project.endY = Double.parseDouble(curveParams2[3]);
                }
                // When readFifthLine returns 未设置 and the tunnel file exists, that file's first
                // line decides whether line index 5 (the survey method) is filled in. The tunnel
                // table is only loaded further down when that line reads 高度法.
                if (project.surveyActivity.readFifthLine(project.surveyActivity.getProjectPath() + "/其他参数.txt").equals("未设置")) {
                    if (project.surveyActivity.fileExists(project.surveyActivity.getProjectPath() + "/隧道参数.txt")) {
                        String[] tunnelParams = project.surveyActivity.readTextFile("GB2312",
                                project.surveyActivity.getProjectPath() + "/隧道参数.txt").split("\n");
                        if (!tunnelParams[0].equals("")) {
                            // Logs the tunnel file's first line under tag "aa" before its fields
                            // are counted.
                            Log.i("aa", tunnelParams[0]);
                            String[] values = tunnelParams[0].split(",");
                            // The tunnel loader below reads fields 0 to 24 of each line. A first
                            // line with 20 or fewer comma fields leaves the method line untouched,
                            // and therefore keeps the tunnel table unloaded.
                            if (values.length > 20) {
                                project.surveyActivity.replaceLineAt("高度法",
                                        project.surveyActivity.getProjectPath() + "/其他参数.txt", 5);
                            }
                        }
                    }
                }
                String[] otherParamLines3 = project.surveyActivity.readTextFile("GB2312",
                        project.surveyActivity.getProjectPath() + "/其他参数.txt").split("\n");
                if (otherParamLines3.length > 6) {
                    if (otherParamLines3[6].equals("null")) {
                        project.surveyActivity.appendLine("未设置",
                                project.surveyActivity.getProjectPath() + "/其他参数.txt");
                    } else if (!otherParamLines3[6].equals("未设置") && !otherParamLines3[6].equals("null")) {
                        String[] curveParams = otherParamLines3[6].split(",");
                        project.surveyActivity.setDeviceType(curveParams[0]);
                        project.surveyActivity.setDeviceAddress(curveParams[1]);
                    }
                } else {
                    project.surveyActivity.appendLine("未设置",
                            project.surveyActivity.getProjectPath() + "/其他参数.txt");
                }
                String[] otherParams = project.surveyActivity.readTextFile("GB2312",
                        project.surveyActivity.getProjectPath() + "/其他参数.txt").split("\n");
                // stringFieldE is compared with 交点法 later to choose between computing the
                // horizontal elements and reading them as a list.
                project.stringFieldE = otherParams[0];
                project.stringFieldF = otherParams[1];
                // Only the exact text 线性 selects mode 0. Anything else, including 未设置 or a
                // trailing carriage return left by the split, selects mode 1.
                if (project.stringFieldF.equals("线性")) {
                    project.surveyActivity.setPrimaryMode(0);
                } else {
                    project.surveyActivity.setPrimaryMode(1);
                }
                // Kept on the project because the tunnel section further down is gated on this
                // value being 高度法.
                project.stringFieldI = otherParams[5];
                project.surveyActivity.setSurveyMethod(project.stringFieldI);
                // intFieldJ selects how many field groups each fill line carries (cases 1 to 5 in
                // the fill loaders). 0 from 未设置 matches no case, so fill lines are counted but
                // none of their fields are parsed.
                if (otherParams[2].equals("未设置")) {
                    project.intFieldJ = 0;
                } else {
                    project.intFieldJ = Integer.parseInt(otherParams[2]);
                }
                // crossSectionType plays the same role for left-cut lines, with cases 1 to 10. A
                // value outside that range parses no cut fields.
                if (otherParams[3].equals("未设置")) {
                    project.crossSectionType = 0;
                } else {
                    project.crossSectionType = Integer.parseInt(otherParams[3]);
                }
                if (otherParams.length >= 6) {
                    String[] fields = otherParams[4].split(",");
                    if (fields[0].equals("未设置")) {
                        project.startX = 0.0;
                    } else {
                        project.startX = Double.parseDouble(fields[0]);
                    }
                }
            }
                // These four pushes run even when 其他参数.txt is absent. In that case the values come
                // from whatever the project already held, since they are not reset at the top of
                // the handler.
                project.surveyActivity.setStartX(project.startX);
                project.surveyActivity.setEndX(project.endX);
                project.surveyActivity.setStartY(project.startY);
                project.surveyActivity.setEndY(project.endY);
            // 控制参数.txt: its first line becomes the project type. A file of at most one line gets
            // nine 未设置 lines appended, but the type is still taken from the array read before the
            // append. A missing file is created with ten 未设置 lines and the type is set to 未设置.
            if (new File(project.surveyActivity.getProjectPath() + "/控制参数.txt").exists()) {
                String[] controlParamLines = project.surveyActivity.readTextFile("GB2312",
                        project.surveyActivity.getProjectPath() + "/控制参数.txt").split("\n");
                if (controlParamLines.length <= 1) {
                    project.surveyActivity.appendLine("未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置",
                            project.surveyActivity.getProjectPath() + "/控制参数.txt");
                }
                // Taken from the array read above, so an appended default does not affect the
                // value used now.
                project.stringFieldH = controlParamLines[0];
                project.surveyActivity.setProjectType(project.stringFieldH);
            } else {
                project.surveyActivity.appendLine("未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置\r\n未设置",
                        project.surveyActivity.getProjectPath() + "/控制参数.txt");
                project.surveyActivity.setProjectType("未设置");
            }
                String[] otherParamLines4 = project.surveyActivity.readTextFile("GB2312",
                        project.surveyActivity.getProjectPath() + "/其他参数.txt").split("\n");
                project.stringFieldG = otherParamLines4[1];
                if (project.stringFieldG.equals("线性")) {
                    project.surveyActivity.setSecondaryMode(0);
                } else {
                    project.surveyActivity.setSecondaryMode(1);
                }
            // Traverse point file: one point per line, as name,x,y. A trailing line reading "null"
            // is excluded from the count, and an empty first line leaves the point table
            // untouched.
            if (new File(project.surveyActivity.getProjectPath()+ "/导线点参数.txt").exists()) {
                String[] surveyPointLines = project.surveyActivity.readTextFile("GB2312",
                        project.surveyActivity.getProjectPath()+ "/导线点参数.txt").split("\n");
                // E.g. lines ["P1,1,2", "P2,3,4", "null"] give intFieldY 3, then 2. The target
                // arrays must hold at least that many entries, since rows are written by index.
                project.intFieldY = surveyPointLines.length;
                if (surveyPointLines[project.intFieldY - 1].equals("null")) {
                    project.intFieldY--;
                }
                // split on an empty file yields a single empty string, which is what this test
                // catches. A file containing only "null" instead passes with a count of 0.
                if (!surveyPointLines[0].equals("")) {
                    project.surveyActivity.setPointCount(project.intFieldY);
                    // Fields 1 and 2 must parse as numbers. A point line with fewer than three
                    // fields throws and ends the load.
                    for (int i = 0; i < project.intFieldY; i++) {
                        String[] pointData = surveyPointLines[i].split(",");
                        project.nameArray[i] = pointData[0];
                        project.valuesI[i] = Double.parseDouble(pointData[1]);
                        project.valuesJ[i] = Double.parseDouble(pointData[2]);
                    }
                    // The count is pushed again after the loop, together with the three parallel
                    // arrays it bounds.
                    project.surveyActivity.setPointCount(project.intFieldY);
                    project.surveyActivity.setTextTable(project.nameArray);
                    project.surveyActivity.setTable1(project.valuesI);
                    project.surveyActivity.setTable2(project.valuesJ);
                }
            }
            // Chain-break file. It is read before all station-bearing files because the break
            // tables it fills are used by every correction loop below. Each line holds the station
            // before and after a break. gateCount becomes the index of the last break, not a
            // count.
            if (new File(project.surveyActivity.getProjectPath()+ "/断链参数.txt").exists()) {
                String[] gapLines = project.surveyActivity.readTextFile("GB2312",
                        project.surveyActivity.getProjectPath()+ "/断链参数.txt").split("\n");
                // E.g. three lines ending in "null" give gateCount 2, then 1, so two breaks at
                // indices 0 and 1 and correction loops running gIdx = 0..1.
                project.gateCount = gapLines.length - 1;
                if (gapLines[project.gateCount].equals("null")) {
                    project.gateCount--;
                }
                if (!gapLines[0].equals("")) {
                    // enableGates is called and the activity flag is set once the first line is
                    // known to be non-empty, before any break row is parsed.
                    openProject.enableGates(project);
                    project.surveyActivity.setGateActive(true);
                    for (int i = 0; i <= project.gateCount; i++) {
                        String[] gapFields = gapLines[i].split(",");
                        project.gateStart[i] = Double.parseDouble(gapFields[0]);
                        project.gateEnd[i] = Double.parseDouble(gapFields[1]);
                        // gateValueAc and gateValueAd keep the raw positions from the file,
                        // because gateStart and gateEnd are shifted below.
                        project.gateValueAc[i] = Double.parseDouble(gapFields[0]);
                        project.gateValueAd[i] = Double.parseDouble(gapFields[1]);
                        // The offset is |end| - |start|: positive when the stationing jumps
                        // forward, negative when it steps back. E.g. 1000,1050 gives +50 and
                        // 2000,1990 gives -10.
                        project.gateOffset[i] = Math.abs(project.gateEnd[i]) - Math.abs(project.gateStart[i]);
                    }
                    // shift every later gap by the offsets of all gaps before it
                    for (int i = 1; i <= project.gateCount; i++) {
                        // E.g. breaks (1000,1050,+50) and (2000,1990,-10): the second becomes
                        // (1950,1940). The shifted positions are in the same partly corrected
                        // space as the running value in the correction loops, which has already
                        // lost the earlier offsets when a later break is tested.
                        for (int j = i; j > 0; j--) {
                            project.gateStart[i] = project.gateStart[i] - project.gateOffset[j - 1];
                            project.gateEnd[i] = project.gateEnd[i] - project.gateOffset[j - 1];
                        }
                    }
                    // The shifted start/end positions, the offsets and the raw positions are all
                    // passed to the activity, which receives both forms of each break.
                    project.surveyActivity.setGateCount(project.gateCount);
                    project.surveyActivity.setTable9(project.gateStart);
                    project.surveyActivity.setTable10(project.gateEnd);
                    project.surveyActivity.setTable11(project.gateOffset);
                    project.surveyActivity.setTable12(project.gateValueAc);
                    project.surveyActivity.setTable13(project.gateValueAd);
                }
            }
                // Horizontal alignment. With 交点法 the element table is computed from intersection
                // points; otherwise each line already is an element record. Either way the result
                // is the set of element arrays pushed at the end of this block.
                if (new File(project.surveyActivity.getProjectPath()+ "/平曲线参数.txt").exists()) {
                    if (project.stringFieldE.equals("交点法")) {
                        int i = 0;
                        String[] alignmentLines = project.surveyActivity.readTextFile("GB2312",
                                project.surveyActivity.getProjectPath()+ "/平曲线参数.txt").split("\n");
                        int lastPoint = alignmentLines.length - 1;
                        if (alignmentLines[lastPoint].equals("null")) {
                            lastPoint--;
                        }
                        if (!alignmentLines[0].equals("")) {
                            String[] startFields = alignmentLines[0].split(",");
                            project.bigValuesT[0] = Double.parseDouble(startFields[0]);
                            project.bigValuesU[0] = Double.parseDouble(startFields[1]);
                            project.bigValuesV[0] = Double.parseDouble(startFields[2]);
                            // Element 0 is the straight from the start point: its station and
                            // coordinates, with radius 0 at both ends. valuesK, valuesL and
                            // valuesM hold station, x and y for every point, with index 0 being
                            // the start.
                            project.bigValuesX[0] = 0.0;
                            project.bigValuesY[0] = 0.0;
                            project.valuesK[0] = project.bigValuesT[0];
                            project.valuesL[0] = project.bigValuesU[0];
                            project.valuesM[0] = project.bigValuesV[0];
                            // The end point's coordinates go into index lastPoint. Its station is
                            // computed further down by chaining from the last curve.
                            String[] endFields = alignmentLines[lastPoint].split(",");

                            project.valuesL[lastPoint] = Double.parseDouble(endFields[0]);
                            project.valuesM[lastPoint] = Double.parseDouble(endFields[1]);
                                for (i = 1; i <= lastPoint - 1; i++) {
                                    String[] pointFields = alignmentLines[i].split(",");
                                    project.valuesL[i] = Double.parseDouble(pointFields[1]);
                                    project.valuesM[i] = Double.parseDouble(pointFields[2]);
                                    project.valuesP[i] = Double.parseDouble(pointFields[3]);
                                    project.valuesQ[i] = Double.parseDouble(pointFields[4]);
                                    // A zero spiral length is replaced by 1.0E-6, so every
                                    // intersection point is processed as having entry and exit
                                    // spirals. A curve entered without spirals becomes one with
                                    // negligibly short ones.
                                    if (project.valuesP[i] == 0.0) {
                                        project.valuesP[i] = 1.0E-6;
                                    }
                                    if (project.valuesQ[i] == 0.0) {
                                        project.valuesQ[i] = 1.0E-6;
                                    }
                                    // The radius is read as given. Its sign is flipped below when
                                    // the turn is negative, and the formulas use its magnitude.
                                    project.valuesS[i] = Double.parseDouble(pointFields[5]);
                                }
                                // The first intersection point is handled on its own because its
                                // station comes straight from the start station rather than from a
                                // previous curve. It reads point index 2, so at least one more
                                // line must follow it.
                                if (lastPoint > 0) {
                                    // Starting azimuth of element 0, from the start point toward
                                    // the first intersection point. computeAzimuth returns a form
                                    // that dmsToDegrees converts, and bigValuesW stores that
                                    // returned form, not decimal degrees.
                                    project.bigValuesW[0] = project.surveyActivity.computeAzimuth(project.valuesL[1] - project.bigValuesU[0], project.valuesM[1] - project.bigValuesV[0]);
                                    // Deflection at the first intersection point: outgoing azimuth
                                    // minus incoming azimuth in degrees, wrapped into -180..180.
                                    // E.g. 350 out and 10 in give 340, which wraps to -20.
                                    double alpha = EasySurveyActivity.dmsToDegrees(project.surveyActivity.computeAzimuth(project.valuesL[2] - project.valuesL[1], project.valuesM[2] - project.valuesM[1]))
                                                    - EasySurveyActivity.dmsToDegrees(project.surveyActivity.computeAzimuth(project.valuesL[1] - project.valuesL[0], project.valuesM[1] - project.valuesM[0]));
                                    if (alpha > 180.0) {
                                        alpha -= 360.0;
                                    }
                                    if (alpha < -180.0) {
                                        alpha += 360.0;
                                    }
                                    // A negative deflection negates the stored radius. From here
                                    // on the sign of valuesS records the turn direction, every
                                    // formula takes Math.abs of it, and the element records keep
                                    // the signed radius.
                                    if (alpha < 0.0 || alpha > 180.0) {
                                        project.valuesS[1] = -project.valuesS[1];
                                    }
                                    // The shift terms i1 (entry spiral, valuesP) and j (exit
                                    // spiral, valuesQ) are a series in L^2/R. For L = 100 and R =
                                    // 500 the first two terms give 0.8333 - 0.0003 = 0.8330.
                                    // Deflections above 90 degrees add four more terms.
                                    double a = Math.abs(alpha);
                                    double i1 = 0.0;
                                    double j = 0.0;
                                    if (a > 90.0) {
                                        i1 = (project.valuesP[1] * project.valuesP[1]) / (24.0 * Math.abs(project.valuesS[1])) - Math.pow(project.valuesP[1], 4.0) / (2688.0 * Math.pow(Math.abs(project.valuesS[1]), 3.0)) + Math.pow(project.valuesP[1], 6.0) / (5.0688E5 * Math.pow(Math.abs(project.valuesS[1]), 5.0)) - Math.pow(project.valuesP[1], 8.0) / (1.548288E8 * Math.pow(Math.abs(project.valuesS[1]), 7.0)) + Math.pow(project.valuesP[1], 10.0) / (7.06019328E10 * Math.pow(Math.abs(project.valuesS[1]), 9.0)) - Math.pow(project.valuesP[1], 12.0) / (1.8802409469999998E12 * Math.pow(Math.abs(project.valuesS[1]), 11.0));
                                        j = (project.valuesQ[1] * project.valuesQ[1]) / (24.0 * Math.abs(project.valuesS[1])) - Math.pow(project.valuesQ[1], 4.0) / (2688.0 * Math.pow(Math.abs(project.valuesS[1]), 3.0)) + Math.pow(project.valuesQ[1], 6.0) / (5.0688E5 * Math.pow(Math.abs(project.valuesS[1]), 5.0)) - Math.pow(project.valuesQ[1], 8.0) / (1.548288E8 * Math.pow(Math.abs(project.valuesS[1]), 7.0)) + Math.pow(project.valuesQ[1], 10.0) / (7.06019328E10 * Math.pow(Math.abs(project.valuesS[1]), 9.0)) - Math.pow(project.valuesQ[1], 12.0) / (1.8802409469999998E12 * Math.pow(Math.abs(project.valuesS[1]), 11.0));
                                    } else {
                                        i1 = (project.valuesP[1] * project.valuesP[1]) / (24.0 * Math.abs(project.valuesS[1])) - Math.pow(project.valuesP[1], 4.0) / (2688.0 * Math.pow(Math.abs(project.valuesS[1]), 3.0));
                                        j = (project.valuesQ[1] * project.valuesQ[1]) / (24.0 * Math.abs(project.valuesS[1])) - Math.pow(project.valuesQ[1], 4.0) / (2688.0 * Math.pow(Math.abs(project.valuesS[1]), 3.0));
                                    }
                                    // The offset terms m1 and n are L/2 minus the series in
                                    // L^3/R^2, with the same 90-degree switch between two and six
                                    // terms. E.g. L = 100 and R = 500 give 50 - 0.0167 = 49.9833.
                                    double m1 = 0.0;
                                    double n = 0.0;
                                    if (a > 90.0) {
                                        m1 = (project.valuesP[1] / 2.0) - Math.pow(project.valuesP[1], 3.0) / (240.0 * Math.abs(project.valuesS[1]) * Math.abs(project.valuesS[1])) + Math.pow(project.valuesP[1], 5.0) / (34560.0 * Math.pow(Math.abs(project.valuesS[1]), 4.0)) - Math.pow(project.valuesP[1], 7.0) / (8386560.0 * Math.pow(Math.abs(project.valuesS[1]), 6.0)) + Math.pow(project.valuesP[1], 9.0) / (3158507520.0 * Math.pow(Math.abs(project.valuesS[1]), 8.0)) - Math.pow(project.valuesP[1], 11.0) / (1716741734000.0 * Math.pow(Math.abs(project.valuesS[1]), 10.0));
                                        n = (project.valuesQ[1] / 2.0) - Math.pow(project.valuesQ[1], 3.0) / (240.0 * Math.abs(project.valuesS[1]) * Math.abs(project.valuesS[1])) + Math.pow(project.valuesQ[1], 5.0) / (34560.0 * Math.pow(Math.abs(project.valuesS[1]), 4.0)) - Math.pow(project.valuesQ[1], 7.0) / (8386560.0 * Math.pow(Math.abs(project.valuesS[1]), 6.0)) + Math.pow(project.valuesQ[1], 9.0) / (3158507520.0 * Math.pow(Math.abs(project.valuesS[1]), 8.0)) - Math.pow(project.valuesQ[1], 11.0) / (1716741734000.0 * Math.pow(Math.abs(project.valuesS[1]), 10.0));
                                    } else {
                                        m1 = (project.valuesP[1] / 2.0) - Math.pow(project.valuesP[1], 3.0) / (240.0 * Math.abs(project.valuesS[1]) * Math.abs(project.valuesS[1]));
                                        n = (project.valuesQ[1] / 2.0) - Math.pow(project.valuesQ[1], 3.0) / (240.0 * Math.abs(project.valuesS[1]) * Math.abs(project.valuesS[1]));
                                    }
                                    // Entry tangent N and exit tangent O of an asymmetric
                                    // spiral-curve-spiral: own offset term plus (R + other shift -
                                    // (R + own shift)·cos a)/sin a. Worked for a = 30, R = 500,
                                    // both spirals 100: 49.9833 + 500.833·0.1340/0.5 ≈ 184.18.
                                    project.valuesN[1] = m1 + ((Math.abs(project.valuesS[1]) + j - (Math.abs(project.valuesS[1]) + i1) * Math.cos((a * Math.PI) / 180.0)) / Math.sin((a * Math.PI) / 180.0));
                                    project.valuesO[1] = n + ((i1 + Math.abs(project.valuesS[1]) - (j + Math.abs(project.valuesS[1])) * Math.cos((a * Math.PI) / 180.0)) / Math.sin((a * Math.PI) / 180.0));
                                    // Total curve length is the deflection in radians times the
                                    // radius plus half the sum of both spiral lengths. For the
                                    // same example, 0.5236·500 + 100 ≈ 361.80.
                                    project.valuesR[1] = ((a * 0.017453292519943295) * Math.abs(project.valuesS[1])) + (project.valuesP[1] + project.valuesQ[1]) / 2.0;
                                    // The first intersection point's station is the start station
                                    // plus the straight distance to it. Later points are chained
                                    // from the previous curve in the loop below.
                                    project.valuesK[1] = project.valuesK[0] + EasySurveyActivity.vectorLength(project.valuesL[1] - project.valuesL[0], project.valuesM[1] - project.valuesM[0]);


                                        // Repeats the same deflection, sign, shift, offset,
                                        // tangent and length steps for each further intersection
                                        // point.
                                        for (i = 2; i <= lastPoint - 1; i++) {
                                            a = EasySurveyActivity.dmsToDegrees(project.surveyActivity.computeAzimuth(project.valuesL[i + 1] - project.valuesL[i], project.valuesM[i + 1] - project.valuesM[i]))
                                                        - EasySurveyActivity.dmsToDegrees(project.surveyActivity.computeAzimuth(project.valuesL[i] - project.valuesL[i - 1], project.valuesM[i] - project.valuesM[i - 1]));
                                            if (a > 180.0) {
                                                a -= 360.0;
                                            }
                                            if (a < -180.0) {
                                                a += 360.0;
                                            }
                                            // After wrapping, only the negative test can fire, so
                                            // the radius sign again encodes a turn to the negative
                                            // side.
                                            if (a < 0.0 || a > 180.0) {
                                                project.valuesS[i] = -project.valuesS[i];
                                            }
                                            double a1 = Math.abs(a);
                                            double j2 = 0.0;
                                            double j1 = 0.0;
                                            if (a1 > 90.0) {
                                                j2 = (project.valuesP[i] * project.valuesP[i]) / (24.0 * Math.abs(project.valuesS[i])) - Math.pow(project.valuesP[i], 4.0) / (2688.0 * Math.pow(Math.abs(project.valuesS[i]), 3.0)) + Math.pow(project.valuesP[i], 6.0) / (5.0688E5 * Math.pow(Math.abs(project.valuesS[i]), 5.0)) - Math.pow(project.valuesP[i], 8.0) / (1.548288E8 * Math.pow(Math.abs(project.valuesS[i]), 7.0)) + Math.pow(project.valuesP[i], 10.0) / (7.06019328E10 * Math.pow(Math.abs(project.valuesS[i]), 9.0)) - Math.pow(project.valuesP[i], 12.0) / (1.8802409469999998E12 * Math.pow(Math.abs(project.valuesS[i]), 11.0));
                                                j1 = (project.valuesQ[i] * project.valuesQ[i]) / (24.0 * Math.abs(project.valuesS[i])) - Math.pow(project.valuesQ[i], 4.0) / (2688.0 * Math.pow(Math.abs(project.valuesS[i]), 3.0)) + Math.pow(project.valuesQ[i], 6.0) / (5.0688E5 * Math.pow(Math.abs(project.valuesS[i]), 5.0)) - Math.pow(project.valuesQ[i], 8.0) / (1.548288E8 * Math.pow(Math.abs(project.valuesS[i]), 7.0)) + Math.pow(project.valuesQ[i], 10.0) / (7.06019328E10 * Math.pow(Math.abs(project.valuesS[i]), 9.0)) - Math.pow(project.valuesQ[i], 12.0) / (1.8802409469999998E12 * Math.pow(Math.abs(project.valuesS[i]), 11.0));
                                            } else {
                                                j2 = (project.valuesP[i] * project.valuesP[i]) / (24.0 * Math.abs(project.valuesS[i])) - Math.pow(project.valuesP[i], 4.0) / (2688.0 * Math.pow(Math.abs(project.valuesS[i]), 3.0));
                                                j1 = (project.valuesQ[i] * project.valuesQ[i]) / (24.0 * Math.abs(project.valuesS[i])) - Math.pow(project.valuesQ[i], 4.0) / (2688.0 * Math.pow(Math.abs(project.valuesS[i]), 3.0));
                                            }
                                            double m2 = 0.0;
                                            double n1 = 0.0;
                                            if (a1 > 90.0) {
                                                m2 = (project.valuesP[i] / 2.0) - Math.pow(project.valuesP[i], 3.0) / (240.0 * Math.abs(project.valuesS[i]) * Math.abs(project.valuesS[i])) + Math.pow(project.valuesP[i], 5.0) / (34560.0 * Math.pow(Math.abs(project.valuesS[i]), 4.0)) - Math.pow(project.valuesP[i], 7.0) / (8386560.0 * Math.pow(Math.abs(project.valuesS[i]), 6.0)) + Math.pow(project.valuesP[i], 9.0) / (3158507520.0 * Math.pow(Math.abs(project.valuesS[i]), 8.0)) - Math.pow(project.valuesP[i], 11.0) / (1716741734000.0 * Math.pow(Math.abs(project.valuesS[i]), 10.0));
                                                n1 = (project.valuesQ[i] / 2.0) - Math.pow(project.valuesQ[i], 3.0) / (240.0 * Math.abs(project.valuesS[i]) * Math.abs(project.valuesS[i])) + Math.pow(project.valuesQ[i], 5.0) / (34560.0 * Math.pow(Math.abs(project.valuesS[i]), 4.0)) - Math.pow(project.valuesQ[i], 7.0) / (8386560.0 * Math.pow(Math.abs(project.valuesS[i]), 6.0)) + Math.pow(project.valuesQ[i], 9.0) / (3158507520.0 * Math.pow(Math.abs(project.valuesS[i]), 8.0)) - Math.pow(project.valuesQ[i], 11.0) / (1716741734000.0 * Math.pow(Math.abs(project.valuesS[i]), 10.0));
                                            } else {
                                                m2 = (project.valuesP[i] / 2.0) - Math.pow(project.valuesP[i], 3.0) / (240.0 * Math.abs(project.valuesS[i]) * Math.abs(project.valuesS[i]));
                                                n1 = (project.valuesQ[i] / 2.0) - Math.pow(project.valuesQ[i], 3.0) / (240.0 * Math.abs(project.valuesS[i]) * Math.abs(project.valuesS[i]));
                                            }
                                            // An exactly zero deflection gives zero tangent
                                            // lengths here instead of dividing by sin 0. The curve
                                            // length then reduces to half the spiral sum.
                                            if (a1 == 0.0) {
                                                project.valuesN[i] = 0.0;
                                                project.valuesO[i] = 0.0;
                                            } else {
                                                project.valuesN[i] = m2 + ((Math.abs(project.valuesS[i]) + j1 - (Math.abs(project.valuesS[i]) + j2) * Math.cos((a1 * Math.PI) / 180.0)) / Math.sin((a1 * Math.PI) / 180.0));
                                                project.valuesO[i] = n1 + ((j2 + Math.abs(project.valuesS[i]) - (j1 + Math.abs(project.valuesS[i])) * Math.cos((a1 * Math.PI) / 180.0)) / Math.sin((a1 * Math.PI) / 180.0));
                                            }
                                            project.valuesR[i] = (project.valuesP[i] + project.valuesQ[i]) / 2.0 + ((a1 * 0.017453292519943295) * Math.abs(project.valuesS[i]));
                                            // Station of point i: the previous point's station
                                            // minus its entry tangent (start of its curve), plus
                                            // its curve length (end of its curve), plus the
                                            // straight from that curve end to point i. That
                                            // straight is the chord between the two points minus
                                            // the previous exit tangent.
                                            project.valuesK[i] = (project.valuesK[i - 1] - project.valuesN[i - 1] + project.valuesR[i - 1]) + (EasySurveyActivity.vectorLength(project.valuesL[i] - project.valuesL[i - 1], project.valuesM[i] - project.valuesM[i - 1]) - project.valuesO[i - 1]);


                                        }
                                        // The end point's station uses the same chaining from the
                                        // last intersection point. The terminal record below is
                                        // placed just past it.
                                        project.valuesK[lastPoint] = (project.valuesK[lastPoint - 1] - project.valuesN[lastPoint - 1] + project.valuesR[lastPoint - 1]) + (EasySurveyActivity.vectorLength(project.valuesL[lastPoint] - project.valuesL[lastPoint - 1], project.valuesM[lastPoint] - project.valuesM[lastPoint - 1]) - project.valuesO[lastPoint - 1]);
                                        // Element records are written four per intersection point
                                        // k, at indices 4(k-1)+1 to 4(k-1)+4: straight-to-spiral,
                                        // spiral-to-circle, circle-to-spiral and
                                        // spiral-to-straight. This loop fills the first of each
                                        // group; i is reused as the record index, running 1, 5, 9
                                        // and so on.
                                        i = 1;
                                        for (int i2 = 1; i2 <= lastPoint - 1; i2++) {
                                            // The record's start station is the point's station
                                            // minus its entry tangent. Its coordinates step back
                                            // from the intersection point by N along the incoming
                                            // azimuth, with 180 degrees added to reverse it. X = 0
                                            // and Y = signed radius describe an element going from
                                            // radius 0 to the curve radius.
                                            project.bigValuesT[i] = project.valuesK[i2] - project.valuesN[i2];
                                            project.bigValuesW[i] = project.surveyActivity.computeAzimuth(project.valuesL[i2] - project.valuesL[i2 - 1], project.valuesM[i2] - project.valuesM[i2 - 1]);
                                            project.bigValuesU[i] = (project.valuesN[i2] * Math.cos(((180.0 + EasySurveyActivity.dmsToDegrees(project.bigValuesW[i])) * Math.PI) / 180.0)) + project.valuesL[i2];
                                            project.bigValuesV[i] = (project.valuesN[i2] * Math.sin(((180.0 + EasySurveyActivity.dmsToDegrees(project.bigValuesW[i])) * Math.PI) / 180.0)) + project.valuesM[i2];
                                            project.bigValuesX[i] = 0.0;
                                            project.bigValuesY[i] = project.valuesS[i2];
                                            i = (i2 * 4) + 1;
                                        }
                                        // Second record of each group. The start station is the
                                        // previous record's plus the entry spiral length.
                                        // computeTransitionPoint walks that spiral (curvature 0 to
                                        // 1/radius) from the previous record's azimuth and
                                        // coordinates and leaves the end state in bearingAngle,
                                        // centerX and centerY, which this record takes. Indices
                                        // run 2, 6, 10 and so on.
                                        i = 1;
                                        int i3 = 2;
                                        while (i <= lastPoint - 1) {
                                            project.bigValuesT[i3] = project.bigValuesT[i3 - 1] + project.valuesP[i];
                                            openProject.computeTransitionPoint(project, project.valuesP[i], 0.0, 1.0 / project.valuesS[i], project.bigValuesW[i3 - 1], project.bigValuesU[i3 - 1], project.bigValuesV[i3 - 1], project.valuesP[i]);
                                            // formatDegrees converts the walk's end bearing to the
                                            // stored azimuth form. Each walk reads the record just
                                            // before it, so the four loops must run in this order.
                                            project.bigValuesW[i3] = EasySurveyActivity.formatDegrees(project.bearingAngle);
                                            project.bigValuesX[i3] = project.valuesS[i];
                                            project.bigValuesY[i3] = project.valuesS[i];
                                            project.bigValuesU[i3] = project.centerX;
                                            project.bigValuesV[i3] = project.centerY;
                                            i3 = (i * 4) + 2;
                                            i++;
                                        }
                                        // Third record. The start station is the group's first
                                        // station plus the curve length minus the exit spiral. The
                                        // walk covers the circular arc (curve length minus both
                                        // spirals) at constant curvature 1/radius. Indices run 3,
                                        // 7, 11 and so on.
                                        i = 1;
                                        int i4 = 3;
                                        while (i <= lastPoint - 1) {
                                            project.bigValuesT[i4] = project.bigValuesT[i4 - 2] + (project.valuesR[i] - project.valuesQ[i]);
                                            openProject.computeTransitionPoint(project, (project.valuesR[i] - project.valuesQ[i]) - project.valuesP[i], 1.0 / project.valuesS[i], 1.0 / project.valuesS[i], project.bigValuesW[i4 - 1], project.bigValuesU[i4 - 1], project.bigValuesV[i4 - 1], (project.valuesR[i] - project.valuesQ[i]) - project.valuesP[i]);
                                            project.bigValuesW[i4] = EasySurveyActivity.formatDegrees(project.bearingAngle);
                                            project.bigValuesX[i4] = project.valuesS[i];
                                            project.bigValuesY[i4] = 0.0;
                                            project.bigValuesU[i4] = project.centerX;
                                            project.bigValuesV[i4] = project.centerY;
                                            i4 = (i * 4) + 3;
                                            i++;
                                        }
                                        // Fourth record, at the curve end: the point's station
                                        // minus its entry tangent plus the curve length. The walk
                                        // covers the exit spiral from 1/radius back to 0, and both
                                        // radii are 0 because a straight follows. Indices run 4,
                                        // 8, 12 and so on.
                                        i = 1;
                                        int i5 = 4;
                                        while (i <= lastPoint - 1) {
                                            project.bigValuesT[i5] = (project.valuesK[i] - project.valuesN[i]) + project.valuesR[i];
                                            openProject.computeTransitionPoint(project, project.valuesQ[i], 1.0 / project.valuesS[i], 0.0, project.bigValuesW[i5 - 1], project.bigValuesU[i5 - 1], project.bigValuesV[i5 - 1], project.valuesQ[i]);
                                            project.bigValuesW[i5] = EasySurveyActivity.formatDegrees(project.bearingAngle);
                                            project.bigValuesX[i5] = 0.0;
                                            project.bigValuesY[i5] = 0.0;
                                            project.bigValuesU[i5] = project.centerX;
                                            project.bigValuesV[i5] = project.centerY;
                                            i5 = (i * 4) + 4;
                                            i++;
                                        }
                                        // After the last pass i5 equals 4(lastPoint-1)+4, so
                                        // intFieldV = 4(lastPoint-1)+1, the index just after the
                                        // last group. E.g. two intersection points (lastPoint 3)
                                        // give records 1..8 and a terminal record at 9, 0.01 past
                                        // the end station and carrying the final line's azimuth.
                                        project.intFieldV = i5 - 3;
                                        project.bigValuesT[project.intFieldV] = project.valuesK[lastPoint] + 0.01;
                                        project.bigValuesU[project.intFieldV] = 0.0;
                                        project.bigValuesV[project.intFieldV] = 0.0;
                                        project.bigValuesX[project.intFieldV] = 0.0;
                                        project.bigValuesY[project.intFieldV] = 0.0;
                                        project.bigValuesW[project.intFieldV] = project.surveyActivity.computeAzimuth(project.valuesL[lastPoint] - project.valuesL[lastPoint - 1], project.valuesM[lastPoint] - project.valuesM[lastPoint - 1]);
                                    }
                                }
                    } else {
                        // Element-list branch. Each line is start station, end station, x, y,
                        // azimuth, radius at start and radius at end. intFieldV is the line count
                        // once a trailing "null" is dropped. It is set before the empty-line test,
                        // so an empty file still yields a count of 1.
                        String[] modifiedPrimaryLines = project.surveyActivity.readTextFile("GB2312",
                                project.surveyActivity.getProjectPath() + "/平曲线参数.txt").split("\n");
                        project.intFieldV = modifiedPrimaryLines.length;
                        if (modifiedPrimaryLines[project.intFieldV - 1].equals("null")) {
                            project.intFieldV--;
                        }
                        if (!modifiedPrimaryLines[0].equals("")) {
                            for (int i = 0; i <= project.intFieldV - 1; i++) {
                                String[] modFields = modifiedPrimaryLines[i].split(",");
                                project.bigValuesT[i] = Double.parseDouble(modFields[0]);
                                project.bigValuesU[i] = Double.parseDouble(modFields[2]);
                                project.bigValuesV[i] = Double.parseDouble(modFields[3]);
                                project.bigValuesW[i] = Double.parseDouble(modFields[4]);
                                project.bigValuesX[i] = Double.parseDouble(modFields[5]);
                                project.bigValuesY[i] = Double.parseDouble(modFields[6]);
                            }
                            // The terminal record takes the last line's end station plus 1.0E-4,
                            // with zero coordinates, azimuth and radii, so the table has intFieldV
                            // + 1 entries.
                            String[] endFields2 = modifiedPrimaryLines[project.intFieldV - 1].split(",");
                            project.bigValuesT[project.intFieldV] = Double.parseDouble(endFields2[1]) + 1.0E-4;
                            project.bigValuesU[project.intFieldV] = 0.0;
                            project.bigValuesV[project.intFieldV] = 0.0;
                            project.bigValuesW[project.intFieldV] = 0.0;
                            project.bigValuesX[project.intFieldV] = 0.0;
                            project.bigValuesY[project.intFieldV] = 0.0;
                            // map station values through the chain-break offsets
                            if (project.applyCorrection) {
                                // Each station is converted by walking the breaks in order. Inside
                                // a break's open interval the station cannot exist, so the dialog
                                // is shown and that break leaves the value unchanged. At or past a
                                // forward break's end, or past a backward break's start, the
                                // break's offset is subtracted. E.g. 1200 with (1000,1050,+50)
                                // becomes 1150, and 1020 raises the dialog.
                                for (int i = 0; i <= project.intFieldV; i++) {
                                    double correctedValue = Math.abs(project.bigValuesT[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (correctedValue > project.gateStart[gIdx]
                                                            && correctedValue < project.gateEnd[gIdx]) {
                                                // One dialog is shown per offending value per break,
                                                // and the loop keeps going, so a bad chain-break
                                                // file can open many dialogs at once.
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((correctedValue >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (correctedValue > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                correctedValue -= project.gateOffset[gIdx];
                                        }
                                    }
                                    // Negative stations take an extra pass. Every break whose end
                                    // the raw magnitude reaches subtracts its offset again, on top
                                    // of the conversion above. The stored value is the corrected
                                    // magnitude, so the minus sign is not kept.
                                    if (project.bigValuesT[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.bigValuesT[i]) >= project.gateEnd[gIdx]) {
                                                correctedValue -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.bigValuesT[i] = correctedValue;
                                }
                            }
                        }
                    }
                        // These pushes run whenever the alignment file exists, whichever branch
                        // ran and even when its first line is empty. They hand over the count the
                        // branch left and the arrays as they stand.
                        project.surveyActivity.setElementCount(project.intFieldV);
                        project.surveyActivity.setTable3(project.bigValuesT);
                        project.surveyActivity.setTable4(project.bigValuesU);
                        project.surveyActivity.setTable5(project.bigValuesV);
                        project.surveyActivity.setTable7(project.bigValuesX);
                        project.surveyActivity.setTable8(project.bigValuesY);
                        project.surveyActivity.setTable6(project.bigValuesW);
                }
                // Vertical curve file. The first and last lines are station,elevation with radius
                // 0, and middle lines add a radius in field 2. intFieldW is the index of the last
                // line (count minus one), lowered when that line is "null", so intFieldW + 1
                // vertices are stored.
                if (new File(project.surveyActivity.getProjectPath() + "/竖曲线参数.txt").exists()) {
                    String[] verticalParamLines = project.surveyActivity.readTextFile("GB2312",
                            project.surveyActivity.getProjectPath() + "/竖曲线参数.txt").split("\n");
                    project.intFieldW = verticalParamLines.length - 1;
                    if (!verticalParamLines[0].equals("")) {
                        if (verticalParamLines[project.intFieldW].equals("null")) {
                            project.intFieldW--;
                        }
                        // Elevation is enabled as soon as the first line is non-empty, before any
                        // field is parsed. A later parse error leaves it enabled.
                        project.surveyActivity.enableElevation();
                        String[] firstVertical = verticalParamLines[0].split(",");
                        project.valuesAe[0] = Double.parseDouble(firstVertical[0]);
                        project.valuesAf[0] = Double.parseDouble(firstVertical[1]);
                        project.valuesAg[0] = 0.0;
                        // Read separately from the loop, which covers only indices 1..intFieldW-1.
                        // With a single line the start and end entries are the same line.
                        String[] lastVertical = verticalParamLines[project.intFieldW].split(",");
                        project.valuesAe[project.intFieldW] = Double.parseDouble(lastVertical[0]);
                        project.valuesAf[project.intFieldW] = Double.parseDouble(lastVertical[1]);
                        project.valuesAg[project.intFieldW] = 0.0;
                            for (int i = 1; i < project.intFieldW; i++) {
                                String[] vertFields = verticalParamLines[i].split(",");
                                project.valuesAe[i] = Double.parseDouble(vertFields[0]);
                                project.valuesAf[i] = Double.parseDouble(vertFields[1]);
                                project.valuesAg[i] = Double.parseDouble(vertFields[2]);
                            }
                        // Same chain-break conversion as for the alignment stations, over
                        // 0..intFieldW. The negative-station pass here subtracts only the offsets
                        // of breaks whose end lies at or below the raw magnitude and whose start
                        // lies at or above it.
                        if (project.applyCorrection) {
                                for (int i = 0; i <= project.intFieldW; i++) {
                                    double corrValue = Math.abs(project.valuesAe[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (corrValue > project.gateStart[gIdx]
                                                            && corrValue < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((corrValue >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (corrValue > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                corrValue -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.valuesAe[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.valuesAe[i]) >= project.gateEnd[gIdx]
                                                                && Math.abs(project.valuesAe[i]) <= project.gateStart[gIdx]) {
                                                        corrValue -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.valuesAe[i] = corrValue;
                                }
                            }
                            // The count pushed is the last vertex index, not the number of
                            // vertices, unlike most other sections, which push a line count.
                            project.surveyActivity.setVertexCount(project.intFieldW);
                            project.surveyActivity.setTable14(project.valuesAe);
                            project.surveyActivity.setTable15(project.valuesAf);
                            project.surveyActivity.setTable16(project.valuesAg);
                    }
                }

                // Superelevation file. Each line gives start station, two start values, end
                // station and two end values, with values scaled by 1/100 (2 becomes 0.02). One
                // entry per line is stored, plus a terminal entry at index intFieldX built from
                // the last line's end fields and placed 1.0E-4 past its end station.
                if (new File(project.surveyActivity.getProjectPath() + "/超高参数.txt").exists()) {
                    String[] superElevationLines = project.surveyActivity.readTextFile("GB2312",
                            project.surveyActivity.getProjectPath() + "/超高参数.txt").split("\n");
                    project.intFieldX = superElevationLines.length;

                    if (!superElevationLines[0].equals("")) {
                        // The trailing "null" check is inside the empty-line test here, so an
                        // empty file keeps intFieldX at 1 without pushing anything.
                        if (superElevationLines[project.intFieldX - 1].equals("null")) {
                            project.intFieldX--;
                        }
                        for (int i = 0; i < project.intFieldX; i++) {
                            String[] elevFields = superElevationLines[i].split(",");
                            project.valuesAh[i] = Double.parseDouble(elevFields[0]);
                            project.valuesAi[i] = Double.parseDouble(elevFields[1]) / 100.0;
                            project.valuesAj[i] = Double.parseDouble(elevFields[2]) / 100.0;
                            // valuesAk records which side is higher on average. For each side the
                            // mean of its start and end value is taken: equal means give 0, a
                            // larger first side gives 1, otherwise -1. E.g. "100,2,-2,150,3,-3"
                            // gives 0.025 against -0.025, so 1.
                            if (((project.valuesAi[i] + Double.parseDouble(elevFields[4]) / 100.0) / 2.0)
                                            == ((project.valuesAj[i] + Double.parseDouble(elevFields[5]) / 100.0) / 2.0)) {
                                project.valuesAk[i] = 0.0;
                            } else {
                                double leftAvg = (project.valuesAi[i] + Double.parseDouble(elevFields[4]) / 100.0) / 2.0;
                                double rightAvg = (project.valuesAj[i] + Double.parseDouble(elevFields[5]) / 100.0) / 2.0;
                                if (leftAvg > rightAvg) {
                                    project.valuesAk[i] = 1.0;
                                } else {
                                    project.valuesAk[i] = -1.0;
                                }
                            }
                        }
                        String[] endElevFields = superElevationLines[project.intFieldX - 1].split(",");
                        project.valuesAh[project.intFieldX] = Double.parseDouble(endElevFields[3]) + 1.0E-4;
                        project.valuesAi[project.intFieldX] = Double.parseDouble(endElevFields[4]) / 100.0;
                        project.valuesAj[project.intFieldX] = Double.parseDouble(endElevFields[5]) / 100.0;
                        // For the terminal entry the start and end values are both the end fields,
                        // so each mean reduces to that field. E.g. end values 3 and -3 give 0.03
                        // against -0.03, so 1.
                        if (((project.valuesAi[project.intFieldX] + Double.parseDouble(endElevFields[4]) / 100.0) / 2.0)
                                        == ((project.valuesAj[project.intFieldX] + Double.parseDouble(endElevFields[5]) / 100.0) / 2.0)) {
                            project.valuesAk[project.intFieldX] = 0.0;
                        } else {
                            double leftAvg = (project.valuesAi[project.intFieldX] + Double.parseDouble(endElevFields[4]) / 100.0) / 2.0;
                            double rightAvg = (project.valuesAj[project.intFieldX] + Double.parseDouble(endElevFields[5]) / 100.0) / 2.0;
                            if (leftAvg > rightAvg) {
                                project.valuesAk[project.intFieldX] = 1.0;
                            } else {
                                project.valuesAk[project.intFieldX] = -1.0;
                            }
                        }
                        // Chain-break conversion of the superelevation stations, including the
                        // terminal entry. Here the negative-station pass tests the already
                        // corrected value, whereas the alignment pass tests the raw magnitude.
                        if (project.applyCorrection) {
                                for (int i = 0; i <= project.intFieldX; i++) {
                                    double corrValue = Math.abs(project.valuesAh[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (corrValue > project.gateStart[gIdx]
                                                            && corrValue < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((corrValue >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (corrValue > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                corrValue -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.valuesAh[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (corrValue >= project.gateEnd[gIdx]
                                                                && corrValue <= project.gateStart[gIdx]) {
                                                corrValue -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.valuesAh[i] = corrValue;
                                }
                            }
                            // The count pushed is the number of lines. The tables carry one extra
                            // terminal entry at that index.
                            project.surveyActivity.setSuperelevationCount(project.intFieldX);
                            project.surveyActivity.setTable17(project.valuesAh);
                            project.surveyActivity.setTable18(project.valuesAi);
                            project.surveyActivity.setTable19(project.valuesAj);
                            project.surveyActivity.setTable20(project.valuesAk);
                    }
                }
                // Municipal file: 48 numeric fields per line, with field k going to the k-th array
                // from seriesAw to seriesBr in declaration order. intFieldG is the line count less
                // a trailing "null". A line with fewer fields throws and ends the load.
                if (new File(project.surveyActivity.getProjectPath() + "/市政参数.txt").exists()) {
                    String[] municipalLines = project.surveyActivity.readTextFile("GB2312",
                            project.surveyActivity.getProjectPath() + "/市政参数.txt").split("\n");
                    project.intFieldG = municipalLines.length;
                    if (!municipalLines[0].equals("")) {
                        if (municipalLines[project.intFieldG - 1].equals("null")) {
                            project.intFieldG--;
                        }
                            for (int i = 0; i < project.intFieldG; i++) {
                                String[] municipalFields = municipalLines[i].split(",");
                                project.seriesAw[i] = Double.parseDouble(municipalFields[0]);
                                project.seriesAx[i] = Double.parseDouble(municipalFields[1]);
                                project.seriesAy[i] = Double.parseDouble(municipalFields[2]);
                                project.seriesAz[i] = Double.parseDouble(municipalFields[3]);
                                project.seriesAA[i] = Double.parseDouble(municipalFields[4]);
                                project.seriesAB[i] = Double.parseDouble(municipalFields[5]);
                                project.seriesAC[i] = Double.parseDouble(municipalFields[6]);
                                project.seriesAD[i] = Double.parseDouble(municipalFields[7]);
                                project.seriesAE[i] = Double.parseDouble(municipalFields[8]);
                                project.seriesAF[i] = Double.parseDouble(municipalFields[9]);
                                project.seriesAG[i] = Double.parseDouble(municipalFields[10]);
                                project.seriesAH[i] = Double.parseDouble(municipalFields[11]);
                                project.seriesAI[i] = Double.parseDouble(municipalFields[12]);
                                project.seriesAJ[i] = Double.parseDouble(municipalFields[13]);
                                project.seriesAK[i] = Double.parseDouble(municipalFields[14]);
                                project.seriesAL[i] = Double.parseDouble(municipalFields[15]);
                                project.seriesAM[i] = Double.parseDouble(municipalFields[16]);
                                project.seriesAN[i] = Double.parseDouble(municipalFields[17]);
                                project.seriesAO[i] = Double.parseDouble(municipalFields[18]);
                                project.seriesAP[i] = Double.parseDouble(municipalFields[19]);
                                project.seriesAQ[i] = Double.parseDouble(municipalFields[20]);
                                project.seriesAR[i] = Double.parseDouble(municipalFields[21]);
                                project.seriesAS[i] = Double.parseDouble(municipalFields[22]);
                                project.seriesAT[i] = Double.parseDouble(municipalFields[23]);
                                project.seriesAU[i] = Double.parseDouble(municipalFields[24]);
                                project.seriesAV[i] = Double.parseDouble(municipalFields[25]);
                                project.seriesAW[i] = Double.parseDouble(municipalFields[26]);
                                project.seriesAX[i] = Double.parseDouble(municipalFields[27]);
                                project.seriesAY[i] = Double.parseDouble(municipalFields[28]);
                                project.seriesAZ[i] = Double.parseDouble(municipalFields[29]);
                                project.seriesBa[i] = Double.parseDouble(municipalFields[30]);
                                project.seriesBb[i] = Double.parseDouble(municipalFields[31]);
                                project.seriesBc[i] = Double.parseDouble(municipalFields[32]);
                                project.seriesBd[i] = Double.parseDouble(municipalFields[33]);
                                project.seriesBe[i] = Double.parseDouble(municipalFields[34]);
                                project.seriesBf[i] = Double.parseDouble(municipalFields[35]);
                                project.seriesBg[i] = Double.parseDouble(municipalFields[36]);
                                project.seriesBh[i] = Double.parseDouble(municipalFields[37]);
                                project.seriesBi[i] = Double.parseDouble(municipalFields[38]);
                                project.seriesBj[i] = Double.parseDouble(municipalFields[39]);
                                project.seriesBk[i] = Double.parseDouble(municipalFields[40]);
                                project.seriesBl[i] = Double.parseDouble(municipalFields[41]);
                                project.seriesBm[i] = Double.parseDouble(municipalFields[42]);
                                project.seriesBn[i] = Double.parseDouble(municipalFields[43]);
                                project.seriesBo[i] = Double.parseDouble(municipalFields[44]);
                                project.seriesBp[i] = Double.parseDouble(municipalFields[45]);
                                project.seriesBq[i] = Double.parseDouble(municipalFields[46]);
                                project.seriesBr[i] = Double.parseDouble(municipalFields[47]);
                            }
                        String[] endMunicField = municipalLines[project.intFieldG - 1].split(",");
                        // Only seriesAU gets an entry at index intFieldG: the last line's field 1
                        // plus 0.001. The correction loop below runs up to and including that
                        // index for both seriesAw and seriesAU.
                        project.seriesAU[project.intFieldG] = Double.parseDouble(endMunicField[1]) + (1.0 / 1000.0);
                        // seriesAw and seriesAU are converted one after the other within the same
                        // index pass, each with the in-break dialog and offset subtraction used
                        // for the alignment.
                        if (project.applyCorrection) {
                                for (int i = 0; i <= project.intFieldG; i++) {
                                    double municValue = Math.abs(project.seriesAw[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (municValue > project.gateStart[gIdx]
                                                            && municValue < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((municValue >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (municValue > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                municValue -= project.gateOffset[gIdx];
                                        }
                                    }
                                    // For negative values the raw magnitude decides which breaks
                                    // subtract again, as in the alignment pass.
                                    if (project.seriesAw[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.seriesAw[i]) >= project.gateEnd[gIdx]) {
                                                municValue -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.seriesAw[i] = municValue;
                                    double municValue2 = Math.abs(project.seriesAU[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (municValue2 > project.gateStart[gIdx]
                                                            && municValue2 < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((municValue2 >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (municValue2 > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                municValue2 -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.seriesAU[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.seriesAU[i]) >= project.gateEnd[gIdx]) {
                                                municValue2 -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.seriesAU[i] = municValue2;
                                }
                            }

                            // 赋值到 EasySurveyActivity
                            project.surveyActivity.setMunicipalCount(project.intFieldG);
                            // All 48 arrays are pushed to setTable32..setTable79 in the same order
                            // as the fields were read.
                            project.surveyActivity.setTable32(project.seriesAw);
                            project.surveyActivity.setTable33(project.seriesAx);
                            project.surveyActivity.setTable34(project.seriesAy);
                            project.surveyActivity.setTable35(project.seriesAz);
                            project.surveyActivity.setTable36(project.seriesAA);
                            project.surveyActivity.setTable37(project.seriesAB);
                            project.surveyActivity.setTable38(project.seriesAC);
                            project.surveyActivity.setTable39(project.seriesAD);
                            project.surveyActivity.setTable40(project.seriesAE);
                            project.surveyActivity.setTable41(project.seriesAF);
                            project.surveyActivity.setTable42(project.seriesAG);
                            project.surveyActivity.setTable43(project.seriesAH);
                            project.surveyActivity.setTable44(project.seriesAI);
                            project.surveyActivity.setTable45(project.seriesAJ);
                            project.surveyActivity.setTable46(project.seriesAK);
                            project.surveyActivity.setTable47(project.seriesAL);
                            project.surveyActivity.setTable48(project.seriesAM);
                            project.surveyActivity.setTable49(project.seriesAN);
                            project.surveyActivity.setTable50(project.seriesAO);
                            project.surveyActivity.setTable51(project.seriesAP);
                            project.surveyActivity.setTable52(project.seriesAQ);
                            project.surveyActivity.setTable53(project.seriesAR);
                            project.surveyActivity.setTable54(project.seriesAS);
                            project.surveyActivity.setTable55(project.seriesAT);
                            project.surveyActivity.setTable56(project.seriesAU);
                            project.surveyActivity.setTable57(project.seriesAV);
                            project.surveyActivity.setTable58(project.seriesAW);
                            project.surveyActivity.setTable59(project.seriesAX);
                            project.surveyActivity.setTable60(project.seriesAY);
                            project.surveyActivity.setTable61(project.seriesAZ);
                            project.surveyActivity.setTable62(project.seriesBa);
                            project.surveyActivity.setTable63(project.seriesBb);
                            project.surveyActivity.setTable64(project.seriesBc);
                            project.surveyActivity.setTable65(project.seriesBd);
                            project.surveyActivity.setTable66(project.seriesBe);
                            project.surveyActivity.setTable67(project.seriesBf);
                            project.surveyActivity.setTable68(project.seriesBg);
                            project.surveyActivity.setTable69(project.seriesBh);
                            project.surveyActivity.setTable70(project.seriesBi);
                            project.surveyActivity.setTable71(project.seriesBj);
                            project.surveyActivity.setTable72(project.seriesBk);
                            project.surveyActivity.setTable73(project.seriesBl);
                            project.surveyActivity.setTable74(project.seriesBm);
                            project.surveyActivity.setTable75(project.seriesBn);
                            project.surveyActivity.setTable76(project.seriesBo);
                            project.surveyActivity.setTable77(project.seriesBp);
                            project.surveyActivity.setTable78(project.seriesBq);
                            project.surveyActivity.setTable79(project.seriesBr);
                    }
                }
                // Passes the activity's current serial code back to its own setter.
                project.surveyActivity.setSerialCode(project.surveyActivity.getSerialCode());
                // 读取超高加宽参数
                if (new File(project.surveyActivity.getProjectPath() + "/超高宽度参数.txt").exists()) {
                    // Width file. Field 0 is the start station. Field 1 is used only for the
                    // terminal entry, as end station plus 0.001. Fields 2 to 11 go to ten arrays,
                    // the last one scaled by 1/100.
                    String[] superWidthLines = project.surveyActivity.readTextFile("GB2312",
                            project.surveyActivity.getProjectPath() + "/超高宽度参数.txt").split("\n");
                    project.intFieldF = superWidthLines.length;
                    if (!superWidthLines[0].equals("")) {
                        // The "null" check runs only when the first line is non-empty, so an empty
                        // file leaves intFieldF at 1 and pushes nothing.
                        if (superWidthLines[project.intFieldF - 1].equals("null")) {
                            project.intFieldF--;
                        }
                            for (int i = 0; i < project.intFieldF; i++) {
                                String[] superWidthFields = superWidthLines[i].split(",");
                                project.seriesAv[i] = Double.parseDouble(superWidthFields[0]);
                                project.valuesAp[i] = Double.parseDouble(superWidthFields[2]);
                                project.valuesAl[i] = Double.parseDouble(superWidthFields[3]);
                                project.valuesAn[i] = Double.parseDouble(superWidthFields[4]);
                                project.valuesAq[i] = Double.parseDouble(superWidthFields[5]);
                                project.valuesAs[i] = Double.parseDouble(superWidthFields[6]);
                                project.valuesAm[i] = Double.parseDouble(superWidthFields[7]);
                                project.valuesAo[i] = Double.parseDouble(superWidthFields[8]);
                                project.valuesAr[i] = Double.parseDouble(superWidthFields[9]);
                                project.valuesAt[i] = Double.parseDouble(superWidthFields[10]);
                                project.valuesAu[i] = Double.parseDouble(superWidthFields[11]) / 100.0;
                            }
                        String[] endSuperField = superWidthLines[project.intFieldF - 1].split(",");
                        project.seriesAv[project.intFieldF] = Double.parseDouble(endSuperField[1]) + (1.0 / 1000.0);
                        // Chain-break conversion of the width stations over 0..intFieldF. The
                        // negative-station pass tests the already corrected value against break
                        // end and start.
                        if (project.applyCorrection) {
                                for (int i = 0; i <= project.intFieldF; i++) {
                                    double swidth = Math.abs(project.seriesAv[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (swidth > project.gateStart[gIdx]
                                                            && swidth < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((swidth >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (swidth > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                swidth -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.seriesAv[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (swidth >= project.gateEnd[gIdx]
                                                                && swidth <= project.gateStart[gIdx]) {
                                                        swidth -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.seriesAv[i] = swidth;
                                }
                            }
                            // Eleven arrays are pushed to setTable21..setTable31; the
                            // start-station array comes first.
                            project.surveyActivity.setWidthCount(project.intFieldF);
                            project.surveyActivity.setTable21(project.seriesAv);
                            project.surveyActivity.setTable22(project.valuesAp);
                            project.surveyActivity.setTable23(project.valuesAl);
                            project.surveyActivity.setTable24(project.valuesAn);
                            project.surveyActivity.setTable25(project.valuesAq);
                            project.surveyActivity.setTable26(project.valuesAs);
                            project.surveyActivity.setTable27(project.valuesAm);
                            project.surveyActivity.setTable28(project.valuesAo);
                            project.surveyActivity.setTable29(project.valuesAr);
                            project.surveyActivity.setTable30(project.valuesAt);
                            project.surveyActivity.setTable31(project.valuesAu);
                    }
                }
                // Tunnel table, loaded only when the survey method read earlier is 高度法. Each line
                // has 25 fields, with field 2 parsed as an integer. The terminal entry at index
                // intFieldA copies the last line with field 1 raised by 1.0E-4, like the end
                // stations of the other tables.
                if (new File(project.surveyActivity.getProjectPath() + "/隧道参数.txt").exists() && project.stringFieldI.equals("高度法")) {
                    String[] tunnelLines = project.surveyActivity.readTextFile("GB2312",
                            project.surveyActivity.getProjectPath() + "/隧道参数.txt").split("\n");
                    if (!tunnelLines[0].equals("")) {
                        // The count is set only inside the empty-line test, so an empty tunnel
                        // file leaves intFieldA at -1.
                        project.intFieldA = tunnelLines.length;
                        if (tunnelLines[project.intFieldA - 1].equals("null")) {
                            project.intFieldA--;
                        }
                            for (int i = 0; i < project.intFieldA; i++) {
                                String[] tunnelFields = tunnelLines[i].split(",");
                                project.smallValuesEQ[i] = Double.parseDouble(tunnelFields[0]);
                                project.smallValuesER[i] = Double.parseDouble(tunnelFields[1]);
                                // Integer.parseInt rejects a decimal point, so a field 2 written
                                // as "1.0" throws and ends the load.
                                project.smallValuesES[i] = Integer.parseInt(tunnelFields[2]);
                                project.smallValuesET[i] = Double.parseDouble(tunnelFields[3]);
                                project.smallValuesEU[i] = Double.parseDouble(tunnelFields[4]);
                                project.smallValuesEV[i] = Double.parseDouble(tunnelFields[5]);
                                project.smallValuesEW[i] = Double.parseDouble(tunnelFields[6]);
                                project.smallValuesEX[i] = Double.parseDouble(tunnelFields[7]);
                                project.smallValuesEY[i] = Double.parseDouble(tunnelFields[8]);
                                project.smallValuesEZ[i] = Double.parseDouble(tunnelFields[9]);
                                project.smallValuesFa[i] = Double.parseDouble(tunnelFields[10]);
                                project.smallValuesFb[i] = Double.parseDouble(tunnelFields[11]);
                                project.smallValuesFc[i] = Double.parseDouble(tunnelFields[12]);
                                project.smallValuesFd[i] = Double.parseDouble(tunnelFields[13]);
                                project.smallValuesFe[i] = Double.parseDouble(tunnelFields[14]);
                                project.smallValuesFf[i] = Double.parseDouble(tunnelFields[15]);
                                project.smallValuesFg[i] = Double.parseDouble(tunnelFields[16]);
                                project.smallValuesFh[i] = Double.parseDouble(tunnelFields[17]);
                                project.smallValuesFi[i] = Double.parseDouble(tunnelFields[18]);
                                project.smallValuesFj[i] = Double.parseDouble(tunnelFields[19]);
                                project.smallValuesFk[i] = Double.parseDouble(tunnelFields[20]);
                                project.smallValuesFl[i] = Double.parseDouble(tunnelFields[21]);
                                project.smallValuesFm[i] = Double.parseDouble(tunnelFields[22]);
                                project.smallValuesFn[i] = Double.parseDouble(tunnelFields[23]);
                                project.smallValuesFo[i] = Double.parseDouble(tunnelFields[24]);
                            }
                        String[] endTunnelFields = tunnelLines[project.intFieldA - 1].split(",");
                        project.smallValuesEQ[project.intFieldA] = Double.parseDouble(endTunnelFields[0]);
                        project.smallValuesER[project.intFieldA] = Double.parseDouble(endTunnelFields[1]) + 1.0E-4;
                        project.smallValuesES[project.intFieldA] = Integer.parseInt(endTunnelFields[2]);
                        project.smallValuesET[project.intFieldA] = Double.parseDouble(endTunnelFields[3]);
                        project.smallValuesEU[project.intFieldA] = Double.parseDouble(endTunnelFields[4]);
                        project.smallValuesEV[project.intFieldA] = Double.parseDouble(endTunnelFields[5]);
                        project.smallValuesEW[project.intFieldA] = Double.parseDouble(endTunnelFields[6]);
                        project.smallValuesEX[project.intFieldA] = Double.parseDouble(endTunnelFields[7]);
                        project.smallValuesEY[project.intFieldA] = Double.parseDouble(endTunnelFields[8]);
                        project.smallValuesEZ[project.intFieldA] = Double.parseDouble(endTunnelFields[9]);
                        project.smallValuesFa[project.intFieldA] = Double.parseDouble(endTunnelFields[10]);
                        project.smallValuesFb[project.intFieldA] = Double.parseDouble(endTunnelFields[11]);
                        project.smallValuesFc[project.intFieldA] = Double.parseDouble(endTunnelFields[12]);
                        project.smallValuesFd[project.intFieldA] = Double.parseDouble(endTunnelFields[13]);
                        project.smallValuesFe[project.intFieldA] = Double.parseDouble(endTunnelFields[14]);
                        project.smallValuesFf[project.intFieldA] = Double.parseDouble(endTunnelFields[15]);
                        project.smallValuesFg[project.intFieldA] = Double.parseDouble(endTunnelFields[16]);
                        project.smallValuesFh[project.intFieldA] = Double.parseDouble(endTunnelFields[17]);
                        project.smallValuesFi[project.intFieldA] = Double.parseDouble(endTunnelFields[18]);
                        project.smallValuesFj[project.intFieldA] = Double.parseDouble(endTunnelFields[19]);
                        project.smallValuesFk[project.intFieldA] = Double.parseDouble(endTunnelFields[20]);
                        project.smallValuesFl[project.intFieldA] = Double.parseDouble(endTunnelFields[21]);
                        project.smallValuesFm[project.intFieldA] = Double.parseDouble(endTunnelFields[22]);
                        project.smallValuesFn[project.intFieldA] = Double.parseDouble(endTunnelFields[23]);
                        project.smallValuesFo[project.intFieldA] = Double.parseDouble(endTunnelFields[24]);
                        // Fields 0 and 1 (start and end station) are chain-break converted in two
                        // separate passes over 0..intFieldA, so the terminal entry is converted as
                        // well.
                        if (project.applyCorrection) {
                                for (int i = 0; i <= project.intFieldA; i++) {
                                    double apparent = Math.abs(project.smallValuesEQ[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (apparent > project.gateStart[gIdx]
                                                            && apparent < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((apparent >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (apparent > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                        apparent -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.smallValuesEQ[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.smallValuesEQ[i]) >= project.gateEnd[gIdx]) {
                                                apparent -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.smallValuesEQ[i] = apparent;
                                }
                                for (int i = 0; i <= project.intFieldA; i++) {
                                    double modified = Math.abs(project.smallValuesER[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (modified > project.gateStart[gIdx]
                                                            && modified < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((modified >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (modified > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                        modified -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.smallValuesER[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.smallValuesER[i]) >= project.gateEnd[gIdx]) {
                                                modified -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.smallValuesER[i] = modified;
                                }
                            }

                            // Twenty-five arrays go to setTable260..setTable284 in field order.
                            project.surveyActivity.setTunnelCount(project.intFieldA);
                            project.surveyActivity.setTable260(project.smallValuesEQ);
                            project.surveyActivity.setTable261(project.smallValuesER);
                            project.surveyActivity.setTable262(project.smallValuesES);
                            project.surveyActivity.setTable263(project.smallValuesET);
                            project.surveyActivity.setTable264(project.smallValuesEU);
                            project.surveyActivity.setTable265(project.smallValuesEV);
                            project.surveyActivity.setTable266(project.smallValuesEW);
                            project.surveyActivity.setTable267(project.smallValuesEX);
                            project.surveyActivity.setTable268(project.smallValuesEY);
                            project.surveyActivity.setTable269(project.smallValuesEZ);
                            project.surveyActivity.setTable270(project.smallValuesFa);
                            project.surveyActivity.setTable271(project.smallValuesFb);
                            project.surveyActivity.setTable272(project.smallValuesFc);
                            project.surveyActivity.setTable273(project.smallValuesFd);
                            project.surveyActivity.setTable274(project.smallValuesFe);
                            project.surveyActivity.setTable275(project.smallValuesFf);
                            project.surveyActivity.setTable276(project.smallValuesFg);
                            project.surveyActivity.setTable277(project.smallValuesFh);
                            project.surveyActivity.setTable278(project.smallValuesFi);
                            project.surveyActivity.setTable279(project.smallValuesFj);
                            project.surveyActivity.setTable280(project.smallValuesFk);
                            project.surveyActivity.setTable281(project.smallValuesFl);
                            project.surveyActivity.setTable282(project.smallValuesFm);
                            project.surveyActivity.setTable283(project.smallValuesFn);
                            project.surveyActivity.setTable284(project.smallValuesFo);
                    }
                }
                // Left fill file. intFieldJ, from line index 2 of 其他参数.txt, fixes the layout.
                // Level k reads 3k fields into the first group of arrays and the next 3k into the
                // second group, so lines hold 6, 12, 18, 24 or 30 fields. Arrays beyond the level
                // keep whatever they held.
                if (new File(project.surveyActivity.getProjectPath() + "/左幅填方参数.txt").exists()) {
                    String[] leftFillLines = project.surveyActivity.readTextFile("GB2312",
                            project.surveyActivity.getProjectPath() + "/左幅填方参数.txt").split("\n");
                    if (!leftFillLines[0].equals("")) {
                        // The count is set only after the empty-line test, so an empty file leaves
                        // intFieldB at -1.
                        project.intFieldB = leftFillLines.length;
                        if (leftFillLines[project.intFieldB - 1].equals("null")) {
                            project.intFieldB--;
                        }
                            for (int i = 0; i < project.intFieldB; i++) {
                                String[] leftFillFields = leftFillLines[i].split(",");
                                // Each case repeats the previous one and adds one triple to each
                                // group. Fields are taken by fixed index, so a line shorter than
                                // its level needs throws and ends the load.
                                switch (project.intFieldJ) {
                                    case 1:
                                        project.curveBs[i] = Double.parseDouble(leftFillFields[0]);
                                        project.curveBt[i] = Double.parseDouble(leftFillFields[1]);
                                        project.curveBC[i] = Double.parseDouble(leftFillFields[2]);
                                        project.curveDe[i] = Double.parseDouble(leftFillFields[3]);
                                        project.curveDf[i] = Double.parseDouble(leftFillFields[4]);
                                        project.curveDo[i] = Double.parseDouble(leftFillFields[5]);
                                        break;
                                    case 2:
                                        project.curveBs[i] = Double.parseDouble(leftFillFields[0]);
                                        project.curveBt[i] = Double.parseDouble(leftFillFields[1]);
                                        project.curveBC[i] = Double.parseDouble(leftFillFields[2]);
                                        project.curveBy[i] = Double.parseDouble(leftFillFields[3]);
                                        project.curveBu[i] = Double.parseDouble(leftFillFields[4]);
                                        project.curveBD[i] = Double.parseDouble(leftFillFields[5]);
                                        project.curveDe[i] = Double.parseDouble(leftFillFields[6]);
                                        project.curveDf[i] = Double.parseDouble(leftFillFields[7]);
                                        project.curveDo[i] = Double.parseDouble(leftFillFields[8]);
                                        project.curveDk[i] = Double.parseDouble(leftFillFields[9]);
                                        project.curveDg[i] = Double.parseDouble(leftFillFields[10]);
                                        project.curveDp[i] = Double.parseDouble(leftFillFields[11]);
                                        break;
                                    case 3:
                                        project.curveBs[i] = Double.parseDouble(leftFillFields[0]);
                                        project.curveBt[i] = Double.parseDouble(leftFillFields[1]);
                                        project.curveBC[i] = Double.parseDouble(leftFillFields[2]);
                                        project.curveBy[i] = Double.parseDouble(leftFillFields[3]);
                                        project.curveBu[i] = Double.parseDouble(leftFillFields[4]);
                                        project.curveBD[i] = Double.parseDouble(leftFillFields[5]);
                                        project.curveBz[i] = Double.parseDouble(leftFillFields[6]);
                                        project.curveBv[i] = Double.parseDouble(leftFillFields[7]);
                                        project.curveBE[i] = Double.parseDouble(leftFillFields[8]);
                                        project.curveDe[i] = Double.parseDouble(leftFillFields[9]);
                                        project.curveDf[i] = Double.parseDouble(leftFillFields[10]);
                                        project.curveDo[i] = Double.parseDouble(leftFillFields[11]);
                                        project.curveDk[i] = Double.parseDouble(leftFillFields[12]);
                                        project.curveDg[i] = Double.parseDouble(leftFillFields[13]);
                                        project.curveDp[i] = Double.parseDouble(leftFillFields[14]);
                                        project.curveDl[i] = Double.parseDouble(leftFillFields[15]);
                                        project.curveDh[i] = Double.parseDouble(leftFillFields[16]);
                                        project.curveDq[i] = Double.parseDouble(leftFillFields[17]);
                                        break;
                                    case 4:
                                        project.curveBs[i] = Double.parseDouble(leftFillFields[0]);
                                        project.curveBt[i] = Double.parseDouble(leftFillFields[1]);
                                        project.curveBC[i] = Double.parseDouble(leftFillFields[2]);
                                        project.curveBy[i] = Double.parseDouble(leftFillFields[3]);
                                        project.curveBu[i] = Double.parseDouble(leftFillFields[4]);
                                        project.curveBD[i] = Double.parseDouble(leftFillFields[5]);
                                        project.curveBz[i] = Double.parseDouble(leftFillFields[6]);
                                        project.curveBv[i] = Double.parseDouble(leftFillFields[7]);
                                        project.curveBE[i] = Double.parseDouble(leftFillFields[8]);
                                        project.curveBA[i] = Double.parseDouble(leftFillFields[9]);
                                        project.curveBw[i] = Double.parseDouble(leftFillFields[10]);
                                        project.curveBF[i] = Double.parseDouble(leftFillFields[11]);
                                        project.curveDe[i] = Double.parseDouble(leftFillFields[12]);
                                        project.curveDf[i] = Double.parseDouble(leftFillFields[13]);
                                        project.curveDo[i] = Double.parseDouble(leftFillFields[14]);
                                        project.curveDk[i] = Double.parseDouble(leftFillFields[15]);
                                        project.curveDg[i] = Double.parseDouble(leftFillFields[16]);
                                        project.curveDp[i] = Double.parseDouble(leftFillFields[17]);
                                        project.curveDl[i] = Double.parseDouble(leftFillFields[18]);
                                        project.curveDh[i] = Double.parseDouble(leftFillFields[19]);
                                        project.curveDq[i] = Double.parseDouble(leftFillFields[20]);
                                        project.curveDm[i] = Double.parseDouble(leftFillFields[21]);
                                        project.curveDi[i] = Double.parseDouble(leftFillFields[22]);
                                        project.curveDr[i] = Double.parseDouble(leftFillFields[23]);
                                        break;
                                    case 5:
                                        project.curveBs[i] = Double.parseDouble(leftFillFields[0]);
                                        project.curveBt[i] = Double.parseDouble(leftFillFields[1]);
                                        project.curveBC[i] = Double.parseDouble(leftFillFields[2]);
                                        project.curveBy[i] = Double.parseDouble(leftFillFields[3]);
                                        project.curveBu[i] = Double.parseDouble(leftFillFields[4]);
                                        project.curveBD[i] = Double.parseDouble(leftFillFields[5]);
                                        project.curveBz[i] = Double.parseDouble(leftFillFields[6]);
                                        project.curveBv[i] = Double.parseDouble(leftFillFields[7]);
                                        project.curveBE[i] = Double.parseDouble(leftFillFields[8]);
                                        project.curveBA[i] = Double.parseDouble(leftFillFields[9]);
                                        project.curveBw[i] = Double.parseDouble(leftFillFields[10]);
                                        project.curveBF[i] = Double.parseDouble(leftFillFields[11]);
                                        project.curveBB[i] = Double.parseDouble(leftFillFields[12]);
                                        project.curveBx[i] = Double.parseDouble(leftFillFields[13]);
                                        project.curveBG[i] = Double.parseDouble(leftFillFields[14]);
                                        project.curveDe[i] = Double.parseDouble(leftFillFields[15]);
                                        project.curveDf[i] = Double.parseDouble(leftFillFields[16]);
                                        project.curveDo[i] = Double.parseDouble(leftFillFields[17]);
                                        project.curveDk[i] = Double.parseDouble(leftFillFields[18]);
                                        project.curveDg[i] = Double.parseDouble(leftFillFields[19]);
                                        project.curveDp[i] = Double.parseDouble(leftFillFields[20]);
                                        project.curveDl[i] = Double.parseDouble(leftFillFields[21]);
                                        project.curveDh[i] = Double.parseDouble(leftFillFields[22]);
                                        project.curveDq[i] = Double.parseDouble(leftFillFields[23]);
                                        project.curveDm[i] = Double.parseDouble(leftFillFields[24]);
                                        project.curveDi[i] = Double.parseDouble(leftFillFields[25]);
                                        project.curveDr[i] = Double.parseDouble(leftFillFields[26]);
                                        project.curveDn[i] = Double.parseDouble(leftFillFields[27]);
                                        project.curveDj[i] = Double.parseDouble(leftFillFields[28]);
                                        project.curveDs[i] = Double.parseDouble(leftFillFields[29]);
                                        break;
                                }
                            }
                        // curveBs (field 0) and curveDe (first field of the second group) are the
                        // station values. Both are chain-break converted over 0..intFieldB, one
                        // index beyond the parsed lines.
                        if (project.applyCorrection) {
                                for (int i = 0; i <= project.intFieldB; i++) {
                                    double leftFill = Math.abs(project.curveBs[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (leftFill > project.gateStart[gIdx]
                                                            && leftFill < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((leftFill >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (leftFill > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                leftFill -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.curveBs[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.curveBs[i]) >= project.gateEnd[gIdx]) {
                                                leftFill -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.curveBs[i] = leftFill;
                                }
                                for (int i = 0; i <= project.intFieldB; i++) {
                                    double rightFill = Math.abs(project.curveDe[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (rightFill > project.gateStart[gIdx]
                                                            && rightFill < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((rightFill >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (rightFill > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                rightFill -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.curveDe[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.curveDe[i]) >= project.gateEnd[gIdx]) {
                                                rightFill -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.curveDe[i] = rightFill;
                                }
                            }

                            // Both groups are pushed in full whatever the level, including arrays
                            // the current level did not fill. The first group goes to
                            // setTable80..setTable94 and the second to setTable170..setTable184.
                            project.surveyActivity.setLeftFillCount(project.intFieldB);
                            project.surveyActivity.setTable80(project.curveBs);
                            project.surveyActivity.setTable81(project.curveBt);
                            project.surveyActivity.setTable82(project.curveBu);
                            project.surveyActivity.setTable83(project.curveBv);
                            project.surveyActivity.setTable84(project.curveBw);
                            project.surveyActivity.setTable85(project.curveBx);
                            project.surveyActivity.setTable86(project.curveBy);
                            project.surveyActivity.setTable87(project.curveBz);
                            project.surveyActivity.setTable88(project.curveBA);
                            project.surveyActivity.setTable89(project.curveBB);
                            project.surveyActivity.setTable90(project.curveBC);
                            project.surveyActivity.setTable91(project.curveBD);
                            project.surveyActivity.setTable92(project.curveBE);
                            project.surveyActivity.setTable93(project.curveBF);
                            project.surveyActivity.setTable94(project.curveBG);
                            project.surveyActivity.setTable170(project.curveDe);
                            project.surveyActivity.setTable171(project.curveDf);
                            project.surveyActivity.setTable172(project.curveDg);
                            project.surveyActivity.setTable173(project.curveDh);
                            project.surveyActivity.setTable174(project.curveDi);
                            project.surveyActivity.setTable175(project.curveDj);
                            project.surveyActivity.setTable176(project.curveDk);
                            project.surveyActivity.setTable177(project.curveDl);
                            project.surveyActivity.setTable178(project.curveDm);
                            project.surveyActivity.setTable179(project.curveDn);
                            project.surveyActivity.setTable180(project.curveDo);
                            project.surveyActivity.setTable181(project.curveDp);
                            project.surveyActivity.setTable182(project.curveDq);
                            project.surveyActivity.setTable183(project.curveDr);
                            project.surveyActivity.setTable184(project.curveDs);
                    }
                }
                // Right fill file: same layout rule and level as the left fill, writing to the
                // curveBH.. and curveDt.. arrays.
                if (new File(project.surveyActivity.getProjectPath() + "/右幅填方参数.txt").exists()) {
                    String[] rightFillLines = project.surveyActivity.readTextFile("GB2312",
                            project.surveyActivity.getProjectPath() + "/右幅填方参数.txt").split("\n");
                    if (!rightFillLines[0].equals("")) {
                        // As for the left fill, an empty file keeps intFieldC at -1.
                        project.intFieldC = rightFillLines.length;
                        if (rightFillLines[project.intFieldC - 1].equals("null")) {
                            project.intFieldC--;
                        }
                            for (int i = 0; i < project.intFieldC; i++) {
                                String[] rightFillFields = rightFillLines[i].split(",");
                                switch (project.intFieldJ) {
                                    case 1:
                                        project.curveBH[i] = Double.parseDouble(rightFillFields[0]);
                                        project.curveBI[i] = Double.parseDouble(rightFillFields[1]);
                                        project.curveBR[i] = Double.parseDouble(rightFillFields[2]);
                                        project.curveDt[i] = Double.parseDouble(rightFillFields[3]);
                                        project.curveDu[i] = Double.parseDouble(rightFillFields[4]);
                                        project.curveDD[i] = Double.parseDouble(rightFillFields[5]);
                                        break;
                                    case 2:
                                        project.curveBH[i] = Double.parseDouble(rightFillFields[0]);
                                        project.curveBI[i] = Double.parseDouble(rightFillFields[1]);
                                        project.curveBR[i] = Double.parseDouble(rightFillFields[2]);
                                        project.curveBN[i] = Double.parseDouble(rightFillFields[3]);
                                        project.curveBJ[i] = Double.parseDouble(rightFillFields[4]);
                                        project.curveBS[i] = Double.parseDouble(rightFillFields[5]);
                                        project.curveDt[i] = Double.parseDouble(rightFillFields[6]);
                                        project.curveDu[i] = Double.parseDouble(rightFillFields[7]);
                                        project.curveDD[i] = Double.parseDouble(rightFillFields[8]);
                                        project.curveDz[i] = Double.parseDouble(rightFillFields[9]);
                                        project.curveDv[i] = Double.parseDouble(rightFillFields[10]);
                                        project.curveDE[i] = Double.parseDouble(rightFillFields[11]);
                                        break;
                                    case 3:
                                        project.curveBH[i] = Double.parseDouble(rightFillFields[0]);
                                        project.curveBI[i] = Double.parseDouble(rightFillFields[1]);
                                        project.curveBR[i] = Double.parseDouble(rightFillFields[2]);
                                        project.curveBN[i] = Double.parseDouble(rightFillFields[3]);
                                        project.curveBJ[i] = Double.parseDouble(rightFillFields[4]);
                                        project.curveBS[i] = Double.parseDouble(rightFillFields[5]);
                                        project.curveBO[i] = Double.parseDouble(rightFillFields[6]);
                                        project.curveBK[i] = Double.parseDouble(rightFillFields[7]);
                                        project.curveBT[i] = Double.parseDouble(rightFillFields[8]);
                                        project.curveDt[i] = Double.parseDouble(rightFillFields[9]);
                                        project.curveDu[i] = Double.parseDouble(rightFillFields[10]);
                                        project.curveDD[i] = Double.parseDouble(rightFillFields[11]);
                                        project.curveDz[i] = Double.parseDouble(rightFillFields[12]);
                                        project.curveDv[i] = Double.parseDouble(rightFillFields[13]);
                                        project.curveDE[i] = Double.parseDouble(rightFillFields[14]);
                                        project.curveDA[i] = Double.parseDouble(rightFillFields[15]);
                                        project.curveDw[i] = Double.parseDouble(rightFillFields[16]);
                                        project.curveDF[i] = Double.parseDouble(rightFillFields[17]);
                                        break;
                                    case 4:
                                        project.curveBH[i] = Double.parseDouble(rightFillFields[0]);
                                        project.curveBI[i] = Double.parseDouble(rightFillFields[1]);
                                        project.curveBR[i] = Double.parseDouble(rightFillFields[2]);
                                        project.curveBN[i] = Double.parseDouble(rightFillFields[3]);
                                        project.curveBJ[i] = Double.parseDouble(rightFillFields[4]);
                                        project.curveBS[i] = Double.parseDouble(rightFillFields[5]);
                                        project.curveBO[i] = Double.parseDouble(rightFillFields[6]);
                                        project.curveBK[i] = Double.parseDouble(rightFillFields[7]);
                                        project.curveBT[i] = Double.parseDouble(rightFillFields[8]);
                                        project.curveBP[i] = Double.parseDouble(rightFillFields[9]);
                                        project.curveBL[i] = Double.parseDouble(rightFillFields[10]);
                                        project.curveBU[i] = Double.parseDouble(rightFillFields[11]);
                                        project.curveDt[i] = Double.parseDouble(rightFillFields[12]);
                                        project.curveDu[i] = Double.parseDouble(rightFillFields[13]);
                                        project.curveDD[i] = Double.parseDouble(rightFillFields[14]);
                                        project.curveDz[i] = Double.parseDouble(rightFillFields[15]);
                                        project.curveDv[i] = Double.parseDouble(rightFillFields[16]);
                                        project.curveDE[i] = Double.parseDouble(rightFillFields[17]);
                                        project.curveDA[i] = Double.parseDouble(rightFillFields[18]);
                                        project.curveDw[i] = Double.parseDouble(rightFillFields[19]);
                                        project.curveDF[i] = Double.parseDouble(rightFillFields[20]);
                                        project.curveDB[i] = Double.parseDouble(rightFillFields[21]);
                                        project.curveDx[i] = Double.parseDouble(rightFillFields[22]);
                                        project.curveDG[i] = Double.parseDouble(rightFillFields[23]);
                                        break;
                                    case 5:
                                        project.curveBH[i] = Double.parseDouble(rightFillFields[0]);
                                        project.curveBI[i] = Double.parseDouble(rightFillFields[1]);
                                        project.curveBR[i] = Double.parseDouble(rightFillFields[2]);
                                        project.curveBN[i] = Double.parseDouble(rightFillFields[3]);
                                        project.curveBJ[i] = Double.parseDouble(rightFillFields[4]);
                                        project.curveBS[i] = Double.parseDouble(rightFillFields[5]);
                                        project.curveBO[i] = Double.parseDouble(rightFillFields[6]);
                                        project.curveBK[i] = Double.parseDouble(rightFillFields[7]);
                                        project.curveBT[i] = Double.parseDouble(rightFillFields[8]);
                                        project.curveBP[i] = Double.parseDouble(rightFillFields[9]);
                                        project.curveBL[i] = Double.parseDouble(rightFillFields[10]);
                                        project.curveBU[i] = Double.parseDouble(rightFillFields[11]);
                                        project.curveBQ[i] = Double.parseDouble(rightFillFields[12]);
                                        project.curveBM[i] = Double.parseDouble(rightFillFields[13]);
                                        project.curveBV[i] = Double.parseDouble(rightFillFields[14]);
                                        project.curveDt[i] = Double.parseDouble(rightFillFields[15]);
                                        project.curveDu[i] = Double.parseDouble(rightFillFields[16]);
                                        project.curveDD[i] = Double.parseDouble(rightFillFields[17]);
                                        project.curveDz[i] = Double.parseDouble(rightFillFields[18]);
                                        project.curveDv[i] = Double.parseDouble(rightFillFields[19]);
                                        project.curveDE[i] = Double.parseDouble(rightFillFields[20]);
                                        project.curveDA[i] = Double.parseDouble(rightFillFields[21]);
                                        project.curveDw[i] = Double.parseDouble(rightFillFields[22]);
                                        project.curveDF[i] = Double.parseDouble(rightFillFields[23]);
                                        project.curveDB[i] = Double.parseDouble(rightFillFields[24]);
                                        project.curveDx[i] = Double.parseDouble(rightFillFields[25]);
                                        project.curveDG[i] = Double.parseDouble(rightFillFields[26]);
                                        project.curveDC[i] = Double.parseDouble(rightFillFields[27]);
                                        project.curveDy[i] = Double.parseDouble(rightFillFields[28]);
                                        project.curveDH[i] = Double.parseDouble(rightFillFields[29]);
                                        break;
                                }
                            }
                        // curveBH and curveDt are the station values converted here, in two
                        // separate passes over 0..intFieldC.
                        if (project.applyCorrection) {
                                for (int i = 0; i <= project.intFieldC; i++) {
                                    double rightFillVal = Math.abs(project.curveBH[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (rightFillVal > project.gateStart[gIdx]
                                                            && rightFillVal < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((rightFillVal >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (rightFillVal > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                rightFillVal -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.curveBH[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.curveBH[i]) >= project.gateEnd[gIdx]) {
                                                rightFillVal -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.curveBH[i] = rightFillVal;
                                }
                                for (int i = 0; i <= project.intFieldC; i++) {
                                    double rightFillVal2 = Math.abs(project.curveDt[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (rightFillVal2 > project.gateStart[gIdx]
                                                            && rightFillVal2 < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((rightFillVal2 >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (rightFillVal2 > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                rightFillVal2 -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.curveDt[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.curveDt[i]) >= project.gateEnd[gIdx]) {
                                                rightFillVal2 -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.curveDt[i] = rightFillVal2;
                                }
                            }

                            // The first group goes to setTable95..setTable109 and the second to
                            // setTable185..setTable199.
                            project.surveyActivity.setRightFillCount(project.intFieldC);
                            project.surveyActivity.setTable95(project.curveBH);
                            project.surveyActivity.setTable96(project.curveBI);
                            project.surveyActivity.setTable97(project.curveBJ);
                            project.surveyActivity.setTable98(project.curveBK);
                            project.surveyActivity.setTable99(project.curveBL);
                            project.surveyActivity.setTable100(project.curveBM);
                            project.surveyActivity.setTable101(project.curveBN);
                            project.surveyActivity.setTable102(project.curveBO);
                            project.surveyActivity.setTable103(project.curveBP);
                            project.surveyActivity.setTable104(project.curveBQ);
                            project.surveyActivity.setTable105(project.curveBR);
                            project.surveyActivity.setTable106(project.curveBS);
                            project.surveyActivity.setTable107(project.curveBT);
                            project.surveyActivity.setTable108(project.curveBU);
                            project.surveyActivity.setTable109(project.curveBV);
                            project.surveyActivity.setTable185(project.curveDt);
                            project.surveyActivity.setTable186(project.curveDu);
                            project.surveyActivity.setTable187(project.curveDv);
                            project.surveyActivity.setTable188(project.curveDw);
                            project.surveyActivity.setTable189(project.curveDx);
                            project.surveyActivity.setTable190(project.curveDy);
                            project.surveyActivity.setTable191(project.curveDz);
                            project.surveyActivity.setTable192(project.curveDA);
                            project.surveyActivity.setTable193(project.curveDB);
                            project.surveyActivity.setTable194(project.curveDC);
                            project.surveyActivity.setTable195(project.curveDD);
                            project.surveyActivity.setTable196(project.curveDE);
                            project.surveyActivity.setTable197(project.curveDF);
                            project.surveyActivity.setTable198(project.curveDG);
                            project.surveyActivity.setTable199(project.curveDH);
                    }
                }
                // Left cut file. crossSectionType, from line index 3 of 其他参数.txt, gives levels 1
                // to 10. Each level reads 3k fields into the first group and 3k into the second,
                // so lines hold from 6 up to 60 fields; e.g. level 10 reads fields 0..59.
                if (new File(project.surveyActivity.getProjectPath() + "/左幅挖方参数.txt").exists()) {
                    String[] leftCutLines = project.surveyActivity.readTextFile("GB2312",
                            project.surveyActivity.getProjectPath() + "/左幅挖方参数.txt").split("\n");
                    if (!leftCutLines[0].equals("")) {
                        project.intFieldD = leftCutLines.length;
                        if (leftCutLines[project.intFieldD - 1].equals("null")) {
                            project.intFieldD--;
                        }
                            for (int i = 0; i < project.intFieldD; i++) {
                                String[] leftCutFields = leftCutLines[i].split(",");
                                // Any other level, including 0 from 未设置, parses nothing, while
                                // intFieldD still holds the line count.
                                switch (project.crossSectionType) {
                                    case 1:
                                        project.curveBW[i] = Double.parseDouble(leftCutFields[0]);
                                        project.curveBX[i] = Double.parseDouble(leftCutFields[1]);
                                        project.curveCq[i] = Double.parseDouble(leftCutFields[2]);
                                        project.curveDI[i] = Double.parseDouble(leftCutFields[3]);
                                        project.curveDJ[i] = Double.parseDouble(leftCutFields[4]);
                                        project.curveEc[i] = Double.parseDouble(leftCutFields[5]);
                                        break;
                                    case 2:
                                        project.curveBW[i] = Double.parseDouble(leftCutFields[0]);
                                        project.curveBX[i] = Double.parseDouble(leftCutFields[1]);
                                        project.curveCq[i] = Double.parseDouble(leftCutFields[2]);
                                        project.curveCh[i] = Double.parseDouble(leftCutFields[3]);
                                        project.curveBY[i] = Double.parseDouble(leftCutFields[4]);
                                        project.curveCr[i] = Double.parseDouble(leftCutFields[5]);
                                        project.curveDI[i] = Double.parseDouble(leftCutFields[6]);
                                        project.curveDJ[i] = Double.parseDouble(leftCutFields[7]);
                                        project.curveEc[i] = Double.parseDouble(leftCutFields[8]);
                                        project.curveDT[i] = Double.parseDouble(leftCutFields[9]);
                                        project.curveDK[i] = Double.parseDouble(leftCutFields[10]);
                                        project.curveEd[i] = Double.parseDouble(leftCutFields[11]);
                                        break;
                                    case 3:
                                        project.curveBW[i] = Double.parseDouble(leftCutFields[0]);
                                        project.curveBX[i] = Double.parseDouble(leftCutFields[1]);
                                        project.curveCq[i] = Double.parseDouble(leftCutFields[2]);
                                        project.curveCh[i] = Double.parseDouble(leftCutFields[3]);
                                        project.curveBY[i] = Double.parseDouble(leftCutFields[4]);
                                        project.curveCr[i] = Double.parseDouble(leftCutFields[5]);
                                        project.curveCi[i] = Double.parseDouble(leftCutFields[6]);
                                        project.curveBZ[i] = Double.parseDouble(leftCutFields[7]);
                                        project.curveCs[i] = Double.parseDouble(leftCutFields[8]);
                                        project.curveDI[i] = Double.parseDouble(leftCutFields[9]);
                                        project.curveDJ[i] = Double.parseDouble(leftCutFields[10]);
                                        project.curveEc[i] = Double.parseDouble(leftCutFields[11]);
                                        project.curveDT[i] = Double.parseDouble(leftCutFields[12]);
                                        project.curveDK[i] = Double.parseDouble(leftCutFields[13]);
                                        project.curveEd[i] = Double.parseDouble(leftCutFields[14]);
                                        project.curveDU[i] = Double.parseDouble(leftCutFields[15]);
                                        project.curveDL[i] = Double.parseDouble(leftCutFields[16]);
                                        project.curveEe[i] = Double.parseDouble(leftCutFields[17]);
                                        break;
                                    case 4:
                                        project.curveBW[i] = Double.parseDouble(leftCutFields[0]);
                                        project.curveBX[i] = Double.parseDouble(leftCutFields[1]);
                                        project.curveCq[i] = Double.parseDouble(leftCutFields[2]);
                                        project.curveCh[i] = Double.parseDouble(leftCutFields[3]);
                                        project.curveBY[i] = Double.parseDouble(leftCutFields[4]);
                                        project.curveCr[i] = Double.parseDouble(leftCutFields[5]);
                                        project.curveCi[i] = Double.parseDouble(leftCutFields[6]);
                                        project.curveBZ[i] = Double.parseDouble(leftCutFields[7]);
                                        project.curveCs[i] = Double.parseDouble(leftCutFields[8]);
                                        project.curveCj[i] = Double.parseDouble(leftCutFields[9]);
                                        project.curveCa[i] = Double.parseDouble(leftCutFields[10]);
                                        project.curveCt[i] = Double.parseDouble(leftCutFields[11]);
                                        project.curveDI[i] = Double.parseDouble(leftCutFields[12]);
                                        project.curveDJ[i] = Double.parseDouble(leftCutFields[13]);
                                        project.curveEc[i] = Double.parseDouble(leftCutFields[14]);
                                        project.curveDT[i] = Double.parseDouble(leftCutFields[15]);
                                        project.curveDK[i] = Double.parseDouble(leftCutFields[16]);
                                        project.curveEd[i] = Double.parseDouble(leftCutFields[17]);
                                        project.curveDU[i] = Double.parseDouble(leftCutFields[18]);
                                        project.curveDL[i] = Double.parseDouble(leftCutFields[19]);
                                        project.curveEe[i] = Double.parseDouble(leftCutFields[20]);
                                        project.curveDV[i] = Double.parseDouble(leftCutFields[21]);
                                        project.curveDM[i] = Double.parseDouble(leftCutFields[22]);
                                        project.curveEf[i] = Double.parseDouble(leftCutFields[23]);
                                        break;
                                    case 5:
                                        project.curveBW[i] = Double.parseDouble(leftCutFields[0]);
                                        project.curveBX[i] = Double.parseDouble(leftCutFields[1]);
                                        project.curveCq[i] = Double.parseDouble(leftCutFields[2]);
                                        project.curveCh[i] = Double.parseDouble(leftCutFields[3]);
                                        project.curveBY[i] = Double.parseDouble(leftCutFields[4]);
                                        project.curveCr[i] = Double.parseDouble(leftCutFields[5]);
                                        project.curveCi[i] = Double.parseDouble(leftCutFields[6]);
                                        project.curveBZ[i] = Double.parseDouble(leftCutFields[7]);
                                        project.curveCs[i] = Double.parseDouble(leftCutFields[8]);
                                        project.curveCj[i] = Double.parseDouble(leftCutFields[9]);
                                        project.curveCa[i] = Double.parseDouble(leftCutFields[10]);
                                        project.curveCt[i] = Double.parseDouble(leftCutFields[11]);
                                        project.curveCk[i] = Double.parseDouble(leftCutFields[12]);
                                        project.curveCb[i] = Double.parseDouble(leftCutFields[13]);
                                        project.curveCu[i] = Double.parseDouble(leftCutFields[14]);
                                        project.curveDI[i] = Double.parseDouble(leftCutFields[15]);
                                        project.curveDJ[i] = Double.parseDouble(leftCutFields[16]);
                                        project.curveEc[i] = Double.parseDouble(leftCutFields[17]);
                                        project.curveDT[i] = Double.parseDouble(leftCutFields[18]);
                                        project.curveDK[i] = Double.parseDouble(leftCutFields[19]);
                                        project.curveEd[i] = Double.parseDouble(leftCutFields[20]);
                                        project.curveDU[i] = Double.parseDouble(leftCutFields[21]);
                                        project.curveDL[i] = Double.parseDouble(leftCutFields[22]);
                                        project.curveEe[i] = Double.parseDouble(leftCutFields[23]);
                                        project.curveDV[i] = Double.parseDouble(leftCutFields[24]);
                                        project.curveDM[i] = Double.parseDouble(leftCutFields[25]);
                                        project.curveEf[i] = Double.parseDouble(leftCutFields[26]);
                                        project.curveDW[i] = Double.parseDouble(leftCutFields[27]);
                                        project.curveDN[i] = Double.parseDouble(leftCutFields[28]);
                                        project.curveEg[i] = Double.parseDouble(leftCutFields[29]);
                                        break;
                                    case 6:
                                        project.curveBW[i] = Double.parseDouble(leftCutFields[0]);
                                        project.curveBX[i] = Double.parseDouble(leftCutFields[1]);
                                        project.curveCq[i] = Double.parseDouble(leftCutFields[2]);
                                        project.curveCh[i] = Double.parseDouble(leftCutFields[3]);
                                        project.curveBY[i] = Double.parseDouble(leftCutFields[4]);
                                        project.curveCr[i] = Double.parseDouble(leftCutFields[5]);
                                        project.curveCi[i] = Double.parseDouble(leftCutFields[6]);
                                        project.curveBZ[i] = Double.parseDouble(leftCutFields[7]);
                                        project.curveCs[i] = Double.parseDouble(leftCutFields[8]);
                                        project.curveCj[i] = Double.parseDouble(leftCutFields[9]);
                                        project.curveCa[i] = Double.parseDouble(leftCutFields[10]);
                                        project.curveCt[i] = Double.parseDouble(leftCutFields[11]);
                                        project.curveCk[i] = Double.parseDouble(leftCutFields[12]);
                                        project.curveCb[i] = Double.parseDouble(leftCutFields[13]);
                                        project.curveCu[i] = Double.parseDouble(leftCutFields[14]);
                                        project.curveCl[i] = Double.parseDouble(leftCutFields[15]);
                                        project.curveCc[i] = Double.parseDouble(leftCutFields[16]);
                                        project.curveCv[i] = Double.parseDouble(leftCutFields[17]);
                                        project.curveDI[i] = Double.parseDouble(leftCutFields[18]);
                                        project.curveDJ[i] = Double.parseDouble(leftCutFields[19]);
                                        project.curveEc[i] = Double.parseDouble(leftCutFields[20]);
                                        project.curveDT[i] = Double.parseDouble(leftCutFields[21]);
                                        project.curveDK[i] = Double.parseDouble(leftCutFields[22]);
                                        project.curveEd[i] = Double.parseDouble(leftCutFields[23]);
                                        project.curveDU[i] = Double.parseDouble(leftCutFields[24]);
                                        project.curveDL[i] = Double.parseDouble(leftCutFields[25]);
                                        project.curveEe[i] = Double.parseDouble(leftCutFields[26]);
                                        project.curveDV[i] = Double.parseDouble(leftCutFields[27]);
                                        project.curveDM[i] = Double.parseDouble(leftCutFields[28]);
                                        project.curveEf[i] = Double.parseDouble(leftCutFields[29]);
                                        project.curveDW[i] = Double.parseDouble(leftCutFields[30]);
                                        project.curveDN[i] = Double.parseDouble(leftCutFields[31]);
                                        project.curveEg[i] = Double.parseDouble(leftCutFields[32]);
                                        project.curveDX[i] = Double.parseDouble(leftCutFields[33]);
                                        project.curveDO[i] = Double.parseDouble(leftCutFields[34]);
                                        project.curveEh[i] = Double.parseDouble(leftCutFields[35]);
                                        break;
                                    case 7:
                                        project.curveBW[i] = Double.parseDouble(leftCutFields[0]);
                                        project.curveBX[i] = Double.parseDouble(leftCutFields[1]);
                                        project.curveCq[i] = Double.parseDouble(leftCutFields[2]);
                                        project.curveCh[i] = Double.parseDouble(leftCutFields[3]);
                                        project.curveBY[i] = Double.parseDouble(leftCutFields[4]);
                                        project.curveCr[i] = Double.parseDouble(leftCutFields[5]);
                                        project.curveCi[i] = Double.parseDouble(leftCutFields[6]);
                                        project.curveBZ[i] = Double.parseDouble(leftCutFields[7]);
                                        project.curveCs[i] = Double.parseDouble(leftCutFields[8]);
                                        project.curveCj[i] = Double.parseDouble(leftCutFields[9]);
                                        project.curveCa[i] = Double.parseDouble(leftCutFields[10]);
                                        project.curveCt[i] = Double.parseDouble(leftCutFields[11]);
                                        project.curveCk[i] = Double.parseDouble(leftCutFields[12]);
                                        project.curveCb[i] = Double.parseDouble(leftCutFields[13]);
                                        project.curveCu[i] = Double.parseDouble(leftCutFields[14]);
                                        project.curveCl[i] = Double.parseDouble(leftCutFields[15]);
                                        project.curveCc[i] = Double.parseDouble(leftCutFields[16]);
                                        project.curveCv[i] = Double.parseDouble(leftCutFields[17]);
                                        project.curveCm[i] = Double.parseDouble(leftCutFields[18]);
                                        project.curveCd[i] = Double.parseDouble(leftCutFields[19]);
                                        project.curveCw[i] = Double.parseDouble(leftCutFields[20]);
                                        project.curveDI[i] = Double.parseDouble(leftCutFields[21]);
                                        project.curveDJ[i] = Double.parseDouble(leftCutFields[22]);
                                        project.curveEc[i] = Double.parseDouble(leftCutFields[23]);
                                        project.curveDT[i] = Double.parseDouble(leftCutFields[24]);
                                        project.curveDK[i] = Double.parseDouble(leftCutFields[25]);
                                        project.curveEd[i] = Double.parseDouble(leftCutFields[26]);
                                        project.curveDU[i] = Double.parseDouble(leftCutFields[27]);
                                        project.curveDL[i] = Double.parseDouble(leftCutFields[28]);
                                        project.curveEe[i] = Double.parseDouble(leftCutFields[29]);
                                        project.curveDV[i] = Double.parseDouble(leftCutFields[30]);
                                        project.curveDM[i] = Double.parseDouble(leftCutFields[31]);
                                        project.curveEf[i] = Double.parseDouble(leftCutFields[32]);
                                        project.curveDW[i] = Double.parseDouble(leftCutFields[33]);
                                        project.curveDN[i] = Double.parseDouble(leftCutFields[34]);
                                        project.curveEg[i] = Double.parseDouble(leftCutFields[35]);
                                        project.curveDX[i] = Double.parseDouble(leftCutFields[36]);
                                        project.curveDO[i] = Double.parseDouble(leftCutFields[37]);
                                        project.curveEh[i] = Double.parseDouble(leftCutFields[38]);
                                        project.curveDY[i] = Double.parseDouble(leftCutFields[39]);
                                        project.curveDP[i] = Double.parseDouble(leftCutFields[40]);
                                        project.curveEi[i] = Double.parseDouble(leftCutFields[41]);
                                        break;
                                    case 8:
                                        project.curveBW[i] = Double.parseDouble(leftCutFields[0]);
                                        project.curveBX[i] = Double.parseDouble(leftCutFields[1]);
                                        project.curveCq[i] = Double.parseDouble(leftCutFields[2]);
                                        project.curveCh[i] = Double.parseDouble(leftCutFields[3]);
                                        project.curveBY[i] = Double.parseDouble(leftCutFields[4]);
                                        project.curveCr[i] = Double.parseDouble(leftCutFields[5]);
                                        project.curveCi[i] = Double.parseDouble(leftCutFields[6]);
                                        project.curveBZ[i] = Double.parseDouble(leftCutFields[7]);
                                        project.curveCs[i] = Double.parseDouble(leftCutFields[8]);
                                        project.curveCj[i] = Double.parseDouble(leftCutFields[9]);
                                        project.curveCa[i] = Double.parseDouble(leftCutFields[10]);
                                        project.curveCt[i] = Double.parseDouble(leftCutFields[11]);
                                        project.curveCk[i] = Double.parseDouble(leftCutFields[12]);
                                        project.curveCb[i] = Double.parseDouble(leftCutFields[13]);
                                        project.curveCu[i] = Double.parseDouble(leftCutFields[14]);
                                        project.curveCl[i] = Double.parseDouble(leftCutFields[15]);
                                        project.curveCc[i] = Double.parseDouble(leftCutFields[16]);
                                        project.curveCv[i] = Double.parseDouble(leftCutFields[17]);
                                        project.curveCm[i] = Double.parseDouble(leftCutFields[18]);
                                        project.curveCd[i] = Double.parseDouble(leftCutFields[19]);
                                        project.curveCw[i] = Double.parseDouble(leftCutFields[20]);
                                        project.curveCn[i] = Double.parseDouble(leftCutFields[21]);
                                        project.curveCe[i] = Double.parseDouble(leftCutFields[22]);
                                        project.curveCx[i] = Double.parseDouble(leftCutFields[23]);
                                        project.curveDI[i] = Double.parseDouble(leftCutFields[24]);
                                        project.curveDJ[i] = Double.parseDouble(leftCutFields[25]);
                                        project.curveEc[i] = Double.parseDouble(leftCutFields[26]);
                                        project.curveDT[i] = Double.parseDouble(leftCutFields[27]);
                                        project.curveDK[i] = Double.parseDouble(leftCutFields[28]);
                                        project.curveEd[i] = Double.parseDouble(leftCutFields[29]);
                                        project.curveDU[i] = Double.parseDouble(leftCutFields[30]);
                                        project.curveDL[i] = Double.parseDouble(leftCutFields[31]);
                                        project.curveEe[i] = Double.parseDouble(leftCutFields[32]);
                                        project.curveDV[i] = Double.parseDouble(leftCutFields[33]);
                                        project.curveDM[i] = Double.parseDouble(leftCutFields[34]);
                                        project.curveEf[i] = Double.parseDouble(leftCutFields[35]);
                                        project.curveDW[i] = Double.parseDouble(leftCutFields[36]);
                                        project.curveDN[i] = Double.parseDouble(leftCutFields[37]);
                                        project.curveEg[i] = Double.parseDouble(leftCutFields[38]);
                                        project.curveDX[i] = Double.parseDouble(leftCutFields[39]);
                                        project.curveDO[i] = Double.parseDouble(leftCutFields[40]);
                                        project.curveEh[i] = Double.parseDouble(leftCutFields[41]);
                                        project.curveDY[i] = Double.parseDouble(leftCutFields[42]);
                                        project.curveDP[i] = Double.parseDouble(leftCutFields[43]);
                                        project.curveEi[i] = Double.parseDouble(leftCutFields[44]);
                                        project.curveDZ[i] = Double.parseDouble(leftCutFields[45]);
                                        project.curveDQ[i] = Double.parseDouble(leftCutFields[46]);
                                        project.curveEj[i] = Double.parseDouble(leftCutFields[47]);
                                        break;
                                    case 9:
                                        project.curveBW[i] = Double.parseDouble(leftCutFields[0]);
                                        project.curveBX[i] = Double.parseDouble(leftCutFields[1]);
                                        project.curveCq[i] = Double.parseDouble(leftCutFields[2]);
                                        project.curveCh[i] = Double.parseDouble(leftCutFields[3]);
                                        project.curveBY[i] = Double.parseDouble(leftCutFields[4]);
                                        project.curveCr[i] = Double.parseDouble(leftCutFields[5]);
                                        project.curveCi[i] = Double.parseDouble(leftCutFields[6]);
                                        project.curveBZ[i] = Double.parseDouble(leftCutFields[7]);
                                        project.curveCs[i] = Double.parseDouble(leftCutFields[8]);
                                        project.curveCj[i] = Double.parseDouble(leftCutFields[9]);
                                        project.curveCa[i] = Double.parseDouble(leftCutFields[10]);
                                        project.curveCt[i] = Double.parseDouble(leftCutFields[11]);
                                        project.curveCk[i] = Double.parseDouble(leftCutFields[12]);
                                        project.curveCb[i] = Double.parseDouble(leftCutFields[13]);
                                        project.curveCu[i] = Double.parseDouble(leftCutFields[14]);
                                        project.curveCl[i] = Double.parseDouble(leftCutFields[15]);
                                        project.curveCc[i] = Double.parseDouble(leftCutFields[16]);
                                        project.curveCv[i] = Double.parseDouble(leftCutFields[17]);
                                        project.curveCm[i] = Double.parseDouble(leftCutFields[18]);
                                        project.curveCd[i] = Double.parseDouble(leftCutFields[19]);
                                        project.curveCw[i] = Double.parseDouble(leftCutFields[20]);
                                        project.curveCn[i] = Double.parseDouble(leftCutFields[21]);
                                        project.curveCe[i] = Double.parseDouble(leftCutFields[22]);
                                        project.curveCx[i] = Double.parseDouble(leftCutFields[23]);
                                        project.curveCo[i] = Double.parseDouble(leftCutFields[24]);
                                        project.curveCf[i] = Double.parseDouble(leftCutFields[25]);
                                        project.curveCy[i] = Double.parseDouble(leftCutFields[26]);
                                        project.curveDI[i] = Double.parseDouble(leftCutFields[27]);
                                        project.curveDJ[i] = Double.parseDouble(leftCutFields[28]);
                                        project.curveEc[i] = Double.parseDouble(leftCutFields[29]);
                                        project.curveDT[i] = Double.parseDouble(leftCutFields[30]);
                                        project.curveDK[i] = Double.parseDouble(leftCutFields[31]);
                                        project.curveEd[i] = Double.parseDouble(leftCutFields[32]);
                                        project.curveDU[i] = Double.parseDouble(leftCutFields[33]);
                                        project.curveDL[i] = Double.parseDouble(leftCutFields[34]);
                                        project.curveEe[i] = Double.parseDouble(leftCutFields[35]);
                                        project.curveDV[i] = Double.parseDouble(leftCutFields[36]);
                                        project.curveDM[i] = Double.parseDouble(leftCutFields[37]);
                                        project.curveEf[i] = Double.parseDouble(leftCutFields[38]);
                                        project.curveDW[i] = Double.parseDouble(leftCutFields[39]);
                                        project.curveDN[i] = Double.parseDouble(leftCutFields[40]);
                                        project.curveEg[i] = Double.parseDouble(leftCutFields[41]);
                                        project.curveDX[i] = Double.parseDouble(leftCutFields[42]);
                                        project.curveDO[i] = Double.parseDouble(leftCutFields[43]);
                                        project.curveEh[i] = Double.parseDouble(leftCutFields[44]);
                                        project.curveDY[i] = Double.parseDouble(leftCutFields[45]);
                                        project.curveDP[i] = Double.parseDouble(leftCutFields[46]);
                                        project.curveEi[i] = Double.parseDouble(leftCutFields[47]);
                                        project.curveDZ[i] = Double.parseDouble(leftCutFields[48]);
                                        project.curveDQ[i] = Double.parseDouble(leftCutFields[49]);
                                        project.curveEj[i] = Double.parseDouble(leftCutFields[50]);
                                        project.curveEa[i] = Double.parseDouble(leftCutFields[51]);
                                        project.curveDR[i] = Double.parseDouble(leftCutFields[52]);
                                        project.curveEk[i] = Double.parseDouble(leftCutFields[53]);
                                        break;
                                    case 10:
                                        project.curveBW[i] = Double.parseDouble(leftCutFields[0]);
                                        project.curveBX[i] = Double.parseDouble(leftCutFields[1]);
                                        project.curveCq[i] = Double.parseDouble(leftCutFields[2]);
                                        project.curveCh[i] = Double.parseDouble(leftCutFields[3]);
                                        project.curveBY[i] = Double.parseDouble(leftCutFields[4]);
                                        project.curveCr[i] = Double.parseDouble(leftCutFields[5]);
                                        project.curveCi[i] = Double.parseDouble(leftCutFields[6]);
                                        project.curveBZ[i] = Double.parseDouble(leftCutFields[7]);
                                        project.curveCs[i] = Double.parseDouble(leftCutFields[8]);
                                        project.curveCj[i] = Double.parseDouble(leftCutFields[9]);
                                        project.curveCa[i] = Double.parseDouble(leftCutFields[10]);
                                        project.curveCt[i] = Double.parseDouble(leftCutFields[11]);
                                        project.curveCk[i] = Double.parseDouble(leftCutFields[12]);
                                        project.curveCb[i] = Double.parseDouble(leftCutFields[13]);
                                        project.curveCu[i] = Double.parseDouble(leftCutFields[14]);
                                        project.curveCl[i] = Double.parseDouble(leftCutFields[15]);
                                        project.curveCc[i] = Double.parseDouble(leftCutFields[16]);
                                        project.curveCv[i] = Double.parseDouble(leftCutFields[17]);
                                        project.curveCm[i] = Double.parseDouble(leftCutFields[18]);
                                        project.curveCd[i] = Double.parseDouble(leftCutFields[19]);
                                        project.curveCw[i] = Double.parseDouble(leftCutFields[20]);
                                        project.curveCn[i] = Double.parseDouble(leftCutFields[21]);
                                        project.curveCe[i] = Double.parseDouble(leftCutFields[22]);
                                        project.curveCx[i] = Double.parseDouble(leftCutFields[23]);
                                        project.curveCo[i] = Double.parseDouble(leftCutFields[24]);
                                        project.curveCf[i] = Double.parseDouble(leftCutFields[25]);
                                        project.curveCy[i] = Double.parseDouble(leftCutFields[26]);
                                        project.curveCp[i] = Double.parseDouble(leftCutFields[27]);
                                        project.curveCg[i] = Double.parseDouble(leftCutFields[28]);
                                        project.curveCz[i] = Double.parseDouble(leftCutFields[29]);
                                        project.curveDI[i] = Double.parseDouble(leftCutFields[30]);
                                        project.curveDJ[i] = Double.parseDouble(leftCutFields[31]);
                                        project.curveEc[i] = Double.parseDouble(leftCutFields[32]);
                                        project.curveDT[i] = Double.parseDouble(leftCutFields[33]);
                                        project.curveDK[i] = Double.parseDouble(leftCutFields[34]);
                                        project.curveEd[i] = Double.parseDouble(leftCutFields[35]);
                                        project.curveDU[i] = Double.parseDouble(leftCutFields[36]);
                                        project.curveDL[i] = Double.parseDouble(leftCutFields[37]);
                                        project.curveEe[i] = Double.parseDouble(leftCutFields[38]);
                                        project.curveDV[i] = Double.parseDouble(leftCutFields[39]);
                                        project.curveDM[i] = Double.parseDouble(leftCutFields[40]);
                                        project.curveEf[i] = Double.parseDouble(leftCutFields[41]);
                                        project.curveDW[i] = Double.parseDouble(leftCutFields[42]);
                                        project.curveDN[i] = Double.parseDouble(leftCutFields[43]);
                                        project.curveEg[i] = Double.parseDouble(leftCutFields[44]);
                                        project.curveDX[i] = Double.parseDouble(leftCutFields[45]);
                                        project.curveDO[i] = Double.parseDouble(leftCutFields[46]);
                                        project.curveEh[i] = Double.parseDouble(leftCutFields[47]);
                                        project.curveDY[i] = Double.parseDouble(leftCutFields[48]);
                                        project.curveDP[i] = Double.parseDouble(leftCutFields[49]);
                                        project.curveEi[i] = Double.parseDouble(leftCutFields[50]);
                                        project.curveDZ[i] = Double.parseDouble(leftCutFields[51]);
                                        project.curveDQ[i] = Double.parseDouble(leftCutFields[52]);
                                        project.curveEj[i] = Double.parseDouble(leftCutFields[53]);
                                        project.curveEa[i] = Double.parseDouble(leftCutFields[54]);
                                        project.curveDR[i] = Double.parseDouble(leftCutFields[55]);
                                        project.curveEk[i] = Double.parseDouble(leftCutFields[56]);
                                        project.curveEb[i] = Double.parseDouble(leftCutFields[57]);
                                        project.curveDS[i] = Double.parseDouble(leftCutFields[58]);
                                        project.curveEl[i] = Double.parseDouble(leftCutFields[59]);
                                        break;
                                }
                            }
                        // curveBW and curveDI are the converted stations. Unlike the fill
                        // sections, both are handled in one pass per index.
                        if (project.applyCorrection) {
                                for (int i = 0; i <= project.intFieldD; i++) {
                                    double leftCutVal = Math.abs(project.curveBW[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (leftCutVal > project.gateStart[gIdx]
                                                            && leftCutVal < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((leftCutVal >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (leftCutVal > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                leftCutVal -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.curveBW[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.curveBW[i]) >= project.gateEnd[gIdx]) {
                                                leftCutVal -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.curveBW[i] = leftCutVal;
                                    double leftCutVal2 = Math.abs(project.curveDI[i]);
                                    for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                        if (leftCutVal2 > project.gateStart[gIdx]
                                                            && leftCutVal2 < project.gateEnd[gIdx]) {
                                                new AlertDialog.Builder(project).setTitle("注意").setMessage("桩号不存在，请检查断链数据！").show();
                                        } else if ((leftCutVal2 >= project.gateEnd[gIdx] && project.gateOffset[gIdx] > 0.0)
                                                                || (leftCutVal2 > project.gateStart[gIdx] && project.gateOffset[gIdx] < 0.0)) {
                                                leftCutVal2 -= project.gateOffset[gIdx];
                                        }
                                    }
                                    if (project.curveDI[i] < 0.0) {
                                        for (int gIdx = 0; gIdx <= project.gateCount; gIdx++) {
                                            if (Math.abs(project.curveDI[i]) >= project.gateEnd[gIdx]) {
                                                leftCutVal2 -= project.gateOffset[gIdx];
                                            }
                                        }
                                    }
                                    project.curveDI[i] = leftCutVal2;
                                }
                            }

                        // The first group goes to setTable110..setTable139 and the second to
                        // setTable200..setTable229, in array-name order rather than file-field
                        // order.
                        project.surveyActivity.setLeftCutCount(project.intFieldD);
                        project.surveyActivity.setTable110(project.curveBW);
                        project.surveyActivity.setTable111(project.curveBX);
                        project.surveyActivity.setTable112(project.curveBY);
                        project.surveyActivity.setTable113(project.curveBZ);
                        project.surveyActivity.setTable114(project.curveCa);
                        project.surveyActivity.setTable115(project.curveCb);
                        project.surveyActivity.setTable116(project.curveCc);
                        project.surveyActivity.setTable117(project.curveCd);
                        project.surveyActivity.setTable118(project.curveCe);
                        project.surveyActivity.setTable119(project.curveCf);
                        project.surveyActivity.setTable120(project.curveCg);
                        project.surveyActivity.setTable121(project.curveCh);
                        project.surveyActivity.setTable122(project.curveCi);
                        project.surveyActivity.setTable123(project.curveCj);
                        project.surveyActivity.setTable124(project.curveCk);
                        project.surveyActivity.setTable125(project.curveCl);
                        project.surveyActivity.setTable126(project.curveCm);
                        project.surveyActivity.setTable127(project.curveCn);
                        project.surveyActivity.setTable128(project.curveCo);
                        project.surveyActivity.setTable129(project.curveCp);
                        project.surveyActivity.setTable130(project.curveCq);
                        project.surveyActivity.setTable131(project.curveCr);
                        project.surveyActivity.setTable132(project.curveCs);
                        project.surveyActivity.setTable133(project.curveCt);
                        project.surveyActivity.setTable134(project.curveCu);
                        project.surveyActivity.setTable135(project.curveCv);
                        project.surveyActivity.setTable136(project.curveCw);
                        project.surveyActivity.setTable137(project.curveCx);
                        project.surveyActivity.setTable138(project.curveCy);
                        project.surveyActivity.setTable139(project.curveCz);
                        project.surveyActivity.setTable200(project.curveDI);
                        project.surveyActivity.setTable201(project.curveDJ);
                        project.surveyActivity.setTable202(project.curveDK);
                        project.surveyActivity.setTable203(project.curveDL);
                        project.surveyActivity.setTable204(project.curveDM);
                        project.surveyActivity.setTable205(project.curveDN);
                        project.surveyActivity.setTable206(project.curveDO);
                        project.surveyActivity.setTable207(project.curveDP);
                        project.surveyActivity.setTable208(project.curveDQ);
                        project.surveyActivity.setTable209(project.curveDR);
                        project.surveyActivity.setTable210(project.curveDS);
                        project.surveyActivity.setTable211(project.curveDT);
                        project.surveyActivity.setTable212(project.curveDU);
                        project.surveyActivity.setTable213(project.curveDV);
                        project.surveyActivity.setTable214(project.curveDW);
                        project.surveyActivity.setTable215(project.curveDX);
                        project.surveyActivity.setTable216(project.curveDY);
                        project.surveyActivity.setTable217(project.curveDZ);
                        project.surveyActivity.setTable218(project.curveEa);
                        project.surveyActivity.setTable219(project.curveEb);
                        project.surveyActivity.setTable220(project.curveEc);
                        project.surveyActivity.setTable221(project.curveEd);
                        project.surveyActivity.setTable222(project.curveEe);
                        project.surveyActivity.setTable223(project.curveEf);
                        project.surveyActivity.setTable224(project.curveEg);
                        project.surveyActivity.setTable225(project.curveEh);
                        project.surveyActivity.setTable226(project.curveEi);
                        project.surveyActivity.setTable227(project.curveEj);
                        project.surveyActivity.setTable228(project.curveEk);
                        project.surveyActivity.setTable229(project.curveEl);
                    }
                }
                // Right-cut parameters are loaded by openProject itself. Only after it returns is
                // the activity marked loaded.
                openProject.loadRightCutParams(project);
                // Reached only when every section above finished without an exception.
                project.surveyActivity.setLoaded(true);
                // only a registered device may continue; ID.txt must hold the code derived from its device id
                if (project.deviceId().equals("990000000000001") || project.macAddress().equals("02:00:00:00:0a:bc") || project.macAddress().equals("02:00:00:00:0A:BC")) {
                    // When ID.txt is absent, nothing further happens: no activity is started and
                    // the process keeps running. When it exists, the code derived below must equal
                    // its first line, and a mismatch ends the process.
                    if (new File(EasySurveyActivity.getStoragePath() + "/参数文件/ID.txt").exists()) {
                        Double result;
                        // DecimalFormat("0") renders a value as a whole number with no grouping
                        // separators. The check compares that text.
                        DecimalFormat formatter = new DecimalFormat("0");
                        // Ids not starting with a or A use their last five characters as a number.
                        // Otherwise openProject.firstByteCode of the last character is used. In
                        // both cases the value is cubed, at most its first eight digits are kept,
                        // 37 is added, and the sum is multiplied by a branch-specific factor
                        // before a fixed constant is subtracted.
                        if (!project.deviceId().trim().substring(0, 1).equals("a") && !project.deviceId().trim().substring(0, 1).equals("A")) {
                            // An id whose last five characters are not numeric, or which is
                            // shorter than five characters, throws here and lands in the catch
                            // dialog.
                            double last5 = Double.parseDouble(project.deviceId().trim().substring(project.deviceId().trim().length() - 5));
                            Double cubed = new Double(Math.pow(last5, 3.0));
                            result = formatter.format(cubed).length() < 8
                                                ? new Double(((Double.parseDouble(formatter.format(cubed).substring(0, formatter.format(cubed).length())) + 37.0) * 58.0) - 9876543.0)
                                                        : new Double(((Double.parseDouble(formatter.format(cubed).substring(0, 8)) + 37.0) * 58.0) - 9876543.0);
                        } else {
                            int h = openProject.firstByteCode(project.deviceId().trim().substring(project.deviceId().trim().length() - 1));
                            Double base = new Double(Math.pow(h, 3.0));
                            result = formatter.format(base).length() < 8
                                                    ? new Double(((Double.parseDouble(formatter.format(base).substring(0, formatter.format(base).length())) + 37.0) * 589.0) - 9876543.0)
                                                            : new Double(((Double.parseDouble(formatter.format(base).substring(0, 8)) + 37.0) * 589.0) - 9876543.0);
                        }
                        // Only the first line of ID.txt is compared; any further lines are
                        // ignored.
                        String[] licFile = project.surveyActivity.readTextFile("GB2312", EasySurveyActivity.getStoragePath() + "/参数文件/ID.txt").split("\n");
                        if (formatter.format(result).equals(licFile[0])) {
                            // On a match, TabWidget is started from the project context. The
                            // current screen is not finished here.
                            Intent intent = new Intent();
                            intent.setClass(project, TabWidget.class);
                            project.startActivity(intent);
                                } else {
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                }
                            }
                        } else {
                            // Reached when neither the device id nor the MAC address matches the
                            // fixed literals. The process is killed before System.exit is called.
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
            } catch (Exception e) {
                // Every failure in the load shows this same dialog: a missing field, a bad number,
                // an index past an array, a failing file call or an id that cannot be parsed. Its
                // text asks for WIFI to be turned on before running and off after entering the
                // project. The tables pushed so far stay in the activity, and setLoaded stays
                // false.
                new AlertDialog.Builder(project).setTitle("注意").setMessage("请打开WIFI再运行，进入项目后关闭WIFI").show();
            }
    }
}
