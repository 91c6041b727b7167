package ads;

import app.music.library.Song;

/**
 * The reward-dialog action of AdActivity.downloadSong: it holds the activity and the song that
 * DownloadSingleLauncher and DownloadSingleTask download once the reward is earned.
 */
public abstract class DownloadSingleParams extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AdActivity activity;
    public final Song song;

    public DownloadSingleParams(AdActivity activity, Song song) {
        super(0);
        this.activity = activity;
        this.song = song;
    }
}
