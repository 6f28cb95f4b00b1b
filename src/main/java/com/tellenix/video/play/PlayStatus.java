/*
 * Lists the player states the controller tells apart, each with its numeric state value.
 */
package com.tellenix.video.play;

/**
 * 播放器状态，state 为播放器的状态值。
 * 常量的顺序有意义：EverStarVideoPlayerControler.couldPlay 按序号判断
 */
public enum PlayStatus {
    current_state_normal(0),
    current_state_prepareing(1),
    current_state_playing(2),
    current_state_playing_buffering_start(3),
    current_state_pause(5),
    current_state_auto_complete(6),
    current_state_error(7),
    /**
     * 初始值，不对应播放器的任何状态
     */
    backup_playing_buffering_state(-1);

    /**
     * state is not the ordinal: current_state_pause has ordinal 4 but state 5, and no constant has
     * state 4, so code comparing by order must use ordinal().
     */
    final int state;

    PlayStatus(int state) {
        this.state = state;
    }
}
