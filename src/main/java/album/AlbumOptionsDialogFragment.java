/*
 * Shows a bottom sheet of actions for one album: play, shuffle, add to queue and add next.
 * onCreateView inflates the layout and gathers its views into an ItemBinding. onViewCreated, which
 * runs after it, expands the sheet, reads the title, subtitle and album id from the arguments,
 * loads the album art and wires each action row to a click action. Each click action reads the
 * shared listener and albumId fields, reports the id and dismisses the sheet. Without arguments
 * the sheet shows a toast and closes at once.
 */
package album;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ItemBinding;
import app.extensions.DisplayUtils;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;
import app.extensions.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bumptech.glide.request.BaseRequestOptions;

public final class AlbumOptionsDialogFragment extends BottomSheetDialogFragment {
	/**
	 * These are the argument keys read in onViewCreated, so the code that creates the fragment
	 * must store the title, subtitle and album id under them.
	 */
	public static final String ARG_ID_INFO = "ARG_ID_INFO";
	public static final String ARG_SUBTITLE_INFO = "ARG_SUBTITLE_INFO";
	static final String ARG_TITLE_INFO = "ARG_TITLE_INFO";
	public static final Companion Companion = new Companion(null);

	/**
	 * This is null until onViewCreated reads the arguments. It stays null only when there are no
	 * arguments, and then no click actions are attached.
	 */
	public Long albumId;
	public ItemBinding binding;
	/**
	 * This receives the chosen action. Each click action skips the call while this is null but
	 * still closes the sheet.
	 */
	public OnOptionSelectedListener listener;
	public String subtitle;
	public String title;

	/**
	 * Each callback gets the id of the album the sheet was opened for.
	 */
	public interface OnOptionSelectedListener {
		void onAddToQueue(long albumId);

		void onPlay(long albumId);

		void onShuffle(long albumId);

		void onAddNextPlay(long albumId);
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment framework adds the returned view to its
		// container itself.
		View root = inflater.inflate(R.layout.dialog_option_album, container, false);
		// i always holds the id being looked up, so a missing view makes the exception below name
		// the first one not found, in this order.
		int i = R.id.ivThumbnail;
		RoundedImageView roundedImageView = ViewBindings.findChildViewById(root, R.id.ivThumbnail);
		if (roundedImageView != null) {
			i = R.id.lnAddNextPlay;
			LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(root, R.id.lnAddNextPlay);
			if (linearLayoutCompat != null) {
				i = R.id.lnAddToQueue;
				LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(root, R.id.lnAddToQueue);
				if (linearLayoutCompat2 != null) {
					i = R.id.lnPlay;
					LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(root, R.id.lnPlay);
					if (linearLayoutCompat3 != null) {
						i = R.id.lnShuffle;
						LinearLayoutCompat linearLayoutCompat4 = ViewBindings.findChildViewById(root, R.id.lnShuffle);
						if (linearLayoutCompat4 != null) {
							i = R.id.tvRemove;
							TextView textView = ViewBindings.findChildViewById(root, R.id.tvRemove);
							if (textView != null) {
								i = R.id.tvSubtitle;
								TextView textView2 = ViewBindings.findChildViewById(root, R.id.tvSubtitle);
								if (textView2 != null) {
									i = R.id.tvTitle;
									TextView textView3 = ViewBindings.findChildViewById(root, R.id.tvTitle);
									if (textView3 != null) {
										i = R.id.viewBar;
										View viewBar = ViewBindings.findChildViewById(root, R.id.viewBar);
										if (viewBar != null) {
											// The layout's root must be a LinearLayoutCompat, and
											// any other root type fails this cast.
											LinearLayoutCompat rootLayout = (LinearLayoutCompat) root;
											this.binding = new ItemBinding(rootLayout, roundedImageView, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, linearLayoutCompat4, textView, textView2, textView3, viewBar);
											Intrinsics.checkNotNullExpressionValue(rootLayout, "mViewBinding.root");
											return rootLayout;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// This is reached only when a lookup returned null. For example, a layout without tvRemove
		// gives a message ending in that view's resource name.
		String resourceName = root.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		Dialog dialog = getDialog();
		// getDialog may return null or another dialog type, and in that case the sheet keeps its
		// default state.
		BottomSheetDialog sheet = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
		BottomSheetBehavior<FrameLayout> behavior = sheet != null ? sheet.getBehavior() : null;
		if (behavior != null) {
			// 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of at its
			// peek height.
			behavior.setState(3);
		}
		Bundle arguments = getArguments();
		this.title = arguments != null ? arguments.getString(ARG_TITLE_INFO) : null;
		Bundle arguments2 = getArguments();
		this.subtitle = arguments2 != null ? arguments2.getString(ARG_SUBTITLE_INFO) : null;
		Bundle arguments3 = getArguments();
		// Bundle.getLong returns 0 when the key is absent, so a missing id becomes 0, not null.
		// Null here means there were no arguments at all.
		this.albumId = arguments3 != null ? Long.valueOf(arguments3.getLong(ARG_ID_INFO)) : null;
		if (this.albumId == null) {
			ToastUtils.INSTANCE.show(getContext(), R.string.playlist_not_found, ToastDuration.SHORT);
			dismissAllowingStateLoss();
			return;
		}
		Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
		Intrinsics.checkNotNullExpressionValue(sArtworkUri, "Uri\n            .parse(\"\u2026external/audio/albumart\")");
		Uri songArtUri = ContentUris.withAppendedId(sArtworkUri, this.albumId.longValue());
		Intrinsics.checkNotNullExpressionValue(songArtUri, "ContentUris.withAppendedId(sArtworkUri, albumId!!)");
		BaseRequestOptions requestOptions = Glide.with(requireActivity()).asDrawable();
		Context context = requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		// The image is decoded at the size dpToPx gives for 100 on each side, not at its full
		// size.
		int size = (int) DisplayUtils.dpToPx(context, 100.0f);
		Context context2 = requireContext();
		Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
		RequestBuilder requestBuilder = (RequestBuilder) requestOptions.override(size, (int) DisplayUtils.dpToPx(context2, 100.0f));
		// The same album icon shows while loading and when no artwork can be loaded for this id.
		requestBuilder.placeholder(R.drawable.ic_album);
		requestBuilder.error(R.drawable.ic_album);
		RequestBuilder into = requestBuilder.load(songArtUri);
		// binding is set in onCreateView, which runs first, so these checks throw only if that
		// step did not complete.
		ItemBinding itemBinding = this.binding;
		if (itemBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
			throw null;
		}
		into.into(itemBinding.imCover);
		ItemBinding itemBinding2 = this.binding;
		if (itemBinding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
			throw null;
		}
		TextView textView = itemBinding2.titleText;
		Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvTitle");
		textView.setText(this.title);
		ItemBinding itemBinding3 = this.binding;
		if (itemBinding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
			throw null;
		}
		TextView textView2 = itemBinding3.subtitleText;
		Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.tvSubtitle");
		textView2.setText(this.subtitle);
		ItemBinding itemBinding4 = this.binding;
		if (itemBinding4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
			throw null;
		}
		// Each action holds this fragment and so sees the listener and albumId as they are at tap
		// time.
		ViewUtils.setClickListener(itemBinding4.playRow, new PlayClickAction(this));
		ItemBinding itemBinding5 = this.binding;
		if (itemBinding5 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
			throw null;
		}
		ViewUtils.setClickListener(itemBinding5.addToQueueRow, new AddToQueueClickAction(this));
		ItemBinding itemBinding6 = this.binding;
		if (itemBinding6 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
			throw null;
		}
		ViewUtils.setClickListener(itemBinding6.addNextPlayRow, new AddNextPlayClickAction(this));
		ItemBinding itemBinding7 = this.binding;
		if (itemBinding7 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
			throw null;
		}
		ViewUtils.setClickListener(itemBinding7.shuffleRow, new ShuffleClickAction(this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
