/*
 * Maps a tapped position in the main menu list to an activity and starts it, for positions 0 to
 * 14; any other position does nothing. Positions 2 to 6, 11 and 13 first call
 * host.surveyApp.hasOpenProject(). When no project is open they show an alert instead of
 * navigating. The other positions start their screen directly. The host is never finished here, so
 * the main screen stays below the started activity.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public final class MainMenuItemListener implements
		android.widget.AdapterView.OnItemClickListener {
	final main host;

	public MainMenuItemListener(main mainActivity) {
		super();
		host = mainActivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		// Switches on the adapter position i and ignores the row id l, so the order of the menu
		// items must match these case numbers.
		switch (i) {
		case 0:
			Intent intent7 = new Intent();
			intent7.setClass(host, zc.class);
			host.startActivity(intent7);
			break;
		case 1:
			Intent intent13 = new Intent();
			intent13.setClass(host, openProject.class);
			host.startActivity(intent13);
			break;
		case 2:
			// Project-dependent entries go through this gate; with no open project the user gets
			// an alert and stays on the menu.
			if (host.surveyApp.hasOpenProject()) {
				Intent intent = new Intent();
				intent.setClass(host, plfyset.class);
				host.startActivity(intent);
			} else {
				(new android.app.AlertDialog.Builder(host)).setTitle("注意")
						.setMessage("请先打开一个项目！").show();
			}
			break;
		case 3:
			if (host.surveyApp.hasOpenProject()) {
				Intent intent1 = new Intent();
				intent1.setClass(host, jgwfy.class);
				host.startActivity(intent1);
			} else {
				(new android.app.AlertDialog.Builder(host)).setTitle("注意")
						.setMessage("请先打开一个项目！").show();
			}
			break;
		case 4:
			if (host.surveyApp.hasOpenProject()) {
				Intent intent2 = new Intent();
				intent2.setClass(host, plszgcSet.class);
				host.startActivity(intent2);
			} else {
				(new android.app.AlertDialog.Builder(host)).setTitle("注意")
						.setMessage("请先打开一个项目！").show();
			}
			break;
		case 5:
			if (host.surveyApp.hasOpenProject()) {
				Intent intent3 = new Intent();
				intent3.setClass(host, zpfySet.class);
				host.startActivity(intent3);
			} else {
				(new android.app.AlertDialog.Builder(host)).setTitle("注意")
						.setMessage("请先打开一个项目！").show();
			}
			break;
		case 6:
			if (host.surveyApp.hasOpenProject()) {
				Intent intent4 = new Intent();
				intent4.setClass(host, szcl.class);
				host.startActivity(intent4);
			} else {
				(new android.app.AlertDialog.Builder(host)).setTitle("注意")
						.setMessage("请先打开一个项目！").show();
			}
			break;
		// Positions 7 to 10, 12 and 14 start their screen without any project check.
		case 7:
			Intent intent5 = new Intent();
			intent5.setClass(host, hfjh.class);
			host.startActivity(intent5);
			break;
		case 8:
			Intent intent6 = new Intent();
			intent6.setClass(host, zbzs.class);
			host.startActivity(intent6);
			break;
		case 9:
			Intent intent8 = new Intent();
			intent8.setClass(host, ddzsg.class);
			host.startActivity(intent8);
			break;
		case 10:
			Intent intent9 = new Intent();
			intent9.setClass(host, CoordCalcActivity.class);
			host.startActivity(intent9);
			break;
		case 11:
			if (host.surveyApp.hasOpenProject()) {
				Intent intent10 = new Intent();
				intent10.setClass(host, sdDmjc.class);
				host.startActivity(intent10);
			} else {
				(new android.app.AlertDialog.Builder(host)).setTitle("注意")
						.setMessage("请先打开一个项目！").show();
			}
			break;
		case 12:
			Intent intent11 = new Intent();
			intent11.setClass(host, yqxSet.class);
			host.startActivity(intent11);
			break;
		case 13:
			if (host.surveyApp.hasOpenProject()) {
				Intent intent12 = new Intent();
				intent12.setClass(host, zbfy.class);
				host.startActivity(intent12);
			} else {
				(new android.app.AlertDialog.Builder(host)).setTitle("注意")
						.setMessage("请先打开一个项目！").show();
			}
			break;
		case 14:
			Intent intent14 = new Intent();
			intent14.setClass(host, About.class);
			host.startActivity(intent14);
			break;
		}
	}
}
