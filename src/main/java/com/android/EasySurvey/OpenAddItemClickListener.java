/*
 * Replaces the cg screen with cgAdd and puts index -1 in the extras; a negative index is the case
 * SaveAddItemClickListener handles by appending rather than inserting.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

// 跳转到添加变坡参数的界面
final class OpenAddItemClickListener implements View.OnClickListener 
{
  final cg host;

  OpenAddItemClickListener(cg activity) 
  {
    this.host = activity;
  }

  public final void onClick(View view) 
  {
    host.finish();
    Intent intent = new Intent();
    intent.setClass(host, cgAdd.class);
    Bundle bundle = new Bundle();
    bundle.putInt("index", -1);
    intent.putExtras(bundle);
    host.startActivity(intent);
  }
}
