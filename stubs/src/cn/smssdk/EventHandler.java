/*
 * Small stand-in for SMSSDK (cn.smssdk), written for this project (not the vendor's code).
 * It holds only the members this project uses.
 */
package cn.smssdk;

/**
 * Receives the outcome of SMSSDK calls: the event (2 code requested, 3 code submitted, 8 voice
 * code requested), the result (-1 done, 0 error) and the data (on error, a Throwable whose
 * message is JSON with "status" and "detail").
 */
public abstract class EventHandler {
    public abstract void afterEvent(int event, int result, Object data);
}
