/*
 * Registers the app's dependencies with Koin. The module builder calls invoke on the Module under
 * construction, and invoke adds one BeanDefinition per bound class to the module's root scope.
 * Each definition pairs a class key with a function object, such as RepositoryFactory or
 * MusicServiceProvider, that Koin runs later, when something is requested, so no app object is
 * constructed here. Singles are built on first request and then reused, and factories run on every
 * request. Most view-model definitions directly follow the repository definition for the same
 * screen, and the shown factories pull their own inputs back out of the same scope at build time.
 */
package app.di;

import android.content.ContentResolver;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.ui.detailalbum.DetailAlbumViewModel;
import com.evlavia.player.ui.displayaddsongtoplaylist.offline.OfflineViewModel;
import com.evlavia.player.ui.displayaddsongtoplaylist.online.OnlineViewModel;
import com.evlavia.player.ui.displaydevicelist.DeviceViewModel;
import com.evlavia.player.ui.equalizer.EqualizerViewModel;
import com.evlavia.player.ui.notifi.ResultNotificationViewModel;
import com.evlavia.player.ui.uidownload.DownloadActViewModel;
import com.evlavia.player.ui.uidownload.listdownloaded.DownloadedViewModel;
import com.evlavia.player.ui.uidownload.listdownloading.DownloadingViewModel;
import com.evlavia.player.ui.uihistory.HistoryViewModel;
import com.evlavia.player.ui.uimain.MainViewModel;
import com.evlavia.player.ui.uimain.album.AlbumViewModel;
import com.evlavia.player.ui.uimain.devicelist.DeviceListInsideViewModel;
import com.evlavia.player.ui.uimain.history.HistoryFragViewModel;
import com.evlavia.player.ui.uimain.playlist.PlayerInsideMainViewModel;
import com.evlavia.player.ui.uimain.top.TopViewModel;
import com.evlavia.player.ui.uiplaylist.DetailPlaylistViewModel;
import com.evlavia.player.ui.uisplash.SplashViewModel;
import com.evlavia.player.ui.uisuggestion.SearchViewModel;
import com.evlavia.player.ui.uitheme.ThemeViewModel;
import com.evlavia.player.ui.uitheme.torbezo.TorbeZoViewModel;
import com.evlavia.player.ui.uitrending.TrendingViewModel;
import com.evlavia.player.widget.playlist.DialogSelectPlaylistViewModel;

import album.AlbumRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import java.util.concurrent.ConcurrentHashMap;
import app.albumdetail.DetailAlbumRepository;
import app.playlist.ui.DetailPlaylistRepository;
import app.torbezo.DatabaseHolder;
import app.songlist2.DeviceRepository;
import devicelist.DeviceListInsideMainRepository;
import download.DownloadRepository;
import download.list.DownloadedRepository;
import app.download.DownloadingRepository;
import kotlin.jvm.functions.Function1;
import app.history.HistoryRepository;
import app.history2.HistoryFragRepository;
import kotlin.Unit;
import app.songlist.LocalSongSource;
import service.MusicServiceConnection;
import org.koin.core.module.Module;
import app.offline.OfflineRepository;
import app.online.OnlineRepository;
import app.playlist.PlayerInsideMainRepository;
import app.remote.RemoteDataSource;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import searchrepository.SearchRepository;
import splash.SplashRepository;
import theme.ThemeRepository;
import top.TopRepository;
import app.trending.TrendingRepository;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

/**
 * A one-argument Kotlin-style lambda. The module builder invokes it with the Module as receiver,
 * and the object keeps no fields, so the one INSTANCE can be reused.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        // Arity 1 matches Function1; Kotlin's Lambda base reports it through getArity.
        super(1);
    }

    /**
     * Runs the whole registration sequence against one Module and returns Unit; nothing here
     * creates an instance of a registered class.
     */
    @Override
    public Object invoke(Object object) {
        // A non-Module argument fails this cast with ClassCastException before any definition is
        // added.
        Module module = (Module)object;
        // Rejects a null module with an exception before anything is registered; the string only
        // names the parameter in the error message.
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // No secondary types are given, so each definition is found only by its own class. A
        // request for a supertype or interface of, say, OfflineRepository matches nothing here.
        // One immutable EmptyList instance is shared by every definition, and none of them can
        // change it.
        EmptyList extraTypes = EmptyList.INSTANCE;
        // Single: Koin builds the object on the first request and returns that same object to
        // every later request in the container.
        Kind single = Kind.Single;
        AppDatabaseDefinition appDatabaseDefinition = AppDatabaseDefinition.INSTANCE;
        // Both flags are false, and AppModule also built the module with both off, so this
        // definition is neither created eagerly at startup nor allowed to replace an earlier one;
        // a fresh Options object is made for each definition.
        Options options = module.makeOptions(false, false);
        // The null third argument is the per-definition qualifier; setting it would let two
        // definitions of the same class coexist.
        // The last argument, empty Properties, is the default the Kotlin form gives.
        BeanDefinition beanDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AppDatabase.class), null, appDatabaseDefinition, single, extraTypes, options, new Properties(new ConcurrentHashMap<>()));
        // addDefinition looks for an equal definition already in the list (same class and
        // qualifier). Because override is off, a duplicate is refused with an exception, so each
        // class may appear only once across the loaded modules.
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition);

        // MusicServiceConnection is a single, so Koin runs MusicServiceProvider at most once per
        // container; the provider also caches the connection in a static field of its own.
        MusicServiceProvider musicServiceProvider = MusicServiceProvider.INSTANCE;
        Options options2 = module.makeOptions(false, false);
        BeanDefinition beanDefinition2 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, musicServiceProvider, single, extraTypes, options2, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition2);

        // ContentResolver is a single as well, so OfflineRepository and any other requester
        // receive the same resolver object; ContentResolverDefinition decides where it comes from.
        ContentResolverDefinition contentResolverDefinition = ContentResolverDefinition.INSTANCE;
        Options options3 = module.makeOptions(false, false);
        BeanDefinition beanDefinition3 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ContentResolver.class), null, contentResolverDefinition, single, extraTypes, options3, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition3);

        // Factory: Koin runs the function object on every request, so two requests give two
        // distinct objects. From here on every definition uses this kind except DeviceRepository,
        // LocalSongSource and TrendingRepository.
        Kind factory = Kind.Factory;
        // Each block below repeats the same four steps: take the function object, make Options,
        // build a BeanDefinition keyed by the class given to getOrCreateKotlinClass, and add it to
        // the module. The key decides what a request resolves to, not the name of the function
        // object, so here NoArgumentDefinition serves requests for RemoteDataSource.
        NoArgumentDefinition remoteDataSourceDefinition = NoArgumentDefinition.INSTANCE;
        Options options4 = module.makeOptions(false, false);
        BeanDefinition beanDefinition4 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(RemoteDataSource.class), null, remoteDataSourceDefinition, factory, extraTypes, options4, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition4);

        // Keyed as SearchRepository, so a request for SearchRepository runs
        // LocalMediaRepositoryDefinition; the local variable name plays no part in the binding.
        LocalMediaRepositoryDefinition searchRepositoryDefinition = LocalMediaRepositoryDefinition.INSTANCE;
        Options options5 = module.makeOptions(false, false);
        BeanDefinition beanDefinition5 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SearchRepository.class), null, searchRepositoryDefinition, factory, extraTypes, options5, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition5);

        SearchViewModelDefinition searchViewModelDefinition = SearchViewModelDefinition.INSTANCE;
        Options options6 = module.makeOptions(false, false);
        // View models stay factories and get a fresh SearchViewModel per resolution. Keeping one
        // instance across configuration changes is left to the Android ViewModelStore, which
        // Koin's view-model lookup goes through.
        BeanDefinition beanDefinition6 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, searchViewModelDefinition, factory, extraTypes, options6, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition6);
        // setIsViewModel writes a view-model marker into this definition's own Properties map.
        // That is why each definition gets a new Properties object: a shared map would mark the
        // repositories as view models too.
        ModuleExtKt.setIsViewModel(beanDefinition6);

        // DeviceListInsideMainRepository is a factory, unlike DeviceRepository further down, so
        // each requester gets its own instance and no state is shared through Koin.
        DeviceListRepositoryDefinition deviceListRepositoryDefinition = DeviceListRepositoryDefinition.INSTANCE;
        Options options7 = module.makeOptions(false, false);
        BeanDefinition beanDefinition7 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DeviceListInsideMainRepository.class), null, deviceListRepositoryDefinition, factory, extraTypes, options7, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition7);

        // Registration order carries no dependency meaning. Lookups happen at request time, after
        // the whole module is loaded, so a view model may be declared before or after anything it
        // needs.
        DeviceListInsideViewModelDefinition deviceListInsideViewModelDefinition = DeviceListInsideViewModelDefinition.INSTANCE;
        Options options8 = module.makeOptions(false, false);
        BeanDefinition beanDefinition8 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DeviceListInsideViewModel.class), null, deviceListInsideViewModelDefinition, factory, extraTypes, options8, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition8);
        ModuleExtKt.setIsViewModel(beanDefinition8);

        // The class key is PlayerInsideMainRepository and the builder is
        // LibraryRepositoryDefinition. The variable is named after neither of them, and only the
        // class literal decides the binding.
        LibraryRepositoryDefinition playlistRepositoryDefinition = LibraryRepositoryDefinition.INSTANCE;
        Options options9 = module.makeOptions(false, false);
        BeanDefinition beanDefinition9 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(PlayerInsideMainRepository.class), null, playlistRepositoryDefinition, factory, extraTypes, options9, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition9);

        // A new PlayerInsideMainViewModel is built by its definition on each resolution and
        // flagged as a view model just below.
        PlayerInsideMainViewModelDefinition playerInsideMainViewModelDefinition = PlayerInsideMainViewModelDefinition.INSTANCE;
        Options options10 = module.makeOptions(false, false);
        BeanDefinition beanDefinition10 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(PlayerInsideMainViewModel.class), null, playerInsideMainViewModelDefinition, factory, extraTypes, options10, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition10);
        ModuleExtKt.setIsViewModel(beanDefinition10);

        // DetailPlaylistRepository is a factory, so each DetailPlaylistViewModel resolution that
        // asks for it gets an unshared repository.
        DetailPlaylistRepositoryDefinition detailPlaylistRepositoryDefinition = DetailPlaylistRepositoryDefinition.INSTANCE;
        Options options11 = module.makeOptions(false, false);
        BeanDefinition beanDefinition11 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DetailPlaylistRepository.class), null, detailPlaylistRepositoryDefinition, factory, extraTypes, options11, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition11);

        DetailPlaylistViewModelDefinition detailPlaylistViewModelDefinition = DetailPlaylistViewModelDefinition.INSTANCE;
        Options options12 = module.makeOptions(false, false);
        BeanDefinition beanDefinition12 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DetailPlaylistViewModel.class), null, detailPlaylistViewModelDefinition, factory, extraTypes, options12, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition12);
        ModuleExtKt.setIsViewModel(beanDefinition12);

        // DialogSelectPlaylistViewModel follows another view model rather than a repository of its
        // own, and it is registered and flagged in the same way.
        DialogSelectPlaylistViewModelDefinition dialogSelectPlaylistViewModelDefinition = DialogSelectPlaylistViewModelDefinition.INSTANCE;
        Options options13 = module.makeOptions(false, false);
        BeanDefinition beanDefinition13 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DialogSelectPlaylistViewModel.class), null, dialogSelectPlaylistViewModelDefinition, factory, extraTypes, options13, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition13);
        ModuleExtKt.setIsViewModel(beanDefinition13);

        // The class bound here is DatabaseHolder and TorbeZoRepositoryDefinition builds it, so
        // lookups must ask for DatabaseHolder.
        TorbeZoRepositoryDefinition torbeZoRepositoryDefinition = TorbeZoRepositoryDefinition.INSTANCE;
        Options options14 = module.makeOptions(false, false);
        BeanDefinition beanDefinition14 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DatabaseHolder.class), null, torbeZoRepositoryDefinition, factory, extraTypes, options14, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition14);

        // TorbeZoViewModel is a factory flagged as a view model, like the other screen models in
        // this module.
        TorbeZoViewModelDefinition torbeZoViewModelDefinition = TorbeZoViewModelDefinition.INSTANCE;
        Options options15 = module.makeOptions(false, false);
        BeanDefinition beanDefinition15 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(TorbeZoViewModel.class), null, torbeZoViewModelDefinition, factory, extraTypes, options15, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition15);
        ModuleExtKt.setIsViewModel(beanDefinition15);

        // DeviceRepository is a single, so one instance, and any state it holds, lasts for the
        // life of the Koin container. The factory repositories around it are rebuilt per request.
        DeviceRepositoryDefinition deviceRepositoryDefinition = DeviceRepositoryDefinition.INSTANCE;
        Options options16 = module.makeOptions(false, false);
        BeanDefinition beanDefinition16 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, deviceRepositoryDefinition, single, extraTypes, options16, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition16);

        // DeviceViewModel is a factory, so each resolution may build a new model even though the
        // DeviceRepository above is shared.
        DeviceViewModelDefinition deviceViewModelDefinition = DeviceViewModelDefinition.INSTANCE;
        Options options17 = module.makeOptions(false, false);
        BeanDefinition beanDefinition17 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DeviceViewModel.class), null, deviceViewModelDefinition, factory, extraTypes, options17, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition17);
        ModuleExtKt.setIsViewModel(beanDefinition17);

        MainRepositoryDefinition mainRepositoryDefinition = MainRepositoryDefinition.INSTANCE;
        Options options18 = module.makeOptions(false, false);
        // LocalSongSource is single: one instance serves all requesters, including every
        // MainViewModel built below.
        BeanDefinition beanDefinition18 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(LocalSongSource.class), null, mainRepositoryDefinition, single, extraTypes, options18, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition18);

        // Each MainViewModel resolution runs MainViewModelDefinition again, and the result is
        // flagged as a view model below.
        MainViewModelDefinition mainViewModelDefinition = MainViewModelDefinition.INSTANCE;
        Options options19 = module.makeOptions(false, false);
        BeanDefinition beanDefinition19 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainViewModelDefinition, factory, extraTypes, options19, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition19);
        ModuleExtKt.setIsViewModel(beanDefinition19);

        // TrendingRepository is the last single in this module: any two requests return the same
        // object, created on the first of them.
        TrendingRepositoryDefinition trendingRepositoryDefinition = TrendingRepositoryDefinition.INSTANCE;
        Options options20 = module.makeOptions(false, false);
        BeanDefinition beanDefinition20 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(TrendingRepository.class), null, trendingRepositoryDefinition, single, extraTypes, options20, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition20);

        TrendingViewModelDefinition trendingViewModelDefinition = TrendingViewModelDefinition.INSTANCE;
        Options options21 = module.makeOptions(false, false);
        BeanDefinition beanDefinition21 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(TrendingViewModel.class), null, trendingViewModelDefinition, factory, extraTypes, options21, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition21);
        ModuleExtKt.setIsViewModel(beanDefinition21);

        // Keyed as DownloadedRepository with StorageRepositoryDefinition as the builder, so to
        // find who builds this class, search for the builder object registered against it.
        StorageRepositoryDefinition downloadedRepositoryDefinition = StorageRepositoryDefinition.INSTANCE;
        Options options22 = module.makeOptions(false, false);
        BeanDefinition beanDefinition22 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DownloadedRepository.class), null, downloadedRepositoryDefinition, factory, extraTypes, options22, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition22);

        DownloadedViewModelDefinition downloadedViewModelDefinition = DownloadedViewModelDefinition.INSTANCE;
        Options options23 = module.makeOptions(false, false);
        BeanDefinition beanDefinition23 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DownloadedViewModel.class), null, downloadedViewModelDefinition, factory, extraTypes, options23, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition23);
        ModuleExtKt.setIsViewModel(beanDefinition23);

        // DownloadRepository is a factory, so each request for it gets a separate repository.
        DownloadRepositoryDefinition downloadRepositoryDefinition = DownloadRepositoryDefinition.INSTANCE;
        Options options24 = module.makeOptions(false, false);
        BeanDefinition beanDefinition24 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DownloadRepository.class), null, downloadRepositoryDefinition, factory, extraTypes, options24, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition24);

        // DownloadActViewModel is flagged as a view model, so Koin's view-model lookup can resolve
        // it.
        DownloadActViewModelDefinition downloadActViewModelDefinition = DownloadActViewModelDefinition.INSTANCE;
        Options options25 = module.makeOptions(false, false);
        BeanDefinition beanDefinition25 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DownloadActViewModel.class), null, downloadActViewModelDefinition, factory, extraTypes, options25, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition25);
        ModuleExtKt.setIsViewModel(beanDefinition25);

        // DownloadingRepository is built by DownloadTaskRepositoryDefinition. As a factory, two
        // requests produce two repositories, and anything they share can come only from singles
        // they resolve.
        DownloadTaskRepositoryDefinition downloadingRepositoryDefinition = DownloadTaskRepositoryDefinition.INSTANCE;
        Options options26 = module.makeOptions(false, false);
        BeanDefinition beanDefinition26 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DownloadingRepository.class), null, downloadingRepositoryDefinition, factory, extraTypes, options26, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition26);

        DownloadingViewModelDefinition downloadingViewModelDefinition = DownloadingViewModelDefinition.INSTANCE;
        Options options27 = module.makeOptions(false, false);
        BeanDefinition beanDefinition27 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DownloadingViewModel.class), null, downloadingViewModelDefinition, factory, extraTypes, options27, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition27);
        ModuleExtKt.setIsViewModel(beanDefinition27);

        // HistoryRepository and HistoryFragRepository further down are distinct classes with
        // separate keys, so neither definition conflicts with the other.
        HistoryRepositoryDefinition historyRepositoryDefinition = HistoryRepositoryDefinition.INSTANCE;
        Options options28 = module.makeOptions(false, false);
        BeanDefinition beanDefinition28 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, historyRepositoryDefinition, factory, extraTypes, options28, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition28);

        HistoryViewModelDefinition historyViewModelDefinition = HistoryViewModelDefinition.INSTANCE;
        Options options29 = module.makeOptions(false, false);
        BeanDefinition beanDefinition29 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, historyViewModelDefinition, factory, extraTypes, options29, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition29);
        ModuleExtKt.setIsViewModel(beanDefinition29);

        // OfflineRepository uses RepositoryFactory, which takes the single AppDatabase and
        // ContentResolver from the scope. Two requests therefore give two repositories that share
        // one database object and one resolver.
        RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
        Options options30 = module.makeOptions(false, false);
        BeanDefinition beanDefinition30 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(OfflineRepository.class), null, repositoryFactory, factory, extraTypes, options30, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition30);

        OfflineViewModelDefinition offlineViewModelDefinition = OfflineViewModelDefinition.INSTANCE;
        Options options31 = module.makeOptions(false, false);
        BeanDefinition beanDefinition31 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(OfflineViewModel.class), null, offlineViewModelDefinition, factory, extraTypes, options31, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition31);
        ModuleExtKt.setIsViewModel(beanDefinition31);

        // OnlineRepository is the key here, even though its builder is LocalRepositoryDefinition.
        LocalRepositoryDefinition onlineRepositoryDefinition = LocalRepositoryDefinition.INSTANCE;
        Options options32 = module.makeOptions(false, false);
        BeanDefinition beanDefinition32 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(OnlineRepository.class), null, onlineRepositoryDefinition, factory, extraTypes, options32, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition32);

        OnlineViewModelDefinition onlineViewModelDefinition = OnlineViewModelDefinition.INSTANCE;
        Options options33 = module.makeOptions(false, false);
        BeanDefinition beanDefinition33 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(OnlineViewModel.class), null, onlineViewModelDefinition, factory, extraTypes, options33, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition33);
        ModuleExtKt.setIsViewModel(beanDefinition33);

        // TopRepository is a factory, rebuilt on each request.
        TopRepositoryDefinition topRepositoryDefinition = TopRepositoryDefinition.INSTANCE;
        Options options34 = module.makeOptions(false, false);
        BeanDefinition beanDefinition34 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(TopRepository.class), null, topRepositoryDefinition, factory, extraTypes, options34, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition34);

        // TopViewModel is built anew per resolution and flagged as a view model.
        TopViewModelDefinition topViewModelDefinition = TopViewModelDefinition.INSTANCE;
        Options options35 = module.makeOptions(false, false);
        BeanDefinition beanDefinition35 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(TopViewModel.class), null, topViewModelDefinition, factory, extraTypes, options35, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition35);
        ModuleExtKt.setIsViewModel(beanDefinition35);

        // ThemeRepository is a factory, so a ThemeViewModel that resolves it gets an instance no
        // other requester holds.
        ThemeRepositoryDefinition themeRepositoryDefinition = ThemeRepositoryDefinition.INSTANCE;
        Options options36 = module.makeOptions(false, false);
        BeanDefinition beanDefinition36 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ThemeRepository.class), null, themeRepositoryDefinition, factory, extraTypes, options36, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition36);

        ThemeViewModelDefinition themeViewModelDefinition = ThemeViewModelDefinition.INSTANCE;
        Options options37 = module.makeOptions(false, false);
        BeanDefinition beanDefinition37 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ThemeViewModel.class), null, themeViewModelDefinition, factory, extraTypes, options37, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition37);
        ModuleExtKt.setIsViewModel(beanDefinition37);

        // SplashRepository is registered like the other screen repositories: factory kind, no
        // qualifier.
        SplashRepositoryDefinition splashRepositoryDefinition = SplashRepositoryDefinition.INSTANCE;
        Options options38 = module.makeOptions(false, false);
        BeanDefinition beanDefinition38 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SplashRepository.class), null, splashRepositoryDefinition, factory, extraTypes, options38, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition38);

        SplashViewModelDefinition splashViewModelDefinition = SplashViewModelDefinition.INSTANCE;
        Options options39 = module.makeOptions(false, false);
        BeanDefinition beanDefinition39 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, splashViewModelDefinition, factory, extraTypes, options39, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition39);
        ModuleExtKt.setIsViewModel(beanDefinition39);

        // HistoryFragRepository is keyed separately from HistoryRepository, so a request for one
        // never yields the other.
        HistoryFragRepositoryDefinition historyFragRepositoryDefinition = HistoryFragRepositoryDefinition.INSTANCE;
        Options options40 = module.makeOptions(false, false);
        BeanDefinition beanDefinition40 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(HistoryFragRepository.class), null, historyFragRepositoryDefinition, factory, extraTypes, options40, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition40);

        HistoryFragViewModelDefinition historyFragViewModelDefinition = HistoryFragViewModelDefinition.INSTANCE;
        Options options41 = module.makeOptions(false, false);
        BeanDefinition beanDefinition41 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(HistoryFragViewModel.class), null, historyFragViewModelDefinition, factory, extraTypes, options41, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition41);
        ModuleExtKt.setIsViewModel(beanDefinition41);

        // AlbumRepository and DetailAlbumRepository below are separate keys, each a factory.
        AlbumRepositoryDefinition albumRepositoryDefinition = AlbumRepositoryDefinition.INSTANCE;
        Options options42 = module.makeOptions(false, false);
        BeanDefinition beanDefinition42 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, albumRepositoryDefinition, factory, extraTypes, options42, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition42);

        AlbumViewModelDefinition albumViewModelDefinition = AlbumViewModelDefinition.INSTANCE;
        Options options43 = module.makeOptions(false, false);
        BeanDefinition beanDefinition43 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AlbumViewModel.class), null, albumViewModelDefinition, factory, extraTypes, options43, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition43);
        ModuleExtKt.setIsViewModel(beanDefinition43);

        DetailAlbumRepositoryDefinition detailAlbumRepositoryDefinition = DetailAlbumRepositoryDefinition.INSTANCE;
        Options options44 = module.makeOptions(false, false);
        BeanDefinition beanDefinition44 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DetailAlbumRepository.class), null, detailAlbumRepositoryDefinition, factory, extraTypes, options44, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition44);

        DetailAlbumViewModelDefinition detailAlbumViewModelDefinition = DetailAlbumViewModelDefinition.INSTANCE;
        Options options45 = module.makeOptions(false, false);
        BeanDefinition beanDefinition45 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DetailAlbumViewModel.class), null, detailAlbumViewModelDefinition, factory, extraTypes, options45, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition45);
        ModuleExtKt.setIsViewModel(beanDefinition45);

        // EqualizerViewModel and ResultNotificationViewModel are view models registered with no
        // repository definition directly before them.
        EqualizerViewModelDefinition equalizerViewModelDefinition = EqualizerViewModelDefinition.INSTANCE;
        Options options46 = module.makeOptions(false, false);
        BeanDefinition beanDefinition46 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(EqualizerViewModel.class), null, equalizerViewModelDefinition, factory, extraTypes, options46, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition46);
        ModuleExtKt.setIsViewModel(beanDefinition46);

        ResultNotificationViewModelDefinition resultNotificationViewModelDefinition = ResultNotificationViewModelDefinition.INSTANCE;
        Options options47 = module.makeOptions(false, false);
        BeanDefinition beanDefinition47 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ResultNotificationViewModel.class), null, resultNotificationViewModelDefinition, factory, extraTypes, options47, new Properties(new ConcurrentHashMap<>()));
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), beanDefinition47);
        ModuleExtKt.setIsViewModel(beanDefinition47);

        // Unit is the lambda's empty result; the module builder keeps the Module, which now holds
        // every definition added above.
        return Unit.INSTANCE;
    }
}
