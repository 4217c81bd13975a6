/*
 * Runs a paged, filterable goods list. Shop ID, category ID, keyword and two sort directions are
 * kept as fields, and every fetch sends all of them along with the page and page size taken from
 * the RxPagePresenter base. refreshPageWith and nextPage let the base class update its paging
 * first and then fetch. Results go to loadPageData before the view sees them, and failures go to
 * loadPageDataError before the view's error message. The shop and category setters only store
 * values, so they take effect on the next refresh or page.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mall;

import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IGoodsModel;
import com.elvitra.housekeeper.model.impl.MallModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.SortType;
import com.elvitra.housekeeper.ui.presenter.IGoodsPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.IGoodListView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GoodsPresenter extends RxPagePresenter<IGoodListView> implements IGoodsPresenter {

  private IGoodsModel goodsModel = new MallModel();

  private String shopID;
  private String categoryID;
  private String queryKeyWord;
  /**
   * Both sorts start descending; the toggles below flip between DESC and ASC.
   */
  private SortType salesSort = SortType.DESC;
  private SortType priceSort = SortType.DESC;

  @Inject public GoodsPresenter() {
  }

  public IGoodsModel getGoodsModel() {
    return goodsModel;
  }

  public void setGoodsModel(IGoodsModel goodsModel) {
    this.goodsModel = goodsModel;
  }

  public String getShopId() {
    return shopID;
  }

  public void setShopId(String shopID) {
    this.shopID = shopID;
  }

  public String getCategoryId() {
    return categoryID;
  }

  public void setCategoryId(String categoryID) {
    this.categoryID = categoryID;
  }

  public SortType getSalesSort() {
    return salesSort;
  }

  /**
   * Flips the sales order, reloads with the last keyword and returns the new order; from the
   * starting DESC it becomes ASC.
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

  public SortType getPriceSort() {
    return priceSort;
  }

  public SortType setPriceSortRefresh() {
    if (priceSort == SortType.DESC) {
      priceSort = SortType.ASC;
    } else {
      priceSort = SortType.DESC;
    }
    refreshPageWith(queryKeyWord);
    return priceSort;
  }

  @Override public void fetchGoodsAllQuery(String shopID, String keyword) {

  }

  @Override
  public void fetchGoodsAtQuery(int page, int pageSize, String shopID, String categoryID, String queryKeyWord, SortType sortSales, SortType sortPrice) {
    goodsModel.fetchGoodsAtQuery(page, pageSize, shopID, categoryID, queryKeyWord, sortSales, sortPrice)
        .subscribe(new HttpObserver<FetchGoodsAtQuery.Res>() {
          @Override protected void onError(ErrorBean errorBean) {
            loadPageDataError();
            mView.loadError(errorBean.getMessage());
          }

          @Override public void onSubscribe(Disposable d) {
            addSubscribe(d);
          }

          @Override public void onNext(FetchGoodsAtQuery.Res res) {
            // The page's products and the total from pageInfo go to the base paging logic first.
            loadPageData(res.products(), res.pageInfo().total());
            mView.initGoodsAt(res);
          }
        });
  }

  @Override public void refreshPageWith(String key) {
    super.refreshPageWith(key);
    // The keyword is saved so that later sort toggles and nextPage reuse it; before the first
    // refresh it is null.
    queryKeyWord = key;
    fetchGoodsAtQuery(getCurrentPage(), getPageSize(), shopID, categoryID, queryKeyWord, salesSort, priceSort);
  }

  @Override public void nextPage() {
    // The base call runs first so that getCurrentPage below reads the page state it leaves.
    super.nextPage();
    fetchGoodsAtQuery(getCurrentPage(), getPageSize(), shopID, categoryID, queryKeyWord, salesSort, priceSort);
  }
}
