/*
 * One-method callback through which a request hands back its result.
 */
package com.sylenix.address.common.network.retrofit.request;

public interface StringCallback<T> {

    /**
     * The reply, or null when the request failed.
     */
    void onResult(T result);
}
