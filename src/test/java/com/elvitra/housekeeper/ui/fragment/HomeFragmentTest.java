/*
 * Drives the home tab of the main screen the way a user would, through UserRun. Each test logs in
 * from the launcher and waits until the recommended shop list holds rows from the server. It then
 * taps views and checks which screen or intent the app starts, what text it shows, or what it
 * stores. The helpers home and fragment give every test the same starting point. The HomeFragment
 * found under tag "tab0" has onRefresh called on it directly to make the feed ask the server
 * again. Server answers come back on the main looper, so every check that depends on them goes
 * through await, which keeps idling that looper.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.home.CategoryActivity;
import com.elvitra.housekeeper.ui.home.ChoseAddressActivity;
import com.elvitra.housekeeper.ui.home.ContactActivity;
import com.elvitra.housekeeper.ui.home.HotDetailActivity;
import com.elvitra.housekeeper.ui.home.ShopDetailActivity;
import com.elvitra.housekeeper.ui.home.ShopSearchActivity;
import com.elvitra.housekeeper.utils.SpUtil;
import com.elvitra.housekeeper.widgets.webview.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.elvitra.housekeeper.UserRun.await;
import static com.elvitra.housekeeper.UserRun.nextIntent;
import static com.elvitra.housekeeper.UserRun.row;
import static com.elvitra.housekeeper.UserRun.tap;
import static com.elvitra.housekeeper.UserRun.texts;
import static com.elvitra.housekeeper.UserRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers give a tall screen, 360dp wide and 1800dp high, which leaves room to lay out the
 * banner, menus, headline and several shop rows at once for texts and row to find.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class HomeFragmentTest {

    /** Logs in and waits for the recommended shops of the home tab. */
    private static MainActivity home(String phone, boolean merchant) {
        // loginAs clears the logged-in user and the server's partial-data setting, then logs in
        // with the shared password, so every test starts from the same state.
        MainActivity main = UserRun.loginAs(phone, merchant);
        RecyclerView shops = main.findViewById(R.id.rv_shop);
        // The feed fills asynchronously. Without this wait, the tests would read an empty shop
        // list.
        await("the recommended shops", () -> shops.getAdapter().getItemCount() > 0);
        return main;
    }

    private static HomeFragment fragment(MainActivity main) {
        // Looks the fragment up by tag and casts it. A missing tag gives null, and a fragment of
        // another type would throw ClassCastException.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    @Test
    public void theHomeFeedShowsBannerMenusHeadlineAndRecommendedShops() {
        MainActivity main = home(UserRun.CUSTOMER, false);
        // The banner widget's first child is taken as its ViewPager. A non-null adapter on it is
        // the sign, awaited next, that banner data is in place.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        await("the banners", () -> banner.getAdapter() != null);
        // awaitText runs a frame before each search, so text views the marquee adds during layout
        // are found too.
        UserRun.awaitText(main.findViewById(R.id.simpleMarqueeView), "春季保养节：机油滤芯套餐八折");
        // texts collects only visible, non-empty text views in tree order. containsAll therefore
        // checks that each label is present, not where it sits.
        List<String> shown = texts(main);
        assertTrue(shown.containsAll(Arrays.asList("轿车客车", "装具装潢", "询价单", "单项产品", "重汽轻卡", "浏览记录",
                "拆车件", "求购信息", "春季保养节：机油滤芯套餐八折", "抽奖", "积分商城", "红包", "疑难件", "礼品在线")));
        assertTrue(shown.containsAll(Arrays.asList("诚信汽配城", "宝马汽配专营店", "奔驰汽配专营店", "本田汽配专营店", "别克汽配专营店")));
        assertTrue(shown.contains("奥迪 宝马 奔驰 大众 机油 轮胎 "));

        // the index banners, each opening its shop
        assertEquals(3, banner.getAdapter().getCount());
        // Tapping the pager's first child should start a screen whose "shopId" extra is that
        // banner's shop.
        tap(banner.getChildAt(0));
        assertEquals("s1", nextIntent().getStringExtra("shopId"));

        // pull to refresh: everything is asked for again and the spinner stops
        RecyclerView shops = main.findViewById(R.id.rv_shop);
        // Keeps the adapter's list object itself. The wait below compares by identity, so it
        // passes only once the adapter holds a new list, not when the old one changes in place.
        Object before = ((BaseQuickAdapter) shops.getAdapter()).getData();
        SwipeRefreshLayout pull = main.findViewById(R.id.swipeRefreshLayout);
        // No swipe gesture is simulated. The spinner is set by hand and onRefresh is called
        // directly, and the wait needs both a new list and the spinner stopped.
        pull.setRefreshing(true);
        fragment(main).onRefresh();
        await("the refreshed shops", () -> ((BaseQuickAdapter) shops.getAdapter()).getData() != before && !pull.isRefreshing());
        // 5 is the number of shop names checked in the feed above.
        assertEquals(5, shops.getAdapter().getItemCount());

        // a row opens its shop
        tap(row(shops, "宝马汽配专营店"));
        // row climbs from the matched text view to the list's direct child, so the tap reaches the
        // row's own click handling.
        assertEquals("s2", UserRun.next(ShopDetailActivity.class).getIntent().getStringExtra("shopId"));
    }

    @Test
    public void theHotHeadlineOpensItsDetail() {
        MainActivity main = home(UserRun.CUSTOMER, false);
        // awaitText returns the headline's TextView, and that view is the one tapped.
        tap(UserRun.awaitText(main.findViewById(R.id.simpleMarqueeView), "春季保养节：机油滤芯套餐八折"));
        HotDetailActivity detail = UserRun.next(HotDetailActivity.class);
        assertTrue(texts(detail).contains("春季保养节：机油滤芯套餐八折"));
        WebView web = detail.findViewById(R.id.mWebView);
        // The page goes through loadDataWithBaseURL, which the WebView shadow records. The wait
        // ends on the first such load, and its data is then checked for the headline's body.
        await("the headline's page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("活动期间机油、滤芯套餐八折"));
    }

    @Test
    public void aChosenCityIsShownAndTheFeedAskedAgain() {
        MainActivity main = home(UserRun.CUSTOMER, false);
        tap(main, R.id.ll_left_menu);
        ChoseAddressActivity chose = UserRun.next(ChoseAddressActivity.class);
        // Waiting for the last city in the sorted order means the whole list is on screen before
        // it is read.
        UserRun.awaitText(chose.getWindow().getDecorView(), "重庆市");
        // sorted by pinyin, a header for each initial
        List<String> shown = texts(chose);
        // The slice runs from the first header to the last city, so texts outside the list, such
        // as the title, are ignored. subList's end is exclusive, hence the +1.
        assertEquals(Arrays.asList("B", "北京市", "C", "成都市", "G", "广州市", "H", "杭州市", "N", "南京市",
                "S", "上海市", "深圳市", "W", "武汉市", "X", "西安市", "Z", "重庆市"), shown.subList(shown.indexOf("B"), shown.indexOf("重庆市") + 1));

        RecyclerView shops = main.findViewById(R.id.rv_shop);
        Object before = ((BaseQuickAdapter) shops.getAdapter()).getData();
        tap(withText(chose.getWindow().getDecorView(), "杭州市"));
        // These three checks run without waiting, so choosing a city must finish the chooser and
        // write the name to the main screen and the saved config before tap returns.
        assertTrue(chose.isFinishing());
        assertEquals("杭州市", ((android.widget.TextView) main.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("杭州市", ConfigUtil.getConfig().getUserCityInfo().getName());
        // Moving the looper clock on by 200 ms lets tasks posted with a delay up to that long
        // become due and run. A plain idle runs only tasks already due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await("the feed asked again", () -> ((BaseQuickAdapter) shops.getAdapter()).getData() != before);
    }

    @Test
    public void aHomeCategoryDrillsDownToShopSearch() {
        MainActivity main = home(UserRun.CUSTOMER, false);
        tap(row(main.findViewById(R.id.rv_menus), "轿车客车"));
        CategoryActivity categories = UserRun.awaitNext(CategoryActivity.class);
        // The category id travels as a string extra. "1" belongs to the first menu tapped.
        assertEquals("1", categories.getIntent().getStringExtra("categoryId"));
        UserRun.awaitText(categories.getWindow().getDecorView(), "现代");
        List<String> shown = texts(categories);
        // hot brands first, then the A-Z rows
        assertTrue(shown.indexOf("热门品牌") < shown.indexOf("奥迪"));
        assertTrue(shown.indexOf("宝马") < shown.indexOf("现代"));

        // the local filter
        UserRun.type(categories, R.id.cp_search_box, "宝");
        // Idling lets the filter react to the typed text before the rows are counted. Only one row
        // matches.
        UserRun.idle();
        RecyclerView list = categories.findViewById(R.id.cp_city_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        // Clearing the box restores the full list for the tap on a leaf below.
        UserRun.type(categories, R.id.cp_search_box, "");

        // a leaf opens the shops of its category
        tap(UserRun.awaitText(list, "奥迪"));
        // awaitNext is used because the shop search may start only after a server answer.
        ShopSearchActivity search = UserRun.awaitNext(ShopSearchActivity.class);
        assertEquals("101", search.getIntent().getStringExtra("categoryId"));
        RecyclerView shops = search.findViewById(R.id.rv_shop);
        UserRun.awaitText(shops, "奥迪汽配专营店");
        List<String> found = texts(shops);
        assertTrue(found.containsAll(Arrays.asList("诚信汽配城", "奥迪汽配专营店")));
        // Only shops of category 101 are listed, so another brand's shop must be absent.
        assertFalse(found.contains("宝马汽配专营店"));
    }

    @Test
    public void aCallFromTheHomeFeedIsLogged() {
        MainActivity main = home(UserRun.CUSTOMER, false);
        // A dialler has to be installed so the ACTION_DIAL intent started by pick finds an
        // activity.
        UserRun.installOutsideApps();
        RecyclerView shops = main.findViewById(R.id.rv_shop);
        // The tap goes to the call icon inside the row, not the row itself, which would open the
        // shop.
        tap(row(shops, "诚信汽配城").findViewById(R.id.iv_call_phone));
        // The phone dialog is awaited because the shop's phones come from the server. Item 1 is
        // the second number listed.
        await("the phones of the shop", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        UserRun.pick(1);
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:020-80000001"), dial.getData());
    }

    @Test
    public void theCardMenusOpenTheirPages() {
        MainActivity main = home(UserRun.CUSTOMER, false);
        // each card is drawn with its rounded corners
        View card = main.findViewById(R.id.home_card_menu_lottery);
        // Drawing onto a bitmap of the card's size needs a laid-out card, because createBitmap
        // rejects a zero width or height. A positive outline radius then shows the corners are
        // rounded.
        card.draw(new Canvas(Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888)));
        Outline outline = new Outline();
        card.getBackground().getOutline(outline);
        assertTrue(outline.getRadius() > 0);
        UserRun.installOutsideApps();
        tap(main, R.id.home_card_menu_lottery);
        Intent lottery = nextIntent();
        assertEquals(WebActivity.class.getName(), lottery.getComponent().getClassName());
        // The url carries the logged-in customer's userId, "u1" here.
        assertEquals("https://www.app.example/activity/luckDraw.html?userId=u1", lottery.getStringExtra("url"));
        tap(main, R.id.home_card_menu_jb);
        assertEquals("https://www.app.example/activity/integralMall.html?userId=u1", nextIntent().getStringExtra("url"));

        tap(main, R.id.home_card_menu_gift);
        ContactActivity contact = UserRun.next(ContactActivity.class);
        assertTrue(texts(contact).containsAll(Arrays.asList("礼品在线", "100000001", "example_wechat")));
        tap(contact, R.id.tv_shop_go);
        assertEquals(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1"), nextIntent().getData());
        tap(contact, R.id.tv_wechat_go);
        assertEquals("com.tencent.mm", nextIntent().getComponent().getPackageName());
        tap(contact, R.id.call_phone);
        assertEquals(Uri.parse("tel:000-000000000"), nextIntent().getData());
    }

    @Test
    public void aNewRedPacketShowsADot() {
        // as on a new install: no red packet seen yet, so the first one seen shows no dot
        SpUtil.putString("red_id", "");
        MainActivity main = home(UserRun.CUSTOMER, false);
        View redDot = main.findViewById(R.id.home_card_menu_red_package).findViewById(R.id.iv_red_dot);
        await("the newest red packet kept", () -> !SpUtil.getString("red_id").isEmpty());
        // The first red packet seen is only stored in red_id, and no dot is shown for it.
        assertFalse(redDot.getVisibility() == View.VISIBLE);
        // A different stored id makes the packet returned on the next refresh count as new, so the
        // dot must appear.
        SpUtil.putString("red_id", "seen-before");
        fragment(main).onRefresh();
        await("the red packet dot", () -> redDot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewQuoteShowsADotForAMerchant() {
        SpUtil.putString("quote_id", "");
        MainActivity main = home(UserRun.MERCHANT, true);
        // For a merchant, the card menus are hidden entirely.
        assertEquals(View.GONE, main.findViewById(R.id.home_card_menus).getVisibility());
        await("the newest quote kept", () -> !SpUtil.getString("quote_id").isEmpty());
        View quoteDot = row(main.findViewById(R.id.rv_menus), "询价单").findViewById(R.id.iv_red_dot);
        assertFalse(quoteDot.getVisibility() == View.VISIBLE);
        SpUtil.putString("quote_id", "seen-before");
        fragment(main).onRefresh();
        RecyclerView menus = main.findViewById(R.id.rv_menus);
        // The row is found again on each round because the menu list may rebuild its rows on
        // refresh, leaving earlier views stale.
        await("the quote dot", () -> row(menus, "询价单").findViewById(R.id.iv_red_dot).getVisibility() == View.VISIBLE);
    }
}
