package com.tellenix.common.store;

/**
 * 发给下载服务（DownloadService.startCommand）的命令。
 * 目前没有代码发送命令，服务收到后也不处理任何命令。
 */
public enum DownloadCommand {
}
