/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.nets;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Body fields and file parts of a community request, in the order they were added.
 */
public class RequestParams {

    /** A file part: field name and bytes. */
    public static class FilePair {
        final String name;
        final byte[] data;

        public FilePair(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    private final Map<String, Object> bodyParams = new LinkedHashMap<String, Object>();
    private final List<FilePair> filePairs = new ArrayList<FilePair>();

    /** A null value is left out; any other value is sent as its string form. */
    public void addBodyParam(String key, Object value) {
        if (key != null && value != null) {
            bodyParams.put(key, value);
        }
    }

    void addFilePair(FilePair pair) {
        if (pair != null) {
            filePairs.add(pair);
        }
    }
}
