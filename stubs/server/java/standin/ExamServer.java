// The project's small stand-in for its own server (not the real server's code, which can't be had
// here). It answers what the app asks, from its data folder (stubs/server/data, made-up content),
// and keeps what the app sends in memory, readable through the public methods below.
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * The stand-in, on the loopback address only:
 * <ul>
 * <li>HTTP on port 18080. The app keeps its own hosts; the JVM's proxy setting (http.proxyHost =
 * {@link #host()}, http.proxyPort = {@link #httpPort()}) routes them here, and requests are
 * answered by host path.</li>
 * <li>the socket protocol on port 10021: the app connects to ExamConfig.SERVER_HOST, which its own
 * /showp.htm lookup sets to {@link #host()}.</li>
 * <li>FTP for crash logs on port 21. If that port can't be had the stand-in runs without FTP and
 * {@link #ftpPort()} is -1.</li>
 * </ul>
 * The data folder is stubs/server/data, found from the working directory.
 * Start by hand: {@code java -cp <classes> standin.ExamServer}.
 */
public class ExamServer {

    private final ServerState state;
    private final HttpService http;
    private final SocketService socket;
    private final FtpService ftp;
    private boolean ftpRunning;

    private ExamServer(ServerState state) {
        this.state = state;
        List<Router> routers = new ArrayList<Router>();
        routers.add(new AccountRouter(state));
        routers.add(new NewsRouter(state));
        routers.add(new VideoRouter(state));
        routers.add(new SyncRouter(state));
        routers.add(new PackRouter(state));
        routers.add(new MiscRouter(state));
        this.http = new HttpService(state, routers);
        this.socket = new SocketService(state);
        this.ftp = new FtpService(state);
    }

    /** Starts on HTTP port 18080, socket port 10021 and FTP port 21. */
    public static ExamServer start() {
        ServerState state;
        try {
            state = new ServerState(new SeedData(SeedData.findDir()));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data folder unreadable", e);
        }
        ExamServer server = new ExamServer(state);
        try {
            server.http.start(18080);
            server.socket.start(10021);
        } catch (IOException e) {
            server.stop();
            throw new IllegalStateException("stand-in could not listen (HTTP 18080, socket 10021)", e);
        }
        try {
            server.ftp.start(21);
            server.ftpRunning = true;
        } catch (IOException e) {
            System.err.println("standin.ExamServer: no FTP service on port 21: " + e);
        }
        return server;
    }

    public synchronized void stop() {
        http.stop();
        socket.stop();
        ftp.stop();
        ftpRunning = false;
    }

    public static void main(String[] args) throws InterruptedException {
        final ExamServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(new StopTask(server)));
        System.out.println("standin.ExamServer on " + server.host() + ": HTTP " + server.httpPort()
                + " (as the app's proxy: -Dhttp.proxyHost=" + server.host() + " -Dhttp.proxyPort=" + server.httpPort()
                + "), socket " + server.socketPort() + ", FTP " + server.ftpPort() + "; data " + server.state.seed.dir);
        new CountDownLatch(1).await();
    }

    // ---- where it listens ----

    /** The loopback address it listens on, as text (what /showp.htm answers). */
    public String host() {
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    public int httpPort() {
        return http.port();
    }

    public int socketPort() {
        return socket.port();
    }

    /** The FTP port, or -1 when FTP is not running. */
    public int ftpPort() {
        return ftpRunning ? ftp.port() : -1;
    }

    // ---- what the app sent ----

    /** Every request in arrival order: "GET http://host/path?query", "POST ...", "SOCKET CMD user". */
    public List<String> requests() {
        return state.requests();
    }

    /** The device fields the app posted for the user (brand, model, os, ...), or null. */
    public Map<String, String> deviceInfo(String user) {
        return state.deviceInfo(user);
    }

    /** The usage log entries (parsed JSON: maps) the app uploaded for the user. */
    public List<Object> usageLogs(String user) {
        return state.usageLogs(user);
    }

    /** Feedback sent with ADVICE: user, device, content, contact. */
    public List<Map<String, String>> advice() {
        return state.advice();
    }

    public Set<String> favorites(String user) {
        return state.set(user, ServerState.FAVORITES);
    }

    public Set<String> wrongSet(String user) {
        return state.set(user, ServerState.WRONG_SET);
    }

    public Set<String> rightSet(String user) {
        return state.set(user, ServerState.RIGHT_SET);
    }

    /** The user's current notes: question id → note text (deleted notes left out). */
    public Map<String, String> notes(String user) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        for (Map<String, Object> note : state.notesAfter(user, Long.MIN_VALUE)) {
            if (Json.num(note, "status", 1) == 1) {
                out.put(Json.str(note, "questionID", ""), Json.str(note, "content", ""));
            }
        }
        return out;
    }

    /** The exam answers synced for the user's chapter: maps of questionId, questionBId, ansow, kstype. */
    public List<Map<String, Object>> answers(String user, String chapterId) {
        return state.answers(user, chapterId);
    }

    /** LEARNTIME records: productType, chapterId, learnTime, testTime, startTime, endTime. */
    public List<Map<String, String>> learnTimes(String user) {
        return state.learnTimes(user);
    }

    /** CHARGEFORVIP attempts (user, device, card); every one was refused. */
    public List<Map<String, String>> chargeRequests() {
        return state.chargeRequests();
    }

    /** The avatar image bytes the user uploaded, or null. */
    public byte[] avatar(String user) {
        return state.avatar(user);
    }

    /** The account as it stands now (seed fields changed by register/password/profile requests), or null. */
    public Map<String, Object> profile(String user) {
        return state.account(user);
    }

    /** Files uploaded over FTP: full path ("/folder/name") → bytes. */
    public Map<String, byte[]> ftpFiles() {
        return state.ftpFiles();
    }

    // ---- test controls ----

    /**
     * Marks the user paid (or not): the VIP check answers {"vip":true}, user info and USERLOGIN
     * give VIPLevel "9", and the courses are the user's. Only a test's own call does this.
     */
    public void setVip(String user, boolean vip) {
        state.setVip(user, vip);
    }

    public boolean isVip(String user) {
        return state.isVip(user);
    }

    /** While held, the video SDK's download address answers only once released (or after 10 s). */
    public void holdDownloads(boolean hold) {
        state.holdDownloads(hold);
    }

    /** Sets the latest version name the version checks (HTTP and socket) answer for the product. */
    public void setLatestVersion(String productType, String version) {
        state.setVersion(productType, version);
    }
}
