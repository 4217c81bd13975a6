/*
 * Callbacks for the red packet list: the available packets and the user's own records, the details
 * of one packet, grab outcomes, and the order id from sending a packet. grabRedPacketSuccess
 * carries the mutation data, while grabRedPacketResult carries only an int code.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.GrabRedPacketMutation;
import com.elvitra.housekeeper.MyRedPacketRecordQuery;
import com.elvitra.housekeeper.RedPacketQuery;
import com.elvitra.housekeeper.RedPacketsQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IRedPackageView extends BaseView {
    void initRedPacketList(List<RedPacketsQuery.RedPacket> redPackets);
    void initMyRedPacketList(List<MyRedPacketRecordQuery.List> myRedPacket);
    void loadError(String message);
    void initReadDetail(RedPacketQuery.RedPacket redPacket);
    void grabRedPacketSuccess(GrabRedPacketMutation.Data data);
    void grabRedPacketResult(int code);
    void sendRedPacketResult(String orderId);
}
