/*
 * Validates the sdNameAdd form for a new section and, when it passes, records it in two places.
 * The name is appended to the project's section list file, and the four numeric fields go to a
 * file named after the section. A blank numeric field is written as "0". A blank or already listed
 * name stops the save with an alert. On success the app's current section is set before the form
 * closes and sdJmfCs opens.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import java.io.File;

final class AddSurveyListener implements View.OnClickListener {
	final sdNameAdd owner;

	AddSurveyListener(sdNameAdd owner) {
		this.owner = owner;
	}

	public final void onClick(View livingView) {
		int isfield = 0;
		String nameText = "",xText,yText,zText,chdText;
		if (owner.nameEdit.getText().toString().length() == 0) {
			new AlertDialog.Builder(owner).setTitle("注意")
					.setMessage("\u65ad\u9762\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff01").show();
			// isfield set to 1 marks the form as rejected, and nothing is written while it holds
			// 1.
			isfield = 1;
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

		if(owner.extraEdit.getText().toString().length() == 0)
		{chdText="0";}
		else chdText=owner.extraEdit.getText().toString();

		if (isfield == 0) {
			
			File sdFolder = new File(owner.app.getProjectPath()+ "/隧道积木法参数.txt");
			if(sdFolder.exists()){ 
				// reject a name that is already listed
				String[] linesArray =  EasySurveyActivity.readTextFile("GB2312",owner.app.getProjectPath()+ "/隧道积木法参数.txt").split("\n");
				for(int i=0; i<linesArray.length;i++){
					// Each line is compared whole with the entered name, and every matching line
					// raises its own alert.
					if(linesArray[i].equals(owner.nameEdit.getText().toString())){
						new AlertDialog.Builder(owner)
					.setTitle("注意")
					.setMessage("\u65ad\u9762\u5df2\u5b58\u5728\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u65b0\u8f93\u5165\uff01")
					.show();isfield=1;}
				}
				
			}
			if (!(isfield == 1)) {
				owner.app.appendLine(nameText,owner.app.getProjectPath()
						+ "/隧道积木法参数.txt");
				// The section file gets the numbers as one comma-joined line, e.g. "100,200,0,0"
				// when Z and the extra field are blank.
				owner.app.appendLine(xText+","+yText+","+zText+","+chdText, owner.app.getProjectPath()+"/"+nameText+".txt");	
				owner.app.setSectionName(nameText);
				owner.finish();
				Intent intent = new Intent();
				intent.setClass(owner, sdJmfCs.class);
				owner.startActivity(intent);
			}
			
		}
	}
}
