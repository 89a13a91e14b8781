/*
 * Horizontal, centred link row that inflates its layout into itself and applies the same vertical
 * padding at top and bottom while keeping the existing horizontal padding.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.browser.opera.R;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UcLinkView extends LinearLayoutCompat {
    @NotNull
    public final Lazy lazyLink;

    public UcLinkView(@NotNull Context context,  int style) {
        super(context, null, 0);
        // The lazy link value is set up before inflation, and LinkTextLookup receives this view.
        this.lazyLink = LazyKt.lazy(new LinkTextLookup(this));
        LayoutInflater.from(context).inflate(R.layout.uc_link, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int verticalPadding = (int) getResources().getDimension(R.dimen.ucLinkVerticalPadding);
        setPadding(getPaddingLeft(), verticalPadding, getPaddingRight(), verticalPadding);
    }

}
