/*
 * A page shown in the browser (a tab's page), over which sheets appear.
 */
package com.opera.android.browser;

import androidx.annotation.NonNull;

public interface BrowserPage {
    @NonNull
    String getUrl();
}
