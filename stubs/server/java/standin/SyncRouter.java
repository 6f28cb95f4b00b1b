// The project's small stand-in for its own server (not the real server's code): question-bank
// sync over HTTP (exam answers, notes, chapter counters, comment feeds, share counts).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Question-bank routes (www.exam-host.example and the other exam hosts written in the app):
 * /webq/resetans.do, /webq/synans.do, /webq/targetans.jspx, /note/user/{user}.do (POST puts,
 * GET reads), /webq/chapterInfo.jspx, /webq/feed.jspx, /webq/shareCount.jspx and
 * /webq/share/{user}.do.
 */
public class SyncRouter implements Router {

    private final ServerState state;

    SyncRouter(ServerState state) {
        this.state = state;
    }

    @Override
    public Reply route(HttpCall call) {
        String[] s = call.segments();
        if (s.length == 3 && s[0].equals("note") && s[1].equals("user") && s[2].endsWith(".do")) {
            String user = HttpCall.stripSuffix(s[2], ".do");
            return call.isPost() ? putNotes(user, call) : getNotes(user, call);
        }
        if (s.length < 2 || !s[0].equals("webq")) {
            return null;
        }
        if (s.length == 2) {
            if (s[1].equals("resetans.do")) {
                return resetAnswers(call);
            }
            if (s[1].equals("synans.do")) {
                return syncAnswers(call);
            }
            if (s[1].equals("targetans.jspx")) {
                return answers(call);
            }
            if (s[1].equals("chapterInfo.jspx")) {
                return chapterInfo(call.param("charpterId", ""));
            }
            if (s[1].equals("feed.jspx")) {
                return Reply.json(Json.obj("feedId", "q" + call.param("dbType", "0") + "-" + call.param("questionId", "")));
            }
            if (s[1].equals("shareCount.jspx")) {
                return shareCounts(call.param("username"));
            }
            return null;
        }
        if (s.length == 3 && s[1].equals("share") && s[2].endsWith(".do")) {
            String user = HttpCall.stripSuffix(s[2], ".do");
            String chapterId = call.param("chapterId");
            if (state.account(user) == null || chapterId == null || chapterId.length() == 0) {
                return Reply.json(Json.obj("code", 0));
            }
            state.addShare(user, chapterId);
            return Reply.json(Json.obj("code", 1));
        }
        return null;
    }

    /** POST username, productType, charpterId, type → the user's answers of the chapter cleared; {"ret":"true"}. */
    private Reply resetAnswers(HttpCall call) {
        String user = call.param("username");
        String chapterId = call.param("charpterId");
        if (state.account(user) == null || chapterId == null) {
            return Reply.json(Json.obj("ret", "false"));
        }
        state.resetAnswers(user, chapterId);
        return Reply.json(Json.obj("ret", "true"));
    }

    /** POST username, productType, charpterId, answers [{questionId, questionBId, ansow, kstype}] → kept; {"ret":"true"}. */
    private Reply syncAnswers(HttpCall call) {
        String user = call.param("username");
        String chapterId = call.param("charpterId");
        if (state.account(user) == null || chapterId == null) {
            return Reply.json(Json.obj("ret", "false"));
        }
        List<Object> answers;
        try {
            answers = Json.list(Json.parse(call.param("answers", "")));
        } catch (IllegalArgumentException e) {
            return Reply.json(Json.obj("ret", "false"));
        }
        for (Object a : answers) {
            Map<String, Object> answer = Json.map(a);
            String questionId = Json.str(answer, "questionId", "");
            if (questionId.length() == 0) {
                continue;
            }
            state.putAnswer(user, chapterId, Json.obj("questionId", questionId,
                    "questionBId", Json.str(answer, "questionBId", ""), "ansow", Json.str(answer, "ansow", ""),
                    "kstype", Json.str(answer, "kstype", "")));
        }
        return Reply.json(Json.obj("ret", "true"));
    }

    /** GET username, charpterId, productType, kstype → the kept answers [AnswerBean] of the chapter. */
    private Reply answers(HttpCall call) {
        String kstype = call.param("kstype");
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> answer : state.answers(call.param("username", ""), call.param("charpterId", ""))) {
            if (kstype == null || kstype.equals(Json.str(answer, "kstype", ""))) {
                out.add(answer);
            }
        }
        return Reply.json(out);
    }

    /** POST phoneId, dbType, notes [{QuestionId, OperFlag, MyNote}] → kept (OperFlag 1 sets, else deletes); {code, time}. */
    private Reply putNotes(String user, HttpCall call) {
        if (state.account(user) == null) {
            return Reply.json(Json.obj("code", 10));
        }
        List<Object> notes;
        try {
            notes = Json.list(Json.parse(call.param("notes", "")));
        } catch (IllegalArgumentException e) {
            return Reply.json(Json.obj("code", 0));
        }
        long time = state.nextTime();
        for (Object n : notes) {
            Map<String, Object> note = Json.map(n);
            String questionId = Json.str(note, "QuestionId", "");
            if (questionId.length() == 0) {
                continue;
            }
            int status = Json.num(note, "OperFlag", 1) == 1 ? 1 : 0;
            state.putNote(user, questionId, Json.str(note, "MyNote", ""), status, time);
        }
        return Reply.json(Json.obj("code", 1, "time", Long.valueOf(time)));
    }

    /** GET phoneId, dbType, time → {code, list[{questionID, favorite, content, time, status}]} changed after time. */
    private Reply getNotes(String user, HttpCall call) {
        if (state.account(user) == null) {
            return Reply.json(Json.obj("code", 10, "list", new ArrayList<Object>()));
        }
        Set<String> favorites = state.set(user, ServerState.FAVORITES);
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> note : state.notesAfter(user, call.longParam("time", 0))) {
            String questionId = Json.str(note, "questionID", "");
            list.add(Json.obj("questionID", questionId, "favorite", Integer.valueOf(favorites.contains(questionId) ? 1 : 0),
                    "content", Json.str(note, "content", ""), "time", Long.valueOf(Json.num(note, "time", 0)),
                    "status", Long.valueOf(Json.num(note, "status", 1))));
        }
        return Reply.json(Json.obj("code", 1, "list", list));
    }

    /** {code, favorites, dos}: the seed counters plus the answers kept for the chapter. */
    private Reply chapterInfo(String chapterId) {
        Map<String, Object> seed = Json.map(Json.map(state.seed.exam.get("chapters")).get(chapterId));
        long dos = Json.num(seed, "dos", 0) + state.answerCount(chapterId);
        return Reply.json(Json.obj("code", 1, "favorites", Long.valueOf(Json.num(seed, "favorites", 0)),
                "dos", Long.valueOf(dos)));
    }

    /** {code, list[{chapterId, scount}]}: the user's share counts per chapter. */
    private Reply shareCounts(String user) {
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<String, Integer> e : state.shareCounts(user == null ? "" : user).entrySet()) {
            list.add(Json.obj("chapterId", e.getKey(), "scount", e.getValue()));
        }
        return Reply.json(Json.obj("code", 1, "list", list));
    }
}
