/*
 * Base screen that joins each activity to the app's registry of open screens and to per-screen
 * request cleanup. Every subscription handed to addSubscribe is kept in one composite and disposed
 * in onDestroy, so results stop reaching a dead screen. mLifecycle repeats onStart, onStop and
 * onDestroy for anything that holds it through getThisLifecycle. The showCallphone overloads form
 * a chain: the shop id leads to its phone list, the list leads to the caller's id, and all three
 * lead to the dialog. Each step fills in one missing value before the next step runs.
 */
package com.elvitra.housekeeper.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.elvitra.housekeeper.AddPhoneRecordMutation;
import com.elvitra.housekeeper.GetShopPhonesQuery;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.hander.ActivityFragmentLifecycle;
import com.elvitra.housekeeper.events.hander.Lifecycle;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.model.impl.PhoneRecordModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.user.LoginActivity;
import com.elvitra.housekeeper.utils.ApkUtil;
import com.elvitra.housekeeper.utils.TitleUtil;
import com.elvitra.housekeeper.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Base of every screen. onCreate runs getIntentData, sets the layout, binds the views, builds the
 * title bar, then initView and initEvent.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; it lets anonymous callbacks and subclasses reach a
     * Context.
     */
    protected Context mContext;
    protected TitleUtil mTitle;
    /**
     * Created on first use by addSubscribe, so it stays null on screens that make no requests.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Final and one per screen; it is driven from the activity callbacks below.
     */
    private final ActivityFragmentLifecycle mLifecycle = new ActivityFragmentLifecycle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before anything else, so clearAllAct can finish this screen even if a later
        // setup step throws.
        App.getInstance().addAct(this);
        onViewReady();
        getIntentData();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Built after setContentView and binding, because TitleUtil receives the content root,
        // which only then holds the inflated layout.
        mTitle = new TitleUtil(this, findViewById(android.R.id.content));
        // Runs before initView, so the status-bar styling is in place before the subclass sets up
        // its widgets.
        initImmersionBar();
        initView();
        initEvent();
    }

    /**
     * Runs before getIntentData, which may already hand the intent's values to the presenter
     * (BaseMvpActivity injects and attaches its presenter here).
     */
    void onViewReady() {
    }

    protected abstract int getLayoutId();

    protected void getIntentData() {
    }

    protected void initView() {
    }

    protected void initEvent() {
    }

    protected void initImmersionBar() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Opens the screen only for a logged-in user; anyone else is sent to login.
     */
    public void startActivityCheckLogin(Intent intent) {
        // The intent is dropped when the user is logged out; after logging in, the user has to
        // open the screen again.
        if (App.getInstance().isLogin()) {
            startActivity(intent);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * Calls one of the shop's phones, looked up first.
     */
    public void showCallphone(String shopId) {
        // The subscription is added to this screen's composite, so the request is cancelled if the
        // screen is destroyed first.
        new HomeModel().getShopPhones(shopId).subscribe(new HttpObserver<List<GetShopPhonesQuery.Phone>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(List<GetShopPhonesQuery.Phone> phones) {
                // Keeps only the number from each phone entry, in the server's order, then moves
                // on to the overload below.
                showCallphone(shopId, Stream.of(phones).map(GetShopPhonesQuery.Phone::phone).toList());
            }

            @Override
            protected void onError(ErrorBean bean) {
                ToastUtil.showToast(bean.getMessage());
            }
        });
    }

    /**
     * The logged-in user calls the shop.
     */
    public void showCallphone(String shopId, List<String> phones) {
        // The caller's id comes from the stored user.
        showCallphone(ConfigUtil.getConfig().getUserInfo().getId(), shopId, phones);
    }

    /**
     * Lets the user pick one of the phones, records the call between the user and the shop, then
     * opens the dialler. A shop id of "-1" (no shop behind the number) records nothing.
     */
    public void showCallphone(String userId, String shopId, List<String> phones) {
        // An empty or null list shows a toast and opens no dialog.
        if (phones == null || phones.isEmpty()) {
            ToastUtil.showToast("暂无联系电话");
            return;
        }
        // One array serves as the dialog labels and, through the tapped index which, as the number
        // used for both the record and the call.
        String[] items = phones.toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle("拨打电话")
                .setItems(items, (dialog, which) -> {
                    // Compares the value, not the reference, so a null shopId still records a
                    // call.
                    if (!"-1".equals(shopId)) {
                        // PhoneRecordModel takes (userId, phone, shopId, registerAtomMall, remark).
                        new PhoneRecordModel().addPhoneRecord(userId, items[which], shopId, true, "")
                                .subscribe(new HttpObserver<AddPhoneRecordMutation.CreatePhoneRecord>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addSubscribe(d);
                                    }

                                    @Override
                                    public void onNext(AddPhoneRecordMutation.CreatePhoneRecord record) {
                                    }

                                    @Override
                                    protected void onError(ErrorBean bean) {
                                    }
                                });
                    }
                    // Runs right after the record request starts, without waiting for it, so the
                    // call is placed even if recording fails.
                    ApkUtil.callPhone(items[which]);
                }).show();
    }

    public void addSubscribe(Disposable disposable) {
        // Created on first use; after onDestroy has disposed it, anything added to it is disposed
        // at once.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Hides the keyboard only for the view that has focus; when no view has focus, nothing
     * happens.
     */
    public void hideInput() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public Lifecycle getThisLifecycle() {
        return mLifecycle;
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through onBackPressedSupport, so one override handles both the
        // key and on-screen back buttons.
        onBackPressedSupport();
    }

    /**
     * Back key and back buttons; subclasses override it and call super to leave.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycle.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLifecycle.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lifecycle watchers are told first, then pending requests are cancelled, and the screen
        // leaves the registry before the platform tears it down.
        mLifecycle.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        App.getInstance().removeAct(this);
        super.onDestroy();
    }
}
