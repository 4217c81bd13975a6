/*
 * Implements the comment operations of ICommentModel by sending GraphQL operations through the
 * shared Apollo client from ApolloClientUtil and returning RxJava Observables. Each method builds
 * a generated operation from its arguments and wraps the ApolloCall with Rx2Apollo. It then
 * composes a flatMap that turns the raw Response into either its payload or an ApiException.
 * Requests are subscribed on the io scheduler and results arrive on the Android main thread, so
 * callers can handle onNext and onError directly in UI code. The class keeps no state, and each
 * subscription sends its own request.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.AddCommentMutation;
import com.elvitra.housekeeper.DeleteCommentMutation;
import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.model.ICommentModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.CreateCommentInput;
import com.elvitra.housekeeper.type.DeleteCommentInput;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc：评论接口实现类
 */
public class CommentModel implements ICommentModel {

    /**
     * 创建评论
     * @param userId 用户id
     * @param typeId 商家id或美容美发id
     * @param comment 评论内容
     */
    @Override
    public Observable<AddCommentMutation.CreateComment> addComment(String userId, String typeId, String comment) {
        // All three arguments are packed into one input object, which is the only value the
        // mutation builder below is given.
        CreateCommentInput input = CreateCommentInput.builder().userId(userId).typeId(typeId).comment(comment).build();

        AddCommentMutation addCommentMutation = AddCommentMutation.builder().createCommentInput(input).build();
        // mutate() only prepares the call; nothing is sent until the Observable returned below is
        // subscribed, and subscribing again sends the mutation again.
        ApolloCall<AddCommentMutation.Data> call = ApolloClientUtil.getInstance().apolloClient().mutate(addCommentMutation);
        // Rx2Apollo exposes the call as an Observable of Response. Transport failures arrive as
        // onError and never reach the flatMap, while GraphQL-level failures arrive as a normal
        // Response that the flatMap inspects. Because observeOn(mainThread) comes before compose,
        // the flatMap function itself runs on the main thread.
        return Rx2Apollo.from(call).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<AddCommentMutation.Data>, AddCommentMutation.CreateComment>() {
                    @Override
                    public ObservableSource<AddCommentMutation.CreateComment> apply(Observable<Response<AddCommentMutation.Data>> upstream) {
                        // Unwraps each Response so subscribers only need onNext for the created
                        // comment and onError for every failure. The scheduler calls chained after
                        // this flatMap keep delivery on the main thread and route disposal through
                        // the io scheduler.
                        return upstream.flatMap(new Function<Response<AddCommentMutation.Data>, ObservableSource<AddCommentMutation.CreateComment>>() {
                            @Override
                            public ObservableSource<AddCommentMutation.CreateComment> apply(Response<AddCommentMutation.Data> dataResponse) throws Exception {
                                //根据返回的data判断是否成功，data不为空便访问成功，为空则失败，错误信息就在errors中
                                if (dataResponse.data() != null) {
                                    // A non-null data object can still hold a null createComment
                                    // field, so the field is checked on its own before anything is
                                    // emitted.
                                    AddCommentMutation.CreateComment data = dataResponse.data().createComment();
                                    if (data != null){
                                        return Observable.just(data);
                                    } else {
                                        // A null createComment is reported with the fixed
                                        // data-error message instead of being emitted, because
                                        // RxJava 2 does not allow null items.
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                } else {
                                    //只取第一个错误信息
                                    if (dataResponse.errors().size() > 0){
                                        // Only the first error's message is surfaced: with errors
                                        // [A, B] the subscriber gets an ApiException carrying A's
                                        // message, and B is dropped.
                                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                                    } else {
                                        // A response with neither data nor errors still counts as
                                        // failure, carrying the generic unknown-error message.
                                        return Observable.error(new ApiException("未知错误"));
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
                    }
                });
    }

    /**
     * 查询评论列表
     * @param pageIndex 页码
     * @param pageSize 每页条数
     * @param typeId 商家id或美容美发id
     */
    @Override
    public Observable<FetchCommentsQuery.Comments> selectComments(int pageIndex, int pageSize, String typeId) {
        // pageIndex and pageSize are sent exactly as given, so their numbering base and limits are
        // whatever the server query expects.
        FetchCommentsQuery query = FetchCommentsQuery.builder().pageIndex(pageIndex).pageSize(pageSize).typeId(typeId).build();

        // NETWORK_FIRST asks the server first and uses Apollo's normalized cache only if the
        // network request fails, so a refreshed list normally reflects comments just added or
        // deleted.
        ApolloCall<FetchCommentsQuery.Data> call = ApolloClientUtil.getInstance().apolloClient().query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);
        return Rx2Apollo.from(call).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<FetchCommentsQuery.Data>, FetchCommentsQuery.Comments>() {
                    @Override
                    public ObservableSource<FetchCommentsQuery.Comments> apply(Observable<Response<FetchCommentsQuery.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<FetchCommentsQuery.Data>, ObservableSource< FetchCommentsQuery.Comments>>() {
                            @Override
                            public ObservableSource< FetchCommentsQuery.Comments> apply(final Response<FetchCommentsQuery.Data> dataResponse) throws Exception {
                                //根据返回的data判断是否成功，data不为空便访问成功，为空则失败，错误信息就在errors中
                                if (dataResponse.data() != null) {

                                    // The whole Comments object is emitted as received, and the
                                    // caller reads the list and any paging fields from it.
                                    return Observable.just(dataResponse.data().comments());
                                } else {
                                    //只取第一个错误信息
                                    if (dataResponse.errors().size() > 0){
                                        // As in addComment, only the first server error's message
                                        // reaches the subscriber.
                                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                                    } else {
                                        return Observable.error(new ApiException("未知错误"));
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
                    }
                });
    }

    /**
     * 删除评论
     * @param id 评论id
     */
    @Override
    public Observable<DeleteCommentMutation.DeleteComment> deleteComments(String id) {
        // The comment is identified only by its id, which becomes the single field of the delete
        // input.
        DeleteCommentInput input = DeleteCommentInput.builder().id(id).build();

        DeleteCommentMutation deleteCommentMutation = DeleteCommentMutation.builder().deleteCommentInput(input).build();
        // No response fetcher is set for the mutation, and each subscription sends the delete
        // again.
        ApolloCall<DeleteCommentMutation.Data> call = ApolloClientUtil.getInstance().apolloClient().mutate(deleteCommentMutation);
        return Rx2Apollo.from(call).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<DeleteCommentMutation.Data>, DeleteCommentMutation.DeleteComment>() {
                    @Override
                    public ObservableSource<DeleteCommentMutation.DeleteComment> apply(Observable<Response<DeleteCommentMutation.Data>> upstream) {
                        // Follows the same unwrapping rules as addComment, but the deleteComment
                        // field is the payload that must be non-null.
                        return upstream.flatMap(new Function<Response<DeleteCommentMutation.Data>, ObservableSource<DeleteCommentMutation.DeleteComment>>() {
                            @Override
                            public ObservableSource<DeleteCommentMutation.DeleteComment> apply(Response<DeleteCommentMutation.Data> dataResponse) throws Exception {
                                //根据返回的data判断是否成功，data不为空便访问成功，为空则失败，错误信息就在errors中
                                if (dataResponse.data() != null) {
                                    DeleteCommentMutation.DeleteComment data = dataResponse.data().deleteComment();
                                    if (data != null){
                                        return Observable.just(data);
                                    } else {
                                        // The data object was present but deleteComment was null,
                                        // which is reported as the fixed data-error message rather
                                        // than as success.
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                } else {
                                    //只取第一个错误信息
                                    if (dataResponse.errors().size() > 0){
                                        // The first error message is used and any further errors
                                        // are dropped.
                                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                                    } else {
                                        // Neither data nor errors came back, so the generic
                                        // message is used.
                                        return Observable.error(new ApiException("未知错误"));
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
                    }
                });
    }

}
