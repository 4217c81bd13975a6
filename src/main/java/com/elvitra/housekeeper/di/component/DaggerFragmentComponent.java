/*
 * Builds the objects that fragments need. The Builder takes a FragmentModule and an AppComponent,
 * and build() checks that both were given. The constructor then wraps the module's Activity
 * factory in a caching provider. Each inject overload passes the fragment to a private helper,
 * which makes new presenters and adapters and sets them through the fragment's member injectors.
 * Between calls, the only thing shared is the cached Activity.
 */
package com.elvitra.housekeeper.di.component;

import android.app.Activity;

import com.elvitra.housekeeper.base.BaseMvpFragment_MembersInjector;
import com.elvitra.housekeeper.di.module.FragmentModule;
import com.elvitra.housekeeper.di.module.FragmentModule_ProvideActivityFactory;
import com.elvitra.housekeeper.ui.fragment.CircleChildFragment;
import com.elvitra.housekeeper.ui.fragment.CircleChildFragment_MembersInjector;
import com.elvitra.housekeeper.ui.fragment.HomeFragment;
import com.elvitra.housekeeper.ui.fragment.InformationFragment;
import com.elvitra.housekeeper.ui.fragment.InformationFragment_MembersInjector;
import com.elvitra.housekeeper.ui.fragment.MyFragment;
import com.elvitra.housekeeper.ui.fragment.MyFragment_MembersInjector;
import com.elvitra.housekeeper.ui.fragment.OrderFragment;
import com.elvitra.housekeeper.ui.fragment.OrderFragment_MembersInjector;
import com.elvitra.housekeeper.ui.fragment.ShopFragment;
import com.elvitra.housekeeper.ui.fragment.ShopFragment_MembersInjector;
import com.elvitra.housekeeper.ui.fragment.VideoFragment;
import com.elvitra.housekeeper.ui.fragment.VideoFragment_MembersInjector;
import com.elvitra.housekeeper.ui.fragment.adapter.BigSelectionAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.CircleAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.InformationAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.OrderListAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.ShopMenusAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.ShopsAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.ToDayDealAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.VideoAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.CirclePresenter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.InformationPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.VideoPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.HomePresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.MyPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopPresenter;
import com.elvitra.housekeeper.ui.presenter.impl.order.OrderListPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Holds the module's Activity wrapped by DoubleCheck: the first get() calls the module, and
   * every later get() on this component returns that same object.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Private; callers reach it only through Builder.build(), which has already rejected a missing
   * module or app component.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {

    initialize(fragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FragmentModule fragmentModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider remembers the factory's result under thread-safe locking, so the
    // Activity is made at most once per component instance.
    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(ShopFragment fragment) {
    injectShopFragment(fragment);
  }

  @Override
  public void inject(MyFragment fragment) {
    injectMyFragment(fragment);
  }

  @Override
  public void inject(CircleChildFragment fragment) {
    injectCircleChildFragment(fragment);
  }

  @Override
  public void inject(InformationFragment fragment) {
    injectInformationFragment(fragment);
  }

  @Override
  public void inject(OrderFragment fragment) {
    injectOrderFragment(fragment);
  }

  @Override
  public void inject(VideoFragment fragment) {
    injectVideoFragment(fragment);
  }

  /**
   * Sets only the inherited presenter field; HomeFragment gets no other members here.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  /**
   * Each new expression makes a separate object, so the inherited mPresenter and the ShopFragment
   * presenter field hold two distinct ShopPresenter instances, and state set on one is not seen
   * through the other.
   */
  private ShopFragment injectShopFragment(ShopFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new ShopPresenter());
    ShopFragment_MembersInjector.injectShopPresenter(instance, new ShopPresenter());
    ShopFragment_MembersInjector.injectMShopMenusAdapter(instance, new ShopMenusAdapter());
    ShopFragment_MembersInjector.injectMShopsAdapter(instance, new ShopsAdapter());
    ShopFragment_MembersInjector.injectToDayDealAdapter(instance, new ToDayDealAdapter());
    ShopFragment_MembersInjector.injectBigSelectionAdapter(instance, new BigSelectionAdapter());
    return instance;
  }

  /**
   * Same pattern as the shop helper: the base field and the MyFragment field get two distinct
   * MyPresenter objects.
   */
  private MyFragment injectMyFragment(MyFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyPresenter());
    MyFragment_MembersInjector.injectMyPresenter(instance, new MyPresenter());
    return instance;
  }

  /**
   * Each helper returns the instance it filled, but the inject overloads ignore that return value.
   */
  private CircleChildFragment injectCircleChildFragment(CircleChildFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new CirclePresenter());
    CircleChildFragment_MembersInjector.injectCircleAdapter(instance, new CircleAdapter());
    return instance;
  }

  private InformationFragment injectInformationFragment(InformationFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new InformationPresenter());
    InformationFragment_MembersInjector.injectInformationAdapter(instance, new InformationAdapter());
    return instance;
  }

  private OrderFragment injectOrderFragment(OrderFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new OrderListPresenter());
    OrderFragment_MembersInjector.injectOrderListAdapter(instance, new OrderListAdapter());
    return instance;
  }

  private VideoFragment injectVideoFragment(VideoFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new VideoPresenter());
    VideoFragment_MembersInjector.injectVideoAdapter(instance, new VideoAdapter());
    return instance;
  }

  /**
   * Collects the two required inputs; the setters may be called in any order or more than once,
   * and the last value given is kept.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull throws NullPointerException at once on null, so a null value never reaches
      // build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentComponent build() {
      // Throws IllegalStateException naming the missing class if fragmentModule or appComponent
      // was never set.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }
  }
}
