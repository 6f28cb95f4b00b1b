/*
 * Listener for a task's start, integer progress, error and finish.
 */
package com.tellenix.util;

public interface ProgressListener {


	void onStart();

	void onProgress(int progress);

	void onError(Exception e);

	void onFinish();
}
