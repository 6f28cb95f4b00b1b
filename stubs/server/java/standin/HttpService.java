// The project's small stand-in for its own server (not the real server's code): its HTTP side.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The JDK's HTTP server on the loopback address. It takes absolute-form request lines (as a proxy
 * receives them) and hands each request to the routers in turn; the first reply wins.
 */
public class HttpService implements HttpHandler {

    private final ServerState state;
    private final List<Router> routers;
    private HttpServer server;
    private ExecutorService executor;

    HttpService(ServerState state, List<Router> routers) {
        this.state = state;
        this.routers = routers;
    }

    void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.createContext("/", this);
        executor = Executors.newCachedThreadPool(new DaemonThreads("standin-http"));
        server.setExecutor(executor);
        server.start();
    }

    int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = HttpCall.readAll(exchange.getRequestBody());
            HttpCall call = new HttpCall(exchange.getRequestMethod(), exchange.getRequestURI(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
            state.logRequest(call.method + " " + exchange.getRequestURI());
            Reply reply = null;
            try {
                for (Router router : routers) {
                    reply = router.route(call);
                    if (reply != null) {
                        break;
                    }
                }
            } catch (RuntimeException e) {
                reply = Reply.bytes(500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes("UTF-8"));
            }
            if (reply == null) {
                reply = Reply.notFound(call.host + call.path);
            }
            send(exchange, reply);
        } finally {
            exchange.close();
        }
    }

    private void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(reply.body);
            out.flush();
        }
    }
}
