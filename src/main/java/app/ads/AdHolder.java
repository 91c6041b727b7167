/*
 * getInstance returns the static instance field as it stands, so it yields null until something
 * assigns instance.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdHolder {
  public static AdHolder instance;

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    public final AdHolder getInstance() {
      return instance;
    }
  }
}
