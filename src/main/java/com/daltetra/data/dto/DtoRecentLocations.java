/*
 * Stores recently used locations as JSON. Each entry holds a name, coordinates and a Unix
 * timestamp, whole arrays convert to and from JSON with Gson, and a comparator orders entries
 * newest first.
 */
package com.daltetra.data.dto;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Comparator;

public class DtoRecentLocations {

    public static class RecentLocationEntry {

        @Expose
        public String LocationName;

        @Expose
        public double Latitude;

        @Expose
        public double Longitude;

        @Expose
        public long UnixDateOfEntry;

        public RecentLocationEntry(String locationName, double latitude, double longitude, long unixDateOfEntry) {
            LocationName = locationName;
            Latitude = latitude;
            Longitude = longitude;
            UnixDateOfEntry = unixDateOfEntry;
        }
    }

    public static String recentRecentLocationsArrayToJson(RecentLocationEntry[] locationEntries) {
        Gson gson = new Gson();
        return gson.toJson(locationEntries);
    }

    public static RecentLocationEntry[] recentRecentLocationsArrayFromJson(String json) {
        RecentLocationEntry[] res;

        Gson gson = new Gson();
        Type type = new TypeToken<RecentLocationEntry[]>(){}.getType();

        res = gson.fromJson(json, type);

        return res;
    }

    /**
     * Sorts descending by UnixDateOfEntry. With timestamps 100 and 200, compare(100-entry,
     * 200-entry) returns Long.compare(200, 100) = 1, so the 200 entry sorts first.
     */
    public static class SortByRecentLocation implements Comparator<RecentLocationEntry> {
        @Override
        public int compare(RecentLocationEntry lhs, RecentLocationEntry rhs) {
            return Long.compare(rhs.UnixDateOfEntry, lhs.UnixDateOfEntry);
        }
    }

}
