/*
 * How a screen is framed: its type, option flags and title, and for list screens the header above
 * the list (its title and whether it shows).
 */
package com.opera.android;

import androidx.annotation.NonNull;

public final class ScreenConfig {
    public final int type;
    public int flags;
    public int titleResId;

    private ScreenConfig(int type) {
        this.type = type;
    }

    public static final class Builder {
        @NonNull public final ScreenConfig config;

        private Builder(int type) {
            config = new ScreenConfig(type);
        }

        @NonNull
        public static Builder create(int type) {
            return new Builder(type);
        }

        public void setFlag(int flag, boolean on) {
            config.flags = on ? config.flags | (1 << flag) : config.flags & ~(1 << flag);
        }
    }

    public static final class Header {
        public int titleRes;
        public boolean enabled;

        public static final class Builder {
            @NonNull public final Header header = new Header();

            @NonNull
            public static Builder create() {
                return new Builder();
            }
        }
    }
}
