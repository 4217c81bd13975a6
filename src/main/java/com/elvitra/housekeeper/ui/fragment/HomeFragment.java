/*
 * Builds the home screen: a search toolbar, an image banner, a 4-column grid of eight menu
 * entries, a marquee for a hot item and a list of recommended shops, all inside a swipe-to-refresh
 * layout. Taps lead to the search, category, history, quote-list and shop screens. onRefresh runs
 * once from initView and again on every pull. It shows a loading overlay and asks the injected
 * presenter for the banner, categories, recommended shops and hot item, whose answers come back
 * through the IHomeView callbacks that fill views and stop the spinner. It also queries either the
 * latest pending quote (merchant login) or red packets (otherwise), and compares the first id with
 * one saved in SpUtil to decide on a red dot. Two event bus handlers are tied to the fragment
 * lifecycle: a sticky device-registration event that binds the device token and swaps push tags,
 * and a city-selection event that updates the toolbar and refetches shops.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.elvitra.housekeeper.FetchRecommendsQuery;
import com.elvitra.housekeeper.HomeBannerQuery;
import com.elvitra.housekeeper.HotQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.RedPacketsQuery;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.base.ImmersionBaseMvpFragment;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.bean.Menus;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.SelectCityEvent;
import com.elvitra.housekeeper.events.UmengRegisterEvent;
import com.elvitra.housekeeper.events.hander.EventBusHandler;
import com.elvitra.housekeeper.events.hander.EventCenter;
import com.elvitra.housekeeper.model.impl.QuoteModel;
import com.elvitra.housekeeper.model.impl.RedPackageModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.HotRoute;
import com.elvitra.housekeeper.type.OfferStatus;
import com.elvitra.housekeeper.type.QuotesQuery;
import com.elvitra.housekeeper.ui.fragment.adapter.BannerHotAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.GreatShopAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.HomeMenusAdapter;
import com.elvitra.housekeeper.ui.home.CategoryActivity;
import com.elvitra.housekeeper.ui.home.ChoseAddressActivity;
import com.elvitra.housekeeper.ui.home.HistoryActivity;
import com.elvitra.housekeeper.ui.home.HotDetailActivity;
import com.elvitra.housekeeper.ui.home.RFQAndQuoteListActivity;
import com.elvitra.housekeeper.ui.home.ShopDetailActivity;
import com.elvitra.housekeeper.ui.home.ShopSearchActivity;
import com.elvitra.housekeeper.ui.presenter.impl.home.HomePresenter;
import com.elvitra.housekeeper.ui.view.IHomeView;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.elvitra.housekeeper.utils.SpUtil;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.HomeCardMenusLayout;
import com.elvitra.housekeeper.widgets.MallGlideImageLoader;
import com.elvitra.housekeeper.widgets.SearchToolbarView;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.message.PushAgent;
import com.youth.banner.Banner;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zaaach.citypicker.model.City;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description 首页
 */
public class HomeFragment extends ImmersionBaseMvpFragment<HomePresenter> implements IHomeView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.search_toolbar)
    SearchToolbarView searchToolbarView;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.rv_menus)
    RecyclerView rvMenus;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.home_card_menus)
    HomeCardMenusLayout homeCardMenusLayout;


    /**
     * Adapter for the menu grid; it is created in initView and given its click listener in
     * initEvent, so initEvent depends on initView having run first.
     */
    private HomeMenusAdapter mHomeMenusAdapter;
    /**
     * Adapter for the recommended shop list; its rows hold FetchRecommendsQuery.Recommend items
     * whose node is cast to a shop on child clicks.
     */
    private GreatShopAdapter mGreatShopAdapter;

    /**
     * Backing list for the menu grid, filled by addMenus; initEvent switches on positions in this
     * list, and index 2 is the quote-list entry whose red dot onRefresh may turn on.
     */
    private ArrayList<Menus> menus = new ArrayList<>();


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Fills the menu list before it is handed to the menu adapter below.
        addMenus();
        //banner
        homeBanner.getLayoutParams().height = (int) (DensityUtil.getScreenWidth() * 0.666);
        // With the height fixed above at 0.666 of the screen width (a 1080 px wide screen gives
        // 1080 × 0.666 = 719.28, cast to 719 px), banner images are loaded through
        // MallGlideImageLoader.
        homeBanner.setImageLoader(new MallGlideImageLoader());
        //menus
        rvMenus.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // important!禁止滑动
        rvMenus.setNestedScrollingEnabled(false);
        mHomeMenusAdapter = new HomeMenusAdapter();
        rvMenus.setAdapter(mHomeMenusAdapter);
        mHomeMenusAdapter.setNewData(menus);
        //shop
        swipeRefreshLayout.setOnRefreshListener(this);
        rvShop.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off here too, as for the menu grid, so the shop list moves with the
        // enclosing layout instead of scrolling on its own.
        rvShop.setNestedScrollingEnabled(false);
        rvShop.setHasFixedSize(true);
        mGreatShopAdapter = new GreatShopAdapter();
        mGreatShopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // On a child click the row's node is cast to a shop. The call-phone icon asks the host
            // activity to offer a call for the shop id, and a tap on the row root opens the shop
            // detail screen.
            FetchRecommendsQuery.AsShop item = (FetchRecommendsQuery.AsShop) ((GreatShopAdapter)adapter).getItem(position).node();
            if (view.getId() == R.id.iv_call_phone) {
                // The call prompt is a BaseActivity method, so it is skipped when the fragment
                // sits in any other kind of activity.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showCallphone(item.id());
                }
            }else if (view.getId() == R.id.rootView){
                ShopDetailActivity.show(getActivity(), item.id());
            }
        });
        rvShop.setAdapter(mGreatShopAdapter);
        // Each shop row gets a horizontal divider in the global line color with the divider
        // dimension as its thickness.
        rvShop.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.global_line))
                .sizeResId(R.dimen.divider)
                .build());
        // The card menus are hidden for a merchant login and shown otherwise; the same check in
        // onRefresh decides whether they can get a red dot.
        homeCardMenusLayout.setVisibility(App.getInstance().isLoginMerchant() ? View.GONE : View.VISIBLE);
        // Loads every section once on first display, doing the same work as a pull to refresh.
        onRefresh();

        // The handler is bound to this fragment's lifecycle. Because the subscription is sticky, a
        // registration event posted before this point is still delivered once registration
        // happens.
        EventCenter.bindContainerAndHandler(getThisLifecycle(), new EventBusHandler<UmengRegisterEvent>() {
            @Override
            @Subscribe(sticky = true)
            public void onBaseEvent(UmengRegisterEvent event) {
                try{
                    // Sends the logged-in user's id with the stored device token. If any call in
                    // this block throws, the remaining steps are skipped and the stack trace is
                    // printed.
                    mPresenter.bindDevicesToken(ConfigUtil.getConfig().getUserInfo().getId(),ConfigUtil.getConfig().getDeviceToken());
                    // Removing the sticky event stops it from being delivered again to later
                    // registrations.
                    EventBus.getDefault().removeStickyEvent(event);
                    PushAgent mPushAgent = PushAgent.getInstance(App.getContext());
                    // Push tags are kept exclusive: a merchant gains merchant and loses customer,
                    // and anyone else gets the reverse; the result callbacks ignore the outcome.
                    if (App.getInstance().isLoginMerchant()) {
                        mPushAgent.getTagManager().addTags((isSuccess, result) -> {}, "merchant");
                        mPushAgent.getTagManager().deleteTags((isSuccess, result) -> {},"customer");
                    } else {
                        mPushAgent.getTagManager().deleteTags((isSuccess, result) -> {},"merchant");
                        mPushAgent.getTagManager().addTags((isSuccess, result) -> {}, "customer");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).tryToRegisterIfNot();
    }

    /**
     * Builds the eight menu entries in display order; a number, where given, is the entry's
     * category id, and this order must match the positions in initEvent's switch.
     */
    private void addMenus() {
        menus.add(new Menus(1, "轿车客车", R.drawable.category_cars));
        menus.add(new Menus(2, "装具装潢", R.drawable.category_zhuang));
        menus.add(new Menus( "询价单", R.drawable.category_xun));
        menus.add(new Menus(4, "单项产品", R.drawable.category_dan));
        menus.add(new Menus(3, "重汽轻卡", R.drawable.category_zhong));
        menus.add(new Menus( "浏览记录", R.drawable.category_ji));
        menus.add(new Menus("拆车件", R.drawable.category_chai));
        menus.add(new Menus( "求购信息", R.drawable.category_qiu));
    }


    @Override
    protected void initEvent() {
        initCityView();
        // Tapping the search field opens the shop search screen rather than editing text in place.
        searchToolbarView.setEtSearchOnClickListener(v -> ShopSearchActivity.show(getActivity()));
        // Positions map to actions by list order, not by category id. Position 3 opens category 4
        // and position 4 opens category 3, matching the ids given to those entries in addMenus.
        mHomeMenusAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeated taps are dropped, so a double tap does not open two screens.
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            switch (position) {
                case 0://轿车
                    mPresenter.openCategory(1);
                    break;
                case 1://装潢
                    mPresenter.openCategory(2);
                    break;
                case 2://询价单
                    // Positions 2 and 7 open the same list screen and differ only in the boolean
                    // flag passed to it.
                    RFQAndQuoteListActivity.show(getActivity(), false);
                    break;
                case 3://单项
                    mPresenter.openCategory(4);
                    break;
                case 4://重汽
                    mPresenter.openCategory(3);
                    break;
                case 5://浏览记录
                    HistoryActivity.show(getActivity());
                    break;
                case 6://拆车件
                    mPresenter.openCategory(5);
                    break;
                case 7://求购信息
                    RFQAndQuoteListActivity.show(getActivity(), true);
                    break;
            }
        });
    }

    /**
     * Shows the saved city name if one exists, then makes the toolbar's left button open the
     * address picker.
     */
    private void initCityView() {
        City userCityInfo = ConfigUtil.getConfig().getUserCityInfo();
        if (userCityInfo != null) {
            searchToolbarView.setCity(userCityInfo.getName());
        }
        searchToolbarView.setLeftOnClickListener(() -> {
            //注册
            EventCenter.bindContainerAndHandler(getThisLifecycle(), new EventBusHandler<SelectCityEvent>() {
                @Subscribe
                @Override
                public void onBaseEvent(SelectCityEvent event) {
                    // On a city event the toolbar shows the new name, then shop recommendations
                    // are fetched again 200 ms later through a Handler on the current thread.
                    searchToolbarView.setCity(event.getUserCityInfo().getName());
                    //重新查询首页店铺
                    new Handler().postDelayed(()->{
                        mPresenter.fetchRecommendsQuery("shopRanking");
                    },200);
                }
            }).tryToRegisterIfNot();
            startActivity(ChoseAddressActivity.class);
        });

    }


    @Override
    public void onInvisible() {
        super.onInvisible();
        // Banner auto-play runs only while the fragment is visible; onVisible starts it again.
        homeBanner.stopAutoPlay();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        homeBanner.startAutoPlay();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initImmersionBar() {
        // Sets white status and navigation bars with dark icons, and pushes the search toolbar
        // down by the status bar height.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(searchToolbarView)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initBanner(List<HomeBannerQuery.Banner> banners) {
        // A successful banner load starts the banner with the new images and ends the
        // pull-to-refresh spinner; the loading overlay is left to the shop callbacks.
        homeBanner.setImages(banners);
        homeBanner.start();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initBannerFailed(String msg) {
        // A failure only stops the spinner, and the message is not shown.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initHot(HotQuery.Hot hots) {
        // A null hot item hides the marquee. Otherwise the item is wrapped in a one-element list
        // as the marquee's data, and a tap opens the hot detail screen with that item's title as
        // the title extra.
        if (hots != null){
            simpleMarqueeView.setVisibility(View.VISIBLE);
            BannerHotAdapter hotAdapter = new BannerHotAdapter(getContext());
            hotAdapter.setData(new ArrayList<HotQuery.Hot>(){
                {
                    add(hots);
                }
            });
            simpleMarqueeView.setMarqueeFactory(hotAdapter);
            simpleMarqueeView.setOnItemClickListener((view, o, i) -> {
                Intent intent = new Intent(getContext(),HotDetailActivity.class);
                intent.putExtra("title" , ((HotQuery.Hot)o).title());
                startActivity(intent);
            });
        }else {
            simpleMarqueeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setShops(List<FetchRecommendsQuery.Recommend> shops) {
        // The shop result and shop error callbacks are the ones that close the loading overlay
        // opened in onRefresh, so it stays up until the shop query answers.
        mGreatShopAdapter.setNewData(shops);
        swipeRefreshLayout.setRefreshing(false);
        ViewUtil.hideLoading();
    }

    @Override
    public void getShopsError(String msg) {
        // The error message is shown as a toast before the spinner and overlay are cleared.
        ToastUtil.showToast(msg);
        swipeRefreshLayout.setRefreshing(false);
        ViewUtil.hideLoading();
    }

    @Override
    public void openCategoryActivity(String id) {
        // Opens the category screen and passes the id as the categoryId string extra.
        Intent intent = new Intent(getContext(), CategoryActivity.class);
        intent.putExtra("categoryId", id);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Shows the overlay, then issues four presenter requests whose answers arrive through the
        // IHomeView callbacks above.
        ViewUtil.showDefaultLoading(getActivity());
        mPresenter.getBanner();
        mPresenter.queryCategories();
        mPresenter.fetchRecommendsQuery("shopRanking");
        mPresenter.getHot(HotRoute.HOME);
        // Merchants check for a new pending quote and everyone else for a new red packet; each
        // result can only turn a red dot on.
        if (App.getInstance().isLoginMerchant()) {
            // Asks for one quote with status WAIT_OFFER, using offset 1.
            QuotesQuery build = QuotesQuery.builder().limit(1).offset(1).status(OfferStatus.WAIT_OFFER).build();
            // The subscription is handed to the host BaseActivity through addSubscribe, and errors
            // are ignored.
            new QuoteModel().queryQuotes(build).subscribe(new HttpObserver<com.elvitra.housekeeper.QuotesQuery.Quotes>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    ((BaseActivity) getActivity()).addSubscribe(disposable);
                }

                @Override
                public void onNext(com.elvitra.housekeeper.QuotesQuery.Quotes data) {
                    try{
                        // Compares the first quote id with the one saved under quote_id. An empty
                        // saved value, as on the first run, only stores the id, while a different
                        // value lights the dot on the quote-list menu at index 2. For example,
                        // saved q1 and latest q2 shows the dot and saves q2. An empty edge list
                        // throws at get(0), which is caught, so nothing is saved.
                        String id = data.edges().get(0).id();
                        String ID = SpUtil.getString("quote_id");
                        if (!TextUtils.isEmpty(ID) && !ID.equals(id)) {
                            menus.get(2).setShowDot(true);
                            mHomeMenusAdapter.notifyDataSetChanged();
                        }
                        SpUtil.putString("quote_id", id);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                protected void onError(ErrorBean error) {

                }
            });
        } else {
            new RedPackageModel().queryRedPackets().subscribe(new HttpObserver<List<RedPacketsQuery.RedPacket>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    ((BaseActivity)getActivity()).addSubscribe(disposable);
                }

                @Override
                public void onNext(List<RedPacketsQuery.RedPacket> redPackets) {
                    try {
                        // The same check runs for red packets under red_id, with the dot shown on
                        // the card menus; an empty list throws at get(0) and is caught, leaving
                        // the saved id unchanged.
                        String id = redPackets.get(0).id();
                        String ID = SpUtil.getString("red_id");
                        if (!TextUtils.isEmpty(ID) && !ID.equals(id)) {
                            homeCardMenusLayout.showReaDot(true);
                        }
                        SpUtil.putString("red_id", id);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                protected void onError(ErrorBean error) {

                }
            });
        }
    }


}
