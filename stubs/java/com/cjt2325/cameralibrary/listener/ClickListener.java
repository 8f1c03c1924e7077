// Stand-in for CameraLibrary (com.cjt2325.cameralibrary): the bottom-left button's click.
package com.cjt2325.cameralibrary.listener;

/** Click without arguments. */
public interface ClickListener {
    void onClick();
}
