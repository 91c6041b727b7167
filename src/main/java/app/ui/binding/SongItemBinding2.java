package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class SongItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView triangleSeek;

  @NonNull
  public final AppCompatTextView sename;

  @NonNull
  public final AppCompatTextView seposition;

  @NonNull
  public final TextView seuname;

  @NonNull
  public final AppCompatImageView seuse;

  /**
   * Argument order differs from field order: seuse comes first and cover second. seuname and
   * triangleSeek are both TextView, so passing them in the wrong order compiles but binds the
   * wrong views.
   */
  public SongItemBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView seuse, @NonNull RoundedImageView cover, @NonNull TextView menu,
      @NonNull TextView seuname, @NonNull TextView triangleSeek, @NonNull AppCompatTextView sename,
      @NonNull AppCompatTextView seposition) {
    this.rootView = rootView;
    this.cover = cover;
    this.triangleSeek = triangleSeek;
    this.sename = sename;
    this.seposition = seposition;
    this.seuname = seuname;
    this.seuse = seuse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
