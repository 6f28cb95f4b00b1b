// Small stand-in for the JieCao video player view library (fm.jiecao.jcvideoplayer_lib, a changed build with
// single-letter names), written for this project (not the vendor's code).
package fm.jiecao.jcvideoplayer_lib;

/**
 * Posted by a playing {@link q} to report progress at intervals.
 */
class ProgressTimerTask implements Runnable {
    private final q player;

    ProgressTimerTask(q player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.onProgressTick(this);
    }
}
