/*
 * Opens the VIN lookup from the publish screen. It checks three things: an empty query is refused,
 * a known VIN fills tv_vin_info with brand and model lines, and an unknown VIN raises an error
 * toast. After the error, the earlier result stays on screen and no loader remains.
 */
package com.elvitra.housekeeper.ui.home;

import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The VIN lookup. */
@RunWith(RobolectricTestRunner.class)
public class VinTest {

    @Test
    public void aVehicleIsLookedUpByItsVin() {
        PublishActivity publish = RFQAndQuoteTest.publishScreen(UserRun.CUSTOMER);
        UserRun.tap(publish, R.id.btn_vin);
        VinActivity vin = UserRun.next(VinActivity.class);
        TextView info = vin.findViewById(R.id.tv_vin_info);
        UserRun.tap(vin, R.id.btn_query);
        assertEquals("请输入VIN码", UserRun.lastToast());
        UserRun.type(vin, R.id.et_vin, "LFV3A23C8E3000001");
        UserRun.tap(vin, R.id.btn_query);
        // tv_vin_info stays empty until the lookup answers.
        UserRun.await("the vehicle", () -> info.getText().length() > 0);
        assertTrue(info.getText().toString(), info.getText().toString().contains("品牌：大众\n"));
        assertTrue(info.getText().toString().contains("车型：一汽-大众 速腾 1.4T 自动舒适型"));

        UserRun.type(vin, R.id.et_vin, "LFV3A23C8E3000009");
        UserRun.tap(vin, R.id.btn_query);
        UserRun.await("the error", () -> "未查询到该车架号的车辆信息".equals(UserRun.lastToast()));
        // The failed lookup must not clear the result of the previous one.
        assertTrue(info.getText().toString().contains("品牌：大众"));
        // The loader must be gone after the error as well.
        assertFalse(RFQAndQuoteTest.loading());
    }
}
