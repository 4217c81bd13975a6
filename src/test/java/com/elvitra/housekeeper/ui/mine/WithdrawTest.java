/*
 * Exercises the account-bind and withdraw screens of a logged-in merchant against StandInServer.
 * The SMS code the server recorded for PHONE is read back and typed in, as a user would copy it
 * from the message. Each step that needs the server waits with UserRun.await for text that only
 * the server's answer sets, because the answer arrives after the tap returns. Checks that the
 * screen makes itself are asserted straight away.
 */
package com.elvitra.housekeeper.ui.mine;

import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.widgets.CommInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import housekeeper.server.StandInServer;

import static org.junit.Assert.assertEquals;

/** The merchant 13900000001, whose Alipay account is bound and who has a balance. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * The number that SMS codes are looked up under; the tests pass only if the server sends the
     * bind and withdraw codes to it.
     */
    private static final long PHONE = 13900000001L;

    @Test
    public void theAlipayAccountIsUnboundAndBoundAgainWithAnSmsCode() {
        MainActivity main = UserRun.loginAs(UserRun.MERCHANT, true);
        AccountBindActivity screen = UserRun.openMine(main, R.id.menu_account_bind, AccountBindActivity.class);
        TextView ok = screen.findViewById(R.id.btn_ok);
        // The button reads 解除绑定 (unbind) only once the bound account has loaded, so waiting on it
        // also waits for the account field to be filled.
        UserRun.await("the bound account", () -> "解除绑定".equals(ok.getText().toString()));
        assertEquals("13900000001", content(screen, R.id.input_account));

        UserRun.tap(ok);
        UserRun.await("the account to be unbound", () -> "完成".equals(ok.getText().toString()));
        // Unbinding clears the account field and turns the button into 完成, which then submits a
        // new binding.
        assertEquals("", content(screen, R.id.input_account));

        UserRun.type(screen, R.id.input_name, "周老板");
        UserRun.type(screen, R.id.input_account, "13900000001");
        UserRun.tap(screen, R.id.tv_get_code);
        UserRun.await("the SMS code", () -> StandInServer.lastSmsCode(PHONE) != null);
        // The code typed is the last one the server recorded for PHONE, read as a user would read
        // the SMS.
        UserRun.type(screen, R.id.input_code, String.valueOf(StandInServer.lastSmsCode(PHONE)));
        UserRun.tap(ok);
        UserRun.await("the account to be bound", () -> "解除绑定".equals(ok.getText().toString()));
        assertEquals("绑定成功", UserRun.lastToast());
        assertEquals("13900000001", content(screen, R.id.input_account));
    }

    @Test
    public void theBalanceIsWithdrawnWithAnSmsCode() {
        MainActivity main = UserRun.loginAs(UserRun.MERCHANT, true);
        WithdrawBindActivity screen = UserRun.openMine(main, R.id.menu_withdraw, WithdrawBindActivity.class);
        TextView total = screen.findViewById(R.id.tv_total);
        // The balance is read as shown before the withdrawal, so the expected result is that
        // number minus 100.
        double before = Double.parseDouble(total.getText().toString());

        UserRun.type(screen, R.id.input_money, "100");
        UserRun.tap(screen, R.id.tv_get_code);
        UserRun.await("the SMS code", () -> StandInServer.lastSmsCode(PHONE) != null);
        UserRun.type(screen, R.id.input_code, String.valueOf(StandInServer.lastSmsCode(PHONE)));
        UserRun.tap(screen, R.id.btn_ok);
        UserRun.await("the withdrawal", () -> "提现成功".equals(UserRun.lastToast()));
        // The comparison is between strings, so the screen must print the balance as
        // String.valueOf(double) does; for example, a shown 500.0 must read 400.0 after 100 is
        // withdrawn.
        assertEquals(String.valueOf(before - 100), total.getText().toString());
    }

    @Test
    public void aWithdrawalNeedsAnAmountWithinTheBalanceAndTheSentCode() {
        MainActivity main = UserRun.loginAs(UserRun.MERCHANT, true);
        WithdrawBindActivity screen = UserRun.openMine(main, R.id.menu_withdraw, WithdrawBindActivity.class);
        // The balance is truncated to whole units, so balance + 1 always exceeds it and balance
        // itself never does.
        long balance = (long) Double.parseDouble(((TextView) screen.findViewById(R.id.tv_total)).getText().toString());

        // Recorded before the loop, so the test can show afterwards that no wrong amount got a
        // code sent.
        Integer code = StandInServer.lastSmsCode(PHONE);
        // Each pair is an amount and the toast that both the code button and the submit button
        // must show for it: empty, zero, a fraction and one more than the balance.
        String[][] amounts = {{"", "请输入提现金额"}, {"0", "请输入正确的提现金额"}, {"50.5", "请输入正确的提现金额"}, {String.valueOf(balance + 1), "提现金额大于总金额"}};
        for (String[] amount : amounts) {
            UserRun.type(screen, R.id.input_money, amount[0]);
            UserRun.tap(screen, R.id.tv_get_code);
            assertEquals(amount[1], UserRun.lastToast());
            UserRun.tap(screen, R.id.btn_ok);
            assertEquals(amount[1], UserRun.lastToast());
        }
        assertEquals("no code is sent for a wrong amount", code, StandInServer.lastSmsCode(PHONE));

        UserRun.type(screen, R.id.input_money, String.valueOf(balance));
        // A five-digit code fails on screen with no server call, hence no await; the six-digit
        // 000000 was never sent, so it reaches the server, which refuses it.
        UserRun.type(screen, R.id.input_code, "12345");
        UserRun.tap(screen, R.id.btn_ok);
        assertEquals("请输入正确的验证码", UserRun.lastToast());
        UserRun.type(screen, R.id.input_code, "000000");
        UserRun.tap(screen, R.id.btn_ok);
        UserRun.await("the server's answer", () -> "验证码错误".equals(UserRun.lastToast()));
    }

    /**
     * Used only on the bind screen, where the fields are CommInputLayout views rather than plain
     * text views.
     */
    private static String content(AccountBindActivity screen, int id) {
        return ((CommInputLayout) screen.findViewById(id)).getContent();
    }
}
