package com.tellenix.util;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

class CacheControlInterceptor implements Interceptor {
    final CacheClientFactory cache;

    CacheControlInterceptor(CacheClientFactory cache) {
        this.cache = cache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request internalRequest = chain.request();
        //只启用缓存的控制
        Response networkResponse = chain.proceed(internalRequest);
        return networkResponse.newBuilder()
            .removeHeader("Pragma")     //清除头信息
            .header("Cache-Control", String.format("max-age=%d", 300)) //缓存时间 300s
            .build();
    }
}
