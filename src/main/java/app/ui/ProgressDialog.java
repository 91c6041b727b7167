/*
 * Builds a dialog that can't be cancelled from the progress layout, whose root must be a
 * LinearLayoutCompat holding tvBody; if tvBody is absent, the constructor throws a
 * NullPointerException naming it.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evlavia.player.R;

public final class ProgressDialog extends AlertDialog {
    public ProgressDialog(Context context) {
        super(context);
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false);
        int i = R.id.tvBody;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvBody);
        if (textView != null) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) viewInflate;
            setView(linearLayoutCompat);
            // Back press and outside taps can't close it, so the code that opens it must dismiss
            // it.
            setCancelable(false);
            return;
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
