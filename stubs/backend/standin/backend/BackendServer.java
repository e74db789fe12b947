package standin.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import standin.backend.BackendData.Category;
import standin.backend.BackendData.Device;
import standin.backend.BackendData.Icon;
import standin.backend.BackendData.Member;
import standin.backend.BackendData.MoreLink;
import standin.backend.BackendData.Notification;
import standin.backend.BackendData.Place;
import standin.backend.BackendData.Program;
import standin.backend.BackendData.Slide;
import standin.backend.BackendData.Vendor;

/**
 * Stand-in for the app's backend: answers the JSON API under /json/&lt;Name&gt;/ (form posts) and the
 * pages under /html/&lt;Page&gt;/ from data.json. Every request is recorded with its fields.
 */
public final class BackendServer {

    /** The address the app's URLs use; links the stand-in builds point there too. */
    static final String BASE_URL = "https://api.service.example";

    private static final String ASSETS = "https://static.app-assets.example/";
    /** VendorList2 pages, as many as the app's list asks for at a time (ListRecyclerViewAdapter.PAGE_SIZE). */
    private static final int PAGE_SIZE = 100;
    /** The app's default search radius; used where a request carries none. */
    private static final int NEARBY_MILES = 25;
    /** Days after expiry a lapsed member's session may go on (the app's SessionStateAssistant ends it then). */
    private static final int GRACE_DAYS = 45;
    private static final int NEARBY_MAP_MAX = 50;
    private static final int[] SLIDE_WIDTHS = {360, 720, 1080, 1440};
    private static final List<String> JSON_ENDPOINTS = List.of("SignIn", "LaunchApp", "HomeView2", "VendorList2",
            "NearbyMap", "SearchHint", "Locate", "FavoriteAddDelete", "NotificationList", "NotificationDelete",
            "LearnMore", "LogUniversalLinkMetric", "VerifyConnection");

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final BackendData mData = BackendData.load();
    private final BackendPages mPages = new BackendPages(this, mData);
    private final BackendAssets mAssets = new BackendAssets(mData);
    private final Gson mGson = new Gson();
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, List<Map<String, String>>> mRecorded = new ConcurrentHashMap<>();
    private int mNextDeviceID = 301;

    /** A member session: the member and the device a request names. */
    record Session(Member member, Device device) {
    }

    /** A vendor and its distance from the point a request asks about. */
    record Hit(Vendor vendor, double miles) {
    }

    /** An API-level failure, answered as Status/StatusMsg. */
    static final class Failure extends RuntimeException {
        final int mStatus;

        Failure(int status, String message) {
            super(message);
            mStatus = status;
        }
    }

    private BackendServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One worker: requests are answered in turn, so the data needs no locking.
        mExecutor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "backend-standin");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Starts a server with fresh data on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** The fields of every request to an endpoint ("SignIn", "Details", "order/Upgrade", ...), oldest first. */
    public List<Map<String, String>> recorded(String endpoint) {
        List<Map<String, String>> list = mRecorded.get(endpoint);
        if (list == null) {
            return Collections.emptyList();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        BackendServer server = start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + "/json/<Name>/ and /html/<Page>/");
        Thread.currentThread().join();
    }

    // region HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> fields = new LinkedHashMap<>();
            parseFields(exchange.getRequestURI().getRawQuery(), false, fields);
            parseFields(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), true, fields);

            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            int slash = path.indexOf('/');
            String kind = slash < 0 ? path : path.substring(0, slash);
            String name = slash < 0 ? "" : path.substring(slash + 1);

            if (kind.equalsIgnoreCase("json")) {
                String endpoint = canonical(name, JSON_ENDPOINTS);
                record(endpoint != null ? endpoint : name, fields);
                if (endpoint == null) {
                    send(exchange, 404, "application/json", mGson.toJson(status(-1, "Unknown endpoint " + name)));
                    return;
                }
                Map<String, Object> answer;
                try {
                    answer = answer(endpoint, fields);
                } catch (Failure failure) {
                    answer = status(failure.mStatus, failure.getMessage());
                }
                send(exchange, 200, "application/json", mGson.toJson(answer));
            } else if (kind.equalsIgnoreCase("html")) {
                String page = canonical(name, BackendPages.PAGES);
                record(page != null ? page : name, fields);
                BackendPages.Page answer = page != null ? mPages.render(page, fields)
                        : BackendPages.Page.notFound("Page not found", "There is no page " + name + ".");
                send(exchange, answer.status(), "text/html", answer.html());
            } else if (path.equals("generate_204")) {
                // Also stands in for the internet probe host that the app's connectivity check asks.
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            } else if (!mAssets.serve(exchange, path)) {
                send(exchange, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private Map<String, Object> answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "SignIn": return signIn(f);
            case "LaunchApp": return launchApp(f);
            case "HomeView2": return homeView(f);
            case "VendorList2": return vendorList(f);
            case "NearbyMap": return nearbyMap(f);
            case "SearchHint": return searchHint(f);
            case "Locate": return locate(f);
            case "FavoriteAddDelete": return favoriteAddDelete(f);
            case "NotificationList": return notificationList(f);
            case "NotificationDelete": return notificationDelete(f);
            case "LearnMore": return learnMore(f);
            case "LogUniversalLinkMetric": return logMetric(f);
            default: return verifyConnection();
        }
    }

    private void record(String endpoint, Map<String, String> fields) {
        mRecorded.computeIfAbsent(endpoint, key -> Collections.synchronizedList(new ArrayList<>()))
                .add(Collections.unmodifiableMap(new LinkedHashMap<>(fields)));
    }

    private static String canonical(String name, List<String> names) {
        for (String candidate : names) {
            if (candidate.equalsIgnoreCase(name)) {
                return candidate;
            }
        }
        return null;
    }

    /** Form bodies decode '+' as a space; the app's page URLs carry raw Base64 keys, so there '+' stays. */
    private static void parseFields(String text, boolean plusIsSpace, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!plusIsSpace) {
                value = value.replace("+", "%2B");
            }
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // endregion

    // region Auth

    /**
     * The session a request carries. Unknown member, program or device, or a privacy key that does
     * not match, fail with -1; a CSRF token other than the one LaunchApp handed the device fails
     * with -96. LaunchApp (launch true) also passes while the device has no token yet.
     */
    Session session(int programID, int memberID, int deviceID, String csrfToken, String privacyKey,
                    String timeStamp, boolean signed, boolean launch) {
        Member member = mData.member(memberID);
        if (member == null || member.ProgramID != programID) {
            throw new Failure(-1, "We could not find your membership. Please sign in again.");
        }
        Device device = member.mDevices.get(deviceID);
        if (device == null) {
            throw new Failure(-1, "This device is not signed in. Please sign in again.");
        }
        if (signed && !privacyKey(programID, memberID, toLong(timeStamp)).equals(privacyKey)) {
            throw new Failure(-1, "The request could not be verified.");
        }
        boolean tokenOk = device.mCsrfToken == null ? launch : device.mCsrfToken.equals(csrfToken);
        if (!tokenOk) {
            throw new Failure(-96, "Your session has expired. Please sign in again.");
        }
        return new Session(member, device);
    }

    private Session session(Map<String, String> f, boolean signed, boolean launch) {
        return session(i(f, "ProgramID"), i(f, "MemberID"), i(f, "DeviceID"), f.get("CSRFtoken"),
                f.get("PrivacyKey"), f.get("TimeStamp"), signed, launch);
    }

    /** The app's key: Base64 of SHA-512 over ids, shared secret and time stamp (CryptoUtils). */
    private String privacyKey(int programID, int memberID, long timeStamp) {
        String text = "ProgramID:" + programID + "|MemberID:" + memberID + "|SharedSecret:" + mData.SharedSecret
                + "|TimeStamp:" + timeStamp;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion

    // region Endpoints

    private Map<String, Object> signIn(Map<String, String> f) {
        String mode = s(f, "Mode");
        String card = digits(s(f, "CardNumber"));
        String email = s(f, "Email").trim();
        Member found = null;
        String failure;
        switch (mode) {
            case "card":
                found = find(m -> !card.isEmpty() && card.equals(digits(m.CardNumber)) && email.equalsIgnoreCase(m.Email));
                failure = "We could not find a membership with that card number and e-mail address.";
                break;
            case "bank":
                found = find(m -> !card.isEmpty() && card.equals(digits(m.BankCardNumber)) && email.equalsIgnoreCase(m.Email));
                failure = "We could not find a membership paid with that bank card and e-mail address.";
                break;
            case "code":
                String code = alphanumeric(s(f, "ActivationCode"));
                found = find(m -> !code.isEmpty() && code.equalsIgnoreCase(alphanumeric(m.ActivationCode)));
                failure = "That activation code is not valid.";
                break;
            case "userpass":
                String username = s(f, "Username").trim();
                String password = s(f, "Password");
                found = find(m -> !username.isEmpty() && username.equalsIgnoreCase(m.Username) && password.equals(m.Password));
                failure = "The user name or password is incorrect.";
                break;
            default:
                throw new Failure(-1, "Unsupported sign-in mode.");
        }
        if (found == null) {
            throw new Failure(-1, failure);
        }

        // One device per member and hardware id; signing in starts a new session on it.
        String hardwareGUID = s(f, "HardwareGUID");
        Device device = null;
        for (Device known : found.mDevices.values()) {
            if (!hardwareGUID.isEmpty() && hardwareGUID.equals(known.mHardwareGUID)) {
                device = known;
            }
        }
        if (device == null) {
            device = new Device(mNextDeviceID++, hardwareGUID);
            found.mDevices.put(device.mDeviceID, device);
        }
        device.mCsrfToken = null;

        Map<String, Object> answer = status(0, "Signed in");
        answer.put("SignIn", obj("IsAuthenticated", 1, "IsDigital", found.IsDigital,
                "ProgramID", found.ProgramID, "MemberID", found.MemberID, "DeviceID", device.mDeviceID,
                "ExpirationDate", found.expirationDisplay(), "ExpirationUnixTime", found.expirationUnixTime(),
                "Mode", mode, "CardNumber", mode.equals("bank") ? masked(found.BankCardNumber) : found.CardNumber,
                "ActivationCode", mode.equals("code") ? found.ActivationCode : null,
                "Username", found.Username.isEmpty() ? null : found.Username, "Email", found.Email));
        return answer;
    }

    private Map<String, Object> launchApp(Map<String, String> f) {
        Session session = session(f, true, true);
        if (session.device().mCsrfToken == null) {
            byte[] token = new byte[16];
            mRandom.nextBytes(token);
            session.device().mCsrfToken = toHex(token);
        }
        return launchResponse(session, d(f, "Latitude"), d(f, "Longitude"));
    }

    /** The LaunchApp answer for a session; also what the order pages hand back to the app. */
    Map<String, Object> launchResponse(Session session, double latitude, double longitude) {
        Member member = session.member();
        Program program = mData.program(member.ProgramID);
        double[] at = origin(member, latitude, longitude);
        long now = nowSeconds();

        int unread = 0;
        for (Notification notification : activeNotifications(member)) {
            unread += notification.IsNew > 0 ? 1 : 0;
        }

        Map<String, Object> answer = status(0, "OK");
        answer.put("LaunchApp", obj("ProgramID", member.ProgramID, "MemberID", member.MemberID,
                "DeviceID", session.device().mDeviceID, "CSRFtoken", session.device().mCsrfToken,
                "IsDigital", member.IsDigital, "CardNumber", member.CardNumber, "FullName", member.FullName,
                "Email", member.Email, "ExpirationDate", member.expirationDisplay(),
                "ExpirationUnixTime", member.expirationUnixTime(), "UnreadNotificationCount", unread,
                "DefaultLatitude", program.Latitude, "DefaultLongitude", program.Longitude,
                "DefaultLocationName", program.LocationName));

        List<MoreLink> links = new ArrayList<>(mData.MoreMenu);
        links.sort(Comparator.comparingInt(link -> link.SortOrder));
        List<Map<String, Object>> menu = new ArrayList<>();
        for (MoreLink link : links) {
            menu.add(obj("SortOrder", link.SortOrder, "Label", link.Label,
                    "Icon", ASSETS + "mobileelements/more-icons/" + link.Icon + ".svg",
                    "ActionURL", fill(link.ActionURL, session, at), "IsFeatured", link.IsFeatured,
                    "Caption", fill(link.Caption, session, at), "IsUseExternalBrowser", link.IsUseExternalBrowser));
        }
        answer.put("MoreMenu", menu);

        List<Hit> ads = hits(at, 0, vendor -> vendor.MobileAdID > 0);
        if (!ads.isEmpty()) {
            Vendor ad = ads.get(0).vendor();
            answer.put("FanMenuAd", obj("VendorID", ad.VendorID, "MapPinID", ad.MapPinID, "MobileAdID", ad.MobileAdID,
                    "ImageURL", adImage(ad), "AltText", ad.VendorName + ": " + stripTags(ad.OfferDetails),
                    "VendorName", ad.VendorName));
        }
        answer.put("Filters", mData.filters(program));
        answer.put("Category", mData.Categories);
        answer.put("ComplimentsOf", obj("MsgLine1", program.ComplimentsOf.get("MsgLine1"),
                "MsgLine2", program.ComplimentsOf.get("MsgLine2")));

        if (member.isLapsed(now)) {
            // For GRACE_DAYS after expiry the member may still skip into the app, and the message
            // counts down to the end of that time; after it only renewing or signing out is left.
            long graceLeft = member.expirationUnixTime() + GRACE_DAYS * 86400L - now;
            int inGrace = graceLeft > 0 ? 1 : 0;
            Map<String, String> renewal = mData.RenewalMessage;
            answer.put("LaunchMessage", obj("MsgHeader", fill(renewal.get("MsgHeader"), session, at),
                    "MsgText", fill(renewal.get("MsgText"), session, at),
                    "ActionURL1", fill(renewal.get("ActionURL1"), session, at),
                    "ActionLabel1", renewal.get("ActionLabel1"),
                    "ActionURL2", fill(renewal.get("ActionURL2"), session, at),
                    "ActionLabel2", renewal.get("ActionLabel2"),
                    "IsShowSkip", inGrace, "IsShowSignOut", 1, "IsShowTimeRemaining", inGrace,
                    "UnixTimeRemaining", Math.max(graceLeft, 0)));
        }

        Map<String, Object> badge = program.BadgeMessage;
        answer.put("BadgeMessage", obj("MsgHeader", fill((String) badge.get("MsgHeader"), session, at),
                "MsgText", fill((String) badge.get("MsgText"), session, at),
                "ActionURL", fill((String) badge.get("ActionURL"), session, at),
                "IsUseExternalBrowser", ((Number) badge.get("IsUseExternalBrowser")).intValue()));
        return answer;
    }

    private Map<String, Object> homeView(Map<String, String> f) {
        Session session = session(f, true, false);
        Member member = session.member();
        double[] at = origin(member, d(f, "Latitude"), d(f, "Longitude"));
        String keywords = f.get("Keywords");
        List<Hit> near = hits(at, NEARBY_MILES, vendor -> matchesKeywords(vendor, keywords));

        Map<String, Object> answer = status(0, "OK");
        List<Map<String, Object>> icons = new ArrayList<>();
        for (Icon icon : mData.HomeIcons) {
            // Filters and favorites are always offered; the others only where they would find offers.
            boolean always = icon.Parameter.equals("filters") || icon.Parameter.equals("isfavorite");
            if (always || near.stream().anyMatch(hit -> iconMatches(icon.Parameter, icon.Value, hit.vendor()))) {
                icons.add(icon(icon.Parameter, icon.Value, icon.IconName, false));
            }
        }
        answer.put("QueryParameterIcon", icons);
        answer.put("MobileSlider", slider(near, member));
        answer.put("NewestDineOffer", newest(near, 1, member));
        answer.put("NewestShopOffer", newest(near, 2, member));
        answer.put("NewestTravelOffer", newest(near, 3, member));

        List<Hit> hot = new ArrayList<>();
        for (Hit hit : near) {
            if (hit.vendor().IsHot > 0 && hit.vendor().HotDeal != null) {
                hot.add(hit);
            }
        }
        hot.sort(Comparator.comparingLong(hit -> secondsLeft(hit.vendor())));
        List<Map<String, Object>> deals = new ArrayList<>();
        for (Hit hit : hot) {
            Vendor vendor = hit.vendor();
            deals.add(obj("VendorID", vendor.VendorID, "HotDealID", vendor.HotDeal.HotDealID, "MapPinID", vendor.MapPinID,
                    "VendorName", vendor.VendorName, "HotDealDetails", vendor.HotDeal.Details,
                    "TimeRemaining", timeLeft(vendor), "IsHot", 1, "IsFavorite", favorite(member, vendor)));
        }
        answer.put("HotDeal", deals);

        String firstName = member.FullName.split(" ")[0];
        answer.put("Heading", List.of(obj("HeadingText", "Welcome back, " + firstName + "!",
                "SubHeadingText", near.size() + (near.size() == 1 ? " offer" : " offers") + " within "
                        + NEARBY_MILES + " miles of " + nearestPlace(at).Name)));
        return answer;
    }

    private Map<String, Object> vendorList(Map<String, String> f) {
        Session session = session(f, true, false);
        Member member = session.member();
        double[] at = origin(member, d(f, "Latitude"), d(f, "Longitude"));
        boolean favorites = on(f, "IsFavorite");
        int radius = i(f, "MileRadius");
        int page = Math.max(1, i(f, "PageNumber"));
        // Favorites are listed wherever they are; the other lists stay within the radius.
        List<Hit> all = hits(at, favorites ? 0 : radius, vendor -> listMatches(vendor, f, member));

        String keywords = s(f, "Keywords").trim();
        String message = all.isEmpty()
                ? (favorites ? "You have not saved any favorites yet."
                        : "No offers" + (keywords.isEmpty() ? "" : " for \"" + keywords + "\"") + " match your filters"
                                + (radius > 0 ? " within " + radius + " miles." : "."))
                : "OK";
        Map<String, Object> answer = status(0, message);
        List<Map<String, Object>> vendors = new ArrayList<>();
        for (int index = (page - 1) * PAGE_SIZE; index < Math.min(all.size(), page * PAGE_SIZE); index++) {
            vendors.add(vendorEntity(all.get(index), member));
        }
        answer.put("VendorList", vendors);
        if (page == 1) {
            List<Map<String, Object>> slider = slider(all, member);
            if (!slider.isEmpty()) {
                answer.put("MobileSlider", slider);
            }
            answer.put("QueryParameterGroup", queryGroups(f, mData.filters(mData.program(member.ProgramID))));
        }
        return answer;
    }

    private Map<String, Object> nearbyMap(Map<String, String> f) {
        Session session = session(f, true, false);
        double[] at = origin(session.member(), d(f, "Latitude"), d(f, "Longitude"));
        String keywords = f.get("Keywords");
        List<Hit> near = hits(at, NEARBY_MILES, vendor -> matchesKeywords(vendor, keywords));
        List<Map<String, Object>> pins = new ArrayList<>();
        for (Hit hit : near.subList(0, Math.min(near.size(), NEARBY_MAP_MAX))) {
            pins.add(vendorEntity(hit, session.member()));
        }
        Map<String, Object> answer = status(0, pins.isEmpty() ? "No offers nearby." : "OK");
        answer.put("NearbyMap", pins);
        return answer;
    }

    private Map<String, Object> searchHint(Map<String, String> f) {
        // The search-hint request carries no privacy key, only the CSRF token.
        Session session = session(f, false, false);
        double[] at = origin(session.member(), d(f, "Latitude"), d(f, "Longitude"));
        String input = s(f, "UserInput").trim().toLowerCase(Locale.US);
        List<Map<String, Object>> hints = new ArrayList<>();
        if (!input.isEmpty() && "location".equalsIgnoreCase(s(f, "Mode"))) {
            List<Place> places = new ArrayList<>();
            for (Place place : mData.Places) {
                if (placeScore(place, input, true) > 0) {
                    places.add(place);
                }
            }
            places.sort(Comparator.comparingDouble(place -> BackendData.miles(at[0], at[1], place.Latitude, place.Longitude)));
            for (Place place : places.subList(0, Math.min(places.size(), 8))) {
                hints.add(hint("location", place.Name, place.Kind, 0, 0, 0, place.Latitude, place.Longitude,
                        BackendData.miles(at[0], at[1], place.Latitude, place.Longitude)));
            }
        } else if (!input.isEmpty()) {
            int radius = i(f, "MileRadius");
            List<Hit> named = hits(at, radius, vendor -> startsWord(vendor.VendorName, input));
            for (Hit hit : named.subList(0, Math.min(named.size(), 5))) {
                Vendor vendor = hit.vendor();
                hints.add(hint("vendor", vendor.VendorName, categoryName(vendor) + " \u2022 " + vendor.LocationSummary,
                        vendor.VendorID, vendor.MapPinID, vendor.CategoryID, vendor.Latitude, vendor.Longitude, hit.miles()));
            }
            Set<String> keywords = new LinkedHashSet<>();
            for (Hit hit : hits(at, radius, vendor -> true)) {
                for (String keyword : hit.vendor().Keywords) {
                    if (startsWord(keyword, input) && keywords.size() < 3) {
                        keywords.add(keyword);
                    }
                }
            }
            for (String keyword : keywords) {
                hints.add(hint("keyword", keyword, null, 0, 0, 0, 0, 0, 0));
            }
            int categories = 0;
            for (Category category : mData.Categories) {
                if (startsWord(category.CategoryName, input) && categories++ < 3) {
                    Category parent = mData.category(category.ParentCategoryID);
                    hints.add(hint("category", category.CategoryName, parent != null ? parent.CategoryName : "All offers",
                            0, 0, category.CategoryID, 0, 0, 0));
                }
            }
        }
        Map<String, Object> answer = status(0, "OK");
        answer.put("SearchHint", hints);
        return answer;
    }

    private Map<String, Object> locate(Map<String, String> f) {
        Session session = session(f, true, false);
        double[] at = origin(session.member(), d(f, "Latitude"), d(f, "Longitude"));
        String part = s(f, "AddressPart").trim();
        if (part.isEmpty()) {
            throw new Failure(-1, "Enter a city, neighborhood or ZIP code.");
        }
        Place best = null;
        int bestScore = 0;
        double bestMiles = 0;
        for (Place place : mData.Places) {
            int score = placeScore(place, part.toLowerCase(Locale.US), false);
            double miles = BackendData.miles(at[0], at[1], place.Latitude, place.Longitude);
            if (score > bestScore || (score > 0 && score == bestScore && miles < bestMiles)) {
                best = place;
                bestScore = score;
                bestMiles = miles;
            }
        }
        if (best == null) {
            throw new Failure(-1, "We could not find \"" + part + "\".");
        }
        Map<String, Object> answer = status(0, "OK");
        answer.put("Locate", obj("Latitude", best.Latitude, "Longitude", best.Longitude, "AddressFound", best.Name));
        return answer;
    }

    private Map<String, Object> favoriteAddDelete(Map<String, String> f) {
        Session session = session(f, true, false);
        Vendor vendor = mData.vendor(i(f, "VendorID"));
        if (vendor == null) {
            throw new Failure(-1, "That offer is no longer available.");
        }
        List<Integer> favorites = session.member().Favorites;
        if (on(f, "IsDelete")) {
            favorites.remove(Integer.valueOf(vendor.VendorID));
        } else if (!favorites.contains(vendor.VendorID)) {
            favorites.add(vendor.VendorID);
        }
        Map<String, Object> answer = status(0, on(f, "IsDelete") ? "Removed from favorites" : "Added to favorites");
        answer.put("FavoriteAddDelete", obj("VendorID", vendor.VendorID, "IsFavorite", favorite(session.member(), vendor)));
        return answer;
    }

    private Map<String, Object> notificationList(Map<String, String> f) {
        Session session = session(f, true, false);
        Member member = session.member();
        Program program = mData.program(member.ProgramID);
        double[] at = origin(member, d(f, "Latitude"), d(f, "Longitude"));
        String[] home = program.LocationName.split(", ");

        List<Notification> active = activeNotifications(member);
        active.sort(Comparator.comparing((Notification notification) -> notification.InsertDate).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Notification notification : active) {
            Vendor vendor = mData.vendor(notification.VendorID);
            rows.add(obj("NotificationID", notification.NotificationID, "Subject", notification.Subject,
                    "Message", notification.Message, "NotificationType", notification.NotificationType,
                    "City", vendor != null ? vendor.City : home[0], "State", vendor != null ? vendor.State : home[1],
                    "VendorID", notification.VendorID, "MapPinID", vendor != null ? vendor.MapPinID : 0,
                    "VendorTypeID", vendor != null ? vendor.VendorTypeID : 0,
                    "ActionURL", fill(notification.ActionURL, session, at), "IsNew", notification.IsNew,
                    "InsertDate", notification.InsertDate, "EndDate", notification.EndDate,
                    "Parameter", notification.Parameter, "Value", notification.Value));
            // Listed notifications count as read from now on.
            notification.IsNew = 0;
        }
        Map<String, Object> answer = status(0, rows.isEmpty() ? "You have no notifications right now." : "OK");
        answer.put("NotificationList", rows);
        return answer;
    }

    private Map<String, Object> notificationDelete(Map<String, String> f) {
        Session session = session(f, true, false);
        int notificationID = i(f, "NotificationID");
        for (Notification notification : session.member().Notifications) {
            if (notification.NotificationID == notificationID && !notification.mDeleted) {
                notification.mDeleted = true;
                Map<String, Object> answer = status(0, "Notification deleted");
                answer.put("NotificationID", notificationID);
                return answer;
            }
        }
        throw new Failure(-1, "That notification was not found.");
    }

    private Map<String, Object> learnMore(Map<String, String> f) {
        int width = i(f, "DeviceWidth");
        int imageWidth = SLIDE_WIDTHS[SLIDE_WIDTHS.length - 1];
        for (int candidate : SLIDE_WIDTHS) {
            if (candidate >= width) {
                imageWidth = candidate;
                break;
            }
        }
        List<Slide> slides = new ArrayList<>(mData.LearnMore);
        slides.sort(Comparator.comparingInt(slide -> slide.SortOrder));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Slide slide : slides) {
            rows.add(obj("SortOrder", slide.SortOrder, "BackgroundColor", slide.BackgroundColor,
                    "ContentImageURL", ASSETS + "learn-more/" + slide.Image + "-" + imageWidth + ".png",
                    "AltText", slide.AltText, "ActionURL", slide.ActionURL, "ActionLabel", slide.ActionLabel));
        }
        Map<String, Object> answer = status(0, "OK");
        answer.put("LearnMore", rows);
        return answer;
    }

    private Map<String, Object> logMetric(Map<String, String> f) {
        // A link can be opened before anyone signs in; a named member must be a valid session.
        if (i(f, "MemberID") > 0) {
            session(f, true, false);
        }
        return status(0, "Logged");
    }

    private Map<String, Object> verifyConnection() {
        Map<String, Object> answer = status(0, "success");
        answer.put("VerifyConnection", obj("Status", true, "StatusMsg", "success", "UtcUnixTime", nowSeconds()));
        return answer;
    }

    // endregion

    // region Vendors

    /** Vendors passing the filter within radius miles (0: any distance), nearest first. */
    private List<Hit> hits(double[] at, double radius, Predicate<Vendor> filter) {
        List<Hit> hits = new ArrayList<>();
        for (Vendor vendor : mData.Vendors) {
            double miles = BackendData.miles(at[0], at[1], vendor.Latitude, vendor.Longitude);
            if (filter.test(vendor) && (radius <= 0 || miles <= radius)) {
                hits.add(new Hit(vendor, miles));
            }
        }
        hits.sort(Comparator.comparingDouble(Hit::miles).thenComparing(hit -> hit.vendor().VendorName));
        return hits;
    }

    /** The VendorList2 filters: category, collection, icon mask, keywords, deal, meal and price flags, favorites. */
    private boolean listMatches(Vendor vendor, Map<String, String> f, Member member) {
        int collection = i(f, "CollectionID");
        int mask = i(f, "IconFilterMask");
        if (!inCategory(vendor, i(f, "CategoryID"))
                || (collection > 0 && !vendor.Collections.contains(collection))
                || (mask > 0 && (vendor.IconMask & mask) == 0)
                || !matchesKeywords(vendor, f.get("Keywords"))) {
            return false;
        }
        // Deal flags must all hold; meal times and prices match any one that is asked for.
        if ((on(f, "IsHot") && vendor.IsHot == 0) || (on(f, "IsNew") && vendor.IsNew == 0)
                || (on(f, "IsGreen") && vendor.IsGreen == 0) || (on(f, "IsEcommerce") && vendor.IsEcommerce == 0)
                || (on(f, "IsLocal") && vendor.IsLocal == 0)) {
            return false;
        }
        boolean anyMeal = on(f, "IsBreakfast") || on(f, "IsBrunch") || on(f, "IsLunch") || on(f, "IsDinner");
        if (anyMeal && !((on(f, "IsBreakfast") && vendor.IsBreakfast > 0) || (on(f, "IsBrunch") && vendor.IsBrunch > 0)
                || (on(f, "IsLunch") && vendor.IsLunch > 0) || (on(f, "IsDinner") && vendor.IsDinner > 0))) {
            return false;
        }
        boolean anyPrice = on(f, "IsMealPrice1") || on(f, "IsMealPrice2") || on(f, "IsMealPrice3") || on(f, "IsMealPrice4");
        if (anyPrice && !on(f, "IsMealPrice" + vendor.MealPrice)) {
            return false;
        }
        return !on(f, "IsFavorite") || member.Favorites.contains(vendor.VendorID);
    }

    /** Category 0 or below means all; a main category (level 1) matches its vendor type. */
    private boolean inCategory(Vendor vendor, int categoryID) {
        if (categoryID <= 0) {
            return true;
        }
        Category category = mData.category(categoryID);
        if (category == null) {
            return false;
        }
        return category.CategoryLevel == 1 ? vendor.VendorTypeID == categoryID : vendor.CategoryID == categoryID;
    }

    /** Every word must occur in the vendor's name, categories, offer, place or keywords. */
    private boolean matchesKeywords(Vendor vendor, String keywords) {
        if (keywords == null || keywords.isBlank()) {
            return true;
        }
        String text = (vendor.VendorName + " " + categoryName(vendor) + " " + mData.mainCategoryName(vendor.CategoryID)
                + " " + stripTags(vendor.OfferDetails) + " " + vendor.City + " " + vendor.LocationSummary + " "
                + String.join(" ", vendor.Keywords)).toLowerCase(Locale.US);
        for (String word : keywords.trim().toLowerCase(Locale.US).split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Whether a quick-filter icon (Parameter/Value as the app reads them) would show this vendor. */
    private boolean iconMatches(String parameter, int value, Vendor vendor) {
        switch (parameter) {
            case "ishot": return vendor.IsHot > 0;
            case "isnew": return vendor.IsNew > 0;
            case "isecommerce": return vendor.IsEcommerce > 0;
            case "isgreen": return vendor.IsGreen > 0;
            case "islocal": return vendor.IsLocal > 0;
            case "iconfiltermask": return (vendor.IconMask & value) != 0;
            case "collectionid": return vendor.Collections.contains(value);
            case "categoryid": return inCategory(vendor, value);
            default: return true;
        }
    }

    /** The filter pills of a vendor list, each icon marked as the request has it set. */
    private List<Map<String, Object>> queryGroups(Map<String, String> f, Map<String, Integer> flags) {
        int categoryID = i(f, "CategoryID");
        Category current = mData.category(categoryID);
        int main = current == null ? -1 : (current.CategoryLevel == 1 ? current.CategoryID : current.ParentCategoryID);
        List<Map<String, Object>> groups = new ArrayList<>();

        List<Map<String, Object>> categories = new ArrayList<>();
        for (Category category : mData.Categories) {
            if (main > 0 ? category.ParentCategoryID == main : category.CategoryLevel == 1) {
                categories.add(icon("categoryid", category.CategoryID, category.CategoryName, categoryID == category.CategoryID));
            }
        }
        groups.add(group("category", "Category", categories));
        if (flags.get("IsShowOfferType") > 0) {
            groups.add(group("offertype", "Offer Type", List.of(
                    icon("ishot", 1, "Hot Deals", on(f, "IsHot")), icon("isnew", 1, "New", on(f, "IsNew")),
                    icon("isecommerce", 1, "Online", on(f, "IsEcommerce")), icon("isgreen", 1, "Green", on(f, "IsGreen")),
                    icon("islocal", 1, "Local", on(f, "IsLocal")))));
        }
        boolean dining = main <= 0 || main == 1;
        if (dining && flags.get("IsShowMealTime") > 0) {
            groups.add(group("mealtime", "Meal Time", List.of(
                    icon("isbreakfast", 1, "Breakfast", on(f, "IsBreakfast")), icon("isbrunch", 1, "Brunch", on(f, "IsBrunch")),
                    icon("islunch", 1, "Lunch", on(f, "IsLunch")), icon("isdinner", 1, "Dinner", on(f, "IsDinner")))));
        }
        if (dining && flags.get("IsShowMealPrice") > 0) {
            groups.add(group("mealprice", "Price", List.of(
                    icon("ismealprice1", 1, "$", on(f, "IsMealPrice1")), icon("ismealprice2", 1, "$$", on(f, "IsMealPrice2")),
                    icon("ismealprice3", 1, "$$$", on(f, "IsMealPrice3")), icon("ismealprice4", 1, "$$$$", on(f, "IsMealPrice4")))));
        }
        List<Map<String, Object>> specialties = new ArrayList<>();
        for (Icon icon : mData.IconFilters) {
            specialties.add(icon("iconfiltermask", icon.Value, icon.IconName, i(f, "IconFilterMask") == icon.Value));
        }
        groups.add(group("iconfiltermask", "Specialties", specialties));
        return groups;
    }

    private static Map<String, Object> group(String name, String label, List<Map<String, Object>> icons) {
        boolean selected = icons.stream().anyMatch(icon -> (Integer) icon.get("IsSelected") > 0);
        return obj("GroupName", name, "PillLabel", label, "AriaLabel", "Filter by " + label.toLowerCase(Locale.US),
                "IsSelected", selected ? 1 : 0, "QueryParameterIcon", icons);
    }

    private static Map<String, Object> icon(String parameter, int value, String name, boolean selected) {
        String file = ASSETS + "mobileelements/filter-icons/" + parameter + "-" + value;
        return obj("Parameter", parameter, "Value", value, "IconName", name, "IconURL", file + ".svg",
                "IconURL_Black", file + "-black.svg", "IconURL_White", file + "-white.svg", "IsSelected", selected ? 1 : 0);
    }

    /** Featured ads among the hits, nearest first. */
    private List<Map<String, Object>> slider(List<Hit> hits, Member member) {
        List<Map<String, Object>> slides = new ArrayList<>();
        for (Hit hit : hits) {
            Vendor vendor = hit.vendor();
            if (vendor.MobileAdID > 0 && slides.size() < 5) {
                slides.add(obj("VendorID", vendor.VendorID, "MobileAdID", vendor.MobileAdID, "MapPinID", vendor.MapPinID,
                        "VendorTypeID", vendor.VendorTypeID, "ImageURL", adImage(vendor), "VendorName", vendor.VendorName,
                        "OfferDetails", vendor.OfferDetails, "LocationSummary", vendor.LocationSummary,
                        "Distance", round1(hit.miles()), "IsFavorite", favorite(member, vendor)));
            }
        }
        return slides;
    }

    /** The most recently added vendors of a type among the hits. */
    private List<Map<String, Object>> newest(List<Hit> hits, int vendorTypeID, Member member) {
        List<Hit> ofType = new ArrayList<>();
        for (Hit hit : hits) {
            if (hit.vendor().VendorTypeID == vendorTypeID) {
                ofType.add(hit);
            }
        }
        ofType.sort(Comparator.comparing((Hit hit) -> hit.vendor().AddedDate).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Hit hit : ofType.subList(0, Math.min(ofType.size(), 6))) {
            Vendor vendor = hit.vendor();
            rows.add(obj("VendorID", vendor.VendorID, "MobileAdID", vendor.MobileAdID, "MapPinID", vendor.MapPinID,
                    "VendorTypeID", vendor.VendorTypeID, "ImageURL", photo(vendor), "VendorName", vendor.VendorName,
                    "CategoryName", categoryName(vendor), "OfferDetails", vendor.OfferDetails,
                    "LocationSummary", vendor.LocationSummary, "Distance", round1(hit.miles()),
                    "IsFavorite", favorite(member, vendor)));
        }
        return rows;
    }

    private Map<String, Object> vendorEntity(Hit hit, Member member) {
        Vendor vendor = hit.vendor();
        return obj("VendorID", vendor.VendorID, "MapPinID", vendor.MapPinID, "VendorTypeID", vendor.VendorTypeID,
                "StatusID", 0, "VendorName", vendor.VendorName, "CategoryName", categoryName(vendor),
                "VendorMediaPhotoURL", photo(vendor), "PhoneNumber", vendor.PhoneNumber,
                "OfferDetails", vendor.OfferDetails, "LocationSummary", vendor.LocationSummary,
                "ActionText", vendor.IsEcommerce > 0 ? "Shop online" : "View offer", "MobileURL", vendor.Website,
                "Address1", vendor.Address1, "City", vendor.City, "State", vendor.State, "Country", "US",
                "PostalCode", vendor.PostalCode, "Latitude", vendor.Latitude, "Longitude", vendor.Longitude,
                "Distance", round1(hit.miles()), "IsFavorite", favorite(member, vendor), "IsHot", vendor.IsHot,
                "IsNew", vendor.IsNew, "IsServiceArea", vendor.IsServiceArea);
    }

    String categoryName(Vendor vendor) {
        Category category = mData.category(vendor.CategoryID);
        return category != null ? category.CategoryName : "";
    }

    static int favorite(Member member, Vendor vendor) {
        return member.Favorites.contains(vendor.VendorID) ? 1 : 0;
    }

    private static String photo(Vendor vendor) {
        return ASSETS + "vendor-photos/" + vendor.VendorID + ".jpg";
    }

    private static String adImage(Vendor vendor) {
        return ASSETS + "mobile-ads/" + vendor.MobileAdID + ".jpg";
    }

    /** Seconds until a weekly hot deal ends: the end (UTC) of its next EndsOn day. */
    static long secondsLeft(Vendor vendor) {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        ZonedDateTime end = now.with(TemporalAdjusters.nextOrSame(DayOfWeek.valueOf(vendor.HotDeal.EndsOn)))
                .toLocalDate().atTime(23, 59, 59).atZone(ZoneOffset.UTC);
        return Duration.between(now, end).getSeconds();
    }

    /** A hot deal's countdown as the app shows it before " left", e.g. "3 days" or "5 hours". */
    static String timeLeft(Vendor vendor) {
        long seconds = secondsLeft(vendor);
        if (seconds >= 86400) {
            long days = seconds / 86400;
            return days + (days == 1 ? " day" : " days");
        }
        if (seconds >= 3600) {
            long hours = seconds / 3600;
            return hours + (hours == 1 ? " hour" : " hours");
        }
        long minutes = Math.max(1, seconds / 60);
        return minutes + (minutes == 1 ? " minute" : " minutes");
    }

    // endregion

    // region Places, members, templates

    /**
     * How well a place matches lower-case text: 3 exact name, alias or ZIP; 2 prefix (of a ZIP too
     * while typing); 1 anywhere in the name; 0 no match.
     */
    private static int placeScore(Place place, String text, boolean typing) {
        String name = place.Name.toLowerCase(Locale.US);
        if (name.equals(text) || place.Aliases.contains(text) || place.PostalCodes.contains(text)) {
            return 3;
        }
        boolean zipPrefix = typing && place.PostalCodes.stream().anyMatch(zip -> zip.startsWith(text));
        if (name.startsWith(text) || zipPrefix || place.Aliases.stream().anyMatch(alias -> alias.startsWith(text))) {
            return 2;
        }
        return name.contains(text) ? 1 : 0;
    }

    private Place nearestPlace(double[] at) {
        Place nearest = null;
        for (Place place : mData.Places) {
            if ("City".equals(place.Kind) && (nearest == null || BackendData.miles(at[0], at[1], place.Latitude, place.Longitude)
                    < BackendData.miles(at[0], at[1], nearest.Latitude, nearest.Longitude))) {
                nearest = place;
            }
        }
        return nearest;
    }

    /** The point a request asks about; 0/0 (no location) falls back to the program's home. */
    double[] origin(Member member, double latitude, double longitude) {
        if (latitude == 0 && longitude == 0) {
            Program program = mData.program(member.ProgramID);
            return new double[] {program.Latitude, program.Longitude};
        }
        return new double[] {latitude, longitude};
    }

    private Member find(Predicate<Member> test) {
        for (Member member : mData.Members) {
            if (test.test(member)) {
                return member;
            }
        }
        return null;
    }

    /** Notifications not deleted and not past their end date. */
    private static List<Notification> activeNotifications(Member member) {
        long now = nowSeconds();
        List<Notification> active = new ArrayList<>();
        for (Notification notification : member.Notifications) {
            if (!notification.mDeleted && LocalDateTime.parse(notification.EndDate).toEpochSecond(ZoneOffset.UTC) >= now) {
                active.add(notification);
            }
        }
        return active;
    }

    /**
     * Fills a data template: {base}, {auth} (the member's page parameters, with the placeholders the
     * app replaces by its privacy key and time stamp), {p}, {m}, {lat}, {lon}, {website}, {expires},
     * {city}, {newCount} and {vendorCount} (offers within the default radius).
     */
    String fill(String template, Session session, double[] at) {
        if (template == null) {
            return null;
        }
        Member member = session.member();
        Program program = mData.program(member.ProgramID);
        String auth = "p=" + member.ProgramID + "&m=" + member.MemberID + "&dt=android&d=" + session.device().mDeviceID
                + "&csrf=" + session.device().mCsrfToken + "&pk=[[PrivacyKey]]&ts=[[UnixTimeStamp]]";
        String text = template.replace("{base}", BASE_URL).replace("{auth}", auth)
                .replace("{p}", String.valueOf(member.ProgramID)).replace("{m}", String.valueOf(member.MemberID))
                .replace("{lat}", String.valueOf(at[0])).replace("{lon}", String.valueOf(at[1]))
                .replace("{website}", program.Website).replace("{expires}", member.expirationDisplay())
                .replace("{city}", program.LocationName);
        if (text.contains("{newCount}")) {
            text = text.replace("{newCount}", String.valueOf(hits(at, NEARBY_MILES, vendor -> vendor.IsNew > 0).size()));
        }
        if (text.contains("{vendorCount}")) {
            text = text.replace("{vendorCount}", String.valueOf(hits(at, NEARBY_MILES, vendor -> true).size()));
        }
        return text;
    }

    // endregion

    // region Helpers

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int index = 0; index < keysAndValues.length; index += 2) {
            map.put((String) keysAndValues[index], keysAndValues[index + 1]);
        }
        return map;
    }

    static Map<String, Object> status(int status, String message) {
        return obj("Status", status, "StatusMsg", message);
    }

    String toJson(Object value) {
        return mGson.toJson(value);
    }

    static String s(Map<String, String> f, String key) {
        String value = f.get(key);
        return value == null ? "" : value;
    }

    static int i(Map<String, String> f, String key) {
        return (int) d(f, key);
    }

    static double d(Map<String, String> f, String key) {
        try {
            return Double.parseDouble(s(f, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long toLong(String value) {
        try {
            return Long.parseLong(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean on(Map<String, String> f, String key) {
        return i(f, key) > 0;
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    static String stripTags(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "");
    }

    /** Whether typed (lower-case) text starts the text or one of its words. */
    private static boolean startsWord(String text, String typed) {
        String lower = text.toLowerCase(Locale.US);
        return lower.startsWith(typed) || lower.contains(" " + typed);
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    private static String alphanumeric(String text) {
        return text == null ? "" : text.replaceAll("[^A-Za-z0-9]", "");
    }

    private static String masked(String cardNumber) {
        String digits = digits(cardNumber);
        return "*".repeat(Math.max(0, digits.length() - 4)) + digits.substring(Math.max(0, digits.length() - 4));
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Map<String, Object> hint(String type, String line1, String line2, int vendorID, int mapPinID,
                                            int categoryID, double latitude, double longitude, double miles) {
        return obj("IconURL", ASSETS + "mobileelements/omnibox-icons/" + type + "-icon.svg", "Type", type,
                "Line1", line1, "Line2", line2, "VendorID", vendorID, "MapPinID", mapPinID, "CategoryID", categoryID,
                "Latitude", latitude, "Longitude", longitude, "Distance", round1(miles));
    }

    // endregion
}
