/*
 * Tests the jdpqx intersection-method list and its start, intersection and end editors, using the
 * helpers of CurveScreens. Rows in 平曲线参数.txt are a start row of chainage, X and Y, then
 * intersection rows of name, X, Y, two further values and radius, then an end row of X and Y.
 * Opening an editor closes the list, and saving starts a fresh one, which follow picks up. Context
 * menu items 1, 2 and 3 are edit, insert and delete; the start row refuses delete and insert, and
 * backing out without an end row asks for one.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 交点法平曲线: jdpqx and its start, intersection and end editors on 平曲线参数.txt. */
@RunWith(RobolectricTestRunner.class)
public class JdpqxTest extends CurveScreens {
    private static final String FILE = "平曲线参数.txt";

    /**
     * Adds an intersection with fixed coordinates and values but the given name and radius;
     * returns the list the editor reopens.
     */
    private jdpqx addIntersection(jdpqx list, String jd, String r) {
        click(list, R.id.but_add);
        addJdpqxJd add = follow(list, addJdpqxJd.class);
        fill(add, R.id.EditText_jdbh, jd);
        fill(add, R.id.EditText_jdx, "10");
        fill(add, R.id.editText_jdy, "20");
        fill(add, R.id.EditText_hqco, "30");
        fill(add, R.id.EditText_hqct, "40");
        fill(add, R.id.EditText_qxbj, r);
        click(add, R.id.button_ok);
        return follow(add, jdpqx.class);
    }

    @Test
    public void addsEditsInsertsAndDeletesRows() {
        jdpqx list = start(jdpqx.class);
        click(list, R.id.but_add);
        // With no rows yet, add leads to the start editor, and the list closes itself.
        assertTrue(list.isFinishing());
        addJdpqxQd start = follow(list, addJdpqxQd.class);
        fill(start, R.id.EditText_qdlc, "0");
        fill(start, R.id.EditText_qdx, "100");
        fill(start, R.id.EditText_qdy, "200");
        click(start, R.id.button_ok);
        list = addIntersection(follow(start, jdpqx.class), "JD1", "500");
        list = addIntersection(list, "JD2", "600");
        // The end row has its own button and editor.
        click(list, R.id.but_addzd);
        addJdpqxZd end = follow(list, addJdpqxZd.class);
        fill(end, R.id.EditText_zdx, "300");
        fill(end, R.id.EditText_zdy, "400");
        click(end, R.id.button_ok);
        list = follow(end, jdpqx.class);
        // Rows keep their order: start, intersections as added, end last.
        assertEquals("0,100,200\nJD1,10,20,30,40,500\nJD2,10,20,30,40,600\n300,400\n", file(FILE));

        choose(list, 1, 1);
        jdpqxJdEdit edit = follow(list, jdpqxJdEdit.class);
        assertEquals("JD1", text(edit, R.id.EditText_jdbh));
        fill(edit, R.id.EditText_qxbj, "550");
        click(edit, R.id.button_ok);
        list = follow(edit, jdpqx.class);

        // Insert on row 2 (JD2) places JD1a above it.
        choose(list, 2, 2);
        addJdpqxJd insert = follow(list, addJdpqxJd.class);
        fill(insert, R.id.EditText_jdbh, "JD1a");
        fill(insert, R.id.EditText_jdx, "1");
        fill(insert, R.id.editText_jdy, "2");
        fill(insert, R.id.EditText_hqco, "3");
        fill(insert, R.id.EditText_hqct, "4");
        fill(insert, R.id.EditText_qxbj, "5");
        click(insert, R.id.button_ok);
        list = follow(insert, jdpqx.class);
        assertEquals("0,100,200\nJD1,10,20,30,40,550\nJD1a,1,2,3,4,5\nJD2,10,20,30,40,600\n300,400\n", file(FILE));

        // After the insert, row 3 is JD2, and deleting it leaves the end row right after JD1a.
        choose(list, 3, 3);
        pressDialog(CONFIRM);
        follow(list, jdpqx.class);
        assertEquals("0,100,200\nJD1,10,20,30,40,550\nJD1a,1,2,3,4,5\n300,400\n", file(FILE));
    }

    @Test
    public void editPicksTheStartOrEndEditorByRow() {
        // The file is written with CRLF and no final newline; it must still load as three rows.
        write(FILE, "0,100,200\r\nJD1,10,20,30,40,500\r\n300,400");
        jdpqx list = start(jdpqx.class);
        // Edit on the first row opens the start editor and on the last row the end editor; middle
        // rows use the intersection editor.
        choose(list, 0, 1);
        jdpqxQdEdit start = follow(list, jdpqxQdEdit.class);
        assertEquals("100", text(start, R.id.EditText_qdx));
        fill(start, R.id.EditText_qdlc, "5");
        click(start, R.id.button_ok);
        list = follow(start, jdpqx.class);
        choose(list, 2, 1);
        jdpqxZdEdit end = follow(list, jdpqxZdEdit.class);
        fill(end, R.id.EditText_zdy, "401");
        click(end, R.id.button_ok);
        follow(end, jdpqx.class);
        assertEquals("5,100,200\nJD1,10,20,30,40,500\n300,401\n", file(FILE));
    }

    @Test
    public void startRowIsProtectedEmptyFieldsAreRefusedAndBackAsksForTheEnd() {
        write(FILE, "0,100,200\r\nJD1,10,20,30,40,500");
        jdpqx list = start(jdpqx.class);
        // Even after confirming, deleting the start row is refused.
        choose(list, 0, 3);
        pressDialog(CONFIRM);
        assertEquals("起点不能删除，只能修改！", dialogMessage());
        choose(list, 0, 2);
        assertEquals("不能插入在起点之前！", dialogMessage());
        // Refused inserts open no editor.
        assertNull(shadowOf(list).getNextStartedActivity());

        click(list, R.id.but_add);
        addJdpqxJd add = follow(list, addJdpqxJd.class);
        fill(add, R.id.EditText_jdbh, "JD2");
        click(add, R.id.button_ok);
        assertEquals("曲线半径不能为空！", dialogMessage());
        assertNull(shadowOf(add).getNextStartedActivity());
        // The refused intersection left the file as it was.
        assertEquals("0,100,200\nJD1,10,20,30,40,500\n", file(FILE));

        list = start(jdpqx.class);
        // The file has no end row, so going back asks for one, and confirming opens the end
        // editor.
        back(list);
        assertEquals("还没有输入终点！", dialogMessage());
        pressDialog(CONFIRM);
        follow(list, addJdpqxZd.class);
    }
}
