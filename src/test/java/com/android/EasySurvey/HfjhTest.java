/*
 * Tests the hfjh resection screen with A(100,100), B(100,200) and the distances 50 and 80.623, 100
 * m apart. screen types those inputs, and station presses calculate and joins the result X and Y.
 * Both solutions are checked, mirror images across AB chosen by the radio group. Other tests cover
 * filling coordinates from point names in the application's point tables, and refusing an
 * impossible triangle or an empty distance.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 后方交会 from A(100,100), B(100,200) and the distances 50 and 80.623. */
@RunWith(RobolectricTestRunner.class)
public class HfjhTest {

    private static hfjh screen(String da, String db) {
        hfjh h = Robolectric.buildActivity(hfjh.class).setup().get();
        h.jhdoXEdit.setText("100");
        h.jhdoYEdit.setText("100");
        h.jhdtXEdit.setText("100");
        h.jhdtYEdit.setText("200");
        h.jloEdit.setText(da);
        h.jltEdit.setText(db);
        return h;
    }

    private static String station(hfjh h) {
        h.findViewById(R.id.button_calc).performClick();
        return h.resultXView.getText() + "," + h.resultYView.getText();
    }

    @Test
    public void clockwiseAndAnticlockwiseGiveTheTwoSidesOfAB() {
        hfjh h = screen("50", "80.623");
        // (60,130) is √(40² + 30²) = 50 from A and √(40² + 70²) = √6500 ≈ 80.623 from B.
        assertEquals("60.0,130.0", station(h));
        ((RadioButton) ((android.view.ViewGroup) h.ssRadio.getParent()).getChildAt(1)).setChecked(true);
        // Mirrored across the line X = 100, 60 becomes 140.
        assertEquals("140.0,130.0", station(h));
    }

    @Test
    public void pointNamesFillTheirCoordinatesFromTheTraverseList() {
        EasySurveyActivity app = (EasySurveyActivity) RuntimeEnvironment.getApplication();
        app.setPointCount(2);
        // Name i in the text table matches entry i of tables 1 and 2, the X and Y values.
        app.setTextTable(new String[] {"A", "B"});
        app.setTable1(new double[] {100, 100});
        app.setTable2(new double[] {100, 200});
        hfjh h = Robolectric.buildActivity(hfjh.class).setup().get();
        h.jhdoInput.setText("A");
        h.jhdtInput.setText("B");
        // Losing focus triggers the name lookup; the listener is called directly so no real focus
        // change is needed.
        h.jhdoInput.getOnFocusChangeListener().onFocusChange(h.jhdoInput, false);
        h.jhdtInput.getOnFocusChangeListener().onFocusChange(h.jhdtInput, false);
        h.jloEdit.setText("50");
        h.jltEdit.setText("80.623");
        assertEquals("200.0", h.jhdtYEdit.getText().toString());
        assertEquals("60.0,130.0", station(h));
    }

    @Test
    public void anImpossibleTriangleOrAnEmptyDistanceIsRefused() {
        hfjh h = screen("30", "40");
        // 30 + 40 is less than AB's 100, so no triangle exists and both result fields stay empty,
        // leaving just the comma.
        assertEquals(",", station(h));
        assertEquals("无法交会，请检查坐标和距离！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        h.jltEdit.setText("");
        station(h);
        assertEquals("距离不能为空！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
