/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.nets.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of a comment-list request: one page of comments in result, newest first.
 */
public class CommentResponse extends Response {
    public List<Comment> result = new ArrayList<Comment>();
}
