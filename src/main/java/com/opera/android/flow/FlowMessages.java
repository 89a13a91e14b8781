/*
 * The messages of a flow conversation; each is drawn with its own paint.
 */
package com.opera.android.flow;

import android.graphics.Paint;

import androidx.annotation.NonNull;

public final class FlowMessages {
    public static final class MessageItem {
        @NonNull
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        @NonNull
        public final String text;

        public MessageItem(@NonNull String text) {
            this.text = text;
        }
    }
}
