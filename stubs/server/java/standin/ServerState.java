// The project's small stand-in for its own server (not the real server's code): what the app sends
// it, kept in memory for the life of one stand-in, with the accounts it signs in.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Accounts (from the seed, changed by register, password and profile requests) and the records the
 * app uploads. Every method is synchronized; getters hand out copies.
 */
public class ServerState {

    /** Sets the socket commands keep per user. */
    static final String FAVORITES = "favorite";
    static final String WRONG_SET = "wrong";
    static final String RIGHT_SET = "right";

    final SeedData seed;

    private final Map<String, Map<String, Object>> accounts = new LinkedHashMap<String, Map<String, Object>>();
    private final Map<String, Map<String, Set<String>>> questionSets = new HashMap<String, Map<String, Set<String>>>();
    private final Map<String, Map<String, Map<String, Object>>> notes = new HashMap<String, Map<String, Map<String, Object>>>();
    private final Map<String, Map<String, Map<String, Map<String, Object>>>> answers =
            new HashMap<String, Map<String, Map<String, Map<String, Object>>>>();
    private final Map<String, List<Object>> usageLogs = new HashMap<String, List<Object>>();
    private final Map<String, Map<String, String>> deviceInfo = new HashMap<String, Map<String, String>>();
    private final List<Map<String, String>> advice = new ArrayList<Map<String, String>>();
    private final Map<String, List<Map<String, String>>> learnTimes = new HashMap<String, List<Map<String, String>>>();
    private final List<Map<String, String>> chargeRequests = new ArrayList<Map<String, String>>();
    private final Map<String, byte[]> avatars = new HashMap<String, byte[]>();
    private final Map<String, Map<String, Integer>> shareCounts = new HashMap<String, Map<String, Integer>>();
    private final Set<String> vipUsers = new HashSet<String>();
    private final Map<String, String> versions = new HashMap<String, String>();
    private final Map<String, byte[]> ftpFiles = new LinkedHashMap<String, byte[]>();
    private final List<String> requests = new ArrayList<String>();
    private long lastTime;

    ServerState(SeedData seed) {
        this.seed = seed;
        for (Object a : seed.accounts) {
            Map<String, Object> account = new LinkedHashMap<String, Object>(Json.map(a));
            accounts.put(Json.str(account, "phone", ""), account);
        }
    }

    /** A server time in milliseconds that grows with every call (note times are compared). */
    synchronized long nextTime() {
        long now = System.currentTimeMillis();
        lastTime = now > lastTime ? now : lastTime + 1;
        return lastTime;
    }

    synchronized void logRequest(String line) {
        requests.add(line);
    }

    synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }

    // ---- accounts ----

    /** A copy of the account, or null. */
    synchronized Map<String, Object> account(String phone) {
        Map<String, Object> account = phone == null ? null : accounts.get(phone);
        return account == null ? null : new LinkedHashMap<String, Object>(account);
    }

    /** True when the phone is an account and the password is its password. */
    synchronized boolean checkPassword(String phone, String password) {
        Map<String, Object> account = phone == null ? null : accounts.get(phone);
        return account != null && Json.str(account, "password", "").equals(password);
    }

    /** Creates an account; false when the phone already has one. */
    synchronized boolean register(String phone, String password) {
        if (phone == null || phone.length() == 0 || accounts.containsKey(phone)) {
            return false;
        }
        accounts.put(phone, Json.obj("phone", phone, "password", password, "name", "", "VIPLevel", "0",
                "gender", Long.valueOf(1), "img", "", "info", "", "integral", Long.valueOf(0), "qq", "", "key", ""));
        return true;
    }

    /** Sets one field of an account; false when there is no such account. */
    synchronized boolean updateAccount(String phone, String field, Object value) {
        Map<String, Object> account = phone == null ? null : accounts.get(phone);
        if (account == null) {
            return false;
        }
        account.put(field, value);
        return true;
    }

    // ---- VIP ----

    synchronized void setVip(String user, boolean vip) {
        if (vip) {
            vipUsers.add(user);
        } else {
            vipUsers.remove(user);
        }
    }

    synchronized boolean isVip(String user) {
        return user != null && vipUsers.contains(user);
    }

    // ---- held video downloads ----

    private boolean downloadsHeld;

    synchronized void holdDownloads(boolean hold) {
        downloadsHeld = hold;
        notifyAll();
    }

    /** Waits while downloads are held, at most 10 s. */
    synchronized void awaitDownloads() {
        long end = System.currentTimeMillis() + 10000;
        long left;
        while (downloadsHeld && (left = end - System.currentTimeMillis()) > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    // ---- versions ----

    synchronized String version(String productType) {
        String set = versions.get(productType);
        return set != null ? set : seed.version(productType);
    }

    synchronized void setVersion(String productType, String version) {
        versions.put(productType, version);
    }

    // ---- favourites, wrong set, right set ----

    synchronized void addToSet(String user, String set, List<String> ids) {
        questionSet(user, set).addAll(ids);
    }

    synchronized void removeFromSet(String user, String set, List<String> ids) {
        questionSet(user, set).removeAll(ids);
    }

    synchronized Set<String> set(String user, String set) {
        return new LinkedHashSet<String>(questionSet(user, set));
    }

    /** How many users hold each question in the named set. */
    synchronized Map<String, Integer> setCounts(String set) {
        Map<String, Integer> counts = new HashMap<String, Integer>();
        for (Map<String, Set<String>> sets : questionSets.values()) {
            Set<String> ids = sets.get(set);
            if (ids == null) {
                continue;
            }
            for (String id : ids) {
                Integer n = counts.get(id);
                counts.put(id, n == null ? 1 : n + 1);
            }
        }
        return counts;
    }

    private Set<String> questionSet(String user, String set) {
        Map<String, Set<String>> sets = questionSets.get(user);
        if (sets == null) {
            sets = new HashMap<String, Set<String>>();
            questionSets.put(user, sets);
        }
        Set<String> ids = sets.get(set);
        if (ids == null) {
            ids = new LinkedHashSet<String>();
            sets.put(set, ids);
        }
        return ids;
    }

    // ---- notes ----

    /** Stores (status 1) or deletes (status 0) the user's note on a question at the given time. */
    synchronized void putNote(String user, String questionId, String content, int status, long time) {
        Map<String, Map<String, Object>> mine = notes.get(user);
        if (mine == null) {
            mine = new LinkedHashMap<String, Map<String, Object>>();
            notes.put(user, mine);
        }
        mine.put(questionId, Json.obj("questionID", questionId, "content", content == null ? "" : content,
                "time", Long.valueOf(time), "status", Integer.valueOf(status)));
    }

    /** The user's note records (deleted ones too, status 0) changed after the time. */
    synchronized List<Map<String, Object>> notesAfter(String user, long time) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        Map<String, Map<String, Object>> mine = notes.get(user);
        if (mine != null) {
            for (Map<String, Object> note : mine.values()) {
                if (Json.num(note, "time", 0) > time) {
                    out.add(new LinkedHashMap<String, Object>(note));
                }
            }
        }
        return out;
    }

    // ---- answers ----

    synchronized void putAnswer(String user, String chapterId, Map<String, Object> answer) {
        chapterAnswers(user, chapterId).put(Json.str(answer, "questionId", ""), new LinkedHashMap<String, Object>(answer));
    }

    synchronized List<Map<String, Object>> answers(String user, String chapterId) {
        return new ArrayList<Map<String, Object>>(chapterAnswers(user, chapterId).values());
    }

    synchronized void resetAnswers(String user, String chapterId) {
        chapterAnswers(user, chapterId).clear();
    }

    /** Distinct (user, question) answers held for the chapter over all users. */
    synchronized int answerCount(String chapterId) {
        int count = 0;
        for (Map<String, Map<String, Map<String, Object>>> byChapter : answers.values()) {
            Map<String, Map<String, Object>> chapter = byChapter.get(chapterId);
            count += chapter == null ? 0 : chapter.size();
        }
        return count;
    }

    private Map<String, Map<String, Object>> chapterAnswers(String user, String chapterId) {
        Map<String, Map<String, Map<String, Object>>> byChapter = answers.get(user);
        if (byChapter == null) {
            byChapter = new HashMap<String, Map<String, Map<String, Object>>>();
            answers.put(user, byChapter);
        }
        Map<String, Map<String, Object>> chapter = byChapter.get(chapterId);
        if (chapter == null) {
            chapter = new LinkedHashMap<String, Map<String, Object>>();
            byChapter.put(chapterId, chapter);
        }
        return chapter;
    }

    // ---- logs, device info, advice, learn times, charge attempts ----

    synchronized void addUsageLogs(String user, List<Object> logs) {
        List<Object> mine = usageLogs.get(user);
        if (mine == null) {
            mine = new ArrayList<Object>();
            usageLogs.put(user, mine);
        }
        mine.addAll(logs);
    }

    synchronized List<Object> usageLogs(String user) {
        List<Object> mine = usageLogs.get(user);
        return mine == null ? new ArrayList<Object>() : new ArrayList<Object>(mine);
    }

    synchronized void putDeviceInfo(String user, Map<String, String> info) {
        deviceInfo.put(user, new LinkedHashMap<String, String>(info));
    }

    synchronized Map<String, String> deviceInfo(String user) {
        Map<String, String> info = deviceInfo.get(user);
        return info == null ? null : new LinkedHashMap<String, String>(info);
    }

    synchronized void addAdvice(Map<String, String> entry) {
        advice.add(new LinkedHashMap<String, String>(entry));
    }

    synchronized List<Map<String, String>> advice() {
        return new ArrayList<Map<String, String>>(advice);
    }

    synchronized void addLearnTime(String user, Map<String, String> entry) {
        List<Map<String, String>> mine = learnTimes.get(user);
        if (mine == null) {
            mine = new ArrayList<Map<String, String>>();
            learnTimes.put(user, mine);
        }
        mine.add(new LinkedHashMap<String, String>(entry));
    }

    synchronized List<Map<String, String>> learnTimes(String user) {
        List<Map<String, String>> mine = learnTimes.get(user);
        return mine == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(mine);
    }

    synchronized void addChargeRequest(Map<String, String> entry) {
        chargeRequests.add(new LinkedHashMap<String, String>(entry));
    }

    synchronized List<Map<String, String>> chargeRequests() {
        return new ArrayList<Map<String, String>>(chargeRequests);
    }

    // ---- avatars, share counts ----

    synchronized void putAvatar(String user, byte[] image) {
        avatars.put(user, image.clone());
    }

    synchronized byte[] avatar(String user) {
        byte[] image = avatars.get(user);
        return image == null ? null : image.clone();
    }

    synchronized void addShare(String user, String chapterId) {
        Map<String, Integer> mine = shareCounts.get(user);
        if (mine == null) {
            mine = new LinkedHashMap<String, Integer>();
            shareCounts.put(user, mine);
        }
        Integer n = mine.get(chapterId);
        mine.put(chapterId, n == null ? 1 : n + 1);
    }

    synchronized Map<String, Integer> shareCounts(String user) {
        Map<String, Integer> mine = shareCounts.get(user);
        return mine == null ? new LinkedHashMap<String, Integer>() : new LinkedHashMap<String, Integer>(mine);
    }

    // ---- FTP ----

    synchronized void putFtpFile(String path, byte[] content) {
        ftpFiles.put(path, content);
    }

    synchronized Map<String, byte[]> ftpFiles() {
        return Collections.unmodifiableMap(new LinkedHashMap<String, byte[]>(ftpFiles));
    }
}
