/*
 * Builds a new playlist adapter with its flag set to true. The shared INSTANCE serves as a lazy
 * initializer, so each fragment gets its own adapter on first access.
 */
package app.playlist;

import kotlin.jvm.functions.Function0;

import ui.playlist.PlaylistAdapter;

public final class PlaylistAdapterFactory implements Function0<PlaylistAdapter> {
    public static final PlaylistAdapterFactory INSTANCE = new PlaylistAdapterFactory();

    public PlaylistAdapterFactory() {
    }

    @Override
    public PlaylistAdapter invoke() {
        return new PlaylistAdapter(true);
    }
}
