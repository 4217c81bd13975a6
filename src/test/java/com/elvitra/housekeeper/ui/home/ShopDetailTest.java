/*
 * Tests the shop detail screen and the screens reached from it, as the logged-in customer. open
 * finds a shop by name in the home feed, taps its row and waits for the name in the header. Checks
 * read views through the helpers text and data. data returns the adapter's backing list, so sizes
 * and identity can be compared while pages load. Where the server keeps state, such as call
 * counts, favourites, comments or a newly registered merchant, tests read it back by refreshing or
 * by reopening the screen. Values built from System.nanoTime keep reruns against the same server
 * apart.
 */
package com.elvitra.housekeeper.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.type.Role;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.mall.GoodsPayOrderActivity;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import housekeeper.server.StandInServer;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.elvitra.housekeeper.UserRun.await;
import static com.elvitra.housekeeper.UserRun.awaitText;
import static com.elvitra.housekeeper.UserRun.nextIntent;
import static com.elvitra.housekeeper.UserRun.row;
import static com.elvitra.housekeeper.UserRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The same tall screen as the home tests, so many rows lay out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class ShopDetailTest {

    /** Logs in as the repair shop and opens the shop from the home feed. */
    private static ShopDetailActivity open(String shop) {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        RecyclerView shops = main.findViewById(R.id.rv_shop);
        awaitText(shops, shop);
        tap(row(shops, shop));
        ShopDetailActivity detail = UserRun.next(ShopDetailActivity.class);
        // The header is awaited because shop details arrive from the server after the screen
        // starts.
        awaitText(detail.findViewById(R.id.shop_name), shop);
        return detail;
    }

    private static List<?> data(RecyclerView list) {
        // This is an unchecked cast. getData hands back the adapter's list itself, which serves
        // both for counting and for identity checks.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aShopShowsItsBannerInfoPhotosAndComments() {
        ShopDetailActivity detail = open("诚信汽配城");
        assertEquals("地址：广东省深圳市南山区 深圳市汽配城2栋7号", text(detail, R.id.shop_address));
        assertEquals("800000001", text(detail, R.id.tv_shop_qq));
        assertEquals("shop001", text(detail, R.id.tv_shop_wechat));
        assertEquals("奥迪 宝马 奔驰 大众 机油 轮胎", text(detail, R.id.tv_shop_main_tag));
        // Only the prefix is compared, because the call count in brackets grows as calls are
        // logged.
        assertTrue(text(detail, R.id.shop_phone).startsWith("电话：139****0001(拨打次数:"));
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.home_banner)).getChildAt(0);
        await("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        RecyclerView comments = detail.findViewById(R.id.rv_shop_comment);
        awaitText(comments, "查看全部评价");
        // The detail lists 5 comments, followed by the footer that opens all of them.
        assertEquals(5, data(comments).size());
        RecyclerView photos = detail.findViewById(R.id.rv_shop_photo);
        await("the photos", () -> data(photos).size() == 3);

        // all photos, one opens in the preview
        tap(detail, R.id.tv_shop_more_images);
        ShopPhotosActivity album = UserRun.next(ShopPhotosActivity.class);
        RecyclerView grid = album.findViewById(R.id.rv_photos);
        // A frame lays out the grid, so its three children exist. Tapping the third one must pass
        // index 2 as CURRENT_ITEM.
        UserRun.frame();
        assertEquals(3, grid.getChildCount());
        tap(grid.getChildAt(2));
        Intent preview = nextIntent();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getIntExtra("CURRENT_ITEM", -1));
    }

    @Test
    public void aCallIsLoggedAndTheShopReachedByQqWechatOrShare() {
        ShopDetailActivity detail = open("宝马汽配专营店");
        UserRun.installOutsideApps();

        // The count is read before calling, so the expected text can be built from it.
        Pattern calls = Pattern.compile("拨打次数:(\\d+)");
        Matcher before = calls.matcher(text(detail, R.id.shop_phone));
        assertTrue(before.find());
        tap(detail, R.id.btn_call_phone);
        // This shop has two phones in the call dialog. Item 0 is the first, 13900000002.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        UserRun.pick(0);
        assertEquals(Uri.parse("tel:13900000002"), nextIntent().getData());
        // the call is on record: the shop's count of calls to that phone has grown
        String grown = "电话：139****0002(拨打次数:" + (Integer.parseInt(before.group(1)) + 1) + ")";
        // asked is an array so the lambda can update it. It holds when the last refresh ran, which
        // starts at 0, so the first round refreshes at once.
        long[] asked = {0};
        await("the logged call", () -> {
            // Refreshes at most every 300 ms, not on every 10 ms round of await.
            if (System.currentTimeMillis() > asked[0] + 300) {
                asked[0] = System.currentTimeMillis();
                detail.onRefresh();
            }
            return grown.equals(text(detail, R.id.shop_phone));
        });

        tap(detail, R.id.tv_shop_qq);
        assertEquals(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=800000002&version=1"), nextIntent().getData());
        tap(detail, R.id.tv_shop_wechat);
        assertEquals("com.tencent.mm", nextIntent().getComponent().getPackageName());
        tap(detail, R.id.tv_shop_share);
        // Sharing starts a chooser. The ACTION_SEND intent it wraps sits in EXTRA_INTENT.
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("宝马汽配专营店\n"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("shopInfo.html?shopId=s2"));
    }

    /** A new merchant's shop has no QQ number: none is shown, and a tap says so instead of opening QQ. */
    @Test
    public void aShopWithoutQqSaysSo() {
        UserRun.server();
        // Builds an 11-digit phone from 137 followed by the low 8 digits of the microsecond clock.
        // For example, nanoTime 123456789012345 gives 123456789012, then 56789012, then
        // 13756789012, so each run registers a fresh number.
        long phone = 137 * 100000000L + System.nanoTime() / 1000 % 100000000L;
        UserModel users = new UserModel();
        // The next value is ignored, and errors are only printed. A failure therefore shows up as
        // the await below timing out.
        users.getSmsCode(phone).subscribe(sent -> { }, Throwable::printStackTrace);
        // The server records the last code it sent to each phone. Reading it back replaces
        // receiving the SMS.
        await("the SMS code", () -> StandInServer.lastSmsCode(phone) != null);
        String[] shopId = {null};
        // Registration as a merchant yields the user id, which flatMap turns into that user's shop
        // id, stored through the array for the wait.
        users.register("周老板", phone, "123456", "周记汽配", "北京市", "汽配路2号",
                (long) StandInServer.lastSmsCode(phone), "北京市", Role.MERCHANT)
                .flatMap(userId -> new HomeModel().shopQueryShopId(userId))
                .subscribe(id -> shopId[0] = id, Throwable::printStackTrace);
        await("the merchant's shop", () -> shopId[0] != null);

        // loginAs only clears the logged-in user, so the merchant registered above is still on the
        // server.
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        UserRun.installOutsideApps();
        ShopDetailActivity.show(main, shopId[0]);
        ShopDetailActivity detail = UserRun.next(ShopDetailActivity.class);
        awaitText(detail.findViewById(R.id.shop_name), "周记汽配");
        assertEquals("暂无", text(detail, R.id.tv_shop_qq));
        tap(detail, R.id.tv_shop_qq);
        assertEquals("未填写QQ号", UserRun.lastToast());
    }

    @Test
    public void aShopIsAddedToAndRemovedFromTheFavourites() {
        ShopDetailActivity detail = open("本田汽配专营店");
        ImageView star = detail.findViewById(R.id.tv_shop_collection);
        // A click listener on the star is taken as the sign that the favourite state has loaded.
        await("the favourite state", star::hasOnClickListeners);
        assertEquals(R.drawable.ic_favourite, shadowOf(star.getDrawable()).getCreatedFromResId());
        tap(star);
        await("the shop kept", () -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_favourite_selected);
        // the server holds it: the shop opened again shows it kept
        ShopDetailActivity again = UserRun.start(detail.getIntent());
        ImageView kept = again.findViewById(R.id.tv_shop_collection);
        await("the favourite state again", kept::hasOnClickListeners);
        assertEquals(R.drawable.ic_favourite_selected, shadowOf(kept.getDrawable()).getCreatedFromResId());
        tap(kept);
        await("the shop dropped", () -> shadowOf(kept.getDrawable()).getCreatedFromResId() == R.drawable.ic_favourite);
    }

    @Test
    public void allCommentsAreReadPageByPageAndOneIsPosted() {
        ShopDetailActivity detail = open("诚信汽配城");
        tap(awaitText(detail.findViewById(R.id.rv_shop_comment), "查看全部评价"));
        CommentListActivity all = UserRun.next(CommentListActivity.class);
        RecyclerView comments = all.findViewById(R.id.rv_comment);
        // The first page holds 20 comments. Scrolling to the last row and running frames lets the
        // list reach its end and ask for the next page.
        await("the first page", () -> data(comments).size() == 20);
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        await("the next page", () -> {
            UserRun.frame();
            return data(comments).size() > 20;
        });

        tap(all, R.id.iv_send);
        // Sending with an empty box only shows a toast.
        assertEquals("请输入内容", UserRun.lastToast());
        // The nanoTime suffix makes the comment unique, so awaitText finds this post and not one
        // from an earlier run.
        String said = "刹车片很耐用 " + System.nanoTime();
        UserRun.type(all, R.id.et_comment, said);
        tap(all, R.id.iv_send);
        // The new comment is looked for at the top of the list.
        comments.scrollToPosition(0);
        awaitText(comments, said);
        // The poster's name shown is the logged-in customer's.
        assertEquals("张师傅", ((TextView) row(comments, said).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aShopsGoodsAreSearchedAndSorted() {
        ShopDetailActivity detail = open("诚信汽配城");
        tap(detail, R.id.btn_go_goods);
        ShopGoodsActivity goods = UserRun.next(ShopGoodsActivity.class);
        RecyclerView grid = goods.findViewById(R.id.rv_shop);
        // The first page holds 20 goods.
        await("the first page", () -> data(grid).size() == 20);
        tap(goods, R.id.sort_sale);
        // The first tap on the sales sort puts the most sold first, and the second tap below
        // reverses it.
        await("most sold first", () -> "座椅套".equals(firstGood(grid)));
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        // the goods on sale, not the one taken off
        await("the goods", () -> {
            UserRun.frame();
            // 22 goods once the second page has loaded, with the good taken off sale not counted.
            return data(grid).size() == 22;
        });
        tap(goods, R.id.sort_sale);
        await("least sold first", () -> "脚垫 全包围".equals(firstGood(grid)));
        tap(goods, R.id.sort_price);
        await("dearest first", () -> "空气滤清器".equals(firstGood(grid)));

        UserRun.type(goods, R.id.et_search, "机油");
        // Typing searches by name, and 2 goods match.
        await("the goods named so", () -> data(grid).size() == 2);
        Object named = data(grid);
        // A refresh keeps the search term: the adapter gets a new list with the same 2 goods.
        goods.onRefresh();
        await("the goods named so again", () -> data(grid) != named);
        assertEquals(2, data(grid).size());
        tap(grid.getChildAt(0));
        assertEquals("com.elvitra.housekeeper.ui.mall.GoodsDetailActivity", nextIntent().getComponent().getClassName());
    }

    private static String firstGood(RecyclerView grid) {
        List<?> goods = data(grid);
        // Returns null on an empty list, so the awaits keep waiting instead of throwing.
        return goods.isEmpty() ? null : ((FetchGoodsAtQuery.AsGood) goods.get(0)).name();
    }

    @Test
    public void payingAShopGoesToThePayServiceWhichLeavesItUnpaid() {
        ShopDetailActivity detail = open("诚信汽配城");
        tap(detail, R.id.tv_shop_pay);
        GoodsPayOrderActivity pay = UserRun.next(GoodsPayOrderActivity.class);
        assertEquals("s1", pay.getIntent().getStringExtra("shopId"));
        tap(pay, R.id.btn_pay);
        // Paying with no amount is refused with a toast.
        assertEquals("请输入正确的金额", UserRun.lastToast());
        UserRun.type(pay, R.id.et_amount, "50");
        tap(pay, R.id.btn_pay);
        // The pay service answers with a cancel, and the pay screen stays open.
        await("the pay service's answer", () -> "支付取消".equals(UserRun.lastToast()));
        assertFalse(pay.isFinishing());
    }
}
