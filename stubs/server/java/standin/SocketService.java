// The project's small stand-in for its own server (not the real server's code): its socket port.
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Accepts connections on the loopback address and runs each as a {@link SocketConnection}. */
public class SocketService implements Runnable {

    private final ServerState state;
    private final SocketCommands commands;
    private ServerSocket serverSocket;
    private Thread acceptor;
    private ExecutorService executor;

    SocketService(ServerState state) {
        this.state = state;
        this.commands = new SocketCommands(state);
    }

    void start(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        executor = Executors.newCachedThreadPool(new DaemonThreads("standin-socket"));
        acceptor = new DaemonThreads("standin-socket-accept").newThread(this);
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

    @Override
    public void run() {
        ServerSocket listening = serverSocket;
        while (!listening.isClosed()) {
            try {
                Socket socket = listening.accept();
                executor.execute(new SocketConnection(socket, commands, state));
            } catch (IOException e) {
                // closed by stop(), or one failed accept: the loop checks
            }
        }
    }
}
