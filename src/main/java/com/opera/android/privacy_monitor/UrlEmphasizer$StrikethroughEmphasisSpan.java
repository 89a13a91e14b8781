/*
 * Strikes through a part of a URL (UrlEmphasizer's strikethrough span).
 */
package com.opera.android.privacy_monitor;

import android.text.style.StrikethroughSpan;

public final class UrlEmphasizer$StrikethroughEmphasisSpan extends StrikethroughSpan {
    public UrlEmphasizer$StrikethroughEmphasisSpan() {
        super();
    }
}
