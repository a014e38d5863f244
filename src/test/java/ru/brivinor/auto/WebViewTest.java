/*
 * Tests the privacy-policy WebViewActivity against a local MockWebServer. openPolicy queues one
 * response and opens the page from the menu. It checks the link the menu passes, swaps the
 * mPageUtl extra for the server's address, and builds the activity. It then polls until the
 * fetched HTML has been handed to the WebView or a toast appears. The server is shut down after
 * every test, and the test that opens the page twice queues a response for each visit.
 */
package ru.brivinor.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import ru.brivinor.auto.ui.webview.WebViewActivity;

public class WebViewTest extends AppTest {
    /**
     * The tel link in the page gives the link-handling test a real target.
     */
    private static final String PAGE = "<html><body><a href=\"tel:+100\">Call</a> Policy</body></html>";
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Opens the policy from the menu, with its link pointed at the test server. */
    private WebViewActivity openPolicy(MockResponse response) throws Exception {
        server.enqueue(response);
        startMenu();
        click(R.id.privacyPolicy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // First proves that the menu passes the real policy link; only then is it redirected to
        // the test server.
        assertEquals(activity.getString(R.string.link_privacy_policy), intent.getStringExtra("mPageUtl"));
        intent.putExtra("mPageUtl", server.url("/privacy").toString());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", page.getTitle().toString());
        // Stops as soon as the page is loaded or an error toast appears, and otherwise after 100
        // rounds of 100 ms, about ten seconds.
        for (int i = 0; i < 100 && loaded(page) == null && ShadowToast.shownToastCount() == 0; i++) {
            idle();
            Thread.sleep(100);
        }
        return page;
    }

    /**
     * Null until the activity calls loadDataWithBaseURL, which it does with the HTML it fetched
     * itself.
     */
    private static ShadowWebView.LoadDataWithBaseURL loaded(WebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void thePageLoadsAndAcceptingSavesHidesAndCloses() throws Exception {
        WebViewActivity page = openPolicy(new MockResponse().setBody(PAGE));
        // The WebView must get the response body unchanged.
        assertEquals(PAGE, loaded(page).data);
        assertEquals(View.VISIBLE, page.findViewById(R.id.submitButton).getVisibility());

        click(page.findViewById(R.id.submitButton));
        assertEquals(View.GONE, page.findViewById(R.id.submitButton).getVisibility());
        assertTrue(page.isFinishing());

        page = openPolicy(new MockResponse().setBody(PAGE));
        // On the second visit the button is already gone, so accepting was saved and not only
        // hidden.
        assertEquals(View.GONE, page.findViewById(R.id.submitButton).getVisibility());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void telAndMailtoLinksOpenTheirApps() throws Exception {
        WebViewActivity page = openPolicy(new MockResponse().setBody(PAGE));
        WebView view = page.findViewById(R.id.webView);
        // Returning true means the activity handled the link itself, here by starting a dial
        // intent.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:+100"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:a@b.example"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void aFailedFetchSaysThereIsNoInternet() throws Exception {
        // A 500 status is reported with the same no-internet message as a failed connection.
        openPolicy(new MockResponse().setResponseCode(500));
        assertEquals(activity.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
    }
}
