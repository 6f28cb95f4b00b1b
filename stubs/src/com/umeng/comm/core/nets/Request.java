/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.nets;

import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.listeners.Listeners;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the community API requests: method, path under the API root, body fields, headers and
 * file parts. Subclasses add their fields in prepareParams; the base adds the app key.
 */
public class Request<T> {

    public enum HttpType {
        GET, POST, PUT
    }

    private static final String API_ROOT = "http://api.community.example/";

    protected final String TAG = getClass().getSimpleName();
    protected RequestParams mParams = new RequestParams();
    protected Map<String, String> mHeaders = new HashMap<String, String>();

    private HttpType mHttpType;
    private final String mPath;

    /** The listener is the sender's to call; no request here is sent. */
    public Request(HttpType type, String path, Listeners.FetchListener<T> listener) {
        mHttpType = type;
        mPath = path;
    }

    public Request(HttpType type, String path) {
        this(type, path, null);
    }

    /** Adds the fields every request carries: the app key. */
    protected void prepareParams() {
        mParams.addBodyParam("ak", Constants.UMENG_APPKEY);
    }

    /** API root plus path (its one caller asks it of a PUT, which has no query string). */
    public String generateUrl() {
        return API_ROOT + mPath;
    }

    public HttpType getHttpMethod() {
        return mHttpType;
    }

    public void setHttpType(HttpType type) {
        mHttpType = type;
    }

    public RequestParams getParams() {
        return mParams;
    }

    protected void addFileParams(RequestParams.FilePair pair) {
        mParams.addFilePair(pair);
    }
}
