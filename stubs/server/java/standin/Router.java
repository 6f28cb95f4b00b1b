// The project's small stand-in for its own server (not the real server's code): one area's routes.
package standin;

/** Answers the requests of one area; returns null for a request that is not its own. */
public interface Router {

    Reply route(HttpCall call);
}
