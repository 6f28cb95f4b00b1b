/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

/**
 * Answer of the access-token request.
 */
public class AccessTokenResponse extends Response {
}
