/*
 * Steps a binding fragment supplies: inflateBinding for onCreateView, then initViews,
 * observeViewModel and setupListeners, which onViewCreated calls in that order.
 */
package ui.playback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public interface BindingContract<Binding extends ViewBinding> {
    Binding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    void observeViewModel();

    void initViews();

    void setupListeners();
}
