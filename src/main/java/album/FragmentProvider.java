/*
 * Supplies the Koin ViewModelOwner for a fragment when invoked; AlbumFragment hands one to
 * ViewModelFactory, so the owner is only built when the lazy view-model is first read.
 */
package album;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelOwner.Companion scopeFactory = ViewModelOwner.Companion;
        Fragment fragment = this.fragment;
        // The same fragment is passed as both the view-model store owner and the saved-state
        // registry owner.
        return scopeFactory.from(fragment, fragment);
    }
}
