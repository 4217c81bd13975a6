/*
 * Wraps four video operations as RxJava Observables over the shared Apollo client: create, fetch
 * one, list a page and delete. Each method builds its GraphQL operation, converts the call with
 * Rx2Apollo, then flatMaps the Response the same way: a present payload is emitted, present data
 * with a null payload becomes a fixed data-error ApiException, and missing data becomes the first
 * GraphQL error message or a fixed fallback. The two queries use NETWORK_FIRST fetching, so the
 * cache is read only when the network request fails. Network work runs on the io scheduler and
 * results arrive on the Android main thread.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.CreateVideoMutation;
import com.elvitra.housekeeper.DeleteVideoMutation;
import com.elvitra.housekeeper.QueryVideoQuery;
import com.elvitra.housekeeper.QueryVideosQuery;
import com.elvitra.housekeeper.model.IVideoModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.CreateVideoInput;
import com.elvitra.housekeeper.type.VideosQuery;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no state; each call builds its own operation and Observable, so calls are independent of
 * one another.
 */
public class VideoModel  implements IVideoModel{

    @Override
    public Observable<CreateVideoMutation.CreateVideo> createVideo(String userId, String url, String title) {
        // The mutation nests a CreateVideoInput built from title, userId and url; url is sent as
        // the videoUrl field.
        CreateVideoMutation createVideoMutaion = CreateVideoMutation.builder()
                .createVideoInput(CreateVideoInput.builder()
                .title(title)
                .userId(userId)
                .videoUrl(url)
                .build())
                .build();

        // Nothing is sent until the returned chain is subscribed, and every subscription sends the
        // mutation again.
        Observable<Response<CreateVideoMutation.Data>> observable =
                Rx2Apollo.from(ApolloClientUtil.getInstance()
                        .apolloClient()
                        .mutate(createVideoMutaion))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        return observable.flatMap(new Function<Response<CreateVideoMutation.Data>, ObservableSource<CreateVideoMutation.CreateVideo>>() {
            @Override
            public ObservableSource<CreateVideoMutation.CreateVideo> apply(Response<CreateVideoMutation.Data> dataResponse) throws Exception {
                if(dataResponse.data() != null){
                    CreateVideoMutation.CreateVideo createVideo = dataResponse.data().createVideo();

                    // Present data with a null createVideo is reported as the fixed data-error
                    // message instead of a null emission, which RxJava 2 would reject.
                    if(createVideo != null){
                        return Observable.just(createVideo);
                    }else {
                        return Observable.error(new ApiException("数据错误"));
                    }
                }else {
                    // Only the first server error message is kept; an empty list falls back to the
                    // fixed text.
                    if(dataResponse.errors().size() > 0) {
                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                    }else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());

    }

    @Override
    public Observable<QueryVideoQuery.Video> queryVideo(String videoId) {

        // The single video is looked up by its id field.
        QueryVideoQuery videoQuery = QueryVideoQuery.builder()
                .id(videoId)
                .build();

        // NETWORK_FIRST asks the server first and uses Apollo's cached result only if that request
        // fails.
        Observable<Response<QueryVideoQuery.Data>> observable =
                Rx2Apollo.from(ApolloClientUtil.getInstance()
                        .apolloClient()
                        .query(videoQuery)
                        .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        return observable.flatMap(new Function<Response<QueryVideoQuery.Data>, ObservableSource<QueryVideoQuery.Video>>() {
            @Override
            public ObservableSource<QueryVideoQuery.Video> apply(Response<QueryVideoQuery.Data> dataResponse) throws Exception {
                if(dataResponse.data() != null){
                    QueryVideoQuery.Video video = dataResponse.data().video();

                    // A null video, for example when no video has the given id, becomes the fixed
                    // data-error ApiException.
                    if(video != null){
                        return Observable.just(video);
                    }else {
                        return Observable.error(new ApiException("数据错误"));
                    }
                }else {
                    if(dataResponse.errors().size() > 0) {
                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                    }else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());

    }

    @Override
    public Observable<QueryVideosQuery.Videos> queryVideoList(int pageIndex, int pageSize) {

        // pageIndex is sent as offset and pageSize as limit without scaling; for example pageIndex
        // 2 with pageSize 10 sends offset 2 and limit 10, not offset 20.
        VideosQuery videoQuery = VideosQuery.builder()
                .offset(pageIndex)
                .limit(pageSize)
                .build();

        // The paging input is wrapped once more as the videosQuery variable of QueryVideosQuery.
        QueryVideosQuery queryVideosQuery = QueryVideosQuery.builder()
                .videosQuery(videoQuery)
                .build();

        Observable<Response<QueryVideosQuery.Data>> observable =
                Rx2Apollo.from(ApolloClientUtil.getInstance()
                        .apolloClient()
                        .query(queryVideosQuery)
                        .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        return observable.flatMap(new Function<Response<QueryVideosQuery.Data>, ObservableSource<QueryVideosQuery.Videos>>() {
            @Override
            public ObservableSource<QueryVideosQuery.Videos> apply(Response<QueryVideosQuery.Data> dataResponse) throws Exception {
                if(dataResponse.data() != null){
                    QueryVideosQuery.Videos videos = dataResponse.data().videos();

                    // The videos object is emitted whole, so whatever list and paging fields it
                    // carries reach the caller unchanged.
                    if(videos != null){
                        return Observable.just(videos);
                    }else {
                        return Observable.error(new ApiException("数据错误"));
                    }
                }else {
                    if(dataResponse.errors().size() > 0) {
                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                    }else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Deletes the video with the given id and emits the deleteVideo result from the server.
     */
    @Override
    public Observable<DeleteVideoMutation.DeleteVideo> deleteVideo(String id) {
        DeleteVideoMutation deleteVideoMutation= DeleteVideoMutation
                .builder()
                .id(id)
                .build();

        // As a mutation it takes no response fetcher; each subscription sends the delete request
        // again.
        Observable<Response<DeleteVideoMutation.Data>> observable =
                Rx2Apollo.from(ApolloClientUtil.getInstance()
                        .apolloClient()
                        .mutate(deleteVideoMutation))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        return observable.flatMap(new Function<Response<DeleteVideoMutation.Data>, ObservableSource<DeleteVideoMutation.DeleteVideo>>() {
            @Override
            public ObservableSource<DeleteVideoMutation.DeleteVideo> apply(Response<DeleteVideoMutation.Data> dataResponse) throws Exception {
                if(dataResponse.data() != null){
                    DeleteVideoMutation.DeleteVideo deleteVideo = dataResponse.data().deleteVideo();
                    // Present data with a null deleteVideo is reported as the fixed data-error
                    // message rather than emitted.
                    if(deleteVideo != null){
                        return Observable.just(deleteVideo);
                    }else {
                        return Observable.error(new ApiException("数据错误"));
                    }
                }else {
                    // With no data, the first server error message is used when present, else the
                    // fixed fallback.
                    if(dataResponse.errors().size() > 0) {
                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                    }else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}
