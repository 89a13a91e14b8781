/*
 * Statistics of news pushes: one record per event (receive, show, click) with the push's backend
 * and article.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Records are kept only in memory, in the order reported; the list grows with every report.
 */
public final class NewsPushStats {
    public static final class PushInfo {
        @NonNull
        public final NewsBackend backend;
        @NonNull
        public final String articleId;

        PushInfo(@NonNull NewsBackend backend, @NonNull String articleId) {
            this.backend = backend;
            this.articleId = articleId;
        }
    }

    public static final class Record {
        @NonNull
        public final String event;
        @NonNull
        public final PushInfo info;

        /**
         * The constructor is private, so Record.create is the only way to make a record.
         */
        private Record(@NonNull String event, @NonNull PushInfo info) {
            this.event = event;
            this.info = info;
        }

        @NonNull
        public static Record create(@NonNull String event, @NonNull PushInfo info) {
            return new Record(event, info);
        }
    }

    /**
     * A shared static instance that is not final, so it can be replaced.
     */
    public static NewsPushStats instance = new NewsPushStats();

    @NonNull
    public final List<Record> records = new ArrayList<>();

    @NonNull
    public static PushInfo infoOf(@NonNull NewsPushNotification push) {
        // Copies the push's backend and article id.
        return new PushInfo(push.backend, push.articleId);
    }

    public void report(@NonNull Record record) {
        records.add(record);
    }
}
