/*
 * Stores recent search queries as JSON. Each entry is a query string with its Unix timestamp,
 * arrays of entries go to and from JSON through Gson, and a comparator puts the newest first.
 */
package com.daltetra.data.dto;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Comparator;

public class DtoRecentSearches {

    public static class RecentSearchEntry {

        @Expose
        public String SearchQuery;

        @Expose
        public long UnixDateOfEntry;

        public RecentSearchEntry(String searchQuery, long unixDateOfEntry) {
            SearchQuery = searchQuery;
            UnixDateOfEntry = unixDateOfEntry;
        }
    }

    public static String recentSearchesArrayToJson(RecentSearchEntry[] searchEntries) {
        Gson gson = new Gson();
        return gson.toJson(searchEntries);
    }

    /**
     * A null json argument makes Gson return null rather than an empty array.
     */
    public static RecentSearchEntry[] recentSearchesArrayFromJson(String json) {
        RecentSearchEntry[] res;

        Gson gson = new Gson();
        Type type = new TypeToken<RecentSearchEntry[]>(){}.getType();

        res = gson.fromJson(json, type);

        return res;
    }

    /**
     * Passing the arguments to Long.compare in swapped order gives descending order by timestamp.
     */
    public static class SortByRecentSearches implements Comparator<RecentSearchEntry> {
        @Override
        public int compare(RecentSearchEntry lhs, RecentSearchEntry rhs) {
            return Long.compare(rhs.UnixDateOfEntry, lhs.UnixDateOfEntry);
        }
    }

}
