/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment on a feed.
 */
public class Comment {
    public String id;
    public String feedId;
    public String text;
    public CommUser creator;
    public CommUser replyUser;
    public String replyCommentId;
    public String customField;
    public List<ImageItem> imageUrls = new ArrayList<ImageItem>();
    /** "yyyy-MM-dd HH:mm:ss" when the comment was posted. */
    public String createTime;
    public int likeCount;
    /** Whether the signed-in user has liked this comment. */
    public boolean liked;
    /** Address of the page after the one this comment came in, or null on the last page. */
    public String nextPageUrl;
}
