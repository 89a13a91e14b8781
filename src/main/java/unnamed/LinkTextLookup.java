/*
 * Supplies the link text view of its LinkItemView on demand: each invoke looks up R.id.ucLinkText
 * under the owner and returns it cast to UCTextView.
 */
package unnamed;

import com.browser.opera.R;
import com.usercentrics.sdk.ui.components.UCTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkTextLookup extends Lambda implements Function0 {

    public final UcLinkView owner;

    public LinkTextLookup(final UcLinkView view) {
        super(0);
        owner = view;
    }

    @Override
    public final Object invoke() {
        return (UCTextView) owner.findViewById(R.id.ucLinkText);
    }
}
