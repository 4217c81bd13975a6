/*
 * Presenter for RFQs, quotes and offers, built on RxPagePresenter's paging. Single requests such
 * as the OSS token, RFQ detail, creating an RFQ, quote or offer, customer quotes, offers and a
 * profile each subscribe to a model call, register the Disposable through addSubscribe and pass
 * the result, or the error message through netError, to the view. Paged lists depend on the isRFQ
 * flag: refreshPage and nextPage first move the base class's page state, then load either RFQs or
 * quotes filtered by offerStatus, so both fields should be set before paging starts.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.CreateOfferMutation;
import com.elvitra.housekeeper.CreateQuoteMutation;
import com.elvitra.housekeeper.CreateRFQMutation;
import com.elvitra.housekeeper.CustomerQuotesQuery;
import com.elvitra.housekeeper.FetchRFQDetailQuery;
import com.elvitra.housekeeper.FetchRFQsQuery;
import com.elvitra.housekeeper.FetchUserProfileQuery;
import com.elvitra.housekeeper.GetOssTokenQuery;
import com.elvitra.housekeeper.OffersQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IOSSTokenModel;
import com.elvitra.housekeeper.model.IQuoteModel;
import com.elvitra.housekeeper.model.IRFQModel;
import com.elvitra.housekeeper.model.impl.OSSTokenModel;
import com.elvitra.housekeeper.model.impl.QuoteModel;
import com.elvitra.housekeeper.model.impl.RfqModel;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.CreateOfferInput;
import com.elvitra.housekeeper.type.CreateQuoteInput;
import com.elvitra.housekeeper.type.OfferStatus;
import com.elvitra.housekeeper.type.QuotesQuery;
import com.elvitra.housekeeper.ui.presenter.IRFQAndQuotePresenter;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.IRFQView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class RFQAndQuotePresenter extends RxPagePresenter<IRFQView> implements IRFQAndQuotePresenter {

    IRFQModel iRfqModel;
    IOSSTokenModel iossTokenModel;
    IQuoteModel iQuoteModel;
    UserModel userModel;

    /**
     * Chooses which list refreshPage and nextPage load: true for RFQs, false (the default) for
     * quotes.
     */
    boolean isRFQ;
    /**
     * Status filter for the quotes query; it is null until setOfferStatus is called and goes to
     * the builder unchanged.
     */
    OfferStatus offerStatus;


    public OfferStatus getOfferStatus() {
        return offerStatus;
    }

    public void setOfferStatus(OfferStatus offerStatus) {
        this.offerStatus = offerStatus;
    }

    public boolean isRFQ() {
        return isRFQ;
    }

    public void setRFQ(boolean RFQ) {
        isRFQ = RFQ;
    }

    @Inject
    public RFQAndQuotePresenter() {
        iRfqModel = new RfqModel();
        iossTokenModel = new OSSTokenModel();
        iQuoteModel = new QuoteModel();
        userModel = new UserModel();
    }


    @Override
    public void getOssToken() {
        // The token from the response goes to startUpload; on failure netError is called and
        // startUpload is not.
        iossTokenModel.getOssToken().subscribe(new HttpObserver<GetOssTokenQuery.Data>() {
            @Override
            protected void onError(ErrorBean bean) {

                mView.netError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {

                addSubscribe(disposable);
            }

            @Override
            public void onNext(GetOssTokenQuery.Data data) {
                mView.startUpload(data.ossToken());
            }
        });
    }

    @Override
    public void fetchRFQDetail(String objectId) {
        // One response feeds two view calls, the RFQ first and then its banners.
        iRfqModel.fetchRFQDetail(objectId).subscribe(new HttpObserver<FetchRFQDetailQuery.Data>() {
            @Override
            protected void onError(ErrorBean bean) {

                mView.netError(bean.getMessage());
            }

            // Like the other requests, this Disposable is passed to addSubscribe.
            @Override
            public void onSubscribe(Disposable disposable) {

                addSubscribe(disposable);
            }

            @Override
            public void onNext(FetchRFQDetailQuery.Data data) {

                mView.initRFQDetail(data.RFQ());
                mView.initRFQDetailBanner(data.banners());
            }
        });
    }

    @Override
    public void createRFQ(String vehicleSeries, String vehicleModel, List<String> accessoryIds, String description, List<String> images, String announcerId) {

        // All arguments are forwarded unchanged to the model, and the created RFQ goes to
        // uploadRFQResult.
        iRfqModel.createRFQ(vehicleSeries, vehicleModel, accessoryIds, description, images, announcerId).subscribe(new HttpObserver<CreateRFQMutation.CreateRFQ>() {
            @Override
            protected void onError(ErrorBean bean) {

                mView.netError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {

                addSubscribe(disposable);
            }

            @Override
            public void onNext(CreateRFQMutation.CreateRFQ createRFQ) {

                mView.uploadRFQResult(createRFQ);
            }
        });
    }


    @Override
    public void refreshPage() {
        // The fetch reads getPageSize and getCurrentPage after resetPage, so it uses the page
        // state that the reset leaves.
        super.resetPage();

        if (isRFQ) {
            fetchRFQs(getPageSize(), getCurrentPage());
        }
        else{
            fetchQuotes();
        }
    }

    @Override
    public void nextPage() {
        // The base class moves the page first and the fetch then reads the updated current page;
        // with isRFQ false this is the same fetchQuotes call as in refreshPage.
        super.nextPage();

        if (isRFQ) {
            fetchRFQs(getPageSize(), getCurrentPage());
        }
        else{
            fetchQuotes();
        }
    }

    /**
     * limit and offset are forwarded as given; refreshPage and nextPage fill them from getPageSize
     * and getCurrentPage.
     */
    private void fetchRFQs(int limit, int offset){
        iRfqModel.fetchRFQs(limit, offset).subscribe(new HttpObserver<FetchRFQsQuery.Rfqs>() {
            @Override
            protected void onError(ErrorBean bean) {

                // Paged failures go to the base class's loadPageDataError, not to netError like
                // the single requests.
                loadPageDataError();
            }

            @Override
            public void onSubscribe(Disposable disposable) {

                addSubscribe(disposable);
            }

            @Override
            public void onNext(FetchRFQsQuery.Rfqs rfqs) {

                // The list and its total feed the base class's paging, and the same list also goes
                // to loadRFQList.
                loadPageData(rfqs.list(), rfqs.pageInfo().total());
                mView.loadRFQList(rfqs.list());
            }
        });
    }

    @Override
    public void createQuote(CreateQuoteInput createQuoteInput) {
        iQuoteModel.createQuote(createQuoteInput).subscribe(new HttpObserver<CreateQuoteMutation.CreateQuote>(){
            @Override
            protected void onError(ErrorBean bean) {

                mView.netError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {

                addSubscribe(disposable);
            }

            @Override
            public void onNext(CreateQuoteMutation.CreateQuote quote) {

                mView.uploadQuoteResult(quote);
            }
        });
    }

    private void fetchQuotes(){
        // offset is taken from getCurrentPage, as in fetchRFQs, and status from offerStatus.
        QuotesQuery quotesQuery = QuotesQuery.builder()
                .limit(getPageSize())
                .offset(getCurrentPage())
                .status(offerStatus)
                .build();
        iQuoteModel.queryQuotes(quotesQuery).subscribe(new HttpObserver<com.elvitra.housekeeper.QuotesQuery.Quotes>(){

            @Override
            protected void onError(ErrorBean bean) {
                loadPageDataError();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(com.elvitra.housekeeper.QuotesQuery.Quotes quotes) {
                // convert the quotes result into the customer quotes structure via JSON
                Gson gson = new Gson();
                // Gson maps values only where JSON field names match the target classes; target
                // fields with no matching name keep their defaults, so changing either generated
                // type can silently drop data.
                String json = gson.toJson(quotes.edges());
                String json1 = gson.toJson(quotes.pageInfo());

                // The anonymous TypeToken subclass keeps the generic List element type, so Gson
                // builds Edge objects rather than plain maps.
                CustomerQuotesQuery.CustomerQuotes customerQuotes = new CustomerQuotesQuery.CustomerQuotes("", gson.fromJson(json1, CustomerQuotesQuery.PageInfo.class),
                        gson.fromJson(json, new TypeToken<List<CustomerQuotesQuery.Edge>>(){
        }.getType()));
                loadPageData(customerQuotes.edges(), customerQuotes.pageInfo().total());
                mView.loadQuoteList(null);
            }
        });
    }

    @Override
    public void customerQuotes() {
        // Unlike fetchQuotes this request has no paging and passes its edges straight to
        // loadQuoteList; failures go to netError.
        iQuoteModel.customerQuotes().subscribe(new HttpObserver<CustomerQuotesQuery.CustomerQuotes>(){
            @Override
            protected void onError(ErrorBean bean) {

                mView.netError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {

                addSubscribe(disposable);
            }

            @Override
            public void onNext(CustomerQuotesQuery.CustomerQuotes quotes) {

                mView.loadQuoteList(quotes.edges());
            }
        });
    }

    @Override
    public void fetchUserProfile(String userId) {
        // The whole profile result is passed to showShopPhone.
        userModel.fetchUserProfile(userId).subscribe(new HttpObserver<FetchUserProfileQuery.User>() {
            @Override
            protected void onError(ErrorBean bean) {

                mView.netError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {


                addSubscribe(disposable);
            }

            @Override
            public void onNext(FetchUserProfileQuery.User user) {

                mView.showShopPhone(user);
            }
        });
    }

    @Override
    public void getOffers(String quoteId) {
        // Offers for one quote id go to initOffers.
        iQuoteModel.offers(quoteId).subscribe(new HttpObserver<List<OffersQuery.Offer>>(){
            @Override
            protected void onError(ErrorBean bean) {

                mView.netError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {


                addSubscribe(disposable);
            }

            @Override
            public void onNext(List<OffersQuery.Offer> offers) {

                mView.initOffers(offers);
            }
        });
    }

    @Override
    public void createOffer(CreateOfferInput createOfferInput) {
        // The created offer goes to the view's createOffer callback and errors go to netError, as
        // with the other single requests.
        iQuoteModel.createOffer(createOfferInput).subscribe(new HttpObserver<CreateOfferMutation.CreateOffer>(){
            @Override
            protected void onError(ErrorBean bean) {

                mView.netError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {


                addSubscribe(disposable);
            }

            @Override
            public void onNext(CreateOfferMutation.CreateOffer offer) {

                mView.createOffer(offer);
            }
        });
    }
}
