// The project's small stand-in for its own server (not the real server's code): accounts and
// members (user info, profile, device info, usage logs, avatar, VIP check, register, password,
// unbind, the notification line).
package standin;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Member routes of www.app-server.example and the account routes (/user/{phone}/{enc(pwd)}...)
 * that the app sends to several hosts. Codes as the app reads them: 1 done, 10 no such user,
 * 11 wrong password, 12 unbind quota used up, 0 other failure.
 */
public class AccountRouter implements Router {

    private final ServerState state;

    AccountRouter(ServerState state) {
        this.state = state;
    }

    @Override
    public Reply route(HttpCall call) {
        String[] s = call.segments();
        if (s.length == 1 && s[0].equals("getAd.jspx")) {
            return notification(call);
        }
        if (s.length >= 2 && s[0].equals("member")) {
            return member(call, s);
        }
        if (s.length >= 3 && s[0].equals("user")) {
            return account(call, s);
        }
        return null;
    }

    private Reply member(HttpCall call, String[] s) {
        if (s.length == 2) {
            if (s[1].equals("uploadLog.do")) {
                return uploadLog(call);
            }
            if (s[1].equals("updateUserInfo.do")) {
                return updateUserInfo(call);
            }
            if (s[1].equals("uploadAvatar.do")) {
                return uploadAvatar(call);
            }
            return null;
        }
        if (s.length != 3) {
            return null;
        }
        if (s[1].equals("user") && s[2].endsWith(".do")) {
            return userInfo(HttpCall.stripSuffix(s[2], ".do"), call.param("productType", state.seed.productType()));
        }
        if (s[1].equals("device") && s[2].endsWith(".do")) {
            return deviceInfo(HttpCall.stripSuffix(s[2], ".do"), call);
        }
        if (s[1].equals("vip") && s[2].endsWith(".do")) {
            return Reply.json(Json.obj("vip", Boolean.valueOf(state.isVip(HttpCall.stripSuffix(s[2], ".do")))));
        }
        if (s[1].equals("avatar") && s[2].endsWith(".jpg")) {
            byte[] image = state.avatar(HttpCall.stripSuffix(s[2], ".jpg"));
            return image == null ? Reply.notFound(call.path) : Reply.bytes(200, "image/jpeg", image);
        }
        return null;
    }

    /** GET /member/user/{username}.do?productType → the account's fields, code 1; else code 10. */
    private Reply userInfo(String username, String productType) {
        Map<String, Object> account = state.account(username);
        if (account == null) {
            return Reply.json(Json.obj("code", 10));
        }
        Map<String, Object> service = state.seed.service(productType);
        String qq = Json.str(account, "qq", "");
        String key = Json.str(account, "key", "");
        return Reply.json(Json.obj(
                "code", 1,
                "username", username,
                "password", Json.str(account, "password", ""),
                "VIPLevel", state.isVip(username) ? "9" : Json.str(account, "VIPLevel", "0"),
                "gender", Long.valueOf(Json.num(account, "gender", 1)),
                "img", Json.str(account, "img", ""),
                "info", Json.str(account, "info", ""),
                "integral", Double.valueOf(Json.dbl(account, "integral", 0)),
                "qq", qq.length() > 0 ? qq : Json.str(service, "qq", ""),
                "cs", Json.str(service, "cs", ""),
                "phone", Json.str(service, "phone", ""),
                "key", key.length() > 0 ? key : Json.str(service, "key", ""),
                "name", Json.str(account, "name", "")));
    }

    /** POST username, phoneId, gender, name → code 1 and the profile changed; code 10 for no account. */
    private Reply updateUserInfo(HttpCall call) {
        String username = call.param("username");
        if (state.account(username) == null) {
            return Reply.json(Json.obj("code", 10));
        }
        String gender = call.param("gender");
        if (gender != null) {
            try {
                state.updateAccount(username, "gender", Long.valueOf(gender.trim()));
            } catch (NumberFormatException e) {
                return Reply.json(Json.obj("code", 0));
            }
        }
        String name = call.param("name");
        if (name != null) {
            state.updateAccount(username, "name", name);
        }
        return Reply.json(Json.obj("code", 1));
    }

    /** POST /member/device/{username}.do with the device fields → kept; code 1 (10 for no account). */
    private Reply deviceInfo(String username, HttpCall call) {
        if (state.account(username) == null) {
            return Reply.json(Json.obj("code", 10));
        }
        Map<String, String> info = new LinkedHashMap<String, String>(call.form);
        info.putAll(call.query);
        state.putDeviceInfo(username, info);
        return Reply.json(Json.obj("code", 1));
    }

    /** POST productType, username, logBeans (a JSON array) → kept; code 1 (0 for bad JSON, 10 for no account). */
    private Reply uploadLog(HttpCall call) {
        String username = call.param("username");
        if (state.account(username) == null) {
            return Reply.json(Json.obj("code", 10));
        }
        List<Object> logs;
        try {
            Object parsed = Json.parse(call.param("logBeans", ""));
            if (!(parsed instanceof List)) {
                return Reply.json(Json.obj("code", 0));
            }
            logs = Json.list(parsed);
        } catch (IllegalArgumentException e) {
            return Reply.json(Json.obj("code", 0));
        }
        state.addUsageLogs(username, logs);
        return Reply.json(Json.obj("code", 1));
    }

    /** POST username, phoneId, imageStr (Base64), filename → kept; {code 1, url} of the stored image. */
    private Reply uploadAvatar(HttpCall call) {
        String username = call.param("username");
        if (state.account(username) == null) {
            return Reply.json(Json.obj("code", 10, "url", ""));
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(call.param("imageStr", ""));
        } catch (IllegalArgumentException e) {
            return Reply.json(Json.obj("code", 0, "url", ""));
        }
        if (image.length == 0) {
            return Reply.json(Json.obj("code", 0, "url", ""));
        }
        state.putAvatar(username, image);
        String url = "http://" + call.host + "/member/avatar/" + username + ".jpg?t=" + state.nextTime();
        state.updateAccount(username, "img", url);
        return Reply.json(Json.obj("code", 1, "url", url));
    }

    /** GET /getAd.jspx?profession&phone → {qq, key, info} of the product's exam group. */
    private Reply notification(HttpCall call) {
        Map<String, Object> service = state.seed.service(call.param("profession", state.seed.productType()));
        return Reply.json(Json.obj(
                "qq", Json.str(service, "qq", ""),
                "key", Json.str(service, "key", ""),
                "info", Json.str(service, "info", "")));
    }

    /**
     * /user/{phone}/{enc(pwd)}/register.do makes an account; /user/{phone}/{enc(pwd)}.do sets a new
     * password; /user/{phone}/{enc(pwd)}/unbind.do frees the account's device binding.
     */
    private Reply account(HttpCall call, String[] s) {
        String phone = s[1];
        if (s.length == 3 && s[2].endsWith(".do")) {
            String password = HttpCall.decodeShared(HttpCall.stripSuffix(s[2], ".do"));
            if (password == null || password.length() == 0) {
                return Reply.json(Json.obj("code", 0));
            }
            if (state.account(phone) == null) {
                return Reply.json(Json.obj("code", 10));
            }
            state.updateAccount(phone, "password", password);
            return Reply.json(Json.obj("code", 1));
        }
        if (s.length != 4) {
            return null;
        }
        String password = HttpCall.decodeShared(s[2]);
        if (s[3].equals("register.do")) {
            if (password == null || password.length() == 0) {
                return Reply.json(Json.obj("code", 0));
            }
            return Reply.json(Json.obj("code", state.register(phone, password) ? 1 : 0));
        }
        if (s[3].equals("unbind.do")) {
            Map<String, Object> account = state.account(phone);
            if (account == null) {
                return Reply.json(Json.obj("code", 10));
            }
            if (password == null || !state.checkPassword(phone, password)) {
                return Reply.json(Json.obj("code", 11));
            }
            long left = Json.num(account, "unbindLeft", state.seed.appInt("unbindQuota", 3));
            if (left <= 0) {
                return Reply.json(Json.obj("code", 12));
            }
            state.updateAccount(phone, "unbindLeft", Long.valueOf(left - 1));
            state.updateAccount(phone, "boundDevice", "");
            return Reply.json(Json.obj("code", 1));
        }
        return null;
    }
}
