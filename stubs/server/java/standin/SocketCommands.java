// The project's small stand-in for its own server (not the real server's code): the commands of
// its socket protocol (#E@V#E@R#S@T#A@R<CMD>#user#pwd#tmDevice#payload).
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The reply to each command, in the form the app's client code parses:
 * <ul>
 * <li>USERLOGIN → RIGHTUSER#&lt;VIPLevel&gt;@@ ; INVALIDUSER@@ (no such account),
 * INVALIDPASSWORD@@ (wrong password), INVALIDDEVICE@@ (the account is bound to another device).</li>
 * <li>VERSION → &lt;latest version&gt;@@ (the client drops "@@").</li>
 * <li>PUTNEWFAVORITE, DELNEWFAVORITE, PUTNEWWRONGSET, DELNEWWRONGSET, PUTNEWRIGHTSET (payload
 * "id#id#") → OK ; LEARNTIME (payload product#chapter#learn#test#start#end#) → OK ;
 * INVALIDUSER for a failed sign-in.</li>
 * <li>GETMYFAVORITE, GETMYWRONGSET → "id#id" (the user's set; empty text for none).</li>
 * <li>GETNEWFAVORITE, GETNEWWRONGSET → "id#id#@@": the questions most users hold in that set.</li>
 * <li>ADVICE → OK (kept). CHARGEFORVIP → INVALIDCHARGEID@@ (or INVALIDUSER@@): no card is ever
 * accepted.</li>
 * </ul>
 * UPDATEAPKSOFT is a two-step exchange and is run by {@link SocketConnection}.
 */
public class SocketCommands {

    static final String HEADER = "#E@V#E@R#S@T#A@R";

    private final ServerState state;

    SocketCommands(ServerState state) {
        this.state = state;
    }

    String reply(String command, String user, String password, String device, String payload) {
        boolean signedIn = state.checkPassword(user, password);
        if (command.equals("USERLOGIN")) {
            return login(user, password, device);
        }
        if (command.equals("VERSION")) {
            String version = state.version(state.seed.productType());
            return (version == null ? "" : version) + "@@";
        }
        if (command.equals("ADVICE")) {
            Map<String, String> entry = new LinkedHashMap<String, String>();
            entry.put("user", user);
            entry.put("device", device);
            int last = payload.lastIndexOf('#');
            entry.put("content", last < 0 ? payload : payload.substring(0, last));
            entry.put("contact", last < 0 ? "" : payload.substring(last + 1));
            state.addAdvice(entry);
            return "OK";
        }
        if (command.equals("CHARGEFORVIP")) {
            Map<String, String> entry = new LinkedHashMap<String, String>();
            entry.put("user", user);
            entry.put("device", device);
            entry.put("card", payload);
            state.addChargeRequest(entry);
            return signedIn ? "INVALIDCHARGEID@@" : "INVALIDUSER@@";
        }
        if (command.equals("PUTNEWFAVORITE") || command.equals("DELNEWFAVORITE") || command.equals("PUTNEWWRONGSET")
                || command.equals("DELNEWWRONGSET") || command.equals("PUTNEWRIGHTSET")) {
            if (!signedIn) {
                return "INVALIDUSER";
            }
            List<String> ids = ids(payload);
            String set = command.endsWith("FAVORITE") ? ServerState.FAVORITES
                    : command.endsWith("WRONGSET") ? ServerState.WRONG_SET : ServerState.RIGHT_SET;
            if (command.startsWith("PUT")) {
                state.addToSet(user, set, ids);
            } else {
                state.removeFromSet(user, set, ids);
            }
            return "OK";
        }
        if (command.equals("GETMYFAVORITE") || command.equals("GETMYWRONGSET")) {
            if (!signedIn) {
                return "";
            }
            String set = command.equals("GETMYFAVORITE") ? ServerState.FAVORITES : ServerState.WRONG_SET;
            return join(new ArrayList<String>(state.set(user, set)), false);
        }
        if (command.equals("GETNEWFAVORITE") || command.equals("GETNEWWRONGSET")) {
            String set = command.equals("GETNEWFAVORITE") ? ServerState.FAVORITES : ServerState.WRONG_SET;
            List<String> ranked = ranking(set);
            return ranked.isEmpty() ? "" : join(ranked, true) + "@@";
        }
        if (command.equals("LEARNTIME")) {
            if (!signedIn) {
                return "INVALIDUSER";
            }
            String[] f = payload.split("#", -1);
            String[] names = {"productType", "chapterId", "learnTime", "testTime", "startTime", "endTime"};
            Map<String, String> entry = new LinkedHashMap<String, String>();
            for (int i = 0; i < names.length; i++) {
                entry.put(names[i], i < f.length ? f[i] : "");
            }
            state.addLearnTime(user, entry);
            return "OK";
        }
        return "UNKNOWNCOMMAND@@";
    }

    private String login(String user, String password, String device) {
        Map<String, Object> account = state.account(user);
        if (account == null) {
            return "INVALIDUSER@@";
        }
        if (!Json.str(account, "password", "").equals(password)) {
            return "INVALIDPASSWORD@@";
        }
        String bound = Json.str(account, "boundDevice", "");
        if (bound.length() > 0 && !bound.equals(device)) {
            return "INVALIDDEVICE@@";
        }
        String level = state.isVip(user) ? "9" : Json.str(account, "VIPLevel", "0");
        return "RIGHTUSER#" + level + "@@";
    }

    /** Question ids by how many users hold them in the set (seed counts from exam.json added), most first. */
    private List<String> ranking(String set) {
        Map<String, Integer> counts = new HashMap<String, Integer>(state.setCounts(set));
        Map<String, Object> seedCounts = Json.map(Json.map(state.seed.exam.get("netRank")).get(set));
        for (Map.Entry<String, Object> e : seedCounts.entrySet()) {
            Integer n = counts.get(e.getKey());
            counts.put(e.getKey(), (n == null ? 0 : n) + (int) Json.num(seedCounts, e.getKey(), 0));
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(counts.entrySet());
        Collections.sort(entries, new MostHeldFirst());
        List<String> ids = new ArrayList<String>();
        int limit = state.seed.appInt("netRankSize", 50);
        for (int i = 0; i < entries.size() && i < limit; i++) {
            ids.add(entries.get(i).getKey());
        }
        return ids;
    }

    private static List<String> ids(String payload) {
        List<String> ids = new ArrayList<String>();
        for (String id : payload.split("#")) {
            if (id.trim().length() > 0) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static String join(List<String> ids, boolean trailing) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) {
                out.append('#');
            }
            out.append(ids.get(i));
        }
        if (trailing && !ids.isEmpty()) {
            out.append('#');
        }
        return out.toString();
    }
}
