/*
 * Stand-in for the consent UI SDK's text view (the SDK is not served by the registry): a plain
 * AppCompatTextView that layouts can inflate.
 */
package com.usercentrics.sdk.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UCTextView extends AppCompatTextView {
    public UCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
