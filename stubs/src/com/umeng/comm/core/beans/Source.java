/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.beans;

/**
 * Where a community account comes from.
 */
public enum Source {
    WEIXIN, SELF_ACCOUNT
}
