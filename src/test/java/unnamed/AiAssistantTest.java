/*
 * Robolectric tests for the AI assistant flow that starts at the main menu tile. The first test
 * covers the onboarding screen: its terms link, its layout for each orientation, and the step into
 * the chats list. The second covers the chats list: the empty-state row, new chats from the FAB,
 * and delete with a confirmation dialog. The field initializers build a fresh activity for every
 * test. The controller is kept so that a configuration change can be triggered later. Onboarding
 * completion is stored in GeneralPrefs, and the second test sets it first so the tile opens the
 * chats list directly.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AiAssistantTest {
    /**
     * JUnit creates a new instance for each test method, so these initializers give every test its
     * own activity.
     */
    private final ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
    private final BrowserActivity activity = controller.get();

    /**
     * A RecyclerView creates no rows until it is measured and laid out. This helper forces an
     * exact 1000x2000 pass so that findViewHolderForAdapterPosition returns a holder and not null.
     * It assumes each row's itemView is a TextView.
     */
    private static String rowText(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /** The AI tile opens the onboarding: text, terms link, layout by orientation; start leads to the chats. */
    @Test
    public void onboardingFromTileLeadsToChats() {
        activity.mainMenu.tiles.aiAssistantTile.performClick();
        AiAssistantOnboardingFragment onboarding = (AiAssistantOnboardingFragment) TestScreens.current(activity);
        // With the default qualifiers, the onboarding content is the portrait binding.
        ContentPortraitBinding portrait = (ContentPortraitBinding) onboarding.contentView;
        assertTrue(portrait.description.getText().toString().startsWith("Chat with the assistant"));
        URLSpan[] links = ((Spanned) portrait.labelTos.getText()).getSpans(0, portrait.labelTos.length(), URLSpan.class);
        assertEquals("https://www.example.com/legal/ai-assistant-terms", links[0].getURL());

        // Adding the land qualifier and applying the configuration change rebuilds the content.
        // The container must still hold exactly one child, so the new layout replaces the old one
        // rather than being added next to it.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(1, onboarding.binding.container.getChildCount());
        // A theme change is a second reason to rebuild. The container still has one child, and the
        // content is now the landscape binding.
        OperaApplication.get(activity).getSettingsManager().setInt(1, "app_theme");
        ShadowLooper.idleMainLooper();
        ContentLandscapeBinding content = (ContentLandscapeBinding) onboarding.contentView;
        assertEquals(1, onboarding.binding.container.getChildCount());

        content.getStartedButton.performClick();
        assertTrue(TestScreens.current(activity) instanceof AiChatsFragment);
        // Pressing start both moves to the chats list and records the onboarding as done in
        // GeneralPrefs.
        assertTrue(GeneralPrefs.get(activity).isAiAssistantOnboarded());
    }

    /** Empty state, the FAB starts chats, delete (shown only with chats) asks first and deletes the selected. */
    @Test
    public void chatsListNewAndDelete() {
        GeneralPrefs.get(activity).setAiAssistantOnboarded();
        activity.mainMenu.tiles.aiAssistantTile.performClick();
        AiChatsFragment chats = (AiChatsFragment) TestScreens.current(activity);
        RecyclerView list = activity.findViewById(R.id.selectable_list);
        // With no chats, the list shows a single placeholder row at position 0. The delete action
        // stays hidden until a chat exists.
        assertEquals("No chats yet. Start one with the + button.", rowText(list, 0));
        assertFalse(chats.toolbar.getMenu().findItem(R.id.delete).isVisible());

        View fab = activity.findViewById(R.id.selectable_list_fab);
        fab.performClick();
        // Two FAB clicks create two chats. "New chat 2" sits at position 0, so the newest chat is
        // listed first.
        fab.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, chats.adapter.items.size());
        assertEquals("New chat 2", rowText(list, 0));
        assertTrue(chats.toolbar.getMenu().findItem(R.id.delete).isVisible());

        // Clicking row 0 selects "New chat 2" as the chat the delete action works on.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        chats.toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels the delete, so both chats remain.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, chats.adapter.items.size());

        chats.toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After confirming, "New chat 1" is the only row left at the top.
        assertEquals("New chat 1", rowText(list, 0));
        // A new ChatStoreImpl reads from storage. Finding one chat there proves the delete was
        // persisted, not only removed from the adapter. The store is closed afterwards.
        ChatStoreImpl reopened = new ChatStoreImpl(activity);
        assertEquals(1, reopened.getChats().getValue().size());
        reopened.close();
    }
}
