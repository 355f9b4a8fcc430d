/*
 * Drives the four 填方 and 挖方 editors through Robolectric: tfz, RightFillListActivity, wfz and wfy,
 * each with its add and edit screens. openProject mounts external storage and points the
 * application at a project folder. levels writes 其他参数.txt with the fill and cut level counts that
 * decide how many fields a saved row uses. editor adds, edits, inserts and deletes through the
 * list's button, context menu and confirmation dialog, following each started activity and
 * checking the GB2312 file after each step. used and row rebuild the exact CSV line expected for n
 * levels, padded with zeros to the file's width.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The 填方 and 挖方 editors (left and right): add, edit, insert and delete rows through their screens. */
@RunWith(RobolectricTestRunner.class)
public class FillCutEditorsTest {
    private static final Charset GB2312 = Charset.forName("GB2312");
    /**
     * Each letter names one level and becomes the suffix of that level's kd, pd and gd fields, so
     * FILL describes up to 5 levels and CUT up to 10.
     */
    private static final String FILL = "otsfv", CUT = "otsfvxehnz";
    private EasySurveyActivity app;

    @Before
    public void openProject() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The application object is the EasySurveyActivity, so the project path set here is the
        // one every screen reads.
        app = (EasySurveyActivity) RuntimeEnvironment.getApplication();
        String dir = EasySurveyActivity.getStoragePath() + "/参数文件/测试";
        new File(dir).mkdirs();
        app.setProjectPath(dir);
    }

    /** Writes 其他参数.txt with the 填方 and 挖方 level counts on lines 2 and 3. */
    private void levels(int fill, int cut) throws Exception {
        // Only the two counts vary between tests; the surrounding lines stay fixed.
        String text = "交点法\r\n线性\r\n" + fill + "\r\n" + cut + "\r\n0,0,0,0,0\r\n积木法\r\n";
        Files.write(new File(app.getProjectPath() + "/其他参数.txt").toPath(), text.getBytes(GB2312));
    }

    private String file(String name) throws Exception {
        return new String(Files.readAllBytes(new File(app.getProjectPath() + "/" + name).toPath()), GB2312);
    }

    /** All field names of the layout; the last level has no gd field. */
    private static List<String> fields(String levels) {
        return used(levels, levels.length());
    }

    /** The columns a row holds for n levels: per side dlc, then kd, pd (and gd but for the last level). */
    private static List<String> used(String levels, int n) {
        // For FILL and n = 2 this gives tqdlc, qtkdo, qtpdo, qtgdo, qtkdt, qtpdt, followed by the
        // same six on the zt side with tzdlc first: 3n per side, 6n in all.
        List<String> cols = new ArrayList<>();
        for (String side : new String[] {"qt", "zt"}) {
            cols.add(side.equals("qt") ? "tqdlc" : "tzdlc");
            for (int i = 0; i < n; i++) {
                cols.add(side + "kd" + levels.charAt(i));
                cols.add(side + "pd" + levels.charAt(i));
                if (i < n - 1) cols.add(side + "gd" + levels.charAt(i));
            }
        }
        return cols;
    }

    /** The row the screens write when every used field holds tag + its name. */
    private static String row(String tag, String levels, int n, int width) {
        StringBuilder s = new StringBuilder();
        // Every value is tag + column name, with commas only between values.
        for (String c : used(levels, n)) s.append(s.length() == 0 ? "" : ",").append(tag).append(c);
        // Columns past the 6n used ones are zero-filled up to width. FILL with n = 2 and width 30
        // gets 12 tagged values and 18 zeros; CUT with n = 10 fills all 60 columns with no
        // padding.
        for (int i = 6 * n; i < width; i++) s.append(",0");
        return s + "\r\n";
    }

    private static EditText field(Activity a, String name) {
        // Looks the field up by its resource name EditText_<name>, so the test follows the
        // layout's naming rather than R constants.
        return a.findViewById(a.getResources().getIdentifier("EditText_" + name, "id", a.getPackageName()));
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // Takes the intent the screen started and checks its target class. The target is then
        // built from that same intent, so any extras such as a row index reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Fills every field of the form with tag + its name and presses OK; returns the list it reopens. */
    private static Activity save(Activity form, String levels, String tag, Class<? extends Activity> list) {
        // Every field of the layout is filled, including levels beyond the current count, so the
        // expected row proves that the screen saves only the used fields.
        for (String f : fields(levels)) {
            field(form, f).setText(tag + f);
        }
        form.findViewById(R.id.button_ok).performClick();
        return next(form, list);
    }

    /** Long-presses row position of the list and picks the menu item with the given title. */
    private static void menu(Activity list, int position, int item, String title) {
        // The menu is built directly and handed an AdapterContextMenuInfo holding the row
        // position, so no real long press is needed; items 1, 2 and 3 are edit, insert and delete.
        ContextMenuBuilder menu = new ContextMenuBuilder(list);
        ListView view = list.findViewById(R.id.list_openProject);
        list.onCreateContextMenu(menu, view, new AdapterView.AdapterContextMenuInfo(null, position, 0));
        // Checking the title ties each item id to the action the test expects before selecting it.
        assertEquals(title, menu.findItem(item).getTitle());
        list.onContextItemSelected(menu.findItem(item));
    }

    /**
     * Adds rows a and b, edits b into c (the form shows b in the used fields only), inserts d before
     * a, deletes a; checks the file after each step.
     */
    private void editor(Class<? extends Activity> listClass, Class<? extends Activity> add,
            Class<? extends Activity> edit, String name, String levels, int n, int width) throws Exception {
        Activity list = Robolectric.buildActivity(listClass).setup().get();
        list.findViewById(R.id.but_add).performClick();
        list = save(next(list, add), levels, "a", listClass);
        list.findViewById(R.id.but_add).performClick();
        list = save(next(list, add), levels, "b", listClass);
        assertEquals(row("a", levels, n, width) + row("b", levels, n, width), file(name));
        // The saved row has exactly width comma-separated values.
        assertEquals(width, row("a", levels, n, width).split(",").length);
        assertEquals(2, ((ListView) list.findViewById(R.id.list_openProject)).getAdapter().getCount());

        menu(list, 1, 1, "修改");
        Activity form = next(list, edit);
        for (String f : fields(levels)) {
            // The edit form shows the saved values in the used fields only; every unused field
            // stays empty.
            assertEquals(f, used(levels, n).contains(f) ? "b" + f : "", field(form, f).getText().toString());
        }
        list = save(form, levels, "c", listClass);
        assertEquals(row("a", levels, n, width) + row("c", levels, n, width), file(name));

        // Insert on row 0 puts the new row d above a.
        menu(list, 0, 2, "插入");
        list = save(next(list, add), levels, "d", listClass);
        assertEquals(row("d", levels, n, width) + row("a", levels, n, width) + row("c", levels, n, width), file(name));

        // After the insert, position 1 is row a.
        menu(list, 1, 3, "删除");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's click work runs on the main looper, so it is idled before the reopened list
        // and the file are checked.
        shadowOf(Looper.getMainLooper()).idle();
        next(list, listClass);
        assertEquals(row("d", levels, n, width) + row("c", levels, n, width), file(name));
    }

    @Test
    public void leftFillRowsForTwoLevels() throws Exception {
        levels(2, 3);
        // The left fill editor reads the fill count of 2; the cut count of 3 plays no part here.
        editor(tfz.class, tfzAdd.class, tfzEdit.class, "左幅填方参数.txt", FILL, 2, 30);
    }

    @Test
    public void rightFillRowsForFiveLevels() throws Exception {
        levels(5, 3);
        // Five levels use every letter of FILL.
        editor(RightFillListActivity.class, RightFillAddActivity.class, tfyEdit.class, "右幅填方参数.txt", FILL, 5, 30);
    }

    @Test
    public void leftCutRowsForThreeLevels() throws Exception {
        levels(2, 3);
        // The cut editor reads the cut count of 3; the fill count is ignored.
        editor(wfz.class, wfzAdd.class, wfzEdit.class, "左幅挖方参数.txt", CUT, 3, 60);
    }

    @Test
    public void rightCutRowsForTenLevels() throws Exception {
        levels(2, 10);
        // Ten levels use every letter of CUT, and 6 × 10 = 60 leaves no padding.
        editor(wfy.class, wfyAdd.class, wfyEdit.class, "右幅挖方参数.txt", CUT, 10, 60);
    }

    @Test
    public void rowWithItsLastBoxLeftBlankOpensInTheEditor() throws Exception {
        levels(2, 10);
        // The final value ztpdz is dropped, but its comma is kept, so the row ends in an empty
        // field.
        String full = row("a", CUT, 10, 60);
        Files.write(new File(app.getProjectPath() + "/左幅挖方参数.txt").toPath(),
                (full.substring(0, full.lastIndexOf(',') + 1) + "\r\n").getBytes(GB2312));
        Activity list = Robolectric.buildActivity(wfz.class).setup().get();
        menu(list, 0, 1, "修改");
        Activity form = next(list, wfzEdit.class);
        // The row still opens: earlier fields load, and the blank last field shows empty.
        assertEquals("aztkdz", field(form, "ztkdz").getText().toString());
        assertEquals("", field(form, "ztpdz").getText().toString());
    }

    @Test
    public void insertOnTheFirstRowGoesAboveItCancelKeepsRowsAndOtherCountsWriteNothing() throws Exception {
        // With one level only the dlc, kd and pd fields of each side are used.
        levels(1, 3);
        Activity list = Robolectric.buildActivity(tfz.class).setup().get();
        list.findViewById(R.id.but_add).performClick();
        list = save(next(list, tfzAdd.class), FILL, "a", tfz.class);
        menu(list, 0, 2, "插入");
        list = save(next(list, tfzAdd.class), FILL, "b", tfz.class);
        String rows = row("b", FILL, 1, 30) + row("a", FILL, 1, 30);
        assertEquals(rows, file("左幅填方参数.txt"));

        menu(list, 0, 3, "删除");
        // Cancelling the delete dialog must leave both rows untouched.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(rows, file("左幅填方参数.txt"));

        // A fill count of 6 exceeds the five levels FILL describes; saving a row then leaves the
        // file unchanged.
        levels(6, 3);
        list.findViewById(R.id.but_add).performClick();
        save(next(list, tfzAdd.class), FILL, "c", tfz.class);
        assertEquals(rows, file("左幅填方参数.txt"));
    }
}
