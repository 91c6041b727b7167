/*
 * Gathers the views of the main screen under a DrawerLayout root. These include an app bar with
 * image actions, ten button rows, a tab bar, a ViewPager2, a switch, several text views and an ad
 * container. The caller finds every view and passes it to the single constructor, which copies
 * each into a final field; nothing is looked up here. getRoot returns the DrawerLayout passed
 * first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evlavia.player.basemodules.adssetting.native_ad.NativeAdMax;
import com.evlavia.player.widget.navigationtab.NavigationTabBar;

public final class MainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. A second DrawerLayout reference is kept separately in drawerLayout.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NativeAdMax bannerContainer;

  /**
   * button through button10 are all LinearLayoutCompat and are passed in numeric order, so a slip
   * in that order compiles yet wires the wrong row.
   */
  @NonNull
  public final LinearLayoutCompat button;

  @NonNull
  public final LinearLayoutCompat button2;

  @NonNull
  public final LinearLayoutCompat button3;

  @NonNull
  public final LinearLayoutCompat button4;

  @NonNull
  public final LinearLayoutCompat button5;

  @NonNull
  public final LinearLayoutCompat button6;

  @NonNull
  public final LinearLayoutCompat button7;

  @NonNull
  public final LinearLayoutCompat button8;

  @NonNull
  public final LinearLayoutCompat button9;

  @NonNull
  public final LinearLayoutCompat button10;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Has the same type as rootView and arrives as a separate argument. Whether both refer to one
   * view depends on the caller.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final AppCompatImageView hamburger;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final NavigationTabBar navigationTabBar;

  @NonNull
  public final FrameLayout navigationView;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final SwitchMaterial switchButton;

  @NonNull
  public final TextView text;

  /**
   * title is an AppCompatTextView, while text, version and wapDetail are TextView. An
   * AppCompatTextView also fits a TextView parameter, so mixing these up may still compile.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView version;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final TextView wapDetail;

  /**
   * Fields are declared alphabetically, but the arguments come in a different order, for example
   * search, hamburger, clear, share, edit, more for the six image views. Match the call site by
   * name, since swapped arguments of the same type still compile.
   */
  public MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout contentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout navigationView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView search, @NonNull AppCompatImageView hamburger,
      @NonNull AppCompatImageView clear, @NonNull AppCompatImageView share,
      @NonNull AppCompatImageView edit, @NonNull AppCompatImageView more,
      @NonNull LinearLayoutCompat button, @NonNull LinearLayoutCompat button2,
      @NonNull LinearLayoutCompat button3, @NonNull LinearLayoutCompat button4,
      @NonNull LinearLayoutCompat button5, @NonNull LinearLayoutCompat button6,
      @NonNull LinearLayoutCompat button7, @NonNull LinearLayoutCompat button8,
      @NonNull LinearLayoutCompat button9, @NonNull LinearLayoutCompat button10,
      @NonNull NativeAdMax bannerContainer, @NonNull NavigationView draProv,
      @NonNull NavigationTabBar navigationTabBar, @NonNull HorizontalScrollView navDrawer,
      @NonNull SwitchMaterial switchButton, @NonNull TextView text,
      @NonNull AppCompatTextView title, @NonNull TextView version, @NonNull TextView wapDetail,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.container = container;
    this.search = search;
    this.hamburger = hamburger;
    this.clear = clear;
    this.share = share;
    this.edit = edit;
    this.more = more;
    this.button = button;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.button10 = button10;
    // Each line only copies a reference, so the order of these assignments has no effect.
    this.bannerContainer = bannerContainer;
    this.navigationTabBar = navigationTabBar;
    this.switchButton = switchButton;
    this.text = text;
    this.title = title;
    this.version = version;
    this.wapDetail = wapDetail;
    this.viewPager2 = viewPager2;
  }

  /**
   * Satisfies ViewBinding by returning the outer DrawerLayout, not contentLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
