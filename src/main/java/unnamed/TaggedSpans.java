/* Turns tagged ranges of a text (e.g. "<terms>...</terms>") into spans, dropping the tags. */
package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.NonNull;

public final class TaggedSpans {
    private TaggedSpans() {
    }

    public static final class Tag {
        @NonNull public final Object span;
        @NonNull public final String open;
        @NonNull public final String close;

        public Tag(@NonNull Object span, @NonNull String open, @NonNull String close) {
            this.span = span;
            this.open = open;
            this.close = close;
        }
    }

    @NonNull
    public static SpannableString build(@NonNull String text, @NonNull Tag[] tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Tag tag : tags) {
            int start = builder.toString().indexOf(tag.open);
            int end = start < 0 ? -1 : builder.toString().indexOf(tag.close, start + tag.open.length());
            if (end < 0) {
                continue;
            }
            // The close marker is deleted first so that start stays valid. Deleting the open
            // marker then shifts the content left by its length. Example: for "a<b>xy</b>", start
            // is 1 and end is 6, the text becomes "axy", and the span covers 1 to 3, which is
            // "xy".
            builder.delete(end, end + tag.close.length());
            builder.delete(start, start + tag.open.length());
            builder.setSpan(tag.span, start, end - tag.open.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return new SpannableString(builder);
    }
}
