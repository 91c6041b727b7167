/*
 * Stateless callback that posts a RefreshPlaylistEvent on the default EventBus each time it is
 * invoked.
 */
package nowplaying.listeners;

import app.model.wrapper.RefreshPlaylistEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostOptionsClosedAction extends Lambda implements Function0 {

    /**
     * One shared instance serves every caller, such as the remove-all action of the now-playing
     * options dialog, since the class holds no state.
     */
    public static final PostOptionsClosedAction instance = new PostOptionsClosedAction();

    public PostOptionsClosedAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshPlaylistEvent());
        return Unit.INSTANCE;
    }
}
