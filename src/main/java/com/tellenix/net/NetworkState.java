package com.tellenix.net;

/**
 * 网络状态，经 EventBus 通知下载服务
 */
public enum NetworkState {
    /**
     * 仅移动网络可用（wifi 不可用）
     */
    MobiNetAvailable,
    /**
     * 网络不可用
     */
    UnAvailable
}
