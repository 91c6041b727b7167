/*
 * Checks that the Koin container, already running when Robolectric creates the application, can
 * resolve an instance for each bean definition in AppModule.appModule. After each test the global
 * container is stopped and the database singleton cleared, so the next test starts without this
 * test's instances.
 */
package app.di;

import static org.junit.Assert.assertNotNull;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {
    @After
    public void stop() {
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
    }

    /** MiMiApplication.onCreate has started the container; every repository and view model resolves from it. */
    @Test
    public void everyDefinitionResolves() {
        Koin koin = GlobalContext.INSTANCE.get();
        for (BeanDefinition<?> definition : AppModule.appModule.getDefinitions()) {
            // Each lookup goes by the definition's primary type, with no qualifier and no
            // parameters; the definition's text is the failure message, so a null result names the
            // bean that did not resolve.
            assertNotNull(definition.toString(), koin.get(definition.getPrimaryType(), null, null));
        }
    }
}
