/*
 * Checks three record screens of the mine section: the customer's transactions, paged 20 at a
 * time; the merchant's user count and customer list; and calling a customer back from the call
 * records. Each test opens its screen through UserRun.openMine and polls the adapter data, because
 * pages arrive from the server. data casts any list's adapter to a BaseQuickAdapter to read its
 * items.
 */
package com.elvitra.housekeeper.ui.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Test
    public void theTransactionsOfTheCustomerPageOn() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        TransactionActivity screen = UserRun.openMine(main, R.id.menu_transaction, TransactionActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Pages hold 20 rows, so a full first page means more may follow.
        UserRun.await("the first page", () -> data(rows).size() == 20);
        TextView payee = UserRun.row(rows, 0).findViewById(R.id.tv_name);
        assertTrue(payee.getText().length() > 0);
        // Called for its effect on the last row, not its result; the wait below expects that to
        // load the next page.
        UserRun.row(rows, rows.getAdapter().getItemCount() - 1);
        UserRun.await("the next page", () -> data(rows).size() > 20);
    }

    @Test
    public void theUserCountListsTheCustomers() {
        MainActivity main = UserRun.loginAs(UserRun.MERCHANT, true);
        UsersActivity screen = UserRun.openMine(main, R.id.menu_users, UsersActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        UserRun.await("the user count", () -> UserRun.texts(screen).stream().anyMatch(t -> t.startsWith("用户量：")));
        String title = UserRun.texts(screen).stream().filter(t -> t.startsWith("用户量：")).findFirst().get();
        // The count follows the fixed prefix, so removing it leaves the number for parseInt; any
        // other text after it throws NumberFormatException.
        int count = Integer.parseInt(title.substring("用户量：".length()));
        // At least 21 customers guarantees a second page exists.
        assertTrue(title, count >= 21);
        assertEquals(20, data(rows).size());
        String mobile = ((TextView) UserRun.row(rows, 0).findViewById(R.id.tv_mobile)).getText().toString();
        // Mobile numbers are masked: three digits, four asterisks, four digits.
        assertTrue(mobile, mobile.matches("1\\d{2}\\*{4}\\d{4}"));
        UserRun.row(rows, rows.getAdapter().getItemCount() - 1);
        // Loading one more page yields at most 40 rows. For example, a count of 25 waits for 25
        // rows, and a count of 60 waits for 40.
        UserRun.await("every customer", () -> data(rows).size() == Math.min(count, 40));
    }

    @Test
    public void theShopCallsBackACustomerFromItsCallRecords() {
        MainActivity main = UserRun.loginAs(UserRun.MERCHANT, true);
        PhoneRecordActivity screen = UserRun.openMine(main, R.id.menu_phone_record, PhoneRecordActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Needs at least two records so a second row exists to compare.
        UserRun.await("the call records", () -> data(rows).size() > 1);
        // a customer other than the one who called last
        int row = 1;
        String name = ((TextView) UserRun.row(rows, 0).findViewById(R.id.tv_name)).getText().toString();
        // Skips rows with the same name as the first row; if every row had that name, this would
        // go out of range.
        while (name.equals(((TextView) UserRun.row(rows, row).findViewById(R.id.tv_name)).getText().toString())) {
            row++;
        }
        String caller = ((TextView) UserRun.row(rows, row).findViewById(R.id.tv_name)).getText().toString();
        String phone = ((TextView) UserRun.row(rows, row).findViewById(R.id.tv_phone)).getText().toString();
        assertTrue(phone, phone.matches("138\\d{8}"));

        // the device's dialler
        ResolveInfo dialler = new ResolveInfo();
        dialler.activityInfo = new ActivityInfo();
        dialler.activityInfo.packageName = "com.android.dialer";
        dialler.activityInfo.name = "com.android.dialer.Dialer";
        // Registers a dialler for the exact tel: intent, so that the dial intent resolves in
        // Robolectric's package manager.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), dialler);

        UserRun.tap(UserRun.row(rows, row).findViewById(R.id.tv_phone));
        // The tap opens a choice dialog, and its first option dials.
        UserRun.pick(0);
        Intent dial = UserRun.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());

        // Refreshes on every poll until the call just made tops the records, showing that the
        // call-back was recorded.
        UserRun.await("the call back as the last call", () -> {
            screen.onRefresh();
            UserRun.idle();
            return caller.equals(((TextView) UserRun.row(rows, 0).findViewById(R.id.tv_name)).getText().toString());
        });
    }

    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
