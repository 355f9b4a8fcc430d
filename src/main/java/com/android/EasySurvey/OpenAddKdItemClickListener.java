/*
 * Replaces the cgkd screen with cgkdAdd and puts index -1 in the extras, the same marker that the
 * cg add button sends.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

// 跳转到添加参数的界面
final class OpenAddKdItemClickListener implements View.OnClickListener 
{
  final cgkd host;

  OpenAddKdItemClickListener(cgkd activity)
  {
    this.host = activity;
  }

  public final void onClick(View view) 
  {
    this.host.finish();
    Intent intent = new Intent();
    intent.setClass(host, cgkdAdd.class);
    Bundle bundle = new Bundle();
    bundle.putInt("index", -1);
    intent.putExtras(bundle);
    host.startActivity(intent);
  }
}
