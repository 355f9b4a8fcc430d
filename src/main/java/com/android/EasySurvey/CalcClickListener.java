/*
 * Handles the tunnel screen's calculate button in two modes. While an instrument is linked
 * (initialized), savedName selects a command to send, and some branches first clear dirty and mark
 * the chat service stopped. Otherwise it reads the typed target X/Y and calls
 * locateNearestStation. With 积木法 it then builds the section segments from the section file,
 * refreshes the display and can pass the results on to sdHz. With any other method it loads the
 * circle-section arrays from the application instead. A calculation that completes enables saving,
 * and any exception is turned into an alert.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** 隧道页面计算按钮：连接仪器时发送测量命令，否则按输入坐标反算里程、偏距及超欠挖。 */
final class CalcClickListener implements View.OnClickListener {
	final Sd owner;

	CalcClickListener(Sd owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		// In instrument mode no coordinates are read; each branch only chooses the outgoing
		// message and whether to stop the chat service.
		if (owner.initialized) {
			if (owner.savedName.equals("") || owner.savedName.equals("") || owner.savedName.equals("")) {
				owner.sendMessage("");
			} else if (owner.savedName.equals("") || owner.savedName.equals("")) {
				owner.sendMessage("");
			} else if (owner.savedName.equals("")) {
				owner.dirty = false;
				owner.chatService.markStopped();
				owner.sendMessage("");
			} else if (owner.savedName.equals("")) {
				owner.sendMessage("");
			} else if (owner.savedName.equals("")) {
				owner.sendMessage("");
			} else if (owner.savedName.equals("")) {
				owner.dirty = false;
				owner.chatService.markStopped();
				owner.sendMessage("");
			} else if (owner.savedName.equals("")) {
				owner.dirty = false;
				owner.chatService.markStopped();
			}
		} else {
			String xText = owner.cdxEdit.getText().toString();
			String yText = owner.cdyEdit.getText().toString();
			// Both coordinates are required, and an empty field alerts and returns before any
			// state of owner changes.
			if (xText.length() == 0 || yText.length() == 0) {
				new AlertDialog.Builder(owner).setTitle("").setMessage("反算坐标不能为空！").show();
				return;
			}
			try {
				// The target is stored on owner before locateNearestStation is called.
				owner.targetX = EasySurveyActivity.parseEditTextValue(owner.cdxEdit);
				owner.targetY = EasySurveyActivity.parseEditTextValue(owner.cdyEdit);
				owner.locateNearestStation();
				if (owner.app.getSurveyMethod().equals("积木法")) {
					String[] lines = EasySurveyActivity.readTextFile("GB2312",
							owner.app.getProjectPath() + "/" + owner.sectionName + ".txt").split("\n");
					// sectionCount counts the segment rows after the header, and a trailing line
					// reading null is dropped. For example, 5 lines ending in null leave 3
					// segments.
					owner.sectionCount = lines.length - 1;
					if (lines[0] != "" && lines[owner.sectionCount].equals("null")) {
						owner.sectionCount--;
					}
					// The header's four values fill only element 0 of the start and end arrays.
					String[] header = lines[0].split(",");
					owner.segStartA[0] = Double.parseDouble(header[0]);
					owner.segStartAz[0] = Double.parseDouble(header[1]);
					owner.segEndA[0] = Double.parseDouble(header[2]);
					owner.segEndAz[0] = Double.parseDouble(header[3]);
					// Each row is X,Y,azimuth,segCurvature,radius. The fourth value acts as the
					// segment length for stations and turning.
					for (int i = 0; i <= owner.sectionCount - 1; i++) {
						String[] row = lines[i + 1].split(",");
						owner.segX[i] = Double.parseDouble(row[0]);
						owner.segY[i] = Double.parseDouble(row[1]);
						owner.segAzimuth[i] = Double.parseDouble(row[2]);
						owner.segCurvature[i] = Double.parseDouble(row[3]);
						owner.segRadius[i] = Double.parseDouble(row[4]);
						if (i > 0)
							owner.stationSeg[i] = owner.stationSeg[i - 1] + owner.segCurvature[i - 1];
						// A radius of 0 marks a straight segment, whose end azimuth equals its
						// start azimuth.
						if (owner.segRadius[i] == 0.0) {
							owner.segAzimuthEnd[i] = owner.segAzimuth[i];
						} else {
							// For an arc the turn is L/R radians, added in degrees as
							// 2·(1/R)·L·90/π. For example, L 31.416 and R 100 add about 18 degrees
							// to the converted start azimuth.
							owner.segAzimuthEnd[i] = EasySurveyActivity.formatDegrees(EasySurveyActivity.dmsToDegrees(owner.segAzimuth[i])
									+ 2.0 * (1.0 / owner.segRadius[i]) * owner.segCurvature[i] * 90.0 / Math.PI);
						}
					}
					// The last segment is evaluated at its full length, with zero curvature for a
					// straight and 1/R at both ends for an arc. probeX, probeY and heading are
					// then read as its end point.
					int last = owner.sectionCount - 1;
					if (owner.segRadius[last] == 0.0)
						owner.computeCurvePoint(owner.segCurvature[last], 0.0, 0.0, owner.segAzimuth[last], owner.segX[last], owner.segY[last], owner.segCurvature[last]);
					else
						owner.computeCurvePoint(owner.segCurvature[last], 1.0 / owner.segRadius[last], 1.0 / owner.segRadius[last], owner.segAzimuth[last], owner.segX[last], owner.segY[last], owner.segCurvature[last]);
					// The end point becomes an extra zero-length straight at index sectionCount,
					// so every segment array needs sectionCount+1 slots.
					owner.segX[owner.sectionCount] = owner.probeX;
					owner.segY[owner.sectionCount] = owner.probeY;
					owner.segAzimuth[owner.sectionCount] = owner.heading;
					owner.segCurvature[owner.sectionCount] = 0.0;
					owner.segRadius[owner.sectionCount] = 0.0;
					// The added 0.0001 keeps this station just beyond the last segment's end, so
					// the two do not coincide.
					owner.stationSeg[owner.sectionCount] = owner.stationSeg[last] + owner.segCurvature[last] + 0.0001;
					owner.refreshDisplay();
					// profileEnabled mirrors the 断面成图 box through DmctCheckListener.
					if (owner.profileEnabled) {
						Intent intent = new Intent();
						intent.setClass(owner, sdHz.class);
						// distanceStep is read from the scale field here, just before it is
						// bundled as blyz.
						owner.distanceStep = EasySurveyActivity.parseEditTextValue(owner.txblEdit);
						Bundle bundle = new Bundle();
						bundle.putDouble("dh", owner.hitSegment);
						bundle.putDouble("blyz", owner.distanceStep);
						bundle.putString("dmmc", owner.sectionName);
						bundle.putDouble("szjl", owner.lateralError);
						bundle.putDouble("sdgc", owner.distanceDiff);
						bundle.putString("spcq", owner.spcqResult);
						bundle.putString("szcq", owner.szcqResult);
						bundle.putString("yxfx", owner.yxfxResult);
						intent.putExtras(bundle);
						owner.startActivity(intent);
					}
				} else {
					// For methods other than 積木法, the segment and arc arrays are taken from the
					// application's getters instead of a file.
					owner.segStartA = owner.app.getTable260();
					owner.segEndA = owner.app.getTable261();
					owner.segType = owner.app.getTable262();
					owner.segStartAz = owner.app.getTable263();
					owner.segEndAz = owner.app.getTable264();
					owner.arcStartX = owner.app.getTable265();
					owner.arcCenterY1 = owner.app.getTable266();
					owner.arcCenterX1 = owner.app.getTable267();
					owner.arcRadius1 = owner.app.getTable268();
					owner.arcEndX = owner.app.getTable269();
					owner.arcCenterY2 = owner.app.getTable270();
					owner.arcCenterX2 = owner.app.getTable271();
					owner.arcRadius2 = owner.app.getTable272();
					owner.arcTop = owner.app.getTable273();
					owner.arcY3 = owner.app.getTable274();
					owner.arcX3 = owner.app.getTable275();
					owner.arcRadius3 = owner.app.getTable276();
					owner.arcBottom = owner.app.getTable277();
					owner.arcY4 = owner.app.getTable278();
					owner.arcX4 = owner.app.getTable279();
					owner.arcRadius4 = owner.app.getTable280();
					owner.arcEnd5 = owner.app.getTable281();
					owner.arcY5 = owner.app.getTable282();
					owner.arcX5 = owner.app.getTable283();
					owner.arcRadius5 = owner.app.getTable284();
					owner.refreshCircleDisplay();
				}
				// Saving is enabled only after the calculation reaches this point without
				// throwing.
				owner.saveButton.setEnabled(true);
			} catch (Exception e) {
				new AlertDialog.Builder(owner).setTitle("").setMessage("").show();
			}
		}
	}
}
