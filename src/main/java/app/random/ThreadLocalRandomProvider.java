package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import runtime.Intrinsics;

import rng.RandomBase;

public final class ThreadLocalRandomProvider extends RandomBase {
  @Override
  public int nextInt(int from, int until) {
    // Fetched on each call, so each thread uses its own generator. until is exclusive and must
    // exceed from, or nextInt throws.
    ThreadLocalRandom tlr = ThreadLocalRandom.current();
    return tlr.nextInt(from, until);
  }

  @Override
  public Random random() {
    ThreadLocalRandom current = ThreadLocalRandom.current();
    Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
    return current;
  }
}
