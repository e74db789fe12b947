/*
 * Drives the sign-in form's help links and checks where each one leads. The first test opens the
 * slide screen from Learn more. It checks the four slides and that the LearnMore request carried a
 * positive DeviceWidth, then confirms the last slide's action button closes the screen. The second
 * test taps the About, sign-in FAQ and Forgot links in turn. For each, it checks the web screen's
 * title and the h1 of the page its web view loaded. Both tests start from SignInTest.signInForm()
 * and reach each new screen through follow.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.launch.slider.LaunchSliderActivity;
import com.daltetra.ui.web.WebActivity;
import com.renvovia.PassportMobile.R;

import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: Learn more, About, the sign-in FAQ and Forgot Card Number from the sign-in form. */
@RunWith(RobolectricTestRunner.class)
public class LearnMoreAndHelpJobsTest {

    @Test
    public void learnMoreShowsTheServersSlidesAndItsLastButtonCloses() {
        LaunchActivity launch = SignInTest.signInForm();
        launch.findViewById(R.id.textViewPassportCardLearnMore).performClick();

        LaunchSliderActivity slider = follow(LaunchSliderActivity.class);
        RecyclerView slides = slider.findViewById(R.id.recyclerViewLaunchSlider);
        // The adapter and first child exist only once the slide data has arrived, so the count and
        // description checks below wait for this.
        waitUntil("the slides", () -> slides.getAdapter() != null && slides.getChildCount() > 0);
        assertEquals(4, slides.getAdapter().getItemCount());
        assertEquals("Save at hundreds of local places every day",
                slides.getChildAt(0).findViewById(R.id.imageViewSlideImage).getContentDescription());
        // Reads the first recorded LearnMore request; parseInt throws if DeviceWidth is absent or
        // not a number, which fails the test as surely as a zero width would.
        assertTrue(Integer.parseInt(backend().recorded("LearnMore").get(0).get("DeviceWidth")) > 0);

        // Only laid-out rows have view holders, so the list is scrolled to index 3, the last of
        // four, and its holder is awaited before its button is read.
        slides.scrollToPosition(3);
        waitUntil("the last slide", () -> slides.findViewHolderForAdapterPosition(3) != null);
        View start = slides.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.buttonAction);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertTrue(slider.isFinishing());
    }

    @Test
    public void aboutFaqAndForgotCardOpenTheirTextPages() {
        LaunchActivity launch = SignInTest.signInForm();
        // The three arrays line up by index: link i must open a screen titled with titles[i] and a
        // page whose h1 reads headings[i].
        int[] links = {R.id.textViewAbout, R.id.textViewSignInFaq, R.id.textViewForgot};
        String[] titles = {"About", "Sign-In FAQ", "Forgot Card Number"};
        String[] headings = {"About the app", "Signing in", "Forgot your card number?"};
        for (int i = 0; i < links.length; i++) {
            launch.findViewById(links[i]).performClick();
            WebActivity web = follow(WebActivity.class);
            assertEquals("Passport Mobile " + titles[i], web.getTitle().toString());

            String url = shadowOf((WebView) web.findViewById(R.id.webViewMain)).getLastLoadedUrl();
            Document page = LaunchMessageJobsTest.fetch(url);
            // The URL is the assertion's message, so a failing heading names the page it came
            // from.
            assertEquals(url, headings[i], page.select("h1").text());
        }
    }
}
