/*
 * Keeps one lazily created ApolloClient for the whole app, built on an OkHttpClient whose
 * interceptor adds the logged-in user's token to each outgoing request. getInstance() creates the
 * holder on its first call, and later calls return the same object. The constructor builds the
 * client once, and apolloClient() hands it out to model classes such as WithdrawModel.
 */
package com.elvitra.housekeeper.network;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.config.ConfigUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApolloClientUtil {

    private static ApolloClientUtil apolloClientUtil;

    private ApolloClient apolloClient;

    /**
     * The first call runs the private constructor; every later call returns the stored instance,
     * so all callers share one client.
     */
    public static ApolloClientUtil getInstance() {
        if (apolloClientUtil == null) {
            apolloClientUtil = new ApolloClientUtil();
        }
        return apolloClientUtil;
    }

    private ApolloClientUtil() {
        if (apolloClient == null){
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            // Login state is checked on every request rather than once at build time, so logging
            // in or out takes effect without rebuilding the client.
            httpClient.addInterceptor(chain -> {
                Request request = chain.request();
                if (App.getInstance().isLogin()) {
                    // header() replaces any authorization value already on the request. The token
                    // is sent exactly as stored in ConfigUtil, with no scheme prefix added.
                    Request newRequest = request.newBuilder()
                            .header("authorization",
                                    ConfigUtil.getConfig().getUserInfo().getToken())
                            .build();

                    return chain.proceed(newRequest);
                } else {
                    // When nobody is logged in, the request goes out unchanged, with no
                    // authorization header.
                    return chain.proceed(request);
                }

            });

            OkHttpClient okHttpClient = httpClient.build();

            // HTTP queries and the WebSocket subscriptions share one OkHttpClient, so both carry
            // the authorization header. Both addresses are settings (Java system properties), so
            // that the start and the tests can point the app at the stand-in server.
            apolloClient = ApolloClient.builder()
                    .serverUrl(System.getProperty("housekeeper.graphql.url", "https://api.housekeeper.example/graphql"))
                    .okHttpClient(okHttpClient)
                    .subscriptionTransportFactory(new WebSocketSubscriptionTransport.Factory(System.getProperty("housekeeper.subscriptions.url", "wss://api.housekeeper.example/subscriptions"), okHttpClient))
                    .build();

        }
    }

    /**
     * Returns the client built in the constructor; no new client is created per call.
     */
    public ApolloClient apolloClient(){
        return apolloClient;
    }
}
