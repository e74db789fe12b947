/*
 * Renders the HTML pages the app opens in its WebView, each wrapped by document with an escaped
 * title. render builds Text, ComplimentsOf and order/LaunchApp without first checking a session.
 * Every other page must pass the server's session check on p, m, d, csrf, pk and ts, and a Failure
 * there becomes a 403 page. The LaunchApp step instead turns a Failure into a status object inside
 * its JSON answer. A survey link with rate 1 to 5 stores that rating on the member's redemption.
 * Each order link carries the request's p, m, dt, d, csrf, pk, ts, lat and lon plus po into
 * order/LaunchApp. There, an offer with Months above zero extends the expiry from today if it has
 * passed, and from the old date otherwise. For example, an expiry two months back plus a 12-month
 * offer ends 12 months from today. Query values are percent-encoded with spaces as %20. Text from
 * the data is escaped, apart from a vendor's OfferDetails and a text page's Body outside its {vn}
 * and {dt} slots, which go in as given.
 */
package standin.backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.backend.BackendData.Member;
import standin.backend.BackendData.Program;
import standin.backend.BackendData.ProgramOffer;
import standin.backend.BackendData.Redemption;
import standin.backend.BackendData.TextPage;
import standin.backend.BackendData.Vendor;
import standin.backend.BackendServer.Failure;
import standin.backend.BackendServer.Session;

/**
 * The pages the app opens in its WebView (/html/&lt;Page&gt;/), rendered from their query parameters
 * (p, m, dt, d, csrf, pk, ts, lat, lon and the page's own ones) and the data.
 */
final class BackendPages {

    /** Page names as recorded; requests match them ignoring case. */
    static final List<String> PAGES = List.of("Text", "Details", "ComplimentsOf", "memberredemptionsurvey",
            "order/Upgrade", "order/GiftManager", "order/BillingManager", "order/UpdateMessaging", "order/LaunchApp");

    private static final DateTimeFormatter DISPLAY_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final Map<String, String> ORDER_TITLES = Map.of("Upgrade", "Renew or upgrade",
            "GiftManager", "Give a membership", "BillingManager", "Billing", "UpdateMessaging", "Messages and e-mail");

    private final BackendServer mServer;
    private final BackendData mData;

    record Page(int status, String html) {
        static Page ok(String title, String body) {
            return new Page(200, document(title, body));
        }

        static Page notFound(String title, String message) {
            return new Page(404, document(title, "<h1>" + escape(title) + "</h1><p>" + escape(message) + "</p>"));
        }
    }

    BackendPages(BackendServer server, BackendData data) {
        mServer = server;
        mData = data;
    }

    Page render(String page, Map<String, String> q) {
        switch (page) {
            case "Text":
                return text(q);
            case "ComplimentsOf":
                return complimentsOf(q);
            case "order/LaunchApp":
                return orderComplete(q);
            default:
                break;
        }
        try {
            Session session = mServer.session(BackendServer.i(q, "p"), BackendServer.i(q, "m"), BackendServer.i(q, "d"),
                    q.get("csrf"), q.get("pk"), q.get("ts"), true, false);
            switch (page) {
                case "Details":
                    return details(session, q);
                case "memberredemptionsurvey":
                    return survey(session, q);
                default:
                    return order(page.substring("order/".length()), session, q);
            }
        } catch (Failure failure) {
            return new Page(403, document("Please sign in again",
                    "<h1>Please sign in again</h1><p>" + escape(failure.getMessage()) + "</p>"));
        }
    }

    private Page text(Map<String, String> q) {
        TextPage page = mData.TextPages.get(BackendServer.s(q, "pg").toLowerCase(Locale.US));
        if (page == null) {
            return Page.notFound("Page not found", "There is no page named " + BackendServer.s(q, "pg") + ".");
        }
        String body = page.Body.replace("{vn}", escape(BackendServer.s(q, "vn"))).replace("{dt}", escape(BackendServer.s(q, "dt")));
        return Page.ok(page.Title, "<h1>" + escape(page.Title) + "</h1>" + body);
    }

    private Page complimentsOf(Map<String, String> q) {
        Member member = mData.member(BackendServer.i(q, "m"));
        if (member != null && member.ProgramID != BackendServer.i(q, "p")) {
            member = null;
        }
        Program program = mData.program(member != null ? member.ProgramID : BackendServer.i(q, "p"));
        if (program == null) {
            return Page.notFound("Program not found", "There is no program " + BackendServer.s(q, "p") + ".");
        }
        StringBuilder body = new StringBuilder()
                .append("<h1>").append(escape(program.ComplimentsOf.get("MsgLine1"))).append("</h1>")
                .append("<h2>").append(escape(program.ComplimentsOf.get("MsgLine2"))).append("</h2>")
                .append("<p>").append(escape(program.ComplimentsOf.get("Body"))).append("</p>");
        if (member != null) {
            body.append("<p>Thank you for being a member of ").append(escape(program.Name)).append(", ")
                    .append(escape(member.FullName.split(" ")[0])).append(".</p>");
        }
        return Page.ok(program.ComplimentsOf.get("MsgLine2"), body.toString());
    }

    /** The vendor named by v, as seen from lat/lon. */
    private Page details(Session session, Map<String, String> q) {
        Vendor vendor = mData.vendor(BackendServer.i(q, "v"));
        if (vendor == null) {
            return Page.notFound("Offer not found", "This offer is no longer available.");
        }
        StringBuilder body = new StringBuilder();
        int adID = BackendServer.i(q, "ad");
        if (adID > 0 && adID == vendor.MobileAdID) {
            body.append("<p class=\"featured\">Featured offer</p>");
        }
        body.append("<h1>").append(escape(vendor.VendorName)).append("</h1>")
                .append("<p class=\"category\">").append(escape(mServer.categoryName(vendor))).append(" \u2022 ")
                .append(escape(mData.mainCategoryName(vendor.CategoryID))).append("</p>")
                .append("<div class=\"offer\">").append(vendor.OfferDetails).append("</div>");
        if (vendor.IsHot > 0 && vendor.HotDeal != null) {
            body.append("<p class=\"hotdeal\"><b>Hot deal:</b> ").append(escape(vendor.HotDeal.Details))
                    .append(" (").append(BackendServer.timeLeft(vendor)).append(" left)</p>");
        }
        body.append("<p class=\"address\">").append(escape(vendor.Address1)).append("<br>").append(escape(vendor.City))
                .append(", ").append(escape(vendor.State)).append(" ").append(escape(vendor.PostalCode)).append("</p>");
        double latitude = BackendServer.d(q, "lat");
        double longitude = BackendServer.d(q, "lon");
        if (latitude != 0 || longitude != 0) {
            double miles = BackendData.miles(latitude, longitude, vendor.Latitude, vendor.Longitude);
            body.append("<p class=\"distance\">").append(BackendServer.round1(miles)).append(" mi away</p>");
        }
        body.append("<p><a href=\"tel:").append(vendor.PhoneNumber.replaceAll("\\D", "")).append("\">")
                .append(escape(vendor.PhoneNumber)).append("</a></p>")
                .append("<p><a href=\"https://maps.google.com/?q=").append(vendor.Latitude).append(",")
                .append(vendor.Longitude).append("\">Map it</a></p>");
        if (vendor.Website != null) {
            body.append("<p><a href=\"").append(escape(vendor.Website)).append("?isuseexternalbrowser=1\">Visit website</a></p>");
        }
        if (BackendServer.favorite(session.member(), vendor) > 0) {
            body.append("<p class=\"favorite\">In your favorites</p>");
        }
        return Page.ok(vendor.VendorName, body.toString());
    }

    /** Asks for (rate 0) or takes (rate 1-5) the member's rating of a visit. */
    private Page survey(Session session, Map<String, String> q) {
        int redemptionID = BackendServer.i(q, "redemption");
        Redemption redemption = null;
        for (Redemption candidate : session.member().Redemptions) {
            if (candidate.RedemptionID == redemptionID) {
                redemption = candidate;
            }
        }
        if (redemption == null) {
            return Page.notFound("Visit not found", "We could not find that visit.");
        }
        Vendor vendor = mData.vendor(redemption.VendorID);
        String visit = escape(vendor.VendorName) + " on " + LocalDate.parse(redemption.Date).format(DISPLAY_DATE);
        int rate = BackendServer.i(q, "rate");
        if (rate >= 1 && rate <= 5) {
            redemption.Rate = rate;
            return Page.ok("Thank you", "<h1>Thank you!</h1><p>You rated your visit to " + visit + " " + rate
                    + " out of 5.</p>");
        }
        StringBuilder body = new StringBuilder("<h1>How was your experience?</h1><p>Your visit to ")
                .append(visit).append("</p><p>");
        for (int stars = 1; stars <= 5; stars++) {
            Map<String, String> rated = new LinkedHashMap<>(q);
            rated.put("rate", String.valueOf(stars));
            body.append("<a href=\"").append(escape(BackendServer.BASE_URL + "/html/memberredemptionsurvey/?" + query(rated)))
                    .append("\">").append(stars).append(stars == 1 ? " star" : " stars").append("</a> ");
        }
        return Page.ok("How was your experience?", body.append("</p>").toString());
    }

    /** An order page: the member's membership and the offers of the page, each linking to the complete step. */
    private Page order(String page, Session session, Map<String, String> q) {
        Member member = session.member();
        String title = ORDER_TITLES.get(page);
        StringBuilder body = new StringBuilder("<h1>").append(escape(title)).append("</h1><p>")
                .append(escape(member.FullName)).append(member.isLapsed(BackendServer.nowSeconds())
                        ? ", your membership ended on " : ", your membership is good through ")
                .append(member.expirationDisplay()).append(".</p>");

        List<ProgramOffer> offers = new ArrayList<>();
        for (ProgramOffer offer : mData.ProgramOffers) {
            if (offer.Page.equals(page)) {
                offers.add(offer);
            }
        }
        int chosen = BackendServer.i(q, "po");
        if (offers.stream().anyMatch(offer -> offer.ProgramOfferID == chosen)) {
            offers.removeIf(offer -> offer.ProgramOfferID != chosen);
        }
        if (offers.isEmpty()) {
            if (page.equals("BillingManager")) {
                body.append("<p>Card on file: ").append(member.BankCardNumber.isEmpty() ? "none"
                        : "ending in " + member.BankCardNumber.substring(member.BankCardNumber.length() - 4)).append("</p>");
            } else {
                body.append("<p>We send offers and reminders to ").append(escape(member.Email)).append(".</p>");
            }
            body.append("<p><a href=\"").append(escape(completeUrl(q, 0))).append("\">Done</a></p>");
        } else {
            body.append("<ul>");
            for (ProgramOffer offer : offers) {
                body.append("<li><b>").append(escape(offer.Label)).append("</b> ").append(escape(offer.Price))
                        .append(" <a href=\"").append(escape(completeUrl(q, offer.ProgramOfferID)))
                        .append("\">Complete order</a></li>");
            }
            body.append("</ul>");
        }
        return Page.ok(title, body.toString());
    }

    /**
     * The complete step: applies the program offer po (a renewal extends the membership) and hands
     * the app its LaunchApp answer in a pre block; the app relaunches from it (WebFragmentMain).
     */
    private Page orderComplete(Map<String, String> q) {
        Object answer;
        try {
            Session session = mServer.session(BackendServer.i(q, "p"), BackendServer.i(q, "m"), BackendServer.i(q, "d"),
                    q.get("csrf"), q.get("pk"), q.get("ts"), true, false);
            Member member = session.member();
            for (ProgramOffer offer : mData.ProgramOffers) {
                if (offer.ProgramOfferID == BackendServer.i(q, "po") && offer.Months > 0) {
                    LocalDate expiry = LocalDate.parse(member.ExpirationDate);
                    LocalDate today = LocalDate.now(ZoneOffset.UTC);
                    member.ExpirationDate = (expiry.isBefore(today) ? today : expiry).plusMonths(offer.Months).toString();
                }
            }
            answer = mServer.launchResponse(session, BackendServer.d(q, "lat"), BackendServer.d(q, "lon"));
        } catch (Failure failure) {
            answer = BackendServer.status(failure.mStatus, failure.getMessage());
        }
        // Gson escapes <, > and & in strings, so the JSON is safe as the pre's text.
        return Page.ok("Order complete", "<pre>" + mServer.toJson(answer) + "</pre>");
    }

    private static String completeUrl(Map<String, String> q, int programOfferID) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String key : List.of("p", "m", "dt", "d", "csrf", "pk", "ts", "lat", "lon")) {
            params.put(key, BackendServer.s(q, key));
        }
        params.put("po", String.valueOf(programOfferID));
        return BackendServer.BASE_URL + "/html/order/LaunchApp/?" + query(params);
    }

    private static String query(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return query.toString();
    }

    private static String document(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + escape(title)
                + "</title></head><body>" + body + "</body></html>";
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
