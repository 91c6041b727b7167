/*
 * Pairs a LinearLayoutCompat root with one TextView. The constructor's title argument is stored in
 * the field tvSessionTheme, which is the name callers read it by.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;

    @NonNull public final TextView tvSessionTheme;

    public TitleRowBinding(@NonNull LinearLayoutCompat root, @NonNull TextView title) {
        this.root = root;
        this.tvSessionTheme = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
