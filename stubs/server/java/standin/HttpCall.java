// The project's small stand-in for its own server (not the real server's code): one HTTP request as
// the routers see it.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Method, host, path, query and form parameters of one request. Requests come in absolute form
 * through the JVM's proxy setting (GET http://host/path HTTP/1.1), so the host is the one the app
 * wrote.
 */
public class HttpCall {

    final String method;
    final String host;
    final String path;
    final Map<String, String> query;
    final Map<String, String> form;

    HttpCall(String method, URI uri, String type, byte[] body) {
        this.method = method.toUpperCase(Locale.US);
        this.host = uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.US);
        this.path = uri.getPath() == null ? "/" : uri.getPath();
        this.query = parseParams(uri.getRawQuery());
        if (type != null && type.toLowerCase(Locale.US).startsWith("application/x-www-form-urlencoded")) {
            this.form = parseParams(new String(body, StandardCharsets.UTF_8));
        } else {
            this.form = new LinkedHashMap<String, String>();
        }
    }

    /** A query parameter, else a form parameter, else null. */
    String param(String name) {
        String value = query.get(name);
        return value != null ? value : form.get(name);
    }

    String param(String name, String fallback) {
        String value = param(name);
        return value != null ? value : fallback;
    }

    long longParam(String name, long fallback) {
        String value = param(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    boolean isPost() {
        return "POST".equals(method);
    }

    /** The path's segments: "/a/b.do" gives ["a", "b.do"]. */
    String[] segments() {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.length() == 0 ? new String[0] : p.split("/");
    }

    /** "name.do" gives "name"; other text is returned as it is. */
    static String stripSuffix(String segment, String suffix) {
        return segment.endsWith(suffix) ? segment.substring(0, segment.length() - suffix.length()) : segment;
    }

    /**
     * Reverses the app's ShareUrlEncoder: URL-safe Base64 without padding of the UTF-8 bytes.
     * Returns null for text that is not such Base64.
     */
    static String decodeShared(String encoded) {
        try {
            return new String(Base64.getUrlDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static Map<String, String> parseParams(String raw) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (raw == null || raw.length() == 0) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
