/*
 * Converts PlaybackStatus to and from the text Room stores in a column, using each status's
 * getValue() as the stored string. Reading back compares the text against each status's value in
 * turn and returns the first match.
 */
package app.data.converter;

import androidx.room.TypeConverter;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import downloadmanager.PlaybackStatus;

public final class DownloadStatusConverter implements Serializable {
    @TypeConverter
    public final String fromStatus(PlaybackStatus status) {
        // A null status is stored as a null column rather than throwing.
        return status != null ? status.getValue() : null;
    }

    // Unknown values fall back to PENDING
    @TypeConverter
    public final PlaybackStatus toStatus(String value) {
        // Intrinsics.areEqual compares with equals but accepts a null value without throwing.
        if (Intrinsics.areEqual(value, PlaybackStatus.FAIL.getValue())) {
            return PlaybackStatus.FAIL;
        } else if (Intrinsics.areEqual(value, PlaybackStatus.COMPLETED.getValue())) {
            return PlaybackStatus.COMPLETED;
        } else if (Intrinsics.areEqual(value, PlaybackStatus.DOWNLOADING.getValue())) {
            return PlaybackStatus.DOWNLOADING;
        } else if (Intrinsics.areEqual(value, PlaybackStatus.PENDING.getValue())) {
            return PlaybackStatus.PENDING;
        } else if (Intrinsics.areEqual(value, PlaybackStatus.PAUSE.getValue())) {
            return PlaybackStatus.PAUSE;
        } else if (Intrinsics.areEqual(value, PlaybackStatus.FAIL_EXPIRED.getValue())) {
            return PlaybackStatus.FAIL_EXPIRED;
        } else if (Intrinsics.areEqual(value, PlaybackStatus.FAIL_NETWORK.getValue())) {
            return PlaybackStatus.FAIL_NETWORK;
        } else {
            return PlaybackStatus.PENDING;
        }
    }
}
