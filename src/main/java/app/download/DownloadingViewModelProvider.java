/*
 * When called, fetches the fragment's DownloadingViewModel from Koin. invoke passes the stored
 * fragment, qualifier, state, owner and parameters to getViewModel along with the
 * DownloadingViewModel class. It is held by a lazy, so the lookup runs once, on first read.
 */
package app.download;

import androidx.fragment.app.Fragment;

import com.evlavia.player.ui.uidownload.listdownloading.DownloadingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

public final class DownloadingViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Qualifier qualifier;
    public final Function0 state;
    public final Function0 owner;
    public final Function0 parameters;

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        Qualifier qualifier = this.qualifier;
        Function0 state = this.state;
        Function0 owner = this.owner;
        Function0 parameters = this.parameters;
        return FragmentExtKt.getViewModel(fragment, qualifier, state, owner,
                Reflection.getOrCreateKotlinClass(DownloadingViewModel.class), parameters);
    }

    /**
     * DownloadingFragment passes null for qualifier, state and parameters, and its
     * ViewModelOwnerProvider as owner.
     */
    public DownloadingViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 state, Function0 owner,
            Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.state = state;
        this.owner = owner;
        this.parameters = parameters;
    }
}
