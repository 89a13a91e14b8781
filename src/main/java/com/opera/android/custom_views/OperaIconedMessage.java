/*
 * A message row with an information icon before its text (android:text). Its Type (info or
 * warning) sets its colours through a style whose text colour and background Type.styleApplier
 * applies; binding.messageText is the row itself.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.browser.opera.R;

public class OperaIconedMessage extends AppCompatTextView {
    public OperaIconedMessage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 16 dp of padding: at density 2 that is 32 px left and right, and 16 px top, bottom and
        // between the icon and the text.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding(padding / 2);
        // The icon goes on the start side, so in a right-to-left layout it sits on the right.
        setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.drawable.ic_dialog_info, 0, 0, 0);
    }

    /**
     * Wraps the view itself: binding.messageText is this same OperaIconedMessage, so a call
     * through it changes this view.
     */
    public static final class Binding {
        @NonNull public final AppCompatTextView messageText;

        Binding(@NonNull AppCompatTextView messageText) {
            this.messageText = messageText;
        }
    }

    public enum Type {
        INFO(R.style.IconedMessage_Info), WARNING(R.style.IconedMessage_Warning);

        /**
         * Index 0 is the text colour and index 1 is the background; styleApplier reads the array
         * by these indices.
         */
        public static final int[] STYLE_ATTRS = {android.R.attr.textColor, android.R.attr.background};
        /**
         * If the array has no text colour, it falls back to 0, a fully transparent colour. The
         * array is recycled here, so the caller must not read it after apply returns.
         */
        public static final Applier styleApplier = (message, array) -> {
            message.binding.messageText.setTextColor(array.getColor(0, 0));
            message.setBackground(array.getDrawable(1));
            array.recycle();
        };

        /**
         * The style resource holding this type's text colour and background, read with
         * STYLE_ATTRS.
         */
        public final int styleRes;

        Type(int styleRes) {
            this.styleRes = styleRes;
        }
    }

    public interface Applier {
        void apply(@NonNull OperaIconedMessage message, @NonNull TypedArray array);
    }

    /**
     * Initialised after the super constructor returns and before the constructor body runs.
     */
    @NonNull public final Binding binding = new Binding(this);
}
