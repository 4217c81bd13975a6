/*
 * Drives the red packet screens under Robolectric as seeded accounts. packets() logs in a fresh
 * account, opens the list from the home card and waits for the seeded rows. packet() finds a row
 * by its description text. The first test grabs one packet twice, expecting the remaining count to
 * drop by one and the second grab to be refused, then expects exactly that packet on the records
 * screen. The second test opens two packets from their rows, grabs one that still has stock and is
 * refused on one that is empty. The shared static counter gives every call a different account, so
 * a grab made in one test never blocks a grab in another.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.elvitra.housekeeper.UserRun.row;
import static com.elvitra.housekeeper.ui.home.RFQAndQuoteTest.count;
import static com.elvitra.housekeeper.ui.home.RFQAndQuoteTest.loading;
import static org.junit.Assert.assertTrue;

/** Red packets: the list and grabbing, my records, one packet. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /** Each grab needs a repair shop that has grabbed none of the seeded packets yet. */
    private static int grabbers;

    /** The red packet list, opened from the home card by a repair shop new to the seeded packets. */
    private static RedPackageListActivity packets() {
        // The number is the fixed prefix with 13 plus the counter appended, and the counter is
        // then incremented: the first call appends 13, the next 14, and so on.
        MainActivity main = UserRun.loginAs("138000000" + (13 + grabbers++), false);
        UserRun.tap(main, R.id.home_card_menu_red_package);
        RedPackageListActivity list = UserRun.next(RedPackageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Requiring at least three rows and no visible loader ensures the seeded packets that the
        // tests look up by description are bound; count and loading are shared with
        // RFQAndQuoteTest.
        UserRun.await("the red packets", () -> count(rows) >= 3 && !loading());
        return list;
    }

    /** The row of the packet with this description. */
    private static View packet(RecyclerView rows, String description) {
        // Scans the rows afresh on every call and keeps no reference, because a grab reloads the
        // list and rebinds its rows. A missing packet throws with its description rather than
        // returning null.
        for (int i = 0; i < count(rows); i++) {
            if (UserRun.texts(row(rows, i)).contains(description)) {
                return row(rows, i);
            }
        }
        throw new AssertionError("no red packet " + description);
    }

    // one packet grabbed once only, then among my records
    @Test
    public void aRedPacketIsGrabbedOnceAndListedAsMine() {
        RedPackageListActivity list = packets();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        List<String> before = UserRun.texts(packet(rows, "新店开张，恭喜发财"));
        // Strips every non-digit from the tv_number text, so a label such as 剩余5个 gives 5; a label
        // with no digit at all throws NumberFormatException.
        int rest = Integer.parseInt(((TextView) packet(rows, "新店开张，恭喜发财").findViewById(R.id.tv_number)).getText().toString().replaceAll("\\D", ""));
        UserRun.tap(packet(rows, "新店开张，恭喜发财").findViewById(R.id.tv_give));
        UserRun.await("the grab", () -> "领取成功".equals(UserRun.lastToast()) && !loading());
        // The reloaded row must show 剩余 and rest − 1 followed by 个, so 5 left before the grab
        // means 4个 after it.
        UserRun.await("the list again", () -> UserRun.texts(packet(rows, "新店开张，恭喜发财")).containsAll(Arrays.asList("剩余", (rest - 1) + "个")));

        // The same account grabs the same packet again, which the server must refuse.
        UserRun.tap(packet(rows, "新店开张，恭喜发财").findViewById(R.id.tv_give));
        UserRun.await("the second grab refused", () -> "您已经抢过这个红包了".equals(UserRun.lastToast()) && !loading());

        UserRun.tap(list, R.id.tv_right);
        MyRedPackageListActivity mine = UserRun.next(MyRedPackageListActivity.class);
        RecyclerView records = mine.findViewById(R.id.recycler_view);
        // Exactly one record is expected, because this account is new to the seeded packets and
        // has grabbed only this one.
        UserRun.await("my red packets", () -> count(records) == 1);
        // The packet's first text from before the grab must appear in the record; on failure the
        // message lists the record's texts.
        assertTrue(UserRun.texts(row(records, 0)).toString(), UserRun.texts(row(records, 0)).contains(before.get(0)));
        // The record's first text is its amount, which must begin with the currency sign.
        assertTrue(UserRun.texts(row(records, 0)).get(0).startsWith("¥"));
    }

    // one packet opened from its row and grabbed; an empty one is refused
    @Test
    public void oneRedPacketOpensAndIsGrabbed() {
        RedPackageListActivity list = packets();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        UserRun.tap(packet(rows, "感谢老客户"));
        RedEnvelopesActivity packet = UserRun.next(RedEnvelopesActivity.class);
        UserRun.await("the packet", () -> UserRun.texts(packet).contains("感谢老客户"));
        // tv_time must begin with a yyyy-MM-dd date followed by a space.
        assertTrue(((TextView) packet.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));
        UserRun.tap(packet, R.id.tv_give);
        UserRun.await("the grab", () -> "领取成功".equals(UserRun.lastToast()) && !loading());

        // rows still belongs to the list screen, so this opens a second detail screen for the
        // packet with nothing left in it.
        UserRun.tap(packet(rows, "周末福利"));
        RedEnvelopesActivity empty = UserRun.next(RedEnvelopesActivity.class);
        UserRun.await("the empty packet", () -> UserRun.texts(empty).contains("周末福利"));
        UserRun.tap(empty, R.id.tv_give);
        UserRun.await("the refusal", () -> "红包已被抢完".equals(UserRun.lastToast()) && !loading());
    }
}
