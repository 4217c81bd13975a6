/*
 * Supplies activity screens with their presenters and, for some list screens, their adapters,
 * inside a dependency graph built from an ActivityModule and an AppComponent. A caller gets a
 * Builder, sets both inputs, and calls build. build checks that both are present and then runs the
 * constructor, which turns the module's Activity factory into a memoizing provider. Each public
 * inject overload hands the screen to a private helper. The helper creates new objects with new
 * and assigns them through the screen's members-injector classes. No presenter or adapter is
 * cached, so every inject call, even on the same screen, builds fresh ones.
 */
package com.elvitra.housekeeper.di.component;

import android.app.Activity;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.di.module.ActivityModule;
import com.elvitra.housekeeper.di.module.ActivityModule_ProvideActivityFactory;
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
import com.elvitra.housekeeper.ui.home.MyRedPackageListActivity_MembersInjector;
import com.elvitra.housekeeper.ui.home.OffersDetailsActivity;
import com.elvitra.housekeeper.ui.home.PublishActivity;
import com.elvitra.housekeeper.ui.home.PublishRFQAndQuoteActivity;
import com.elvitra.housekeeper.ui.home.RFQAndQuoteDetailActivity;
import com.elvitra.housekeeper.ui.home.RFQAndQuoteListActivity;
import com.elvitra.housekeeper.ui.home.RedEnvelopesActivity;
import com.elvitra.housekeeper.ui.home.RedPackageListActivity;
import com.elvitra.housekeeper.ui.home.RedPackageListActivity_MembersInjector;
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
import com.elvitra.housekeeper.ui.mall.MallCategoryActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mall.adapter.CouponAdapter;
import com.elvitra.housekeeper.ui.mall.adapter.MallCategoryAdapter;
import com.elvitra.housekeeper.ui.mall.adapter.MyRedPackageListAdapter;
import com.elvitra.housekeeper.ui.mall.adapter.RedPackageListAdapter;
import com.elvitra.housekeeper.ui.mine.AccountBindActivity;
import com.elvitra.housekeeper.ui.mine.CouponActivity;
import com.elvitra.housekeeper.ui.mine.CouponActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mine.PhoneRecordActivity;
import com.elvitra.housekeeper.ui.mine.PhoneRecordActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mine.SendRedEnvelopesActivity;
import com.elvitra.housekeeper.ui.mine.TransactionActivity;
import com.elvitra.housekeeper.ui.mine.TransactionActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mine.UsersActivity;
import com.elvitra.housekeeper.ui.mine.UsersActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mine.WithdrawBindActivity;
import com.elvitra.housekeeper.ui.mine.adapter.PhoneRecordAdapter;
import com.elvitra.housekeeper.ui.mine.adapter.TransfersAdapter;
import com.elvitra.housekeeper.ui.mine.adapter.UsersAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.CopyPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.AddVideoPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.CircleDetailPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.PlayerDetailPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.PublishCirclePresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.AccessoriesPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.CategoryPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.ChoseAddressPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.CommentPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.MyFavoritePresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.RFQAndQuotePresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.RedEnvelopesPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.RedPackagesPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopDetailPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopSearchPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.VinPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.mall.GoodsDetailPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.mall.GoodsPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.mall.MallCategoryPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.AccountBindPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.CouponPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.PhonePresenter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.SendRedPackagesPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.TransfersPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.UsersPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.WithdrawPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.order.OrderPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.user.AddressPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.user.FindPasswordPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.user.LoginPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.user.RegisterPresenter;
import com.elvitra.housekeeper.user.FindPasswordActivity;
import com.elvitra.housekeeper.user.LoginActivity;
import com.elvitra.housekeeper.user.RegisterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by routing each inject overload to a type-specific helper. The
 * unchecked-warning suppression covers the whole class, including the provider wiring in
 * initialize.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set once in initialize and never reassigned. DoubleCheck means the module's Activity factory
   * runs at most once for this component, so every getActivity call on the same component returns
   * the same Activity object.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Only Builder.build calls this, and only after it has confirmed that both arguments are
   * non-null. The constructor does nothing except delegate to initialize, so the provider field is
   * ready before the instance can be used.
   */
  private DaggerActivityComponent(
      ActivityModule activityModuleParam, AppComponent appComponentParam) {

    initialize(activityModuleParam, appComponentParam);
  }

  /**
   * Entry point for building the component: call activityModule and appComponent on the result, in
   * either order, then call build. Each call returns a new Builder with no state carried over from
   * earlier builds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps the factory created from the module in DoubleCheck.provider, which gives lazy, once-only
   * creation. The Activity is not fetched here; the module is first asked for it on the first
   * getActivity call.
   */
  private void initialize(
      final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  /**
   * Delegates to the memoized provider. The first call triggers the module's provider method, and
   * later calls return the cached Activity from that first call.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * This overload and each one after it until MainActivity forwards to a matching private helper
   * and discards the helper's return value. The effect is only the field assignments the helper
   * makes on the passed-in screen.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(FindPasswordActivity findPasswordActivity) {
    injectFindPasswordActivity(findPasswordActivity);
  }

  /**
   * The helper for this screen stores a new ChoseAddressPresenter. Calling inject again on the
   * same screen replaces the stored presenter with another new instance.
   */
  @Override
  public void inject(ChoseAddressActivity choseAddressActivity) {
    injectChoseAddressActivity(choseAddressActivity);
  }

  @Override
  public void inject(CategoryActivity categoryActivity) {
    injectCategoryActivity(categoryActivity);
  }

  @Override
  public void inject(VinActivity vinActivity) {
    injectVinActivity(vinActivity);
  }

  @Override
  public void inject(ShopDetailActivity shopDetailActivity) {
    injectShopDetailActivity(shopDetailActivity);
  }

  @Override
  public void inject(ShopSearchActivity shopSearchActivity) {
    injectShopSearchActivity(shopSearchActivity);
  }

  /**
   * The MallCategoryActivity path sets two fields, its presenter and its category adapter, unlike
   * most screens, which receive a presenter only.
   */
  @Override
  public void inject(MallCategoryActivity mallCategoryActivity) {
    injectMallCategoryActivity(mallCategoryActivity);
  }

  @Override
  public void inject(GoodsDetailActivity goodsDetailActivity) {
    injectGoodsDetailActivity(goodsDetailActivity);
  }

  @Override
  public void inject(CommentListActivity commentListActivity) {
    injectCommentListActivity(commentListActivity);
  }

  @Override
  public void inject(CopyActivity copyActivity) {
    injectCopyActivity(copyActivity);
  }

  @Override
  public void inject(AddressActivity addressActivity) {
    injectAddressActivity(addressActivity);
  }

  @Override
  public void inject(AddressDetailActivity addressDetailActivity) {
    injectAddressDetailActivity(addressDetailActivity);
  }

  @Override
  public void inject(GoodsPayActivity goodsPayActivity) {
    injectGoodsPayActivity(goodsPayActivity);
  }

  @Override
  public void inject(ShopGoodsActivity shopGoodsActivity) {
    injectShopGoodsActivity(shopGoodsActivity);
  }

  @Override
  public void inject(GoodsPayOrderActivity goodsPayOrderActivity) {
    injectGoodsPayOrderActivity(goodsPayOrderActivity);
  }

  @Override
  public void inject(PublishRFQAndQuoteActivity publishRFQAndQuoteActivity) {
    injectPublishRFQAndQuoteActivity(publishRFQAndQuoteActivity);
  }

  @Override
  public void inject(RFQAndQuoteListActivity rFQAndQuoteListActivity) {
    injectRFQAndQuoteListActivity(rFQAndQuoteListActivity);
  }

  @Override
  public void inject(RFQAndQuoteDetailActivity rFQAndQuoteDetailActivity) {
    injectRFQAndQuoteDetailActivity(rFQAndQuoteDetailActivity);
  }

  @Override
  public void inject(MyFavoriteActivity myFavoriteActivity) {
    injectMyFavoriteActivity(myFavoriteActivity);
  }

  @Override
  public void inject(CircleDetailActivity circleDetailActivity) {
    injectCircleDetailActivity(circleDetailActivity);
  }

  @Override
  public void inject(PublishCircleActivity publishCircleActivity) {
    injectPublishCircleActivity(publishCircleActivity);
  }

  /**
   * HistoryActivity is wired in the same way as the others, but its helper gives it the presenter
   * type also used by ShopSearchActivity.
   */
  @Override
  public void inject(HistoryActivity historyActivity) {
    injectHistoryActivity(historyActivity);
  }

  /**
   * PhoneRecordActivity, UsersActivity, CouponActivity, RedPackageListActivity,
   * TransactionActivity and MyRedPackageListActivity each also receive a new adapter alongside
   * their presenter.
   */
  @Override
  public void inject(PhoneRecordActivity phoneRecordActivity) {
    injectPhoneRecordActivity(phoneRecordActivity);
  }

  @Override
  public void inject(UsersActivity usersActivity) {
    injectUsersActivity(usersActivity);
  }

  @Override
  public void inject(CouponActivity couponActivity) {
    injectCouponActivity(couponActivity);
  }

  @Override
  public void inject(GoodsSearchActivity goodsSearchActivity) {
    injectGoodsSearchActivity(goodsSearchActivity);
  }

  @Override
  public void inject(RedPackageListActivity redPackageListActivity) {
    injectRedPackageListActivity(redPackageListActivity);
  }

  @Override
  public void inject(RedEnvelopesActivity redEnvelopesActivity) {
    injectRedEnvelopesActivity(redEnvelopesActivity);
  }

  @Override
  public void inject(TransactionActivity transactionActivity) {
    injectTransactionActivity(transactionActivity);
  }

  @Override
  public void inject(WithdrawBindActivity withdrawBindActivity) {
    injectWithdrawBindActivity(withdrawBindActivity);
  }

  @Override
  public void inject(PlayerDetailActivity playerDetailActivity) {
    injectPlayerDetailActivity(playerDetailActivity);
  }

  @Override
  public void inject(AddVideoActivity addVideoActivity) {
    injectAddVideoActivity(addVideoActivity);
  }

  @Override
  public void inject(OffersDetailsActivity offersDetailsActivity) {
    injectOffersDetailsActivity(offersDetailsActivity);
  }

  @Override
  public void inject(AccessoriesActivity accessoriesActivity) {
    injectAccessoriesActivity(accessoriesActivity);
  }

  @Override
  public void inject(AccountBindActivity accountBindActivity) {
    injectAccountBindActivity(accountBindActivity);
  }

  @Override
  public void inject(SendRedEnvelopesActivity sendRedEnvelopesActivity) {
    injectSendRedEnvelopesActivity(sendRedEnvelopesActivity);
  }

  @Override
  public void inject(MyRedPackageListActivity myRedPackageListActivity) {
    injectMyRedPackageListActivity(myRedPackageListActivity);
  }

  /**
   * The empty body means this overload assigns nothing. Any field MainActivity expects from
   * injection keeps whatever value it already had.
   */
  @Override
  public void inject(MainActivity mainActivity) {}

  /**
   * Like the MainActivity overload, this one changes nothing on the PublishActivity it receives.
   */
  @Override
  public void inject(PublishActivity publishActivity) {}

  /**
   * Pattern shared by every helper below: create the presenter with new, store it in the field
   * that BaseMvpActivity_MembersInjector targets, then return the same instance. The return value
   * lets a caller chain the call, but the public inject methods do not use it.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RegisterPresenter());
    return instance;
  }

  private FindPasswordActivity injectFindPasswordActivity(FindPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new FindPasswordPresenter());
    return instance;
  }

  private ChoseAddressActivity injectChoseAddressActivity(ChoseAddressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ChoseAddressPresenter());
    return instance;
  }

  private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CategoryPresenter());
    return instance;
  }

  private VinActivity injectVinActivity(VinActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new VinPresenter());
    return instance;
  }

  private ShopDetailActivity injectShopDetailActivity(ShopDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ShopDetailPresenter());
    return instance;
  }

  private ShopSearchActivity injectShopSearchActivity(ShopSearchActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ShopSearchPresenter());
    return instance;
  }

  /**
   * The presenter is assigned first and the adapter second. The two calls are independent, since
   * neither object is passed to the other here.
   */
  private MallCategoryActivity injectMallCategoryActivity(MallCategoryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MallCategoryPresenter());
    MallCategoryActivity_MembersInjector.injectMallCategoryAdapter(instance, new MallCategoryAdapter());
    return instance;
  }

  private GoodsDetailActivity injectGoodsDetailActivity(GoodsDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsDetailPresenter());
    return instance;
  }

  private CommentListActivity injectCommentListActivity(CommentListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CommentPresenter());
    return instance;
  }

  private CopyActivity injectCopyActivity(CopyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CopyPresenter());
    return instance;
  }

  /**
   * AddressActivity and AddressDetailActivity both receive the same AddressPresenter type, but
   * each inject call creates a separate instance, so the two screens share no presenter state.
   */
  private AddressActivity injectAddressActivity(AddressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new AddressPresenter());
    return instance;
  }

  private AddressDetailActivity injectAddressDetailActivity(AddressDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new AddressPresenter());
    return instance;
  }

  /**
   * GoodsPayActivity and GoodsPayOrderActivity both get an OrderPresenter, again one new instance
   * per inject call.
   */
  private GoodsPayActivity injectGoodsPayActivity(GoodsPayActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OrderPresenter());
    return instance;
  }

  /**
   * ShopGoodsActivity is given the presenter type that ShopDetailActivity also receives, not a
   * presenter type of its own.
   */
  private ShopGoodsActivity injectShopGoodsActivity(ShopGoodsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ShopDetailPresenter());
    return instance;
  }

  private GoodsPayOrderActivity injectGoodsPayOrderActivity(GoodsPayOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OrderPresenter());
    return instance;
  }

  /**
   * PublishRFQAndQuoteActivity, RFQAndQuoteListActivity and RFQAndQuoteDetailActivity all receive
   * RFQAndQuotePresenter. For example, opening the list and then the detail screen produces two
   * distinct presenter objects.
   */
  private PublishRFQAndQuoteActivity injectPublishRFQAndQuoteActivity(
      PublishRFQAndQuoteActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RFQAndQuotePresenter());
    return instance;
  }

  private RFQAndQuoteListActivity injectRFQAndQuoteListActivity(RFQAndQuoteListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RFQAndQuotePresenter());
    return instance;
  }

  private RFQAndQuoteDetailActivity injectRFQAndQuoteDetailActivity(
      RFQAndQuoteDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RFQAndQuotePresenter());
    return instance;
  }

  private MyFavoriteActivity injectMyFavoriteActivity(MyFavoriteActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyFavoritePresenter());
    return instance;
  }

  private CircleDetailActivity injectCircleDetailActivity(CircleDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CircleDetailPresenter());
    return instance;
  }

  private PublishCircleActivity injectPublishCircleActivity(PublishCircleActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new PublishCirclePresenter());
    return instance;
  }

  /**
   * The presenter type here is ShopSearchPresenter, the same type used for ShopSearchActivity. A
   * change to that presenter's behaviour affects both screens.
   */
  private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ShopSearchPresenter());
    return instance;
  }

  /**
   * The adapter goes through PhoneRecordActivity_MembersInjector, which is separate from the
   * base-class injector used for the presenter. The two assignments touch two different fields.
   */
  private PhoneRecordActivity injectPhoneRecordActivity(PhoneRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new PhonePresenter());
    PhoneRecordActivity_MembersInjector.injectPhoneRecordAdapter(instance, new PhoneRecordAdapter());
    return instance;
  }

  /**
   * UsersActivity receives a UsersPresenter and a UsersAdapter, each newly constructed on every
   * call.
   */
  private UsersActivity injectUsersActivity(UsersActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new UsersPresenter());
    UsersActivity_MembersInjector.injectUsersAdapter(instance, new UsersAdapter());
    return instance;
  }

  /**
   * CouponActivity receives a CouponPresenter plus a CouponAdapter, the adapter type imported from
   * the mall adapter package.
   */
  private CouponActivity injectCouponActivity(CouponActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CouponPresenter());
    CouponActivity_MembersInjector.injectCouponAdapter(instance, new CouponAdapter());
    return instance;
  }

  private GoodsSearchActivity injectGoodsSearchActivity(GoodsSearchActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsPresenter());
    return instance;
  }

  /**
   * The presenter type here is also used for MyRedPackageListActivity, but the adapter types
   * differ: RedPackageListAdapter here, MyRedPackageListAdapter there.
   */
  private RedPackageListActivity injectRedPackageListActivity(RedPackageListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RedPackagesPresenter());
    RedPackageListActivity_MembersInjector.injectRedPackageListAdapter(instance, new RedPackageListAdapter());
    return instance;
  }

  private RedEnvelopesActivity injectRedEnvelopesActivity(RedEnvelopesActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RedEnvelopesPresenter());
    return instance;
  }

  /**
   * TransactionActivity's presenter is TransfersPresenter, and its adapter field is set through
   * injectTransfersAdapter.
   */
  private TransactionActivity injectTransactionActivity(TransactionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new TransfersPresenter());
    TransactionActivity_MembersInjector.injectTransfersAdapter(instance, new TransfersAdapter());
    return instance;
  }

  private WithdrawBindActivity injectWithdrawBindActivity(WithdrawBindActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new WithdrawPresenter());
    return instance;
  }

  private PlayerDetailActivity injectPlayerDetailActivity(PlayerDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new PlayerDetailPresenter());
    return instance;
  }

  private AddVideoActivity injectAddVideoActivity(AddVideoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new AddVideoPresenter());
    return instance;
  }

  /**
   * OffersDetailsActivity receives the CopyPresenter type, the same type that CopyActivity's
   * helper assigns.
   */
  private OffersDetailsActivity injectOffersDetailsActivity(OffersDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CopyPresenter());
    return instance;
  }

  private AccessoriesActivity injectAccessoriesActivity(AccessoriesActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new AccessoriesPresenter());
    return instance;
  }

  private AccountBindActivity injectAccountBindActivity(AccountBindActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new AccountBindPresenter());
    return instance;
  }

  private SendRedEnvelopesActivity injectSendRedEnvelopesActivity(
      SendRedEnvelopesActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new SendRedPackagesPresenter());
    return instance;
  }

  /**
   * The presenter is RedPackagesPresenter, shared by type with RedPackageListActivity. The adapter
   * field is set through injectRedPackageAdapter with a MyRedPackageListAdapter.
   */
  private MyRedPackageListActivity injectMyRedPackageListActivity(
      MyRedPackageListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RedPackagesPresenter());
    MyRedPackageListActivity_MembersInjector.injectRedPackageAdapter(instance, new MyRedPackageListAdapter());
    return instance;
  }

  /**
   * Collects the two inputs the component needs. Calling a setter twice keeps only the last value.
   * Each build call creates a new component, and each component has its own memoized Activity
   * provider.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule is called. build rejects the builder if this field is still
     * null.
     */
    private ActivityModule activityModule;

    /**
     * Stays null until appComponent is called. build checks it alongside activityModule, and then
     * it is passed to the constructor.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException as soon as null is passed, so the
     * failure shows up at the setter call rather than later in build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Also rejects null immediately. On success it returns this, so the setters can be chained in
     * either order before build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the missing class if its
     * setter was never called. For example, setting only the module fails on the AppComponent
     * check, and no component is created.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }
}
