/*
 * Callbacks for an order list. The cancel and update results also carry the list position of the
 * affected order, and loadingSuccess says whether any data came back.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.CancelOrderMutation;
import com.elvitra.housekeeper.UpdateOrderMutation;
import com.elvitra.housekeeper.base.BaseView;

public interface IOrderListView extends BaseView {
    void cancelOrderSuccess(int position, CancelOrderMutation.DeleteOrder order);
    void updateOrderSuccess(int position, UpdateOrderMutation.UpdateOrder updateOrder);
    void loadingSuccess(boolean hasData);
    void loadError(String message);
}
