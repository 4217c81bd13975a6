package com.elvitra.housekeeper.user;

import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void aRepairShopLogsInFromTheStart() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        assertTrue(App.getInstance().isLogin());
        assertFalse(App.getInstance().isLoginMerchant());
        assertEquals(Long.valueOf(13800000001L), ConfigUtil.getConfig().getUserInfo().getPhone());
        assertFalse(main.isFinishing());
    }
}
