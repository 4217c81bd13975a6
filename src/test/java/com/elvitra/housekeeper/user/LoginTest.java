package com.elvitra.housekeeper.user;

import android.view.View;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import housekeeper.server.StandInServer;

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
        // The phone in the stored user info shows which seeded account the login used.
        assertEquals(Long.valueOf(13800000001L), ConfigUtil.getConfig().getUserInfo().getPhone());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aMerchantLogsInWithItsShop() {
        MainActivity main = UserRun.loginAs(UserRun.MERCHANT, true);
        assertTrue(App.getInstance().isLoginMerchant());
        // Only the merchant's user info carries a shop id.
        assertEquals("s1", ConfigUtil.getConfig().getUserInfo().getShopId());
        // the home tab hides the repair shops' card menus from merchants
        assertEquals(View.GONE, main.findViewById(R.id.home_card_menus).getVisibility());
    }

    /** Empty fields and a missing role stop at the screen; the server's refusals come back as toasts. */
    @Test
    public void aLoginIsRefusedWithItsReason() {
        UserRun.server();
        UserRun.start(MainActivity.class);
        LoginActivity login = UserRun.next(LoginActivity.class);
        // With both fields empty the screen refuses before choosing a role matters.
        UserRun.tap(login, R.id.btn_login);
        assertEquals("请输入账号和密码", UserRun.lastToast());
        UserRun.type(login, R.id.input_mobile, UserRun.CUSTOMER);
        UserRun.type(login, R.id.input_pwd, UserRun.PASSWORD);
        UserRun.tap(login, R.id.btn_login);
        assertEquals("请选择登录角色", UserRun.lastToast());

        UserRun.tap(login, R.id.input_role);
        // Index 1 is the merchant role; this customer account is refused by the server's role
        // check.
        UserRun.pick(1);
        UserRun.tap(login, R.id.btn_login);
        UserRun.await("the role check", () -> "您不是商户不能登录".equals(UserRun.lastToast()));

        UserRun.type(login, R.id.input_pwd, "654321");
        UserRun.tap(login, R.id.input_role);
        UserRun.pick(0);
        UserRun.tap(login, R.id.btn_login);
        UserRun.await("the password check", () -> "手机号或密码错误".equals(UserRun.lastToast()));
        // A name in place of a number fails the account check on screen, so no wait is needed.
        UserRun.type(login, R.id.input_mobile, "张师傅");
        UserRun.tap(login, R.id.btn_login);
        assertEquals("请输入正确的账号", UserRun.lastToast());
        // a server that sends the failed login's null field beside the error: the same reason
        StandInServer.keepPartialData(true);
        UserRun.type(login, R.id.input_mobile, UserRun.CUSTOMER);
        // No toast reset is needed here: the expected toast differs from the last one shown, so
        // the wait cannot match a stale toast.
        UserRun.tap(login, R.id.btn_login);
        UserRun.await("the password check beside null data", () -> "手机号或密码错误".equals(UserRun.lastToast()));
        assertFalse(App.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
