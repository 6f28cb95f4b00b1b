// The project's small stand-in for its own server (not the real server's code): video courses
// (course home and prices, course details, my courses, video lists, intro and answer pages) and
// the video SDK's download address.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Course routes of www.courses.example from courses.json (video/info.jspx gives a video's cover), and
 * union.bokecc.example/api/video/download. Courses are unpaid unless a test's own call
 * {@link ExamServer#setVip} marked the user paid: then every course is the user's, and every video
 * has role 1 (download). Otherwise a video with audition seconds has role 2 (trial), else 0 (lock).
 */
public class VideoRouter implements Router {

    private final ServerState state;

    VideoRouter(ServerState state) {
        this.state = state;
    }

    @Override
    public Reply route(HttpCall call) {
        String[] s = call.segments();
        if (s.length == 3 && s[0].equals("api") && s[1].equals("video") && s[2].equals("download")) {
            return download(call);
        }
        if (s.length == 2 && s[0].equals("answer") && s[1].equals("index.html")) {
            Map<String, Object> page = Json.map(state.seed.pages.get(call.path));
            return Reply.html(Json.str(page, "title", "答疑板"), Json.str(page, "body", ""),
                    "用户：" + call.param("phone", ""));
        }
        if (s.length < 2 || !s[0].equals("video")) {
            return null;
        }
        if (s.length == 2 && s[1].equals("home.jspx")) {
            return home();
        }
        if (s.length == 2 && s[1].equals("detail.jspx")) {
            return detail(call);
        }
        if (s.length == 2 && s[1].equals("myCourse.jspx")) {
            return myCourses(call.param("phone"));
        }
        if (s.length == 2 && s[1].equals("list.jspx")) {
            return videoList(call);
        }
        if (s.length == 2 && s[1].equals("info.jspx")) {
            return videoInfo(call.param("videoId", ""));
        }
        if (s.length == 3 && s[1].equals("user") && s[2].endsWith(".do")) {
            return userVideos(HttpCall.stripSuffix(s[2], ".do"), call.longParam("productId", -1));
        }
        if (s.length == 3 && s[1].equals("intro") && s[2].endsWith(".html")) {
            Map<String, Object> course = courseFromName(HttpCall.stripSuffix(s[2], ".html"));
            if (course == null) {
                return Reply.notFound(call.path);
            }
            return Reply.html(Json.str(course, "name", ""), Json.str(course, "memo", ""), Json.str(course, "intro", ""));
        }
        return null;
    }

    /**
     * The course home: basepath, ads, prices; and the question-bank price read from the same
     * address (code, price{id, price, discount, describes}).
     */
    private Reply home() {
        List<Object> ads = new ArrayList<Object>();
        for (Object a : Json.list(state.seed.courses.get("ads"))) {
            ads.add(bannerJson(Json.map(a)));
        }
        List<Object> prices = new ArrayList<Object>();
        for (Object c : state.seed.courseList()) {
            prices.add(priceJson(Json.map(c)));
        }
        Map<String, Object> topic = Json.map(state.seed.courses.get("topicPrice"));
        List<Object> describes = new ArrayList<Object>();
        for (Object d : Json.list(topic.get("describes"))) {
            Map<String, Object> describe = Json.map(d);
            describes.add(Json.obj("name", Json.str(describe, "name", ""), "desc", Json.str(describe, "desc", "")));
        }
        Map<String, Object> price = Json.obj("id", Long.valueOf(Json.num(topic, "id", 0)),
                "price", Double.valueOf(Json.dbl(topic, "price", 0)),
                "discount", Long.valueOf(Json.num(topic, "discount", 0)), "describes", describes);
        return Reply.json(Json.obj("code", 1, "basepath", basepath(), "ads", ads, "prices", prices, "price", price));
    }

    /** VideoDetail of one course for the phone number. */
    private Reply detail(HttpCall call) {
        Map<String, Object> course = state.seed.course(call.longParam("priceId", -1));
        if (course == null) {
            return Reply.notFound("course " + call.param("priceId"));
        }
        String phone = call.param("phone");
        long id = Json.num(course, "id", 0);
        List<Object> teachers = new ArrayList<Object>();
        for (Object name : Json.list(course.get("teachers"))) {
            Map<String, Object> teacher = state.seed.teacher(String.valueOf(name));
            if (teacher != null) {
                teachers.add(Json.obj("name", Json.str(teacher, "name", ""), "img", Json.str(teacher, "img", ""),
                        "info", Json.str(teacher, "info", "")));
            }
        }
        List<Object> categories = new ArrayList<Object>();
        for (Object cat : Json.list(course.get("categories"))) {
            Map<String, Object> category = Json.map(cat);
            List<Object> chapters = new ArrayList<Object>();
            for (Object ch : Json.list(category.get("chapters"))) {
                Map<String, Object> chapter = Json.map(ch);
                List<Object> videos = new ArrayList<Object>();
                for (Object v : Json.list(chapter.get("videos"))) {
                    Map<String, Object> video = Json.map(v);
                    videos.add(Json.obj("polyvId", Json.str(video, "polyvId", ""), "title", Json.str(video, "title", ""),
                            "audition", Long.valueOf(Json.num(video, "audition", 0)),
                            "role", Integer.valueOf(role(phone, video))));
                }
                chapters.add(Json.obj("charpterId", Long.valueOf(Json.num(chapter, "charpterId", 0)),
                        "charpterName", Json.str(chapter, "charpterName", ""), "videos", videos));
            }
            categories.add(Json.obj("parentId", Long.valueOf(Json.num(category, "parentId", 0)),
                    "parentName", Json.str(category, "parentName", ""), "chapters", chapters));
        }
        Map<String, Object> intro = Json.obj("url", "/video/intro/" + id + ".html",
                "feedId", Json.str(course, "feedId", "course-" + id), "tags", Json.str(course, "tags", ""));
        return Reply.json(Json.obj("code", 1, "vip", Boolean.valueOf(state.isVip(phone)), "basepath", basepath(),
                "detail", priceJson(course), "course", intro, "teaches", teachers, "videos", categories));
    }

    /** {code, basepath, list[{price, catalogs[{parentId, parentName}]}]}: the courses the user owns. */
    private Reply myCourses(String phone) {
        List<Object> list = new ArrayList<Object>();
        if (state.isVip(phone)) {
            for (Object c : state.seed.courseList()) {
                Map<String, Object> course = Json.map(c);
                List<Object> catalogs = new ArrayList<Object>();
                for (Object cat : Json.list(course.get("categories"))) {
                    Map<String, Object> category = Json.map(cat);
                    catalogs.add(Json.obj("parentId", Long.valueOf(Json.num(category, "parentId", 0)),
                            "parentName", Json.str(category, "parentName", "")));
                }
                list.add(Json.obj("price", priceJson(course), "catalogs", catalogs));
            }
        }
        return Reply.json(Json.obj("code", 1, "basepath", basepath(), "list", list));
    }

    /** {code, list[{polyvId, title, teacher, duration, role}]}: one page of one category's videos. */
    private Reply videoList(HttpCall call) {
        long categoryId = call.longParam("categoryId", -1);
        String username = call.param("username");
        List<Map<String, Object>> videos = new ArrayList<Map<String, Object>>();
        for (Object c : state.seed.courseList()) {
            for (Object cat : Json.list(Json.map(c).get("categories"))) {
                if (Json.num(Json.map(cat), "parentId", -2) != categoryId) {
                    continue;
                }
                for (Object ch : Json.list(Json.map(cat).get("chapters"))) {
                    for (Object v : Json.list(Json.map(ch).get("videos"))) {
                        videos.add(Json.map(v));
                    }
                }
            }
        }
        long page = call.longParam("page", 1);
        if (page < 1) {
            page = 1;
        }
        int size = state.seed.appInt("videoPageSize", 10);
        List<Object> list = new ArrayList<Object>();
        for (int i = (int) ((page - 1) * size); i < videos.size() && i < page * size; i++) {
            Map<String, Object> video = videos.get(i);
            list.add(Json.obj("polyvId", Json.str(video, "polyvId", ""), "title", Json.str(video, "title", ""),
                    "teacher", Json.str(video, "teacher", ""), "duration", Json.str(video, "duration", ""),
                    "role", Integer.valueOf(role(username, video))));
        }
        return Reply.json(Json.obj("code", 1, "list", list));
    }

    /** {largeImage}: the cover of the course that holds the video (VideoUrlDecoder's address). */
    private Reply videoInfo(String videoId) {
        for (Object c : state.seed.courseList()) {
            for (Object cat : Json.list(Json.map(c).get("categories"))) {
                for (Object ch : Json.list(Json.map(cat).get("chapters"))) {
                    for (Object v : Json.list(Json.map(ch).get("videos"))) {
                        if (videoId.equals(Json.str(Json.map(v), "polyvId", ""))) {
                            return Reply.json(Json.obj("largeImage", basepath() + Json.str(Json.map(c), "adpic", "")));
                        }
                    }
                }
            }
        }
        return Reply.notFound("video " + videoId);
    }

    /**
     * {success, error, list[{parentTitle, subs[{subId, subTitle}]}]}: the chapters and videos of
     * the courses the user owns. Errors: noCourse (unknown product), noUser, noRole (owns none).
     */
    private Reply userVideos(String username, long productId) {
        if (productId != state.seed.productId() || state.seed.courseList().isEmpty()) {
            return Reply.json(Json.obj("success", Boolean.FALSE, "error", "noCourse", "list", new ArrayList<Object>()));
        }
        if (state.account(username) == null) {
            return Reply.json(Json.obj("success", Boolean.FALSE, "error", "noUser", "list", new ArrayList<Object>()));
        }
        if (!state.isVip(username)) {
            return Reply.json(Json.obj("success", Boolean.FALSE, "error", "noRole", "list", new ArrayList<Object>()));
        }
        List<Object> list = new ArrayList<Object>();
        for (Object c : state.seed.courseList()) {
            for (Object cat : Json.list(Json.map(c).get("categories"))) {
                for (Object ch : Json.list(Json.map(cat).get("chapters"))) {
                    Map<String, Object> chapter = Json.map(ch);
                    List<Object> subs = new ArrayList<Object>();
                    for (Object v : Json.list(chapter.get("videos"))) {
                        Map<String, Object> video = Json.map(v);
                        subs.add(Json.obj("subId", Json.str(video, "polyvId", ""), "subTitle", Json.str(video, "title", "")));
                    }
                    list.add(Json.obj("parentTitle", Json.str(chapter, "charpterName", ""), "subs", subs));
                }
            }
        }
        return Reply.json(Json.obj("success", Boolean.TRUE, "error", "", "list", list));
    }

    /** The video SDK's download address: made-up bytes of the video's size (sizeKb). */
    private Reply download(HttpCall call) {
        state.awaitDownloads();
        String videoId = call.param("videoid", "");
        Map<String, Object> video = state.seed.video(videoId);
        if (video == null) {
            return Reply.notFound("video " + videoId);
        }
        return Reply.bytes(200, "application/octet-stream", videoBytes(videoId, (int) Json.num(video, "sizeKb", 16) * 1024));
    }

    private static byte[] videoBytes(String videoId, int size) {
        byte[] pattern = ("MADE-UP VIDEO " + videoId + " FOR THE PROJECT'S SERVER STAND-IN\n").getBytes(StandardCharsets.UTF_8);
        byte[] content = new byte[size];
        for (int i = 0; i < size; i++) {
            content[i] = pattern[i % pattern.length];
        }
        return content;
    }

    /** 1 (download) for a paying user, 2 (trial) for a video with audition seconds, else 0 (lock). */
    private int role(String user, Map<String, Object> video) {
        if (state.isVip(user)) {
            return 1;
        }
        return Json.num(video, "audition", 0) > 0 ? 2 : 0;
    }

    private Map<String, Object> courseFromName(String name) {
        try {
            return state.seed.course(Long.parseLong(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String basepath() {
        return Json.str(state.seed.courses, "basepath", "");
    }

    /** A course as the app's PricesBean reads it. */
    static Map<String, Object> priceJson(Map<String, Object> course) {
        return Json.obj("id", Long.valueOf(Json.num(course, "id", 0)), "name", Json.str(course, "name", ""),
                "price", Double.valueOf(Json.dbl(course, "price", 0)), "discount", Long.valueOf(Json.num(course, "discount", 100)),
                "adpic", Json.str(course, "adpic", ""), "memo", Json.str(course, "memo", ""),
                "clickNum", Long.valueOf(Json.num(course, "clickNum", 0)),
                "ishot", Boolean.valueOf(Json.bool(course, "ishot", false)),
                "goumai", Boolean.valueOf(Json.bool(course, "goumai", false)),
                "shu", Boolean.valueOf(Json.bool(course, "shu", false)),
                "xiti", Boolean.valueOf(Json.bool(course, "xiti", false)));
    }

    /** A banner ad as the app's BannerItemBean reads it. */
    static Map<String, Object> bannerJson(Map<String, Object> ad) {
        return Json.obj("adpic", Json.str(ad, "adpic", ""), "link", Json.str(ad, "link", ""),
                "zhuanye", Json.str(ad, "zhuanye", ""), "title", Json.str(ad, "title", ""));
    }
}
