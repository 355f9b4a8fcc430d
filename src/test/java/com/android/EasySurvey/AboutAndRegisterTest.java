/*
 * Robolectric checks of the About screen's hidden dialog and of the registration screen's wiring.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 关于 and 注册, as far as 注册 runs without its kill path. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndRegisterTest {

    @Test
    public void aboutShowsItsDialogOnTheTenthTap() {
        About a = Robolectric.buildActivity(About.class).setup().get();
        View name = a.findViewById(R.id.textView_name);
        // Nine taps must leave no dialog; the tenth brings one up with the message checked below.
        for (int i = 0; i < 9; i++) name.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        name.performClick();
        // The dialog's message text is compared exactly.
        assertEquals("100000000", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void registerScreenChecksTheCodeOfTheProjectsDeviceId() {
        zc a = Robolectric.buildActivity(zc.class).setup().get();
        // Only the listener type is checked, without a click, so the registration check itself
        // does not run in this test.
        assertTrue(shadowOf((View) a.findViewById(R.id.but_zc)).getOnClickListener() instanceof RegisterClickListener);
        assertEquals("350000000000000", a.readDeviceId());
    }
}
