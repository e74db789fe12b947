/*
 * Holds the backend's data after Gson fills it from data.json, together with the lookups and date
 * rules the other backend classes use. load throws IllegalStateException when the resource is
 * missing or unreadable. It also sets the ExpirationDate of each member with ExpiredDaysAgo to
 * today's UTC date minus that many days, so such a member is lapsed by the same margin on any day.
 * The member, program, vendor and category lookups scan their lists and return the first match, or
 * null. Expiry counts as the last second of its day in UTC, so a member expiring today is lapsed
 * only after 23:59:59 UTC. miles caps the root at 1 so that rounding cannot push asin out of
 * range.
 */
package standin.backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's data, read from data.json (a class path resource beside this class). Field names
 * follow the JSON keys; the transient fields hold the state a running server changes.
 */
final class BackendData {

    private static final DateTimeFormatter DISPLAY_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final double EARTH_RADIUS_MILES = 3958.8;

    String SharedSecret;
    Map<String, Integer> Filters;
    List<Program> Programs;
    List<Member> Members;
    Map<String, String> RenewalMessage;
    List<ProgramOffer> ProgramOffers;
    List<MoreLink> MoreMenu;
    List<Slide> LearnMore;
    List<Category> Categories;
    List<Collection> Collections;
    List<Icon> IconFilters;
    List<Icon> HomeIcons;
    List<Place> Places;
    Map<String, TextPage> TextPages;
    List<Vendor> Vendors;

    static final class Program {
        int ProgramID;
        String Name;
        String LocationName;
        double Latitude;
        double Longitude;
        String Website;
        Map<String, String> ComplimentsOf;
        Map<String, Object> BadgeMessage;
        /** The program's own filter flags, where they differ from the shared Filters. */
        Map<String, Integer> Filters;
    }

    static final class Member {
        int MemberID;
        int ProgramID;
        String FullName;
        String Email;
        String CardNumber;
        String BankCardNumber;
        String ActivationCode;
        String Username;
        String Password;
        int IsDigital;
        String ExpirationDate;
        /** When set, the membership ended this many days before the server started (ExpirationDate follows). */
        Integer ExpiredDaysAgo;
        List<Integer> Favorites = new ArrayList<>();
        List<Redemption> Redemptions = new ArrayList<>();
        List<Notification> Notifications = new ArrayList<>();
        transient Map<Integer, Device> mDevices = new LinkedHashMap<>();

        /** End of the expiry day (UTC) in Unix seconds. */
        long expirationUnixTime() {
            return LocalDate.parse(ExpirationDate).atTime(23, 59, 59).toEpochSecond(ZoneOffset.UTC);
        }

        String expirationDisplay() {
            return LocalDate.parse(ExpirationDate).format(DISPLAY_DATE);
        }

        boolean isLapsed(long nowSeconds) {
            return expirationUnixTime() < nowSeconds;
        }
    }

    /** A device a member signed in on; its CSRF token is handed out by the first LaunchApp. */
    static final class Device {
        final int mDeviceID;
        final String mHardwareGUID;
        String mCsrfToken;

        Device(int deviceID, String hardwareGUID) {
            mDeviceID = deviceID;
            mHardwareGUID = hardwareGUID;
        }
    }

    static final class Redemption {
        int RedemptionID;
        int VendorID;
        String Date;
        int Rate;
    }

    static final class Notification {
        int NotificationID;
        String NotificationType;
        String Subject;
        String Message;
        int VendorID;
        String Parameter;
        int Value;
        String ActionURL;
        String InsertDate;
        String EndDate;
        int IsNew;
        transient boolean mDeleted;
    }

    static final class ProgramOffer {
        int ProgramOfferID;
        String Page;
        String Label;
        String Price;
        int Months;
    }

    static final class MoreLink {
        int SortOrder;
        String Label;
        String Icon;
        String ActionURL;
        int IsFeatured;
        String Caption;
        int IsUseExternalBrowser;
    }

    static final class Slide {
        int SortOrder;
        String BackgroundColor;
        String Image;
        String AltText;
        String ActionURL;
        String ActionLabel;
    }

    static final class Category {
        int CategoryID;
        int ParentCategoryID;
        int CategoryLevel;
        String CategoryName;
    }

    static final class Collection {
        int CollectionID;
        String Name;
    }

    /** A quick-filter icon: Parameter and Value are the filter it applies. */
    static final class Icon {
        String Parameter;
        int Value;
        String IconName;
    }

    static final class Place {
        String Name;
        String Kind;
        double Latitude;
        double Longitude;
        List<String> PostalCodes = new ArrayList<>();
        List<String> Aliases = new ArrayList<>();
    }

    static final class TextPage {
        String Title;
        String Body;
    }

    static final class HotDeal {
        int HotDealID;
        String Details;
        String EndsOn;
    }

    static final class Vendor {
        int VendorID;
        int MapPinID;
        int VendorTypeID;
        int CategoryID;
        String VendorName;
        String OfferDetails;
        String PhoneNumber;
        String Address1;
        String City;
        String State;
        String PostalCode;
        double Latitude;
        double Longitude;
        String LocationSummary;
        List<Integer> Collections = new ArrayList<>();
        int IconMask;
        int IsHot;
        HotDeal HotDeal;
        int IsNew;
        int IsGreen;
        int IsEcommerce;
        int IsLocal;
        int IsServiceArea;
        int IsBreakfast;
        int IsBrunch;
        int IsLunch;
        int IsDinner;
        int MealPrice;
        int MobileAdID;
        String Website;
        String AddedDate;
        List<String> Keywords = new ArrayList<>();
    }

    /** The filter flags a member's program has. */
    Map<String, Integer> filters(Program program) {
        return program != null && program.Filters != null ? program.Filters : Filters;
    }

    static BackendData load() {
        try (InputStream in = BackendData.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IllegalStateException("standin/backend/data.json is not on the class path");
            }
            BackendData data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), BackendData.class);
            for (Member member : data.Members) {
                if (member.ExpiredDaysAgo != null) {
                    member.ExpirationDate = LocalDate.now(ZoneOffset.UTC).minusDays(member.ExpiredDaysAgo).toString();
                }
            }
            return data;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Member member(int memberID) {
        for (Member member : Members) {
            if (member.MemberID == memberID) {
                return member;
            }
        }
        return null;
    }

    Program program(int programID) {
        for (Program program : Programs) {
            if (program.ProgramID == programID) {
                return program;
            }
        }
        return null;
    }

    Vendor vendor(int vendorID) {
        for (Vendor vendor : Vendors) {
            if (vendor.VendorID == vendorID) {
                return vendor;
            }
        }
        return null;
    }

    Category category(int categoryID) {
        for (Category category : Categories) {
            if (category.CategoryID == categoryID) {
                return category;
            }
        }
        return null;
    }

    /** Name of the main category (Dine, Shop, Travel) a category sits under, or its own name. */
    String mainCategoryName(int categoryID) {
        Category category = category(categoryID);
        if (category == null) {
            return "";
        }
        Category parent = category(category.ParentCategoryID);
        return parent != null ? parent.CategoryName : category.CategoryName;
    }

    /** Great-circle distance in miles (haversine). */
    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
