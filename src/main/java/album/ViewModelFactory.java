/*
 * Resolves AlbumViewModel when invoked, so AlbumFragment's lazy property only builds it on first
 * getValue. The constructor stores the fragment, an optional qualifier and three optional
 * producers, and invoke passes all of them, along with the KClass of AlbumViewModel, to
 * MappingUtilsKt.getViewModel.
 */
package album;

import androidx.fragment.app.Fragment;

import com.evlavia.player.ui.uimain.album.AlbumViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import app.util2.MappingUtilsKt;

public final class ViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Qualifier qualifier;
    public final Function0 ownerProducer;
    public final Function0 extrasProducer;
    public final Function0 parameters;

    /**
     * AlbumFragment passes null for qualifier, ownerProducer and parameters, and a
     * FragmentProvider in the extrasProducer position.
     */
    public ViewModelFactory(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        Qualifier qualifier = this.qualifier;
        Function0 ownerProducer = this.ownerProducer;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parameters = this.parameters;
        // The KClass names the type getViewModel is asked to return, which AlbumFragment then
        // casts to AlbumViewModel.
        KClass clazz = Reflection.getOrCreateKotlinClass(AlbumViewModel.class);
        return MappingUtilsKt.getViewModel(fragment, qualifier, ownerProducer, extrasProducer, clazz, parameters);
    }
}
