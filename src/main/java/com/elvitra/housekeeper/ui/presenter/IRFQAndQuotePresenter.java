package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.CreateOfferInput;
import com.elvitra.housekeeper.type.CreateQuoteInput;

import java.util.List;

/**
 * 车架号查询配件
 */
public interface IRFQAndQuotePresenter extends IOssPresenter {

    void fetchRFQDetail(String id);

    void customerQuotes();

    void createOffer(CreateOfferInput createOfferInput);

    /**
     * accessoryIds and images are lists of ids or URLs sent along with the request for quote.
     */
    void createRFQ(String vehicleSeries,String vehicleModel,List<String> accessoryIds,String description,List<String> images,String announcerId);

    void fetchUserProfile(String id);

    void getOffers(String quoteId);

    /**
     * Submits a quote built from the given input.
     */
    void createQuote(CreateQuoteInput input);
}
