/*
 * Stand-in for Mobile Vision's CameraSource (play-services-vision). There is no camera device
 * here: start, stop and release only mark the preview as running or not, and no frame reaches the
 * detector.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {

    private boolean mRunning;

    private CameraSource() {
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        mRunning = true;
        return this;
    }

    public void stop() {
        mRunning = false;
    }

    public void release() {
        stop();
    }

    public boolean isRunning() {
        return mRunning;
    }

    public static class Builder {

        public Builder(Context context, Detector<?> detector) {
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource();
        }
    }
}
