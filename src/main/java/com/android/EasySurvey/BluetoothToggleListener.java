/*
 * Connects or disconnects the Bluetooth measuring device when the checkbox on sdDmjc changes. When
 * checked with the adapter off, the listener only asks the user to enable Bluetooth, using request
 * code 2. When the adapter is on, it makes sure a connection object exists, records the address
 * and type in fieldText3 and fieldText2, starts the service if its state is STATE_NONE, and
 * connects. When unchecked, it clears connected and calls onDestroy if a connection exists.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.CompoundButton;

final class BluetoothToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final sdDmjc activity;
	
	BluetoothToggleListener(sdDmjc sddmjcactivity)
	{
		activity = sddmjcactivity;
	}
	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if (flag)
        {
        	if (!activity.bluetoothAdapter.isEnabled())
            {
                android.content.Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                activity.startActivityForResult(intent, 2);
            } else
            {
                if(activity.connection == null)
                	activity.startConnection();

                activity.connected = true;
                activity.fieldText3 = activity.surveyApp.getDeviceAddress();
                if (activity.surveyApp.getDeviceType() != "")
                	activity.fieldText2 = activity.surveyApp.getDeviceType();
                else
                	activity.fieldText2 = "";
                activity.connection.setDeviceModel(activity.fieldText2);
                try{
                if (activity.connection != null && activity.connection.getState() == BluetoothService.STATE_NONE){activity.connection.start();}

                // getRemoteDevice throws on a malformed address; the catch below handles that
                // along with any connect failure.
                BluetoothDevice bluetoothdevice1 = activity.bluetoothAdapter.getRemoteDevice(activity.fieldText3);
                activity.connection.connect(bluetoothdevice1);}
                catch(Exception e){
                	new AlertDialog.Builder(activity)
    				.setTitle("")
    				.setMessage("")
    				.show();
    				// Unchecking fires this listener again with flag false, which runs the
    				// disconnect branch.
    				activity.ljyqCheckBox.setChecked(false);
                }
            }
        } else
        {
        	activity.connected = false;
            if (activity.connection != null)
            	activity.onDestroy();
        }
	}
}
