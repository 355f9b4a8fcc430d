/*
 * Builds one labelled, comma-separated line from Sd's measured coordinates, section name,
 * back-calculated values and over/under-break results, plus a timestamp. It appends the line to
 * the project's 隧道保存数据.txt and reports the outcome in a toast.
 */
package com.android.EasySurvey;

import android.text.format.Time;
import android.view.View;
import android.widget.Toast;

/** 隧道页面保存按钮：把测点坐标及反算、超欠挖结果追加到 隧道保存数据.txt。 */
final class SaveClickListener implements View.OnClickListener {
	final Sd owner;

	SaveClickListener(Sd owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		Time t = new Time();
		t.setToNow();
		// Time.month runs from 0 to 11, hence the +1.
		String time = t.year + "年" + (t.month + 1) + "月" + t.monthDay + "日" + t.hour + "时"
				+ t.minute + "分" + t.second + "秒";
		// An empty elevation field is saved as 0.
		String z = owner.cdgcEdit.getText().toString().length() == 0 ? "0" : owner.cdgcEdit.getText().toString();
		String value = "X：" + owner.cdxEdit.getText().toString() + "," + "Y：" + owner.cdyEdit.getText().toString()
				+ "," + "Z：" + z + "," + "断面" + owner.sectionName + "," + "反算里程" + owner.fslcText.getText().toString()
				+ "," + "距中" + owner.fsjzText.getText().toString() + "," + "距设计中线" + owner.szjlText.getText().toString()
				+ "," + "高差" + owner.sdgcText.getText().toString() + "," + "设计高程" + owner.sjgcText.getText().toString()
				+ "," + "超欠挖" + owner.yxfxResult + "," + "水平超欠挖" + owner.spcqResult + "," + "竖直超欠挖" + owner.szcqResult
				+ "," + "保存时间" + time;
		boolean saved = EasySurveyActivity.appendLine(value, owner.app.getProjectPath() + "/" + "隧道保存数据.txt");
		Toast.makeText(owner, saved ? "保存成功！" : "保存失败！", Toast.LENGTH_SHORT).show();
		// After a successful save the button is disabled, so the same point is not written twice;
		// after a failure it stays enabled for another try.
		owner.saveButton.setEnabled(!saved);
	}
}
