/*
 * Exercises the address list and form for an account that starts with no addresses, though
 * addresses accumulate across tests and runs. Every street gets a nanoTime suffix, so rows are
 * told apart by street. add() stores an address through AddressModel and waits for success, so the
 * list loads it when it opens. indexOf() finds a row by exact street in the adapter data.
 * pickArea() opens the area dialog, tapping again until it appears, then sets the province and
 * city wheels and confirms.
 */
package com.elvitra.housekeeper.ui.mall;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elvitra.housekeeper.FetchAddressQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.model.impl.AddressModel;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.mall.adapter.AddressAdapter;
import com.elvitra.housekeeper.widgets.CommInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The addresses of the customer 13800000004 (赵师傅), who has none in the seed data. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Used both to log in and as the mobile number of every address.
     */
    private static final String PHONE = "13800000004";

    @Test
    public void theListShowsDeletesAndPicksAddresses() {
        MainActivity main = UserRun.loginAs(PHONE, false);
        String kept = "保留路" + System.nanoTime();
        String dropped = "删除路" + System.nanoTime();
        add(kept);
        add(dropped);
        // Both addresses are stored before the list opens, so its first load includes them.
        AddressActivity list = UserRun.openMine(main, R.id.menu_address, AddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        UserRun.await("the addresses", () -> indexOf(rows, dropped) >= 0);

        // The index is looked up again for every tap, because deleting a row shifts the positions
        // after it.
        UserRun.tap(UserRun.row(rows, indexOf(rows, dropped)).findViewById(R.id.tv_delete));
        UserRun.await("the deleted address to leave the list", () -> indexOf(rows, dropped) < 0);
        assertTrue(indexOf(rows, kept) >= 0);

        UserRun.tap(UserRun.row(rows, indexOf(rows, kept)));
        // Tapping a row picks that address and finishes the list screen at once.
        assertTrue(list.isFinishing());
    }

    @Test
    public void anAddressIsAddedWithItsPickedProvinceAndCity() {
        MainActivity main = UserRun.loginAs(PHONE, false);
        AddressActivity list = UserRun.openMine(main, R.id.menu_address, AddressActivity.class);
        UserRun.tap(list, R.id.btn_add);
        AddressDetailActivity detail = UserRun.next(AddressDetailActivity.class);
        String street = "科技路" + System.nanoTime();
        UserRun.type(detail, R.id.input_name, "赵师傅");
        UserRun.type(detail, R.id.input_mobile, PHONE);
        // Wheel indices 2 and 1 are expected to give 广东省 深圳市 in the area field.
        pickArea(detail, 2, 1);
        assertEquals("广东省 深圳市", ((CommInputLayout) detail.findViewById(R.id.input_area)).getContent());
        UserRun.type(detail, R.id.input_address, street);
        UserRun.tap(detail, R.id.tv_right);

        UserRun.await("the saved address", detail::isFinishing);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list reloads after the form finishes, so this waits for the new street to appear.
        UserRun.await("the new address in the list", () -> indexOf(rows, street) >= 0);
        String shown = ((TextView) UserRun.row(rows, indexOf(rows, street)).findViewById(R.id.tv_address)).getText().toString();
        // The row shows the area first and the street last.
        assertTrue(shown, shown.startsWith("广东省 深圳市") && shown.endsWith(street));
    }

    @Test
    public void anEditedAddressBecomesTheDefault() {
        MainActivity main = UserRun.loginAs(PHONE, false);
        String street = "旧路" + System.nanoTime();
        add(street);
        AddressActivity list = UserRun.openMine(main, R.id.menu_address, AddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        UserRun.await("the addresses", () -> indexOf(rows, street) >= 0);

        UserRun.tap(UserRun.row(rows, indexOf(rows, street)).findViewById(R.id.tv_edit));
        AddressDetailActivity edit = UserRun.next(AddressDetailActivity.class);
        String changed = "新路" + System.nanoTime();
        UserRun.type(edit, R.id.input_address, changed);
        ((CheckBox) edit.findViewById(R.id.cb_is_default)).setChecked(true);
        UserRun.tap(edit, R.id.tv_right);

        UserRun.await("the changed address in the list", () -> indexOf(rows, changed) >= 0);
        // The edit changes the address in place, so the old street is gone.
        assertTrue(indexOf(rows, street) < 0);
        List<FetchAddressQuery.Address> all = ((AddressAdapter) rows.getAdapter()).getData();
        for (int i = 0; i < all.size(); i++) {
            boolean tip = UserRun.row(rows, i).findViewById(R.id.tv_default_tip).getVisibility() == View.VISIBLE;
            // Only the edited row may show tv_default_tip; the failure message names the address.
            assertEquals(all.get(i).address(), i == indexOf(rows, changed), tip);
        }
    }

    @Test
    public void anAddressIsSavedOnlyWithEveryField() {
        MainActivity main = UserRun.loginAs(PHONE, false);
        AddressActivity list = UserRun.openMine(main, R.id.menu_address, AddressActivity.class);
        UserRun.tap(list, R.id.btn_add);
        AddressDetailActivity detail = UserRun.next(AddressDetailActivity.class);

        // Each step fills one field and expects a toast about the first field that is still
        // invalid. The name " 赵 " is refused, and after a valid name the empty mobile is refused.
        // A 10-digit mobile is refused, and after a valid mobile the missing area is refused.
        Object[][] steps = {{R.id.input_name, " 赵 ", "请输入正确的收货人"}, {R.id.input_name, "赵师傅", "请输入正确的手机号"},
                {R.id.input_mobile, "1380000000", "请输入正确的手机号"}, {R.id.input_mobile, PHONE, "请输入正确的所在地区"}};
        for (Object[] step : steps) {
            UserRun.type(detail, (Integer) step[0], (String) step[1]);
            UserRun.tap(detail, R.id.tv_right);
            assertEquals(step[2], UserRun.lastToast());
        }
        // Once an area is picked, the remaining check is the street: both empty and
        // whitespace-only streets are refused, and the form stays open.
        pickArea(detail, 0, 0);
        UserRun.tap(detail, R.id.tv_right);
        assertEquals("请输入正确的详细地址", UserRun.lastToast());
        UserRun.type(detail, R.id.input_address, "   ");
        UserRun.tap(detail, R.id.tv_right);
        assertEquals("请输入正确的详细地址", UserRun.lastToast());
        assertFalse(detail.isFinishing());
    }

    /** Adds an address for the logged-in user through the app's model, as a stored address to start from. */
    private static void add(String street) {
        AtomicBoolean done = new AtomicBoolean();
        new AddressModel().createAddress(ConfigUtil.getConfig().getUserInfo().getId(), "赵师傅", PHONE,
                "广东省", "广州市", "天河区", street, false).subscribe(r -> done.set(true), e -> {
            throw new AssertionError(e);
        });
        // Success is reported through the subscriber, so the test polls done until it is set.
        UserRun.await("the address to be stored", done::get);
    }

    private static int indexOf(RecyclerView rows, String street) {
        List<FetchAddressQuery.Address> all = ((AddressAdapter) rows.getAdapter()).getData();
        for (int i = 0; i < all.size(); i++) {
            // Returns the first row whose street matches exactly, or -1; the adapter data includes
            // rows that are not laid out.
            if (street.equals(all.get(i).address())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the area row (again, until the area lists are loaded), turns the wheels and taps 完成. */
    private static void pickArea(AddressDetailActivity detail, int province, int city) {
        // Remembers the latest dialog so the loop can tell when a new one has opened. Each poll
        // taps again, because taps made before the area lists load open no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        UserRun.await("the area picker", () -> {
            UserRun.tap(detail, R.id.input_area);
            return ShadowDialog.getLatestDialog() != before;
        });
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = UserRun.views(root, NumberPicker.class);
        // The first wheel is the province and the second is the city.
        turn(wheels.get(0), province);
        turn(wheels.get(1), city);
        UserRun.tap(UserRun.withText(root, "完成"));
    }

    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand with the old and new values, as a user's turn would.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }
}
