/*
 * Drives the customer's order list screen through its ViewPager tabs. Each tab's fragment is
 * looked up by the tag the pager gives it, and that fragment's RecyclerView adapter data is read
 * as FetchOrdersQuery orders. The tests cover the status labels on each tab, paging of the
 * all-orders tab, deleting an expired unpaid order, and confirming receipt so the order moves to
 * the review tab. They also follow the review button to the shop's review list, where a newly sent
 * review must appear. Server answers come back asynchronously, so every check after an action
 * waits on adapter data instead of reading it once.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.FetchOrdersQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.fragment.adapter.OrderListAdapter;
import com.elvitra.housekeeper.ui.home.CommentListActivity;
import com.elvitra.housekeeper.ui.home.adapter.CommentAdapter;
import com.elvitra.housekeeper.ui.mine.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The orders of the customer 13800000001, who has orders in every status (and more than a page). */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    @Test
    public void eachTabShowsItsStatusAndAllOrdersPageOn() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        OrderListActivity screen = UserRun.openMine(main, R.id.menu_order, OrderListActivity.class);
        // One regular expression per tab index. Index 0 is all orders and is checked by paging
        // instead, so its entry is unused and the loop starts at 1. Tab 1 accepts either label
        // because an unpaid order whose time to pay has run out shows 已过期.
        String[] labels = {"", "待付款|已过期", "待发货", "待收货", "待评价", "待退款"};
        for (int tab = 1; tab < labels.length; tab++) {
            RecyclerView rows = tab(screen, tab);
            UserRun.await("the orders of tab " + tab, () -> !orders(rows).isEmpty());
            // Row 0 is requested first so that a bound row is among the views collected next. An
            // empty filter result fails the assertion below.
            UserRun.row(rows, 0);
            List<TextView> statuses = UserRun.views(rows, TextView.class).stream()
                    .filter(view -> view.getId() == R.id.tv_type).collect(Collectors.toList());
            assertFalse(statuses.isEmpty());
            for (TextView status : statuses) {
                assertTrue(status.getText().toString(), status.getText().toString().matches(labels[tab]));
            }
        }
        RecyclerView all = tab(screen, 0);
        // The all tab first holds exactly 20 orders, one page. The customer has more than that, so
        // reaching the last row must bring in a second page.
        UserRun.await("the first page of all orders", () -> orders(all).size() == 20);
        // scrolled to the end again while the tab's own reload may still replace the first page
        UserRun.await("the next page", () -> {
            // getItemCount() - 1 is read anew on every try, so after a reload the position still
            // points at the current last row.
            UserRun.row(all, all.getAdapter().getItemCount() - 1);
            return orders(all).size() > 20;
        });
    }

    @Test
    public void anUnpaidOrderIsCancelled() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        OrderListActivity screen = UserRun.openMine(main, R.id.tv_order_pending, OrderListActivity.class);
        RecyclerView rows = tab(screen, 1);
        UserRun.await("the unpaid orders", () -> !orders(rows).isEmpty());
        // an unpaid order whose time to pay has passed, which no payment can reach any more
        int expired = 0;
        // Scans rows from 0 until a tv_type reads 已过期. The seed data must include such an order
        // among the loaded unpaid ones.
        while (!"已过期".equals(((TextView) UserRun.row(rows, expired).findViewById(R.id.tv_type)).getText().toString())) {
            expired++;
        }
        // The number is taken from adapter data at the same index as the matched row. The later
        // checks then follow this order even if rows shift.
        String number = orders(rows).get(expired).orderNumber();
        View row = UserRun.row(rows, expired);
        // For an expired order the left button offers 删除订单, and this is the button tapped.
        assertEquals("删除订单", ((TextView) row.findViewById(R.id.btn_left)).getText().toString());
        UserRun.tap(row.findViewById(R.id.btn_left));
        UserRun.await("the order to leave the list", () -> !numbers(rows).contains(number));

        // Refreshing reloads the tab from the server, so the final check shows that the deletion
        // reached the server and not only the local list.
        fragment(screen, 1).onRefresh();
        UserRun.await("the list again from the server", () -> !orders(rows).isEmpty());
        assertFalse(numbers(rows).contains(number));
    }

    @Test
    public void aReceivedOrderWaitsForItsReview() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        OrderListActivity screen = UserRun.openMine(main, R.id.tv_order_wait_receipt, OrderListActivity.class);
        RecyclerView rows = tab(screen, 3);
        UserRun.await("the orders to receive", () -> !orders(rows).isEmpty());
        // The first order to receive is tracked by its number, because it leaves tab 3 once
        // confirmed.
        String number = orders(rows).get(0).orderNumber();
        TextView confirm = UserRun.row(rows, 0).findViewById(R.id.btn_right);
        assertEquals("确认收货", confirm.getText().toString());
        UserRun.tap(confirm);
        UserRun.await("the order to leave the list", () -> !numbers(rows).contains(number));

        RecyclerView review = tab(screen, 4);
        // Tab 4 may hold data loaded before the confirmation, so it is refreshed to fetch the
        // order's new status.
        fragment(screen, 4).onRefresh();
        UserRun.await("the order among those waiting for a review", () -> numbers(review).contains(number));
    }

    @Test
    public void theReviewButtonOpensTheReviewsOfTheShop() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        OrderListActivity screen = UserRun.openMine(main, R.id.tv_order_wait_evaluation, OrderListActivity.class);
        RecyclerView rows = tab(screen, 4);
        UserRun.await("the orders waiting for a review", () -> !orders(rows).isEmpty());
        View row = UserRun.row(rows, 0);
        TextView button = row.findViewById(R.id.btn_right);
        assertEquals("评价", button.getText().toString());
        UserRun.tap(button);

        CommentListActivity reviews = UserRun.next(CommentListActivity.class);
        // The review list is keyed by the shop of the first detail line of the first order, passed
        // as the typeId extra.
        assertEquals(orders(rows).get(0).orderDetail().get(0).shop().id(), reviews.getIntent().getStringExtra("typeId"));
        // nanoTime makes the text unique for each run, so a match cannot be an older review
        // already on the server.
        String text = "发货快，质量好 " + System.nanoTime();
        ((EditText) reviews.findViewById(R.id.et_comment)).setText(text);
        UserRun.tap(reviews, R.id.iv_send);
        RecyclerView list = reviews.findViewById(R.id.rv_comment);
        UserRun.await("the review among the shop's reviews", () -> {
            List<FetchCommentsQuery.List> comments = ((CommentAdapter) list.getAdapter()).getData();
            return comments.stream().anyMatch(comment -> text.equals(comment.comment()));
        });
    }

    /**
     * Selects the page and idles first so the pager has built the fragment. FragmentPagerAdapter
     * tags it android:switcher:<pager id>:<position>, so for tab 4 the tag ends in ":4".
     */
    private static OrderFragment fragment(OrderListActivity screen, int tab) {
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(tab);
        UserRun.idle();
        return (OrderFragment) screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
    }

    private static RecyclerView tab(OrderListActivity screen, int tab) {
        return fragment(screen, tab).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Each call reads the adapter's current data, so waits that poll through it see updates as
     * they land.
     */
    private static List<FetchOrdersQuery.Order> orders(RecyclerView rows) {
        return ((OrderListAdapter) rows.getAdapter()).getData();
    }

    /**
     * Order numbers let a test tell whether a given order is listed, whatever its position.
     */
    private static List<String> numbers(RecyclerView rows) {
        return orders(rows).stream().map(FetchOrdersQuery.Order::orderNumber).collect(Collectors.toList());
    }
}
