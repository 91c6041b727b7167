/*
 * Supplies Koin with the view model owner for a fragment. The same fragment is passed as both
 * arguments, so resolved view models are scoped to that fragment.
 */
package app.playlist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class FragmentOwnerProvider implements Function0<ViewModelOwner> {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelOwner invoke() {
        return ViewModelOwner.Companion.from(fragment, fragment);
    }
}
