/*
 * Click handler for one theme row. It keeps the holder, theme and position captured at bind time,
 * and when invoked with the clicked view it passes the position and theme to the adapter's
 * onThemeClick.
 */
package app.torbezo;

import android.view.View;

import com.evlavia.player.basemodules.sharepreference.ThemeMusic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.torbezo.ThemeAdapter.ThemeViewHolder;

public final class ThemeClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ThemeViewHolder holder;
    public final ThemeMusic theme;
    public final int position;

    public ThemeClickAction(ThemeViewHolder holder, ThemeMusic theme, int position) {
        // Arity 1 tells the Kotlin Lambda base that this takes one argument.
        super(1);
        this.holder = holder;
        this.theme = theme;
        this.position = position;
    }

    @Override
    public Unit invoke(View p1) {
        // Read at click time. A null callback means nothing is listening, and the click is
        // ignored.
        Function2 onThemeClick = holder.getAdapter().onThemeClick;
        if (onThemeClick != null) {
            onThemeClick.invoke(position, theme);
        }
        return Unit.INSTANCE;
    }
}
