package com.tellenix.util;

import b.ax;
import b.ay;
import b.bl;
import b.bs;

import java.io.IOException;

class CacheControlInterceptor implements ax {
    final CacheClientFactory cache;

    CacheControlInterceptor(CacheClientFactory cache) {
        this.cache = cache;
    }

    @Override
    public bs intercept(ay chain) throws IOException {
        bl internalRequest = chain.a();
        //只启用缓存的控制
        bs networkResponse = chain.a(internalRequest);
        return networkResponse.i()
            .b("Pragma")     //清除头信息
            .a("Cache-Control", String.format("max-age=%d", 300)) //缓存时间 300s
            .a();
    }
}
