/*
 * Keeps the chats screen's delete action shown only while there are chats.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatsDataObserver extends RecyclerView.AdapterDataObserver {
    @NonNull public final AiChatsFragment fragment;

    public ChatsDataObserver(@NonNull AiChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        fragment.updateDeleteVisibility();
    }
}
