// The project's small stand-in for its own server (not the real server's code): its FTP service,
// which takes the crash logs the app uploads and keeps them in memory.
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A minimal FTP server on the loopback address (USER, PASS, TYPE, CWD, MKD, PASV, STOR, QUIT), any
 * login accepted; folders and files live in memory only.
 */
public class FtpService implements Runnable {

    private final ServerState state;
    private final Set<String> folders = new HashSet<String>();
    private ServerSocket serverSocket;
    private Thread acceptor;
    private ExecutorService executor;

    FtpService(ServerState state) {
        this.state = state;
        folders.add("/");
    }

    void start(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 20);
        executor = Executors.newCachedThreadPool(new DaemonThreads("standin-ftp"));
        acceptor = new DaemonThreads("standin-ftp-accept").newThread(this);
        acceptor.start();
    }

    int port() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            // already closed
        }
        // The port is free only once the accepting thread has left accept().
        if (acceptor != null) {
            try {
                acceptor.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    synchronized boolean hasFolder(String path) {
        return folders.contains(path);
    }

    synchronized void addFolder(String path) {
        folders.add(path);
    }

    void store(String path, byte[] content) {
        state.putFtpFile(path, content);
    }

    @Override
    public void run() {
        ServerSocket listening = serverSocket;
        while (!listening.isClosed()) {
            try {
                Socket socket = listening.accept();
                executor.execute(new FtpSession(socket, this));
            } catch (IOException e) {
                // closed by stop(), or one failed accept: the loop checks
            }
        }
    }
}
