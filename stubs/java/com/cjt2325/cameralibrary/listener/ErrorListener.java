// Stand-in for CameraLibrary (com.cjt2325.cameralibrary): camera failures.
package com.cjt2325.cameralibrary.listener;

/** The camera could not be used, or recording lacks the microphone permission. */
public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
