/*
 * Builds Retrofit service proxies and subscribes to their Observables under one threading rule.
 * Each createService call makes a new OkHttp client with a 30-second connect timeout and a
 * Retrofit instance with ConverterFactories and the RxJava call adapter, reading the base URL from
 * the system property at that moment. execute subscribes on the IO scheduler and delivers results
 * on the Android main thread, so subscribers may update views.
 */
package com.sylenix.address.common.network.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import com.sylenix.address.common.network.retrofit.converter.ConverterFactories;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitHelper {

    /**
     * A system property that points the lookup at another server, such as the stand-in on this
     * machine; without it the coded URL is used.
     */
    public static final String BASE_URL_PROPERTY = "ip.lookup.base.url";

    /**
     * Replaced on every createService call; proxies returned earlier keep using the instance they
     * were built from.
     */
    private Retrofit retrofit;

    private static class Holder {
        private static final RetrofitHelper INSTANCE = new RetrofitHelper();
    }

    private RetrofitHelper() {

    }

    public static RetrofitHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The base URL property is read here, so it must be set before a service is created; IpService
     * creates its proxy only once.
     */
    public <T> T createService(Class<T> service) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        httpClientBuilder.connectTimeout(30000, TimeUnit.MILLISECONDS);

        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(ConverterFactories.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://www.ip-lookup.example/"))
                .build();

        return retrofit.create(service);
    }

    public void execute(Observable commonObservable, Subscriber<String> subscriber) {
        subscribeAsync(commonObservable, subscriber);
    }

    private <T> void subscribeAsync(Observable<T> commonObservable, Subscriber<T> subscriber) {
        // Both subscription and unsubscription run on the IO scheduler, keeping network work and
        // its cancellation off the main thread.
        commonObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
