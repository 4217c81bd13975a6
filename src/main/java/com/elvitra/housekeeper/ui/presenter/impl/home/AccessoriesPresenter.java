/*
 * Handles three view requests through their models: creating an accessory, loading one by id, and
 * fetching an OSS token before an upload. Each call subscribes once and registers the subscription
 * with the base presenter. Success data goes to a view method specific to the request, and the
 * message of any failure goes to the shared netError. Both models are built here rather than
 * injected.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.AccessoriesQuery;
import com.elvitra.housekeeper.CreateAccessoriesMutation;
import com.elvitra.housekeeper.GetOssTokenQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IAccessoriesModel;
import com.elvitra.housekeeper.model.IOSSTokenModel;
import com.elvitra.housekeeper.model.impl.AccessoriesModel;
import com.elvitra.housekeeper.model.impl.OSSTokenModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.AccessoriesCreateInput;
import com.elvitra.housekeeper.ui.presenter.IAccessoriesPresenter;
import com.elvitra.housekeeper.ui.presenter.IOssPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IAccessoriesView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AccessoriesPresenter extends RxPresenter<IAccessoriesView> implements
    IAccessoriesPresenter, IOssPresenter {

  IAccessoriesModel accessoriesModel = new AccessoriesModel();
  IOSSTokenModel iossTokenModel = new OSSTokenModel();

  @Inject
  public AccessoriesPresenter() {
  }

  @Override
  public void createAccessories(AccessoriesCreateInput createInput) {
    // The created accessory is handed to publishResult, and no presenter state changes.
    accessoriesModel.createAccessories(createInput)
        .subscribe(new HttpObserver<CreateAccessoriesMutation.CreateAccessories>() {
          @Override
          protected void onError(ErrorBean error) {
            // All three requests report through netError, so the view cannot tell from this
            // callback which request failed.
            mView.netError(error.getMessage());
          }

          @Override
          public void onSubscribe(Disposable d) {
            addSubscribe(d);
          }

          @Override
          public void onNext(CreateAccessoriesMutation.CreateAccessories createAccessories) {
            mView.publishResult(createAccessories);
          }
        });
  }

  @Override
  public void accessories(String accessoryId) {
    accessoriesModel.accessories(accessoryId).subscribe(new HttpObserver<AccessoriesQuery.Data>() {
      @Override
      protected void onError(ErrorBean error) {
        mView.netError(error.getMessage());
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscribe(d);
      }

      @Override
      public void onNext(AccessoriesQuery.Data data) {
        mView.loadAccessories(data);
      }
    });
  }

  @Override
  public void getOssToken() {
    // startUpload is called only after the token arrives, so the view begins uploading with
    // data.ossToken() in hand. A failed token request reaches netError, and no upload starts.
    iossTokenModel.getOssToken().subscribe(new HttpObserver<GetOssTokenQuery.Data>() {
      @Override
      protected void onError(ErrorBean error) {
        mView.netError(error.getMessage());
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscribe(d);
      }

      @Override
      public void onNext(GetOssTokenQuery.Data data) {
        mView.startUpload(data.ossToken());
      }
    });
  }
}
