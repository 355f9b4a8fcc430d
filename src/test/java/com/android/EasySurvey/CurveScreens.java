/*
 * Base for the curve editor tests. Before each test it marks storage mounted and points the
 * application at a 测试 folder under 参数文件. Its helpers start screens, follow the screen just
 * started, fill and read fields, drive long-press menus, back keys and dialogs, and read or append
 * project files. Each helper that clicks or presses then idles the main looper, so posted work is
 * done before the next assertion.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.io.File;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Drives the curve editor screens in a fresh project folder, as openProject leaves it. */
abstract class CurveScreens {
    EasySurveyActivity app;

    @Before
    public void openProjectFolder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = (EasySurveyActivity) RuntimeEnvironment.getApplication();
        String folder = EasySurveyActivity.getStoragePath() + "/参数文件/测试";
        new File(folder).mkdirs();
        app.setProjectPath(folder);
    }

    /**
     * Uses a plain Intent that names the class, so the screen's getIntent() is never null.
     */
    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that {@code from} started last, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the next entry from from's queue of started activities, so each start can be
        // followed once; checking the class first fails clearly rather than building the wrong
        // screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        // Casts to EditText, so only input fields can be read this way.
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses a row and picks menu item 1 修改, 2 插入 or 3 删除. */
    static void choose(Activity list, int row, int item) {
        ListView view = (ListView) list.findViewById(R.id.list_openProject);
        ContextMenuBuilder menu = new ContextMenuBuilder(list);
        // The screen's own onCreateContextMenu runs first with row as both position and id, so the
        // row is stored before the item is chosen, the order that sdJmfCs relies on.
        list.onCreateContextMenu(menu, view, new AdapterView.AdapterContextMenuInfo(view, row, row));
        list.onContextItemSelected(menu.findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void back(Activity screen) {
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void pressDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The positive button, which the screens label as confirm.
     */
    static final int CONFIRM = AlertDialog.BUTTON_POSITIVE;

    String file(String name) {
        // Reads the file as GB2312, the same encoding the screens pass when they read project
        // files.
        return EasySurveyActivity.readTextFile("GB2312", app.getProjectPath() + "/" + name);
    }

    void write(String name, String text) {
        // Goes through EasySurveyActivity.appendLine, so the test writes files the same way the
        // app does.
        EasySurveyActivity.appendLine(text, app.getProjectPath() + "/" + name);
    }
}
