/*
 * Static helpers that convert playlists between the UI model and the database entity, turn an
 * ordinal into a repeat-mode number, deep-copy objects through Java serialization, look up values
 * in parallel arrays, read the google_app_id string resource and classify integer state codes. The
 * two playlist mappers copy the same five fields in the same order, so a round trip keeps id,
 * name, description, thumbnail and creation time. The state helpers share one set of codes:
 * isActiveState accepts 2, 3 and 7, isPlayingState accepts 4, 5 and 6, and isStateTransition
 * decides which moves between codes count.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import resources.ResourceStrings;
import playback.database.entity.PlaylistEntity;
import app.playlist.PlaylistInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Objects;

public final class DatabaseMappers {
    public static final PlaylistEntity toDBModel(PlaylistInfo playlistInfo) {
        Intrinsics.checkNotNullParameter(playlistInfo, "$this$mapToDBModel");
        return new PlaylistEntity(
                playlistInfo.id,
                playlistInfo.name,
                playlistInfo.description,
                playlistInfo.thumbnail,
                playlistInfo.createdAt
        );
    }

    public static final PlaylistInfo toUIModel(PlaylistEntity playlistEntity) {
        Intrinsics.checkNotNullParameter(playlistEntity, "$this$mapToUIModel");
        return new PlaylistInfo(
                playlistEntity.id,
                playlistEntity.name,
                playlistEntity.description,
                playlistEntity.thumbnail,
                playlistEntity.createdAt
        );
    }

    public static int getRepeatMode(int ordinal) {
        // Ordinal 0 maps to 1 and ordinal 4 maps to 5; any ordinal outside 0 to 4, including a
        // negative one, falls through to the default of 1.
        for (int repeatMode : new int[]{1,2, 3, 4, 5}) {
            if ((repeatMode - 1) == ordinal) {
                return repeatMode;
            }
        }
        return 1;
    }

    // Copies the object through Java serialization; I/O and class errors give null.
    public static Object deepCopy(Object source) {
        if (source == null) {
            return null;
        }

        Object newObject = null;
        ByteArrayOutputStream bos = null;
        ObjectOutputStream out = null;
        ObjectInputStream in = null;

        try {
            try {
                bos = new ByteArrayOutputStream();
                out = new ObjectOutputStream(bos);

                // The whole object graph is written, so every object reachable from source must be
                // Serializable, or the resulting IOException makes the method return null.
                out.writeObject(source);
                out.flush();

                in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
                newObject = in.readObject();
            } finally {
                // Closing in finally releases the streams even when reading fails; an IOException
                // thrown while closing is caught below and also gives null.
                if (out != null) out.close();
                if (in != null) in.close();
            }
        } catch (IOException  | ClassNotFoundException e) {
            return null;
        }

        return newObject;
    }

    public static String lookupValue(String str, String[] names, String[] values) {
        // Only indices present in both arrays are searched and the first match wins; a null key
        // matches a null name.
        int length = Math.min(names.length, values.length);
        for (int i = 0; i < length; i++) {
            String str2 = names[i];
            if ((str == null && str2 == null) || ((str != null && str.equals(str2)))) {
                return values[i];
            }
        }
        return null;
    }

    public static String getGoogleAppId(Context context, String appId, String appIdPropertyValue) {
        Objects.requireNonNull(context, "null reference");
        // The property value is passed as the third argument, or the default app id from
        // ResourceStrings when that value is null or empty.
        return ResourceStrings.getString(
                "google_app_id",
                context.getResources(),
                TextUtils.isEmpty(appIdPropertyValue) ? ResourceStrings.getDefaultAppId(context) : appIdPropertyValue
        );
    }

    public static boolean isActiveState(int state) {
        return state == 2
                || state == 7
                || state == 3;
    }

    public static boolean isPlayingState(int state) {
        return state == 5
                || state == 6
                || state == 4;
    }

    // Whether moving from oldState to newState counts as a transition.
    public static boolean isStateTransition(int oldState, int newState) {
        // From 6, a move to 5 does not count but a move to 4 does; from 3, a move to 1 counts.
        if (oldState == 5) {
            if (newState != 5) {
                return true;
            }
        }

        if (oldState == 6) {
            if (newState != 6 && newState != 5) {
                return true;
            }
        }

        if (oldState == 4 && newState != 4) {
            return true;
        }

        if (oldState == 3 && (newState == 2 || newState == 7 || newState == 1 || newState == 8)) {
            return true;
        }

        // Any other pair, such as 2 to 7 or any move starting from 1, is not a transition.
        return oldState == 2 && (newState == 1 || newState == 8);
    }
}
