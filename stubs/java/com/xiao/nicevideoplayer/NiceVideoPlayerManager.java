/* Stand-in for NiceVideoPlayerManager (library not served): keeps the one player that is playing. */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    // Releases the current player and forgets it
    public void releaseNiceVideoPlayer() {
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
