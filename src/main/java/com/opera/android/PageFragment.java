/*
 * Settings of a page screen: the layout that fills it.
 */
package com.opera.android;

import androidx.annotation.NonNull;

public final class PageFragment {
    /**
     * A holder for Config only; it is never instantiated.
     */
    private PageFragment() {
    }

    public static final class Config {
        /**
         * Fixed at build time and not changed afterwards.
         */
        public final int layoutRes;

        private Config(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public static final class Builder {
            @NonNull public final Config config;

            private Builder(int layoutRes) {
                config = new Config(layoutRes);
            }

            @NonNull
            public static Builder setLayout(int layoutRes) {
                return new Builder(layoutRes);
            }
        }
    }
}
