/*
 * Turns messages from the Bluetooth link into updates on the BluetoothChat activity, reading and
 * writing only chat's fields. A what of 2 carries a text reading in obj, parsed by a branch chosen
 * from chat.selectedDevice and written into csXText, csYText and csZText. Some branches treat the
 * first reading, while chat.checked is false, as a handshake that only starts measuring. What 4
 * and 5 show toasts, and what 1 sets the title from the connection state.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// 蓝牙传输的HANDLER，处理连接状态、接收消息，并将全站仪传输的坐标值显示到坐标输入框
final class ChatMessageHandler extends Handler 
{
	final BluetoothChat chat;

	ChatMessageHandler(BluetoothChat bluetoothChat) 
	{
		chat = bluetoothChat;
	}

	/**
	 * Message codes other than 1, 2, 4 and 5 fall through the switch and are ignored.
	 */
	public final void handleMessage(Message message) 
	{
		switch (message.what) 
		{
		case 2:
			// Any parse failure in this case, such as a missing field, a string too short for
			// substring, or non-numeric text, lands in the catch below and shows an error dialog
			// instead of crashing the handler.
			try
			{
				// 按所选设备类型解析接收到的数据
				if (chat.selectedDevice.equals(""))
				{
					chat.connectedDeviceName = (String)message.obj;
					// The first reading after checked is cleared only starts measuring and sets
					// checked, so later readings take the else path and are parsed as coordinates.
					if (!chat.checked)
					{
						chat.sendMessage("");
						chat.chatService.startMeasure();
						chat.checked = true;
						chat.sendMessage("");
					}
					else
					{
						chat.sendMessage("");
						// The reading is split on '+', and fields 1 to 3 give X, Y and Z, each
						// divided by 1000.
						String[] arrayParams = chat.connectedDeviceName.split("\\+");
						// When the stored first X exceeds 99999, its part from 100000 upward is
						// kept and the reading supplies the rest: pointsX[0] = 3456789.1 gives
						// floor(34.567891) * 100000 = 3400000, and a field of 56789123 adds
						// 56789.123, giving 3456789.123.
						if(chat.pointsX[0] > 99999)
						{
							chat.csXText.setText(String.valueOf(Math.floor(chat.pointsX[0] / 100000) * 100000 + Double.parseDouble(arrayParams[1].trim()) / 1000));
						}
						else
						{
							chat.csXText.setText(String.valueOf(Double.parseDouble(arrayParams[1].trim()) / 1000));
						}
						if(chat.pointsY[0] > 99999)
						{
							chat.csYText.setText(String.valueOf(Math.floor(chat.pointsY[0] / 100000) * 100000 + Double.parseDouble(arrayParams[2].trim()) / 1000));
						}
						else
						{
							chat.csYText.setText(String.valueOf(Double.parseDouble(arrayParams[2].trim()) / 1000));
						}
						// The Z field has its trailing character dropped before it is parsed and
						// scaled.
						chat.csZText.setText(String.valueOf(Double.parseDouble(arrayParams[3].trim().substring(0, arrayParams[3].trim().length() - 1)) / 1000));
					}
					break;
				}
				if (chat.selectedDevice.equals(""))
				{
					chat.connectedDeviceName = (String)message.obj;
					if (!chat.checked)
					{
						chat.sendMessage("");
						chat.chatService.startMeasure();
						chat.checked = true;
					}
					else
					{
						// The reading is comma-separated, with X taken from field 4, Y from field
						// 3 and Z from field 5. Each value is rounded to three decimals by adding
						// 0.0005 and flooring the thousandfold value, so 12.3456 becomes
						// floor(12346.1) / 1000 = 12.346.
						String[] arrayParams = chat.connectedDeviceName.split(",");
						chat.csXText.setText(String.valueOf(Math.floor((Double.parseDouble(arrayParams[4].trim()) + 0.0005) * 1000) / 1000));
						chat.csYText.setText(String.valueOf(Math.floor((Double.parseDouble(arrayParams[3].trim()) + 0.0005) * 1000) / 1000));
						chat.csZText.setText(String.valueOf(Math.floor((Double.parseDouble(arrayParams[5].trim()) + 0.0005) * 1000) / 1000));
					}
					break;
				}
				if (chat.selectedDevice.equals("")) 
				{
					chat.connectedDeviceName = (String)message.obj;
					if (!chat.checked) 
					{
						// The first reading holds two comma-separated values, stored as the angles
						// sampleX and sampleY for the next reading.
						String[] arrayParams = chat.connectedDeviceName.split(",");
						chat.sampleX = Double.parseDouble(arrayParams[0].trim());
						chat.sampleY = Double.parseDouble(arrayParams[1].trim());
						// If sampleY is above 90, it is cut by 90 and handleWrappedAngle is
						// called. Otherwise it becomes 90 minus its degree value, converted back
						// by formatDegrees, and ljEnabled is cleared, so baseY keeps its sign in
						// the next reading.
						if (chat.sampleY > 90) 
						{
							chat.sampleY -= 90;
							chat.handleWrappedAngle();
						}
						else
						{
							chat.sampleY = EasySurveyActivity.formatDegrees(90 - EasySurveyActivity.dmsToDegrees(chat.sampleY));
							chat.ljEnabled = false;
						}
						chat.sendMessage("");
						chat.chatService.startMeasure();
						chat.checked = true;
					}
					else
					{
						// The next reading is a single number, sampleZ, which is split by the
						// sampleY angle into baseX = sampleZ·cos and baseY = sampleZ·sin. For
						// example, 100 at 30 degrees gives 86.603 and 50.
						chat.sampleZ = Double.parseDouble(chat.connectedDeviceName);
						chat.baseZ = EasySurveyActivity.parseEditTextValue(chat.czxEdit);
						chat.offsetZ = EasySurveyActivity.parseEditTextValue(chat.czyEdit);
						chat.offsetX = EasySurveyActivity.parseEditTextValue(chat.sxgEdit);
						chat.offsetY = EasySurveyActivity.parseEditTextValue(chat.ljgEdit);
						chat.baseX = chat.sampleZ * Math.cos(EasySurveyActivity.dmsToDegrees(chat.sampleY) * Math.PI / 180);
						chat.baseY = chat.sampleZ * Math.sin(EasySurveyActivity.dmsToDegrees(chat.sampleY) * Math.PI / 180);
						if (chat.ljEnabled) 
						{
							chat.baseY = -chat.baseY;
						}
						// X and Y project baseX along the sampleX angle from baseZ and offsetZ. Z
						// is offsetX + baseY − offsetY, and all three are rounded to three
						// decimals.
						chat.csXText.setText(Double.toString(Math.floor((chat.baseZ + chat.baseX * Math.cos(Math.PI * EasySurveyActivity.dmsToDegrees(chat.sampleX) / 180) + 0.0005) * 1000) / 1000));
						chat.csYText.setText(Double.toString(Math.floor((chat.offsetZ + chat.baseX * Math.sin(Math.PI * EasySurveyActivity.dmsToDegrees(chat.sampleX) / 180) + 0.0005) * 1000) / 1000));
						chat.csZText.setText(Double.toString(Math.floor((chat.offsetX + chat.baseY - chat.offsetY + 0.0005) * 1000) / 1000));
						break;
					}
				}
				else
				{
					// No handshake happens in this branch, so every reading is parsed straight
					// away.
					chat.connectedDeviceName = (String)message.obj;
					if(chat.selectedDevice.equals("") || chat.selectedDevice.equals("") || chat.selectedDevice.equals(""))
					{
						// Only the first 16 characters of each '+' field are parsed, and X comes
						// from field 2, Y from field 1. A field shorter than 16 characters throws
						// and reaches the error dialog.
						String[] arrayParams = chat.connectedDeviceName.split("\\+");
						chat.csXText.setText(String.valueOf(Double.parseDouble(arrayParams[2].trim().substring(0, 16)) / 1000.0));
						chat.csYText.setText(String.valueOf(Double.parseDouble(arrayParams[1].trim().substring(0, 16)) / 1000.0));
						chat.csZText.setText(String.valueOf(Double.parseDouble(arrayParams[3].trim().substring(0, 16)) / 1000.0));
					}
					else if(!chat.selectedDevice.equals("") && !chat.selectedDevice.equals(""))
					{
						if(chat.selectedDevice.equals(""))
						{	
							// Fields 1 to 3 give X, Y and Z divided by 1000, and Z has its
							// trailing character dropped first.
							String[] arrayParams = chat.connectedDeviceName.split("\\+");
							chat.csXText.setText(String.valueOf(Double.parseDouble(arrayParams[1].trim()) / 1000));
							chat.csYText.setText(String.valueOf(Double.parseDouble(arrayParams[2].trim()) / 1000));
							chat.csZText.setText(String.valueOf(Double.parseDouble(arrayParams[3].trim().substring(0, arrayParams[3].trim().length() - 1)) / 1000));
						}
						else
						{	
							if(chat.selectedDevice.equals(""))
							{
								String[] arrayParams = chat.connectedDeviceName.split("\\+");
								// X and Y have their last three characters dropped and are not
								// scaled, while Z is parsed whole.
								chat.csXText.setText(String.valueOf(Double.parseDouble(arrayParams[1].trim().substring(0, arrayParams[1].trim().length() - 3))));
								chat.csYText.setText(String.valueOf(Double.parseDouble(arrayParams[2].trim().substring(0, arrayParams[2].trim().length() - 3))));
								chat.csZText.setText(String.valueOf(Double.parseDouble(arrayParams[3].trim())));
							}
						}
					}
					else
					{
						// Fields 4, 5 and 6 are shown as text without parsing, so no number check
						// happens in this case.
						String[] arrayParams = chat.connectedDeviceName.split(",");
						chat.csXText.setText(arrayParams[4].trim());
						chat.csYText.setText(arrayParams[5].trim());
						chat.csZText.setText(arrayParams[6].trim());
					}
				}
			}
			catch(Exception e)
			{
				new AlertDialog.Builder(chat).setTitle("注意").setMessage("测量数据有误！").show();
			}
			break;
		// 显示连接的蓝牙设备名称		
		case 4:
			// The name is kept in chat.connectedName so that the STATE_CONNECTED case can append
			// it to the title.
			chat.connectedName = message.getData().getString("device_name");
			// A duration of 0 is Toast.LENGTH_SHORT, and the "" + prefix shows a null name as
			// "null" instead of throwing.
			Toast.makeText(chat.getApplicationContext(), ""+ chat.connectedName, 0).show();
			break;
		// 显示提示消息
		case 5:
			Toast.makeText(chat.getApplicationContext(), message.getData().getString("toast"), 0).show();
			break;
		case 1:
			// arg1 carries the BluetoothService state. STATE_LISTEN and STATE_NONE share the
			// not-connected title, and any other value leaves the title unchanged.
			switch (message.arg1)
			{
			case BluetoothService.STATE_CONNECTED:
				chat.titleText.setText(R.string.title_connected_to);
				chat.titleText.append(chat.connectedName);
				break;
			case BluetoothService.STATE_CONNECTING:
				chat.titleText.setText(R.string.title_connecting);
				break;
			case BluetoothService.STATE_LISTEN:
			case BluetoothService.STATE_NONE:
				chat.titleText.setText(R.string.title_not_connected);
			}
			break;
		}
	}
}
