/*
 * Builds the home menu: a grid of fifteen cells, each with an icon and a title. Every creation
 * resets the app's loaded flag, and item clicks go to MainMenuItemListener.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class main extends Activity 
{
	EasySurveyActivity surveyApp;
	
    private GridView gridView;

    /**
     * iconIds and itemTitles are parallel, so entry i gives the icon and title of cell i. The loop
     * counts by itemTitles, so iconIds needs at least as many entries, in the same order.
     */
    private int[] iconIds = {R.drawable.icon2, R.drawable.icon1, R.drawable.icon10,R.drawable.icon9, R.drawable.icon11,
    		R.drawable.icon13,R.drawable.icon12,R.drawable.icon22,R.drawable.icon14,R.drawable.icon3,
    		R.drawable.icon3,R.drawable.icon15,R.drawable.icon23,R.drawable.icon5,R.drawable.icon24}; 
    
    private String[] itemTitles = { "注册", "线路管理", "批量计算", "结构物角点","市政高程计算","锥坡坐标计算","水准读数计算","后方交会",
    		"坐标正算","大地转施工","施工转大地","隧道断面检测","单圆曲线计算","坐标放样","关于"};
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		surveyApp =(EasySurveyActivity) getApplication();
		setContentView(R.layout.main);
		surveyApp.setLoaded(false);
		gridView = (GridView)findViewById(R.id.MyGridView);
        List<HashMap<String, Object>> listImageItem = new ArrayList<HashMap<String, Object>>();
        //添加元素
        for(int i=0,j=itemTitles.length;i<j;i++){
             HashMap<String, Object> map = new HashMap<String, Object>();
             // These keys must match the from array given to the adapter, which binds them to
             // ItemImageView and ItemTextView in R.layout.item.
             map.put("ItemImageView", iconIds[i]);  
             map.put("ItemTextView", itemTitles[i]);  
             listImageItem.add(map);
        }
        
        SimpleAdapter mainMenuListAdapter = new SimpleAdapter(
        		this,
        		listImageItem, 
        		R.layout.item,
        		new String[] {"ItemImageView", "ItemTextView"},
        		new int[] {R.id.ItemImageView, R.id.ItemTextView}
        );

        gridView.setAdapter(mainMenuListAdapter); //设置Adapter
        gridView.setOnItemClickListener(new MainMenuItemListener(main.this));
	}
}
