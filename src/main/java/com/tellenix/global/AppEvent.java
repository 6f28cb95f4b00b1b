/*
 * Lists app-wide events; exitApp posts AppExit on the EventBus before finishing activities.
 */
package com.tellenix.global;

public enum AppEvent {
	// 应用退出事件
	AppExit
}
