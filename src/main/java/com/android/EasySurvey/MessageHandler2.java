/*
 * Runs on the UI thread and receives messages about the Bluetooth link. Message 2 carries a device
 * reply string, which is parsed by instrument type into the X, Y and Z fields. Some types need two
 * replies, tracked by firstStepDone: the first reply only sends follow-up commands and calls
 * startMeasure, and the second carries the data. After parsing, X and Y go through the same blank
 * check and calculation as a manual entry. Messages 4 and 5 only show toasts.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MessageHandler2 extends Handler {
    final Fs survey;
    MessageHandler2(Fs c) {
        survey = c;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            int arg1 = msg.arg1;
            break;

        // obj is cast to String, so a message 2 without a string reply throws inside the try and
        // ends in the error alert.
        case 2:
            try {
                if (survey.instrumentType.equals("")) {
                    survey.receivedData = (String) msg.obj;
                    // On the first reply the handler sends commands and starts measuring, then
                    // sets firstStepDone. The next reply then takes the parsing branch.
                    if (!survey.firstStepDone) {
                        survey.sendCommand("");
                        survey.btService.startMeasure();
                        survey.firstStepDone = true;
                        survey.sendCommand("");
                    } else {
                        survey.sendCommand("");
                        // Splitting on '+' puts the text before the first plus at index 0, so the
                        // readings are at indexes 1, 2 and 3.
                        String[] Array = survey.receivedData.split("\\+");
                        // keep the leading digits of the known coordinate when it exceeds the device's range
                        if (survey.pointXs[0] > 99999) {
                            double hdist = Double.parseDouble(Array[1].trim());
                            // Example: pointXs[0] = 3512345 gives floor(35.12345) * 100000 =
                            // 3500000. A reading of 12345678 adds 12345.678, so X becomes
                            // 3512345.678.
                            double value = Math
                                    .floor(survey.pointXs[0] / 100000) * 100000;
                            survey.xEdit.setText(String.valueOf(value + hdist / 1000.0));
                        } else {
                            double hdist = Double.parseDouble(Array[1].trim());
                            survey.xEdit.setText("" + hdist / 1000.0);
                        }
                        if (survey.pointYs[0] > 99999) {
                            double hdist = Double.parseDouble(Array[2].trim());
                            double value = Math
                                    .floor(survey.pointYs[0] / 100000) * 100000;
                            survey.yEdit.setText(String.valueOf(value + hdist / 1000.0));
                        } else {
                            double hdist = Double.parseDouble(Array[2].trim());
                            survey.yEdit.setText("" + hdist / 1000.0);
                        }
                        // The trimmed third field loses its final character before parsing, then
                        // is scaled by 1/1000 like X and Y.
                        double hdist = Double.parseDouble(Array[3].trim().substring(0, Array[3].trim().length() - 1));
                        survey.zEdit.setText(""+hdist/1000.0);
                    }
                } else if (survey.instrumentType.equals("")) {
                    survey.receivedData = (String) msg.obj;
                    if (!survey.firstStepDone) {
                        survey.sendCommand("");
                        survey.btService.startMeasure();
                        survey.firstStepDone = true;
                    } else {
                        String[] Array = survey.receivedData.split(",");
                        // Adding 0.0005 before floor at thousandths rounds half up to three
                        // decimals: 12.3456 becomes floor(12346.1) / 1000 = 12.346. X comes from
                        // field 4 and Y from field 3.
                        survey.xEdit.setText(""+(Math.floor((Double.parseDouble(Array[4].trim())+0.0005) * 1000)/1000));
                        survey.yEdit.setText(""+(Math.floor((Double.parseDouble(Array[3].trim())+0.0005) * 1000) / 1000));
                        survey.zEdit.setText("" + (Math.floor((Double.parseDouble(Array[5].trim())+0.0005) * 1000) / 1000));
                    }
                } else if (survey.instrumentType.equals("")) {
                    survey.receivedData = (String) msg.obj;
                    if (!survey.firstStepDone) {
                        // The first reply holds the horizontal angle in field 0 and the vertical
                        // reading in field 1, split on commas.
                        survey.horizontalAngle = Double.parseDouble(survey.receivedData.split(",")[0].trim());
                        survey.verticalAngle = Double.parseDouble(survey.receivedData.split(",")[1].trim());
                        // A raw reading above 90 sets aboveHorizon to 0 and keeps the converted
                        // value minus 90. Otherwise the value is 90 minus the converted value, so
                        // verticalAngle measures away from the horizontal and is later used as
                        // degrees.
                        if (survey.verticalAngle > 90.0D) {
                            survey.aboveHorizon = 0;
                            survey.verticalAngle = (EasySurveyActivity.dmsToDegrees(survey.verticalAngle) - 90.0D);
                        } else {
                            survey.aboveHorizon = 1;
                            survey.verticalAngle = (90.0D - EasySurveyActivity.dmsToDegrees(survey.verticalAngle));
                        }
                        survey.sendCommand("meas/distance_s\r\n");
                        survey.btService.startMeasure();
                        survey.firstStepDone = true;
                    } else {
                        // The second reply must be a single number, the slope distance; anything
                        // else throws into the error alert.
                        survey.slopeDistance = Double.parseDouble(survey.receivedData);
                        survey.stationX = survey.app.getStationX();
                        survey.stationY = survey.app.getStationY();
                        survey.instrumentHeight = EasySurveyActivity.parseEditTextValue(survey.instrumentHeightEdit);
                        survey.targetHeight = EasySurveyActivity.parseEditTextValue(survey.targetHeightEdit);
                        // Example: a slope distance of 100 at 30 degrees gives a horizontal
                        // distance of 86.603 and a height difference of 50. The height difference
                        // becomes negative when aboveHorizon is 0.
                        survey.horizontalDistance = (survey.slopeDistance * Math.cos(survey.verticalAngle * Math.PI / 180.0D));
                        survey.heightDifference = (survey.slopeDistance * Math.sin(survey.verticalAngle * Math.PI / 180.0D));
                        if (survey.aboveHorizon == 0) survey.heightDifference *= -1.0D;
                        // X adds horizontalDistance times the cosine of the horizontal angle to
                        // stationX, and Y uses the sine with stationY. Z is instrument height plus
                        // height difference minus target height. Each value is rounded half up to
                        // three decimals.
                        survey.xEdit.setText(Double.toString(Math
                                .floor((survey.stationX + survey.horizontalDistance * Math.cos(EasySurveyActivity.dmsToDegrees(survey.horizontalAngle)*Math.PI/ 180.0D) + 0.0005D) * 1000.0D)
                                /1000.0D));
                        survey.yEdit.setText(Double.toString(Math
                                .floor((survey.stationY + survey.horizontalDistance * Math.sin(EasySurveyActivity.dmsToDegrees(survey.horizontalAngle)*Math.PI/ 180.0D) + 0.0005D) * 1000.0D)
                                /1000.0D));
                        survey.zEdit.setText(Double.toString(Math
                                .floor((survey.instrumentHeight + survey.heightDifference - survey.targetHeight + 0.0005D) * 1000.0D)
                                /1000.0D));
                    }
                } else {
                    // The remaining types answer in one reply, so firstStepDone is not consulted
                    // here.
                    survey.receivedData = ((String) msg.obj);
                    if (!survey.instrumentType.equals("")
                            && !survey.instrumentType.equals("")
                            && !survey.instrumentType.equals("")) {
                        if (!survey.instrumentType.equals("")
                                && !survey.instrumentType.equals("")) {
                            if (survey.instrumentType.equals("")) {
                                String[] Array = survey.receivedData.split("\\+");
                                survey.xEdit.setText("" + Double.parseDouble(Array[1].trim()) / 1000.0D);
                                survey.yEdit.setText("" + Double.parseDouble(Array[2].trim()) / 1000.0D);
                                survey.zEdit.setText("" + Double.parseDouble(Array[3].trim().substring(0, Array[3].trim().length() - 1)) / 1000.0D);
                            } else if (survey.instrumentType.equals("")) {
                                String[] Array = survey.receivedData.split("\\+");
                                // The last three characters of fields 1 and 2 are dropped before
                                // parsing. Field 3 is parsed whole, and none of the values are
                                // scaled.
                                survey.xEdit.setText(String.valueOf(Double.parseDouble(Array[1].trim().substring(0, Array[1].trim().length() - 3))));
                                survey.yEdit.setText(String.valueOf(Double.parseDouble(Array[2].trim().substring(0, Array[2].trim().length() - 3))));
                                survey.zEdit.setText(String.valueOf(Double.parseDouble(Array[3].trim())));
                            }
                        } else {
                            // These comma-separated fields are copied as text without parsing.
                            String[] Array = survey.receivedData.split(",");
                            survey.xEdit.setText(Array[4].trim());
                            survey.yEdit.setText(Array[5].trim());
                            survey.zEdit.setText(Array[6].trim());
                        }
                    } else {
                        String[] Array = survey.receivedData.split("\\+");
                        // Each field is cut to its first 16 characters; a field shorter than that
                        // throws into the error alert. Field 2 fills X and field 1 fills Y.
                        double resultVal = Double.parseDouble(Array[2].trim().substring(0, 16))/1000.0D;
                        survey.xEdit.setText(""+resultVal);
                        resultVal = Double.parseDouble(Array[1].trim().substring(0, 16))/1000.0D;
                        survey.yEdit.setText(""+resultVal);
                        resultVal = Double.parseDouble(Array[3].trim().substring(0, 16))/1000.0D;
                        survey.zEdit.setText(""+resultVal);
                    }
                }
            } catch (Exception localException) {
                // Any parse, index or substring error lands here and breaks out before the
                // calculation. Fields set before the failure keep their new text.
                new AlertDialog.Builder(survey).setTitle("注意").setMessage("测量数据有误！").show();
                break;
            }
            // This is the same blank check and calculation as the manual path in
            // MeasureClickListener2, run on the values just filled in.
            String Xstr1 = survey.xEdit.getText().toString();
            String Ystr1 = survey.yEdit.getText().toString();
            if ((Xstr1.length() == 0) || (Ystr1.length() == 0)) {
                new AlertDialog.Builder(survey)
                        .setTitle("")
                        .setMessage("\u53cd\u7b97\u5750\u6807\u4e0d\u80fd\u4e3a\u7a7a\uff01")
                        .show();
            } else {
                survey.inputX = EasySurveyActivity.parseEditTextValue(survey.xEdit);
                survey.inputY = EasySurveyActivity.parseEditTextValue(survey.yEdit);
                try {
                    survey.runCalculation();
                    survey.showResult();
                    survey.saveButton.setEnabled(true);
                } catch (Exception e) {
                    new AlertDialog.Builder(survey)
                            .setTitle("")
                            .setMessage(
                                    "")
                            .show();
                }
            }
            break;

        case 4:
            survey.connectedDeviceName = msg.getData().getString("device_name");
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(survey.getApplicationContext(), "" + survey.connectedDeviceName, 0).show();
            break;

        case 5:
            // This is the last case, so control leaves the switch without a break.
            Toast.makeText(survey.getApplicationContext(), msg.getData().getString("toast"), 0).show();

        }
    }
}
