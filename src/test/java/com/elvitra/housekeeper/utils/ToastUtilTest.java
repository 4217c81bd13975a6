/*
 * Shows two toasts in a row through ToastUtil and checks that the latest one carries the second
 * text and is centred; register is called first with the application as its context.
 */
package com.elvitra.housekeeper.utils;

import android.view.Gravity;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void aNewMessageReplacesTheOneOnScreen() {
        ToastUtil.register(RuntimeEnvironment.getApplication());
        ToastUtil.showToast("first");
        ToastUtil.showToast("second");
        Toast shown = ShadowToast.getLatestToast();
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, shown.getGravity());
    }
}
