/*
 * Sets a part of a URL in bold (UrlEmphasizer's bold span).
 */
package com.opera.android.privacy_monitor;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public final class UrlEmphasizer$BoldEmphasisSpan extends StyleSpan {
    public UrlEmphasizer$BoldEmphasisSpan() {
        super(Typeface.BOLD);
    }
}
