/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.beans;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image attached to a feed or comment.
 */
public class ImageItem {

    public String originImageUrl;
    /** Id of the comment the image belongs to, set before the comment is posted. */
    public String commentId;

    /**
     * The vendor SDK stores the item in its local database here; this stand-in keeps no local
     * database, the item stays with the comment that holds it.
     */
    public void saveEntity() {
    }

    /** The item as the upload field expects it: {"origin": url}. */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("origin", originImageUrl == null ? "" : originImageUrl);
        } catch (JSONException e) {
            // a String value under a fixed key cannot fail
        }
        return json;
    }
}
