/*
 * Converts a dp size to pixels through a view's context, first checking that the view and its
 * context are non-null.
 */
package app.topresult;

import android.content.Context;
import android.view.View;

import app.extensions.DisplayUtils;

public final class ViewDimens {
    public static float getDimenPx(View $this$getDimenPx, String viewExpression, String contextExpression, float dimenDp) {
        // The two expression strings serve only as the messages for these null-check failures.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue($this$getDimenPx, viewExpression);
        Context context = $this$getDimenPx.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, contextExpression);
        return DisplayUtils.dpToPx(context, dimenDp);
    }

    public static float dpToPx(View view, String viewExpression, String contextExpression, float dimenDp) {
        return getDimenPx(view, viewExpression, contextExpression, dimenDp);
    }
}
