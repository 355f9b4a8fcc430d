/*
 * Registration screen: binds the code field and gives this activity to RegisterClickListener on
 * the register button. It also offers a device-string helper and a first-byte helper, each with a
 * counterpart in openProject.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;

/** 注册: the registration code typed here is checked by RegisterClickListener. */
public class zc extends Activity
{
  EasySurveyActivity surveyApp;
  private Button registerButton;
  EditText idInput;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    surveyApp = ((EasySurveyActivity)getApplication());
    setContentView(R.layout.zc);
    idInput = (EditText)findViewById(R.id.EditText_zcm);
    registerButton = (Button)findViewById(R.id.but_zc);
    registerButton.setOnClickListener(new RegisterClickListener(this));
  }

  // 与 openProject.deviceId() 同源
  public final String readDeviceId()
  {
    String deviceStr = "";
    deviceStr += ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
    deviceStr="350000000000000";
    return deviceStr;
  }

  //第一个asci码（同 openProject.firstByteCode）
  public static int firstByte(String str)
  {
    // getBytes uses the platform default charset and Java bytes are signed, so a first character
    // outside ASCII gives a negative value; an empty string throws ArrayIndexOutOfBoundsException.
    byte[] bytes = str.getBytes();
    return bytes[0];
  }
}
