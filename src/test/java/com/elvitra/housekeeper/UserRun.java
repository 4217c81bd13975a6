package com.elvitra.housekeeper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.user.LoginActivity;
import com.elvitra.housekeeper.widgets.CommInputLayout;
import com.elvitra.housekeeper.widgets.MineMenu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import housekeeper.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: runs the program as a user does, under Robolectric, against the stand-in server.
 * Screens are started as the app starts them, taps go through the views' own listeners, and the
 * main looper runs while a test waits for the server's answer to come back on screen.
 */
public final class UserRun {
    public static final String CUSTOMER = "13800000001";
    public static final String MERCHANT = "13900000001";
    public static final String PASSWORD = "123456";

    private UserRun() {
    }

    /** The stand-in server, started once and set as the app's server, with no data beside errors; no one logged in. */
    public static StandInServer server() {
        try {
            StandInServer server = StandInServer.ensureStarted();
            StandInServer.keepPartialData(false);
            ConfigUtil.getConfig().setUserInfo(null);
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen the app asked for last, and checks it is the expected one. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = nextIntent();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Waits for the app to start a screen on the server's answer, then starts it as next does. */
    public static <T extends Activity> T awaitNext(Class<T> expected) {
        await(expected.getSimpleName() + " to be started",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(expected);
    }

    public static Intent nextIntent() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("no screen was started");
        }
        return intent;
    }

    /** Runs the main looper until the condition holds: answers from the server come back on it. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("waited in vain for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper through the next frame, so views changed since lay out and draw. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** Waits until the text is shown under the view, laying out each frame; returns its view. */
    public static TextView awaitText(View root, String text) {
        await(text + " on screen", () -> {
            frame();
            return withText(root, text) != null;
        });
        return (TextView) withText(root, text);
    }

    /** A tap; waits out the app's double-tap guard (ViewUtil.isFastDoubleClick) first. */
    public static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        idle();
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void type(Activity screen, int id, String text) {
        View view = screen.findViewById(id);
        if (view instanceof CommInputLayout) {
            ((CommInputLayout) view).setContent(text);
        } else {
            ((TextView) view).setText(text);
        }
    }

    /** A dialler and QQ on the device, so the app's calls and QQ links find an app to open them. */
    public static void installOutsideApps() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dial");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addActivityIfNotPresent(dialer);
        pm.addIntentFilterForActivity(dialer, dial);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        pm.installPackage(qq);
    }

    /** Picks an item of the list dialog on screen. */
    public static void pick(int item) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        idle();
    }

    /** Opens the Mine tab of the main screen; returns its view. */
    public static View mine(MainActivity main) {
        tap(main, R.id.tab_my);
        return main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    /** Opens the Mine tab of the main screen, taps one of its rows and starts the screen it opens. */
    public static <T extends Activity> T openMine(MainActivity main, int row, Class<T> screen) {
        View view = mine(main).findViewById(row);
        tap(view instanceof MineMenu ? view.findViewById(R.id.layout) : view);
        return next(screen);
    }

    /**
     * The row at the position of the list, laid out after scrolling to it (at the end of a paged
     * list this asks for the next page).
     */
    public static View row(RecyclerView list, int position) {
        idle();
        list.scrollToPosition(position);
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("the list shows no row " + position);
        }
        return holder.itemView;
    }

    /** The first view under the root that shows the text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every view of the type under the root, in order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The row of the list that shows the text. */
    public static View row(View list, String text) {
        View view = withText(list, text);
        if (view == null) {
            fail("no row shows " + text);
        }
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Logs in from the program's start: the launcher sends a logged-out user to the login screen,
     * where the role is picked, the phone and password typed and the button tapped. Returns the
     * main screen the login opens.
     */
    public static MainActivity loginAs(String phone, boolean merchant) {
        server();
        start(MainActivity.class);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.input_mobile, phone);
        type(login, R.id.input_pwd, PASSWORD);
        tap(login, R.id.input_role);
        pick(merchant ? 1 : 0);
        tap(login, R.id.btn_login);
        await("the login to open the main screen", login::isFinishing);
        return next(MainActivity.class);
    }
}
