/*
 * Keeps one process-wide Koin container: startKoin stores the container of the given application
 * the first time. Any later call finds the field non-null and fails with
 * KoinAppAlreadyStartedException, which is rethrown unchecked.
 */
package app.koin;

import org.koin.core.error.KoinAppAlreadyStartedException;

import org.koin.core.Koin;

import org.koin.core.KoinApplication;

public final class KoinStarter {

  public static Koin koinApplication;

  public static final KoinStarter instance = new KoinStarter();

  public void startKoin(KoinApplication appDeclaration) {
    try {
      if (koinApplication != null) {
        throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
      } else {
        koinApplication = appDeclaration.getKoin();
      }
    } catch (Throwable thrown) {
      // The cast inside sneakyThrow is erased, so the original throwable propagates unchanged; the
      // outer throw only lets Java's flow analysis see the statement end.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
