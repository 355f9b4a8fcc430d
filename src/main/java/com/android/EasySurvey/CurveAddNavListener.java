/*
 * On a click, finishes the jmpqx activity and starts jmpqxAdd, passing it a Bundle whose integer
 * extra named index is 0.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class CurveAddNavListener implements android.view.View.OnClickListener {
	final jmpqx host;

	CurveAddNavListener(jmpqx pingqxk) {
		super();
		host = pingqxk;
	}

	public final void onClick(View view) {
		host.finish();
		Intent intent = new Intent();
		intent.setClass(host, jmpqxAdd.class);
		Bundle bundle = new Bundle();
		bundle.putInt("index", 0);
		intent.putExtras(bundle);
		host.startActivity(intent);
	}
}
