/*
 * Builds the city list for the picker. Each city name from the model becomes a City object
 * carrying the pinyin of its first character. These are gathered into one list sorted by that
 * pinyin and passed to the view's initCity.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.model.ICityModel;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.ui.presenter.IChoseAddressPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IChoseAddressView;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ChoseAddressPresenter extends RxPresenter<IChoseAddressView> implements
    IChoseAddressPresenter {

  private ICityModel cityModel = new HomeModel();

  @Inject
  public ChoseAddressPresenter() {
  }

  @Override
  public void getCity() {
    // toSortedList collects every City from every emitted name list into a single sorted list. An
    // empty name throws in substring and ends the stream in onError, so initCity is not called.
    cityModel.getCity()
        .flatMap(list -> Observable.fromIterable(list)
            .map(cityName -> new com.zaaach.citypicker.model.City(cityName,
                "", Pinyin.toPinyin(cityName.substring(0, 1).toCharArray()[0]), "")))
        .toSortedList((o1, o2) -> {
          //排序
          String t1 = o1.getPinyin();
          String t2 = o2.getPinyin();

          // A null pinyin on either side makes the pair compare equal. Otherwise "beijing" sorts
          // before "Shanghai" because both are lowercased.
          if (t1 != null && t2 != null) {
            return t1.toLowerCase().compareTo(t2.toLowerCase());
          }
          return 0;
        })
        .subscribe(new SingleObserver<List<com.zaaach.citypicker.model.City>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscribe(d);
          }

          @Override
          public void onSuccess(List<com.zaaach.citypicker.model.City> cityList) {
            mView.initCity(cityList);
          }

          @Override
          public void onError(Throwable e) {
          }
        });
  }
}
