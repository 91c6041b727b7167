package app.torbezo;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ThemePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(0.9f, 1 - Math.abs(position));
            float vertMargin =
                    height * (1 - scaleFactor) / 2;
            float horzMargin =
                    width * (1 - scaleFactor) / 2;
            // For a 1000x2000 page at scale 0.9, horzMargin is 50 and vertMargin is 100. X then
            // shifts by 0 on the left and by 100 on the right.
            view.setTranslationX(
                    position < 0 ? horzMargin - vertMargin / 2 : horzMargin + vertMargin / 2);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(0.5f + (scaleFactor - 0.9f) / (1 - 0.9f) * (1 - 0.5f));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }
}
