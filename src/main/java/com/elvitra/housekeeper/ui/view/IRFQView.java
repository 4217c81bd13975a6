/*
 * Callbacks for the RFQ screens, which cover list, create and detail flows. They deliver the RFQ
 * and quote lists, the results of creating an RFQ or a quote, the upload token, and the detail
 * data with its banners and offers. They also deliver the user profile used to show a shop phone
 * and the created offer. One netError callback covers failures in all of these flows.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.CreateOfferMutation;
import com.elvitra.housekeeper.CreateQuoteMutation;
import com.elvitra.housekeeper.CreateRFQMutation;
import com.elvitra.housekeeper.CustomerQuotesQuery;
import com.elvitra.housekeeper.FetchRFQDetailQuery;
import com.elvitra.housekeeper.FetchRFQsQuery;
import com.elvitra.housekeeper.FetchUserProfileQuery;
import com.elvitra.housekeeper.OffersQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IRFQView extends BaseView {
    void loadRFQList(List<FetchRFQsQuery.List> rfqList);
    void loadQuoteList(List<CustomerQuotesQuery.Edge> rfqList);
    void uploadRFQResult(CreateRFQMutation.CreateRFQ createRFQ);
    void uploadQuoteResult(CreateQuoteMutation.CreateQuote createQuote);
    /**
     * Receives the upload token for the images to upload.
     */
    void startUpload(String uploadToken);
    void netError(String message);
    void initRFQDetail(FetchRFQDetailQuery.RFQ rfq);
    void initRFQDetailBanner(List<FetchRFQDetailQuery.Banner> banners);
    void initOffers(List<OffersQuery.Offer> offers);
    void showShopPhone(FetchUserProfileQuery.User user);
    void createOffer(CreateOfferMutation.CreateOffer offer);
}
