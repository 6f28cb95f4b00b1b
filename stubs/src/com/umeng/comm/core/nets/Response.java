/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.nets;

/**
 * Base of the community responses: errCode 0 means the call succeeded.
 */
public class Response {
    public int errCode;
}
