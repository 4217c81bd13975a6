/*
 * Drives the send-red-packet screen as a merchant: first a form check that is refused before any
 * payment, then two pay attempts that the pay step refuses, and finally the packet list, which
 * must not show the unpaid packet.
 */
package com.elvitra.housekeeper.ui.mine;

import android.support.v7.widget.RecyclerView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.home.RedPackageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Sending a red packet and paying for it. */
@RunWith(RobolectricTestRunner.class)
public class SendRedEnvelopesTest {

    @Test
    public void aMerchantSendsARedPacketAndLeavesItUnpaid() {
        MainActivity main = UserRun.loginAs("13900000006", true);
        SendRedEnvelopesActivity send = UserRun.openMine(main, R.id.menu_send_red_packet, SendRedEnvelopesActivity.class);
        UserRun.type(send, R.id.input_total, "10");
        // 10 split over 101 packets is about 0.099 each, which the screen refuses before any pay
        // request, so the toast is already there without a wait.
        UserRun.type(send, R.id.input_number, "101");
        UserRun.tap(send, R.id.btn_pay);
        assertEquals("单个红包金额过小", UserRun.lastToast());

        UserRun.type(send, R.id.input_number, "5");
        UserRun.type(send, R.id.et_remark, "开业大吉");
        UserRun.tap(send, R.id.btn_pay);
        // The pay answer arrives after the tap returns, so the test waits for it; the screen
        // staying open shows that a cancelled payment does not finish it.
        UserRun.await("the pay service's answer", () -> "支付取消".equals(UserRun.lastToast()));
        assertFalse(send.isFinishing());

        UserRun.tap(send, R.id.rl_we_chat);
        UserRun.tap(send, R.id.btn_pay);
        UserRun.await("the pay service's answer", () -> "未安装微信或微信版本过低".equals(UserRun.lastToast()));
        assertFalse(send.isFinishing());

        // unpaid, the packets are given out to no one
        RedPackageListActivity.show(send);
        RedPackageListActivity list = UserRun.next(RedPackageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waiting for at least three rows makes sure the list has loaded, so an empty list cannot
        // pass the remark check.
        UserRun.await("the red packets", () -> rows.getAdapter().getItemCount() >= 3);
        assertFalse(UserRun.texts(rows).contains("开业大吉"));
    }
}
