/*
 * Colours a part of a URL (UrlEmphasizer's colour span).
 */
package com.opera.android.privacy_monitor;

import android.text.style.ForegroundColorSpan;

public final class UrlEmphasizer$ForegroundColorEmphasisSpan extends ForegroundColorSpan {
    public UrlEmphasizer$ForegroundColorEmphasisSpan(int color) {
        super(color);
    }
}
