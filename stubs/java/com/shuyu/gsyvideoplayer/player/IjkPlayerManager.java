// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the ijkplayer back end.
package com.shuyu.gsyvideoplayer.player;

/** The ijk back end; only its log level setting is used. */
public class IjkPlayerManager implements IPlayerManager {

    private static int logLevel;

    /** ijk's native log level (e.g. IjkMediaPlayer.IJK_LOG_SILENT). */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
