/*
 * Changes the profile from the settings screen and checks that the change reaches the mine tab and
 * the stored user info. It writes a small file into the cache directory and registers it with
 * Gallery, so the picture selector has an item to offer. The selector is started from the intent
 * that the settings tap fires, its first item is chosen, and its result is handed back to settings
 * by hand. A new nickname is then typed and saved.
 */
package com.elvitra.housekeeper.ui.home;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.elvitra.housekeeper.Gallery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.MainActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void aNewNicknameAndAvatarAreSavedAndShownInTheHeader() throws IOException {
        MainActivity main = UserRun.loginAs("13800000009", false);
        SettingActivity setting = UserRun.openMine(main, R.id.menu_setting, SettingActivity.class);

        File image = new File(setting.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The bytes include nanoTime, so each run writes a different image.
            out.write(("avatar " + System.nanoTime()).getBytes("UTF-8"));
        }
        Gallery.show(image.getPath(), "image/png");

        UserRun.tap(setting, R.id.tv_select_photo);
        Intent pick = UserRun.nextIntent();
        // The tap only records the intent; the picker is started explicitly from that same intent
        // so its result can be routed back.
        PictureSelectorActivity picker = UserRun.start(pick);
        GridView grid = UserRun.views(picker.getWindow().getDecorView(), GridView.class).get(0);
        // Selects position 0 through performItemClick, using a view freshly built by the adapter
        // for that position.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        UserRun.tap(UserRun.withText(picker.getWindow().getDecorView(), "完成"));
        // Delivers the picker's result code and data to settings as onActivityResult would, keyed
        // by the original request intent.
        shadowOf(setting).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // nanoTime % 1000 gives a 0–999 suffix, so the new nickname differs from the one already
        // stored.
        String nickname = "周师傅" + System.nanoTime() % 1000;
        UserRun.type(setting, R.id.et_name, nickname);
        UserRun.tap(setting, R.id.tv_right);
        // A successful save finishes the settings screen, which is what this waits for.
        UserRun.await("the profile to be saved", setting::isFinishing);

        // tab3 is the tag of the main screen's fragment that holds the profile header.
        TextView name = main.getSupportFragmentManager().findFragmentByTag("tab3").getView().findViewById(R.id.tv_name);
        UserRun.await("the header to show the new nickname", () -> nickname.equals(name.getText().toString()));
        String avatar = ConfigUtil.getConfig().getUserInfo().getProfilePicture();
        // The stored avatar must now be an uploaded image URL under the expected host; the failure
        // message shows the actual value.
        assertTrue(avatar, avatar.startsWith("https://oss.images.example/"));
    }
}
