/*
 * A general confirm dialog with a title, optional body text, a confirm button and an optional
 * cancel button. The constructor inflates and checks the four text views and attaches the click
 * handlers once. configure then sets the callbacks and texts and shows the dialog, so each
 * configure call opens it. Both handlers dismiss first when dismissOnAction is set, then run the
 * callback stored by the latest configure call. Before any configure call the buttons only
 * dismiss, or do nothing if dismissOnAction is false.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evlavia.player.R;

import app.ui.binding.SimpleDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import app.extensions.ViewUtils;

public final class SimpleDialog extends AlertDialog {
    public final SimpleDialogBinding binding;
    /**
     * When true, either button closes the dialog before its callback runs. It is read on each
     * click, so a later change takes effect.
     */
    public boolean dismissOnAction;
    public Function0<Unit> onCancel;
    public Function0<Unit> onConfirm;

    /**
     * Bit 2 of the mask selects true for dismissOnAction; for example, mask 2 gives true even if z
     * is false, while mask 0 keeps z.
     */
    public SimpleDialog(Context context, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? true : z);
    }

    // Replaces every text argument whose bit is set in the mask with null; the cancel action is always left unset.
    public static void configure$default(SimpleDialog simpleDialog, Function0 function0, Function0 function02, String str, String str2, String str3, String str4, int i) {
        String str5 = (i & 4) != 0 ? null : str;
        if ((i & 8) != 0) {
            str2 = null;
        }
        String str6 = (i & 16) != 0 ? null : str3;
        if ((i & 32) != 0) {
            str4 = null;
        }
        simpleDialog.configure(function0, null, str5, str2, str6, str4);
    }

    public SimpleDialog(Context context, boolean z) {
        super(context);
        this.dismissOnAction = z;
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null, false);
        // Holds the ID of the view being looked up, so the exception below names the first of the
        // four views that is missing.
        int i = R.id.tvCancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvCancel);
        if (textView != null) {
            i = R.id.tvContent;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvContent);
            if (textView2 != null) {
                i = R.id.tvOk;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvOk);
                if (textView3 != null) {
                    i = R.id.tvTitle;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTitle);
                    if (textView4 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                        this.binding = new SimpleDialogBinding(constraintLayout, textView, textView2, textView3, textView4);
                        setView(constraintLayout);
                        // onCancel runs only from the cancel view's click; closing by back press
                        // or an outside tap does not go through CancelClick.
                        setCancelable(true);
                        ViewUtils.setOnClick(textView, new CancelClick());
                        ViewUtils.setOnClick(textView3, new ConfirmClick());
                        return;
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null title or confirm label leaves that view's current text as it is, so repeated calls on
     * one dialog keep earlier values; the body and the cancel view are handled differently below.
     */
    public final void configure(Function0<Unit> onConfirm, Function0<Unit> function0, String str, String str2, String str3, String str4) {
        this.onConfirm = onConfirm;
        this.onCancel = function0;
        if (str != null) {
            TextView tvTitle = this.binding.tvTitle;
            tvTitle.setText(str);
        }
        if (str2 != null) {
            TextView tvContent = this.binding.tvContent;
            tvContent.setText(str2);
            TextView tvContent2 = this.binding.tvContent;
            // The body is made visible only when text is given; with null it keeps whatever
            // visibility it had before.
            ViewUtils.setVisible(tvContent2, true, 0, 2);
        }
        if (str4 != null) {
            TextView tvOk = this.binding.tvOk;
            tvOk.setText(str4);
        }
        if (str3 != null) {
            TextView tvCancel = this.binding.tvCancel;
            tvCancel.setText(str3);
        }
        TextView tvCancel2 = this.binding.tvCancel;
        // The cancel view shows only when a cancel label is passed; for example, configure(ok,
        // cancel, "T", null, null, "Yes") hides it, so that onCancel can't be reached through it.
        ViewUtils.setVisible(tvCancel2, str3 != null, 0, 2);
        // Called last so the texts and visibility are in place before the dialog appears.
        show();
    }

    /**
     * Click handler for the cancel view; its argument is ignored.
     */
    final class CancelClick extends Lambda implements Function1 {
        CancelClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // Dismissing before the callback means a callback that calls configure again reopens
            // the dialog instead of being closed by this click.
            if (SimpleDialog.this.dismissOnAction) {
                SimpleDialog.this.dismiss();
            }
            Function0 function0 = SimpleDialog.this.onCancel;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Click handler for the confirm view; it follows the same dismiss-then-callback order as
     * CancelClick but runs onConfirm.
     */
    final class ConfirmClick extends Lambda implements Function1 {
        ConfirmClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            if (SimpleDialog.this.dismissOnAction) {
                SimpleDialog.this.dismiss();
            }
            Function0 function0 = SimpleDialog.this.onConfirm;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
