/*
 * Logs in as merchant 13900000002 and checks both halves of push binding. The device token saved
 * in the config must appear in the server's record m2, and the push preferences must hold exactly
 * the tag merchant.
 */
package com.elvitra.housekeeper.ui.fragment;

import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.config.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Set;

import housekeeper.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PushBindingTest {

    @Test
    public void theDeviceTokenAndRoleTagAreBoundAfterLogin() {
        UserRun.loginAs("13900000002", true);
        String token = ConfigUtil.getConfig().getDeviceToken();
        assertNotNull(token);
        // The server record changes asynchronously after login, so the token is polled for rather
        // than read once.
        UserRun.await("the device token on the server", () -> token.equals(StandInServer.field("m2", "deviceToken")));
        // the push stand-in keeps the device's tags in its preferences
        Set<String> tags = App.getContext().getSharedPreferences("umeng_push", 0).getStringSet("tags", null);
        // Comparing with a singleton set also fails on any extra tag.
        assertEquals(Collections.singleton("merchant"), tags);
    }
}
