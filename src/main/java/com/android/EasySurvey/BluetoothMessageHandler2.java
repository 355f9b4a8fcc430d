/*
 * Handles messages from the Bluetooth link for sdDmjc: a device name (what 4) is stored and
 * toasted, a toast text (what 5) is shown, and a measurement string (what 2) is turned into
 * coordinates. For a measurement, the string in obj is parsed according to the device type in
 * fieldText2, and the results are written into cdxEdit, cdyEdit and cdgcEdit. Those boxes are then
 * read back into currentX and currentY for findNearestStation. When the survey method is 积木法, the
 * project's element file is also reloaded to rebuild the lateral arrays before showResults. Any
 * parse failure raises an alert and stops handling of that message.
 */
package com.android.EasySurvey;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class BluetoothMessageHandler2 extends Handler
//蓝牙handler，与sdDmjc通信
{
	/**
	 * Every field this handler reads or writes lives on this activity, including fieldText2, which
	 * BluetoothToggleListener sets from the device type.
	 */
	final sdDmjc activity;
	
	BluetoothMessageHandler2(final sdDmjc sddmjcactivity)
    {
        activity = sddmjcactivity;
    }

	@Override
	public final void handleMessage(Message message)
    {
        switch (message.what)
        {
		case 1:
			{
				int i = message.arg1;
				break;
			}
		case 4:
			// The name is kept in statusText as well as toasted, so other code on the activity can
			// read it later.
			activity.statusText = message.getData().getString("device_name");
			Toast.makeText(activity.getApplicationContext(), "" + activity.statusText, Toast.LENGTH_SHORT).show();
			break;
		
		// 接受数据
		case 2:
            try {
            	if (activity.fieldText2.equals("")) {
            		activity.fieldText1 = (String) message.obj;
                    // Until paused is set, a reply only triggers another startMeasure and marks
                    // paused; replies after that are parsed as coordinates.
                    if (!activity.paused) {// 准备下次接受数据
                        activity.sendMessage("");
                        activity.connection.startMeasure();
                        activity.paused = true;
                        activity.sendMessage("");
                    } else {// 处理数据
                    	activity.sendMessage("");
                    	// The fields are split on '+'. Fields 1 to 3 are values in thousandths, so
                    	// each is divided by 1000.
                    	String[] datas = activity.fieldText1.split("\\+");
                        // A large first stored x keeps its hundred-thousands part. Example:
                        // xCoords[0]=3456789 gives floor(34.56789)*100000=3400000, and a field of
                        // 56789123 gives 56789.123, so the box shows 3456789.123.
                        if (activity.xCoords[0] > 99999) {
                        	activity.cdxEdit.setText(Math.floor(activity.xCoords[0] / 100000) * 100000 + 
                        			Double.parseDouble(datas[1].trim()) / 1000 + "");
                        } else {
                        	activity.cdxEdit.setText(Double.parseDouble(datas[1].trim()) / 1000 + "");
                        }
                        if (activity.yCoords[0] > 99999) {
                        	activity.cdyEdit.setText(Math.floor(activity.yCoords[0] / 100000) * 100000 + 
                        			Double.parseDouble(datas[2].trim()) / 1000 + "");
                        } else {
                        	activity.cdyEdit.setText(Double.parseDouble(datas[2].trim()) / 1000 + "");
                        }
                    	// The trailing character of field 3 is cut off before parsing, so a field
                    	// of n characters gives its first n−1 characters divided by 1000.
                    	activity.cdgcEdit.setText(Double.parseDouble(datas[3].trim().substring(0, datas[3].trim().length() - 1)) / 1000 + "");
                    }
            	} else {
            		if (activity.fieldText2.equals("")) {
            			activity.fieldText1 = (String) message.obj;
            			if (!activity.paused) {
            				activity.sendMessage("");
            				activity.connection.startMeasure();
            				activity.paused = true;
            			} else {
            				// Comma-separated: x comes from field 4, y from field 3 and the height
            				// from field 5.
            				String[] datas = activity.fieldText1.split(",");
            				// Adding 0.0005 and flooring at three decimals rounds half up for
            				// positive values. Example: 12.3456 becomes 12.3461, then 12346, then
            				// 12.346.
            				double x = Double.parseDouble(datas[4].trim()) + 0.0005;
            				activity.cdxEdit.setText(Math.floor(x * 1000) / 1000 + "");

            				double y = Double.parseDouble(datas[3].trim()) + 0.0005;
            				activity.cdyEdit.setText(Math.floor(y * 1000) / 1000 + "");

            				double z = Double.parseDouble(datas[5].trim()) + 0.0005;
            				activity.cdgcEdit.setText(Math.floor(z * 1000) / 1000 + "");
            			}
            		} else {
            			activity.fieldText1 = (String) message.obj;
            			if (activity.fieldText2.equals("") || activity.fieldText2.equals("") || activity.fieldText2.equals("")) {
            				String[] datas = activity.fieldText1.split("\\+");
            				// Only the first 16 characters of each field are parsed; a shorter
            				// field throws, and the catch below reports it. Here x is taken from
            				// field 2 and y from field 1.
            				activity.cdxEdit.setText(Double.parseDouble(datas[2].trim().substring(0, 16)) / 1000 + "");
            				activity.cdyEdit.setText(Double.parseDouble(datas[1].trim().substring(0, 16)) / 1000 + "");
            				activity.cdgcEdit.setText(Double.parseDouble(datas[3].trim().substring(0, 16)) / 1000 + "");
            			} else {
            				if (activity.fieldText2.equals("") || activity.fieldText2.equals("")) {
            					String[] datas = activity.fieldText1.split(",");
            					// Fields 4 to 6 are copied as text without parsing; they are
            					// parsed only when read back below.
            					activity.cdxEdit.setText(datas[4].trim());
            					activity.cdyEdit.setText(datas[5].trim());
            					activity.cdgcEdit.setText(datas[6].trim());
            				} else {
            					if (activity.fieldText2.equals("")) {
            						String[] datas = activity.fieldText1.split("\\+");
            						activity.cdxEdit.setText(Double.parseDouble(datas[1].trim()) / 1000 + "");
            						activity.cdyEdit.setText(Double.parseDouble(datas[2].trim()) / 1000 + "");
            						
            						activity.cdgcEdit.setText(Double.parseDouble(datas[3].trim().substring(0, datas[3].trim().length() - 1)) / 1000 + "");                                			
            					} else {
            						if (activity.fieldText2.equals("")) {
            							String[] datas = activity.fieldText1.split("\\+");
            							// The last three characters of fields 1 and 2 are dropped
            							// and no division by 1000 is applied.
            							activity.cdxEdit.setText(Double.parseDouble(datas[1].trim().substring(0, datas[1].trim().length() - 3)) + "");
            							activity.cdyEdit.setText(Double.parseDouble(datas[2].trim().substring(0, datas[2].trim().length() - 3)) + "");
            							activity.cdgcEdit.setText(Double.parseDouble(datas[3].trim()) + "");
            						}
            					}
            				}
            			}
            		}
            	}
            } catch (Exception e) {
            	// Index, number-format and cast errors from any format land here; break skips the
            	// station lookup for this message.
            	new android.app.AlertDialog.Builder(activity).setTitle("注意").setMessage("测量数据有误！").show();
            	break;
            }
  
            String stringz =activity.cdxEdit.getText().toString();
			String stringj =activity.cdyEdit.getText().toString();
			// Either coordinate box may still be empty, for example when no format branch wrote to
			// it.
			if(stringz.length()==0||stringj.length()==0){			        	
            	new android.app.AlertDialog.Builder(activity) 
                .setTitle("注意") 
                .setMessage("反算坐标不能为空！") 
                .show();		        	
			}
			else{
				try{
					activity.currentX =activity.surveyApp.parseEditTextValue(activity.cdxEdit);
					activity.currentY =activity.surveyApp.parseEditTextValue(activity.cdyEdit);
					// findNearestStation works from the currentX and currentY just set.
					activity.findNearestStation();//显示桩号和偏距值
					if(activity.surveyApp.getSurveyMethod().equals("积木法")){
						//读取文本文件并进行内容解析
				        String filePara[]=activity.surveyApp.readTextFile("GB2312",activity.surveyApp.getProjectPath()
				        		+"/"+activity.label+".txt").split("\n");
				        // A file with n lines gives n−1 elements, because the first line holds the
				        // intersection-point data.
				        activity.arcCount=filePara.length-1;//线元个数，减1是因为文件中第一行为交点坐标，而非线元数据
				        if(filePara[0]!=""){
					        // A last line reading literally null is not counted as an element.
					        if(filePara[activity.arcCount].equals("null")){ 
					        	activity.arcCount-=1;//真实线元个数
					        }
				        }
				        
				        //获取所有线元数据
				        String arcInfo[]=filePara[0].split(",");//交点坐标文本文件第一行为起始线元数据
				        // The four values on the first line fill index 0 of the segment start and
				        // end arrays.
				        activity.segStartX[0] = Double.parseDouble(arcInfo[0]);
				        activity.segStartY[0] = Double.parseDouble(arcInfo[1]);
				        activity.segEndX[0] = Double.parseDouble(arcInfo[2]);
				        activity.segEndY[0] = Double.parseDouble(arcInfo[3]);
				        for(int i=0;i<=activity.arcCount-1;i++){//文本文件中内容从第二行开始才是平曲线参数数据
				        	String arcInfos[]=filePara[i+1].split(",");
				        	activity.lateralXs[i] = Double.parseDouble(arcInfos[0]);
				        	activity.lateralYs[i] = Double.parseDouble(arcInfos[1]);
				        	activity.lateralAzimuths[i] = Double.parseDouble(arcInfos[2]);
				        	  
				        	activity.lateralLengths[i] = Double.parseDouble(arcInfos[3]);
				        	activity.lateralRadii[i] = Double.parseDouble(arcInfos[4]);//曲率倒数
				        		            	
				            // Stations accumulate element lengths, and index 0 keeps its earlier
				            // value. Example: with station 0 and lengths 100 and 50, the stations
				            // are 100 and 150.
				            if(i>0){//从第二行（i=1）开始累计计算起始里程
				            	activity.lateralStations[i] = activity.lateralStations[i-1]+activity.lateralLengths[i-1];
				            }
				            if(activity.lateralRadii[i]==0.0)
				                activity.lateralEndAzimuths[i] = activity.lateralAzimuths[i];
				            else{
				            	// The end azimuth adds the arc's turning angle L/R in radians,
				            	// converted by 180/π. Example: L=100 and R=1000 add about 5.7296
				            	// degrees to the start azimuth after dmsToDegrees.
				            	activity.lateralEndAzimuths[i]=activity.surveyApp.formatDegrees(activity.surveyApp.dmsToDegrees(activity.lateralAzimuths[i])
				            			+(1/(activity.lateralRadii[i]))*(activity.lateralLengths[i])*2*90/Math.PI);
				            }			        	
				        }//end for
				        //最后一个线元终点坐标及终点方位角单独计算				            
				        if(activity.lateralRadii[activity.arcCount-1]==0){
				        	// A zero radius value is passed as zero curvature at both ends;
				        	// otherwise 1/R is used for both. Either call leaves its result in
				        	// projX, projY and angle.
				        	activity.computePointOnCurve(activity.lateralLengths[activity.arcCount-1],0,0,
				        			activity.lateralAzimuths[activity.arcCount-1],activity.lateralXs[activity.arcCount-1],activity.lateralYs[activity.arcCount-1],
				        			activity.lateralLengths[activity.arcCount-1]);}
				        else{
				        	activity.computePointOnCurve(activity.lateralLengths[activity.arcCount-1],(1/activity.lateralRadii[activity.arcCount-1]),
				        			(1/activity.lateralRadii[activity.arcCount-1]),activity.lateralAzimuths[activity.arcCount-1],
				        			activity.lateralXs[activity.arcCount-1],activity.lateralYs[activity.arcCount-1],
				        			activity.lateralLengths[activity.arcCount-1]);
				        				}
				        		
				        // A terminal element with zero length and radius is stored at index
				        // arcCount, so every lateral array needs arcCount+1 slots.
				        activity.lateralXs[activity.arcCount]=activity.projX;
				        activity.lateralYs[activity.arcCount]=activity.projY;
				        activity.lateralAzimuths[activity.arcCount] = activity.angle;
				        activity.lateralLengths[activity.arcCount]=0;
				        activity.lateralRadii[activity.arcCount]=0;
				        //终点里程为最后一个曲线的起始里程加最后一个直线的距离，再略微后移
				        activity.lateralStations[activity.arcCount]=activity.lateralStations[activity.arcCount-1]+
				        		activity.lateralLengths[activity.arcCount-1]+0.0001;
				        activity.showResults();
				    }//end if
					// Saving is enabled after any successful position lookup, whatever the survey
					// method.
					activity.saveButton.setEnabled(true);
				}
				catch(Exception e){
					// A failure anywhere above, including file reading, ends here before the save
					// button is enabled.
					new android.app.AlertDialog.Builder(activity)
		            .setTitle("")
		            .setMessage("")
		            .show();
				}
			}
            break;
        case 5:
            // The toast text comes from the toast key of the message data.
            Toast.makeText(activity.getApplicationContext(), message.getData().getString("toast"),
                    Toast.LENGTH_SHORT).show();
            break;
        }
    }


}
