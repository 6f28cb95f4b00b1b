package com.tellenix.enumerate;

/**
 * Kinds of the usage logs kept in the EverStarLog table (stored by name).
 */
public enum LogType {

    /**
     * Time spent in the app.
     */
    SoftUseTime,

    /**
     * A video watched.
     */
    VideoInfo,

    /**
     * A chapter practised.
     */
    ChapterInfo,

    /**
     * A news item read.
     */
    UserInfomation
}
