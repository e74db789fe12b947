/*
 * Keeps recent search hints as JSON. Each entry copies the fields of an ApiSearchHintEntity and
 * adds the time it was recorded. Equality and hashing look only at the hint fields, so the same
 * hint recorded at two times compares equal. Arrays convert to and from JSON through Gson, and a
 * comparator sorts entries newest first.
 */
package com.daltetra.data.dto;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.daltetra.data.api.model.entity.ApiSearchHintEntity;

import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.Objects;

public class DtoRecentOmniSearches {

    public static class RecentOmniSearchEntry extends ApiSearchHintEntity {

        @Expose
        public long UnixDateOfEntry;

        /**
         * Copies the hint field by field through its getters instead of keeping a reference to the
         * hint.
         */
        public RecentOmniSearchEntry(ApiSearchHintEntity searchHintEntry, long unixDateOfEntry) {
            IconURL = searchHintEntry.getIconURL();
            Type = searchHintEntry.getType();
            Line1 = searchHintEntry.getLine1();
            Line2 = searchHintEntry.getLine2();
            VendorID = searchHintEntry.getVendorID();
            MapPinID = searchHintEntry.getMapPinID();
            CategoryID = searchHintEntry.getCategoryID();
            Latitude = searchHintEntry.getLatitude();
            Longitude = searchHintEntry.getLongitude();
            Distance = searchHintEntry.getDistance();
            UnixDateOfEntry = unixDateOfEntry;
        }

        /**
         * Hashes the same nine fields that equals compares, leaving out Line2 and UnixDateOfEntry,
         * so equal entries share a hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(IconURL, Type, Line1, VendorID, MapPinID, CategoryID, Latitude, Longitude, Distance);
        }

        @Override
        public boolean equals(Object obj) {
            if(obj == null)
                return false;

            // Requires an exact class match, so a plain ApiSearchHintEntity or any subclass never
            // equals an entry, even with matching fields.
            if(obj.getClass() != RecentOmniSearchEntry.class)
                return false;

            RecentOmniSearchEntry other = (RecentOmniSearchEntry) obj;

            // Line2 and UnixDateOfEntry are not compared, so two entries that differ only in when
            // they were added, or in Line2, count as equal.
            if(!eq(other.IconURL, IconURL))
                return false;

            if(!eq(other.Type, Type))
                return false;

            if(!eq(other.Line1, Line1))
                return false;

            if(!eq(other.VendorID, VendorID))
                return false;

            if(!eq(other.MapPinID, MapPinID))
                return false;

            if(!eq(other.CategoryID, CategoryID))
                return false;

            if(!eq(other.Latitude, Latitude))
                return false;

            if(!eq(other.Longitude, Longitude))
                return false;

            if(!eq(other.Distance, Distance))
                return false;

            return true;
        }

        /**
         * Compares without failing on null: two nulls are equal, a null and a non-null are not,
         * and otherwise the first argument's equals decides.
         */
        private static boolean eq(Object o1, Object o2) { return o1 == null ? o2 == null : o1.equals(o2); }
    }

    public static String recentOmniSearchesArrayToJson(RecentOmniSearchEntry[] searchEntries) {
        Gson gson = new Gson();
        return gson.toJson(searchEntries);
    }

    public static RecentOmniSearchEntry[] recentOmniSearchesArrayFromJson(String json) {
        RecentOmniSearchEntry[] res;

        Gson gson = new Gson();
        Type type = new TypeToken<RecentOmniSearchEntry[]>(){}.getType();

        res = gson.fromJson(json, type);

        return res;
    }

    /**
     * Newest first: passing rhs before lhs to Long.compare makes a larger UnixDateOfEntry sort
     * earlier.
     */
    public static class SortByRecentOmniSearches implements Comparator<RecentOmniSearchEntry> {

        @Override
        public int compare(RecentOmniSearchEntry lhs, RecentOmniSearchEntry rhs) {
            return Long.compare(rhs.UnixDateOfEntry, lhs.UnixDateOfEntry);
        }
    }

}
