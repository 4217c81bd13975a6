/*
 * Loads the business circle feed page by page for the list view and also sends report and star
 * mutations. refreshPage and nextPage first let RxPagePresenter update its page state, then read
 * getCurrentPage and getPageSize to request that page for the logged-in user. The map step
 * converts each server item into a BusinessCircle.Data row and wraps the rows with the total in a
 * BusinessCircle. onNext hands that result to loadPageData and then tells the view loading
 * succeeded. On failure, loadPageDataError runs before the view's loadError.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import com.elvitra.housekeeper.LikeBusinessFeedMutation;
import com.elvitra.housekeeper.ReportBusinessCircleMutation;
import com.elvitra.housekeeper.RetrieveBusinessListQuery;
import com.elvitra.housekeeper.bean.BusinessCircle;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.model.ICircleModel;
import com.elvitra.housekeeper.model.impl.CircleModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.ReportStatus;
import com.elvitra.housekeeper.ui.presenter.ICirclePresenter;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.ICircleView;
import com.lzy.ninegrid.ImageInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class CirclePresenter extends RxPagePresenter<ICircleView> implements ICirclePresenter{

    private ICircleModel circleModel = new CircleModel();

    @Inject
    public CirclePresenter() {
    }


    private void getCircles(int page, int pageSize) {
        // The user id is read from the global config at request time, so getUserInfo must return
        // non-null here or the call throws before any request is made.
        String userId = ConfigUtil.getConfig().getUserInfo().getId();
        circleModel.getCircles(page,pageSize, userId)
        .map(data->{
            BusinessCircle businessCircle = new BusinessCircle();

            ArrayList<BusinessCircle.Data> businessCircles = new ArrayList<>();

            // Without pageInfo the total is never set, so whatever default BusinessCircle holds is
            // what reaches loadPageData.
            if(data.pageInfo()!=null){
                businessCircle.setTotal(data.pageInfo().total());
            }


            for (int i = 0; i < data.list().size(); i++) {
                // Every item is cast to the AsBusinessCircle variant. An item of another runtime
                // type throws ClassCastException inside map, which RxJava delivers to the observer
                // as an error, so the whole page fails.
                RetrieveBusinessListQuery.AsBusinessCircle circle = (RetrieveBusinessListQuery.AsBusinessCircle) data.list().get(i);

                BusinessCircle.Data businessData = new BusinessCircle.Data();
                businessData.setUserPic(circle.user().profilePicture());
                businessData.setUserName(circle.user().name());
                businessData.setId(circle.id());
                businessData.setContent(circle.content());
                businessData.setPraiseNum(circle.starCount());
                businessData.setCommentNum(circle.commentCount());
                // The report status becomes a boolean: only IS_REPORTED counts as reported, and
                // every other status value gives false.
                businessData.setReport(ReportStatus.IS_REPORTED==circle.reportStatus());
                businessData.setHasStared(circle.hasStared());



                ArrayList<ImageInfo> arrayList = new ArrayList<>();
                // Each image URL serves as both thumbnail and full-size image, so the grid loads
                // the same file for both. An item with no images gets an empty list.
                for (String val : circle.images()) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(val);
                    imageInfo.setBigImageUrl(val);
                    arrayList.add(imageInfo);
                }
                businessData.setImages(arrayList);

                businessCircles.add(businessData);
            }
            businessCircle.setDataList(businessCircles);

            return businessCircle;
        }).subscribe(new HttpObserver<BusinessCircle>(){

            @Override
            protected void onError(ErrorBean error) {
                // RxPagePresenter is told about the failure before the view shows the message.
                loadPageDataError();
                mView.loadError(error.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(BusinessCircle data) {

                // Page bookkeeping happens before loadingSuccess, so the view is notified only
                // after RxPagePresenter has taken the new rows and total.
                loadPageData(data.getDataList(), data.getTotal());
                mView.loadingSuccess();
            }
        });
    }

    @Override
    public void reportBusinessCircle(String circleId) {
        circleModel.reportBusinessCircle(circleId)
                .subscribe(new HttpObserver<ReportBusinessCircleMutation.ReportBusinessCircle>() {
                    @Override
                    protected void onError(ErrorBean error) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(ReportBusinessCircleMutation.ReportBusinessCircle data) {

                    }
                });
    }

    @Override
    public void switchBusinessFeed(String userId, String circleId) {
        circleModel.switchBusinessFeed(userId, circleId).subscribe(new HttpObserver<LikeBusinessFeedMutation.StarBusinessCircle>() {
            @Override
            protected void onError(ErrorBean error) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(LikeBusinessFeedMutation.StarBusinessCircle data) {

            }
        });
    }

    @Override
    public void refreshPage() {
        // The request uses whatever page number the superclass holds after its refreshPage, so
        // this call must stay before getCircles.
        super.refreshPage();
        getCircles(getCurrentPage(), getPageSize());
    }

    @Override
    public void nextPage() {
        // As in refreshPage, the superclass advances the page first, and getCircles then reads the
        // updated page number.
        super.nextPage();
        getCircles(getCurrentPage(), getPageSize());
    }
}
