// The project's small stand-in for its own server (not the real server's code): stops it at JVM exit.
package standin;

/** Stops the stand-in when the JVM that started it by hand shuts down. */
public class StopTask implements Runnable {

    private final ExamServer server;

    StopTask(ExamServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        server.stop();
    }
}
