package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.uipages.widget.LrHoldFrameLayout;

import java.util.Objects;

/**
 * A view binding for {@code R.layout.fragment_novel_show}.
 */
public final class NovelShowBinding implements ViewBinding
{
    /**
     * Outermost container view.
     */
    @NonNull
    public final LrHoldFrameLayout container;

    /**
     * Outermost container view.
     */
    @NonNull
    public final LrHoldFrameLayout root;

    /**
     * Both parameters are meant to be the same view; bind always passes one instance twice.
     */
    public NovelShowBinding ( @NonNull LrHoldFrameLayout container, @NonNull LrHoldFrameLayout root )
    {
        this.container = container;
        this.root = root;
    }

    /**
     * Obtains a binding of the specified view.
     *
     * @param view A view matching the specified layout.
     *
     * @return The bound view.
     */
    @NonNull
    public static NovelShowBinding bind(@NonNull View view)
    {
        Objects.requireNonNull(view,"rootView");
        // No child views are looked up. The cast throws ClassCastException if the view is not an
        // LrHoldFrameLayout.
        final var container = (LrHoldFrameLayout) view;

        return new NovelShowBinding(container, container);
    }

    /**
     * Creates an instance of this class by inflating
     * <code>R.layout.fragment_novel_show</code>.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param parent   The parent to which the new Views should be attached.
     * @param attach   Whether the inflated hierarchy should be attached to the parent.
     *
     * @return A new instance.
     */
    @NonNull
    public static NovelShowBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attach)
    {
        final var view = inflater.inflate(R.layout.fragment_novel_show,parent,false);
        // Despite the method name, the view is attached only when attach is true, and parent must
        // then be non-null.
        if (attach) parent.addView(view);

        return bind(view);
    }

    @Override
    @NonNull
    public LrHoldFrameLayout getRoot()
    {
        return this.container;
    }
}
