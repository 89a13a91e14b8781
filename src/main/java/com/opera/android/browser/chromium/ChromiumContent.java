/*
 * A tab's page over the browser engine.
 */
package com.opera.android.browser.chromium;

public class ChromiumContent {
}
