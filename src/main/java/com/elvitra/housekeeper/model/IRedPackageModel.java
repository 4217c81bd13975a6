/*
 * Red packets are listed, read and grabbed by id, and sent with a payment method, and the user's
 * own records are listed. No call takes a user id.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.GrabRedPacketMutation;
import com.elvitra.housekeeper.MyRedPacketRecordQuery;
import com.elvitra.housekeeper.RedPacketQuery;
import com.elvitra.housekeeper.RedPacketsQuery;
import com.elvitra.housekeeper.SendRedPacketMutation;
import com.elvitra.housekeeper.type.PAYMENTMETHOD;

import io.reactivex.Observable;

import java.util.List;

public interface IRedPackageModel {

    Observable<List<RedPacketsQuery.RedPacket>> queryRedPackets();

    Observable<RedPacketQuery.RedPacket> queryRedPacketDetail(String id);

    /**
     * Returns the mutation's whole Data rather than a single field.
     */
    Observable<GrabRedPacketMutation.Data> grabRedPacket(String id);

    /**
     * totalFee is split across quantity packets; both are plain ints in server units.
     */
    Observable<SendRedPacketMutation.SendRedPacket> sendRedPacket(PAYMENTMETHOD paymentMethod, String description, int quantity, int totalFee);

    Observable<List<MyRedPacketRecordQuery.List>> myRedPacketRecord();
}
