/*
 * Writes parameter files into a 测试 project folder in GB2312 with CRLF line ends, then drives each
 * editor's list, add, edit and choice screens and compares the file text after each save. Each
 * save ends by starting the next screen, and the tests follow that chain with next, which also
 * checks the target class. List rows are picked with a long press and a context menu item id.
 * Deletes ask first; confirm presses the positive button and runs the main looper so the file is
 * rewritten before it is read.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ListView;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The 导线点, 断链, 边坡, 超高 and 超高宽度 editors, driven through their list, form and dialog screens. */
@RunWith(RobolectricTestRunner.class)
public class RouteParamEditorsTest {
    /**
     * The editors read and write GB2312, so the test files use the same charset to match byte for
     * byte.
     */
    private static final Charset GB2312 = Charset.forName("GB2312");
    private String project;

    @Before
    public void openProject() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        project = EasySurveyActivity.getStoragePath() + "/参数文件/测试";
        new File(project).mkdirs();
        ((EasySurveyActivity) RuntimeEnvironment.getApplication()).setProjectPath(project);
    }

    /**
     * Files.write replaces the whole file, so each test starts from exactly the given text.
     */
    private void write(String name, String text) throws Exception {
        Files.write(new File(project, name).toPath(), text.getBytes(GB2312));
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(project, name).toPath()), GB2312);
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the screen that the given one opened last, with its extras. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Long-presses a list row and picks the context menu item with the given id. */
    private static void menu(Activity list, int row, int itemId) {
        ListView view = list.findViewById(R.id.list_openProject);
        // The long press builds the context menu for that row, which ties the following item id to
        // it.
        view.getChildAt(row).performLongClick();
        list.onContextItemSelected(new RoboMenuItem(itemId));
    }

    /**
     * Pairs ids and values by position; values needs at least as many entries as ids.
     */
    private static void fill(Activity form, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static String text(Activity form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // The positive button runs the delete, and idling lets posted work finish before the file
        // is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same order as a line of 导线点参数.txt: the name, then three numbers.
     */
    private static final int[] DXD = {R.id.EditText_dxdname, R.id.EditText_dxdx, R.id.editText_dxdy, R.id.EditText_dxdz};

    @Test
    public void traversePointsAddEditDelete() throws Exception {
        write("导线点参数.txt", "D1,1,2,3\r\nD2,4,5,6\r\n");
        dxd list = start(dxd.class);
        assertEquals(2, ((ListView) list.findViewById(R.id.list_openProject)).getCount());
        list.findViewById(R.id.but_add).performClick();
        // The new point is appended as the last CRLF line.
        addDxd add = next(list, addDxd.class);
        fill(add, DXD, "D3", "7", "8", "9");
        add.findViewById(R.id.button_ok).performClick();
        assertEquals("D1,1,2,3\r\nD2,4,5,6\r\nD3,7,8,9\r\n", read("导线点参数.txt"));

        // After saving, the add form starts dxd again, and the test continues on that new list.
        list = next(add, dxd.class);
        // Item 1 on row 1 opens the edit form with D2's values; only x changes.
        menu(list, 1, 1);
        dxdEdit edit = next(list, dxdEdit.class);
        assertEquals("D2", text(edit, R.id.EditText_dxdname));
        assertEquals("6", text(edit, R.id.EditText_dxdz));
        fill(edit, new int[] {R.id.EditText_dxdx}, "40");
        edit.findViewById(R.id.button_ok).performClick();
        assertEquals("D1,1,2,3\r\nD2,40,5,6\r\nD3,7,8,9\r\n", read("导线点参数.txt"));

        list = next(edit, dxd.class);
        // Item 2 on row 0 asks before deleting D1. Once confirmed, the row is gone and dxd is
        // started again.
        menu(list, 0, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除这个导线点？", shadowOf(dialog).getMessage());
        confirm();
        assertEquals("D2,40,5,6\r\nD3,7,8,9\r\n", read("导线点参数.txt"));
        assertEquals(dxd.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chainBreaksAddEditDelete() throws Exception {
        // The added 2000,2050 goes after the one existing break, and row 0's second value is then
        // edited to 1090.
        write("断链参数.txt", "1100,1080\r\n");
        dl list = start(dl.class);
        list.findViewById(R.id.but_add).performClick();
        dlAdd add = next(list, dlAdd.class);
        fill(add, new int[] {R.id.EditText_dhqsz, R.id.EditText_dhhsz}, "2000", "2050");
        add.findViewById(R.id.button_ok).performClick();
        list = next(add, dl.class);
        menu(list, 0, 1);
        dlEdit edit = next(list, dlEdit.class);
        assertEquals("1080", text(edit, R.id.EditText_dhhsz));
        fill(edit, new int[] {R.id.EditText_dhhsz}, "1090");
        edit.findViewById(R.id.button_ok).performClick();
        assertEquals("1100,1090\r\n2000,2050\r\n", read("断链参数.txt"));
        list = next(edit, dl.class);
        // Item 2 on row 1 deletes the added break.
        menu(list, 1, 2);
        confirm();
        assertEquals("1100,1090\r\n", read("断链参数.txt"));
    }

    private static final int[] BPCS = {R.id.EditText_tfjs, R.id.EditText_wfjs, R.id.EditText_wfbpxzgd,
            R.id.EditText_wfptpd, R.id.EditText_tfptpd, R.id.EditText_pjljgd, R.id.EditText_ljpjkd};

    @Test
    public void slopeFormWritesLinesTwoToFourAndBlankAsUnset() throws Exception {
        write("其他参数.txt", "积木法\r\n线性\r\n2\r\n未设置\r\n1.5,未设置,0.5,未设置,3\r\n积木法\r\n");
        bpcs form = start(bpcs.class);
        assertEquals("2", text(form, R.id.EditText_tfjs));
        assertEquals("", text(form, R.id.EditText_wfjs));
        assertEquals("0.5", text(form, R.id.EditText_tfptpd));
        assertEquals("", text(form, R.id.EditText_wfptpd));
        fill(form, BPCS, "", "4", "1.5", "0.75", "0.5", "", "3");
        form.findViewById(R.id.button_ok).performClick();
        assertEquals("积木法\r\n线性\r\n未设置\r\n4\r\n1.5,0.75,0.5,未设置,3\r\n积木法\r\n", read("其他参数.txt"));
        // Saving finishes the form instead of starting another screen.
        assertTrue(form.isFinishing());
    }

    /**
     * Same order as a line of 超高参数.txt.
     */
    private static final int[] CG = {R.id.EditText_qdlc, R.id.EditText_qzpd, R.id.EditText_qypd,
            R.id.EditText_zdlc, R.id.EditText_zzpd, R.id.EditText_zypd};

    @Test
    public void superelevationChoiceThenAddInsertAtTheTopEditDelete() throws Exception {
        write("其他参数.txt", "积木法\r\n线性\r\n未设置\r\n");
        write("超高参数.txt", "0,2,2,100,4,-4\r\n");
        cgxz choice = start(cgxz.class);
        assertTrue(((RadioButton) choice.findViewById(R.id.radio_xxcg)).isChecked());
        ((RadioButton) choice.findViewById(R.id.radio1)).setChecked(true);
        choice.findViewById(R.id.button_next).performClick();
        assertEquals("积木法\r\n三次抛物线\r\n未设置\r\n", read("其他参数.txt"));

        cg list = next(choice, cg.class);
        // The add button appends at the end, so 200–300 goes after 0–100.
        list.findViewById(R.id.but_add).performClick();
        cgAdd add = next(list, cgAdd.class);
        fill(add, CG, "200", "4", "-4", "300", "2", "2");
        add.findViewById(R.id.button_ok).performClick();
        list = next(add, cg.class);
        // Item 2 on row 0 opens the same cgAdd form to insert above that row, so −100–0 lands
        // first.
        menu(list, 0, 2);
        add = next(list, cgAdd.class);
        fill(add, CG, "-100", "2", "2", "0", "2", "2");
        add.findViewById(R.id.button_ok).performClick();
        assertEquals("-100,2,2,0,2,2\r\n0,2,2,100,4,-4\r\n200,4,-4,300,2,2\r\n", read("超高参数.txt"));

        list = next(add, cg.class);
        // Item 1 on row 1, the 0–100 row, changes its start to 10. Item 3 on row 2 then deletes
        // 200–300.
        menu(list, 1, 1);
        cgedit edit = next(list, cgedit.class);
        assertEquals("-4", text(edit, R.id.EditText_zypd));
        fill(edit, new int[] {R.id.EditText_qdlc}, "10");
        edit.findViewById(R.id.button_ok).performClick();
        list = next(edit, cg.class);
        menu(list, 2, 3);
        confirm();
        assertEquals("-100,2,2,0,2,2\r\n10,2,2,100,4,-4\r\n", read("超高参数.txt"));
    }

    /**
     * Same order as a line of 超高宽度参数.txt: two stations, fgdk, the four q fields, the four z
     * fields, then ljpd.
     */
    private static final int[] CGKD = {R.id.EditText_qdlc, R.id.EditText_zdlc, R.id.EditText_fgdk,
            R.id.EditText_qzlk, R.id.EditText_qylk, R.id.EditText_qzjk, R.id.EditText_qyjk,
            R.id.EditText_zzlk, R.id.EditText_zylk, R.id.EditText_zzjk, R.id.EditText_zyjk, R.id.EditText_ljpd};

    @Test
    public void widthChoiceThenAddFromLastRowInsertAtTheTopEditDelete() throws Exception {
        write("控制参数.txt", "市政\r\n线性\r\n");
        write("超高宽度参数.txt", "0,100,2,3,4,5,6,7,8,9,10,0.02\r\n");
        cgkdxz choice = start(cgkdxz.class);
        ((RadioButton) choice.findViewById(R.id.radio1)).setChecked(true);
        choice.findViewById(R.id.button_next).performClick();
        assertEquals("市政\r\n三次抛物线\r\n", read("控制参数.txt"));

        cgkd list = next(choice, cgkd.class);
        // The add form carries the last row forward: its end 100 becomes qdlc, its end values 7 to
        // 10 fill qzlk to qyjk, and fgdk 2 and ljpd 0.02 are kept. Only the end fields are typed.
        list.findViewById(R.id.but_add).performClick();
        cgkdAdd add = next(list, cgkdAdd.class);
        assertEquals("100", text(add, R.id.EditText_qdlc));
        assertEquals("7", text(add, R.id.EditText_qzlk));
        assertEquals("10", text(add, R.id.EditText_qyjk));
        assertEquals("0.02", text(add, R.id.EditText_ljpd));
        fill(add, new int[] {R.id.EditText_zdlc, R.id.EditText_zzlk, R.id.EditText_zylk, R.id.EditText_zzjk,
                R.id.EditText_zyjk}, "200", "11", "12", "13", "14");
        add.findViewById(R.id.button_ok).performClick();
        list = next(add, cgkd.class);
        // Inserting above row 0 starts with empty fields, so all twelve are typed.
        menu(list, 0, 2);
        add = next(list, cgkdAdd.class);
        assertEquals("", text(add, R.id.EditText_qdlc));
        fill(add, CGKD, "-100", "0", "2", "7", "8", "9", "10", "3", "4", "5", "6", "0.03");
        add.findViewById(R.id.button_ok).performClick();
        assertEquals("-100,0,2,7,8,9,10,3,4,5,6,0.03\r\n0,100,2,3,4,5,6,7,8,9,10,0.02\r\n"
                + "100,200,2,7,8,9,10,11,12,13,14,0.02\r\n", read("超高宽度参数.txt"));

        list = next(add, cgkd.class);
        // Row 1 is the 0–100 row, whose qyjk is 6; fgdk and ljpd change to 2.5 and 0.04.
        menu(list, 1, 1);
        cgkdEdit edit = next(list, cgkdEdit.class);
        assertEquals("6", text(edit, R.id.EditText_qyjk));
        fill(edit, new int[] {R.id.EditText_fgdk, R.id.EditText_ljpd}, "2.5", "0.04");
        edit.findViewById(R.id.button_ok).performClick();
        list = next(edit, cgkd.class);
        // Item 3 on row 0 deletes the −100–0 row.
        menu(list, 0, 3);
        confirm();
        assertEquals("0,100,2.5,3,4,5,6,7,8,9,10,0.04\r\n100,200,2,7,8,9,10,11,12,13,14,0.02\r\n",
                read("超高宽度参数.txt"));
    }

    @Test
    public void emptyFieldShowsAlertAndSavesNothing() throws Exception {
        addDxd add = start(addDxd.class);
        // A blank elevation stops the save at an alert: no file is created and no screen is
        // started.
        fill(add, DXD, "D1", "1", "2", "");
        add.findViewById(R.id.button_ok).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注意", shadowOf(alert).getTitle());
        assertEquals("高程不能为空！", shadowOf(alert).getMessage());
        assertFalse(new File(project, "导线点参数.txt").exists());
        assertNull(shadowOf(add).getNextStartedActivity());

        Intent intent = new Intent().putExtra("index", 0);
        cgAdd form = Robolectric.buildActivity(cgAdd.class, intent).setup().get();
        // The blank end station alone triggers the alert, and no 超高参数.txt is written.
        fill(form, CG, "0", "2", "2", "", "4", "-4");
        form.findViewById(R.id.button_ok).performClick();
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注意", shadowOf(alert).getTitle());
        assertEquals("变坡终点里程不能为空！", shadowOf(alert).getMessage());
        assertFalse(new File(project, "超高参数.txt").exists());
    }
}
