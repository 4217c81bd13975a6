/*
 * Logs in as the customer, opens Settings from the Mine tab's setting row and taps logout. The
 * login screen must come next and both earlier screens must be finishing. The app must report
 * logged out, and the user info must be gone from the in-memory config and from SpUtil's
 * user_info, which reads as an empty string once cleared.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.user.LoginActivity;
import com.elvitra.housekeeper.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void loggingOutInSettingsReturnsToTheLoginScreen() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        UserRun.tap(main, R.id.tab_my);
        // The clickable part of the menu_setting row is its child with id layout.
        UserRun.tap(main.findViewById(R.id.menu_setting).findViewById(R.id.layout));
        SettingActivity setting = UserRun.next(SettingActivity.class);
        UserRun.tap(setting, R.id.btn_logout);

        UserRun.next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertFalse(App.getInstance().isLogin());
        assertNull(ConfigUtil.getConfig().getUserInfo());
        // cleared where it is kept across starts too
        assertEquals("", SpUtil.getString("user_info"));
    }
}
