/*
 * Handles a tap on the sheet's add-next-play row. It passes the album id to the dialog's listener
 * when one is set, then closes the dialog.
 */
package album;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddNextPlayClickAction extends Lambda implements Function1 {
	public final AlbumOptionsDialogFragment fragment;

	public AddNextPlayClickAction(AlbumOptionsDialogFragment albumOptionsDialogFragment) {
		super(1);
		this.fragment = albumOptionsDialogFragment;
	}

	@Override
	public Object invoke(Object p1) {
		Intrinsics.checkNotNullParameter((View) p1, "it");
		AlbumOptionsDialogFragment.OnOptionSelectedListener onOptionSelectedListener = this.fragment.listener;
		if (onOptionSelectedListener != null) {
			Long l = this.fragment.albumId;
			// onViewCreated attaches this handler only after it has found albumId non-null.
			Intrinsics.checkNotNull(l);
			onOptionSelectedListener.onAddNextPlay(l.longValue());
		}
		// The dialog closes whether or not a listener was told, and the state-loss variant does
		// not throw if state was already saved.
		this.fragment.dismissAllowingStateLoss();
		return Unit.INSTANCE;
	}
}
