package app.util2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Intrinsics;
import download.DownloadItem;
import download.MediaInfoTransport;
import kotlin.collections.CollectionsKt;
import playback.database.entity.SongEntity;
import org.koin.androidx.viewmodel.ViewModelOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import downloadmanager.PlaybackStatus;

import java.io.File;
import java.util.ArrayList;

public final class MappingUtilsKt {
    /**
     * Appends t only when no non-null element makes function1 return true; t itself is never
     * tested, and null elements never count as a match.
     */
    public static final <T> void addOnlyOne(ArrayList<T> arrayList, T t, Function1<? super T, Boolean> function1) {
        boolean z = false;
        Intrinsics.checkNotNullParameter(arrayList, "$this$addOnlyOne");
        int size = arrayList.size();
        int i = 0;
        // every element is checked, the predicate runs for each non-null one
        while (i < size) {
            Object obj = CollectionsKt.getOrNull(arrayList, i);
            if (obj != null) {
                Boolean t2 = function1.invoke((T) obj);
                // Comparing against TRUE means a null result from function1 counts as no match.
                if (Intrinsics.areEqual(t2, Boolean.TRUE)) {
                    z = true;
                }
            }
            i++;
        }
        if (!z) {
            arrayList.add(t);
        }
    }

    public static final <T extends ViewModel> T getViewModel(Fragment fragment, Qualifier qualifier, Function0<Bundle> function0, Function0<ViewModelOwner> owner, KClass<T> clazz, Function0<? extends DefinitionParameters> parameters) {
        Intrinsics.checkNotNullParameter(fragment, "$this$getViewModel");
        Intrinsics.checkNotNullParameter(owner, "owner");
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(fragment), qualifier, function0, owner, clazz, parameters);
    }

    public static final SongEntity toDBModel(DownloadItem downloadItem) {
        Intrinsics.checkNotNullParameter(downloadItem, "$this$mapToDBModel");
        return new SongEntity(
                downloadItem.id,
                downloadItem.mediaId,
                downloadItem.source,
                downloadItem.artist,
                downloadItem.fileName,
                downloadItem.thumbnail,
                downloadItem.status,
                downloadItem.totalBytes,
                downloadItem.downloadedBytes,
                downloadItem.startedAt,
                downloadItem.updatedAt,
                downloadItem.priority
        );
    }

    public static final SongEntity toDownloadItemDB(MediaInfoTransport mediaInfoTransport, int id, long priority) {
        Intrinsics.checkNotNullParameter(mediaInfoTransport, "$this$mapToDownloadItemDB");
        // Same argument order as toDBModel: name fills the fileName slot, status starts PENDING,
        // both byte counts are 0, and startedAt and updatedAt are -1.
        return new SongEntity(
                id,
                mediaInfoTransport.mediaId,
                mediaInfoTransport.source,
                mediaInfoTransport.artist,
                mediaInfoTransport.name,
                mediaInfoTransport.thumbnail,
                PlaybackStatus.PENDING,
                0L,
                0L,
                -1L,
                -1L,
                priority
        );
    }

    /**
     * Remainder of {@code a} divided by {@code b}, with {@code b} added when the remainder is
     * negative.
     *
     * @param a The dividend of the modulo operation.
     * @param b The divisor of the modulo operation.
     * @return The result of {@code a modulo b}.
     */
    public static int floorModInt(int a, int b) {
        int r = a % b;
        // prefer a non-negative result
        return (r < 0) ? r + b : r;
    }

    /**
     * Remainder of {@code a} divided by {@code b}, with {@code b} added when the remainder is
     * negative.
     *
     * @param a The dividend of the modulo operation.
     * @param b The divisor of the modulo operation.
     * @return The result of {@code a modulo b}.
     */
    public static long floorModLong(long a, long b) {
        long r = a % b;
        // prefer a non-negative result
        return (r < 0) ? r + b : r;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low ones, the same value Long.hashCode gives; 1L << 32
        // hashes to 1.
        return (int) (value ^ (value >>> 32));
    }

    public static String getSplitName(File apkFile) {
        if (!apkFile.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        // For example:
        // - base-master.apk
        // - base-ldpi.apk
        // - base-master_1.apk
        // - base-ldpi_1.apk
        // - others.apk
        String splitName = apkFile.getName().replaceFirst("(_\\d+)?\\.apk", "");
        if (splitName.equals("base-master") || splitName.equals("base-main")) {
            return "";
        } else if (splitName.startsWith("base-")) {
            return splitName.replace("base-", "config.");
        }
        // Every hyphen is replaced, so a-b-c becomes a.config.b.config.c; a name without hyphens,
        // like others, is returned as is.
        return splitName
                .replace("-", ".config.") // e.g. feature-ldpi -> feature.config.ldpi
                .replace(".config.master", "") // drop the master/main suffix
                .replace(".config.main", "");
    }
}
