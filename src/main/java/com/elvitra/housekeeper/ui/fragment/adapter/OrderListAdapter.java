/*
 * Binds orders to item_order rows, showing only the first product line of each order plus the
 * order number and total. The status label and the pair of action buttons both come from the order
 * status. For pending orders they also depend on whether the pay deadline has passed, so getStatus
 * and setButton run the same expiry check. Both buttons and the shop name are child click targets,
 * which leaves the actions to the screen's listener.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.elvitra.housekeeper.FetchOrdersQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.type.OrderStatus;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class OrderListAdapter extends BaseQuickAdapter<FetchOrdersQuery.Order, BaseViewHolder> {

    @Inject
    public OrderListAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FetchOrdersQuery.Order item) {
        // Only the first detail line is shown; an order with an empty detail list throws
        // IndexOutOfBoundsException here.
        FetchOrdersQuery.OrderDetail orderDetail = item.orderDetail().get(0);
        final ImageView ivPic = helper.getView(R.id.iv_pic);
        ImageLoaderManager.loadRoundImage(mContext, orderDetail.goodCover(), ivPic, 6);

        // payExpiredAt must hold epoch milliseconds as digits, since it is compared with
        // System.currentTimeMillis; text that is not a number throws NumberFormatException.
        Long expTime = Long.parseLong(item.payExpiredAt());
        // The quantity in tv_all_number comes from the first detail line only and fills the format
        // of the order_number string resource.
        helper.setText(R.id.tv_name, orderDetail.shop().name())
                .setText(R.id.tv_content, orderDetail.goodName())
                .setText(R.id.tv_type, getStatus(item.status(), expTime))
                .setText(R.id.tv_money, String.valueOf(orderDetail.goodSalePrice()))
                .setText(R.id.tv_number, "x" + orderDetail.quantity())
                .setText(R.id.tv_order_sn, "订单号：" + item.orderNumber())
                .setText(R.id.tv_all_number, String.format(mContext.getResources().getString(R.string.order_number), orderDetail.quantity()))
                .setText(R.id.tv_all_money, item.totalCount())
                .addOnClickListener(R.id.btn_left)
                .addOnClickListener(R.id.btn_right)
                .addOnClickListener(R.id.tv_name);
        setButton(helper, item.status(), expTime);
    }

    /**
     * An order counts as expired from the deadline millisecond on: with time 1000, a clock reading
     * of 1000 is already expired.
     */
    private boolean isExpired(Long time) {
        return System.currentTimeMillis() >= time;
    }

    /**
     * Maps a status to its display label; PENDING splits into expired or awaiting payment using
     * the same deadline that setButton uses.
     */
    private String getStatus(OrderStatus status, Long time) {
        switch (status) {
            case PENDING:
                if (isExpired(time)) {
                    return "已过期";
                } else {
                    return "待付款";
                }
            case WAIT_EVALUATION:
                return "待评价";
            case WAIT_SHIP:
                return "待发货";
            case WAIT_RECEIPT:
                return "待收货";
            case COMPLETE:
                return "已完成";
            case CANCELED:
                return "已取消";
            case WAIT_REFUND:
                return "待退款";
            // Any status not listed falls back to the literal label UNKNOWN.
            default:
                return "UNKNOWN";
        }
    }

    @SuppressLint("ResourceType")
    private void setButton(BaseViewHolder helper, OrderStatus status, Long time) {
        switch (status) {
            case PENDING:
                // An expired pending order keeps only the left button, labelled for deleting the
                // order.
                if (isExpired(time)) {
                    helper.setGone(R.id.btn_left, true);
                    helper.setGone(R.id.btn_right, false)
                            .setText(R.id.btn_left, "删除订单");
                } else {
                    // A pending order still inside its deadline shows delete on the left and a red
                    // pay button on the right.
                    helper.setGone(R.id.btn_left, true);
                    helper.setGone(R.id.btn_right, true)
                            .setText(R.id.btn_left, "删除订单")
                            .setText(R.id.btn_right, "付款")
                            .setTextColor(R.id.btn_right, ContextCompat.getColor(mContext, R.color.red));
                }
                break;
            case WAIT_EVALUATION:
                // An order waiting for evaluation shows only the right-hand button in the black_3
                // colour; the left one is hidden.
                helper.setGone(R.id.btn_left, false);
                helper.setGone(R.id.btn_right, true)
                        .setText(R.id.btn_right, "评价")
                        .setTextColor(R.id.btn_right, ContextCompat.getColor(mContext, R.color.black_3));
                break;
            // Waiting to ship, like completed, canceled, refund-pending and unlisted statuses,
            // shows neither button.
            case WAIT_SHIP:
                helper.setGone(R.id.btn_left, false);
                helper.setGone(R.id.btn_right, false);
                break;
            case WAIT_RECEIPT:
                // An order waiting for receipt shows only the right-hand confirm button in
                // black_3, with the left one hidden.
                helper.setGone(R.id.btn_left, false);
                helper.setGone(R.id.btn_right, true)
                        .setText(R.id.btn_right, "确认收货")
                        .setTextColor(R.id.btn_right, ContextCompat.getColor(mContext, R.color.black_3));
                break;
            case COMPLETE:
                helper.setGone(R.id.btn_left, false);
                helper.setGone(R.id.btn_right, false);
                break;
            case CANCELED:
                helper.setGone(R.id.btn_left, false);
                helper.setGone(R.id.btn_right, false);
                break;
            case WAIT_REFUND:
                helper.setGone(R.id.btn_left, false);
                helper.setGone(R.id.btn_right, false);
                break;
            default:
                helper.setGone(R.id.btn_left, false);
                helper.setGone(R.id.btn_right, false);
                break;
        }
    }
}
