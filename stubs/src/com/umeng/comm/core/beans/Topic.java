/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.beans;

/**
 * A community topic; feeds refer to topics by id.
 */
public class Topic {
    public String id;
}
