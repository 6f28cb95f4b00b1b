/*
 * A deprecated abstract AsyncTask base that opens a socket to the exam server and returns the
 * server's whole reply as a String. requestServer checks params[0].type against TaskType ordinals
 * to decide what to write before reading. The login type writes a '#'-separated header with the
 * first, second and third fields. The reply is read until the server closes the stream. A failed
 * connect or an IOException posts MSG_ERROR to the TaskHandler and leaves the result as "".
 * onPostExecute sends the result to deliverResult, which subclasses can override.
 */
package com.tellenix.util.tools;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.tellenix.exam.ExamConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

@Deprecated
public abstract class ServerRequestTask extends
		AsyncTask<TaskParams<String, String, String, String>, Integer, String> {
	/**
	 * Receives MSG_ERROR from the worker thread. It is created with this task.
	 */
	private Handler handler = new TaskHandler(this);

	private static Integer lastTaskType;

	private static final int MSG_ERROR = 1;

	/**
	 * Static, so every new instance overwrites the context that all instances share.
	 */
	private static Context appContext;

	public ServerRequestTask(Context context) {
		appContext = context;
	}

	/**
	 * params[0].type holds a TaskType ordinal, not the enum, and is unboxed on each comparison.
	 */
	protected String requestServer(TaskParams<String, String, String, String>... params) {
		Socket socket = new Socket();
		String retString = "";
		try {
			socket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, 10021),
					3000);
			if (socket.isConnected()) {
				PrintWriter out = new PrintWriter(socket.getOutputStream());
				InputStream inputStream = socket.getInputStream();

				// GetVersion_TASK,UpdateAPK_TASK,GetFile_TASK不发送请求内容
				if (params[0].type.intValue() == TaskType.GetVersion_TASK
										.ordinal()
						|| params[0].type.intValue() == TaskType.UpdateAPK_TASK
												.ordinal()
						|| params[0].type.intValue() == TaskType.GetFile_TASK
												.ordinal()) {

				} else if (params[0].type.intValue() == TaskType.UerLongin_TASK.ordinal()) {
					// The login request is a header followed by first, second and third, joined
					// with '#' and with no line terminator.
					out.write("#E@V#E@R#S@T#A@RUSERLOGIN#" + params[0].first + "#" + params[0].second
							+ "#" + params[0].third);
					out.flush();

				} else if (params[0].type.intValue() == TaskType.JudgeMoney_TASK
								.ordinal()
						|| params[0].type.intValue() == TaskType.PutCredit_TASK
												.ordinal()
						|| params[0].type.intValue() == TaskType.GetCredit_TASK
												.ordinal()
						|| params[0].type.intValue() == TaskType.PutWrongSet_TASK
												.ordinal()
						|| params[0].type.intValue() == TaskType.PutFavorite_TASK
												.ordinal()
						|| params[0].type.intValue() == TaskType.GetWrongSet_TASK
												.ordinal()
						|| params[0].type.intValue() == TaskType.GetFavorite_TASK
												.ordinal()
						|| params[0].type.intValue() == TaskType.GetModifyTest_TASK
												.ordinal()
						|| params[0].type.intValue() == TaskType.GetMessage_TASK
												.ordinal()
						|| params[0].type.intValue() == TaskType.PutAdvice_TASK
												.ordinal()
						|| params[0].type.intValue() == TaskType.UserRegister_TASK
												.ordinal()) {

				} else if (params[0].type.intValue() == TaskType.ChargVip_TASK
						.ordinal()) {
					
				}

				// The reply is read until the server closes its side, and line breaks are dropped.
				BufferedReader br = new BufferedReader(new InputStreamReader(
						inputStream));

				StringBuffer tmpBuffer = new StringBuffer();

				String lineString;
				while ((lineString = br.readLine()) != null) {
					tmpBuffer.append(lineString);
				}

				// The only assignment on the success path. Every failure keeps the initial "".
				retString = tmpBuffer.toString();

				inputStream.close();

				socket.close();
			} else {
				// Reports the error to the handler and still returns "".
				handler.sendEmptyMessage(MSG_ERROR);
			}

		} catch (IOException e) {
			e.printStackTrace();

			// The error is sent after the stack trace is printed, and "" is returned below.
			handler.sendEmptyMessage(MSG_ERROR);
		}

		return retString;

	}

	@Override
	protected String doInBackground(TaskParams<String,String,String,String>... params) {
		return requestServer(params);
	}

	@Override
	protected void onPostExecute(String result) {
		// Routed through deliverResult so that subclasses receive the reply by overriding one
		// method.
		deliverResult(result);
	}

	protected void deliverResult(String result) {
		// The default hands the result to AsyncTask's own onPostExecute.
		super.onPostExecute(result);
	}

}
