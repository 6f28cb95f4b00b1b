/*
 * Receives a load's text, or an int error code such as 404.
 */
package com.tellenix.util;

public interface ResponseCallback {
	/**
	 * 获取数据失败后的回调
     */
	void onErrorCode(int errorCode);

	/**
	 * 获取数据成功后的回调
	 */
	void onSuccess(String string);
}
