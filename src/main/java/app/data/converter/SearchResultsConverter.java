/*
 * Room type converters that store SearchResults as a JSON string column and read it back with one
 * shared Gson; a null on either side converts to null.
 */
package app.data.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import search.SearchResults;

/**
 * Stores the recommended songs of recommend_music as JSON.
 */
public final class SearchResultsConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public String fromResults(SearchResults results) {
        return results != null ? GSON.toJson(results) : null;
    }

    @TypeConverter
    public SearchResults toResults(String json) {
        return json != null ? GSON.fromJson(json, SearchResults.class) : null;
    }
}
