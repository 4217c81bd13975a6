package com.elvitra.housekeeper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elvitra.housekeeper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README, "Start"): the stand-in server, then the launcher as Android opens it,
 * following the screen it hands on to. Writes a screenshot of the first screen to target/start.png
 * and prints its texts. Not one of the tests: run it with
 * mvn -q -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        System.out.println("Server: " + UserRun.server().toString());
        Activity shown = UserRun.start(MainActivity.class);
        // Taking the intent removes it from the queue. If the launcher did not finish, the
        // launcher stays the shown screen even when another screen was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (shown.isFinishing() && next != null) {
            shown = UserRun.start(next);
        }
        UserRun.idle();
        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the qualifiers above set.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so target must already exist there, as it
        // does in a Maven test run.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen: " + shown.getClass().getName() + " (target/start.png)");
        for (String text : UserRun.texts(shown)) {
            System.out.println("  " + text);
        }
    }
}
