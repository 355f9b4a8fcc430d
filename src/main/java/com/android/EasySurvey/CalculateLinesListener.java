/*
 * Handles the calculate button of sdDmjc. When owner is connected, it picks a message to send by
 * testing fieldText2, and some branches also clear paused and stop the connection first. Otherwise
 * it parses the entered X and Y and finds the nearest station. For the survey method that matches
 * the literal, it rebuilds the alignment arrays from the selected line's file, appends a terminal
 * point from computePointOnCurve and calls showResults. Any exception ends in an alert and leaves
 * the save button as it was.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

final class CalculateLinesListener implements View.OnClickListener {
	final sdDmjc owner;
	
	CalculateLinesListener(sdDmjc owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		if (owner.connected) {
			if (owner.fieldText2.equals("") ||owner.fieldText2.equals("") || owner.fieldText2.equals("")) {
				owner.sendMessage("");
			} else if (owner.fieldText2.equals("") || owner.fieldText2.equals("")) {
				owner.sendMessage("");
			} else if (owner.fieldText2.equals("")) {
				owner.paused = false;
				owner.connection.markStopped();
				owner.sendMessage("");
			} else if (owner.fieldText2.equals("")) {
				owner.sendMessage("");
			} else if (owner.fieldText2.equals("")) {
				owner.sendMessage("");
			} else if (owner.fieldText2.equals("")) {
				owner.paused = false;
				owner.connection.markStopped();
				owner.sendMessage("");
			}
		} else {
			String xxzb,yyzb;
			xxzb=owner.cdxEdit.getText().toString();
			yyzb=owner.cdyEdit.getText().toString();
			if(xxzb.length()==0||yyzb.length()==0)
			{new AlertDialog.Builder(owner)
			.setTitle("注意")
			.setMessage("反算坐标不能为空！")
			.show();return;}
			// A parse error, a missing file or too few lines all land in the catch below.
			try {
			owner.currentX = owner.surveyApp.parseEditTextValue(owner.cdxEdit);
			owner.currentY = owner.surveyApp.parseEditTextValue(owner.cdyEdit);
				
			owner.findNearestStation();
			if (owner.surveyApp.getSurveyMethod().equals("积木法")) {
				
				String textContent = owner.surveyApp
						.readTextFile("GB2312", owner.surveyApp.getProjectPath()
								+ "/"
								+ owner.label+ ".txt"

						);
				String[] strLines = textContent.split("\n");
				// The file holds one header line, then one line per element. A trailing "null"
				// line is not an element, so a header, two elements and "null" give arcCount 2.
				owner.arcCount = strLines.length - 1;
				if (strLines[0]!="" && strLines[owner.arcCount].equals("null")) {
					owner.arcCount--;
				}
				String[] xyJD=strLines[0].split(",");
				owner.segStartX[0] = Double.parseDouble(xyJD[0]);//x
				owner.segStartY[0] = Double.parseDouble(xyJD[1]);//y
				owner.segEndX[0] = Double.parseDouble(xyJD[2]);
				owner.segEndY[0] = Double.parseDouble(xyJD[3]);
				// Each element line holds x, y, start azimuth, length and radius, and a radius of
				// 0 marks a straight.
				for (int i = 0; i <= owner.arcCount - 1; i++) {
					String[] values = strLines[i + 1].split(",");
					owner.lateralXs[i] =Double.parseDouble(values[0]);
					owner.lateralYs[i] =Double.parseDouble(values[1]);
					owner.lateralAzimuths[i] = Double.parseDouble(values[2]);
					owner.lateralLengths[i] =
					Double.parseDouble(values[3]);
					owner.lateralRadii[i] = 
					Double.parseDouble(values[4]);
					
					// Stations chain: station i is station i-1 plus length i-1, and index 0 keeps
					// the value it already had.
					if (i > 0) {
						owner.lateralStations[i] = owner.lateralStations[(i - 1)]
								+ owner.lateralLengths[(i - 1)];
					}
					
					if (owner.lateralRadii[i] == 0.0D) {
						owner.lateralEndAzimuths[i] = owner.lateralAzimuths[i];
					} else {
						double startAngle=owner.surveyApp.dmsToDegrees(owner.lateralAzimuths[i]);
						double length=owner.lateralLengths[i];
						double radius=owner.lateralRadii[i];
						// The turned angle L/R radians is added in degrees, since 2*(1/R)*L*90/π
						// equals (L/R)*180/π. For L = 100 and R = 500 that is 0.2 rad, about
						// 11.459 degrees.
						owner.lateralEndAzimuths[i] =owner.surveyApp.formatDegrees(startAngle+2*(1/radius)*length*90/Math.PI);
					}
				}
				// With fewer than two lines arcCount is 0, this index becomes -1, and the
				// exception is caught below.
				if (owner.lateralRadii[(owner.arcCount - 1)] == 0.0D) {
					owner.computePointOnCurve(
							owner.lateralLengths[(owner.arcCount - 1)],
							0.0D, 0.0D, owner.lateralAzimuths[(owner.arcCount - 1)],
							owner.lateralXs[(owner.arcCount - 1)], owner.lateralYs[(owner.arcCount - 1)],
							owner.lateralLengths[(owner.arcCount - 1)]);
				} else {
					owner.computePointOnCurve(
							owner.lateralLengths[(owner.arcCount - 1)],
							1/owner.lateralRadii[(owner.arcCount - 1)], 1/owner.lateralRadii[(owner.arcCount - 1)],
							owner.lateralAzimuths[(owner.arcCount - 1)], owner.lateralXs[(owner.arcCount - 1)], owner.lateralYs[(owner.arcCount - 1)],
							owner.lateralLengths[(owner.arcCount - 1)]);
				}
				
				// computePointOnCurve leaves its result in projX, projY and angle, which become an
				// extra zero-length element at the end of the last one.
				owner.lateralXs[owner.arcCount] = owner.projX;
				owner.lateralYs[owner.arcCount] = owner.projY;
				owner.lateralAzimuths[owner.arcCount] = owner.angle;
				

				owner.lateralLengths[owner.arcCount] = 0.0D;
				owner.lateralRadii[owner.arcCount] = 0.0D;
				// The terminal station sits 0.0001 beyond the end of the last element.
				owner.lateralStations[owner.arcCount] = (owner.lateralStations[(owner.arcCount - 1)]
						+ owner.lateralLengths[(owner.arcCount - 1)] + 0.0001D);
				owner.showResults();

			}
			// This is reached on any pass without an exception, including when the method test
			// fails, so SaveSurveyDataListener can store the result.
			owner.saveButton.setEnabled(true);
			} catch (Exception m) {
				new AlertDialog.Builder(owner)
				.setTitle("")
				.setMessage("")
				.show();return;
			}
		}
	}
}
