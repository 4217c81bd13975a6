package com.elvitra.housekeeper.user;

import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.type.Role;
import com.elvitra.housekeeper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import housekeeper.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() {
        long phone = newAccount();
        // This is the login screen that newAccount's start opened, and this same object is typed
        // into again once the reset screen has finished.
        LoginActivity login = UserRun.next(LoginActivity.class);
        UserRun.tap(login, R.id.tv_find_pwd);
        FindPasswordActivity find = UserRun.next(FindPasswordActivity.class);
        // The button is kept in a variable so its label and enabled state can be checked after the
        // tap.
        TextView getCode = find.findViewById(R.id.tv_get_code);
        UserRun.type(find, R.id.input_mobile, String.valueOf(phone));
        UserRun.tap(getCode);
        // The code exists only in the server's store, so the test waits until the server holds one
        // for this phone.
        UserRun.await("the SMS code", () -> StandInServer.lastSmsCode(phone) != null);
        // The assertion runs as soon as the server has a code, which shows the countdown label and
        // the disabling have already happened by then.
        assertTrue(getCode.getText().toString().startsWith("还剩"));
        assertFalse(getCode.isEnabled());
        // This is not null because of the wait above, and toString turns the Integer into its
        // digits for the field.
        UserRun.type(find, R.id.input_code, StandInServer.lastSmsCode(phone).toString());
        UserRun.type(find, R.id.input_pwd, "newpw1");
        UserRun.type(find, R.id.input_pwd_again, "newpw1");
        UserRun.tap(find, R.id.btn_ok);
        // The reset answer arrives asynchronously, so the test waits for the screen to finish
        // before reading the toast.
        UserRun.await("the reset", find::isFinishing);
        assertEquals("修改成功", UserRun.lastToast());

        // back on the login screen, the new password logs in
        UserRun.type(login, R.id.input_mobile, String.valueOf(phone));
        UserRun.type(login, R.id.input_pwd, "newpw1");
        UserRun.tap(login, R.id.input_role);
        // Index 0 is the role this customer account logs in under; LoginTest shows index 1 being
        // refused for a customer.
        UserRun.pick(0);
        UserRun.tap(login, R.id.btn_login);
        UserRun.await("the login", login::isFinishing);
        UserRun.next(MainActivity.class);
        // The stored user info carries the new account's phone, which proves the new password
        // logged into this account and not a seeded one.
        assertEquals(Long.valueOf(phone), ConfigUtil.getConfig().getUserInfo().getPhone());
    }

    /** Phone, code length and the repeated password are checked on screen; a code not sent is refused by the server. */
    @Test
    public void theResetFormIsChecked() {
        UserRun.server();
        UserRun.start(MainActivity.class);
        UserRun.tap(UserRun.next(LoginActivity.class), R.id.tv_find_pwd);
        FindPasswordActivity find = UserRun.next(FindPasswordActivity.class);
        // The 128 prefix is refused and the 138 number below passes, so the phone check looks at
        // more than the length.
        UserRun.type(find, R.id.input_mobile, "12800000021");
        UserRun.tap(find, R.id.btn_ok);
        assertEquals("请输入正确的手机号", UserRun.lastToast());
        UserRun.type(find, R.id.input_mobile, "13800000021");
        // Five digits fail the code check on screen before any request is made, which is why the
        // toast is asserted without waiting.
        UserRun.type(find, R.id.input_code, "12345");
        UserRun.tap(find, R.id.btn_ok);
        assertEquals("请输入正确的验证码", UserRun.lastToast());
        // Six digits pass the screen, but no code was requested for this number, so only the
        // server can refuse it.
        UserRun.type(find, R.id.input_code, "000000");
        UserRun.type(find, R.id.input_pwd, "newpw1");
        UserRun.type(find, R.id.input_pwd_again, "newpw2");
        UserRun.tap(find, R.id.btn_ok);
        assertEquals("两次密码不一致", UserRun.lastToast());
        UserRun.type(find, R.id.input_pwd_again, "newpw1");
        UserRun.tap(find, R.id.btn_ok);
        UserRun.await("the server's refusal", () -> "验证码错误".equals(UserRun.lastToast()));
        // a server that sends the failed field's null data beside the error: the same refusal
        StandInServer.keepPartialData(true);
        // Without clearing, the toast left from the first refusal would satisfy the wait below at
        // once, and the partial-data answer would go untested.
        ShadowToast.reset();
        UserRun.tap(find, R.id.btn_ok);
        UserRun.await("the refusal beside null data", () -> "验证码错误".equals(UserRun.lastToast()));
        assertFalse(find.isFinishing());
    }

    /**
     * An account of its own (registered through the app's model), so the seeded ones keep their
     * password; then the program's start, which opens the login screen.
     */
    private static long newAccount() {
        UserRun.server();
        // Gives an 11-digit number starting with 133. For example, nanoTime 5123456789000 becomes
        // 5123456789 after dividing by 1000, then 23456789 modulo 1e8, so the phone is
        // 13323456789.
        long phone = 133 * 100000000L + System.nanoTime() / 1000 % 100000000L;
        UserModel model = new UserModel();
        // The success callback is empty because arrival is checked in the server's store below; a
        // failure is only printed.
        model.getSmsCode(phone).subscribe(sent -> { }, Throwable::printStackTrace);
        UserRun.await("the SMS code", () -> StandInServer.lastSmsCode(phone) != null);
        // A one-element array lets the lambda set the flag, since a local it captures must be
        // effectively final.
        boolean[] done = {false};
        // The (long) cast unboxes the Integer code, which the wait just above guarantees is
        // present.
        model.register("孙师傅", phone, "123456", "孙记汽修厂", "北京市", "汽配路1号",
                (long) StandInServer.lastSmsCode(phone), "北京市", Role.CUSTOMER)
                .subscribe(id -> done[0] = true, Throwable::printStackTrace);
        UserRun.await("the account", () -> done[0]);
        UserRun.start(MainActivity.class);
        return phone;
    }
}
