/*
 * Holds one title, copied per instance from ConstantsHolder.defaultTitle and reassignable
 * afterwards.
 */
package app.settings;

import music.ConstantsHolder;

public final class StringConstants{
    public String title = ConstantsHolder.defaultTitle;
}
