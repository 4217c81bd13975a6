/*
 * Callbacks for a red packet detail screen: the packet's details, a load error, and the raw
 * mutation data returned after grabbing it.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.GrabRedPacketMutation;
import com.elvitra.housekeeper.RedPacketQuery;
import com.elvitra.housekeeper.base.BaseView;

public interface IRedPackageDetailView extends BaseView {
    void initReadDetail(RedPacketQuery.RedPacket redPacket);
    void loadError(String message);
    void grabRedPacketSuccess(GrabRedPacketMutation.Data data);
}
