package com.tellenix.util;

/**
 * 网络类型
 */
enum NetworkType {
    /**
     * getNetworkType checks Wifi before MobileNet, so Wifi is returned when both are up.
     */
    Wifi, // wifi网络
    MobileNet, // 手机流量
    NoConnect; // 无连接
}
