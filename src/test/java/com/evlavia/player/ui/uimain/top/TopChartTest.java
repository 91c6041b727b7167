package com.evlavia.player.ui.uimain.top;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.ui.uimain.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.OnlineServer;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class TopChartTest {
    @Rule
    public TemporaryFolder catalogue = new TemporaryFolder();
    private OnlineServer server;

    @Before
    public void start() throws Exception {
        server = Host.startOnlineServer(catalogue.getRoot(), "River Band - Morning River", "Solo - Blue Sky");
    }

    @After
    public void stop() {
        Host.stopOnlineServer(server);
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
    }

    @Test
    public void theTopTabListsTheServersChart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.bindMusicService(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TopFragment top = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopFragment) top = (TopFragment) fragment;
        }
        assertEquals(List.of("Morning River", "Blue Sky"), Host.rowTexts(top.getRecyclerView(), R.id.tvTitle, 2));
    }
}
