// The project's small stand-in for its own server (not the real server's code): one connection to
// its socket port.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Reads one request, answers it and closes the connection (the client reads to the end of the
 * stream). The app's clients never close their sending side, so a request ends when the client
 * has sent nothing more for a short pause (or closes).
 */
public class SocketConnection implements Runnable {

    private static final int FIRST_BYTE_TIMEOUT_MS = 10000;
    private static final int QUIET_MS = 150;
    private static final int MAX_REQUEST = 1 << 20;

    private final Socket socket;
    private final SocketCommands commands;
    private final ServerState state;

    SocketConnection(Socket socket, SocketCommands commands, ServerState state) {
        this.socket = socket;
        this.commands = commands;
        this.state = state;
    }

    @Override
    public void run() {
        try {
            String request = readRequest();
            if (request != null && request.startsWith(SocketCommands.HEADER)) {
                handle(request.substring(SocketCommands.HEADER.length()));
            }
        } catch (IOException e) {
            // the client went away; nothing to answer
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private void handle(String body) throws IOException {
        int hash = body.indexOf('#');
        String command = hash < 0 ? body : body.substring(0, hash);
        String[] f = hash < 0 ? new String[0] : body.substring(hash + 1).split("#", 4);
        String user = f.length > 0 ? f[0] : "";
        String password = f.length > 1 ? f[1] : "";
        String device = f.length > 2 ? f[2] : "";
        String payload = f.length > 3 ? f[3] : "";
        state.logRequest("SOCKET " + command + " " + user);
        OutputStream out = socket.getOutputStream();
        if (command.equals("UPDATEAPKSOFT")) {
            sendUpdate(out);
            return;
        }
        out.write(commands.reply(command, user, password, device, payload).getBytes(StandardCharsets.UTF_8));
        out.flush();
        socket.shutdownOutput();
    }

    /** "size#path@@", then, once the client sends READY, the package bytes to the end of the stream. */
    private void sendUpdate(OutputStream out) throws IOException {
        byte[] pack = state.seed.updatePackage;
        String path = Json.str(state.seed.app, "updatePath", "/update/package.apk");
        out.write((pack.length + "#" + path + "@@").getBytes(StandardCharsets.UTF_8));
        out.flush();
        String answer = readRequest();
        if (answer == null || !answer.startsWith("READY")) {
            return;
        }
        out.write(pack);
        out.flush();
        socket.shutdownOutput();
    }

    /** The bytes the client sends before a pause, as UTF-8 text; null when it sent nothing. */
    private String readRequest() throws IOException {
        InputStream in = socket.getInputStream();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        socket.setSoTimeout(FIRST_BYTE_TIMEOUT_MS);
        while (data.size() < MAX_REQUEST) {
            int n;
            try {
                n = in.read(buffer);
            } catch (SocketTimeoutException e) {
                break;
            }
            if (n < 0) {
                break;
            }
            data.write(buffer, 0, n);
            socket.setSoTimeout(QUIET_MS);
        }
        return data.size() == 0 ? null : new String(data.toByteArray(), StandardCharsets.UTF_8);
    }
}
