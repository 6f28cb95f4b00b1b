// The project's small stand-in for its own server (not the real server's code): exam news
// (home page, channel pages, article pages, article ads and comment feeds).
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * News routes of www.edu-portal.example, from news.json: /news/index.jspx, /news/list.jspx,
 * /news/detail.jspx, /news/feed.jspx and the article pages /news/page/{id}.html.
 */
public class NewsRouter implements Router {

    private final ServerState state;

    NewsRouter(ServerState state) {
        this.state = state;
    }

    @Override
    public Reply route(HttpCall call) {
        String[] s = call.segments();
        if (s.length < 2 || !s[0].equals("news")) {
            return null;
        }
        if (s.length == 2 && s[1].equals("index.jspx")) {
            return home(call);
        }
        if (s.length == 2 && s[1].equals("list.jspx")) {
            return channel(call);
        }
        if (s.length == 2 && s[1].equals("detail.jspx")) {
            return detail(call);
        }
        if (s.length == 2 && s[1].equals("feed.jspx")) {
            Map<String, Object> item = state.seed.newsItem(call.longParam("id", -1));
            return item == null ? Reply.notFound("news " + call.param("id")) : Reply.json(Json.obj("feedId", feedId(item)));
        }
        if (s.length == 3 && s[1].equals("page") && s[2].endsWith(".html")) {
            Map<String, Object> item = newsItemFromName(s[2]);
            if (item == null) {
                return Reply.notFound(call.path);
            }
            return Reply.html(Json.str(item, "title", ""), Json.str(item, "pdate", ""), Json.str(item, "text", ""));
        }
        return null;
    }

    /** {code, basepath, channels, headline (page 1 only), list (one page of all items)}. */
    private Reply home(HttpCall call) {
        List<Map<String, Object>> all = items(null);
        List<Object> headline = new ArrayList<Object>();
        int page = page(call);
        if (page == 1) {
            for (Map<String, Object> item : all) {
                if (Json.bool(item, "headline", false)) {
                    headline.add(itemJson(item));
                }
            }
        }
        List<Object> channels = new ArrayList<Object>();
        for (Object c : Json.list(state.seed.news.get("channels"))) {
            Map<String, Object> channel = Json.map(c);
            channels.add(Json.obj("id", Long.valueOf(Json.num(channel, "id", 0)),
                    "title", Json.str(channel, "title", ""), "img", Json.str(channel, "img", "")));
        }
        return Reply.json(Json.obj("code", 1, "basepath", basepath(), "channels", channels,
                "headline", headline, "list", pageOf(all, page)));
    }

    /** {code, basepath, list}: one page of one channel. */
    private Reply channel(HttpCall call) {
        String channelId = call.param("channelId", "");
        return Reply.json(Json.obj("code", 1, "basepath", basepath(), "list", pageOf(items(channelId), page(call))));
    }

    /** {code, adtype, adinfo, basepath (of the ad's images), content} of one article. */
    private Reply detail(HttpCall call) {
        Map<String, Object> item = state.seed.newsItem(call.longParam("id", -1));
        if (item == null) {
            return Reply.notFound("news " + call.param("id"));
        }
        Map<String, Object> ad = Json.map(item.get("ad"));
        String adType = Json.str(ad, "type", "AD");
        Object adInfo;
        if (adType.equals("COURSE")) {
            Map<String, Object> course = state.seed.course(Json.num(ad, "id", -1));
            adInfo = course == null ? Json.obj() : VideoRouter.priceJson(course);
        } else {
            adType = "AD";
            List<Object> ads = Json.list(state.seed.courses.get("ads"));
            int index = (int) Json.num(ad, "index", 0);
            adInfo = index >= 0 && index < ads.size() ? VideoRouter.bannerJson(Json.map(ads.get(index))) : Json.obj();
        }
        Map<String, Object> content = Json.obj("id", Long.valueOf(Json.num(item, "id", 0)),
                "title", Json.str(item, "title", ""), "pdate", Json.str(item, "pdate", ""),
                "text", Json.str(item, "text", ""));
        return Reply.json(Json.obj("code", 1, "adtype", adType, "adinfo", adInfo,
                "basepath", Json.str(state.seed.courses, "basepath", ""), "content", content));
    }

    /** The items of a channel (all items for null), newest first. */
    private List<Map<String, Object>> items(String channelId) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Object o : Json.list(state.seed.news.get("items"))) {
            Map<String, Object> item = Json.map(o);
            if (channelId == null || channelId.equals(String.valueOf(Json.num(item, "channel", -1)))) {
                out.add(item);
            }
        }
        Collections.sort(out, new NewestFirst());
        return out;
    }

    private List<Object> pageOf(List<Map<String, Object>> items, int page) {
        int size = state.seed.appInt("newsPageSize", 10);
        List<Object> out = new ArrayList<Object>();
        for (int i = (page - 1) * size; i < items.size() && i < page * size; i++) {
            out.add(itemJson(items.get(i)));
        }
        return out;
    }

    private Map<String, Object> itemJson(Map<String, Object> item) {
        long id = Json.num(item, "id", 0);
        return Json.obj("id", Long.valueOf(id), "img", Json.str(item, "img", ""), "title", Json.str(item, "title", ""),
                "pdate", Json.str(item, "pdate", ""), "description", Json.str(item, "description", ""),
                "views", Long.valueOf(Json.num(item, "views", 0)),
                "url", basepath() + "/news/page/" + id + ".html",
                "comments", Long.valueOf(Json.num(item, "comments", 0)),
                "feedId", feedId(item), "type", Long.valueOf(Json.num(item, "type", 0)));
    }

    private Map<String, Object> newsItemFromName(String name) {
        try {
            return state.seed.newsItem(Long.parseLong(HttpCall.stripSuffix(name, ".html")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String feedId(Map<String, Object> item) {
        return "news-" + Json.num(item, "id", 0);
    }

    private String basepath() {
        return Json.str(state.seed.news, "basepath", "");
    }

    private static int page(HttpCall call) {
        long page = call.longParam("page", 1);
        return page < 1 ? 1 : (int) page;
    }
}
