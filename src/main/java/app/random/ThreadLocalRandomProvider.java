/*
 * Kotlin Random backed by the calling thread's ThreadLocalRandom, looked up on every call so each
 * thread uses its own generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
  @Override
  public int nextInt(int from, int until) {
    ThreadLocalRandom tlr = ThreadLocalRandom.current();
    // The range is from inclusive to until exclusive; from >= until throws
    // IllegalArgumentException.
    return tlr.nextInt(from, until);
  }

  @Override
  public Random getImpl() {
    ThreadLocalRandom current = ThreadLocalRandom.current();
    Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
    return current;
  }
}
