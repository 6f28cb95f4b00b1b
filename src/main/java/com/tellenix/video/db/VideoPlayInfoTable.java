/*
 * Holds the table name and column names of the video play-info table and builds its CREATE TABLE
 * IF NOT EXISTS statement, which VideoDbHelper runs.
 */
package com.tellenix.video.db;

/**
 * 视频播放信息表
 */

public final class VideoPlayInfoTable {

    public static final String tableName = "VideoPlayInfo";
    /** 更新时间*/
    public static final String updateTimeColumn = "UpdateTime";
    /**价格id*/
    public static final String priceIdColumn = "PriceId";
    /** 视频id*/
    public static final String videoIdColumn = "VideoId";
    /**视频信息BEAN*/
    public static final String videoInfoBeanColumn = "VideoInfoBean";

    public final static String createTableSql()
    {
        StringBuilder sqlBuilder = new StringBuilder();
        // VideoId is UNIQUE, which lets REPLACE INTO in VideoDbManager.saveVideoPlayInfos replace
        // a video's row instead of adding a second one.
        sqlBuilder.append("CREATE TABLE IF NOT EXISTS ")
                .append(tableName).append(" ( ")
                .append(updateTimeColumn).append(" LONG , ")
                .append(priceIdColumn).append(" VERCHAR , ")
                .append(videoIdColumn).append(" VERCHAR UNIQUE, ")
                .append(videoInfoBeanColumn).append(" VERCHAR )");
        return sqlBuilder.toString();
    }
}
