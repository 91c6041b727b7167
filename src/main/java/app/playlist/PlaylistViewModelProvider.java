package app.playlist;

import androidx.fragment.app.Fragment;

import com.evlavia.player.ui.uimain.playlist.PlayerInsideMainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves PlayerInsideMainViewModel from Koin for a fragment and serves as the initializer of a
 * lazy property. The fields hold the arguments for FragmentExtKt.getViewModel, and invoke forwards
 * them unchanged with the view model's Kotlin class. Null qualifier, state or parameters mean none
 * is given. The owner is supplied by the fragment's FragmentOwnerProvider.
 */
public final class PlaylistViewModelProvider implements Function0<PlayerInsideMainViewModel> {
    public final Fragment fragment;
    public final Qualifier qualifier;
    public final Function0 state;
    public final Function0 owner;
    public final Function0 parameters;

    public PlaylistViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 state,
                                     Function0 owner, Function0 parameters) {
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.state = state;
        this.owner = owner;
        this.parameters = parameters;
    }

    @Override
    public PlayerInsideMainViewModel invoke() {
        // The cast is needed because the raw Java call returns an untyped result.
        return (PlayerInsideMainViewModel) FragmentExtKt.getViewModel(fragment, qualifier, state, owner,
                Reflection.getOrCreateKotlinClass(PlayerInsideMainViewModel.class), parameters);
    }
}
