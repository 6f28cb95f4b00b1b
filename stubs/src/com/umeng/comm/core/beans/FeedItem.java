/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.beans;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * A community feed (post). Comments hang off a feed by its id.
 */
public class FeedItem {
    public String id;
    public int type;
    public String title;
    public String text;
    public String customField;
    public List<Topic> topics = new ArrayList<Topic>();
    public List<CommUser> atFriends = new ArrayList<CommUser>();
    public List<ImageItem> imageUrls = new ArrayList<ImageItem>();
    public Location location;
    public String locationAddr;
    /** The original feed when this one is a forward. */
    public FeedItem sourceFeed;
    public int commentCount;
}
