/*
 * Holds a FrameLayout root with an action bar frame, a tab frame, three icons, a TabLayout and a
 * ViewPager2. The caller finds each view, the constructor stores it, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final AppCompatImageView iconA;

  @NonNull
  public final AppCompatImageView iconB;

  @NonNull
  public final AppCompatImageView iconC;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabSong;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * rootView, actionBar and tabSong are FrameLayout, and iconA to iconC are AppCompatImageView.
   * Within either group, a swapped argument compiles but binds the wrong view.
   */
  public ViewPagerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat rootholder,
      @NonNull ConstraintLayout rootContainer, @NonNull FrameLayout actionBar,
      @NonNull FrameLayout tabSong, @NonNull AppCompatImageView iconA,
      @NonNull AppCompatImageView iconB, @NonNull AppCompatImageView iconC,
      @NonNull TabLayout tabLayout, @NonNull TextView tv, @NonNull ViewPager2 viewPager) {
    // The assignments follow the argument order. Each line copies one reference, so reordering
    // them changes nothing.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tabSong = tabSong;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
