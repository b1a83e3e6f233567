/*
 * Retrofit declaration of the public-IP lookup: a GET on service/ip.php relative to the base URL,
 * with the body as an Observable string.
 */
package com.sylenix.address.common.network;

import retrofit2.http.GET;

import rx.Observable;

public interface IpApi {

    @GET("service/ip.php")
    Observable<String> getIp();
}
