/*
 * The AI assistant's chats, newest first, as live data that follows every change.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.List;

public interface ChatStore {
    final class Chat {
        public final long id;
        @NonNull public final String title;

        public Chat(long id, @NonNull String title) {
            this.id = id;
            this.title = title;
        }
    }

    @NonNull
    LiveData<List<Chat>> getChats();

    long createChat(@NonNull String title);

    void deleteChat(long id);
}
