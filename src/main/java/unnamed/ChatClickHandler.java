/*
 * A tap on a chat of the chats screen selects it, or unselects it.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ChatClickHandler {
    @NonNull public final AiChatsFragment fragment;

    public ChatClickHandler(@NonNull AiChatsFragment fragment) {
        this.fragment = fragment;
    }

    public void onChatClicked(@NonNull ChatStore.Chat chat) {
        fragment.selection.toggle(chat.id);
    }
}
