/*
 * Singleton that builds the IpApi proxy once and starts lookups through RetrofitHelper, which runs
 * them on the IO scheduler and reports to the subscriber on the main thread.
 */
package com.sylenix.address.common.network;

import com.sylenix.address.common.network.retrofit.RetrofitHelper;

import rx.Subscriber;

public class IpService {

    private IpApi api;

    private IpService() {
        api = RetrofitHelper.getInstance().createService(IpApi.class);
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily and exactly once, with thread safety coming from class initialisation.
     */
    private static class Holder {
        private static final IpService INSTANCE = new IpService();
    }

    public static IpService getInstance() {
        return IpService.Holder.INSTANCE;
    }

    public void fetchIp(Subscriber<String> subscriber) {
        RetrofitHelper.getInstance().execute(api.getIp(), subscriber);
    }

}
