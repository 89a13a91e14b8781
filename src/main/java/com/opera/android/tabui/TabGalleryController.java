/*
 * Draws the tab gallery on a GL surface; renderMode 2 means it renders on request.
 */
package com.opera.android.tabui;

import android.opengl.GLSurfaceView;

import androidx.annotation.NonNull;

public class TabGalleryController {
    @NonNull
    public final GLSurfaceView surfaceView;
    public int renderMode;

    public TabGalleryController(@NonNull GLSurfaceView surfaceView, int renderMode) {
        this.surfaceView = surfaceView;
        this.renderMode = renderMode;
    }
}
