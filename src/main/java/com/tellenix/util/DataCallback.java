/*
 * Receives loadAsync results; the failure path passes null to onError.
 */
package com.tellenix.util;

/**
 * 异步获取数据的回调接口
 */
public interface DataCallback {

	void onError(Exception e);

	/**
	 * 获取数据成功后的回调
	 */
	void onSuccess(String string);

	void onCacheLoaded(String localData);
}
