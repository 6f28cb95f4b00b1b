/*
 * Uploads an icon bitmap. CommConfig.getUploadPolicy() picks one of two paths, and generateUrl and
 * prepareParams both check it. With policy 0 the bitmap goes as a POST to a fixed external upload
 * endpoint, with an Authorization header, a random UUID name, its byte size and a "content" file
 * part. With any other policy it is a PUT to v2/user/icon with an "icon" file part.
 */
package com.umeng.comm.core.nets.requests;

import android.graphics.Bitmap;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.RequestParams;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;
import com.umeng.comm.core.utils.BitmapUtils;

import java.util.UUID;

/**
 * 头像上传接口
 * 
 */
public class PortraitUploadRequest extends Request<PortraitUploadResponse> {

    /**
     * Sent as the Authorization header, and only under upload policy 0.
     */
    private String authorization;
    private Bitmap bitmap;

    public PortraitUploadRequest(Request.HttpType type, String path,
            Listeners.FetchListener<PortraitUploadResponse> listener, String authorization,
            Bitmap bitmap) {
        super(Request.HttpType.PUT, "v2/user/icon", listener);
        this.authorization = authorization;
        this.bitmap = bitmap;
    }

    @Override
    public String generateUrl() {
        if (CommConfig.getUploadPolicy() == 0) {
            return "https://upload.media.aliyun.com/api/proxy/upload";
        } else {
            return super.generateUrl();
        }
    }

    @Override
    protected void prepareParams() {
        // This check has to match the one in generateUrl so the URL, HTTP method and body all
        // describe the same upload target.
        if (CommConfig.getUploadPolicy() == 0) {
            setHttpType(Request.HttpType.POST);
            mHeaders.put("Authorization", authorization);
            // A fresh random UUID is used as the upload name each time parameters are prepared.
            String uuid = UUID.randomUUID().toString();
            mParams.addBodyParam("name", uuid);
            mParams.addBodyParam("size", BitmapUtils.bitmapToBytes(bitmap).length);
            addFileParams(new RequestParams.FilePair("content",
                    BitmapUtils.bitmapToBytes(bitmap)));
        } else {
            addFileParams(new RequestParams.FilePair("icon",
                    BitmapUtils.bitmapToBytes(bitmap)));
        }
        // The base preparation runs only after the header and file parts for the chosen policy
        // have been set.
        super.prepareParams();
    }

}
