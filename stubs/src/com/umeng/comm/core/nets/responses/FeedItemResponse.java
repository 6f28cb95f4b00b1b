/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.nets.Response;

/**
 * Answer of a single-feed request: the feed in result.
 */
public class FeedItemResponse extends Response {
    public FeedItem result;
}
