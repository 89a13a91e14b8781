/*
 * The rows of the chats screen: one per chat of the store, following its changes while owner is
 * alive; a selected chat's row is highlighted.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds every row on each store change; the selection is only read while binding, so a
 * highlight changes only when its row is bound again.
 */
public final class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.ChatViewHolder> {
    static final class ChatViewHolder extends RecyclerView.ViewHolder {
        ChatViewHolder(@NonNull TextView view) {
            super(view);
        }
    }

    @NonNull public final Context context;
    @NonNull public final ListSelection selection;
    @NonNull public final ChatClickHandler clickHandler;
    /**
     * Starts empty so getItemCount works before the store has a value.
     */
    @NonNull public List<ChatStore.Chat> items = new ArrayList<>();

    public ChatsAdapter(@NonNull Context context, @NonNull ListSelection selection, @NonNull LifecycleOwner owner,
            @NonNull ChatStore store, @NonNull ChatClickHandler clickHandler) {
        this.context = context;
        this.selection = selection;
        this.clickHandler = clickHandler;
        // Takes the store's current list at once so the first layout already has rows; the
        // observer below delivers later changes.
        List<ChatStore.Chat> current = store.getChats().getValue();
        if (current != null) {
            items = current;
        }
        store.getChats().observe(owner, chats -> {
            items = chats;
            // The new list says nothing about which chats changed, so every row is redrawn.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 16 dp converted to pixels: at density 2.0 the padding is 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChatViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        ChatStore.Chat chat = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(chat.title);
        // Selection is keyed by chat id, not position, so a highlight follows its chat when newer
        // chats push it down the list.
        boolean selected = selection.model.isSelected(chat.id);
        row.setSelected(selected);
        // Both branches set a background because rows are recycled: a row bound unselected must
        // lose a highlight that an earlier chat left on it.
        row.setBackgroundColor(selected ? 0xFFD1C4E9 : 0x00000000);
        // The listener captures this chat, so a click reports the chat that was bound, not
        // whatever sits at that position later.
        row.setOnClickListener(v -> clickHandler.onChatClicked(chat));
    }
}
