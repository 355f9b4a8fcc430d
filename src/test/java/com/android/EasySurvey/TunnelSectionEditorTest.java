/*
 * Walks the tunnel section editors under Robolectric, writing and reading GB2312 files in the
 * project folder. jmfsd lists section names from 隧道积木法参数.txt. sdNameAdd and sdNameEdit write the
 * first line of a section file named after the section, and sdJmfCs lists the element lines after
 * that line and opens jmfsdAdd or jmfsdEdit. Each screen ends by starting the next one, so next
 * takes the last started intent and builds that activity from it. Edits and deletes go through
 * onContextItemSelected, with selectedIndex set by hand, and deletes need the dialog confirmed.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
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

/** 隧道参数: the section list jmfsd, the header forms, the element list sdJmfCs and its element forms. */
@RunWith(RobolectricTestRunner.class)
public class TunnelSectionEditorTest {
    /**
     * The screens read and write these files as GB2312, so the helpers must encode the same way or
     * the Chinese names would not match.
     */
    private static final Charset GB2312 = Charset.forName("GB2312");
    private EasySurveyActivity app;
    private String dir;

    @Before
    public void openProject() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The running application is the EasySurveyActivity that holds the project path and the
        // section name.
        app = (EasySurveyActivity) RuntimeEnvironment.getApplication();
        dir = EasySurveyActivity.getStoragePath() + "/参数文件/隧道工程";
        new File(dir).mkdirs();
        app.setProjectPath(dir);
    }

    private void write(String name, String text) throws Exception {
        // Files.write replaces the whole file with the given text.
        Files.write(new File(dir, name).toPath(), text.getBytes(GB2312));
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), GB2312);
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        // setup runs create, start and resume, so the screen has loaded its files before the test
        // touches it.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Starts the screen that a has just opened, with the intent a used. */
    private static <T extends Activity> T next(Activity a, Class<T> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // This fails at once if the screen started anything other than the expected class.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return start(c, i);
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String field(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the new sdJmfCs that jmfsdAdd starts after OK, so calls can be chained and each
     * addition works on the refreshed list.
     */
    private static sdJmfCs addElement(sdJmfCs list, String x, String y, String az, String length, String radius) {
        list.findViewById(R.id.but_add).performClick();
        jmfsdAdd add = next(list, jmfsdAdd.class);
        fill(add, R.id.EditText_qdx, x);
        fill(add, R.id.EditText_qdy, y);
        fill(add, R.id.EditText_qdfwj, az);
        fill(add, R.id.EditText_xycd, length);
        fill(add, R.id.EditText_xybj, radius);
        add.findViewById(R.id.button_ok).performClick();
        return next(add, sdJmfCs.class);
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog button before any file is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsASectionAndTwoElementsThroughTheScreens() throws Exception {
        jmfsd sections = start(jmfsd.class, null);
        sections.findViewById(R.id.but_add).performClick();
        sdNameAdd form = next(sections, sdNameAdd.class);
        fill(form, R.id.EditText_sdname, "K1");
        fill(form, R.id.EditText_sdx, "100");
        fill(form, R.id.EditText_sdy, "0.5");
        fill(form, R.id.EditText_sdz, "200");
        fill(form, R.id.EditText_sdchd, "1.5");
        // OK writes K1 to the section list and the header line to K1.txt, then opens the element
        // list.
        form.findViewById(R.id.button_ok).performClick();

        sdJmfCs list = next(form, sdJmfCs.class);
        // The second element begins at (110,100), where the first, 10 m north from (100,100),
        // ends.
        list = addElement(addElement(list, "100", "100", "0", "10", "0"), "110", "100", "90", "5", "20");

        assertEquals("K1\r\n", read("隧道积木法参数.txt"));
        assertEquals("100,0.5,200,1.5\r\n100,100,0,10,0\r\n110,100,90,5,20\r\n", read("K1.txt"));
        // The list shows only the two element lines; the header is not an entry.
        assertEquals(2, ((ListView) list.findViewById(R.id.list_openProject)).getCount());
    }

    @Test
    public void editsTheHeaderOfThePickedSection() throws Exception {
        write("隧道积木法参数.txt", "K0\r\nK1\r\n");
        write("K1.txt", "100,0.5,200,1.5\r\n100,100,0,10,0\r\n");
        jmfsd sections = start(jmfsd.class, null);
        // Index 1 picks K1, the second name, and menu item 1 opens the header form.
        sections.selectedIndex = 1;
        sections.onContextItemSelected(new RoboMenuItem(1));
        sdNameEdit form = next(sections, sdNameEdit.class);
        assertEquals("100", field(form, R.id.EditText_sdx));
        // The form shows the header's fourth value, 1.5, in the EditText_sdname field.
        assertEquals("1.5", field(form, R.id.EditText_sdname));
        fill(form, R.id.EditText_sdz, "250");
        // The emptied field is written as 0 in the header line.
        fill(form, R.id.EditText_sdname, "");
        form.findViewById(R.id.button_ok).performClick();

        next(form, sdJmfCs.class);
        // Only the header line is rewritten; the element line keeps its place.
        assertEquals("100,0.5,250,0\r\n100,100,0,10,0\r\n", read("K1.txt"));
    }

    @Test
    public void editsAndDeletesElementsByTheirLineAfterTheHeader() throws Exception {
        write("K1.txt", "100,0.5,200,1.5\r\n100,100,0,10,0\r\n110,100,90,5,20\r\n");
        app.setSectionName("K1");
        sdJmfCs list = start(sdJmfCs.class, null);
        // Element index 1 is the second element, which is the third line of K1.txt, because the
        // header comes first.
        list.selectedIndex = 1;
        list.onContextItemSelected(new RoboMenuItem(1));
        jmfsdEdit edit = next(list, jmfsdEdit.class);
        assertEquals("20", field(edit, R.id.EditText_xybj));
        fill(edit, R.id.EditText_xybj, "30");
        edit.findViewById(R.id.button_ok).performClick();
        assertEquals("100,0.5,200,1.5\r\n100,100,0,10,0\r\n110,100,90,5,30\r\n", read("K1.txt"));

        // Saving the edit starts a new list; index 0 with menu item 2 deletes the first element
        // line and keeps the header and the edited element.
        list = next(edit, sdJmfCs.class);
        list.selectedIndex = 0;
        list.onContextItemSelected(new RoboMenuItem(2));
        confirm();
        assertEquals("100,0.5,200,1.5\r\n110,100,90,5,30\r\n", read("K1.txt"));
    }

    @Test
    public void deletesASectionWithItsFile() throws Exception {
        write("隧道积木法参数.txt", "K0\r\nK1\r\n");
        write("K0.txt", "0,0,0,0\r\n");
        jmfsd sections = start(jmfsd.class, null);
        sections.selectedIndex = 0;
        // Menu item 2 on K0 deletes it once confirmed: the name leaves the list file, K0.txt is
        // removed, and the list screen restarts itself.
        sections.onContextItemSelected(new RoboMenuItem(2));
        confirm();
        assertEquals("K1\r\n", read("隧道积木法参数.txt"));
        assertFalse(new File(dir, "K0.txt").exists());
        next(sections, jmfsd.class);
    }

    @Test
    public void refusesAnEmptyOrExistingName() throws Exception {
        write("隧道积木法参数.txt", "K1\r\n");
        sdNameAdd form = start(sdNameAdd.class, null);
        // OK with no name is refused, a name already in the list is refused too, and neither
        // refusal writes the list or starts a screen.
        form.findViewById(R.id.button_ok).performClick();
        assertEquals("断面名称不能为空！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        fill(form, R.id.EditText_sdname, "K1");
        form.findViewById(R.id.button_ok).performClick();
        assertEquals("断面已存在，请检查后重新输入！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("K1\r\n", read("隧道积木法参数.txt"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void newElementStartsWhereTheLastElementEnds() throws Exception {
        // one straight element: 10 m north from (100,100)
        write("K1.txt", "100,0.5,200,1.5\r\n100,100,0,10,0\r\n");
        app.setSectionName("K1");
        jmfsdAdd add = start(jmfsdAdd.class, null);
        // jmfsdAdd prefills the start from the end of the last element: 10 m north from (100,100)
        // ends at (110,100), heading 0.
        assertEquals("110.0", field(add, R.id.EditText_qdx));
        assertEquals("100.0", field(add, R.id.EditText_qdy));
        assertEquals("0.0", field(add, R.id.EditText_qdfwj));
        // then a right-hand quarter circle, R 20, from (110,100) heading east: centre (90,100), end (90,120) heading south
        EasySurveyActivity.appendLine("110,100,90,31.41592653589793,20", dir + "/K1.txt");
        add = start(jmfsdAdd.class, null);
        assertEquals("90.0", field(add, R.id.EditText_qdx));
        assertEquals("120.0", field(add, R.id.EditText_qdy));
        assertEquals("180.0", field(add, R.id.EditText_qdfwj));
        // An empty length is refused even with the start prefilled, and no list screen starts.
        fill(add, R.id.EditText_xycd, "");
        add.findViewById(R.id.button_ok).performClick();
        assertEquals("线元长度不能为空！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(add).getNextStartedActivity());
    }
}
