/*
 * Click callback that ThemeViewHolder.bind attaches to each theme tile. It keeps the holder, theme
 * and position from that bind, and when invoked it passes the position and theme to the adapter's
 * onItemClick.
 */
package app.theme;

import com.evlavia.player.basemodules.sharepreference.ThemeMusic;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/** Reports a click on a theme to the adapter's item listener, if set. */
public final class ThemeClickHandler extends Lambda implements Function1 {
    public final ThemeAdapter.ThemeViewHolder holder;
    public final ThemeMusic music;
    public final int position;

    public ThemeClickHandler(ThemeAdapter.ThemeViewHolder holder, ThemeMusic music, int position) {
        super(1);
        this.holder = holder;
        this.music = music;
        this.position = position;
    }

    @Override
    public Object invoke(Object view) {
        // With no listener set the click does nothing, and the view argument is never read.
        Function2 function2 = this.holder.themeAdapter.onItemClick;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(this.position), this.music);
        }
        return Unit.INSTANCE;
    }
}
