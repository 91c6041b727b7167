/*
 * Inflates the splash layout and checks that it contains the loading animation view before
 * wrapping the LinearLayoutCompat root. The animation view is required but not stored, so getRoot
 * is the only view this binding gives out.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evlavia.player.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public SplashBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView progressLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so no container layout params are applied, and the caller must
    // attach getRoot itself.
    View rootView = inflater.inflate(R.layout.activity_splash, null, false);
    int id;
    missingId: {
      id = R.id.progressLoading;
      LottieAnimationView progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new SplashBinding((LinearLayoutCompat) rootView, progressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
