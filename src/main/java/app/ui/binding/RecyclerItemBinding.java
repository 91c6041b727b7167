package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding with a logo image and a nested RecyclerView under a LinearLayoutCompat root. getRoot
 * returns the row; attach that, not recyclerView.
 */
public final class RecyclerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView sulogo;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView sulogo, @NonNull RecyclerView recyclerView,
      @NonNull TextView supower) {
    this.rootView = rootView;
    this.sulogo = sulogo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
