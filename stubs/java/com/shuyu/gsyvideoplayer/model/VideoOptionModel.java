// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): one option for the player engine.
package com.shuyu.gsyvideoplayer.model;

/** An engine option: category, name and value (e.g. 4, "enable-accurate-seek", 1). */
public class VideoOptionModel {
    private final int category;
    private final String name;
    private final int value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
