/*
 * Lists AI assistant chats in a selectable list screen with a delete action, a new-chat button and
 * an empty state. setUpContent builds the ChatsAdapter over chatStore and the shared selection,
 * wraps it in EmptyStateWrapper and registers observers. It must therefore run before
 * updateDeleteVisibility or any dialog code that reads adapter or context. onOptionsItemSelected
 * deletes every selected chat id from chatStore at once, while onMenuItemClick handles the same
 * item id by showing a confirmation dialog whose positive button runs DialogAction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.browser.opera.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.opera.android.custom_views.FadingRecyclerView;

import org.jetbrains.annotations.NotNull;

public final class AiChatsFragment extends SelectableListFragment implements ScreenTracked {
    public static final int INITIAL_INDEX = 0;

    @NotNull public final ChatStore chatStore;
    @NotNull public final ScreenTracker screenTracker;
    public Context context;
    public ChatsAdapter adapter;
    public EmptyViewWrapper emptyState;

    public AiChatsFragment(@NotNull ChatStoreImpl chatStore) {
        super(createArgs());

        this.chatStore = chatStore;
        this.screenTracker = new ScreenTracker(ScreenType.AI_ASSISTANT);
    }

    /**
     * Builds the screen args with the chats title and the header enabled; both are set on the
     * header object the builder holds.
     */
    private static SelectableListFragment.Args createArgs() {
        final com.opera.android.ScreenConfig.Header.Builder builder = com.opera.android.ScreenConfig.Header.Builder.create();
        final com.opera.android.ScreenConfig.Header header = builder.header;
        header.titleRes = R.string.ai_assistant_chats_title;
        final SelectableListFragment.Args args = new SelectableListFragment.Args(builder);
        header.enabled = true;
        return args;
    }

    @Override
    public final boolean onOptionsItemSelected(@NotNull MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            // Deletes the selected ids one by one with no confirmation and reports the item as
            // handled.
            for (final long chatId : selection.model.getSelectedIds()) {
                chatStore.deleteChat(chatId);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void updateDeleteVisibility() {
        // Delete is visible only while adapter.items is non-empty, so the adapter from
        // setUpContent must already exist.
        final MenuItem item = toolbar.getMenu().findItem(R.id.delete);
        item.setVisible(!adapter.items.isEmpty());
    }

    @Override
    @NotNull
    public final ScreenTracker getFeature() {
        return screenTracker;
    }

    @Override
    public final boolean onMenuItemClick(@NotNull MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            final ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
            builder.setMessage(R.string.ai_assistant_clear_confirmation_message);

            // The negative button has no action, and the positive button runs DialogAction with
            // this fragment.
            builder.setPositiveButton(R.string.ok_button, new DialogAction(this, 9));
            builder.setNegativeButton(R.string.cancel_button, null);

            // The dialog host is looked up from the context saved in setUpContent.
            Dialogs.show(
                    builder,
                    Contexts.getDialogHost(context));
            return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public final void configureFab(@NotNull FloatingActionButton fab) {
        Tooltips.set(fab, R.string.ai_assistant_new_chat_button, 0);
        fab.setImageResource(R.drawable.ic_material_add);
        fab.setOnClickListener(new ClickAction(this, 12));
    }

    @Override
    public final void setUpContent(@NotNull LayoutInflater inflater, @NotNull FadingRecyclerView list) {
        // The inflater's context is kept for the dialog host lookup in onMenuItemClick.
        context = inflater.getContext();

        adapter = new ChatsAdapter(
                inflater.getContext(),
                selection,
                getViewLifecycleOwner(),
                chatStore,
                new ChatClickHandler(this));

        emptyState = new EmptyViewWrapper(adapter, R.string.ai_assistant_chats_empty, R.drawable.illustration_chats);

        // Selection changes are observed together with the adapter from here on.
        final SelectionObserver observer = new SelectionObserver(adapter);
        selection.addObserver(observer);

        list.setLayoutManager(new LinearLayoutManager(context));
        // The list is given the wrapper's adapter rather than ChatsAdapter directly, and
        // refresh sets the wrapper's initial state.
        list.setAdapter(emptyState.adapter);
        emptyState.refresh();
        ViewUtils.bindListener(list, new ListLayoutListener(list));

        adapter.registerAdapterDataObserver(new ChatsDataObserver(this));

        // Sets the delete item for the initial data before any change notification arrives.
        updateDeleteVisibility();
    }
}
