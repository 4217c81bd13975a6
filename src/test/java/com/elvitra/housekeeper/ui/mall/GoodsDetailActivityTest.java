/*
 * Checks the goods detail screen: its loaded facts, photos, detail and parameter tabs, comments
 * and shop link, and that the favourite toggle persists on the server. open is shared with
 * BuyTest; it shows the screen for a shop and goods id and waits for the goods name, the sign that
 * the detail answer arrived. webPages gathers the HTML last loaded into each WebView, so tab
 * content can be checked without rendering it.
 */
package com.elvitra.housekeeper.ui.mall;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.home.ShopGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    static GoodsDetailActivity open(MainActivity main, String shopId, String goodsId) {
        GoodsDetailActivity.show(main, shopId, goodsId);
        GoodsDetailActivity detail = UserRun.next(GoodsDetailActivity.class);
        // The goods name is filled only once the detail answer has been bound, so other fields
        // read after this wait are loaded too.
        UserRun.await("the goods detail", () -> text(detail, R.id.tv_goods_name).length() > 0);
        return detail;
    }

    static String text(GoodsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth first. A WebView is itself a ViewGroup, so it is tested first and
     * its own children are never walked; each WebView adds the data of its last
     * loadDataWithBaseURL call.
     */
    private static void webPages(View view, List<String> out) {
        if (view instanceof WebView) {
            out.add(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webPages(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The goods' photos, facts, detail and parameter tabs, comments and shop. */
    @Test
    public void theGoodsDetailShowsPhotosTabsCommentsAndShop() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        GoodsDetailActivity detail = open(main, "s1", "g1");
        assertEquals("机油 5W-30 4L", text(detail, R.id.tv_goods_name));
        assertEquals("88.5", text(detail, R.id.tv_price));
        assertEquals("已售：485", text(detail, R.id.tv_goods_sales));
        assertEquals("包邮", text(detail, R.id.tv_goods_tip_send_price));
        // The photo pager is the first child of the container with this id, not the container
        // itself.
        ViewPager photos = (ViewPager) ((ViewGroup) detail.findViewById(R.id.vp_goods_photos)).getChildAt(0);
        UserRun.await("the photos", () -> photos.getAdapter() != null && photos.getAdapter().getCount() == 2);

        TabLayout tabs = detail.findViewById(R.id.tabs_goods);
        assertEquals(2, tabs.getTabCount());
        assertEquals("详情", tabs.getTabAt(0).getText().toString());
        assertEquals("参数", tabs.getTabAt(1).getText().toString());
        // Selecting the second tab and idling lets the pager switch, so its current item becomes
        // 1.
        tabs.getTabAt(1).select();
        UserRun.idle();
        ViewPager pages = detail.findViewById(R.id.vp_goods);
        assertEquals(1, pages.getCurrentItem());
        List<String> html = new ArrayList<>();
        // Collects HTML from every page the pager holds and checks that the parameters page is
        // among them.
        webPages(pages, html);
        assertTrue(html.toString(), html.contains("<p>品牌：诚信</p><p>规格：机油 5W-30 4L</p>"));

        RecyclerView comments = detail.findViewById(R.id.rv_comments);
        assertEquals(5, comments.getAdapter().getItemCount());
        // The title's count may differ from the five comments shown, so it is matched by pattern
        // rather than compared.
        assertTrue(text(detail, R.id.tv_goods_comment_title).matches("宝贝评价\\(\\d+\\)"));
        assertEquals("诚信汽配城", text(detail, R.id.tv_shop_name));
        UserRun.tap(detail, R.id.tv_shop_to_detail);
        Intent shop = UserRun.nextIntent();
        assertEquals(ShopGoodsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", shop.getStringExtra("shopId"));
    }

    /** Goods added to and removed from the favourites, as the server then holds them. */
    @Test
    public void goodsAreAddedToAndRemovedFromFavourites() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        GoodsDetailActivity detail = open(main, "s1", "g5");
        ImageView heart = detail.findViewById(R.id.iv_goods_collection);
        // The click listener is set only once the favourite state has loaded, so an icon checked
        // before this wait could be the default.
        UserRun.await("the favourite state", () -> heart.hasOnClickListeners());
        assertEquals(R.drawable.ic_favourite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        UserRun.tap(heart);
        UserRun.await("the goods to be a favourite",
                () -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_favourite_selected);

        // Reopening reads the favourite state afresh, which shows that the change reached the
        // server and not just the icon.
        GoodsDetailActivity again = open(main, "s1", "g5");
        ImageView heartAgain = again.findViewById(R.id.iv_goods_collection);
        UserRun.await("the favourite kept", () -> heartAgain.hasOnClickListeners()
                && shadowOf(heartAgain.getDrawable()).getCreatedFromResId() == R.drawable.ic_favourite_selected);
        UserRun.tap(heartAgain);
        UserRun.await("the favourite removed",
                () -> shadowOf(heartAgain.getDrawable()).getCreatedFromResId() == R.drawable.ic_favourite);
        // The third opening confirms the removal was stored, and leaves g5 as it started so the
        // test can run again on the same data.
        GoodsDetailActivity third = open(main, "s1", "g5");
        ImageView heartThird = third.findViewById(R.id.iv_goods_collection);
        UserRun.await("the removal kept", () -> heartThird.hasOnClickListeners());
        assertEquals(R.drawable.ic_favourite, shadowOf(heartThird.getDrawable()).getCreatedFromResId());
    }
}
