/*
 * Shows one content layout either as a full-screen page or, on tablets whose status-bar theme is
 * not full screen, inside a dialog-like frame. onCreateView decides the mode once and stores it in
 * fakeDialogMode, and every later callback branches on that flag. In the full-screen path the
 * fragment locks the activity to portrait and registers orientationCallback with a SystemBarColors
 * controller; the callback reads its colors and view from the content binding. In the dialog path
 * the content is inflated into the frame's container instead. Both paths wire the same primary and
 * secondary buttons.
 */
package unnamed

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.browser.opera.R
import com.opera.android.BaseViewFragment
import com.opera.android.SystemBarColors
import com.opera.android.custom_views.LayoutDirectionFrameLayout
import com.opera.android.custom_views.LayoutDirectionLinearLayout
import com.opera.android.utilities.DisplayUtil

class FakeDialogFragment : BaseViewFragment(), ScreenTracked {
    
    private val viewModel by lazy {
        ViewModelProvider(this)[FakeDialogViewModel::class.java]
    }
    
    /**
     * This binding is set only in dialog mode, while the content binding below is set in both
     * modes; the callbacks reach both through requireNotNull.
     */
    private var fakeDialogBinding: FakeDialogFragmentBinding? = null
    private var binding: FakeDialogContentBinding? = null
    private var fakeDialogMode = false
    
    private var savedOrientation: Int? = null
    private var orientationController: SystemBarColors? = null
    private val orientationCallback = object : SystemBarColors.Client {
        override fun getBaseColor() =
            if (fakeDialogMode) 0
            else ThemeUtils.getColors(requireNotNull(binding).root.context).defaultColor
        override fun getGradientStartColor() =
            ThemeAttributes.getColor(R.attr.vpnProGradientStartColor, requireNotNull(binding).root.context)
        override fun getView() = requireNotNull(binding).root
    }

    companion object {
        
        const val UNSET_ORIENTATION = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // getStatusBarTheme builds a fresh StatusBarThemeLight on each call, so the fullScreen
        // flag comes from that new instance.
        fakeDialogMode = DisplayUtil.isTablet(requireContext()) && !getStatusBarTheme().fullScreen
        if (fakeDialogMode) {
            val view = inflater.inflate(R.layout.fake_dialog_fragment, container, false)
            // Id of the child currently looked up; reported if it is missing
            var id = R.id.container
            val dialogContainer =
                ViewBindings.findChildViewById<LayoutDirectionLinearLayout>(view, R.id.container)
            if (dialogContainer != null) {
                val root = view as LayoutDirectionFrameLayout
                val fakeDialog =
                    ViewBindings.findChildViewById<LayoutDirectionLinearLayout>(view, R.id.fake_dialog)
                if (fakeDialog != null) {
                    fakeDialogBinding = FakeDialogFragmentBinding(root, dialogContainer, root, fakeDialog)
                    // The content is attached straight into the dialog container, so the outer
                    // layout's root is what this method returns.
                    binding = FakeDialogContentBinding.inflate(inflater, dialogContainer, true)
                    return requireNotNull(fakeDialogBinding).root
                }
                id = R.id.fake_dialog
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = FakeDialogContentBinding.inflate(inflater, container, false)
        ViewCompat.setOnApplyWindowInsetsListener(requireNotNull(binding).insetsView, SystemBarsInsetListener(21))
        RootViews.prepare(requireNotNull(binding).root)
        return requireNotNull(binding).root
    }

    override fun getStatusBarTheme() = StatusBarThemeLight(ScreenType.SETTINGS)

    override fun onDestroyView() {
        super.onDestroyView()
        // In full-screen mode the captured orientation is reapplied and the callback is detached
        // from the controller, undoing what onViewCreated set up.
        if (!fakeDialogMode) {
            savedOrientation?.let { activity?.requestedOrientation = it }
            orientationController?.removeClient(orientationCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (fakeDialogMode) {
            requireNotNull(binding).insetsView.setFitsSystemWindows(false)
            // Clipping to the outline keeps the child views inside the frame's outline shape.
            requireNotNull(fakeDialogBinding).frame.clipToOutline = true
            requireNotNull(fakeDialogBinding).container.setOnClickListener(CloseOrAdBlockingClickListener(this, 17))
        } else {
            savedOrientation = activity?.requestedOrientation
            activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

            // The callback dereferences binding through requireNotNull, so it may be added only
            // after binding is set, which onCreateView ensures.
            orientationController = SystemBarColors.forView(requireNotNull(binding).root)
            orientationController?.addClient(orientationCallback)
        }
        
        requireNotNull(binding).primaryButton.setOnClickListener(TermsDataCollectionOrCloseClickListener(this, 20))
        requireNotNull(binding).secondaryButton.setOnClickListener(ThirdPartyNoticesOrCloseClickListener(this, 18))
    }
}
