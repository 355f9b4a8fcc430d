/*
 * Lets the user choose a total station model and a Bluetooth device for the current project, and
 * keeps both in line index 6 of the project's settings file as "model,address". onCreate reads
 * that line to preselect the model. The device picker result arrives in onActivityResult, which
 * stores the address. The back key writes the chosen model back with the stored address kept.
 * onStart makes sure Bluetooth is on before a BluetoothService is created through setupChat, and
 * onDestroy stops that service.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class BluetoothChat extends Activity {

	/**
	 * Request code for the system enable-Bluetooth prompt; request code 1 is the device picker,
	 * and onActivityResult tells the two apart by these values.
	 */
	private static final int REQUEST_ENABLE_BT = 2;
	
	BluetoothAdapter bluetoothAdapter = null;

	/**
	 * Stays null until setupChat runs, which is why onStart and onDestroy test it first.
	 */
	BluetoothService chatService = null;

	/**
	 * Cleared after each successful send in sendMessage.
	 */
	StringBuffer outBuffer;

	private Spinner modelSpinner;
	
	String connectedDeviceName;
	
	private Button linkButton; 
	private Button setupButton;
	
	TextView csXText;
	TextView csYText;
	TextView csZText;
	
	TextView titleText;
	
	private ArrayAdapter spinnerAdapter;
	
	EditText czxEdit;
	EditText czyEdit;
	EditText sxgEdit;
	EditText ljgEdit;
	
	CheckBox ljCheckBox;
	
	EasySurveyActivity app;
	
	boolean ljEnabled;
	
	boolean checked;
	
	/**
	 * These initial arrays are replaced in onCreate by the application's tables 4 and 5.
	 */
	double[] pointsX = new double[1000]; 
	double[] pointsY = new double[1000];
	
	double sampleX;
	double sampleY;
	double sampleZ;
	
	double offsetX;
	double offsetY;
	double offsetZ;
	
	double baseX;
	double baseY;
	double baseZ;
	
	String deviceSetting;
	
	String selectedDevice;
	
	String connectedName = null;

	/**
	 * The handler holds this activity, so messages from the service can update this screen's
	 * fields.
	 */
	private final Handler handler = new ChatMessageHandler(this);

	/**
	 * Called from onStart when Bluetooth is already on, or from onActivityResult once the user
	 * enables it.
	 */
	void setupChat() {
		chatService = new BluetoothService(handler);
		outBuffer = new StringBuffer("");
	}

	// Sends the text to the connected device, or warns when nothing is connected
	void sendMessage(String message) {
		// state 3: connected
		if (chatService.getState() != BluetoothService.STATE_CONNECTED) {
			Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
		} else if (message.length() > 0) {
			// Uses the platform default charset for the bytes; an empty message is silently
			// ignored.
			byte[] send = message.getBytes();
			chatService.write(send);
			outBuffer.setLength(0);
		}
	}

	void markChecked() {
		checked = true;
	}

	void handleWrappedAngle() {
		ljEnabled = true;
	}

	/**
	 * Case 1 handles the device picker, and REQUEST_ENABLE_BT handles the system prompt to turn
	 * Bluetooth on.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {

		case 1:
			if (resultCode == Activity.RESULT_OK) {
				// The picker returns the address under DeviceListActivity.deviceAddressKey; a
				// cancelled picker gives a different result code and is ignored here.
				deviceSetting = data.getExtras().getString(DeviceListActivity.deviceAddressKey);
				app.setDeviceAddress(deviceSetting);
				// Replaces line index 6 with the current model and the new address, so a model
				// chosen earlier on this screen is saved together with the device.
				EasySurveyActivity.replaceLineAt(selectedDevice+","+deviceSetting, app.getProjectPath()+"/其他参数.txt",6L);
			}
			break;

		case REQUEST_ENABLE_BT: {
			if (resultCode == Activity.RESULT_OK) {
				setupChat();
			} else {
				// Without Bluetooth the screen cannot work, so it closes after telling the user.
				Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
				finish();
			}
		}
		break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		app = (EasySurveyActivity)this.getApplication();
		
		pointsX = app.getTable4();
		pointsY = app.getTable5();
	
		// Set up the window layout
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.ljset);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

		// Set up the custom title
		titleText = (TextView) findViewById(R.id.title_left_text);
		titleText.setText(R.string.app_name);
		// titleText is reused: after the left title is set it now refers to the right-hand title
		// view.
		titleText = (TextView) findViewById(R.id.title_right_text);
		
		csXText = (TextView) findViewById(R.id.TextView_csX);
		csYText = (TextView) findViewById(R.id.TextView_csY);
		csZText = (TextView) findViewById(R.id.TextView_csZ);
		
		ljCheckBox = (CheckBox) findViewById(R.id.CheckBox_ljyq);
		
		czxEdit = (EditText) findViewById(R.id.eTextCzx);
		czyEdit = (EditText) findViewById(R.id.eTextCzy);
		sxgEdit = (EditText) findViewById(R.id.EditText_sxg);
		ljgEdit = (EditText) findViewById(R.id.EditText_ljg);
		
		// Get local Bluetooth adapter
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// If the adapter is null, then Bluetooth is not supported
		if (bluetoothAdapter == null) {
			Toast.makeText(this, "蓝牙无法使用", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		else
		{
			modelSpinner=(Spinner)findViewById(R.id.spinner_qzy);
			// The order of this array must match the setSelection indexes below and the array
			// handed to ModelSelectedListener.
			String deviceArray[] = {"拓普康", "徕卡", "徕卡TPS", "宾得", "索佳", "尼康", "南方", "南方302", "科力达", "三鼎", "瑞得","苏一光","中纬","中纬1"};

			spinnerAdapter=new ArrayAdapter(this,android.R.layout.simple_spinner_item,deviceArray);

			spinnerAdapter.setDropDownViewResource( 
					android.R.layout.simple_spinner_dropdown_item);

			modelSpinner.setAdapter(spinnerAdapter); 
			// Takes the seventh line of the GB2312 settings file; a file with fewer than seven
			// lines throws here.
			String temp = EasySurveyActivity.readTextFile("GB2312", app.getProjectPath()+"/其他参数.txt").split("\n")[6];
			// The unset marker means no model is stored, so the spinner stays on position 0 and
			// selectedDevice stays null.
			if(!temp.equals("未设置"))
			{
				String temp1[] = EasySurveyActivity.readTextFile("GB2312", app.getProjectPath()+"/其他参数.txt").split("\n")[6].split(",");
				selectedDevice = temp1[0];
				// Maps the stored name to its array position; the first model needs no branch
				// because position 0 is already selected, and an unknown name also leaves position
				// 0.
				if(temp1[0].equals("徕卡"))
				{
					modelSpinner.setSelection(1,true);
				}
				else if(temp1[0].equals("徕卡TPS"))
				{
					modelSpinner.setSelection(2,true);
				}
				else if(temp1[0].equals("宾得"))
				{
					modelSpinner.setSelection(3,true);
				}
				else if(temp1[0].equals("索佳"))
				{
					modelSpinner.setSelection(4,true);
				}
				else if(temp1[0].equals("尼康"))
				{
					modelSpinner.setSelection(5,true);
				}
				else if(temp1[0].equals("南方"))
				{
					modelSpinner.setSelection(6,true);
				}
				else if(temp1[0].equals("南方302"))
				{
					modelSpinner.setSelection(7,true);
				}
				else if(temp1[0].equals("科力达"))
				{
					modelSpinner.setSelection(8,true);
				}
				else if(temp1[0].equals("三鼎"))
				{
					modelSpinner.setSelection(9,true);
				}
				else if(temp1[0].equals("瑞得"))
				{
					modelSpinner.setSelection(10,true);
				}
				else if(temp1[0].equals("苏一光"))
				{
					modelSpinner.setSelection(11,true);
				}
				else if(temp1[0].equals("中纬"))
				{
					modelSpinner.setSelection(12,true);
				}
				else if(temp1[0].equals("中纬1"))
				{
					modelSpinner.setSelection(13,true);
				}
			}
			// The listener gets the same array, so each spinner position resolves to the matching
			// name.
			modelSpinner.setOnItemSelectedListener(new ModelSelectedListener(this, deviceArray));			
		}

		ljCheckBox.setOnCheckedChangeListener(new LinkCheckedListener(this));

		// Connection buttons
		linkButton = (Button) findViewById(R.id.Button_ljly);
		setupButton = (Button) findViewById(R.id.Button_cslj);
		// This is the setup button; the link button below opens the device list.
		setupButton.setOnClickListener(new ChatSendListener(this));	
		linkButton.setOnClickListener(new OpenDeviceListListener(this));	
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The service exists only if setupChat ran, so a screen closed early has nothing to stop.
		if (chatService != null)
			chatService.stop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key saves the selected total station model and closes the screen
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// Only a non-repeated back press saves; holding the key does not write the file again.
			String temp = EasySurveyActivity.readTextFile("GB2312", app.getProjectPath()+"/其他参数.txt").split("\n")[6];
			// Keeps the unset marker as the address when no device was ever picked, but writes the
			// current model in front of it.
			if(temp.equals("未设置"))
			{
				EasySurveyActivity.replaceLineAt(selectedDevice+","+"未设置", app.getProjectPath()+"/其他参数.txt",6L);
			}
			else
			{
				// Index 1 is the stored device address, which is kept while the model part is
				// replaced.
				String temp1[] = EasySurveyActivity.readTextFile("GB2312", app.getProjectPath()+"/其他参数.txt").split("\n")[6].split(",");
				EasySurveyActivity.replaceLineAt(selectedDevice+","+temp1[1], app.getProjectPath()+"/其他参数.txt",6L);
			}
			app.setDeviceType(selectedDevice);
			finish();
		}
					
		// false is returned for every key, including the handled back press.
		return false;
	}

	@Override
	public synchronized void onPause() {
		super.onPause();
	}

	@Override
	public synchronized void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();

		// When Bluetooth is off, setupChat is deferred until onActivityResult reports that the
		// user agreed.
		if (!bluetoothAdapter.isEnabled()) {
			Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
		} else {
			if (chatService == null)
				setupChat();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
