package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

final class EditSurveySaveListener implements View.OnClickListener {
	final sdNameEdit owner;

	EditSurveySaveListener(sdNameEdit owner) {
		this.owner = owner;
	}

	public final void onClick(View livingView) {
		String nameText = "", xText, yText, zText;
		if (owner.nameEdit.getText().toString().length() == 0) {
			nameText = "0";
		} else {
			nameText = owner.nameEdit.getText().toString();
		}
		
		if(owner.xEdit.getText().toString().length() == 0)
		{xText="0";}
		else xText=owner.xEdit.getText().toString();

		if(owner.yEdit.getText().toString().length() == 0)
		{yText="0";}
		else yText=owner.yEdit.getText().toString();
		if(owner.zEdit.getText().toString().length() == 0)
		{zText="0";}
		else zText=owner.zEdit.getText().toString();

		owner.app.replaceLineAt(xText+","+yText+","+zText+","+nameText, owner.app.getProjectPath()+"/"+owner.app.getSectionName()+".txt", 0L);
		owner.finish();
		Intent intent = new Intent();
		intent.setClass(owner, sdJmfCs.class);
		owner.startActivity(intent);
	}
}
