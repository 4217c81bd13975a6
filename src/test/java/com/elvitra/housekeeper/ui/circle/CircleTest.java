/*
 * Drives the circle tab end to end under Robolectric, acting as a logged-in customer who taps,
 * types and waits on real screens. Each test starts from circlePage, which opens one of the tab's
 * three pages (business posts, industry news or videos) and stores that fragment in page. The
 * refreshed helper and the add buttons read page later, so circlePage must run first. openPost and
 * openVideo step from a list row into its detail screen. settle and UserRun.await poll instead of
 * sleeping, and the publishing tests first put files on the device with feedMedia, then drive the
 * picture picker through pick.
 */
package com.elvitra.housekeeper.ui.circle;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.FetchNewsQuery;
import com.elvitra.housekeeper.QueryVideosQuery;
import com.elvitra.housekeeper.Gallery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.bean.BusinessCircle;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.fragment.CircleChildFragment;
import com.elvitra.housekeeper.ui.fragment.InformationFragment;
import com.elvitra.housekeeper.ui.fragment.VideoFragment;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import housekeeper.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle tab (third tab of the main screen): business-circle posts, industry news and videos.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /** A customer no other test logs in as. */
    private static final String USER = "13800000017";
    /** The device's media, as MediaStore lists it to the picker: path and mime type. */

    /** The page of the circle tab on screen. */
    private Fragment page;

    /** No call of one test is still under way when the next one starts. */
    @After
    public void settleCalls() {
        // Runs after every test, failed ones too, so an answer still in flight cannot reach the
        // next test's screens or counts.
        settle();
    }

    // ---- jobs

    @Test
    public void browsesPostsAndTheNextPage() {
        RecyclerView list = circlePage("生意圈", CircleChildFragment.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 20 posts, so bc22 can only arrive with the second page.
        assertEquals(20, adapter.getData().size());
        assertEquals(-1, indexOf(adapter, "bc22"));
        nextPage(list);
        // The second page is appended after the first 20 rows, so bc22 must sit at index 20 or
        // later.
        assertTrue(indexOf(adapter, "bc22") > 19);
        List<String> bc1 = UserRun.texts(UserRun.row(list, indexOf(adapter, "bc1")));
        assertTrue(bc1.contains("杨老板"));
        assertTrue(bc1.contains("今天到了一批大众原厂刹车片，欢迎咨询。"));
    }

    @Test
    public void likesAPostInTheListAndUnlikesItInItsDetail() {
        RecyclerView list = circlePage("生意圈", CircleChildFragment.class);
        // The like button is a CheckBox whose text is the count. The test reads the starting state
        // instead of assuming it, so it passes however an earlier run left bc2: unliked at 5
        // expects 6, liked at 5 expects 4.
        CheckBox praise = UserRun.row(list, indexOf((BaseQuickAdapter<?, ?>) list.getAdapter(), "bc2")).findViewById(R.id.tv_praise_num);
        int before = Integer.parseInt(praise.getText().toString());
        boolean liked = praise.isChecked();
        UserRun.tap(praise);
        // The count changes on the tap itself, before the server has answered.
        assertEquals(String.valueOf(liked ? before - 1 : before + 1), praise.getText().toString());
        // Waits for the like call to finish before reloading; otherwise the reload could race it
        // and return the old count.
        settle();
        // refreshed reloads the list, so these values come from the server rather than from the
        // local toggle.
        BusinessCircle.Data post = refreshed(list, "bc2");
        assertEquals(liked ? before - 1 : before + 1, post.getPraiseNum());
        assertEquals(!liked, post.isHasStared());

        // The row is looked up again because the refresh replaced the adapter's data and positions
        // may have moved.
        UserRun.tap(UserRun.row(list, indexOf((BaseQuickAdapter<?, ?>) list.getAdapter(), "bc2")));
        CircleDetailActivity detail = UserRun.next(CircleDetailActivity.class);
        CheckBox detailPraise = detail.findViewById(R.id.tv_praise_num);
        // The detail opens in the state the list left, which is the reverse of the starting state.
        assertEquals(!liked, detailPraise.isChecked());
        UserRun.tap(detailPraise);
        // A second toggle in the detail undoes the first, so both the count and the stored flag
        // return to their starting values.
        assertEquals(String.valueOf(before), detailPraise.getText().toString());
        settle();
        post = refreshed(list, "bc2");
        assertEquals(before, post.getPraiseNum());
        assertEquals(liked, post.isHasStared());
    }

    @Test
    public void readsAPostAndItsComments() {
        CircleDetailActivity detail = openPost("bc1");
        List<String> texts = UserRun.texts(detail);
        assertTrue(texts.contains("杨老板"));
        assertTrue(texts.contains("今天到了一批大众原厂刹车片，欢迎咨询。"));
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        // The comments load by a separate call after the detail opens, so the test waits for at
        // least the three the server holds for bc1.
        UserRun.await("the comments", () -> comments.getAdapter().getItemCount() >= 3);
        assertTrue(UserRun.texts(UserRun.row(comments, 0)).contains("配件质量很好，发货快。"));
        // The header repeats the row count, for example 3 rows show 全部评论(3).
        assertTrue(UserRun.texts(detail).contains("全部评论(" + comments.getAdapter().getItemCount() + ")"));
    }

    @Test
    public void commentsOnAPost() {
        CircleDetailActivity detail = openPost("bc3");
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        // Lets the first comment load finish, so before counts every comment already on the server
        // and not a partly filled list.
        settle();
        int before = comments.getAdapter().getItemCount();
        // nanoTime makes the text unique, because the server keeps comments from earlier runs.
        String text = "好货，已下单 " + System.nanoTime();
        UserRun.type(detail, R.id.et_comment, text);
        UserRun.tap(detail, R.id.iv_send);
        UserRun.await("the new comment", () -> comments.getAdapter().getItemCount() == before + 1);
        // The new comment is placed first in the list, and the input is cleared once it is sent.
        assertEquals(text, ((FetchCommentsQuery.List) ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().get(0)).comment());
        assertEquals("", ((TextView) detail.findViewById(R.id.et_comment)).getText().toString());
        assertTrue(UserRun.texts(detail).contains("全部评论(" + (before + 1) + ")"));
    }

    @Test
    public void reportsAPost() {
        CircleDetailActivity detail = openPost("bc6");
        UserRun.tap(detail, R.id.tv_report);
        // Only the post's reportStatus field on the server is checked; nothing on screen is.
        UserRun.await("bc6 reported on the server", () -> "IS_REPORTED".equals(StandInServer.field("bc6", "reportStatus")));
    }

    @Test
    public void publishesAPostWithTextAndPhotos() throws IOException {
        // Three images and no video, so the picker has photos to offer.
        feedMedia(3, 0);
        RecyclerView list = circlePage("生意圈", CircleChildFragment.class);
        UserRun.tap(page.getView().findViewById(R.id.iv_add));
        PublishCircleActivity publish = UserRun.next(PublishCircleActivity.class);
        RecyclerView photos = publish.findViewById(R.id.rv_photos);
        // Row 0 of the photo grid is the add tile, and tapping it opens the picker.
        UserRun.tap(UserRun.row(photos, 0));
        pick(publish, 0, 2);
        // Two picked photos plus the add tile make three rows.
        assertEquals(3, photos.getAdapter().getItemCount());
        String text = "新到两箱火花塞 " + System.nanoTime();
        UserRun.type(publish, R.id.et_desc, text);
        UserRun.tap(publish, R.id.tv_right);
        // The publish screen finishes only after the upload and the post have gone through.
        UserRun.await("the post to be published", publish::isFinishing);
        assertEquals("发布成功", UserRun.lastToast());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list reloads after publishing, and the new post is expected at the top; matching the
        // unique text avoids mistaking an older post for it.
        UserRun.await("the list to show the post",
                () -> !adapter.getData().isEmpty() && text.equals(((BusinessCircle.Data) adapter.getData().get(0)).getContent()));
        BusinessCircle.Data post = (BusinessCircle.Data) adapter.getData().get(0);
        // Both photos end up on the post, and their URLs point at the upload host rather than at
        // local paths.
        assertEquals(2, post.getImages().size());
        assertTrue(post.getImages().get(0).bigImageUrl.startsWith("https://oss.autoparts.example/"));
        assertTrue(UserRun.texts(UserRun.row(list, 0)).contains(text));
    }

    @Test
    public void browsesNewsAndTheNextPage() {
        RecyclerView list = circlePage("行业资讯", InformationFragment.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // News pages hold 10 items; the second page brings the last 2, giving 12 in all with n12
        // at index 11.
        assertEquals(10, adapter.getData().size());
        nextPage(list);
        assertEquals(12, adapter.getData().size());
        assertEquals("n12", ((FetchNewsQuery.News) adapter.getData().get(11)).id());
        assertTrue(UserRun.texts(UserRun.row(list, 0)).contains("汽配行业资讯第1期：新能源配件需求上涨"));
    }

    @Test
    public void readsANewsArticle() {
        RecyclerView list = circlePage("行业资讯", InformationFragment.class);
        UserRun.tap(UserRun.row(list, 1));
        InformationDetailActivity article = UserRun.next(InformationDetailActivity.class);
        assertTrue(UserRun.texts(article).contains("汽配行业资讯第2期：轮胎价格调整"));
        // Robolectric's ShadowWebView records the last loadDataWithBaseURL call, which lets the
        // test read the article HTML the screen loaded.
        ShadowWebView web = shadowOf((WebView) article.findViewById(R.id.mWebView));
        UserRun.await("the article", () -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<p>本期内容：轮胎价格调整。</p>"));
    }

    @Test
    public void browsesVideosAndTheNextPage() {
        RecyclerView list = circlePage("视频", VideoFragment.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(10, adapter.getData().size());
        // Video pages hold 10 items, so v12 is absent until the next page arrives and then sits at
        // index 10 or later.
        assertEquals(-1, indexOfVideo(adapter, "v12"));
        nextPage(list);
        assertTrue(indexOfVideo(adapter, "v12") >= 10);
        assertTrue(UserRun.texts(UserRun.row(list, indexOfVideo(adapter, "v2"))).contains("刹车片更换教程 2"));
    }

    @Test
    public void watchesAVideoAndReadsItsComments() {
        PlayerDetailActivity player = openVideo("v1");
        assertTrue(UserRun.texts(player).contains("三分钟学会换机油 1"));
        RecyclerView comments = player.findViewById(R.id.recycler_view);
        // Comments load after the player opens; bc-style counting applies here too, so the count
        // label must equal the number of rows.
        UserRun.await("the comments", () -> comments.getAdapter().getItemCount() >= 2);
        assertTrue(UserRun.texts(UserRun.row(comments, 0)).contains("包装完好，和描述一致。"));
        assertEquals(String.valueOf(comments.getAdapter().getItemCount()),
                ((TextView) player.findViewById(R.id.tv_comment_num)).getText().toString());
        ViewGroup video = player.findViewById(R.id.detail_player);
        // The player's child 1 is tapped to start playback; child 0 is the VideoView whose URI
        // shows which file was played.
        UserRun.tap(video.getChildAt(1));
        assertEquals("https://video.example/seed/v1.mp4", shadowOf((VideoView) video.getChildAt(0)).getVideoURIString());
    }

    @Test
    public void commentsOnAVideo() {
        PlayerDetailActivity player = openVideo("v2");
        RecyclerView comments = player.findViewById(R.id.recycler_view);
        TextView count = player.findViewById(R.id.tv_comment_num);
        // Waits for the first comment load so before is the full count.
        settle();
        int before = comments.getAdapter().getItemCount();
        String text = "讲得清楚 " + System.nanoTime();
        UserRun.type(player, R.id.et_comment, text);
        UserRun.tap(player, R.id.iv_send);
        UserRun.await("the new comment", () -> comments.getAdapter().getItemCount() == before + 1);
        assertTrue(UserRun.texts(UserRun.row(comments, 0)).contains(text));
        // The count label follows the list, going up by one with the new comment.
        assertEquals(String.valueOf(before + 1), count.getText().toString());
    }

    @Test
    public void sharesAVideo() {
        RecyclerView list = circlePage("视频", VideoFragment.class);
        int v1 = indexOfVideo((BaseQuickAdapter<?, ?>) list.getAdapter(), "v1");
        // The more icon on a row shares straight from the list without opening the player.
        UserRun.tap(UserRun.row(list, v1).findViewById(R.id.iv_more));
        // Sharing goes out as a chooser that wraps an ACTION_SEND intent, and the text ends with
        // the video's page link carrying its id.
        Intent share = UserRun.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("vlog.html?videoId=v1"));

        UserRun.tap(UserRun.row(list, v1));
        PlayerDetailActivity player = UserRun.next(PlayerDetailActivity.class);
        UserRun.tap(player, R.id.iv_more);
        sent = UserRun.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        // Shared from the player, the text additionally starts with the title and a newline.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("三分钟学会换机油 1\n"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("vlog.html?videoId=v1"));
    }

    @Test
    public void uploadsAVideo() throws IOException {
        // One video file and no images, so the only pick is clip0.mp4.
        feedMedia(0, 1);
        RecyclerView list = circlePage("视频", VideoFragment.class);
        UserRun.tap(page.getView().findViewById(R.id.iv_add_player));
        AddVideoActivity add = UserRun.next(AddVideoActivity.class);
        UserRun.tap(add, R.id.tv_video);
        pick(add, 0);
        // After the pick, the video field shows the chosen file's name.
        assertEquals("clip0.mp4", ((TextView) add.findViewById(R.id.tv_video)).getText().toString());
        String title = "更换空调滤芯 " + System.nanoTime();
        UserRun.type(add, R.id.et_title, title);
        UserRun.tap(add, R.id.tv_right);
        // The screen finishes only once the upload and the save are done; the new video is then
        // expected at the top of the reloaded list.
        UserRun.await("the video to be uploaded", add::isFinishing);
        assertEquals("发布成功", UserRun.lastToast());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        UserRun.await("the list to show the video",
                () -> !adapter.getData().isEmpty() && title.equals(((QueryVideosQuery.List) adapter.getData().get(0)).title()));
        assertTrue(((QueryVideosQuery.List) adapter.getData().get(0)).videoUrl().startsWith("https://oss.autoparts.example/"));
        assertTrue(UserRun.texts(UserRun.row(list, 0)).contains(title));
    }

    // ---- rules

    @Test
    public void emptyCommentsAreNotSent() {
        CircleDetailActivity detail = openPost("bc1");
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        settle();
        int before = comments.getAdapter().getItemCount();
        UserRun.tap(detail, R.id.iv_send);
        // This is checked right after the tap, with no wait: a send with empty input starts no
        // call and adds no row.
        assertEquals(0, ApolloClientUtil.getInstance().apolloClient().activeCallsCount());
        assertEquals(before, comments.getAdapter().getItemCount());
    }

    @Test
    public void aPostNeedsTextOrPhotosAndTakesNineAtMost() throws IOException {
        // Ten images, one more than a post may take.
        feedMedia(10, 0);
        circlePage("生意圈", CircleChildFragment.class);
        UserRun.tap(page.getView().findViewById(R.id.iv_add));
        PublishCircleActivity publish = UserRun.next(PublishCircleActivity.class);
        // With neither text nor photos, publishing starts no call and the screen stays open.
        UserRun.tap(publish, R.id.tv_right);
        assertEquals(0, ApolloClientUtil.getInstance().apolloClient().activeCallsCount());
        assertFalse(publish.isFinishing());

        RecyclerView photos = publish.findViewById(R.id.rv_photos);
        UserRun.tap(UserRun.row(photos, 0));
        // Tries to pick all ten; the picker refuses the tenth with a toast and keeps nine.
        pick(publish, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        assertEquals("你最多可以选择9张图片", UserRun.lastToast());
        assertEquals(9, photos.getAdapter().getItemCount());
        // With nine photos the add tile's label is hidden, so no more can be added.
        assertEquals(View.GONE, UserRun.row(photos, 8).findViewById(R.id.tv_publish_add).getVisibility());
        // Photos alone, with no text, are enough to publish.
        UserRun.tap(publish, R.id.tv_right);
        UserRun.await("the photos to be published", publish::isFinishing);
        assertEquals("发布成功", UserRun.lastToast());
    }

    @Test
    public void aVideoNeedsAFileAndATitle() throws IOException {
        feedMedia(0, 1);
        circlePage("视频", VideoFragment.class);
        UserRun.tap(page.getView().findViewById(R.id.iv_add_player));
        AddVideoActivity add = UserRun.next(AddVideoActivity.class);
        // A title without a video is refused with a toast asking for one.
        UserRun.type(add, R.id.et_title, "没有视频");
        UserRun.tap(add, R.id.tv_right);
        assertEquals("请选择视频", UserRun.lastToast());
        UserRun.tap(add, R.id.tv_video);
        pick(add, 0);
        // A title of only spaces counts as missing, so it is refused even though a video is now
        // chosen.
        UserRun.type(add, R.id.et_title, "  ");
        UserRun.tap(add, R.id.tv_right);
        assertEquals("请输入视频标题", UserRun.lastToast());
        assertFalse(add.isFinishing());
    }

    // ---- helpers

    /** Logs in, opens the circle tab and the page with the title; its list, once loaded. */
    private RecyclerView circlePage(String title, Class<? extends Fragment> type) {
        // Logs in as the customer in USER; false is passed as the merchant flag.
        MainActivity main = UserRun.loginAs(USER, false);
        UserRun.tap(main, R.id.tab_circle);
        // The circle tab's fragment is found by its tag tab2.
        Fragment circle = main.getSupportFragmentManager().findFragmentByTag("tab2");
        ArrayList<View> tabs = new ArrayList<>();
        // Pages are found by their title text in the tab layout, and the first view that matches
        // is tapped.
        circle.getView().findViewById(R.id.tab_layout).findViewsWithText(tabs, title, View.FIND_VIEWS_WITH_TEXT);
        UserRun.tap(tabs.get(0));
        // The last child fragment of the wanted class becomes page; if none matches, page keeps
        // whatever it held before.
        for (Fragment f : circle.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                page = f;
            }
        }
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Waits until the page has an adapter and at least one row, meaning the first page has
        // arrived.
        UserRun.await("the list", () -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return list;
    }

    /** Scrolls to the end of the list, which asks for the next page; waits for it. */
    private static void nextPage(RecyclerView list) {
        // Counts the data rather than the item count, since the adapter's item count can include
        // extra views such as a load-more footer.
        int before = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        // Position count - 1 is the last item, so scrolling there reaches the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Only checks that the data grew, not by how much.
        UserRun.await("the next page", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > before);
    }

    /**
     * Linear scan that returns -1 when the id is absent; it casts every row to
     * BusinessCircle.Data, so it only fits the posts page.
     */
    private static int indexOf(BaseQuickAdapter<?, ?> adapter, String postId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((BusinessCircle.Data) adapter.getData().get(i)).getId().equals(postId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan for the videos page, casting rows to QueryVideosQuery.List.
     */
    private static int indexOfVideo(BaseQuickAdapter<?, ?> adapter, String videoId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((QueryVideosQuery.List) adapter.getData().get(i)).id().equals(videoId)) {
                return i;
            }
        }
        return -1;
    }

    /** Pulls the list down to refresh it; the post as the server now has it. */
    private BusinessCircle.Data refreshed(RecyclerView list, String postId) {
        // Assumes the list sits directly inside the SwipeRefreshLayout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // Turns the spinner on and calls onRefresh on the page, as a pull gesture would. The page
        // clears the spinner when the reload is handled, and the wait uses that as its signal.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
        UserRun.await("the refreshed list", () -> !swipe.isRefreshing());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // If the post is missing after the reload, indexOf returns -1 and get throws.
        return (BusinessCircle.Data) adapter.getData().get(indexOf(adapter, postId));
    }

    private CircleDetailActivity openPost(String postId) {
        RecyclerView list = circlePage("生意圈", CircleChildFragment.class);
        UserRun.tap(UserRun.row(list, indexOf((BaseQuickAdapter<?, ?>) list.getAdapter(), postId)));
        return UserRun.next(CircleDetailActivity.class);
    }

    private PlayerDetailActivity openVideo(String videoId) {
        RecyclerView list = circlePage("视频", VideoFragment.class);
        UserRun.tap(UserRun.row(list, indexOfVideo((BaseQuickAdapter<?, ?>) list.getAdapter(), videoId)));
        return UserRun.next(PlayerDetailActivity.class);
    }

    /** Waits until the app's calls to the server have come back. */
    private static void settle() {
        // Zero active calls on the shared Apollo client means every request the app sent has come
        // back.
        UserRun.await("the server's answers", () -> ApolloClientUtil.getInstance().apolloClient().activeCallsCount() == 0);
    }

    // ---- the device's media, fed to the picker

    /** Puts images and videos on the device, lets the app read them and MediaStore list them. */
    private static void feedMedia(int images, int videos) throws IOException {
        // media alternates paths and mime types, so each file is followed by its type.
        List<String> media = new ArrayList<>();
        // The app's cache directory is a place the app can read back from.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        for (int i = 0; i < images; i++) {
            // Files are named photo0.jpg, photo1.jpg and so on, and clip0.mp4 for the first video,
            // a name the upload test checks.
            media.add(write(new File(dir, "photo" + i + ".jpg")));
            media.add("image/jpeg");
        }
        for (int i = 0; i < videos; i++) {
            media.add(write(new File(dir, "clip" + i + ".mp4")));
            media.add("video/mp4");
        }
        // Passes the path and type pairs as one flat array.
        Gallery.show(media.toArray(new String[0]));
    }

    private static String write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds only a short line of text; the picker and the upload need files that
            // exist, not real media.
            out.write(("media " + file.getName()).getBytes("UTF-8"));
        }
        return file.getAbsolutePath();
    }

    /** Picks the media at the positions in the picker the screen opened, and hands them back. */
    private static void pick(Activity screen, int... positions) {
        // The intent the screen sent to open the picker is taken and started by hand, since
        // Robolectric does not start the next activity on its own.
        Intent request = UserRun.nextIntent();
        PictureSelectorActivity picker = UserRun.start(request);
        // Picks are made on the first GridView in the picker's window.
        GridView grid = UserRun.views(picker.getWindow().getDecorView(), GridView.class).get(0);
        for (int position : positions) {
            // Clicks with a null view and the position as id.
            grid.performItemClick(null, position, position);
            // One click can finish the picker, as in single-video mode, so the loop stops there.
            if (picker.isFinishing()) {
                break;
            }
        }
        // In multi-select the picker stays open, so the button labelled 完成 is pressed to hand the
        // picks back.
        if (!picker.isFinishing()) {
            ArrayList<View> done = new ArrayList<>();
            picker.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
            done.get(0).performClick();
        }
        // Delivers the picker's result code and data to the screen as the answer to the same
        // request intent.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets the screen process the result before the test reads it.
        UserRun.idle();
    }

}
