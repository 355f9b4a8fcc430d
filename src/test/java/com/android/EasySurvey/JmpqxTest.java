/*
 * Tests the jmpqx element-method list with its add and edit screens, using the helpers of
 * CurveScreens on 平曲线参数.txt. FIELDS lists the seven form fields in the order of a file row. save
 * fills them by position, presses OK and returns the reopened list. shown joins all seven with a
 * comma after each, so empty fields appear as gaps. The tests cover adding, editing, inserting and
 * deleting rows, and the prefilled start of a new element, including one past a chain break.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 积木法平曲线: jmpqx, jmpqxAdd and jmpqxEdit on 平曲线参数.txt. */
@RunWith(RobolectricTestRunner.class)
public class JmpqxTest extends CurveScreens {
    private static final String FILE = "平曲线参数.txt";
    private static final int[] FIELDS = { R.id.EditText_qdlc, R.id.EditText_zdlc, R.id.EditText_qdx,
            R.id.EditText_qdy, R.id.EditText_qdfwj, R.id.EditText_qdbj, R.id.EditText_zdbj };

    private static jmpqx save(jmpqxAdd add, String... values) {
        // Values go to FIELDS by position, so fewer values leave the remaining fields untouched.
        for (int i = 0; i < values.length; i++) {
            fill(add, FIELDS[i], values[i]);
        }
        click(add, R.id.button_ok);
        return follow(add, jmpqx.class);
    }

    private static String shown(jmpqxAdd add) {
        StringBuilder s = new StringBuilder();
        for (int id : FIELDS) {
            s.append(text(add, id)).append(',');
        }
        return s.toString();
    }

    @Test
    public void addsEditsInsertsAndDeletesRows() {
        jmpqx list = start(jmpqx.class);
        click(list, R.id.but_add);
        list = save(follow(list, jmpqxAdd.class), "0", "100", "0", "0", "90", "0", "0");
        click(list, R.id.but_add);
        jmpqxAdd next = follow(list, jmpqxAdd.class);
        // the start of the new element is the end of the straight line due east
        assertEquals("100.0,,0.0,100.0,90.0,0.0,,", shown(next));
        list = save(next, "100.0", "300", "0.0", "100.0", "90.0", "0.0", "1000");
        assertEquals("0,100,0,0,90,0,0\n100.0,300,0.0,100.0,90.0,0.0,1000\n", file(FILE));

        choose(list, 0, 1);
        jmpqxEdit edit = follow(list, jmpqxEdit.class);
        assertEquals("90", text(edit, R.id.EditText_qdfwj));
        fill(edit, R.id.EditText_qdx, "5");
        click(edit, R.id.button_ok);
        list = follow(edit, jmpqx.class);
        choose(list, 1, 2);
        jmpqxAdd insert = follow(list, jmpqxAdd.class);
        // Insert opens an empty form, with no prefill from the row above.
        assertEquals("", text(insert, R.id.EditText_qdlc));
        list = save(insert, "50", "100", "1", "2", "3", "4", "5");
        // Editing kept every other value of row 0 and changed only its X to 5.
        assertEquals("0,100,5,0,90,0,0\n50,100,1,2,3,4,5\n100.0,300,0.0,100.0,90.0,0.0,1000\n", file(FILE));

        choose(list, 1, 3);
        pressDialog(CONFIRM);
        follow(list, jmpqx.class);
        assertEquals("0,100,5,0,90,0,0\n100.0,300,0.0,100.0,90.0,0.0,1000\n", file(FILE));
    }

    @Test
    public void prefilledEndSkipsTheChainBreak() {
        write(FILE, "0,200,10,20,0,0,0");
        app.setGateActive(true);
        app.setGateCount(0);
        app.setTable9(new double[] { 50 });
        app.setTable10(new double[] { 60 });
        app.setTable11(new double[] { 10 });
        // The index extra tells the add screen to prefill from row 0.
        jmpqxAdd add = start(jmpqxAdd.class, new Intent(app, jmpqxAdd.class).putExtra("index", 0));
        // 190 m along azimuth 0 from (10,20); the station shown stays the written 200
        assertEquals("200.0,,200.0,20.0,0.0,0.0,,", shown(add));
    }
}
