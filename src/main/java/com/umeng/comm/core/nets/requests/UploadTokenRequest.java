/*
 * Fetches a token with a GET to v2/user/upload_image before images are uploaded.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.TokenResponse;

/**
 * 上传图片之前获取token的request
 * 
 */
public class UploadTokenRequest extends Request<TokenResponse> {

    public UploadTokenRequest(HttpType type, String path,
            Listeners.FetchListener<TokenResponse> listener) {
        super(HttpType.GET, "v2/user/upload_image", listener);
    }

    /**
     * Pinned to GET, so the method reported for this request stays GET whatever type the base
     * class holds.
     */
    @Override
    public HttpType getHttpMethod() {
        return HttpType.GET;
    }
}
