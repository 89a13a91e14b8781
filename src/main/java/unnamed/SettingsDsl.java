/*
 * One entry of the settings screen: the screen it opens, its title, caption and icon, and the
 * content (rows) that its content builder adds to a SettingsDsl.Section.SettingsDslItem scope.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Describes one settings entry with immutable fields. Its rows are not stored: buildContent builds
 * them fresh from the content function on each call.
 */
public final class SettingsDsl {
    public static final class Title {
        public final int textRes;

        public Title(int textRes) {
            this.textRes = textRes;
        }

        @NonNull
        public CharSequence get(@NonNull Context context) {
            // Resolved on each call from the given context, so the text follows that context's
            // resources rather than any earlier one.
            return context.getText(textRes);
        }
    }

    public static final class Content {
        public static final class Item {
            /**
             * Kind values that Item stores; each add helper below sets exactly one of them.
             */
            public static final int BUTTON = 0;
            public static final int LINK = 1;
            public static final int SWITCH = 2;

            public final int kind;
            public final int code;
            public final int titleRes;
            /**
             * addButton and addSwitchItem wrap their single id in a one-element array, and only
             * addLinkItem passes several. The array is stored as given, so later changes to it by
             * the caller show through here.
             */
            @NonNull
            public final int[] viewIds;
            public final int iconRes;
            public final int flags;

            public Item(int kind, int code, int titleRes, @NonNull int[] viewIds, int iconRes, int flags) {
                this.kind = kind;
                this.code = code;
                this.titleRes = titleRes;
                this.viewIds = viewIds;
                this.iconRes = iconRes;
                this.flags = flags;
            }
        }
    }

    public static final class Section {
        public static class SettingsDslItem {
            public final List<Content.Item> items = new ArrayList<>();

            /**
             * Items stay in the order added; duplicates are kept.
             */
            public void addEntry(@NonNull Content.Item item) {
                items.add(item);
            }

            public static void addButton(@NonNull SettingsDslItem scope, int code, int titleRes, int viewId,
                    int iconRes, int flags) {
                // For example, addButton(scope, c, t, 7, i, 0) appends an Item of kind BUTTON with
                // viewIds {7}.
                scope.addEntry(new Content.Item(Content.Item.BUTTON, code, titleRes, new int[] {viewId}, iconRes, flags));
            }

            public static void addLinkItem(@NonNull SettingsDslItem scope, int code, int titleRes, @NonNull int[] viewIds,
                    int iconRes, int flags) {
                scope.addEntry(new Content.Item(Content.Item.LINK, code, titleRes, viewIds, iconRes, flags));
            }

            public static void addSwitchItem(@NonNull SettingsDslItem scope, int code, int titleRes, int viewId,
                    int iconRes, int flags) {
                scope.addEntry(new Content.Item(Content.Item.SWITCH, code, titleRes, new int[] {viewId}, iconRes, flags));
            }
        }
    }

    public final int id;
    @NonNull
    public final ScreenSpec<?> target;
    @NonNull
    public final Function1<Context, CharSequence> title;
    @Nullable
    public final Title caption;
    public final int iconRes;
    public final boolean enabled;
    public final boolean showCaption;
    public final boolean showIcon;
    @Nullable
    public final Function1 content;
    public final int flags;

    /**
     * The title becomes a function that reads titleRes from whatever context it is given. The
     * caption is always a non-null Title, and showCaption and showIcon are both true.
     */
    public SettingsDsl(int id, @NonNull ScreenSpec<?> target, int titleRes, int captionRes, int iconRes,
            boolean enabled, @Nullable Function1 content, int flags) {
        this(id, target, (Function1<Context, CharSequence>) context -> context.getText(titleRes), new Title(captionRes), iconRes, enabled, true,
                true, content, flags);
    }

    public SettingsDsl(int id, @NonNull ScreenSpec<?> target, @NonNull Function1 title, @Nullable Title caption,
            int iconRes, boolean enabled, boolean showCaption, boolean showIcon, @Nullable Function1 content) {
        // Same as the full form, with flags set to 0.
        this(id, target, title, caption, iconRes, enabled, showCaption, showIcon, content, 0);
    }

    /**
     * The raw Function1 title is stored as Function1<Context, CharSequence>, an unchecked
     * conversion; hence the suppression.
     */
    @SuppressWarnings("unchecked")
    private SettingsDsl(int id, @NonNull ScreenSpec<?> target, @NonNull Function1 title, @Nullable Title caption,
            int iconRes, boolean enabled, boolean showCaption, boolean showIcon, @Nullable Function1 content,
            int flags) {
        this.id = id;
        this.target = target;
        this.title = title;
        this.caption = caption;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.showCaption = showCaption;
        this.showIcon = showIcon;
        this.content = content;
        this.flags = flags;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public List<Content.Item> buildContent() {
        Section.SettingsDslItem scope = new Section.SettingsDslItem();
        if (content != null) {
            content.invoke(scope);
        }
        // Returns the scope's own mutable list. Changing it does not affect later calls, which
        // start from a new scope.
        return scope.items;
    }
}
