/*
 * Base class of the app's lifecycle callbacks: a DefaultLifecycleObserver whose subclasses
 * override only the lifecycle steps they act on.
 */
package com.opera.android.ui;

import androidx.lifecycle.DefaultLifecycleObserver;

public abstract class UiBridge implements DefaultLifecycleObserver {
}
