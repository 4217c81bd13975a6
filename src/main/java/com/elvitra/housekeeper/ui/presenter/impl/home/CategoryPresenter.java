/*
 * Loads the subcategories of a parent, sorts them by tag and pushes them to the view, then takes
 * the hot subset from the same list for a second view call. The query and the sort run off the
 * main thread. Both results are delivered on the Android main thread because they touch the view.
 * queryCategoryWith filters a list that is already loaded, matching by name, and returns
 * synchronously. Each subscription is registered with the base presenter through addSubscribe.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.SubCategoriesQuery.Category;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.ICategoryModel;
import com.elvitra.housekeeper.model.impl.CategoryModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.CategoryStatus;
import com.elvitra.housekeeper.ui.presenter.IHomeCategoryPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.ICategoryView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CategoryPresenter extends RxPresenter<ICategoryView> implements
    IHomeCategoryPresenter {

  private ICategoryModel categoryModel = new CategoryModel();

  @Inject
  public CategoryPresenter() {
  }

  @Override
  public void querySubCategories(String parentId) {

    categoryModel.querySubCategories(parentId)
        .map(categories -> {
          // Copies before sorting so the list emitted by the model is not reordered in place.
          List<Category> cs = new ArrayList<>(categories);
          sort(cs);
          return cs;
        })
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpObserver<List<Category>>() {
          @Override
          protected void onError(ErrorBean error) {
            mView.queryCategoryError(error.getMessage());
          }

          @Override
          public void onSubscribe(Disposable d) {
            addSubscribe(d);
          }

          @Override
          public void onNext(List<Category> categories) {
            if (categories == null) {
              return;
            }
            // initCategory runs first; showHot then filters on a computation thread, so the hot
            // subset reaches the view afterwards.
            mView.initCategory(categories);
            showHot(categories);
          }
        });
  }

  @Override
  public List<Category> queryCategoryWith(List<Category> categories, String content) {
    List<Category> list = new ArrayList<>();

    // No schedulers are set, so filtering runs on the caller's thread and onSuccess fills list
    // before the return. contains is case-sensitive, and an empty content matches every category.
    // On error, toList emits nothing and the list is returned empty.
    Observable.fromIterable(categories).filter(category -> category.name().contains(content))
        .toList()
        .subscribe(new SingleObserver<List<Category>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscribe(d);
          }

          @Override
          public void onSuccess(List<Category> cs) {
            list.addAll(cs);
          }

          @Override
          public void onError(Throwable e) {
          }
        });
    return list;
  }

  private void showHot(List<Category> categories) {
    Observable.just(categories).map(cs -> {
      List<Category> hotCs = new ArrayList<>();
      for (Category category : cs) {
        if (CategoryStatus.HOT == category.status()) {
          hotCs.add(category);
        }
      }
      return hotCs;
    }).subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<Category>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscribe(d);
          }

          @Override
          public void onNext(List<Category> cs) {
            // isHot is true when at least one category has status HOT. An empty list still reaches
            // the view, with isHot set to false.
            boolean isHot = cs.size() > 0;
            mView.initHotCategory(cs, isHot);
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onComplete() {
          }
        });
  }

  private void sort(List<Category> categories) {
    if (categories.size() > 1) {
      // Compares tags ignoring case, so "air" sorts before "Bath". If either tag is null, the pair
      // counts as equal.
      Collections.sort(categories, (o1, o2) -> {
        String tag1 = o1.tag();
        String tag2 = o2.tag();
        if (tag1 != null && tag2 != null) {
          return tag1.toLowerCase().compareTo(tag2.toLowerCase());
        }
        return 0;
      });
    }
  }
}
