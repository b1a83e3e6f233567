/*
 * Adapts an RxJava String stream to a StringCallback: every emitted body goes to onResult, and an
 * error ends the stream with a single null result.
 */
package com.sylenix.address.common.network.retrofit.request;

import rx.Subscriber;

/**
 * Hands the reply body to its callback, and null when the request fails.
 */
public class IpRequest extends Subscriber<String> {

    private final StringCallback<String> callback;

    public IpRequest(StringCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(String body) {
        callback.onResult(body);
    }

    @Override
    public void onError(Throwable e) {
        callback.onResult(null);
    }

    /**
     * Completion adds no result, because the body has already come through onNext.
     */
    @Override
    public void onCompleted() {
    }
}
