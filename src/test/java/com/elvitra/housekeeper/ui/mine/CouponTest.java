/*
 * Checks the mine coupon list: collecting a free coupon turns its status to collected, and the
 * list also holds an expired coupon.
 */
package com.elvitra.housekeeper.ui.mine;

import android.support.v7.widget.RecyclerView;

import com.elvitra.housekeeper.FetchCouponsOfShopQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.type.CouponStatus;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.mall.adapter.CouponAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The coupons of the customer 13800000007, who has collected none in the seed data. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void aCouponIsCollectedFromTheList() {
        MainActivity main = UserRun.loginAs("13800000007", false);
        CouponActivity screen = UserRun.openMine(main, R.id.menu_coupon, CouponActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Any non-empty list is enough, since the loop below only needs one coupon with a null
        // status; if every coupon had a status, it would run past the end.
        UserRun.await("the coupons", () -> !coupons(rows).isEmpty());
        int free = 0;
        while (coupons(rows).get(free).status() != null) {
            free++;
        }
        String id = coupons(rows).get(free).id();
        UserRun.tap(UserRun.row(rows, free));

        // Looks up the coupon by id rather than by row, since the list may come back in a
        // different order after the refresh.
        UserRun.await("the coupon to come back collected", () -> {
            for (FetchCouponsOfShopQuery.Coupon coupon : coupons(rows)) {
                if (coupon.id().equals(id)) {
                    return coupon.status() == CouponStatus.HAS_COLLECTED;
                }
            }
            return false;
        });
        // The list also includes expired coupons, not just free and collected ones.
        assertTrue(coupons(rows).stream().anyMatch(c -> c.status() == CouponStatus.HAS_EXPIRED));
    }

    private static List<FetchCouponsOfShopQuery.Coupon> coupons(RecyclerView rows) {
        return ((CouponAdapter) rows.getAdapter()).getData();
    }
}
