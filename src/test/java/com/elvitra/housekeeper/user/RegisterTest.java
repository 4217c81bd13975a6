package com.elvitra.housekeeper.user;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.bean.UserInfo;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.widgets.CommInputLayout;
import com.elvitra.housekeeper.widgets.webview.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import housekeeper.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void aNewRepairShopRegistersAndIsLoggedIn() {
        RegisterActivity register = openRegister();
        String phone = newPhone(136);
        UserRun.type(register, R.id.input_mobile, phone);
        // The code button is the right title of the SMS code input, not a separate view with its
        // own id.
        UserRun.tap(((CommInputLayout) register.findViewById(R.id.input_sms_code)).getRightTitle());
        UserRun.await("the SMS code", () -> StandInServer.lastSmsCode(Long.parseLong(phone)) != null);
        UserRun.type(register, R.id.input_sms_code, StandInServer.lastSmsCode(Long.parseLong(phone)).toString());
        UserRun.type(register, R.id.input_pwd, "abc123");
        UserRun.type(register, R.id.input_user_name, "赵师傅");
        UserRun.type(register, R.id.input_merchant_name, "赵记汽修厂");
        pickArea(register);
        UserRun.type(register, R.id.input_address, "汽配路99号");
        UserRun.tap(register, R.id.cb_read);
        UserRun.tap(register, R.id.btn_submit);
        // Finishing the register screen is the sign that the server accepted the form and the app
        // moved on to the main screen.
        UserRun.await("the registration to open the main screen", register::isFinishing);
        UserRun.next(MainActivity.class);

        UserInfo user = ConfigUtil.getConfig().getUserInfo();
        assertTrue(App.getInstance().isLogin());
        assertEquals(Long.valueOf(phone), user.getPhone());
        assertEquals("赵师傅", user.getName());
        // the picked city comes back with the login
        assertEquals("北京市", ConfigUtil.getConfig().getUserCityInfo().getName());
    }

    /** The countdown runs on the code button from the server's answer for 60 s, then it offers a new code. */
    @Test
    public void theSmsCodeStartsTheCountdown() {
        RegisterActivity register = openRegister();
        TextView button = ((CommInputLayout) register.findViewById(R.id.input_sms_code)).getRightTitle();
        // Seven digits fail the phone check on screen, so the toast is there at once.
        UserRun.type(register, R.id.input_mobile, "1380000");
        UserRun.tap(button);
        assertEquals("请输入正确的手机号", UserRun.lastToast());

        String phone = newPhone(135);
        UserRun.type(register, R.id.input_mobile, phone);
        UserRun.tap(button);
        UserRun.await("the countdown", () -> button.getText().toString().endsWith("秒后可重新发送"));
        assertNotNull(StandInServer.lastSmsCode(Long.parseLong(phone)));
        // While the countdown runs the button is not clickable, so no second code can be
        // requested.
        assertFalse(button.isClickable());
        // Advancing the main looper by 61 s runs the 60 s countdown to its end, with one second to
        // spare for the last tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void theUserAgreementOpens() {
        RegisterActivity register = openRegister();
        UserRun.tap(register, R.id.tv_article);
        WebActivity web = UserRun.next(WebActivity.class);
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.agreement-site.example/activity/agreement.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The form stops at its first wrong field, then at the agreement; a code the server did not send is refused. */
    @Test
    public void theRegisterFormIsChecked() {
        RegisterActivity register = openRegister();
        UserRun.tap(register, R.id.btn_submit);
        assertEquals("请输入正确的手机号", UserRun.lastToast());
        UserRun.type(register, R.id.input_mobile, newPhone(134));
        // Five digits fail the code check on screen; the six-digit code below passes the screen,
        // but the server never sent it.
        UserRun.type(register, R.id.input_sms_code, "12345");
        UserRun.tap(register, R.id.btn_submit);
        assertEquals("请输入正确的验证码", UserRun.lastToast());
        UserRun.type(register, R.id.input_sms_code, "123456");
        UserRun.type(register, R.id.input_pwd, "abc123");
        UserRun.type(register, R.id.input_user_name, "钱师傅");
        UserRun.type(register, R.id.input_merchant_name, "钱记汽修厂");
        UserRun.tap(register, R.id.btn_submit);
        // The area is checked after phone, code and the text fields, so it fails here while
        // everything above is filled.
        assertEquals("请输入正确的所在地区", UserRun.lastToast());
        pickArea(register);
        UserRun.tap(register, R.id.btn_submit);
        // The agreement box is checked last, after every field.
        assertEquals("请同意用户协议", UserRun.lastToast());
        UserRun.tap(register, R.id.cb_read);
        UserRun.tap(register, R.id.btn_submit);
        UserRun.await("the server's refusal", () -> "验证码错误".equals(UserRun.lastToast()));
        // a server that sends the failed field's null data beside the error: the same refusal
        StandInServer.keepPartialData(true);
        // The toast from the first refusal is cleared so the wait below needs a fresh one from the
        // partial-data answer.
        ShadowToast.reset();
        UserRun.tap(register, R.id.btn_submit);
        UserRun.await("the refusal beside null data", () -> "验证码错误".equals(UserRun.lastToast()));
        assertFalse(register.isFinishing());
        // Neither refusal logged anyone in or left the screen.
        assertFalse(App.getInstance().isLogin());
    }

    private static RegisterActivity openRegister() {
        UserRun.server();
        UserRun.start(MainActivity.class);
        LoginActivity login = UserRun.next(LoginActivity.class);
        UserRun.tap(login, R.id.tv_register);
        return UserRun.next(RegisterActivity.class);
    }

    /** A phone number no run of this JVM has registered yet. */
    private static String newPhone(int prefix) {
        // The prefix sets the first three digits and the time the other eight. For example, prefix
        // 136 with 23456789 gives 13623456789, and different prefixes keep the tests in one JVM
        // apart.
        return String.valueOf(prefix * 100000000L + System.nanoTime() / 1000 % 100000000L);
    }

    /** Opens the area picker once the address data is loaded and takes its first entries. */
    private static void pickArea(RegisterActivity register) {
        View area = register.findViewById(R.id.input_area);
        // The dialog open before the click lets the wait tell a newly opened picker from an old
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        UserRun.await("the area picker", () -> {
            // The click is repeated on each check until a new dialog appears, because a click
            // before the data has loaded opens nothing.
            area.performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        // Every view in the dialog's tree is searched for the TextView reading 完成, and each one
        // found is tapped.
        for (View view : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (view instanceof TextView && "完成".equals(((TextView) view).getText().toString())) {
                UserRun.tap(view);
            }
        }
        // The first entry of each column gives this province, city and district, joined with
        // spaces.
        assertEquals("北京市 北京市 东城区", ((CommInputLayout) area).getContent());
    }

    /**
     * Collects the root and then, depth first, every descendant. A view that is not a ViewGroup
     * ends the loop at once and yields only itself.
     */
    private static java.util.List<View> views(View root) {
        java.util.List<View> out = new java.util.ArrayList<>();
        out.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
