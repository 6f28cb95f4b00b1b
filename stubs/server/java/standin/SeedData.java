// The project's small stand-in for its own server (not the real server's code): the seed data it
// reads from its data folder (stubs/server/data), all made up for this project.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * The data folder's files, parsed once at start. The folder is stubs/server/data under the
 * working directory or one of its parents.
 */
public class SeedData {

    final File dir;
    final Map<String, Object> app;
    final List<Object> accounts;
    final Map<String, Object> news;
    final Map<String, Object> courses;
    final Map<String, Object> exam;
    final Map<String, Object> pages;
    final byte[] updatePackage;

    SeedData(File dir) throws IOException {
        this.dir = dir;
        app = Json.map(read("app.json"));
        accounts = Json.list(read("accounts.json"));
        news = Json.map(read("news.json"));
        courses = Json.map(read("courses.json"));
        exam = Json.map(read("exam.json"));
        pages = Json.map(read("pages.json"));
        updatePackage = Files.readAllBytes(new File(dir, Json.str(app, "updatePackage", "update-package.txt")).toPath());
    }

    static File findDir() {
        File at = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (at != null) {
            File candidate = new File(at, "stubs/server/data");
            if (new File(candidate, "app.json").isFile()) {
                return candidate;
            }
            at = at.getParentFile();
        }
        throw new IllegalStateException("data folder stubs/server/data not found");
    }

    private Object read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        return Json.parse(text);
    }

    // ---- app ----

    String productType() {
        return Json.str(app, "productType", "KUAIJICONGYE");
    }

    long productId() {
        return Json.num(app, "productId", 0);
    }

    /** The latest version name of a product, or null for a product the data does not know. */
    String version(String productType) {
        Object v = Json.map(app.get("versions")).get(productType);
        return v == null ? null : String.valueOf(v);
    }

    Map<String, Object> service(String productType) {
        Map<String, Object> all = Json.map(app.get("service"));
        Object one = all.get(productType);
        return Json.map(one != null ? one : all.get(productType()));
    }

    int appInt(String key, int fallback) {
        return (int) Json.num(app, key, fallback);
    }

    // ---- courses ----

    List<Object> courseList() {
        return Json.list(courses.get("courses"));
    }

    Map<String, Object> course(long id) {
        for (Object c : courseList()) {
            if (Json.num(Json.map(c), "id", -1) == id) {
                return Json.map(c);
            }
        }
        return null;
    }

    Map<String, Object> teacher(String name) {
        for (Object t : Json.list(courses.get("teachers"))) {
            if (name.equals(Json.str(Json.map(t), "name", ""))) {
                return Json.map(t);
            }
        }
        return null;
    }

    /** The video with this id in any course, or null. */
    Map<String, Object> video(String videoId) {
        for (Object c : courseList()) {
            for (Object cat : Json.list(Json.map(c).get("categories"))) {
                for (Object ch : Json.list(Json.map(cat).get("chapters"))) {
                    for (Object v : Json.list(Json.map(ch).get("videos"))) {
                        if (videoId.equals(Json.str(Json.map(v), "polyvId", ""))) {
                            return Json.map(v);
                        }
                    }
                }
            }
        }
        return null;
    }

    // ---- news ----

    Map<String, Object> newsItem(long id) {
        for (Object item : Json.list(news.get("items"))) {
            if (Json.num(Json.map(item), "id", -1) == id) {
                return Json.map(item);
            }
        }
        return null;
    }
}
