/*
 * Bottom sheet that lists one shop's coupons for the logged-in user and lets the user collect or
 * pick them. newInstance stores the shop id and a show-all flag in the arguments. onViewCreated
 * wires the adapter and click handling and then loads the list. A tap either collects a coupon and
 * reloads, or posts a picked coupon on the EventBus and closes the sheet. Every request's
 * Disposable is collected and disposed in onDestroyView.
 */
package com.elvitra.housekeeper.ui.mall;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.elvitra.housekeeper.FetchCouponsOfShopQuery;
import com.elvitra.housekeeper.GetCouponMutation;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.CouponEvent;
import com.elvitra.housekeeper.model.ICouponModel;
import com.elvitra.housekeeper.model.impl.MallModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.CouponStatus;
import com.elvitra.housekeeper.ui.mall.adapter.CouponAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    ICouponModel iCouponModel;
    private CouponAdapter couponAdapter;
    /**
     * Read from the arguments in onViewCreated; when false, coupons that have already been
     * collected are hidden.
     */
    private boolean showAllStatus;

    Unbinder unbinder;
    protected CompositeDisposable compositeDisposable;

    /**
     * Both values travel in the arguments Bundle, so they are still there when the framework
     * recreates the fragment. shopId is read again on every refresh.
     */
    public static CouponDialogFragment newInstance(String shopId, boolean showAllStatus) {
        CouponDialogFragment d = new CouponDialogFragment();
        Bundle arg = new Bundle();
        arg.putString("shopId", shopId);
        arg.putBoolean("showAllStatus", showAllStatus);
        d.setArguments(arg);
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iCouponModel = new MallModel();
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter = new CouponAdapter();
        rvCoupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // A null status means the coupon is not yet collected, so a tap collects it. A
            // collected coupon is handed to CouponEvent subscribers and the sheet closes. Any
            // other status is ignored. Because collected coupons are filtered out unless
            // showAllStatus is true, the second branch is reached only in that mode.
            if (couponAdapter.getItem(position).status() == null) {
                giveCoupon(couponAdapter.getItem(position).id(), ConfigUtil.getConfig().getUserInfo().getId());
            } else if (couponAdapter.getItem(position).status() == CouponStatus.HAS_COLLECTED) {
                EventBus.getDefault().post(new CouponEvent(couponAdapter.getItem(position)));
                dismissAllowingStateLoss();
            }
        });
        couponAdapter.setEmptyView(R.layout.item_empty_coupon, (ViewGroup) view);

        showAllStatus = getArguments().getBoolean("showAllStatus", false);

        onRefresh();
    }


    /**
     * Fetches the shop's coupons for the current user and replaces the adapter data on each
     * emission. Errors are swallowed, leaving the previous list or the empty view.
     */
    private void onRefresh() {
        iCouponModel.getCoupons(getArguments().getString("shopId"), ConfigUtil.getConfig().getUserInfo().getId())
                .subscribe(new HttpObserver<List<FetchCouponsOfShopQuery.Coupon>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(List<FetchCouponsOfShopQuery.Coupon> coupons) {
                        if (showAllStatus) {
                            couponAdapter.setNewData(coupons);
                        } else {
                            // Example: statuses [null, HAS_COLLECTED, null] keep two items when
                            // showAllStatus is false.
                            couponAdapter.setNewData(Stream.of(coupons).filter(it -> it.status() != CouponStatus.HAS_COLLECTED).toList());
                        }
                    }

                    @Override
                    protected void onError(ErrorBean error) {

                    }
                });
    }


    /**
     * After a successful collect the whole list is reloaded so the coupon's new status shows, or
     * the coupon disappears when collected coupons are hidden.
     */
    public void giveCoupon(String couponsId, String userId) {
        iCouponModel.giveCoupons(couponsId, userId)
                .subscribe(new HttpObserver<GetCouponMutation.CollectCoupon>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(GetCouponMutation.CollectCoupon collectCoupon) {
                        onRefresh();
                    }

                    @Override
                    protected void onError(ErrorBean error) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears rvCoupon. Disposing then cancels pending requests so their callbacks no
        // longer update couponAdapter after the view is gone.
        unbinder.unbind();
        unSubscribe();
    }

    /**
     * The container is created lazily on the first subscription. Both refresh and collect requests
     * register here.
     */
    protected void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    protected void unSubscribe() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
