/*
 * Information about a media item; Artwork is one of its images.
 */
package com.opera.android.media;

public final class MediaInfo {
    public static final class Artwork {
        public final String src;
        public final int width;
        public final int height;

        public Artwork(String src, int width, int height) {
            this.src = src;
            this.width = width;
            this.height = height;
        }
    }
}
