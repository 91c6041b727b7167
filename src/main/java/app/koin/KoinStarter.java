package app.koin;

import org.koin.core.error.KoinAppAlreadyStartedException;

import di.KoinContainer;

import di.KoinSetup;

public final class KoinStarter {

  public static KoinContainer koinApplication;

  public static final KoinStarter instance = new KoinStarter();

  /**
   * The first call stores the setup's container. Any later call throws
   * KoinAppAlreadyStartedException.
   */
  public void startKoin(KoinSetup appDeclaration) {
    try {
      if (koinApplication != null) {
        throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
      } else {
        koinApplication = appDeclaration.container;
      }
    } catch (Throwable thrown) {
      // Rethrown unchanged, not wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
