/*
 * Tests the Notifications tab against the backend's recorded requests: the list, rows that open a
 * web page or a filtered offers list, and swipe deletion. notificationsTab opens the tab and waits
 * for rows. row finds a row by its subject, scrolling half a list height after each failed check.
 * webUrl reads the URL handed to the next WebActivity. page fetches a URL through the routed
 * client and returns its status code and body as one string.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.swipeLeft;
import static com.daltetra.AppTestSupport.tapWhenShown;
import static com.daltetra.AppTestSupport.visibleTexts;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;
import com.renvovia.PassportMobile.R;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Notifications tab: the member's list, a row's target, swipe to delete. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobsTest {

    static RecyclerView notificationsTab(MainActivity main) {
        tapWhenShown(R.id.itemNavigationMainNotifications);
        RecyclerView list = main.findViewById(R.id.recyclerViewNotifications);
        waitUntil("notification rows", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The row showing this subject, scrolled into view like a user would. */
    static View row(RecyclerView list, String subject) {
        // The one-element array lets the lambda hand the found view out, since a lambda cannot
        // assign a local variable.
        View[] found = new View[1];
        waitUntil("the row " + subject, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (visibleTexts(list.getChildAt(i)).contains(subject)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            // When the subject is not among the laid-out rows, the list scrolls half its height so
            // the next check sees new rows.
            list.scrollBy(0, list.getHeight() / 2);
            return false;
        });
        return found[0];
    }

    static void tapRow(RecyclerView list, String subject) {
        // The click goes to the item's container view inside the row, not to the row's root.
        row(list, subject).findViewById(R.id.relativeLayoutNotificationItemContainer).performClick();
    }

    static String webUrl() {
        return follow(WebActivity.class).getIntent().getStringExtra(WebActivity.BUNDLE_KEY_URL);
    }

    static String page(String url) throws IOException {
        try (Response response = AppTestSupport.routedClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The result looks like "200 " followed by the body, so callers test the status with
            // startsWith; try-with-resources closes the response once the body is read.
            return response.code() + " " + response.body().string();
        }
    }

    @Test
    public void tabListsTheMembersNotificationsARowOpensItsOfferAndASwipeDeletesIt() {
        MainActivity main = SignInTest.signedInMain();
        RecyclerView list = notificationsTab(main);
        // The list request must carry member ID 1001, and the adapter must hold three
        // notifications for it.
        assertEquals("1001", backend().recorded("NotificationList").get(0).get("MemberID"));
        assertEquals(3, list.getAdapter().getItemCount());

        tapRow(list, "Free garlic knots this week");
        assertTrue(webUrl().contains("/html/Details/?p=12&m=1001&"));

        View row = row(list, "Plan a date night");
        // The swipe must reveal the delete view; isShown proves it appeared before it is clicked.
        swipeLeft(row);
        View delete = row.findViewById(R.id.linearLayoutNotificationItemDelete);
        assertTrue(delete.isShown());
        delete.performClick();
        // The count is awaited to drop from 3 to 2 before the delete request is read, which must
        // name notification 2.
        waitUntil("the row to go", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", backend().recorded("NotificationDelete").get(0).get("NotificationID"));
        assertFalse(visibleTexts(list).contains("Plan a date night"));
    }

    @Test
    public void actionUrlRowOpensItsPageWithAFreshPrivacyKeyTheServerAccepts() throws IOException {
        RecyclerView list = notificationsTab(SignInTest.signedInMain());
        tapRow(list, "Give the gift of savings");
        String url = webUrl();
        // The page must answer 200 when fetched again outside the app, so the key in the URL is
        // one the server side accepts.
        assertTrue(url, url.contains("/html/order/GiftManager/") && !url.contains("[["));
        assertTrue(page(url).startsWith("200 "));
    }

    @Test
    public void filterKeywordRowOpensItsFilteredListOnTheFirstTap() {
        SignInTest.signInForm();
        AppTestSupport.signIn("bank", "411111", "marcus.reyes@example.com");
        RecyclerView list = notificationsTab(follow(MainActivity.class));
        // Counting VendorList2 requests before the tap lets the wait spot the one this single tap
        // sends.
        int before = backend().recorded("VendorList2").size();

        tapRow(list, "Coffee near you");
        waitUntil("the filtered list", () -> backend().recorded("VendorList2").size() > before);
        List<Map<String, String>> loads = backend().recorded("VendorList2");
        // The newest VendorList2 request must carry IconFilterMask 2.
        assertEquals("2", loads.get(loads.size() - 1).get("IconFilterMask"));
    }

    @Test
    public void deletingTheLastNotificationShowsTheServersEmptyMessage() {
        SignInTest.signInForm();
        AppTestSupport.signIn("user", "tbecker", "Bluebonnet!7");
        MainActivity main = follow(MainActivity.class);
        RecyclerView list = notificationsTab(main);

        View row = row(list, "Welcome to the club");
        swipeLeft(row);
        row.findViewById(R.id.linearLayoutNotificationItemDelete).performClick();
        waitUntil("the empty message", () -> visibleTexts(main.getWindow().getDecorView()).contains("You have no notifications right now."));
        // Exactly two NotificationList requests are expected by then: the first load and one more
        // after the delete.
        assertEquals(2, backend().recorded("NotificationList").size());
    }
}
