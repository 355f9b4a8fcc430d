/*
 * Input screen for one entry of the right-side fill list. It loads the tfz layout and binds two
 * station fields, fourteen qt-prefixed fields and fourteen zt-prefixed fields. The OK button goes
 * to SaveAddSurveyListener with this activity. The list position arrives as the index extra, which
 * RightFillListActivity sets to the long-pressed row. The third line of the project's 其他参数.txt is
 * parsed into otherParamValue. Back closes this screen and starts a new RightFillListActivity.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

//右侧填方分级输入
public class RightFillAddActivity extends Activity
{
  EditText tqdlcInput;
  EditText tzdlcInput;
  EditText qtKdoInput;
  EditText qtGdoInput;
  EditText qtPdoInput;
  EditText qtKdtInput;
  EditText qtGdtInput;
  EditText qtPdtInput;
  EditText qtKdsInput;
  EditText qtGdsInput;
  EditText qtPdsInput;
  EditText qtKdfInput;
  EditText qtGdfInput;
  EditText qtPdfInput;
  EditText qtKdvInput;
  EditText qtPdvInput;
  EditText ztKdoInput;
  EditText ztGdoInput;
  EditText ztPdoInput;
  EditText ztKdtInput;
  EditText ztGdtInput;
  EditText ztPdtInput;
  EditText ztKdsInput;
  EditText ztGdsInput;
  EditText ztPdsInput;
  EditText ztKdfInput;
  EditText ztGdfInput;
  EditText ztPdfInput;
  EditText ztKdvInput;
  EditText ztPdvInput;
  private Button okButton;
  EasySurveyActivity app;
  int selectedIndex;
  int otherParamValue;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    app = ((EasySurveyActivity)getApplication());
    setContentView(R.layout.tfz);
    Bundle bundle = getIntent().getExtras();
    // getExtras() must be non-null, or this line throws NullPointerException; an extras bundle
    // without the index key yields 0.
    selectedIndex = bundle.getInt("index");
    tqdlcInput = ((EditText)findViewById(R.id.EditText_tqdlc));
    qtKdoInput = ((EditText)findViewById(R.id.EditText_qtkdo));
    qtGdoInput = ((EditText)findViewById(R.id.EditText_qtgdo));
    qtPdoInput = ((EditText)findViewById(R.id.EditText_qtpdo));
    qtKdtInput = ((EditText)findViewById(R.id.EditText_qtkdt));
    qtGdtInput = ((EditText)findViewById(R.id.EditText_qtgdt));
    qtPdtInput = ((EditText)findViewById(R.id.EditText_qtpdt));
    qtKdsInput = ((EditText)findViewById(R.id.EditText_qtkds));
    qtGdsInput = ((EditText)findViewById(R.id.EditText_qtgds));
    qtPdsInput = ((EditText)findViewById(R.id.EditText_qtpds));
    qtKdfInput = ((EditText)findViewById(R.id.EditText_qtkdf));
    qtGdfInput = ((EditText)findViewById(R.id.EditText_qtgdf));
    qtPdfInput = ((EditText)findViewById(R.id.EditText_qtpdf));
    qtKdvInput = ((EditText)findViewById(R.id.EditText_qtkdv));
    qtPdvInput = ((EditText)findViewById(R.id.EditText_qtpdv));
    tzdlcInput = ((EditText)findViewById(R.id.EditText_tzdlc));
    ztKdoInput = ((EditText)findViewById(R.id.EditText_ztkdo));
    ztGdoInput = ((EditText)findViewById(R.id.EditText_ztgdo));
    ztPdoInput = ((EditText)findViewById(R.id.EditText_ztpdo));
    ztKdtInput = ((EditText)findViewById(R.id.EditText_ztkdt));
    ztGdtInput = ((EditText)findViewById(R.id.EditText_ztgdt));
    ztPdtInput = ((EditText)findViewById(R.id.EditText_ztpdt));
    ztKdsInput = ((EditText)findViewById(R.id.EditText_ztkds));
    ztGdsInput = ((EditText)findViewById(R.id.EditText_ztgds));
    ztPdsInput = ((EditText)findViewById(R.id.EditText_ztpds));
    ztKdfInput = ((EditText)findViewById(R.id.EditText_ztkdf));
    ztGdfInput = ((EditText)findViewById(R.id.EditText_ztgdf));
    ztPdfInput = ((EditText)findViewById(R.id.EditText_ztpdf));
    ztKdvInput = ((EditText)findViewById(R.id.EditText_ztkdv));
    ztPdvInput = ((EditText)findViewById(R.id.EditText_ztpdv));
    okButton = ((Button)findViewById(R.id.button_ok));
    // Reads 其他参数.txt as GB2312, splits it on newlines and parses index 2 as an int, e.g. lines
    // "a", "b", "3" give 3. With fewer than three lines, or a third line that is not a bare
    // integer, onCreate throws; a CRLF file would leave a trailing \r that parseInt rejects.
    otherParamValue = Integer.parseInt(app.readTextFile("GB2312", this.app.getProjectPath() + "/其他参数.txt").split("\n")[2]);
    // The listener receives this activity; the package-private fields above are how package code
    // reaches the inputs, selectedIndex and otherParamValue.
    okButton.setOnClickListener(new SaveAddSurveyListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The list is restarted here because RightFillListActivity finishes itself before opening this
    // screen, so no list remains underneath.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      finish();
      Intent intent = new Intent();
      intent.setClass(this, RightFillListActivity.class);
      startActivity(intent);
    }
    return false;
  }
}
