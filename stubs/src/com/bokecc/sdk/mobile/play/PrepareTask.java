// Small stand-in for the CC video SDK (com.bokecc.sdk.mobile), written for this project (not the vendor's code).
package com.bokecc.sdk.mobile.play;

/**
 * Main-thread step of {@link DWMediaPlayer#prepareAsync()}.
 */
class PrepareTask implements Runnable {
    private final DWMediaPlayer player;
    private final int run;

    PrepareTask(DWMediaPlayer player, int run) {
        this.player = player;
        this.run = run;
    }

    @Override
    public void run() {
        player.finishPrepare(run);
    }
}
