/*
 * Click handler that calls doDiscovery on the DeviceListActivity it was built with, then sets the
 * clicked view's visibility to 8.
 */
package com.android.EasySurvey;

import android.view.View;

final class DeviceListHideListener
  implements View.OnClickListener
{
  final DeviceListActivity activity;

  DeviceListHideListener(DeviceListActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.doDiscovery();
    paramView.setVisibility(8);
  }
}
