/*
 * Click on a screen's button; code 12 is the chats screen's new-chat button: it starts a chat.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;

/**
 * target is cast to the type each code expects, so it has to match the code it is paired with.
 */
public final class ClickAction implements View.OnClickListener {
    @NonNull public final Object target;
    public final int code;

    public ClickAction(@NonNull Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 12:
                AiChatsFragment fragment = (AiChatsFragment) target;
                // The title number counts from the chats shown: with 3 rows in the adapter, the
                // new chat's title gets 4.
                fragment.chatStore.createChat(view.getContext().getString(
                        R.string.ai_assistant_new_chat_title, fragment.adapter.items.size() + 1));
                break;
            default:
                break;
        }
    }
}
