/*
 * Shows twelve fixed parameter category labels as a plain one-line-per-item list using the
 * platform's simple_list_item_1 layout. It registers the list for context menus and gives it a
 * NoOpItemClickListener built on this activity for item taps.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * 参数设置主页菜单列表
 */
public class xzcs extends Activity {
	
   private ListView listView;
   private EasySurveyActivity app;
   private ArrayAdapter adapter;

   /**
    * 功能描述：页面初始化，设置页面的布局方式 
    */
@SuppressWarnings("unchecked")
public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        
         app = (EasySurveyActivity) getApplication();

       setContentView(R.layout.editcs);
       listView = (ListView)findViewById(R.id.list_openProject);
       // Item positions follow this array's order, so position 0 is 导线点 and position 11 is 右幅挖方.
       String[] values = new String[] { "导线点","平曲线", "竖曲线", "断链","超高", "超高宽度","隧道","边坡", "左幅填方", "右幅填方", "左幅挖方", "右幅挖方"};
       
       adapter = new ArrayAdapter(this,
               android.R.layout.simple_list_item_1, values);
      
       listView.setAdapter(adapter);
       registerForContextMenu(listView);
       
       /*列表项单击事件*/
       listView.setOnItemClickListener(new NoOpItemClickListener(this));
   }
}
