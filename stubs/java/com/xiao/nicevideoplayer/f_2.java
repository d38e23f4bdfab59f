/* Stand-in for NiceVideoPlayerManager (library not served): keeps the one player that is playing. */
package com.xiao.nicevideoplayer;

public class f_2 {
    private static f_2 instance;
    private NiceVideoPlayer current;

    private f_2() {
    }

    // instance
    public static synchronized f_2 a() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    // releaseNiceVideoPlayer: releases the current player and forgets it
    public void b() {
        NiceVideoPlayer player = current;
        current = null;
        if (player != null) {
            player.release();
        }
    }

    void setCurrent(NiceVideoPlayer player) {
        current = player;
    }

    NiceVideoPlayer getCurrent() {
        return current;
    }
}
