package com.android.EasySurvey;

import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The README's start command: Robolectric hosts the app, the SD card is in, and the launcher
 * screen main starts as Android starts it; what it shows is printed. Not part of the test suite
 * (its name matches no test pattern); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main menu = Robolectric.buildActivity(main.class).setup().get();
        GridView grid = (GridView) menu.findViewById(R.id.MyGridView);
        System.out.println(menu.getTitle());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView title = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.ItemTextView);
            System.out.println((i + 1) + ". " + title.getText());
        }
    }
}
