/*
 * Drives the mall's buying flow under Robolectric. It covers collecting a shop coupon, choosing a
 * quantity, confirming and creating an order, applying a coupon, picking another delivery address
 * and paying. Each test logs in through UserRun, opens screens through their static show or open
 * helpers, and polls with UserRun.await until server answers reach the views before asserting. The
 * static helpers are reused across tests, and confirm and payOrder both need a logged-in main
 * screen. Order tests also read orders back through MallModel, so they check what the server
 * stored as well as what the screen showed.
 */
package com.elvitra.housekeeper.ui.mall;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvitra.housekeeper.CreateOrderMutation;
import com.elvitra.housekeeper.FetchCouponsOfShopQuery;
import com.elvitra.housekeeper.FetchOrdersQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.model.impl.MallModel;
import com.elvitra.housekeeper.type.CouponStatus;
import com.elvitra.housekeeper.type.OrderGood;
import com.elvitra.housekeeper.type.OrderItem;
import com.elvitra.housekeeper.type.OrderStatus;
import com.elvitra.housekeeper.ui.MainActivity;
import com.tsy.sdk.pay.PayTestSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    /**
     * Runs pending UI work first, so that a sheet just shown by a tap has been committed. It then
     * finds the fragment by using its class name as the tag, so it only finds sheets shown under
     * that tag; if none is attached, getView is called on null and throws.
     */
    static View sheet(android.support.v4.app.FragmentActivity screen, Class<? extends DialogFragment> type) {
        UserRun.idle();
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(type.getName())).getView();
    }

    @SuppressWarnings("unchecked")
    static List<FetchCouponsOfShopQuery.Coupon> coupons(RecyclerView list) {
        // Casts the list's adapter to a BaseQuickAdapter of shop coupons and returns its data.
        // Callers call this again on every poll, so each read sees whatever the adapter holds at
        // that moment.
        return ((BaseQuickAdapter<FetchCouponsOfShopQuery.Coupon, ?>) list.getAdapter()).getData();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A shop coupon collected from the goods' coupon sheet. */
    @Test
    public void aShopCouponIsCollected() {
        MainActivity main = UserRun.loginAs("13800000016", false);
        GoodsDetailActivity detail = GoodsDetailActivityTest.open(main, "s1", "g1");
        UserRun.tap(detail, R.id.tv_goods_show_coupon);
        RecyclerView list = sheet(detail, CouponDialogFragment.class).findViewById(R.id.rv_coupon);
        // Exactly three coupons must arrive. The loop below then takes the first one with a null
        // status, meaning not yet collected; if all three have a status, it runs past the end with
        // IndexOutOfBoundsException.
        UserRun.await("the shop's coupons", () -> coupons(list).size() == 3);
        int free = 0;
        while (coupons(list).get(free).status() != null) {
            free++;
        }
        // The id is taken before the tap so that the assertion after the refresh can confirm the
        // row still holds the same coupon.
        String id = coupons(list).get(free).id();
        UserRun.tap(list.findViewHolderForAdapterPosition(free).itemView);
        // An effectively final copy of free, because the lambda below cannot capture the loop
        // variable that is reassigned.
        int row = free;
        UserRun.await("the coupon collected", () -> coupons(list).get(row).status() == CouponStatus.HAS_COLLECTED);
        assertEquals(id, coupons(list).get(row).id());
        // The view holder is looked up again after the update because the row may have been
        // rebound; the status icon is compared by the resource id the shadow drawable was created
        // from.
        ImageView tip = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_status);
        assertEquals(R.drawable.ic_coupon_tip_have, shadowOf(tip.getDrawable()).getCreatedFromResId());
    }

    /** Buy now, choosing the quantity, which stays at least one. */
    @Test
    public void buyNowChoosesTheQuantity() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        GoodsDetailActivity detail = GoodsDetailActivityTest.open(main, "s1", "g1");
        UserRun.tap(detail, R.id.iv_goods_pay);
        View count = sheet(detail, GoodsPaySelectCountDialogFragment.class);
        // Minus at the starting count leaves 1, the lower bound. Then plus, plus, minus goes 1, 2,
        // 3, 2.
        UserRun.tap(count.findViewById(R.id.tv_minus));
        assertEquals("1", text(count, R.id.tv_number));
        UserRun.tap(count.findViewById(R.id.tv_plus));
        UserRun.tap(count.findViewById(R.id.tv_plus));
        UserRun.tap(count.findViewById(R.id.tv_minus));
        assertEquals("2", text(count, R.id.tv_number));
        // Confirming starts GoodsPayActivity with the goods id under typeId, the shop under shopId
        // and the quantity as a string under number.
        UserRun.tap(count.findViewById(R.id.btn_ok));
        Intent pay = UserRun.nextIntent();
        assertEquals(GoodsPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("g1", pay.getStringExtra("typeId"));
        assertEquals("s1", pay.getStringExtra("shopId"));
        assertEquals("2", pay.getStringExtra("number"));
        // Idles so that the sheet's dismissal is committed before checking that its fragment is
        // gone.
        UserRun.idle();
        assertNull(detail.getSupportFragmentManager().findFragmentByTag(GoodsPaySelectCountDialogFragment.class.getName()));
    }

    /** The answer of one of the app's operations. */
    static <T> T answer(Observable<T> call) {
        // The value goes into an AtomicReference because the callback may run on another thread;
        // the method polls until it is non-null. Only the last emitted value is kept, and any
        // error is rethrown as an AssertionError.
        AtomicReference<T> out = new AtomicReference<>();
        call.subscribe(out::set, error -> { throw new AssertionError(error); });
        UserRun.await("the server's answer", () -> out.get() != null);
        return out.get();
    }

    /**
     * Opens the confirmation screen directly for goods g1 in shop s1, skipping the detail page. It
     * waits for both the receiver name and the goods name, so both the address answer and the
     * goods answer have arrived.
     */
    static GoodsPayActivity confirm(MainActivity main, String number) {
        GoodsPayActivity.show(main, "g1", "s1", number);
        GoodsPayActivity pay = UserRun.next(GoodsPayActivity.class);
        UserRun.await("the address and the goods", () -> text(pay.getWindow().getDecorView(), R.id.tv_name).length() > 0
                && text(pay.getWindow().getDecorView(), R.id.tv_goods_name).length() > 0);
        return pay;
    }

    /** The order confirmed (default address, goods, freight, total) and created. */
    @Test
    public void theOrderIsConfirmedAndCreated() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        GoodsPayActivity pay = confirm(main, "2");
        View screen = pay.getWindow().getDecorView();
        assertEquals("张师傅", text(screen, R.id.tv_name));
        assertEquals("广东省 广州市 天河路100号", text(screen, R.id.tv_address));
        assertEquals("机油 5W-30 4L", text(screen, R.id.tv_goods_name));
        assertEquals("2", text(screen, R.id.tv_goods_number));
        assertEquals("包邮", text(screen, R.id.tv_goods_tip_send_type));
        // 177 is 2 × 88.5, the price of g1 on its detail page. Freight is free, so the subtotal
        // and the amount to pay are equal.
        assertEquals("共2件商品 小计 ¥177", text(screen, R.id.tv_goods_tip_total));
        assertEquals("实付款：¥177", text(screen, R.id.tv_order_desc));
        UserRun.tap(pay, R.id.tv_go_pay);
        // Tapping pay creates the order on the server and only then starts the next screen, so the
        // wait is on the started activity.
        UserRun.await("the order created", () -> shadowOf(pay).peekNextStartedActivity() != null);
        GoodsPayOrderActivity payOrder = UserRun.next(GoodsPayOrderActivity.class);
        assertEquals("¥177", text(payOrder.getWindow().getDecorView(), R.id.tv_amount));

        // The created order's id is found in the payment screen's intent and is used to find the
        // order among the user's pending orders.
        String orderId = payOrder.getIntent().getStringExtra("orderId");
        // Reads pending orders back from the server. The loop keeps the last order whose id
        // matches; if none matches, order stays null and the next assertion throws
        // NullPointerException.
        FetchOrdersQuery.Res pending = answer(new MallModel().fetchOrders("u1", OrderStatus.PENDING, 1, 1000));
        FetchOrdersQuery.Order order = null;
        for (FetchOrdersQuery.Order o : pending.orders()) {
            order = o.id().equals(orderId) ? o : order;
        }
        assertEquals("177.00", order.totalCount());
        assertEquals(Long.valueOf(2), Long.valueOf(order.orderDetail().get(0).quantity()));
    }

    /** A coupon applied to the order changes its total, once the goods reach its threshold. */
    @Test
    public void aCouponAppliedChangesTheTotal() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        // The same flow runs twice, each time on a new confirmation screen, with quantity 2 and
        // then 3.
        for (String number : new String[]{"2", "3"}) {
            GoodsPayActivity pay = confirm(main, number);
            UserRun.tap(pay, R.id.tv_goods_tip_coupon);
            RecyclerView list = sheet(pay, CouponDialogFragment.class).findViewById(R.id.rv_coupon);
            UserRun.await("the shop's coupons", () -> coupons(list).size() == 3);
            int row = 0;
            // Finds coupon cp2 by id whatever its position; if it is absent, the loop overruns the
            // list.
            while (!coupons(list).get(row).id().equals("cp2")) {
                row++;
            }
            UserRun.tap(list.findViewHolderForAdapterPosition(row).itemView);
            View screen = pay.getWindow().getDecorView();
            if (number.equals("2")) {
                // 177 is below the coupon's 200
                assertEquals("领券", text(screen, R.id.tv_goods_tip_coupon));
                assertEquals("实付款：¥177", text(screen, R.id.tv_order_desc));
            } else {
                // 3 × 88.5 = 265.5 reaches the 200 threshold, so 30 off gives 235.5. Both the
                // subtotal line and the amount to pay show the discounted figure.
                assertEquals("满200元减30元优惠券", text(screen, R.id.tv_goods_tip_coupon));
                assertEquals("共3件商品 小计 ¥235.5", text(screen, R.id.tv_goods_tip_total));
                assertEquals("实付款：¥235.5", text(screen, R.id.tv_order_desc));
            }
        }
    }

    /** Another delivery address picked for the order; an address saved meanwhile leaves it. */
    @Test
    public void anotherAddressIsPickedForTheOrder() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        GoodsPayActivity pay = confirm(main, "1");
        View screen = pay.getWindow().getDecorView();
        UserRun.tap(pay, R.id.rl_address);
        AddressActivity addresses = UserRun.next(AddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recycler_view);
        // At least two addresses are needed so that one other than the default can be picked.
        UserRun.await("the addresses", () -> list.getAdapter().getItemCount() >= 2);
        // the detail screen, once the server has saved an address, tells the list to refresh
        UserRun.tap(addresses, R.id.btn_add);
        // Calls the detail screen's result handler directly, as if the server had just saved a new
        // address.
        UserRun.next(AddressDetailActivity.class).addAddressResult();
        // The progress dialog closing is taken as the sign that the list's refresh has finished.
        UserRun.await("the list refreshed", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Saving a new address leaves the confirmation screen's address unchanged.
        assertEquals("广东省 广州市 天河路100号", text(screen, R.id.tv_address));

        int row = 0;
        // Finds the row by its displayed text. The list shows the address with its district, while
        // the confirmation screen, in the assertion below, shows it without.
        while (!UserRun.texts(list.findViewHolderForAdapterPosition(row).itemView).contains("广东省 佛山市 南海区 桂城街道8号")) {
            row++;
        }
        UserRun.tap(list.findViewHolderForAdapterPosition(row).itemView);
        assertEquals("广东省 佛山市 桂城街道8号", text(screen, R.id.tv_address));
        assertEquals("张师傅", text(screen, R.id.tv_name));
        // Picking a row returns to the confirmation screen by finishing the address list.
        assertEquals(true, addresses.isFinishing());
    }

    /**
     * Creates an order for one g1, for user u1 and address ad1, directly through MallModel. It
     * then opens the payment screen with that id and the amount 88.5, skipping the confirmation
     * screen.
     */
    static GoodsPayOrderActivity payOrder(MainActivity main) {
        List<OrderGood> goods = new ArrayList<>();
        goods.add(OrderGood.builder().goodId("g1").quantity(1).build());
        List<OrderItem> items = new ArrayList<>();
        items.add(OrderItem.builder().goodArr(goods).build());
        CreateOrderMutation.Order order = answer(new MallModel().createOrder("u1", "ad1", items));
        GoodsPayOrderActivity.show(main, order.id(), "88.5");
        return UserRun.next(GoodsPayOrderActivity.class);
    }

    /** An order paid by Alipay or WeChat Pay, which the pay stand-in answers unpaid. */
    @Test
    public void anOrderPaidIsAnsweredUnpaid() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        GoodsPayOrderActivity pay = payOrder(main);
        // Paying without choosing a method uses Alipay here. Its answer is the cancel toast, and
        // no other screen is started.
        UserRun.tap(pay, R.id.btn_pay);
        UserRun.await("Alipay's answer", () -> "支付取消".equals(UserRun.lastToast()));
        assertNull(shadowOf(pay).peekNextStartedActivity());
        // Choosing WeChat Pay and paying finishes the payment screen and opens the result screen
        // showing failure.
        UserRun.tap(pay, R.id.rl_we_chat);
        UserRun.tap(pay, R.id.btn_pay);
        UserRun.await("WeChat Pay's answer", pay::isFinishing);
        GoodsPayResultActivity result = UserRun.next(GoodsPayResultActivity.class);
        assertEquals("支付失败", text(result.getWindow().getDecorView(), R.id.tv_result));
    }

    /** The result screen of a payment that went through, closed with 完成. */
    @Test
    public void thePaymentResultScreenSaysPaid() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        GoodsPayOrderActivity pay = payOrder(main);
        // The switch is static state shared by all tests. The finally block resets it even if the
        // wait fails, so that later tests again get unpaid answers.
        PayTestSwitch.setPaid(true);
        try {
            UserRun.tap(pay, R.id.btn_pay);
            UserRun.await("Alipay's answer", pay::isFinishing);
        } finally {
            PayTestSwitch.setPaid(false);
        }
        GoodsPayResultActivity result = UserRun.next(GoodsPayResultActivity.class);
        assertEquals("支付成功", text(result.getWindow().getDecorView(), R.id.tv_result));
        // The done button closes the result screen.
        UserRun.tap(result, R.id.btn_done);
        assertEquals(true, result.isFinishing());
    }
}
