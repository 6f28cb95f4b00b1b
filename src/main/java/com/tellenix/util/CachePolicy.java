/*
 * Selects how loads combine OkHttp's disk cache with network requests.
 */
package com.tellenix.util;

public enum CachePolicy {
	NetFirst,
	CacheFirst,
	NetOnly
}
