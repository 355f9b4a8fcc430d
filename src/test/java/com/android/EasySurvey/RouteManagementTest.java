/*
 * Writes project files under the storage root, then checks what the project loader, the
 * new-project form, the project list's context menu, the delete listener and the tab host make of
 * them. The list is an openProject whose surveyActivity points at the application object. Its
 * context menu items start the editors for the selected row. Files go through
 * EasySurveyActivity.appendLine and are read back with readTextFile as GB2312.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TabHost;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * 线路管理: loading a project folder, creating and deleting a project, and the tabs host. openProject's
 * onCreate and the end of ProjectOpenListener hold the licence checks, so the tests begin behind
 * them: openProject is built without onCreate, and with WIFI off the loader stops at its alert.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteManagementTest {
    private EasySurveyActivity app;
    /**
     * The 参数文件 folder: each project is a subfolder, and 项目名称.txt there lists the project names one
     * per line.
     */
    private String root;

    @Before
    public void mount() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = (EasySurveyActivity) RuntimeEnvironment.getApplication();
        root = EasySurveyActivity.getStoragePath() + "/参数文件";
        // mkdirs leaves an existing folder in place, so the root exists for every test.
        new File(root).mkdirs();
    }

    private openProject projectList() {
        openProject list = Robolectric.buildActivity(openProject.class).get();
        list.surveyActivity = app;
        return list;
    }

    /**
     * Appends each line separately, so writing to an existing file adds to it rather than
     * replacing it.
     */
    private void write(String project, String file, String text) {
        new File(root + "/" + project).mkdirs();
        for (String line : text.split("\n")) {
            EasySurveyActivity.appendLine(line, root + "/" + project + "/" + file);
        }
    }

    @Test
    public void loadingAProjectFillsTheApplicationObject() {
        write("路线", "其他参数.txt", "交点法\n线性\n未设置\n未设置\n未设置\n未设置\n未设置");
        write("路线", "导线点参数.txt", "D1,100,200,50\nD2,300,400,60");
        // a 60° turn at JD1 with R 100 and no transitions: tangent 57.735, arc 104.720
        write("路线", "平曲线参数.txt", "0,0,0\nJD1,500,0,0,0,100\n750,433.013");
        // One break from 900 to 910, so table 11 gets the length 10.
        write("路线", "断链参数.txt", "900,910");
        // Three vertices, 100 at 0, 105 at 500 with a third value of 1000, and 100 at 1000. The
        // count read back is 2, and table 16 keeps the 1000.
        write("路线", "竖曲线参数.txt", "0,100\n500,105,1000\n1000,100");
        // WIFI off: no MAC address, so the device check ends in the loader's own alert
        WifiInfo noWifi = ShadowWifiInfo.newInstance();
        shadowOf(noWifi).setMacAddress(null);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(noWifi);

        // Position 0 picks the only name in the array.
        new ProjectOpenListener(projectList(), new String[] {"路线"}).onItemClick(null, null, 0, 0);

        assertEquals("请打开WIFI再运行，进入项目后关闭WIFI",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(root + "/路线", app.getProjectPath());
        assertTrue(app.hasOpenProject());
        assertEquals(2, app.getPointCount());
        assertEquals("D2", app.getTextTable()[1]);
        // D2 is index 1: its name is in the text table and its second coordinate, 400, in table 2.
        assertEquals(400.0, app.getTable2()[1], 0);
        // elements: straight to the curve start, the arc, the straight after it
        assertEquals(442.265, app.getTable3()[1], 0.001);
        assertEquals(442.265, app.getTable4()[2], 0.001);
        assertEquals(546.985, app.getTable3()[3], 0.001);
        assertEquals(528.868, app.getTable4()[3], 0.001);
        assertEquals(50.0, app.getTable5()[3], 0.001);
        // Table 6 keeps the azimuth in degrees-minutes-seconds form, so it is converted before
        // comparing.
        assertEquals(60.0, EasySurveyActivity.dmsToDegrees(app.getTable6()[3]), 0.001);
        assertEquals(100.0, app.getTable7()[2], 0);
        assertEquals(989.260, app.getTable3()[app.getElementCount()], 0.001);
        assertTrue(app.isChainBreakEnabled());
        assertEquals(10.0, app.getTable11()[0], 0);
        assertEquals(2, app.getVertexCount());
        assertTrue(app.isElevationEnabled());
        assertEquals(1000.0, app.getTable16()[1], 0);
    }

    @Test
    public void newProjectWritesItsFolderAndNameThenDeleteRemovesBoth() {
        newproject form = Robolectric.buildActivity(newproject.class).setup().get();
        // with no name, nothing is written: no blank project line, no parameter files in the root
        form.findViewById(R.id.button_ok).performClick();
        assertFalse(new File(root + "/项目名称.txt").exists());
        assertFalse(new File(root + "/其他参数.txt").exists());
        form.projectNameEdit.setText("新线");
        form.findViewById(R.id.button_ok).performClick();
        // The name is appended as one line, and the form then starts openProject.
        assertEquals("新线\n", EasySurveyActivity.readTextFile("GB2312", root + "/项目名称.txt"));
        assertEquals(openProject.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // with no tap on the new row, 边坡参数 opens and saves, and 超高宽度's choice is kept
        openProject list = projectList();
        // selectedPosition is set directly instead of tapping, to row 0, the one project listed.
        list.selectedPosition = 0;
        // Menu item 10 opens bpcs for the selected project.
        list.onContextItemSelected(new RoboMenuItem(10));
        bpcs slopes = Robolectric.buildActivity(bpcs.class, shadowOf(list).getNextStartedActivity()).setup().get();
        slopes.tfjsInput.setText("2");
        slopes.wfbpxzgdInput.setText("1.5");
        slopes.findViewById(R.id.button_ok).performClick();
        assertEquals("未设置\n未设置\n2\n未设置\n1.5,未设置,未设置,未设置,未设置\n未设置\n未设置\n",
                EasySurveyActivity.readTextFile("GB2312", root + "/新线/其他参数.txt"));
        list.onContextItemSelected(new RoboMenuItem(8));
        cgkdxz width = Robolectric.buildActivity(cgkdxz.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((RadioButton) width.findViewById(R.id.radio1)).setChecked(true);
        width.findViewById(R.id.button_next).performClick();
        assertEquals("三次抛物线", EasySurveyActivity.readTextFile("GB2312", root + "/新线/控制参数.txt").split("\n")[1]);

        // Removes the selected project's folder and its line in 项目名称.txt, which is left empty.
        new DeleteProjectListener(list).onClick(null, 0);
        assertFalse(new File(root + "/新线").exists());
        assertEquals("", EasySurveyActivity.readTextFile("GB2312", root + "/项目名称.txt"));
    }

    @Test
    public void instrumentSettingsOpenOnTheLongPressedProject() {
        // The seventh line of 其他参数.txt starts with the instrument name, which BluetoothChat
        // preselects in its spinner.
        write("全站仪", "其他参数.txt", "交点法\n线性\n未设置\n未设置\n未设置\n未设置\n徕卡,00:11:22:33:44:55");
        EasySurveyActivity.appendLine("全站仪", root + "/项目名称.txt");
        openProject list = projectList();
        list.selectedPosition = 0;
        // Menu item 15 opens BluetoothChat for row 0.
        list.onContextItemSelected(new RoboMenuItem(15));
        BluetoothChat chat = Robolectric.buildActivity(BluetoothChat.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("徕卡", ((Spinner) chat.findViewById(R.id.spinner_qzy)).getSelectedItem());
    }

    @Test
    public void tabsHostShowsTheProjectAndItsFourTabs() {
        app.selectProject("路线");
        // The title comes from the project chosen with selectProject.
        TabWidget tabs = Robolectric.buildActivity(TabWidget.class).setup().get();
        assertEquals("当前项目名称：路线", tabs.getTitle().toString());
        TabHost host = tabs.getTabHost();
        // Each tag maps to an intent for one class: tab1 to tab4 open Cz, Fy, Fs and Sd.
        assertEquals(Cz.class.getName(), shadowOf(shadowOf(host).getSpecByTag("tab1")).getContentAsIntent().getComponent().getClassName());
        assertEquals(Fy.class.getName(), shadowOf(shadowOf(host).getSpecByTag("tab2")).getContentAsIntent().getComponent().getClassName());
        assertEquals(Fs.class.getName(), shadowOf(shadowOf(host).getSpecByTag("tab3")).getContentAsIntent().getComponent().getClassName());
        assertEquals(Sd.class.getName(), shadowOf(shadowOf(host).getSpecByTag("tab4")).getContentAsIntent().getComponent().getClassName());
    }
}
