/*
 * A callback that receives one result.
 */
package com.opera.api;

public interface Callback<T> {
    void onResult(T result);
}
