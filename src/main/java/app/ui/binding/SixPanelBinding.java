/*
 * Holds a LinearLayoutCompat root and five child LinearLayoutCompat items, all of one type. The
 * constructor also takes a header TextView that it does not store, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class SixPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final LinearLayoutCompat itemOne;
    @NonNull
    public final LinearLayoutCompat itemTwo;
    @NonNull
    public final LinearLayoutCompat itemThree;
    @NonNull
    public final LinearLayoutCompat itemFour;
    @NonNull
    public final LinearLayoutCompat itemFive;

    /**
     * All six layout arguments share a type, so the compiler accepts them in any order. itemOne
     * through itemFive are bound purely by position, and a swap sends each update to the wrong
     * item.
     */
    public SixPanelBinding(@NonNull LinearLayoutCompat rootView,
                           @NonNull LinearLayoutCompat itemOne,
                           @NonNull LinearLayoutCompat itemTwo,
                           @NonNull LinearLayoutCompat itemThree,
                           @NonNull LinearLayoutCompat itemFour,
                           @NonNull LinearLayoutCompat itemFive,
                           @NonNull TextView ignoredHeaderText) {
        this.rootView = rootView;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
