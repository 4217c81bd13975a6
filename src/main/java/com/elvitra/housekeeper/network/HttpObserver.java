/*
 * Base RxJava observer that turns any failure into an ErrorBean holding a status code and a
 * message, then passes it to the subclass's onError(ErrorBean). Subclasses still supply
 * onSubscribe and onNext. onComplete runs after every error as well as on normal completion.
 */
package com.elvitra.housekeeper.network;

import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.utils.NetUtil;

import io.reactivex.Observer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * <p>
 * describe: Http观察者
 */

public abstract class HttpObserver<T> implements Observer<T> {

    private String errorMessage = "连接服务器异常，请稍后再试";

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // Connectivity is checked first, so when offline any error, even an ApiException with
        // status -99, becomes status -3.
        if (!NetUtil.isNetworkConnected()) {
            onError(new ErrorBean(-3, "网络不可用"));
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Status -2 keeps its code but gets a fixed message in place of the server's text.
            if (apiException.getStatus() == -2) {
                onError(new ErrorBean(apiException.getStatus(), "请求繁忙"));
            } else {
                onError(new ErrorBean(apiException.getStatus(), e.getMessage()));
            }
        } else if (e instanceof HttpException) {
            int httpCode = ((HttpException) e).code();
            // Every HTTP code, 500 or not, ends as -1 with the default message.
            if (httpCode == 500) {
                onError(new ErrorBean(-1, errorMessage));
            } else {
                onError(new ErrorBean(-1, errorMessage));
            }
        } else if (e instanceof SocketTimeoutException) {
            onError(new ErrorBean(4, "连接超时，请稍后再试"));
        } else {
            onError(new ErrorBean(-1, errorMessage));
        }
        // Calling onComplete after an error lets one override end loading state on both paths.
        onComplete();
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onError(ErrorBean errorBean);

}
