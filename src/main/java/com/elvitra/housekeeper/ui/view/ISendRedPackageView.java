/*
 * Callbacks for sending a red packet: the SendRedPacket mutation result, or a load error message.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.SendRedPacketMutation;
import com.elvitra.housekeeper.base.BaseView;

public interface ISendRedPackageView extends BaseView {
    void sendRedPacketResult(SendRedPacketMutation.SendRedPacket sendRedPacket);
    void loadError(String message);
}
