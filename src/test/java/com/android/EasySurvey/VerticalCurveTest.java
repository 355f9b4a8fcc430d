/*
 * Drives the vertical-curve list and its start, intersection and end editors through the
 * CurveScreens helpers, and checks 竖曲线参数.txt after each save. The file holds one line per row. The
 * start and end rows are station,elevation and each intersection is station,elevation,radius. In
 * these tests, choose picks a row and an action: 1 edits, 2 inserts before that row, and 3 deletes
 * after a confirmation.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 竖曲线: VerticalCurveListActivity and its start, intersection and end editors on 竖曲线参数.txt. */
@RunWith(RobolectricTestRunner.class)
public class VerticalCurveTest extends CurveScreens {
    private static final String FILE = "竖曲线参数.txt";

    /**
     * Every intersection saved here gets elevation 12, so its rows differ only in station and in
     * the radius that ends their line.
     */
    private VerticalCurveListActivity saveIntersection(VerticalCurveIntersectionAddActivity add,
            String station, String r) {
        fill(add, R.id.EditText_bpdlc, station);
        fill(add, R.id.EditText_bpdgc, "12");
        fill(add, R.id.EditText_sqxbj, r);
        click(add, R.id.button_ok);
        return follow(add, VerticalCurveListActivity.class);
    }

    @Test
    public void addsEditsInsertsAndDeletesRows() {
        VerticalCurveListActivity list = start(VerticalCurveListActivity.class);
        click(list, R.id.but_add);
        VerticalCurveStartAddActivity start = follow(list, VerticalCurveStartAddActivity.class);
        fill(start, R.id.EditText_qdlc, "0");
        fill(start, R.id.EditText_qdgc, "10");
        click(start, R.id.button_ok);
        list = follow(start, VerticalCurveListActivity.class);
        click(list, R.id.but_add);
        list = saveIntersection(follow(list, VerticalCurveIntersectionAddActivity.class), "100", "3000");
        click(list, R.id.but_addzd);
        VerticalCurveEndAddActivity end = follow(list, VerticalCurveEndAddActivity.class);
        fill(end, R.id.EditText_zdlc, "300");
        fill(end, R.id.EditText_zdgc, "15");
        click(end, R.id.button_ok);
        list = follow(end, VerticalCurveListActivity.class);
        assertEquals("0,10\n100,12,3000\n300,15\n", file(FILE));

        choose(list, 1, 1);
        VerticalCurveIntersectionEditActivity edit = follow(list, VerticalCurveIntersectionEditActivity.class);
        assertEquals("3000", text(edit, R.id.EditText_sqxbj));
        fill(edit, R.id.EditText_sqxbj, "4000");
        click(edit, R.id.button_ok);
        list = follow(edit, VerticalCurveListActivity.class);
        // Inserting at row 2, which is the end row, puts station 200 before 300, so the new line
        // lands between the existing rows rather than after the end.
        choose(list, 2, 2);
        list = saveIntersection(follow(list, VerticalCurveIntersectionAddActivity.class), "200", "5000");
        assertEquals("0,10\n100,12,4000\n200,12,5000\n300,15\n", file(FILE));

        choose(list, 1, 3);
        pressDialog(CONFIRM);
        follow(list, VerticalCurveListActivity.class);
        assertEquals("0,10\n200,12,5000\n300,15\n", file(FILE));
    }

    @Test
    public void editPicksTheStartOrEndEditorByRow() {
        // Written with \r\n and no final newline, while the expected text has \n after every line,
        // so saving one row rewrites the whole file.
        write(FILE, "0,10\r\n100,12,3000\r\n300,15");
        VerticalCurveListActivity list = start(VerticalCurveListActivity.class);
        // Action 1 on row 0 opens the start editor, and on the last row it opens the end editor,
        // not the intersection editor that middle rows get.
        choose(list, 0, 1);
        VerticalCurveStartEditActivity start = follow(list, VerticalCurveStartEditActivity.class);
        fill(start, R.id.EditText_qdgc, "11");
        click(start, R.id.button_ok);
        list = follow(start, VerticalCurveListActivity.class);
        choose(list, 2, 1);
        VerticalCurveEndEditActivity end = follow(list, VerticalCurveEndEditActivity.class);
        assertEquals("300", text(end, R.id.EditText_zdlc));
        fill(end, R.id.EditText_zdgc, "16");
        click(end, R.id.button_ok);
        follow(end, VerticalCurveListActivity.class);
        assertEquals("0,11\n100,12,3000\n300,16\n", file(FILE));
    }

    @Test
    public void startRowIsProtectedAndBackAsksForTheEnd() {
        write(FILE, "0,10\r\n100,12,3000");
        VerticalCurveListActivity list = start(VerticalCurveListActivity.class);
        // Row 0 cannot be deleted even after confirming, and nothing can be inserted before it.
        // Both only show a message, start no screen and leave the file unchanged.
        choose(list, 0, 3);
        pressDialog(CONFIRM);
        assertEquals("起点不能删除，只能修改！", dialogMessage());
        choose(list, 0, 2);
        assertEquals("不能插入在起点之前！", dialogMessage());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("0,10\n100,12,3000\n", file(FILE));

        // With no end row, back shows a prompt instead of leaving, and confirming the prompt opens
        // the end editor.
        back(list);
        assertEquals("还没有输入终点！", dialogMessage());
        pressDialog(CONFIRM);
        follow(list, VerticalCurveEndAddActivity.class);
    }
}
