/*
 * Maps each constant to a column-name string; AUTHOR and ARTIST both give "artist".
 */
package com.evlavia.player.ui;

public enum MediaColumns {
    ID("_id"),
    ARTIST("artist"),
    TITLE("title"),
    DATA("_data"),
    DISPLAY_NAME("_display_name"),
    DURATION("duration"),
    AUTHOR("artist"),
    ALBUM_ID("album_id"),
    ALBUM_NAME("album"),
    DATE_ADDED("date_added");
    
    private final String value;

    MediaColumns(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
