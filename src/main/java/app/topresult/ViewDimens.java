package app.topresult;

import android.content.Context;
import android.view.View;

import app.extensions.DisplayUtils;

public final class ViewDimens {
    /**
     * Returns dimenDp converted to pixels through DisplayUtils.dpToPx, using the view's own
     * context.
     */
    public static float getDimenPx(View $this$getDimenPx, String viewExpression, String contextExpression, float dimenDp) {
        d1.a_2.e($this$getDimenPx, viewExpression);
        Context context = $this$getDimenPx.getContext();
        d1.a_2.e(context, contextExpression);
        return DisplayUtils.dpToPx(context, dimenDp);
    }
}
