/*
 * Builds request addresses by joining a host constant, a path and query parameters as plain
 * strings, inserting each value exactly as passed. Member and account calls, the version check,
 * question-bank data, courses and news each use their own host constant, and a few builders reuse
 * others so related addresses share one format.
 */
package com.tellenix.util.api;

/**
 * Addresses of the app's HTTP interfaces. Hosts: members and accounts on www.app-server.example,
 * the version check on www.app-host.example, question-bank data (answers, notes, chapter data,
 * shares) on www.exam-host.example, courses and videos on www.courses.example, news on
 * www.edu-portal.example.
 */
public class ApiUrls {

    /**
     * Each host constant includes the scheme and has no trailing slash, so every path below starts
     * with one.
     */
    private static final String MEMBER_HOST = "http://www.app-server.example";
    private static final String APP_HOST = "http://www.app-host.example";
    private static final String EXAM_HOST = "http://www.exam-host.example";
    private static final String COURSE_HOST = "http://www.courses.example";
    private static final String NEWS_HOST = "http://www.edu-portal.example";

    /** POST productType, username, logBeans (JSON array) → {"code":1}. */
    public static final String UPLOAD_LOG_URL = MEMBER_HOST + "/member/uploadLog.do";

    // ---- members ----

    /** GET → {code, username, password, VIPLevel, gender, img, info, integral, qq, cs, phone, key, name}. */
    public static String getUserInfoUrl(String username, String productType) {
        // The username goes into the path: username u1 and product type 7 give an address ending
        // in /member/user/u1.do?productType=7.
        return MEMBER_HOST + "/member/user/" + username + ".do?productType=" + productType;
    }

    /** POST username, phoneId, gender, name → {code}. */
    public static String getUpdateUrl() {
        return MEMBER_HOST + "/member/updateUserInfo.do";
    }

    /** POST username, productType, brand, model, os, osVersion, productVersion, channel → {code}. */
    public static String getDeviceInfoUrl(String username) {
        // Only the username is in the address; the device fields travel in the POST body.
        return MEMBER_HOST + "/member/device/" + username + ".do";
    }

    /** GET → {"vip": bool}. */
    public static String vipCheckUrl(String productType, String username) {
        // productType is the first argument, yet the username goes into the path ahead of the
        // query.
        return MEMBER_HOST + "/member/vip/" + username + ".do?productType=" + productType;
    }

    /** GET → the latest version name as plain text. */
    public static String versionCheckUrl(String productType) {
        // Served from the app host rather than the member host.
        return APP_HOST + "/version.jspx?productType=" + productType;
    }

    // ---- question bank ----

    /** GET notes changed after lastTime → {code, list[{questionID, favorite, content, time, status}]}. */
    public static String getMyNoteUrl(String username, String phoneId, int dbType, long lastTime) {
        // The query parameters are joined with &: dbType 2 and lastTime 1000 add
        // &dbType=2&time=1000 after the phoneId.
        return EXAM_HOST + "/note/user/" + username + ".do?phoneId=" + phoneId + "&dbType=" + dbType
                + "&time=" + lastTime;
    }

    /** GET → {favorites, dos} of one chapter. */
    public static String getChapterInfoUrl(String productType, String chapterId) {
        // The chapter id travels in the charpterId query parameter.
        return EXAM_HOST + "/webq/chapterInfo.jspx?productType=" + productType + "&charpterId=" + chapterId;
    }

    /** GET → {"feedId"} of a question's comment feed. */
    public static String buildUrl(String questionId, int dbType) {
        // Despite its generic name, this builds only the question feed lookup.
        return EXAM_HOST + "/webq/feed.jspx?questionId=" + questionId + "&dbType=" + dbType;
    }

    /** GET → {list[{chapterId, scount}]}: the user's share counts per chapter. */
    public static String getTopicRoleHistoryUrl(String username, String productType) {
        // Both values go into the query here, unlike the member paths, which put the username in
        // the path.
        return EXAM_HOST + "/webq/shareCount.jspx?username=" + username + "&productType=" + productType;
    }

    /** POST productType, chapterId: counts one share of the chapter. */
    public static String getAddShareCountUrl(String username) {
        // Only the username is in the address; productType and chapterId go in the POST body.
        return EXAM_HOST + "/webq/share/" + username + ".do";
    }

    /** GET → the question pack of a product, a zip file (see data/update/PreloadTask). */
    public static String getResourcePackUrl(String productType) {
        // The product type names the file: product type 7 gives /resource/7.zip.
        return EXAM_HOST + "/resource/" + productType + ".zip";
    }

    // ---- courses ----

    /** GET → the course home page: basepath, ads, prices (also read as the question-bank price). */
    public static String getUrl(String productType) {
        // The address already ends in a query, so getUrlWithPhone can add to it with &.
        return COURSE_HOST + "/video/home.jspx?productType=" + productType;
    }

    /** The course home page for one phone number. */
    public static String getUrlWithPhone(String phone, String productType) {
        // For phone p and product 7 this gives /video/home.jspx?productType=7&phone=p.
        return getUrl(productType) + "&phone=" + phone;
    }

    /** GET → {success, error, list[{parentTitle, subs[{subId, subTitle}]}]}: the user's video list. */
    public static String getUrl(int productId, String username) {
        // The getUrl overload is picked by argument types: an int and a String select this
        // video-list address, and a single String selects the course home page.
        return COURSE_HOST + "/video/user/" + username + ".do?productId=" + productId;
    }

    /** GET → VideoDetail of one course for the phone number. */
    public static String getVideoDetailUrl(String priceId, String phone) {
        return COURSE_HOST + "/video/detail.jspx?priceId=" + priceId + "&phone=" + phone;
    }

    /** The course page an order changes: the same address as getVideoDetailUrl. */
    public static String buildOrderUrl(String priceId, String phone) {
        // Delegates to getVideoDetailUrl, so the two addresses always match.
        return getVideoDetailUrl(priceId, phone);
    }

    /** GET → {basepath, list[{price, catalogs[{parentId, parentName}]}]}. */
    public static String getMyCourseUrl(String phone, String productType) {
        return COURSE_HOST + "/video/myCourse.jspx?phone=" + phone + "&productType=" + productType;
    }

    /** GET → {list[{polyvId, title, teacher, duration, role}]} of one category, one page. */
    public static String getVideoListUrl(int categoryId, String username, int pageIndex) {
        return COURSE_HOST + "/video/list.jspx?categoryId=" + categoryId + "&username=" + username
                + "&page=" + pageIndex;
    }

    /** The answer board page, opened in a browser. */
    public static String getBrowserUrl(String phone, String phoneId, String productType, String timestamp) {
        // The t parameter takes the caller's time stamp; getTimestamp gives a new value in
        // milliseconds on each call, so each opening gets a distinct address.
        return COURSE_HOST + "/answer/index.html?phone=" + phone + "&phoneId=" + phoneId
                + "&productType=" + productType + "&t=" + timestamp;
    }

    /** The time stamp that goes with getBrowserUrl: the current time in milliseconds. */
    public static String getTimestamp(String productType) {
        return String.valueOf(System.currentTimeMillis());
    }

    // ---- news ----

    /** GET → {list, channels, headline, basepath}: one page of the news home. */
    public static String getNewsUrl(String productType, String phone, int page) {
        // The home feed also carries the channel list; getNewsListUrl narrows it to one channel
        // with the same paging parameters.
        return NEWS_HOST + "/news/index.jspx?productType=" + productType + "&phone=" + phone + "&page=" + page;
    }

    /** GET → {list}: one page of one channel. */
    public static String getNewsListUrl(String productType, String channelId, String phone, int page) {
        return NEWS_HOST + "/news/list.jspx?productType=" + productType + "&channelId=" + channelId
                + "&phone=" + phone + "&page=" + page;
    }

    /** GET → {code, adtype, adinfo, basepath, content} of one article. */
    public static String newsDetailUrl(String productType, String newsId) {
        // The article is keyed by an id query parameter, and newsFeedUrl uses the same parameter
        // name for its comment feed.
        return NEWS_HOST + "/news/detail.jspx?productType=" + productType + "&id=" + newsId;
    }

    /** GET → {"feedId"} of one article's comment feed. */
    public static String newsFeedUrl(String newsId) {
        return NEWS_HOST + "/news/feed.jspx?id=" + newsId;
    }
}
