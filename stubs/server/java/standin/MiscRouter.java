// The project's small stand-in for its own server (not the real server's code): the server
// address lookup, the version check, pictures and the small web pages the app opens.
package standin;

import java.net.InetAddress;
import java.util.Locale;
import java.util.Map;

/**
 * /showp.htm → {"p": the stand-in's own loopback address} (where the app's socket and FTP
 * clients go next); /version.jspx?productType → the latest version name as plain text;
 * /scan/login.jspx?optype=1&username&phoneId (the address a web page's sign-in QR code holds, as
 * the app's scanner calls it) → {"code": 1} for a known account, 0 otherwise; any
 * .png/.jpg/.gif path → a small made-up picture; the paths of pages.json → a small HTML page.
 */
public class MiscRouter implements Router {

    private final ServerState state;

    MiscRouter(ServerState state) {
        this.state = state;
    }

    @Override
    public Reply route(HttpCall call) {
        if (call.path.equals("/showp.htm")) {
            return Reply.json(Json.obj("p", InetAddress.getLoopbackAddress().getHostAddress()));
        }
        if (call.path.equals("/version.jspx")) {
            String version = state.version(call.param("productType", state.seed.productType()));
            return version == null ? Reply.notFound("product " + call.param("productType")) : Reply.text(version);
        }
        if (call.path.equals("/scan/login.jspx")) {
            return Reply.json(Json.obj("code", state.account(call.param("username", "")) == null ? 0 : 1));
        }
        String lower = call.path.toLowerCase(Locale.US);
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
            return Reply.bytes(200, "image/png", Png.forName(call.path, 64, 64));
        }
        Object page = state.seed.pages.get(call.path);
        if (page != null) {
            Map<String, Object> p = Json.map(page);
            return Reply.html(Json.str(p, "title", ""), Json.str(p, "body", ""));
        }
        return null;
    }
}
