/*
 * Application class that sets up process-wide services in onCreate. The order is the Room database
 * singleton, the Koin container with the app module, the static instance and appContext handles,
 * the file downloader and finally the Mobile Ads SDK. The static handles are assigned only after
 * the database and Koin setup, so eager Koin singletons created during that setup would read null
 * from them. Ad setup comes last and is wrapped so that a failure there does not stop the app from
 * starting.
 */
package com.evlavia.player.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import org.koin.android.ext.koin.KoinExtKt;

import org.koin.android.logger.AndroidLogger;

import com.liulishuo.filedownloader.FileDownloader;

import app.di.AppModule;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.evlavia.player.basemodules.appdatabase.AppDatabase;

import config.AppConfig;

import kotlin.jvm.functions.Function1;

import org.koin.core.context.GlobalContext;

import org.koin.core.KoinApplication;
import org.koin.core.Koin;

import java.util.Objects;

import org.koin.core.logger.Logger;
import org.koin.core.logger.Level;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MiMiApplication extends MultiDexApplication {

    public Gson gson = new Gson();

    public static Context appContext;
    public static MiMiApplication instance;

    /**
     * Two static names refer to the same Companion object.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion companion = Companion;

    /**
     * Returns null until onCreate has reached the assignment of instance.
     */
    public static MiMiApplication self() {
        return instance;
    }

    public static final class Companion {
        public Companion() {
        }

        public final Context getAppContext() {
            return MiMiApplication.appContext;
        }

        public final MiMiApplication getInstance() {
            return MiMiApplication.instance;
        }

        /**
         * The marker argument is ignored; this simply delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Checking for null under the class lock keeps a single database instance when other code
        // builds it under the same lock; the database file is named "MyDB".
        synchronized (AppDatabase.class) {
            if (AppDatabase.instance == null) {
                AppDatabase.instance = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "MyDB")
                        .build();
            }
        }
        // Dependency injection setup: logging off, then the Android context and the app module.
        Function1<KoinApplication, Unit> appDeclaration = app -> {
            Koin injector = app.getKoin();
            injector.setupLogger(new AndroidLogger(Level.NONE));
            // Captured so the lambda can pass the application as the Android context below.
            MiMiApplication application = MiMiApplication.this;
            Logger logger = app.getKoin().getLogger();
            if (logger.isAt(Level.INFO)) {
                app.getKoin().getLogger().log(Level.INFO, "[init] declare Android Context");
            }
            KoinExtKt.androidContext(app, application);
            app.getKoin().loadModules(CollectionsKt.listOf(AppModule.appModule), false);
            return Unit.INSTANCE;
        };
        GlobalContext globalInjector = GlobalContext.INSTANCE;
        // Registering, declaring modules and creating eager instances all happen under the
        // GlobalContext lock, so the container is visible globally before its modules are loaded.
        synchronized (globalInjector) {
            KoinApplication setup = KoinApplication.Companion.init();
            globalInjector.register(setup);
            appDeclaration.invoke(setup);
            // Eager singletons are created only after the app module has been loaded by the
            // declaration above.
            setup.createEagerInstances();
        }
        instance = this;
        appContext = this;

        // Reading the field makes sure AppConfig is initialized.
        Object proFlag = AppConfig.isPro;
        // The downloader keeps the application context and runs at most five downloads at once.
        FileDownloader.setupOnApplicationOnCreate(this).maxNetworkThreadCount(5);
        try {
            // getProcessName and setDataDirectorySuffix need API 28, so older devices skip this.
            // Each process other than the main one gets its own WebView data directory, because
            // WebView data cannot be shared across processes.
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = Application.getProcessName();
                if (!Objects.equals(getPackageName(), processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            // AdsInitListener then mutes ads and applies the request configuration once
            // initialization completes.
            MobileAds.initialize(this, AdsInitListener.INSTANCE);
        } catch (Error error) {
            // Ad setup failures are ignored.
        } catch (Exception exception) {
            // Ad setup failures are ignored.
        }
    }

}
