/*
 * Controls the browser bar: brings its views up to date with the current state.
 */
package com.opera.android.bar;

public interface BarController {
    void update();
}
