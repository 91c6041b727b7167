/*
 * A Runnable that keeps its DetailAlbumActivity and reads the overlay image again on each run, so
 * it acts on whatever image the activity returns at that moment.
 */
package com.evlavia.player.ui.detailalbum;

import android.widget.ImageView;

/**
 * Dims the activity's overlay image to half opacity.
 */
public final class ViewAlphaRunnable implements Runnable {

    public final DetailAlbumActivity owner;

    @Override
    public  final void run() {
        ImageView backgroundImage = this.owner.getOverlayImage();
        // If the activity returns no overlay, the run does nothing.
        if (backgroundImage != null) {
            backgroundImage.setAlpha(0.5F);
        }

    }

    public ViewAlphaRunnable(DetailAlbumActivity listener) {
        super();
        this.owner = listener;
    }
}
