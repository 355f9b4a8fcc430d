/*
 * Builds the main tabbed screen, titled with the current project name, with four tabs that each
 * host their own activity. It then checks the size of the installed package file at two fixed
 * paths.
 */
package com.android.EasySurvey;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import java.io.File;

public class TabWidget extends TabActivity {
	
	private EasySurveyActivity app;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		app = (EasySurveyActivity)this.getApplication();
		this.setTitle("当前项目名称："+app.getProjectName());
		this.setContentView(R.layout.tab);

		TabHost tabHost = getTabHost();
		TabHost.TabSpec spec;  
		Intent intent;  

		// Tabs are added in the order Cz, Fy, Fs, Sd, so tab index 0 opens the Cz station screen.
		intent = new Intent(this,Cz.class);  
		spec = tabHost.newTabSpec("tab1").setIndicator("测站").setContent(intent);  
		tabHost.addTab(spec);  

		intent = new Intent(this, Fy.class);  
		spec = tabHost.newTabSpec("tab2").setIndicator("放样").setContent(intent);  
		tabHost.addTab(spec);  

		intent = new Intent(this, Fs.class);  
		spec = tabHost.newTabSpec("tab3").setIndicator("反算").setContent(intent);  
		tabHost.addTab(spec);  

		intent = new Intent(this, Sd.class);  
		spec = tabHost.newTabSpec("tab4").setIndicator("隧道").setContent(intent);  
		tabHost.addTab(spec); 
		
		tabHost.setCurrentTab(0);
		
		// Installed package size outside the expected range marks the app as modified
		File file2;
		// A missing file skips the check, so the result depends only on whichever of the two paths
		// exists.
		file2=new File("/data/app/com.android.EasySurvey-1.apk");
		if(file2.exists()){ 
			// The accepted size is 482000 to 499500 bytes inclusive; a size outside that range
			// sets both the check value and the check flag to -1.
			if(file2.length() < 482000 || file2.length() > 499500)
			{
				app.setCheckValue(-1);
				app.setCheckFlag(-1);
			}
		}  				
		
		
		File file;
		file=new File("/data/app/com.android.EasySurvey-2.apk");
		if(file.exists()){ 
			if(file.length() < 482000 || file.length() > 499500)
			{
				app.setCheckValue(-1);
				app.setCheckFlag(-1);
			}
		}  		
	}
}
