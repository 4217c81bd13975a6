/*
 * Backs a shop detail screen: it loads the shop's info, banners and images, records a visit,
 * toggles the favorite state, loads comments, and pages through the shop's goods. Goods paging
 * keeps shopId, the last keyword and the two sort directions as fields. refreshPageWith, nextPage
 * and both sort toggles all rebuild the same query from that shared state, so setShopId must be
 * called first or the query carries a null shop. Each request hands its Disposable to addSubscribe
 * and reports to the attached IDetailShopView. Only goods, shop info, banners and images report
 * errors to the screen.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.AddFavoriteMutation;
import com.elvitra.housekeeper.CheckIsFavoriteQuery;
import com.elvitra.housekeeper.CreateHistoryMutation;
import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.GetShopBannerQuery;
import com.elvitra.housekeeper.GetShopImagesQuery;
import com.elvitra.housekeeper.GetShopInfoQuery;
import com.elvitra.housekeeper.RemoveFavoriteMutation;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.model.ICommentModel;
import com.elvitra.housekeeper.model.IFavoriteModel;
import com.elvitra.housekeeper.model.IGoodsModel;
import com.elvitra.housekeeper.model.IHistoryModel;
import com.elvitra.housekeeper.model.IShopModel;
import com.elvitra.housekeeper.model.impl.CommentModel;
import com.elvitra.housekeeper.model.impl.FavoriteModel;
import com.elvitra.housekeeper.model.impl.HistroyModel;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.model.impl.MallModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.CreateHistoryInput;
import com.elvitra.housekeeper.type.SortType;
import com.elvitra.housekeeper.ui.presenter.IShopDetailPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.IDetailShopView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ShopDetailPresenter extends RxPagePresenter<IDetailShopView> implements IShopDetailPresenter {

    IShopModel iShopModel = new HomeModel();
    IFavoriteModel iFavoriteModel = new FavoriteModel();
    ICommentModel iCommentModel = new CommentModel();
    IGoodsModel goodsModel = new MallModel();
    IHistoryModel historyModel = new HistroyModel();
    /**
     * The shop whose goods are paged. Only setShopId writes it; the other request methods take
     * their own id argument and leave this field unchanged.
     */
    String shopId;
    /**
     * The last keyword given to refreshPageWith, reused by nextPage and by both sort toggles; it
     * stays null until the first refresh.
     */
    private String queryKeyWord;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Inject
    public ShopDetailPresenter() {
    }

    /**
     * Starts null and is sent as null until the first toggle. Toggling it leaves priceSort as it
     * is, so both orders always go into the query together.
     */
    private SortType salesSort;

    public SortType getSalesSort() {
        return salesSort;
    }

    /**
     * Flips the sales order and reloads through refreshPageWith with the stored keyword. From null
     * or ASC it becomes DESC, and DESC becomes ASC, so three calls on a fresh presenter give DESC,
     * ASC, DESC. The new value is returned for the view to show.
     */
    public SortType setSalesSortRefresh() {
        if (salesSort == SortType.DESC) {
            salesSort = SortType.ASC;
        } else {
            salesSort = SortType.DESC;
        }
        refreshPageWith(queryKeyWord);
        return salesSort;
    }

    private SortType priceSort;

    public SortType getPriceSort() {
        return priceSort;
    }

    /**
     * Works the same way as setSalesSortRefresh, but for price: null or ASC becomes DESC, DESC
     * becomes ASC, and the page is then reloaded through refreshPageWith.
     */
    public SortType setPriceSortRefresh() {
        if (priceSort == SortType.DESC) {
            priceSort = SortType.ASC;
        } else {
            priceSort = SortType.DESC;
        }
        refreshPageWith(queryKeyWord);
        return priceSort;
    }

    @Override
    public void refreshPageWith(String keyWord) {
        // Runs before getCurrentPage is read below, so the fetch uses whatever page the base
        // refresh has set.
        super.refreshPageWith(keyWord);
        queryKeyWord = keyWord;
        // Category is always an empty string here and in nextPage, so goods are narrowed only by
        // shop, keyword and the two sort orders.
        fetchGoodsAtQuery(getCurrentPage(), getPageSize(), shopId, "", queryKeyWord, salesSort, priceSort);
    }

    @Override
    public void nextPage() {
        // Advances the base page counter first; the fetch then repeats the stored keyword, shop
        // and sort orders for the new page.
        super.nextPage();
        fetchGoodsAtQuery(getCurrentPage(), getPageSize(), shopId, "", queryKeyWord, salesSort, priceSort);
    }

    /**
     * Feeds one page to the base class: loadPageData gets the products and the pageInfo total,
     * then the view gets the same products. On failure only loadPageDataError runs, and no message
     * reaches the view.
     */
    @Override
    public void fetchGoodsAtQuery(int page, int pageSize, String shopId, String categoryId, String keyword, SortType sales, SortType price) {
        goodsModel.fetchGoodsAtQuery(page, pageSize, shopId, categoryId, keyword, sales, price)
                .subscribe(new HttpObserver<FetchGoodsAtQuery.Res>() {
                    @Override
                    protected void onError(ErrorBean mErrorBean) {
                        loadPageDataError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(FetchGoodsAtQuery.Res data) {
                        loadPageData(data.products(), data.pageInfo().total());
                        mView.initGoodsAt(data.products());
                    }
                });
    }

    @Override
    public void getShopDetail(String shopId) {
        // The shop info and the visit record below are two independent requests started one after
        // the other; neither waits for the other.
        iShopModel.shopQuery(shopId).subscribe(new HttpObserver<GetShopInfoQuery.Data>() {
            @Override
            protected void onError(ErrorBean mErrorBean) {
                mView.loadShopError(mErrorBean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(GetShopInfoQuery.Data data) {
                mView.initShop(data);
            }
        });

        // The visit is recorded under the shopId argument and the user id from ConfigUtil's stored
        // user info.
        CreateHistoryInput input = CreateHistoryInput.builder().
                typeId(shopId).
                userId(ConfigUtil.getConfig().getUserInfo().getId())
                .build();
        // Both the result and any error are ignored, so the outcome of the visit record never
        // changes the screen.
        historyModel.createHistory(input)
                .subscribe(new HttpObserver<CreateHistoryMutation.CreateHistory>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void onError(ErrorBean mErrorBean) {

                    }

                    @Override
                    public void onNext(CreateHistoryMutation.CreateHistory createHistory) {

                    }
                });

    }

    @Override
    public void getShopBanners(String shopId) {
        // Banners and images use separate error callbacks, so the view can report a failure in one
        // section while showing the other.
        iShopModel.shopQueryShopBanner(shopId).subscribe(new HttpObserver<List<GetShopBannerQuery.Banner>>() {
            @Override
            protected void onError(ErrorBean mErrorBean) {
                mView.loadShopBannerError(mErrorBean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(List<GetShopBannerQuery.Banner> banners) {
                mView.initShopBanners(banners);
            }
        });
    }

    @Override
    public void getShopImages(String shopId) {
        iShopModel.shopQueryShopImage(shopId).subscribe(new HttpObserver<List<GetShopImagesQuery.Image>>() {
            @Override
            protected void onError(ErrorBean mErrorBean) {
                mView.loadShopImagesError(mErrorBean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(List<GetShopImagesQuery.Image> shopImages) {
                mView.initShopImages(shopImages);
            }
        });
    }

    @Override
    public void checkFavorite(String userId, String typeId) {
        iFavoriteModel.checkIsFavorite(userId, typeId).subscribe(new HttpObserver<CheckIsFavoriteQuery.Data>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(CheckIsFavoriteQuery.Data data) {
                // The collected flag is passed straight through; on error the view is not called
                // at all.
                mView.checkShopFavorite(data.collected());
            }

            @Override
            protected void onError(ErrorBean mErrorBean) {

            }
        });
    }

    @Override
    public void addFavorite(String userId, String typeId) {
        iFavoriteModel.addFavorite(userId, typeId).subscribe(new HttpObserver<AddFavoriteMutation.CreateCollection>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(AddFavoriteMutation.CreateCollection createCollection) {
                // The add mutation's status is sent as the new favorite flag.
                mView.checkShopFavorite(createCollection.status());
            }

            @Override
            protected void onError(ErrorBean mErrorBean) {
            }
        });
    }

    @Override
    public void removeFavorite(String userId, String typeId) {
        iFavoriteModel.removeFavorite(userId, typeId).subscribe(new HttpObserver<RemoveFavoriteMutation.DeleteCollection>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(RemoveFavoriteMutation.DeleteCollection deleteCollection) {
                // Negated so that the view gets the favorite flag after removal: a delete status
                // of true becomes false, which matches the sense of the add and check callbacks.
                mView.checkShopFavorite(!deleteCollection.status());
            }

            @Override
            protected void onError(ErrorBean mErrorBean) {

            }
        });
    }

    @Override
    public void getComments(int page, int pageSize, String typeId) {
        // The caller supplies page and size, since this presenter keeps no comment paging state;
        // only the list inside Comments reaches the view.
        iCommentModel.selectComments(page, pageSize, typeId).subscribe(new HttpObserver<FetchCommentsQuery.Comments>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(FetchCommentsQuery.Comments comments) {
                mView.initComment(comments.list());
            }

            @Override
            protected void onError(ErrorBean mErrorBean) {

            }
        });
    }


}
