/*
 * Turns messages from BluetoothService and the reading source into updates on the zbfy screen.
 * what 4 and 5 show toasts with the connected device name or an error text, and what 1 carries a
 * new connection state in arg1. what 2 carries a reading string in obj, which is parsed by the
 * device model in savedValueB into the target X, target Y and road height fields; for some models
 * the first reading after sendPending is cleared only sends commands and starts measuring.
 * Afterwards the same checks and stakeout and elevation calculations as MeasureClickListener run.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// 文件作用：处理来自 BT（或其他）连接的消息、并把计算结果放到 UI 字段。

final class MessageHandler extends Handler {

	final zbfy activity;

	MessageHandler(zbfy activity) {
		this.activity = activity;
	}

  public final void handleMessage(Message msg)
  {
	  switch(msg.what)
	  {
	  case 4:
		  // The name is kept in pendingText as well as shown.
		  activity.pendingText = msg.getData().getString("device_name");
		  Toast.makeText(activity.getApplicationContext(), "" + activity.pendingText,
		  Toast.LENGTH_SHORT).show();
		  break;
	  case 5:
		  Toast.makeText(activity.getApplicationContext(), msg.getData().getString("toast"),
		  Toast.LENGTH_SHORT).show();
		  break;
	  // Posted by BluetoothService.setState with the state in arg1; every case falls through to
	  // break.
	  case 1:
		  switch (msg.arg1)
		  {
		  	case BluetoothService.STATE_CONNECTED:
		  	case BluetoothService.STATE_CONNECTING:
		  	case BluetoothService.STATE_LISTEN:
		  	case BluetoothService.STATE_NONE:
		  }
		  break;
		 case 2:
		 try
		 {
			 if(activity.savedValueB.equals(""))
			 {
				 // Every model branch keeps the raw reading in savedValueA.
				 activity.savedValueA = (String)msg.obj;
				 // With sendPending false the reading is not parsed: commands are sent around
				 // startMeasure and sendPending is set, so later readings take the else branch.
				 if (!activity.sendPending)
				 {
		            zbfy.sendMessage(activity, "");
					activity.connection.startMeasure();
		            activity.sendPending = true;
		            zbfy.sendMessage(activity, "");
				 }
				 else
				 {
					 zbfy.sendMessage(activity, "");
		            // Plus-separated reading: fields 1, 2 and 3 hold X, Y and height in
		            // thousandths, and field 3 carries one trailing character that is cut before
		            // parsing.
		            String[] s = activity.savedValueA.split("\\+");
		             // When the first stored X exceeds 99999, its hundred-thousands part is added:
		             // pointXs[0] 3456789 and s[1] "56789123" give 3400000 + 56789.123 =
		             // 3456789.123.
		             if(activity.pointXs[0]>99999.0)
					  {
		                activity.targetXInput.setText(String.valueOf(Math.floor(activity.pointXs[0] / 100000.0) * 100000.0
		                		+ Double.parseDouble(s[1].trim())/1000.0));
					  }
		             else
					  {
		               activity.targetXInput.setText(new StringBuilder().append(Double.parseDouble(s[1].trim())/1000.0).toString());
		              }
		             // The same rule applies to Y, using pointYs[0].
		             if(activity.pointYs[0]>99999.0)
		             {
		                activity.targetYInput.setText(String.valueOf(Math.floor(activity.pointYs[0] / 100000.0) * 100000.0
		                		+ Double.parseDouble(s[2].trim())/1000.0));
		              }
		             else
		              {
		               activity.targetYInput.setText(new StringBuilder().append(Double.parseDouble(s[2].trim())/1000.0).toString());
		              }
		              activity.roadHeightInput.setText(new StringBuilder().append(Double.parseDouble(s[3].trim().substring(0, s[3].trim().length() - 1))/1000.0).toString());
				 }
			 }
			 else if(activity.savedValueB.equals(""))
			 {
				 activity.savedValueA = (String)msg.obj;
				 if (!activity.sendPending)
				 {
		            zbfy.sendMessage(activity, "");
					activity.connection.startMeasure();
		            activity.sendPending = true;
				 }
				 else
				 {
					 // Comma-separated reading with Y in field 3, X in field 4 and height in field
					 // 5, each rounded half up to three decimals: 12.34567 becomes floor(12346.17)
					 // / 1000 = 12.346.
					 String[] s = activity.savedValueA.split(",");
		              activity.targetXInput.setText(new StringBuilder().append(Math.floor((Double.parseDouble(s[4].trim())+0.0005)*1000.0)/1000.0).toString());
		              activity.targetYInput.setText(new StringBuilder().append(Math.floor((Double.parseDouble(s[3].trim())+0.0005)*1000.0)/1000.0).toString());
		              activity.roadHeightInput.setText(new StringBuilder().append(Math.floor((Double.parseDouble(s[5].trim())+0.0005)*1000.0)/1000.0).toString());
				 }
			 }
			 else
			 {
				 activity.savedValueA = (String)msg.obj;
				 if(activity.savedValueB.equals("")
						 || activity.savedValueB.equals("")
						 || activity.savedValueB.equals(""))
				 {
					 // Plus-separated with Y in field 1, X in field 2 and height in field 3; only
					 // the first 16 characters of each are parsed, so a shorter field throws and
					 // shows the error dialog.
					 String[] s = activity.savedValueA.split("\\+");
					  activity.targetXInput.setText(new StringBuilder().append(Double.parseDouble(s[2].trim().substring(0, 16))/1000.0).toString());
					  activity.targetYInput.setText(new StringBuilder().append(Double.parseDouble(s[1].trim().substring(0, 16))/1000.0).toString());
					  activity.roadHeightInput.setText(new StringBuilder().append(Double.parseDouble(s[3].trim().substring(0, 16))/1000.0).toString());
				 }
				 else if(activity.savedValueB.equals("")
						 || activity.savedValueB.equals(""))
				 {
					 // Comma-separated values are copied as text without parsing; a line with
					 // fewer than seven fields throws ArrayIndexOutOfBoundsException.
					 String[] s = activity.savedValueA.split(",");
					  activity.targetXInput.setText(s[4].trim());
					  activity.targetYInput.setText(s[5].trim());
					  activity.roadHeightInput.setText(s[6].trim());
				 }
				 else if(activity.savedValueB.equals(""))
				 {
					 // Same layout as the first plus-separated format, but without the
					 // hundred-thousands correction.
					 String[] s = activity.savedValueA.split("\\+");
					  activity.targetXInput.setText(new StringBuilder().append(Double.parseDouble(s[1].trim())/1000.0).toString());
					  activity.targetYInput.setText(new StringBuilder().append(Double.parseDouble(s[2].trim())/1000.0).toString());
					  activity.roadHeightInput.setText(new StringBuilder().append(Double.parseDouble(s[3].trim().substring(0, s[3].trim().length() - 1))/1000.0).toString());
				 }
				 else if(activity.savedValueB.equals(""))
				 {
					 // X and Y lose their last three characters before parsing, and height is
					 // parsed whole with no scaling.
					 String[] s = activity.savedValueA.split("\\+");
					  activity.targetXInput.setText(String.valueOf(Double.parseDouble(s[1].trim().substring(0, s[1].trim().length()-3))));
					  activity.targetYInput.setText(String.valueOf(Double.parseDouble(s[2].trim().substring(0, s[2].trim().length()-3))));
					  activity.roadHeightInput.setText(String.valueOf(Double.parseDouble(s[3].trim())));
				 }
			 }
		 }
		 catch(Exception e)
		 {
			 // Any parse or index error stops handling here and skips the calculation, but fields
			 // set before the error keep their new values.
			 new AlertDialog.Builder(activity).setTitle("注意").setMessage("测量数据有误！").show();
			 return;
		 } 
		 // Reached after every what 2 message that did not throw, including those that only sent
		 // commands.
		 String sN = activity.stationInput.getText().toString(), sX = activity.targetXInput.getText().toString(), sY = activity.targetYInput.getText().toString();
	        
	        if(sN.length()==0)
	        {
	          new AlertDialog.Builder(activity)
						.setTitle("注意")
						.setMessage(
								"放样里程不能为空！").show();
			  return;
	        }
	        
	        if(sX.length()==0 || sY.length()==0)
	        {
	          new AlertDialog.Builder(activity)
						.setTitle("注意")
						.setMessage(
								"测点坐标不能为空！").show();
			  return;
	        }
	        
	        try
	        {
                // An exception in either calculation leaves the save button unchanged.
                zbfy.calculateStakeout(activity);
				zbfy.calculateElevation(activity);
                activity.saveButton.setEnabled(true);
	        }
	        catch(Exception e)
	        {
	        }  
		  
      
	  }
  }
}
