// The project's small stand-in for its own server (not the real server's code): one FTP control
// connection.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** Runs the commands of one FTP client; uploads (STOR) go through a passive data connection. */
public class FtpSession implements Runnable {

    private static final int TIMEOUT_MS = 10000;

    private final Socket control;
    private final FtpService service;
    private String folder = "/";
    private ServerSocket passive;
    private OutputStream out;

    FtpSession(Socket control, FtpService service) {
        this.control = control;
        this.service = service;
    }

    @Override
    public void run() {
        try {
            control.setSoTimeout(60000);
            BufferedReader in = new BufferedReader(new InputStreamReader(control.getInputStream(), StandardCharsets.UTF_8));
            out = control.getOutputStream();
            reply("220 stand-in FTP service ready");
            String line;
            while ((line = in.readLine()) != null) {
                int space = line.indexOf(' ');
                String verb = (space < 0 ? line : line.substring(0, space)).toUpperCase();
                String arg = space < 0 ? "" : line.substring(space + 1).trim();
                if (!command(verb, arg)) {
                    break;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            closePassive();
            try {
                control.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    /** Runs one command; false after QUIT. */
    private boolean command(String verb, String arg) throws IOException {
        if (verb.equals("USER")) {
            reply("331 password please");
        } else if (verb.equals("PASS")) {
            reply("230 logged in");
        } else if (verb.equals("TYPE")) {
            reply("200 type set to " + arg);
        } else if (verb.equals("CWD")) {
            String target = resolve(arg);
            if (service.hasFolder(target)) {
                folder = target;
                reply("250 folder is " + folder);
            } else {
                reply("550 no such folder");
            }
        } else if (verb.equals("MKD")) {
            String target = resolve(arg);
            service.addFolder(target);
            reply("257 \"" + target + "\" created");
        } else if (verb.equals("PASV")) {
            closePassive();
            passive = new ServerSocket();
            passive.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 1);
            passive.setSoTimeout(TIMEOUT_MS);
            // The host part names the control connection's address (the app's client uses only the port).
            byte[] a = control.getLocalAddress().getAddress();
            if (a.length != 4) {
                a = new byte[4];
            }
            int port = passive.getLocalPort();
            reply("227 Entering Passive Mode (" + (a[0] & 0xff) + "," + (a[1] & 0xff) + "," + (a[2] & 0xff) + ","
                    + (a[3] & 0xff) + "," + (port / 256) + "," + (port % 256) + ")");
        } else if (verb.equals("STOR")) {
            store(arg);
        } else if (verb.equals("QUIT")) {
            reply("221 bye");
            return false;
        } else {
            reply("502 not implemented");
        }
        return true;
    }

    private void store(String name) throws IOException {
        if (passive == null) {
            reply("425 use PASV first");
            return;
        }
        if (name.length() == 0) {
            reply("501 file name missing");
            return;
        }
        reply("150 ready for data");
        Socket data = null;
        try {
            data = passive.accept();
            data.setSoTimeout(TIMEOUT_MS);
            byte[] content = HttpCall.readAll(data.getInputStream());
            String path = resolve(name);
            service.store(path, content);
            reply("226 stored " + path + " (" + content.length + " bytes)");
        } catch (IOException e) {
            reply("426 transfer failed");
        } finally {
            if (data != null) {
                data.close();
            }
            closePassive();
        }
    }

    private String resolve(String name) {
        if (name.equals("/")) {
            return "/";
        }
        String path = name.startsWith("/") ? name : (folder.equals("/") ? "/" : folder + "/") + name;
        while (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    private void reply(String line) throws IOException {
        out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private void closePassive() {
        if (passive != null) {
            try {
                passive.close();
            } catch (IOException e) {
                // already closed
            }
            passive = null;
        }
    }
}
