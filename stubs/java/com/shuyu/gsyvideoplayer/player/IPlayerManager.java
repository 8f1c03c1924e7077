// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a decoder back end.
package com.shuyu.gsyvideoplayer.player;

/** A player back end (ijk, exo2 ...); the stand-in engine does not decode, so none is used. */
public interface IPlayerManager {
}
