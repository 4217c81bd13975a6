/*
 * Declares a Dagger component from which Dagger generates a class that fills the @Inject fields of
 * each listed activity. Its graph combines the bindings of ActivityModule with only those that
 * AppComponent exposes as provision methods, so an AppComponent instance must be supplied when the
 * component is built. Each activity is expected to build an instance and call the inject overload
 * for its own class. A screen with no overload here gets no members injection from this component.
 */
package com.elvitra.housekeeper.di.component;

import android.app.Activity;

import com.elvitra.housekeeper.di.module.ActivityModule;
import com.elvitra.housekeeper.di.scope.ActivityScope;
import com.elvitra.housekeeper.ui.CopyActivity;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.circle.AddVideoActivity;
import com.elvitra.housekeeper.ui.circle.CircleDetailActivity;
import com.elvitra.housekeeper.ui.circle.PlayerDetailActivity;
import com.elvitra.housekeeper.ui.circle.PublishCircleActivity;
import com.elvitra.housekeeper.ui.home.AccessoriesActivity;
import com.elvitra.housekeeper.ui.home.CategoryActivity;
import com.elvitra.housekeeper.ui.home.ChoseAddressActivity;
import com.elvitra.housekeeper.ui.home.CommentListActivity;
import com.elvitra.housekeeper.ui.home.HistoryActivity;
import com.elvitra.housekeeper.ui.home.MyFavoriteActivity;
import com.elvitra.housekeeper.ui.home.MyRedPackageListActivity;
import com.elvitra.housekeeper.ui.home.OffersDetailsActivity;
import com.elvitra.housekeeper.ui.home.PublishActivity;
import com.elvitra.housekeeper.ui.home.PublishRFQAndQuoteActivity;
import com.elvitra.housekeeper.ui.home.RFQAndQuoteDetailActivity;
import com.elvitra.housekeeper.ui.home.RFQAndQuoteListActivity;
import com.elvitra.housekeeper.ui.home.RedEnvelopesActivity;
import com.elvitra.housekeeper.ui.home.RedPackageListActivity;
import com.elvitra.housekeeper.ui.home.ShopDetailActivity;
import com.elvitra.housekeeper.ui.home.ShopGoodsActivity;
import com.elvitra.housekeeper.ui.home.ShopSearchActivity;
import com.elvitra.housekeeper.ui.home.VinActivity;
import com.elvitra.housekeeper.ui.mall.AddressActivity;
import com.elvitra.housekeeper.ui.mall.AddressDetailActivity;
import com.elvitra.housekeeper.ui.mall.GoodsDetailActivity;
import com.elvitra.housekeeper.ui.mall.GoodsPayActivity;
import com.elvitra.housekeeper.ui.mall.GoodsPayOrderActivity;
import com.elvitra.housekeeper.ui.mall.GoodsSearchActivity;
import com.elvitra.housekeeper.ui.mall.MallCategoryActivity;
import com.elvitra.housekeeper.ui.mine.AccountBindActivity;
import com.elvitra.housekeeper.ui.mine.CouponActivity;
import com.elvitra.housekeeper.ui.mine.PhoneRecordActivity;
import com.elvitra.housekeeper.ui.mine.SendRedEnvelopesActivity;
import com.elvitra.housekeeper.ui.mine.TransactionActivity;
import com.elvitra.housekeeper.ui.mine.UsersActivity;
import com.elvitra.housekeeper.ui.mine.WithdrawBindActivity;
import com.elvitra.housekeeper.user.FindPasswordActivity;
import com.elvitra.housekeeper.user.LoginActivity;
import com.elvitra.housekeeper.user.RegisterActivity;

import dagger.Component;

/**
 * Bindings in ActivityModule marked with this scope are created once per component instance and
 * shared by every injection through it, so they live as long as the component the activity holds.
 * The scope must differ from AppComponent's Singleton, since Dagger rejects a dependent component
 * that shares its dependency's scope.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Exposes the Activity binding to callers of the component. Since AppComponent offers only
     * App, that binding has to come from ActivityModule, or the generated code fails to compile.
     */
    Activity getActivity();

    /**
     * Dagger resolves members injection from the declared parameter type, so each activity needs
     * an overload naming its exact class. Passing an activity as a supertype would inject only
     * that supertype's fields.
     */
    void inject(MainActivity mainActivity);

    void inject(LoginActivity loginActivity);

    void inject(RegisterActivity registerActivity);

    void inject(VinActivity vinActivity);

    void inject(CategoryActivity categoryActivity);

    void inject(MallCategoryActivity mallCategoryActivity);

    void inject(ShopGoodsActivity shopGoodsActivity);

    void inject(GoodsDetailActivity goodsDetailActivity);

    void inject(GoodsSearchActivity goodsSearchActivity);

    void inject(PublishCircleActivity publishCircleActivity);

    void inject(AddressActivity addressActivity);

    void inject(PublishRFQAndQuoteActivity publishRFQAndQuoteActivity);

    void inject(RFQAndQuoteDetailActivity rfqAndQuoteDetailActivity);

    void inject(OffersDetailsActivity offersDetailsActivity);

    void inject(RFQAndQuoteListActivity rfqAndQuoteListActivity);

    void inject(GoodsPayActivity goodsPayActivity);

    void inject(GoodsPayOrderActivity goodsPayOrderActivity);

    void inject(AddressDetailActivity addressDetailActivity);

    void inject(HistoryActivity historyActivity);

    void inject(ChoseAddressActivity choseAddressActivity);

    void inject(ShopDetailActivity shopDetailActivity);

    void inject(PlayerDetailActivity playerDetailActivity);

    void inject(AccountBindActivity accountBindActivity);

    void inject(WithdrawBindActivity withdrawBindActivity);

    void inject(PublishActivity publishActivity);

    void inject(UsersActivity usersActivity);

    void inject(TransactionActivity transactionActivity);

    void inject(CommentListActivity commentListActivity);

    void inject(AccessoriesActivity accessoriesActivity);

    void inject(PhoneRecordActivity phoneRecordActivity);

    void inject(CouponActivity couponActivity);

    void inject(SendRedEnvelopesActivity sendRedEnvelopesActivity);

    void inject(ShopSearchActivity shopSearchActivity);

    void inject(RedPackageListActivity redPackageListActivity);

    void inject(RedEnvelopesActivity redEnvelopesActivity);

    void inject(MyRedPackageListActivity myRedPackageListActivity);

    void inject(CircleDetailActivity circleDetailActivity);

    void inject(MyFavoriteActivity myFavoriteActivity);

    void inject(AddVideoActivity addVideoActivity);

    void inject(FindPasswordActivity findPasswordActivity);

    void inject(CopyActivity copyActivity);
}
