/*
 * Shows a full-screen star-rating prompt and reports the outcome through two callbacks.
 * showRateDialog inflates the layout, plays a zoom-in animation on the content block and attaches
 * one click handler per star. Each handler paints the stars up to its own position, swaps the face
 * image and messages, enables the confirm button and writes its count into a shared IntRef. The
 * five-star handler is then triggered in code, so the dialog opens with five stars chosen. Confirm
 * clears the auto-show preference and then closes and calls onConfirm; cancel only closes and
 * calls onCancel.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.ViewUtils;

import java.util.Objects;

/**
 * Has no fields; its single static method builds and shows a new dialog on each call.
 */
public final class RateDialog {
    /**
     * The listeners below capture all three arguments and use them after this method returns, when
     * the user taps. context supplies the inflater, strings and dialog. onConfirm or onCancel runs
     * after the dialog has been closed by the matching button.
     */
    public static final void showRateDialog(final Context context, final Function0<Unit> onConfirm, final Function0<Unit> onCancel) {
        // The full-screen no-title theme lets the layout cover the whole screen. The window
        // background is made transparent further down.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Inflated with no parent; the dialog becomes its parent at setContentView.
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rate_1, null);
        // Each Intrinsics check throws if its value is null, so a layout missing one of these IDs
        // fails at that line rather than at a later use.
        Intrinsics.checkExpressionValueIsNotNull(dialogView, "view");
        LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.evaluation_content_ll);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "view.evaluation_content_ll");
        // Both holders run together, scaling the content block on both axes from half size to full
        // size. For example, the first frame draws it at 50% width and height.
        PropertyValuesHolder pvhZoomIn1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5F, 1.0F);
        PropertyValuesHolder pvhZoomIn2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5F, 1.0F);
        ObjectAnimator outAnim = ObjectAnimator.ofPropertyValuesHolder(linearLayout, pvhZoomIn1, pvhZoomIn2);
        // The interpolator moves quickly at first and eases into the final size over the 250 ms
        // duration.
        outAnim.setInterpolator(new LinearOutSlowInInterpolator());
        outAnim.setDuration((long) 250);
        outAnim.start();
        // IntRef gives the anonymous listeners a mutable int they can all write to, since Java
        // inner classes capture only effectively final locals. It starts at 0, meaning no star,
        // but the five-star click below sets it to 5 before the dialog shows.
        final IntRef rating = new IntRef();
        rating.element = 0;
        Button button = (AppCompatButton) dialogView.findViewById(R.id.evaluation_btn_content);
        Intrinsics.checkExpressionValueIsNotNull(button, "view.evaluation_btn_content");
        // Confirm stays disabled until a star handler enables it. Every star handler does so, so
        // the five-star click below leaves it enabled.
        button.setEnabled(false);
        ((AppCompatImageView) dialogView.findViewById(R.id.ivOneStar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                View view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                TextView textView = (TextView) view.findViewById(R.id.evaluation_text_alert_main);
                Intrinsics.checkExpressionValueIsNotNull(textView, "view.evaluation_text_alert_main");
                textView.setText(context.getString(R.string.your_suggest));
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                TextView textView2 = (TextView) view.findViewById(R.id.evaluation_text_alert_hint);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "view.evaluation_text_alert_hint");
                ViewUtils.hideText(textView2);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((ImageView) view.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                Button button = (AppCompatButton) view.findViewById(R.id.evaluation_btn_content);
                Intrinsics.checkExpressionValueIsNotNull(button, "view.evaluation_btn_content");
                button.setEnabled(true);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                button = (AppCompatButton) view.findViewById(R.id.evaluation_btn_content);
                Intrinsics.checkExpressionValueIsNotNull(button, "view.evaluation_btn_content");
                button.setText(context.getString(R.string.rate));
                rating.element = 1;
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_unsel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            }
        });
        ((AppCompatImageView) dialogView.findViewById(R.id.ivTwoStar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                View view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                TextView textView = (TextView) view.findViewById(R.id.evaluation_text_alert_main);
                Intrinsics.checkExpressionValueIsNotNull(textView, "view.evaluation_text_alert_main");
                textView.setText(context.getString(R.string.your_suggest));
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                TextView textView2 = (TextView) view.findViewById(R.id.evaluation_text_alert_hint);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "view.evaluation_text_alert_hint");
                ViewUtils.hideText(textView2);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((ImageView) view.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_1);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                Button button = (AppCompatButton) view.findViewById(R.id.evaluation_btn_content);
                Intrinsics.checkExpressionValueIsNotNull(button, "view.evaluation_btn_content");
                button.setEnabled(true);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                button = (AppCompatButton) view.findViewById(R.id.evaluation_btn_content);
                Intrinsics.checkExpressionValueIsNotNull(button, "view.evaluation_btn_content");
                button.setText(context.getString(R.string.rate));
                // In every handler the recorded count equals the number of star images set to the
                // selected drawable below.
                rating.element = 2;
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_unsel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            }
        });
        ((AppCompatImageView) dialogView.findViewById(R.id.ivThreeStar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                View view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                TextView textView = (TextView) view.findViewById(R.id.evaluation_text_alert_main);
                Intrinsics.checkExpressionValueIsNotNull(textView, "view.evaluation_text_alert_main");
                // The any_suggestion and thank_you strings are joined with a newline, so the
                // prompt spans two lines.
                textView.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                TextView textView2 = (TextView) view.findViewById(R.id.evaluation_text_alert_hint);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "view.evaluation_text_alert_hint");
                ViewUtils.hideText(textView2);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((ImageView) view.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_3);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                Button button = (AppCompatButton) view.findViewById(R.id.evaluation_btn_content);
                Intrinsics.checkExpressionValueIsNotNull(button, "view.evaluation_btn_content");
                button.setEnabled(true);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                button = (AppCompatButton) view.findViewById(R.id.evaluation_btn_content);
                Intrinsics.checkExpressionValueIsNotNull(button, "view.evaluation_btn_content");
                button.setText(context.getString(R.string.rate));
                rating.element = 3;
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_unsel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            }
        });
        ((AppCompatImageView) dialogView.findViewById(R.id.ivForStar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                View view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                TextView textView = (TextView) view.findViewById(R.id.evaluation_text_alert_main);
                Intrinsics.checkExpressionValueIsNotNull(textView, "view.evaluation_text_alert_main");
                textView.setText(context.getString(R.string.any_suggestion) + "\n" + context.getString(R.string.thank_you));
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                TextView textView2 = (TextView) view.findViewById(R.id.evaluation_text_alert_hint);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "view.evaluation_text_alert_hint");
                ViewUtils.hideText(textView2);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((ImageView) view.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_4);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                Button button = (AppCompatButton) view.findViewById(R.id.evaluation_btn_content);
                Intrinsics.checkExpressionValueIsNotNull(button, "view.evaluation_btn_content");
                button.setEnabled(true);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                button = (AppCompatButton) view.findViewById(R.id.evaluation_btn_content);
                Intrinsics.checkExpressionValueIsNotNull(button, "view.evaluation_btn_content");
                button.setText(context.getString(R.string.rate));
                rating.element = 4;
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_unsel);
            }
        });
        ((AppCompatImageView) dialogView.findViewById(R.id.ivFiveStar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                View view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                TextView textView = (TextView) view.findViewById(R.id.evaluation_text_alert_main);
                Intrinsics.checkExpressionValueIsNotNull(textView, "view.evaluation_text_alert_main");
                textView.setText(context.getString(R.string.five_start_alert));
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                TextView textView2 = (TextView) view.findViewById(R.id.evaluation_text_alert_hint);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "view.evaluation_text_alert_hint");
                textView2.setText(context.getString(R.string.five_start_alert_hint));
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                TextView textView3 = (TextView) view.findViewById(R.id.evaluation_text_alert_hint);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "view.evaluation_text_alert_hint");
                // The other handlers hide this view again, so moving from five stars to fewer
                // removes the hint.
                ViewUtils.showText(textView3);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((ImageView) view.findViewById(R.id.evaluation_show_emoji)).setImageResource(R.drawable.score_5);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                Button button = (AppCompatButton) view.findViewById(R.id.evaluation_btn_content);
                Intrinsics.checkExpressionValueIsNotNull(button, "view.evaluation_btn_content");
                button.setEnabled(true);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                button = (AppCompatButton) view.findViewById(R.id.evaluation_btn_content);
                Intrinsics.checkExpressionValueIsNotNull(button, "view.evaluation_btn_content");
                // The other four handlers set the rate label, so choosing fewer stars afterwards
                // switches the label back.
                button.setText(context.getString(R.string.five_star_short));
                rating.element = 5;
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivOneStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivTwoStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivThreeStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivForStar)).setImageResource(R.drawable.score_start_sel);
                view = dialogView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                ((AppCompatImageView) view.findViewById(R.id.ivFiveStar)).setImageResource(R.drawable.score_start_sel);
            }
        });
        // Five stars are selected when the dialog opens
        ((AppCompatImageView) dialogView.findViewById(R.id.ivFiveStar)).performClick();
        ((AppCompatButton) dialogView.findViewById(R.id.evaluation_btn_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Objects.requireNonNull throws NullPointerException if the companion reference is
                // null and otherwise does nothing.
                Objects.requireNonNull(PreferenceStore.Companion);
                PreferenceStore.INSTANCE.setAutoShowRate(false);
                // The dialog is cancelled and dismissed before the callback runs, so onConfirm
                // runs with it already closed.
                dialog.cancel();
                dialog.dismiss();
                onConfirm.invoke();
            }
        });
        ((AppCompatButton) dialogView.findViewById(R.id.btCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dialog.cancel();
                dialog.dismiss();
                onCancel.invoke();
            }
        });
        // Feature 1 is Window.FEATURE_NO_TITLE. A window feature has to be requested before
        // setContentView, so this call must stay ahead of it.
        dialog.requestWindowFeature(1);
        // With cancelable false, the back button and outside taps leave the dialog open, so the
        // user closes it only through the two buttons.
        dialog.setCancelable(false);
        // getWindow can return null, so the transparent background is applied only when a window
        // exists. This lets the layout's own background show as drawn over the full-screen theme.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The content is set after the window feature and background, and show comes last so the
        // dialog first appears fully configured.
        dialog.setContentView(dialogView);
        dialog.show();
    }
}
