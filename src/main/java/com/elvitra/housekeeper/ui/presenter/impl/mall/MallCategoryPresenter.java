/*
 * Loads two levels of mall categories from the category model, both through its querySubCategories
 * call, running on the computation scheduler and delivering results on the main thread.
 * queryCategories sends results to the label list, while querySubCategories records the chosen ID
 * and sends results to the sub list. Both paths skip a null result and report failures through
 * queryCategoryError, and each subscription is handed to the RxPresenter base.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mall;

import com.elvitra.housekeeper.SubCategoriesQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.ICategoryModel;
import com.elvitra.housekeeper.model.impl.CategoryModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.IMallCategoryPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IMallCategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MallCategoryPresenter extends RxPresenter<IMallCategoryView>
    implements IMallCategoryPresenter {
  private ICategoryModel categoryModel = new CategoryModel();
  /**
   * Last requested sub-category ID; the private query reads it and does nothing while it is null.
   */
  private String subCategoryId;

  @Inject public MallCategoryPresenter() {
  }

  @Override public void queryCategories(String categoryId) {
    // Both queries use querySubCategories; the category ID acts as the parent here, and the
    // results go to the label list rather than the sub list.
    categoryModel.querySubCategories(categoryId)
        .subscribeOn(Schedulers.computation())          //在计算调度器上执行逻辑
        .observeOn(AndroidSchedulers.mainThread())      //且在主线程上接收和处理结果
        .subscribe(new HttpObserver<List<SubCategoriesQuery.Category>>() {
          @Override protected void onError(ErrorBean errorBean) {
            mView.queryCategoryError(errorBean.getMessage());
          }

          @Override public void onSubscribe(Disposable d) {
            addSubscribe(d);
          }

          @Override public void onNext(List<SubCategoriesQuery.Category> categories) {
            // A null list leaves the label view unchanged rather than clearing it.
            if (categories != null) {
              mView.initLabCategory(categories);
            }
          }
        });
  }



  @Override public void querySubCategories(String subCategoryId) {
    // The ID is stored before querying, so the private method works from the field rather than the
    // argument.
    this.subCategoryId = subCategoryId;
    querySubCategories();
  }

  private void querySubCategories() {
    // Returns before any query when no ID has been set, for example if the public method was
    // called with null.
    if (subCategoryId == null) return;

    categoryModel.querySubCategories(subCategoryId)
        .subscribeOn(Schedulers.computation())          //在计算调度器上执行逻辑
        .observeOn(AndroidSchedulers.mainThread())      //且在主线程上接收和处理结果
        .subscribe(new HttpObserver<List<SubCategoriesQuery.Category>>() {
              @Override protected void onError(ErrorBean errorBean) {
                mView.queryCategoryError(errorBean.getMessage());
              }

              @Override public void onSubscribe(Disposable d) {
                addSubscribe(d);
              }

              @Override public void onNext(List<SubCategoriesQuery.Category> categories) {
                if (categories != null) {
                  mView.initSubCategory(categories);
                }
              }
            });
  }

}
