/*
 * A Handler that shows a server-timeout toast for MSG_ERROR and ignores every other message.
 */
package com.tellenix.util.tools;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tellenix.util.ToastUtil;

/**
 * Reports on the main thread that a ServerRequestTask could not reach the server (message 1).
 */
class TaskHandler extends Handler {
	static final int MSG_ERROR = 1;

	final ServerRequestTask task;

	/**
	 * The no-argument Handler constructor binds to the creating thread's looper, so this must be
	 * built on the main thread for the toast to show there.
	 */
	TaskHandler(ServerRequestTask task) {
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_ERROR) {
			ToastUtil.show("服务器超时，请连接网络", Toast.LENGTH_SHORT);
		}
	}
}
