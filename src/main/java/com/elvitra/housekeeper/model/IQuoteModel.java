/*
 * Quotes and offers are created from schema input objects. Quotes are listed by a filter object,
 * and offers are read by id.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.CreateOfferMutation;
import com.elvitra.housekeeper.CreateQuoteMutation;
import com.elvitra.housekeeper.CustomerQuotesQuery;
import com.elvitra.housekeeper.OffersQuery;
import com.elvitra.housekeeper.type.CreateOfferInput;
import com.elvitra.housekeeper.type.CreateQuoteInput;
import com.elvitra.housekeeper.type.QuotesQuery;

import io.reactivex.Observable;

import java.util.List;

public interface IQuoteModel {

    Observable<CreateQuoteMutation.CreateQuote> createQuote(CreateQuoteInput createQuoteInput);

    /**
     * The schema input QuotesQuery is imported, so the generated query class with the same simple
     * name is written fully qualified.
     */
    Observable<com.elvitra.housekeeper.QuotesQuery.Quotes> queryQuotes(QuotesQuery quotesQuery);

    Observable<CreateOfferMutation.CreateOffer> createOffer(CreateOfferInput createOfferInput);

    Observable<CustomerQuotesQuery.CustomerQuotes> customerQuotes();

    Observable<List<OffersQuery.Offer>> offers(String id);
}
