/*
 * Base fragment for player screens that watches three LiveData streams on its view model and
 * reacts to each. A queued song gives a toast, and a playlist add that returns data gives a
 * success toast. A loaded song either goes to a subclass hook or, on a
 * RecoverableSecurityException, starts an access prompt. The prompt is launched under request code
 * 10, and its IntentResultHandler and SongChangeHandler are added to the shared callback list,
 * which the base class's onActivityResult later dispatches. It also opens a PlayerDialog for a
 * song when the host is an AdActivity.
 */
package ui.playback;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.IntentSender;
import android.os.Build;

import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.R;
import com.evlavia.player.ui.BasePlayerViewModel;

import ads.AdActivity;

import app.music.library.Song;
import app.resource.ResourceData;
import app.ui.PlayerDialog;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;

public abstract class BasePlayerFragment<Binding extends ViewBinding> extends BaseViewBindingFragment<Binding> {
    /**
     * Subclasses return the view model whose streams are observed below; DialogActionCallback and
     * IntentResultHandler also call it to reach playback and file actions.
     */
    public abstract BasePlayerViewModel getViewModel();

    /**
     * Hook called for a STATE_SUCCESS songState only when its payload is non-null; empty by
     * default.
     */
    public void onSongLoaded(Song song) {
    }

    /**
     * Hook run by SongChangeHandler when the access prompt ends without RESULT_OK; empty by
     * default.
     */
    public void onSongUnavailable(Song song) {
    }

    // Observe ViewModel

    @Override
    @CallSuper
    public void observeViewModel() {
        // Observers are tied to the view lifecycle owner, so they are removed with the view and
        // added again on the next onViewCreated; @CallSuper requires overrides to call this.
        this.getViewModel().songResult.observe(this.getViewLifecycleOwner(), new Observer() {
            public void onChanged(Object item) {
                ResourceData it = (ResourceData) item;
                // Every songResult emission shows the toast, whatever its status or payload.
                ToastUtils.INSTANCE.showToast(BasePlayerFragment.this.getContext(), R.string.one_song_added_to_queue, ToastDuration.SHORT);
            }
        });
        this.getViewModel().playlistResult.observe(this.getViewLifecycleOwner(), new Observer() {
            public void onChanged(Object item) {
                ResourceData it = (ResourceData) item;
                // Only emissions that carry non-null data show the success toast.
                if (it.data != null) {
                    ToastUtils.INSTANCE.showToast(BasePlayerFragment.this.getContext(), BasePlayerFragment.this.getString(R.string.add_to_playlist_success), ToastDuration.SHORT);
                }
            }
        });
        this.getViewModel().songState.observe(this.getViewLifecycleOwner(), new Observer() {
            public void onChanged(Object item) {
                ResourceData result = (ResourceData) item;
                // Only STATE_SUCCESS and STATE_ERROR are acted on; other statuses reach the empty
                // default.
                switch (result.status) {
                    case STATE_SUCCESS:
                        Song data = (Song) result.data;
                        if (data != null) {
                            BasePlayerFragment.this.onSongLoaded(data);
                        }
                        break;
                    case STATE_ERROR:
                        Throwable exc = result.errorException;
                        // Ask the user for access, then continue through the registered callbacks
                        if (exc instanceof RecoverableSecurityException) {
                            // RemoteAction needs API 26; on older releases no prompt is shown.
                            if (Build.VERSION.SDK_INT >= 26) {
                                RemoteAction userAction = ((RecoverableSecurityException)exc).getUserAction();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userAction, "ex.userAction");
                                PendingIntent pendingIntent = userAction.getActionIntent();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pendingIntent, "ex.userAction.actionIntent");
                                IntentSender intent = pendingIntent.getIntentSender();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "ex.userAction.actionIntent.intentSender");
                                // Both handlers capture this result so they can read its Song when
                                // the prompt returns: onResult deletes the file through the view
                                // model, and onCancel calls onSongUnavailable.
                                IntentResultHandler onResult = new IntentResultHandler(BasePlayerFragment.this, result);
                                SongChangeHandler onCancel = new SongChangeHandler(BasePlayerFragment.this, result);
                                try {
                                    // Request code 10 must match the code in the Triple added
                                    // below, which onActivityResult looks up to pick the handlers.
                                    BasePlayerFragment.this.startIntentSenderForResult(intent, 10, null, 0, 0, 0, null);
                                } catch (IntentSender.SendIntentException e) {
                                    // sneakyThrow throws the SendIntentException itself, so this
                                    // outer throw never completes; it only ends the catch block
                                    // for Java's flow analysis.
                                    throw sneakyThrow(e);
                                }
                                BasePlayerFragment.this.getCallbacks().add(new kotlin.Triple(Integer.valueOf(10), onResult, onCancel));
                            }
                        }
                    // STATE_ERROR falls through to here, so errors other than
                    // RecoverableSecurityException get no handling.
                    default:
                }
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The unchecked cast to T lets a checked exception leave without a throws clause;
                // erasure makes the cast do nothing at runtime.
                throw (T) thrown;
            }
        });
    }

    /**
     * Empty here; subclasses free their own resources when onDestroyView calls this.
     */
    @Override
    public void releaseResources() {
    }

    /**
     * super.onDestroyView in BaseViewBindingFragment already calls releaseResources, so an
     * override runs twice per view teardown and must tolerate a repeat call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseResources();
    }

    public final void showDownloadDialog(Song song) {
        FragmentActivity fragmentActivity = this.getActivity();
        // The dialog opens only when the host activity is an AdActivity; with any other host the
        // call does nothing.
        AdActivity activity = (AdActivity)((fragmentActivity instanceof AdActivity) ? fragmentActivity : null);
        if (activity != null) {
            (new PlayerDialog(activity)).showSong(song, new DialogActionCallback(activity, this, song));
        }

    }
}
