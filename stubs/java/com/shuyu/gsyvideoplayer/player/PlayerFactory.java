// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): chooses the decoder back end.
package com.shuyu.gsyvideoplayer.player;

/** Remembers the back end class chosen for new players. */
public class PlayerFactory {

    private static Class<? extends IPlayerManager> playManager = IjkPlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static Class<? extends IPlayerManager> getPlayManager() {
        return playManager;
    }
}
