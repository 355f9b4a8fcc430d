/*
 * Turns messages posted by the Bluetooth side into results on the Sd screen. What 2 carries an
 * instrument reply: it is parsed into x, y and elevation text in cdxEdit, cdyEdit and cdgcEdit, in
 * some layouts only after a second measurement request. Those coordinates then feed
 * locateNearestStation and either an alignment rebuilt from a project text file or the circle
 * tables held by the app. What 4 records the device name and what 5 shows a toast.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class BluetoothMessageHandler extends Handler {

	BluetoothMessageHandler(Sd sd) {
		activity = sd;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1: {
			int connectionState = message.arg1;
			break;
		}
		// Any parse or index error in the reply, such as too few fields, lands in the catch below,
		// which shows an alert and leaves the case before the coordinates are used.
		case 2: {
			try {
				if (activity.savedName.equals("")) {
					activity.savedPath = (String) message.obj;
					// dirty marks whether the first reply has arrived: the first one only triggers
					// startMeasure and sets it, and later replies are parsed as positions.
					if (!activity.dirty) {
						activity.sendMessage("");
						activity.chatService.startMeasure();
						activity.dirty = true;
						activity.sendMessage("");
					} else {
						activity.sendMessage("");
						// The reply is split on '+'; fields 1, 2 and 3 hold x, y and elevation in
						// thousandths, and field 3 carries one trailing character that is cut off.
						String[] values = activity.savedPath.split("\\+");
						// keep the leading digits of the stored coordinate
						if (activity.xArr[0] > 99999.0) {
							// Example: xArr[0] = 3456789.0 keeps floor(34.56789) = 34, so 3400000
							// plus field 1 of 56789123 divided by 1000 gives 3456789.123.
							activity.cdxEdit.setText(String.valueOf(Math.floor(activity.xArr[0] / 100000.0) * 100000.0
									+ Double.parseDouble(values[1].trim()) / 1000.0));
						} else {
							activity.cdxEdit.setText("" + Double.parseDouble(values[1].trim()) / 1000.0);
						}
						if (activity.yArr[0] > 99999.0) {
							activity.cdyEdit.setText(String.valueOf(Math.floor(activity.yArr[0] / 100000.0) * 100000.0
									+ Double.parseDouble(values[2].trim()) / 1000.0));
						} else {
							activity.cdyEdit.setText("" + Double.parseDouble(values[2].trim()) / 1000.0);
						}
						activity.cdgcEdit.setText("" + Double.parseDouble(values[3].trim()
								.substring(0, values[3].trim().length() - 1)) / 1000.0);
					}
				} else if (activity.savedName.equals("")) {
					activity.savedPath = (String) message.obj;
					if (!activity.dirty) {
						activity.sendMessage("");
						activity.chatService.startMeasure();
						activity.dirty = true;
					} else {
						// Comma layout: field 4 goes to x, field 3 to y and field 5 to elevation,
						// each rounded to three decimals by adding 0.0005 and flooring, so 12.3456
						// becomes floor(12346.1) / 1000 = 12.346.
						String[] values = activity.savedPath.split(",");
						activity.cdxEdit.setText(""
								+ Math.floor((Double.parseDouble(values[4].trim()) + 0.0005) * 1000.0) / 1000.0);
						activity.cdyEdit.setText(""
								+ Math.floor((Double.parseDouble(values[3].trim()) + 0.0005) * 1000.0) / 1000.0);
						activity.cdgcEdit.setText(""
								+ Math.floor((Double.parseDouble(values[5].trim()) + 0.0005) * 1000.0) / 1000.0);
					}
				} else if (activity.savedName.equals("")) {
					activity.savedPath = (String) message.obj;
					// first reply carries the angles, the next one the measured distance
					if (!activity.dirty) {
						String[] angles = activity.savedPath.split(",");
						// Field 0 is kept in gridSpacing and field 1 in holeHeight; both are later
						// passed through dmsToDegrees.
						activity.gridSpacing = Double.parseDouble(angles[0].trim());
						activity.holeHeight = Double.parseDouble(angles[1].trim());
						// Above 90 the angle becomes its excess over 90 with rowIndex 0, otherwise
						// 90 minus the angle with rowIndex 1; rowIndex later sets the sign of the
						// vertical part.
						if (activity.holeHeight > 90.0) {
							activity.holeHeight = EasySurveyActivity.dmsToDegrees(activity.holeHeight) - 90.0;
							activity.rowIndex = 0;
						} else {
							activity.holeHeight = 90.0 - EasySurveyActivity.dmsToDegrees(activity.holeHeight);
							activity.rowIndex = 1;
						}
						activity.sendMessage("meas/distance_s\r\n");
						activity.chatService.startMeasure();
						activity.dirty = true;
					} else {
						// The second reply is parsed whole as one distance; cos of the adjusted
						// angle gives the horizontal part and sin the vertical part, e.g. 30
						// degrees and 10.0 give 8.660 and 5.000, the vertical negated when
						// rowIndex is 0.
						activity.initialOffset = Double.parseDouble(activity.savedPath);
						activity.lengthLimit = activity.app.getStationX();
						activity.maxWidth = activity.app.getStationY();
						activity.nominalHeight = EasySurveyActivity.parseEditTextValue(activity.sxgEdit);
						activity.outerRadius = EasySurveyActivity.parseEditTextValue(activity.ljgEdit);
						activity.targetDistance = Math.cos(activity.holeHeight * Math.PI / 180.0) * activity.initialOffset;
						activity.kDistance = Math.sin(activity.holeHeight * Math.PI / 180.0) * activity.initialOffset;
						if (activity.rowIndex == 0) {
							activity.kDistance = -activity.kDistance;
						}
						// x and y add the horizontal part, projected along the field-0 angle, to
						// the station coordinates from the app; elevation adds the vertical part
						// to the sxgEdit value minus the ljgEdit value, all with the same
						// three-decimal rounding.
						activity.cdxEdit.setText(Double.toString(Math.floor((activity.lengthLimit
								+ Math.cos(EasySurveyActivity.dmsToDegrees(activity.gridSpacing) * Math.PI / 180.0)
								* activity.targetDistance + 0.0005) * 1000.0) / 1000.0));
						activity.cdyEdit.setText(Double.toString(Math.floor((activity.maxWidth
								+ Math.sin(EasySurveyActivity.dmsToDegrees(activity.gridSpacing) * Math.PI / 180.0)
								* activity.targetDistance + 0.0005) * 1000.0) / 1000.0));
						activity.cdgcEdit.setText(Double.toString(Math.floor((activity.nominalHeight + activity.kDistance
								- activity.outerRadius + 0.0005) * 1000.0) / 1000.0));
					}
				} else {
					activity.savedPath = (String) message.obj;
					if (!activity.savedName.equals("") && !activity.savedName.equals("")
							&& !activity.savedName.equals("")) {
						if (!activity.savedName.equals("") && !activity.savedName.equals("")) {
							if (activity.savedName.equals("")) {
								String[] values = activity.savedPath.split("\\+");
								activity.cdxEdit.setText("" + Double.parseDouble(values[1].trim()) / 1000.0);
								activity.cdyEdit.setText("" + Double.parseDouble(values[2].trim()) / 1000.0);
								activity.cdgcEdit.setText("" + Double.parseDouble(values[3].trim()
										.substring(0, values[3].trim().length() - 1)) / 1000.0);
							} else if (activity.savedName.equals("")) {
								// Here fields 1 and 2 lose their last three characters and are
								// used unscaled, while field 3 is parsed as is.
								String[] values = activity.savedPath.split("\\+");
								activity.cdxEdit.setText(String.valueOf(Double.parseDouble(values[1].trim()
										.substring(0, values[1].trim().length() - 3))));
								activity.cdyEdit.setText(String.valueOf(Double.parseDouble(values[2].trim()
										.substring(0, values[2].trim().length() - 3))));
								activity.cdgcEdit.setText(String.valueOf(Double.parseDouble(values[3].trim())));
							}
						} else {
							// Fields 4, 5 and 6 are copied as text without parsing, so a bad value
							// only fails later when read back.
							String[] values = activity.savedPath.split(",");
							activity.cdxEdit.setText(values[4].trim());
							activity.cdyEdit.setText(values[5].trim());
							activity.cdgcEdit.setText(values[6].trim());
						}
					} else {
						String[] values = activity.savedPath.split("\\+");
						// x comes from field 2 and y from field 1, each cut to its first 16
						// characters and divided by 1000; a shorter field throws and reaches the
						// alert.
						activity.cdxEdit.setText("" + Double.parseDouble(values[2].trim().substring(0, 16)) / 1000.0);
						activity.cdyEdit.setText("" + Double.parseDouble(values[1].trim().substring(0, 16)) / 1000.0);
						activity.cdgcEdit.setText("" + Double.parseDouble(values[3].trim().substring(0, 16)) / 1000.0);
					}
				}
			} catch (Exception exception) {
				(new AlertDialog.Builder(activity)).setTitle("注意").setMessage("测量数据有误！").show();
				break;
			}
			// The coordinates are read back from the edit fields, so every layout continues here;
			// both x and y must be nonempty.
			String xText = activity.cdxEdit.getText().toString();
			String yText = activity.cdyEdit.getText().toString();
			if (xText.length() != 0 && yText.length() != 0) {
				try {
					activity.targetX = EasySurveyActivity.parseEditTextValue(activity.cdxEdit);
					activity.targetY = EasySurveyActivity.parseEditTextValue(activity.cdyEdit);
					activity.locateNearestStation();
					if (activity.app.getSurveyMethod().equals("积木法")) {
						// Reads <projectPath>/<sectionName>.txt as GB2312; the first line holds
						// four header values and each following line one segment of five comma
						// fields.
						String[] lines = EasySurveyActivity.readTextFile("GB2312",
								(new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/")
										.append(activity.sectionName).append(".txt").toString()).split("\n");
						activity.sectionCount = lines.length - 1;
						// A trailing line reading null is not counted, so sectionCount is the
						// number of segment rows.
						if (lines[0] != "" && lines[activity.sectionCount].equals("null")) {
							activity.sectionCount = activity.sectionCount - 1;
						}
						String[] header = lines[0].split(",");
						activity.segStartA[0] = Double.parseDouble(header[0]);
						activity.segStartAz[0] = Double.parseDouble(header[1]);
						activity.segEndA[0] = Double.parseDouble(header[2]);
						activity.segEndAz[0] = Double.parseDouble(header[3]);
						for (int i = 0; i <= activity.sectionCount - 1; i++) {
							String[] row = lines[i + 1].split(",");
							activity.segX[i] = Double.parseDouble(row[0]);
							activity.segY[i] = Double.parseDouble(row[1]);
							activity.segAzimuth[i] = Double.parseDouble(row[2]);
							activity.segCurvature[i] = Double.parseDouble(row[3]);
							activity.segRadius[i] = Double.parseDouble(row[4]);
							// stationSeg accumulates the fourth field of earlier rows, e.g. values
							// 100 and 50 give stationSeg[2] = stationSeg[0] + 150.
							if (i > 0)
								activity.stationSeg[i] = activity.stationSeg[i - 1] + activity.segCurvature[i - 1];
							// A zero fifth field marks a straight whose end azimuth equals its
							// start; otherwise the azimuth turns by L/R radians, so L = 100 and R
							// = 500 add about 11.459 degrees before formatDegrees.
							if (activity.segRadius[i] == 0.0) {
								activity.segAzimuthEnd[i] = activity.segAzimuth[i];
							} else {
								activity.segAzimuthEnd[i] = EasySurveyActivity.formatDegrees(EasySurveyActivity.dmsToDegrees(activity.segAzimuth[i])
										+ 2.0 * (1.0 / activity.segRadius[i]) * activity.segCurvature[i] * 90.0 / Math.PI);
							}
						}

						// The last segment is evaluated with zero curvature for a straight or 1/R
						// at both ends for an arc; the result, read from probeX, probeY and
						// heading, becomes an extra straight row at index sectionCount, so the
						// arrays need one slot beyond the segment count.
						if (activity.segRadius[activity.sectionCount - 1] == 0.0)
							activity.computeCurvePoint(activity.segCurvature[activity.sectionCount - 1], 0.0, 0.0, activity.segAzimuth[activity.sectionCount - 1], activity.segX[activity.sectionCount - 1], activity.segY[activity.sectionCount - 1], activity.segCurvature[activity.sectionCount - 1]);
						else
							activity.computeCurvePoint(activity.segCurvature[activity.sectionCount - 1], 1.0 / activity.segRadius[activity.sectionCount - 1], 1.0 / activity.segRadius[activity.sectionCount - 1], activity.segAzimuth[activity.sectionCount - 1], activity.segX[activity.sectionCount - 1], activity.segY[activity.sectionCount - 1], activity.segCurvature[activity.sectionCount - 1]);
						activity.segX[activity.sectionCount] = activity.probeX;
						activity.segY[activity.sectionCount] = activity.probeY;
						activity.segAzimuth[activity.sectionCount] = activity.heading;
						activity.segCurvature[activity.sectionCount] = 0.0;
						activity.segRadius[activity.sectionCount] = 0.0;
						// The added 0.0001 keeps the appended row's station strictly after the
						// last segment's end.
						activity.stationSeg[activity.sectionCount] = activity.stationSeg[activity.sectionCount - 1] + activity.segCurvature[activity.sectionCount - 1] + 0.0001;
						activity.refreshDisplay();
						if (activity.profileEnabled) {
							Intent intent = new Intent();
							intent.setClass(activity, sdHz.class);
							activity.distanceStep = EasySurveyActivity.parseEditTextValue(activity.txblEdit);
							Bundle bundle = new Bundle();
							bundle.putDouble("dh", activity.hitSegment);
							bundle.putDouble("blyz", activity.distanceStep);
							bundle.putString("dmmc", activity.sectionName);
							bundle.putDouble("szjl", activity.lateralError);
							bundle.putDouble("sdgc", activity.distanceDiff);
							bundle.putString("spcq", activity.spcqResult);
							bundle.putString("szcq", activity.szcqResult);
							bundle.putString("yxfx", activity.yxfxResult);
							bundle.putString("dmmc", activity.sectionName);
							bundle.putString("dmmc", activity.sectionName);
							intent.putExtras(bundle);
							activity.startActivity(intent);
						}
					} else {
						// Without the file-based method, the 25 circle tables come from the app
						// before refreshCircleDisplay.
						activity.segStartA = activity.app.getTable260();
						activity.segEndA = activity.app.getTable261();
						activity.segType = activity.app.getTable262();
						activity.segStartAz = activity.app.getTable263();
						activity.segEndAz = activity.app.getTable264();
						activity.arcStartX = activity.app.getTable265();
						activity.arcCenterY1 = activity.app.getTable266();
						activity.arcCenterX1 = activity.app.getTable267();
						activity.arcRadius1 = activity.app.getTable268();
						activity.arcEndX = activity.app.getTable269();
						activity.arcCenterY2 = activity.app.getTable270();
						activity.arcCenterX2 = activity.app.getTable271();
						activity.arcRadius2 = activity.app.getTable272();
						activity.arcTop = activity.app.getTable273();
						activity.arcY3 = activity.app.getTable274();
						activity.arcX3 = activity.app.getTable275();
						activity.arcRadius3 = activity.app.getTable276();
						activity.arcBottom = activity.app.getTable277();
						activity.arcY4 = activity.app.getTable278();
						activity.arcX4 = activity.app.getTable279();
						activity.arcRadius4 = activity.app.getTable280();
						activity.arcEnd5 = activity.app.getTable281();
						activity.arcY5 = activity.app.getTable282();
						activity.arcX5 = activity.app.getTable283();
						activity.arcRadius5 = activity.app.getTable284();
						activity.refreshCircleDisplay();
					}
					// Saving is enabled only after the whole computation succeeded; any failure
					// above shows an alert instead.
					activity.saveButton.setEnabled(true);
				} catch (Exception exception) {
					(new AlertDialog.Builder(activity)).setTitle("").setMessage("").show();
				}
				break;
			}
			(new AlertDialog.Builder(activity)).setTitle("").setMessage("反算坐标不能为空！").show();
			break;
		}
		case 4:
			// The device name is stored in deviceAddress and shown in a toast; duration 0 is
			// Toast.LENGTH_SHORT.
			activity.deviceAddress = message.getData().getString("device_name");
			Toast.makeText(activity.getApplicationContext(), (new StringBuilder()).append("").append(activity.deviceAddress).toString(), 0).show();
			break;
		case 5:
			Toast.makeText(activity.getApplicationContext(), message.getData().getString("toast"), 0).show();
			break;
		default:
			break;
		}
	}

	final Sd activity;
}
