/*
 * Logs in as 13800000003, blanks the name, picture and fee that the login stored, then opens the
 * Mine tab and waits for its header. With the stored copy cleared, a matching name and balance
 * line can only come from the profile the tab fetches. The last check shows that the fetched
 * picture is also written back into the config.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.bean.UserInfo;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void theMineTabShowsTheProfileTheServerHoldsForTheUser() {
        MainActivity main = UserRun.loginAs("13800000003", false);
        // What the login stored is dropped, so only the server's profile can fill the header.
        UserInfo stored = ConfigUtil.getConfig().getUserInfo();
        stored.setName(null);
        stored.setProfilePicture(null);
        stored.setTotalFee(null);
        ConfigUtil.getConfig().setUserInfo(stored);

        View mine = UserRun.mine(main);
        TextView name = mine.findViewById(R.id.tv_name);
        UserRun.await("the profile", () -> "王师傅".equals(name.getText().toString()));
        assertEquals("余额：¥3.0", ((TextView) mine.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("https://oss.example/seed/avatar/u3.png", ConfigUtil.getConfig().getUserInfo().getProfilePicture());
    }
}
