/*
 * Handles the measure button. With Bluetooth on, it picks a device command by instrument type and
 * sends it; for some types it first clears firstStepDone and marks the service stopped. With
 * Bluetooth off, it reads the X and Y the user typed and, if both are non-empty, parses them, runs
 * the calculation, shows the result and enables saving.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

final class MeasureClickListener2 implements View.OnClickListener {
    final Fs survey;
    MeasureClickListener2(Fs c) {
        survey = c;
    }

    public final void onClick(View paramView) {
        if(survey.bluetoothOn) {
            if (!survey.instrumentType.equals("")
                    && !survey.instrumentType.equals("")
                    && !survey.instrumentType.equals("")) {
                if (!survey.instrumentType.equals("")
                        && !survey.instrumentType.equals("")) {
                    if (survey.instrumentType.equals("")) {
                        // Clearing firstStepDone makes MessageHandler2 treat the next device reply
                        // as the first step of its two-step exchange.
                        survey.firstStepDone = false;
                        survey.btService.markStopped();
                        survey.sendCommand("");
                    } else if (survey.instrumentType.equals("")) {
                        survey.sendCommand("");
                    } else if (survey.instrumentType.equals("")) {
                        survey.sendCommand("");
                    } else if (survey.instrumentType.equals("")) {
                        survey.firstStepDone = false;
                        survey.btService.markStopped();
                        survey.sendCommand("");
                    } else if (survey.instrumentType.equals("")) {
                        survey.firstStepDone = false;
                        survey.btService.markStopped();
                    }
                } else {
                    survey.sendCommand("");
                }
            } else {
                survey.sendCommand("");
            }
        } else {
            // The blank check runs on the raw text before parsing, so an empty field shows an
            // alert and never reaches parseEditTextValue.
            String Xstr = survey.xEdit.getText().toString();
            String Ystr = survey.yEdit.getText().toString();
            // check if entered value is blank
            if ((Xstr.length() == 0) || (Ystr.length() == 0)) {
                new AlertDialog.Builder(survey)
                        .setTitle("")
                        .setMessage("\u53cd\u7b97\u5750\u6807\u4e0d\u80fd\u4e3a\u7a7a\uff01").show();
            } else {
                survey.inputX = EasySurveyActivity.parseEditTextValue(survey.xEdit);
                survey.inputY = EasySurveyActivity.parseEditTextValue(survey.yEdit);
                // Saving is enabled only if runCalculation and showResult both finish without
                // throwing. Any exception shows an alert and leaves the save button as it was.
                try {
                    survey.runCalculation();
                    survey.showResult();
                    survey.saveButton.setEnabled(true);
                } catch (Exception e) {
                    new AlertDialog.Builder(survey)
                            .setTitle("")
                            .setMessage(
                                    "").show();
                }
            }
        }
    }
}
