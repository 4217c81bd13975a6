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
     * files and accessoryIds are lists of ids or URLs sent along with the request for quote.
     */
    void createRFQ(String vin,String brandId,List<String> files,String remark,List<String> accessoryIds,String address);

    void fetchUserProfile(String id);

    void getOffers(String id);

    /**
     * Submits a quote built from the given input.
     */
    void createQuote(CreateQuoteInput input);
}
