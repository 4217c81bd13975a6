/*
 * Wraps the quote and offer GraphQL operations as RxJava Observables: creating a quote, listing
 * quotes by filter, fetching customer quotes, creating an offer and listing the offers for a
 * quote. Each method builds its generated operation from its arguments and runs it through the
 * Apollo client returned by ApolloClientUtil. Every method then reshapes the response the same
 * way: it emits the wanted field when present, and otherwise raises an ApiException carrying
 * either the first GraphQL error message or a fixed message. Queries use NETWORK_FIRST, while
 * mutations keep the client's default fetch behaviour. The methods share no state, and nothing is
 * sent until the returned Observable is subscribed.
 */
package com.elvitra.housekeeper.model.impl;

import static com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_FIRST;

import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.CreateOfferMutation;
import com.elvitra.housekeeper.CreateQuoteMutation;
import com.elvitra.housekeeper.CustomerQuotesQuery;
import com.elvitra.housekeeper.OffersQuery;
import com.elvitra.housekeeper.model.IQuoteModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.CreateOfferInput;
import com.elvitra.housekeeper.type.CreateQuoteInput;
import com.elvitra.housekeeper.type.QuotesQuery;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Has no fields, and each call builds a fresh operation, so calls do not depend on one another or
 * on their order.
 */
public class QuoteModel implements IQuoteModel {

    /**
     * Sends the caller's input unchanged, without checking it here. The created quote, or an
     * ApiException, is delivered on the Android main thread.
     */
    @Override
    public Observable<CreateQuoteMutation.CreateQuote> createQuote(CreateQuoteInput input) {

        CreateQuoteMutation createQuoteMutation = CreateQuoteMutation.builder()
                .input(input)
                .build();

        // The request starts on an io thread when subscribed. Transport failures reach the
        // subscriber as onError from the Apollo call itself, so they never pass through the checks
        // below and are not wrapped in ApiException.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(createQuoteMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    // Data present with a non-null createQuote emits it. Data present but a null
                    // field gives the first fixed message, even if response.errors() has entries.
                    // GraphQL errors are read only when data is null. For example, null data with
                    // two errors produces an ApiException carrying the first error's message.
                    if (response.data() != null) {
                        CreateQuoteMutation.CreateQuote createQuote = response.data().createQuote();
                        if (createQuote != null) {
                            return Observable.just(createQuote);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        // Only the first GraphQL error is surfaced; any later ones in the list are
                        // dropped.
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The parameter is the QuotesQuery input type imported from the type package. The operation
     * class has the same simple name, so it is written fully qualified.
     */
    @Override
    public Observable<com.elvitra.housekeeper.QuotesQuery.Quotes> queryQuotes(QuotesQuery quotesQuery) {

        final com.elvitra.housekeeper.QuotesQuery mQuotesQuery = com.elvitra.housekeeper.QuotesQuery.builder()
                .quotesQuery(quotesQuery)
                .build();

        // NETWORK_FIRST asks the server first and answers from Apollo's cache only if the network
        // request fails, so a successful call reflects current server data.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(mQuotesQuery).responseFetcher(NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    // Same selection rule as createQuote: the quotes field is emitted, or its
                    // absence becomes the first fixed message.
                    if (response.data() != null) {
                        com.elvitra.housekeeper.QuotesQuery.Quotes quotes = response.data().quotes();
                        if (quotes != null) {
                            return Observable.just(quotes);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Takes no arguments and builds the query with no variables, so every call sends an identical
     * request.
     */
    @Override
    public Observable<CustomerQuotesQuery.CustomerQuotes> customerQuotes() {
        final CustomerQuotesQuery customerQuotesQuery = CustomerQuotesQuery.builder()
                .build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(customerQuotesQuery).responseFetcher(NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    // A null customerQuotes field with data present fails with the first fixed
                    // message, not with any GraphQL error the server sent.
                    if (response.data() != null) {
                        CustomerQuotesQuery.CustomerQuotes customerQuotes = response.data().customerQuotes();
                        if (customerQuotes != null) {
                            return Observable.just(customerQuotes);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Builds CreateOfferMutation around the caller's input as given and returns the created offer
     * through the same response checks as the other methods.
     */
    @Override
    public Observable<CreateOfferMutation.CreateOffer> createOffer(CreateOfferInput input) {

        CreateOfferMutation offerMutation = CreateOfferMutation.builder()
                .input(input)
                .build();

        // Mutations set no response fetcher here, so the client's default fetch behaviour applies.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(offerMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    if (response.data() != null) {
                        CreateOfferMutation.CreateOffer createOffer = response.data().createOffer();
                        if (createOffer != null) {
                            return Observable.just(createOffer);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The quote id is forwarded as given. A null offers list from the server is an error, while an
     * empty list is emitted normally.
     */
    @Override
    public Observable<List<OffersQuery.Offer>> offers(String quoteId) {

        OffersQuery offersQuery = OffersQuery.builder()
                .quoteId(quoteId)
                .build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(offersQuery).responseFetcher(NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    if (response.data() != null) {
                        List<OffersQuery.Offer> offers= response.data().offers();
                        // An empty list passes this check and reaches the subscriber; only a null
                        // list becomes an ApiException.
                        if (offers != null) {
                            return Observable.just(offers);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        // Reached only when data is null, so a partial response with data never
                        // reports its GraphQL errors.
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}
