/*
 * A message row with an icon; its Type (info or warning) sets its colours through a style whose
 * text colour and background Type.styleApplier applies.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.browser.opera.R;

public class OperaIconedMessage extends LinearLayout {
    /** The message's views. */
    public static final class Binding {
        @NonNull public final TextView messageText;

        Binding(@NonNull TextView messageText) {
            this.messageText = messageText;
        }
    }

    public enum Type {
        INFO(R.style.IconedMessage_Info), WARNING(R.style.IconedMessage_Warning);

        /** The style attributes a Type's style sets, in ascending id order. */
        public static final int[] STYLE_ATTRS = {android.R.attr.textColor, android.R.attr.background};
        public static final Applier styleApplier = (message, array) -> {
            message.binding.messageText.setTextColor(array.getColor(0, 0));
            message.setBackground(array.getDrawable(1));
            array.recycle();
        };

        public final int styleRes;

        Type(int styleRes) {
            this.styleRes = styleRes;
        }
    }

    /** Applies a Type's style attributes to a message. */
    public interface Applier {
        void apply(@NonNull OperaIconedMessage message, @NonNull TypedArray array);
    }

    @NonNull public final Binding binding;

    public OperaIconedMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_iconed_message, 0, 0, 0);
        text.setCompoundDrawablePadding((int) (8 * getResources().getDisplayMetrics().density));
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = new Binding(text);
    }
}
