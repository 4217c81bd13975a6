/*
 * Exercises purchase requests, quote requests and offers against the server, as customers and as
 * merchants. count reads a list's adapter size. loading tells whether the latest dialog is a
 * ProgressDialog that is still showing. publishScreen logs in and opens the publish screen.
 * pickPhoto writes a small JPEG and routes it through the PictureSelector picker back into the
 * form. confirm presses the positive button of the latest AlertDialog. Each test starts from a
 * fresh login and reaches its screen through a home menu row, Mine's publish row or a static show
 * method.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elvitra.housekeeper.Gallery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static com.elvitra.housekeeper.UserRun.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchase requests, quote requests and offers, and the publish screen. */
@RunWith(RobolectricTestRunner.class)
public class RFQAndQuoteTest {

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    static boolean loading() {
        // Only the latest dialog is inspected, so an earlier progress dialog hidden behind a later
        // one is not seen.
        return ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Opens the Mine tab's 发布 row. */
    static PublishActivity publishScreen(String phone) {
        return UserRun.openMine(UserRun.loginAs(phone, false), R.id.menu_publish, PublishActivity.class);
    }

    /** Taps the form's add-photo cell, picks the library's photo in the picker and hands it back. */
    static void pickPhoto(Activity screen, RecyclerView photos) {
        // A real 40 by 30 JPEG is written to the cache dir so that the picker has an actual image
        // file.
        File file = new File(screen.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The path and MIME type go to Gallery before the picker starts, and the grid's first cell
        // is clicked below, so this photo is the one chosen.
        Gallery.show(file.getAbsolutePath(), "image/jpeg");
        // The add-photo cell is the last row of the photos list, after any photos already picked.
        UserRun.tap(row(photos, count(photos) - 1));
        Intent asked = UserRun.nextIntent();
        // Robolectric records started activities without running them, so the picker is started
        // from the recorded intent.
        PictureSelectorActivity picker = UserRun.start(asked);
        View shown = picker.getWindow().getDecorView();
        GridView grid = UserRun.views(shown, GridView.class).get(0);
        // Clicks the grid's first item with a freshly built view for position 0, as a user tap on
        // that cell would.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        UserRun.withText(shown, "完成").performClick();
        // The picker's result code and intent are delivered to the form as the result for the same
        // request intent. Idling afterwards lets the form add the photo.
        shadowOf(screen).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        UserRun.idle();
    }

    static void confirm() {
        // Idling first lets the dialog shown by the submit tap exist before the latest dialog is
        // read. Idling after the click runs the work the click starts.
        UserRun.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserRun.idle();
    }

    // purchase requests, the next page, one request's detail (a customer may not call)
    @Test
    public void purchaseRequestsPageOnAndOneOpens() {
        MainActivity main = UserRun.loginAs("13800000002", false);
        // Row 7 of the home menu grid opens the request list, so the test depends on the menu's
        // order.
        UserRun.tap(row(main.findViewById(R.id.rv_menus), 7));
        RFQAndQuoteListActivity list = UserRun.next(RFQAndQuoteListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_comment);
        // 21 rows are one page of 20 requests plus the footer row that later reads 没有更多数据.
        UserRun.await("the first page", () -> count(rows) == 21);
        // Binding row 20, the footer, is what brings in the next page.
        row(rows, 20);
        UserRun.await("the next page", () -> count(rows) > 22);
        assertEquals("没有更多数据", UserRun.texts(row(rows, count(rows) - 1)).get(0));

        // count - 2 skips the footer and picks the last request, one from the second page.
        int last = count(rows) - 2;
        List<String> shown = UserRun.texts(row(rows, last));
        UserRun.tap(row(rows, last));
        RFQAndQuoteDetailActivity detail = UserRun.next(RFQAndQuoteDetailActivity.class);
        UserRun.await("the request's detail", () -> UserRun.texts(detail).contains(shown.get(0)));
        assertTrue(UserRun.texts(detail).toString(), UserRun.texts(detail).contains("求购卡罗拉原厂后视镜，有货请联系。"));
        // The announcer's phone number is shown masked.
        assertEquals("138****0001", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
        UserRun.tap(detail, R.id.iv_call);
        assertEquals("请联系客服开通此功能", UserRun.lastToast());
    }

    // a repair shop's quote requests, the offers one received, one offer
    @Test
    public void myQuoteRequestsShowTheirOffers() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        // Row 2 of the menu opens the quote request list; for this customer it holds their own
        // requests.
        UserRun.tap(row(main.findViewById(R.id.rv_menus), 2));
        RFQAndQuoteListActivity list = UserRun.next(RFQAndQuoteListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_comment);
        // A lower bound rather than an exact count, so rows added to this list do not break the
        // wait.
        UserRun.await("my quote requests", () -> count(rows) >= 4);
        assertTrue(UserRun.texts(row(rows, 0)).containsAll(Arrays.asList("大众速腾", "配件:前大灯总成")));

        UserRun.tap(row(rows, 0));
        RFQAndQuoteDetailActivity detail = UserRun.next(RFQAndQuoteDetailActivity.class);
        RecyclerView offers = detail.findViewById(R.id.rv_offers);
        UserRun.await("the offers", () -> UserRun.texts(detail).contains("680.0元"));
        // The 680.0元 offer is found by scanning rows, since the test does not rely on the order of
        // offers. The wait above ensures such a row exists, so the loop ends.
        int of1 = 0;
        while (!UserRun.texts(row(offers, of1)).contains("680.0元")) {
            of1++;
        }
        // The first text of an offer row is taken as the shop's name, which the offer detail must
        // show too.
        String shop = UserRun.texts(row(offers, of1)).get(0);
        UserRun.tap(row(offers, of1));
        OffersDetailsActivity offer = UserRun.next(OffersDetailsActivity.class);
        List<String> shown = UserRun.texts(offer);
        assertTrue(shown.toString(), shown.contains(shop) && shown.contains("680.0元") && shown.contains("原厂正品，包邮。"));
    }

    // a merchant's quote requests under 待报价, 已报价 and 未参与
    @Test
    public void aMerchantSeesQuoteRequestsByStatus() {
        // The second argument true logs in as a merchant, whose list shows the status tabs.
        MainActivity main = UserRun.loginAs("13900000004", true);
        UserRun.tap(row(main.findViewById(R.id.rv_menus), 2));
        RFQAndQuoteListActivity list = UserRun.next(RFQAndQuoteListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_comment);
        TabLayout tabs = list.findViewById(R.id.tabs_merchant_quote);
        // Tab 0, 待报价, starts with 21 rows: a page of 20 plus the footer.
        UserRun.await("a page of quote requests waiting for an offer", () -> count(rows) == 21);
        tabs.getTabAt(1).select();
        // Every tab reloads the same RecyclerView, so each wait is on the count reaching that
        // tab's total.
        UserRun.await("the ones offered on", () -> count(rows) == 1);
        assertTrue(UserRun.texts(row(rows, 0)).contains("日产轩逸"));
        tabs.getTabAt(2).select();
        // Row 1's text is checked as well, so the wait ends only once the new tab's rows are
        // bound.
        UserRun.await("the closed ones", () -> count(rows) == 2 && UserRun.texts(row(rows, 1)).contains("大众速腾"));
    }

    // a merchant offers on a quote request, with price, description and a photo
    @Test
    public void aMerchantOffersOnAQuoteRequest() {
        MainActivity main = UserRun.loginAs("13900000005", true);
        UserRun.tap(row(main.findViewById(R.id.rv_menus), 2));
        RFQAndQuoteListActivity list = UserRun.next(RFQAndQuoteListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_comment);
        UserRun.await("quote requests waiting for an offer", () -> count(rows) > 1);
        // The first request's tv_time text is kept to find it again under 已报价.
        String quote = ((TextView) row(rows, 0).findViewById(R.id.tv_time)).getText().toString();
        UserRun.tap(row(rows, 0));
        RFQAndQuoteDetailActivity detail = UserRun.next(RFQAndQuoteDetailActivity.class);
        UserRun.type(detail, R.id.input_price, "350");
        UserRun.type(detail, R.id.input_desc, "原厂件现货");
        pickPhoto(detail, detail.findViewById(R.id.input_rv_photos));
        UserRun.tap(detail, R.id.btn_submit);
        // Submitting asks for confirmation in a dialog, and the offer goes out only after its
        // positive button.
        confirm();
        // The detail screen finishing is the sign that the server took the offer.
        UserRun.await("the offer to be taken", detail::isFinishing);
        assertEquals("提交成功", UserRun.lastToast());
        // No progress dialog may still be showing once the answer has come.
        assertFalse(loading());

        ((TabLayout) list.findViewById(R.id.tabs_merchant_quote)).getTabAt(1).select();
        // The list screen is still alive under the finished detail, and the tab switch reloads its
        // rows.
        UserRun.await("the quote request under 已报价", () -> UserRun.texts(rows).contains(quote));
    }

    // a merchant's view of a request, who may call the announcer; the offer's rules: price and
    // description, a photo, one offer a shop
    @Test
    public void merchantRules() {
        MainActivity main = UserRun.loginAs("13900000004", true);
        // rfq3 is opened directly by id. The wait is on the user field, which must be set before
        // the announcer's number is shown.
        RFQAndQuoteDetailActivity.show(main, "rfq3");
        RFQAndQuoteDetailActivity rfq = UserRun.next(RFQAndQuoteDetailActivity.class);
        UserRun.await("the request's announcer", () -> rfq.user != null);
        assertTrue(UserRun.texts(rfq).contains("138****0003"));
        UserRun.tap(rfq, R.id.iv_call);
        // For a merchant, the call tap opens a framework AlertDialog whose first item is the
        // announcer's full, unmasked number.
        assertEquals("13800000003", ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));

        UserRun.tap(row(main.findViewById(R.id.rv_menus), 2));
        RFQAndQuoteListActivity list = UserRun.next(RFQAndQuoteListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_comment);
        ((TabLayout) list.findViewById(R.id.tabs_merchant_quote)).getTabAt(1).select();
        // This merchant has already offered on exactly one request.
        UserRun.await("the quote request offered on", () -> count(rows) == 1);
        UserRun.tap(row(rows, 0));
        RFQAndQuoteDetailActivity detail = UserRun.next(RFQAndQuoteDetailActivity.class);
        // A price of 5 is rejected with a toast that is read right after the tap.
        UserRun.type(detail, R.id.input_price, "5");
        UserRun.tap(detail, R.id.btn_submit);
        assertEquals("请输入正确的报价(元)", UserRun.lastToast());
        UserRun.type(detail, R.id.input_price, "260");
        UserRun.type(detail, R.id.input_desc, "原厂件现货");
        UserRun.tap(detail, R.id.btn_submit);
        // With the price and description valid, the missing photo is the next rule hit.
        assertEquals("请添加图片", UserRun.lastToast());
        pickPhoto(detail, detail.findViewById(R.id.input_rv_photos));
        UserRun.tap(detail, R.id.btn_submit);
        confirm();
        // Everything passed the form's checks, so this refusal comes from the server. The screen
        // must stay open and the progress dialog closed.
        UserRun.await("the server's refusal", () -> "您已经报过价了".equals(UserRun.lastToast()));
        assertFalse(detail.isFinishing());
        assertFalse(loading());
    }

    // the publish screen, a purchase request with a photo, then on the list
    @Test
    public void aPurchaseRequestIsPublishedWithAPhoto() {
        // 13800000003 publishes a purchase request with brand, model, description and one photo.
        PublishActivity publish = publishScreen("13800000003");
        UserRun.tap(publish, R.id.btn_publish_rfq);
        PublishRFQAndQuoteActivity form = UserRun.next(PublishRFQAndQuoteActivity.class);
        UserRun.type(form, R.id.input_audi, "奔驰");
        UserRun.type(form, R.id.input_type, "C200 2015款");
        UserRun.type(form, R.id.et_desc, "求购原厂雨刮");
        pickPhoto(form, form.findViewById(R.id.rv_photos));
        UserRun.tap(form, R.id.btn_publish);
        // The form finishes after publishing, with no confirmation dialog in between.
        UserRun.await("the request to be published", form::isFinishing);
        assertEquals("发布成功", UserRun.lastToast());

        // true opens the list that must show the new purchase request on top; the later call with
        // false opens the quote request list.
        RFQAndQuoteListActivity.show(publish, true);
        RFQAndQuoteListActivity list = UserRun.next(RFQAndQuoteListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_comment);
        // More than one row is required because the footer alone makes one.
        UserRun.await("the new request on top", () -> count(rows) > 1
                && UserRun.texts(row(rows, 0)).contains("车型:C200 2015款"));
        UserRun.tap(row(rows, 0));
        RFQAndQuoteDetailActivity detail = UserRun.next(RFQAndQuoteDetailActivity.class);
        // The new request's detail must list exactly one photo, which shows the upload went with
        // it.
        UserRun.await("the request with its photo", () -> count(detail.findViewById(R.id.rv_photos)) == 1);
        assertTrue(UserRun.texts(detail).contains("求购原厂雨刮"));
    }

    // a spare part added, then a quote request with it, then on my list
    @Test
    public void aQuoteRequestIsPublishedWithASparePart() {
        PublishActivity publish = publishScreen("13800000004");
        UserRun.tap(publish, R.id.btn_publish_quote);
        PublishRFQAndQuoteActivity form = UserRun.next(PublishRFQAndQuoteActivity.class);
        // Tapping input_accessories opens AccessoriesActivity to add a part, which then shows on
        // the form.
        UserRun.tap(form, R.id.input_accessories);
        AccessoriesActivity part = UserRun.next(AccessoriesActivity.class);
        UserRun.type(part, R.id.input_accessories, "雨刮片");
        UserRun.tap(part, R.id.input_category);
        // Index 1 of the category picker is what the form later shows as 普通件.
        UserRun.pick(1);
        UserRun.type(part, R.id.input_number, "2");
        pickPhoto(part, part.findViewById(R.id.rv_photos));
        UserRun.tap(part, R.id.btn_publish);
        UserRun.await("the part to be added", part::isFinishing);
        assertEquals("添加成功", UserRun.lastToast());
        // The part's name and type are copied back into the form behind the 配件名称 and 配件类型
        // prefixes.
        assertEquals("配件名称:雨刮片", ((TextView) form.findViewById(R.id.tv_ac_title)).getText().toString());
        assertEquals("配件类型:普通件", ((TextView) form.findViewById(R.id.tv_ac_type)).getText().toString());

        UserRun.type(form, R.id.input_audi, "宝马");
        UserRun.type(form, R.id.input_type, "320Li");
        UserRun.type(form, R.id.et_desc, "请报雨刮片的价");
        pickPhoto(form, form.findViewById(R.id.rv_photos));
        UserRun.tap(form, R.id.btn_publish);
        UserRun.await("the quote request to be published", form::isFinishing);
        assertEquals("发布成功", UserRun.lastToast());

        RFQAndQuoteListActivity.show(publish, false);
        RFQAndQuoteListActivity list = UserRun.next(RFQAndQuoteListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_comment);
        // Brand and model appear joined in one text, 宝马320Li.
        UserRun.await("the new quote request", () -> count(rows) >= 1 && UserRun.texts(row(rows, 0)).contains("宝马320Li"));
        assertTrue(UserRun.texts(row(rows, 0)).containsAll(Arrays.asList("配件:雨刮片", "配件数量:2")));
    }

    // the forms' rules: a quote request needs a description and a photo, a spare part a photo;
    // a purchase request without photos goes out without an upload
    @Test
    public void publishFormRules() {
        // Walks the validation toasts of the quote form and the part form in order, each tap
        // fixing one field, and then publishes a bare purchase request.
        PublishActivity publish = publishScreen("13800000005");
        UserRun.tap(publish, R.id.btn_publish_quote);
        PublishRFQAndQuoteActivity form = UserRun.next(PublishRFQAndQuoteActivity.class);
        UserRun.type(form, R.id.input_audi, "宝马");
        UserRun.type(form, R.id.input_type, "320Li");
        // Without a description the quote form stops at 请输入描述 before it checks photos.
        UserRun.tap(form, R.id.btn_publish);
        assertEquals("请输入描述", UserRun.lastToast());
        UserRun.type(form, R.id.et_desc, "请报价");
        UserRun.tap(form, R.id.btn_publish);
        assertEquals("请添加照片", UserRun.lastToast());

        UserRun.tap(form, R.id.input_accessories);
        AccessoriesActivity part = UserRun.next(AccessoriesActivity.class);
        UserRun.type(part, R.id.input_accessories, "雨刮片");
        UserRun.tap(part, R.id.input_category);
        UserRun.pick(0);
        // A count written in words is not a valid number and gets 请输入正确的配件数量.
        UserRun.type(part, R.id.input_number, "两个");
        UserRun.tap(part, R.id.btn_publish);
        assertEquals("请输入正确的配件数量", UserRun.lastToast());
        UserRun.type(part, R.id.input_number, "1");
        UserRun.tap(part, R.id.btn_publish);
        assertEquals("请添加照片", UserRun.lastToast());
        // The part screen stays open after the photo refusal.
        assertFalse(part.isFinishing());

        // The publish screen is still alive under the open forms, so its button is tapped directly
        // for a new purchase request form.
        UserRun.tap(publish, R.id.btn_publish_rfq);
        PublishRFQAndQuoteActivity rfq = UserRun.next(PublishRFQAndQuoteActivity.class);
        UserRun.type(rfq, R.id.input_audi, "奥迪");
        UserRun.type(rfq, R.id.input_type, "A4L");
        // Brand and model alone are enough for a purchase request.
        UserRun.tap(rfq, R.id.btn_publish);
        UserRun.await("the request to be published", rfq::isFinishing);
        assertEquals("发布成功", UserRun.lastToast());
    }
}
