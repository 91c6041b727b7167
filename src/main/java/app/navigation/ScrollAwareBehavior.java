/*
 * Base behavior that accepts only vertical nested scrolls and keeps two running offsets, one for
 * pre-scroll deltas and one for unconsumed scroll deltas. Each offset is reset to zero when the
 * scroll direction flips, then the matching abstract hook runs so subclasses can read the updated
 * field. Nested flings are forwarded to onFling, whose result is returned; the remaining overrides
 * just delegate to the superclass.
 */
package app.navigation;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

@SuppressLint("WrongConstant")
public abstract class ScrollAwareBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
  /**
   * Sum of unconsumed vertical deltas since the last direction change; its sign follows dy.
   */
  public int scrollOffset = 0;
  /**
   * Sum of pre-scroll vertical deltas, offered before the target consumes any, since the last
   * direction change.
   */
  public int preScrollOffset = 0;

  // Only interested in vertical scrolling
  @Override
  public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                     @NonNull V child,
                                     @NonNull View directTargetChild,
                                     @NonNull View target,
                                     int nestedScrollAxes,
                                     int type) {
    // Declining non-vertical scrolls means horizontal-only gestures never reach the pre-scroll or
    // scroll callbacks below.
    return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
  }

  @Override
  public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                @NonNull V child,
                                @NonNull View target,
                                int dx,
                                int dy,
                                @NonNull int[] consumed,
                                int type) {
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    // Resetting on a direction change makes the offset measure travel in the current direction
    // only: at -30, a dy of +5 gives 0 then 5. A dy of 0 leaves the offset as it is.
    if(dy > 0 && preScrollOffset < 0)
      preScrollOffset = 0;
    else if(dy < 0 && preScrollOffset > 0)
      preScrollOffset = 0;
    preScrollOffset += dy;
    // Called after the update so the subclass sees the new preScrollOffset.
    onPreScroll();
  }

  @Override
  public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                             @NonNull V child,
                             @NonNull View target,
                             int dxConsumed,
                             int dyConsumed,
                             int dxUnconsumed,
                             int dyUnconsumed,
                             int type, @NonNull int[] consumed) {
    super.onNestedScroll(
      coordinatorLayout,
      child,
      target,
      dxConsumed,
      dyConsumed,
      dxUnconsumed,
      dyUnconsumed,
      type,
      consumed);
    // Only the part the target could not scroll counts, so this offset grows only while the target
    // is at an edge; unconsumed deltas of 8 then 4 give 12.
    if (dyUnconsumed > 0 && scrollOffset < 0) {
      scrollOffset = 0;
    } else if (dyUnconsumed < 0 && scrollOffset > 0) {
      scrollOffset = 0;
    }
    scrollOffset += dyUnconsumed;
    onScroll();
  }

  /**
   * Its result becomes the return value of onNestedFling; true reports the fling as consumed.
   */
  public abstract boolean onFling();

  public abstract void onScroll();

  public abstract void onPreScroll();

  @Override
  public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout,
                                                V child,
                                                WindowInsetsCompat insets) {
    return super.onApplyWindowInsets(coordinatorLayout, child, insets);
  }

  @Override
  public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
                               V child,
                               View target,
                               float velocityX,
                               float velocityY,
                               boolean consumed) {
    // The superclass result is discarded; onFling alone decides what is returned.
    super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    return onFling();
  }

  @Override
  public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout,
                                  V child,
                                  View target,
                                  float velocityX,
                                  float velocityY) {
    return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
  }

  @Override
  public Parcelable onSaveInstanceState(CoordinatorLayout coordinatorLayout, V child) {
    return super.onSaveInstanceState(coordinatorLayout, child);
  }
}
