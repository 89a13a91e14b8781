/*
 * Shows the AI assistant onboarding inside a container, inflating either a portrait or a landscape
 * content layout. `bindLayout` runs first: it checks the fragment's root for a container and a
 * toolbar, stores the container holder in `binding`, and calls `updateContent`. `updateContent`
 * reads the current orientation and the screen tracker's portrait override, clears the container,
 * and inflates the matching variant. It then wires that variant's text, terms label, start button,
 * scroll view and footer into an `OnboardingTextController`, whose listener points back at this
 * fragment. `contentView` remembers which variant is showing, so repeated calls with an unchanged
 * orientation do nothing.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.GeneralPrefs;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.StylingTextView;

import org.jetbrains.annotations.NotNull;

/**
 * Onboarding screen for the AI assistant that swaps its content between
 * a portrait and a landscape layout.
 */
public final class AiAssistantOnboardingFragment extends BaseFragment
        implements ScreenTracked {

    /**
     * Holder for the root and its container, set by `bindLayout`. `updateContent` dereferences it,
     * so it must not run before `bindLayout` has succeeded.
     */
    public OnboardingBinding binding;
    /**
     * The content binding currently attached to the container, or null before the first update.
     * Its runtime class decides whether a layout switch is needed.
     */
    public ViewBinding contentView;

    /**
     * Created once per fragment for the AI assistant screen. Its `forcePortraitLayout` flag
     * overrides landscape orientation in `updateContent`.
     */
    @NotNull
    public final ScreenTracker screenTracker =
            new ScreenTracker(ScreenType.AI_ASSISTANT);

    public AiAssistantOnboardingFragment(
            @NotNull AppBarHelperProvider appBarHelperProvider,
            @NotNull AppBarInvisibilityHandlerProvider appBarInvisibilityHandlerProvider,
            @NotNull GeneralPrefs generalPrefs,
            @NotNull UiBackendComponentProvider uiBackendComponentProvider,
            @NotNull AiAssistantAnalytics analytics) {
        super(com.opera.android.PageFragment.Config.Builder
                        .setLayout(R.layout.ai_assistant_onboarding_fragment_phone)
                        .config,
                appBarHelperProvider,
                appBarInvisibilityHandlerProvider,
                generalPrefs,
                uiBackendComponentProvider,
                analytics
        );
    }

    /**
     * Inflates the content matching the current orientation, unless it is already shown.
     */
    @Override
    public final void updateContent() {
        // The orientation comes from the configuration at call time, so calling this again after a
        // configuration change picks up the new value.
        int orientation = getResources()
                .getConfiguration().orientation;
        // Portrait is chosen when the device is portrait or when portrait is forced. Landscape is
        // used only when neither holds.
        boolean showAsPortraitLayout =
                orientation == Configuration.ORIENTATION_PORTRAIT
                        || screenTracker.forcePortraitLayout;
        // The `instanceof` check makes the portrait branch a no-op when portrait content is
        // already attached, avoiding a rebuild and the loss of its state.
        if (showAsPortraitLayout
                && !(contentView instanceof ContentPortraitBinding)) {
            // The old variant is removed first, so the container never holds both layouts at once.
            binding.container.removeAllViews();
            ContentPortraitBinding portraitBinding =
                    ContentPortraitBinding.bind(
                            LayoutInflater.from(binding.container.getContext()),
                            binding.container);
            new OnboardingTextController(
                    portraitBinding.description,
                    portraitBinding.labelTos,
                    portraitBinding.getStartedButton,
                    portraitBinding.scrollView,
                    portraitBinding.footer,
                    new AiAssistantOnboardingFragment$PortraitListener(AiAssistantOnboardingFragment.this));
            // Applied to the footer of the new content, because the previous footer was removed
            // with the old views.
            InsetsHelper.apply(portraitBinding.footer);
            // Recorded only after the new content is fully wired, so the next call sees portrait
            // as current.
            contentView = portraitBinding;
        } else if (!showAsPortraitLayout
                && !(contentView instanceof ContentLandscapeBinding)) {
            // Clears the portrait content, if any, before inflating the landscape variant.
            binding.container.removeAllViews();
            ViewGroup container = binding.container;
            // Inflating with the container as parent but without attaching gives the child layout
            // parameters from the container. The explicit `addView` below then attaches it exactly
            // once.
            View childView = LayoutInflater.from(binding.container.getContext())
                    .inflate(
                            R.layout
                                    .ai_assistant_onboarding_content_landscape,
                            container, false);
            container.addView(childView);

            // `viewId` tracks the id being looked up. The nested checks fall through to the throw at
            // the end with `viewId` left on the first missing view.
            int viewId = R.id.description;
            StylingTextView description;
            if ((description = (StylingTextView) ViewBindings.findChildViewById(childView, viewId)) != null) {
                viewId = R.id.footer;
                LinearLayout footer;
                if ((footer = (LinearLayout) ViewBindings.findChildViewById(childView, viewId))
                        != null) {
                    viewId = R.id.get_started_button;
                    MaterialButton button;
                    if ((button = (MaterialButton) ViewBindings.findChildViewById(childView, viewId))
                            != null) {
                        viewId = R.id.illustration;
                        ImageView image;
                        if ((image = (ImageView) ViewBindings.findChildViewById(childView, viewId))
                                != null) {
                            viewId = R.id.label_tos;
                            StylingTextView text;
                            if ((text = (StylingTextView) ViewBindings.findChildViewById(childView, viewId))
                                    != null) {
                                viewId = R.id.scroll_view;
                                FadingScrollView scroll;
                                if ((scroll = (FadingScrollView) ViewBindings.findChildViewById(childView, viewId))
                                        != null) {
                                    viewId = R.id.subtitle;
                                    StylingTextView subtitle;
                                    if ((subtitle = (StylingTextView) ViewBindings.findChildViewById(childView, viewId))
                                            != null) {
                                        viewId = R.id.title;
                                        StylingTextView title;
                                        if ((title = (StylingTextView) ViewBindings.findChildViewById(childView, viewId))
                                                != null) {
                                            // All eight views must exist for this to run, but only
                                            // the root, description, footer, button, terms label
                                            // and scroll view are kept in the binding.
                                            ContentLandscapeBinding landscapeBinding =
                                                    new ContentLandscapeBinding(
                                                            (LinearLayout) childView,
                                                            description,
                                                            footer,
                                                            button,
                                                            text,
                                                            scroll);
                                            new OnboardingTextController(
                                                    description,
                                                    text,
                                                    button,
                                                    scroll,
                                                    footer,
                                                    new AiAssistantOnboardingFragment$LandscapeListener(AiAssistantOnboardingFragment.this));
                                            InsetsHelper.apply(footer);
                                            // Returning here skips the throw below. Only this
                                            // success path updates `contentView` to landscape.
                                            contentView = landscapeBinding;
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any landscape child is missing. For example, if the footer is absent,
            // `viewId` is `R.id.footer`. The inflated child has already been added to the container,
            // and `contentView` keeps its previous value.
            String missingId = childView.getResources()
                    .getResourceName(viewId);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(missingId));
        }
    }

    @NotNull
    @Override
    public final ScreenTracker getFeature() {
        // The same tracker instance is returned every time, so the portrait override set on it
        // affects later layout choices.
        return screenTracker;
    }

    @Override
    public final void bindLayout(
            @NotNull LayoutInflater inflater,
            @NotNull StatusBarDrawingFrameLayout parentView) {
        // The fragment layout is expected to contain a view with id `root`. Both required children
        // are looked up under it.
        View root = parentView.findViewById(R.id.root);
        int id = R.id.container;
        // The container is checked first. If it is missing, `id` still holds `R.id.container` and
        // the message names it.
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, R.id.container);
        if (container != null) {
            FrameLayout rootLayout = (FrameLayout) root;
            // The toolbar must exist but is not stored. Only the root and container go into the
            // binding.
            if ((Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar) != null) {
                // The binding is assigned before `updateContent`, which reads `binding.container`.
                binding = new OnboardingBinding(rootLayout, container);
                // The new container is empty, so no content is showing in it yet.
                contentView = null;
                updateContent();
                return;
            }
            // Set only when the container was found but the toolbar was not, so the error names
            // the toolbar.
            id = R.id.toolbar;
        }
        // `id` is either the container's or the toolbar's resource id, depending on which check
        // failed first.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewReady() {
    }

}
