/*
 * Puts Browser in place of Robolectric's WebView shadow. Browser fetches each page from its URL
 * and replays the client callbacks on the main looper, so ExtendServiceActivity's title bar, back
 * handling and JavaScript interface can be driven by one test. Browser keeps its own history list
 * with a cursor, and the last fetched page body is what tapLink and tapButton search.
 */
package com.pridezo.vendorShop.customerorder;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.customerorder.view.ExtendServiceActivity;
import com.pridezo.vendorShop.host.AppHost;
import com.pridezo.vendorShop.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The extend-service page (appSet's visitUrl) in ExtendServiceActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExtendServiceTest.Browser.class)
public class ExtendServiceTest {

    /**
     * Plays the browser engine: fetches each page from its server and reports its start, title
     * and end to the WebView's clients; keeps the history; taps a page's links and buttons. A
     * "javascript:" URL runs in the page, whose scripts do not run here.
     */
    @Implements(WebView.class)
    public static class Browser extends ShadowWebView {
        /**
         * The real WebView, passed as the view argument to every client callback.
         */
        @RealObject
        WebView view;
        /**
         * at indexes the current entry of history. It is -1 before the first load.
         */
        final List<String> history = new ArrayList<>();
        int at = -1;
        /**
         * Set only inside the posted task in show. tapLink and tapButton therefore see a new page
         * only after the main looper has run, for instance through app.settle().
         */
        String html;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // javascript: URLs are ignored: they get no history entry and no fetch.
            if (!url.startsWith("javascript:")) {
                // Loading drops any forward entries, as a browser does. For example, history [a,
                // b] with at 0 becomes [a, c] when c is loaded.
                history.subList(at + 1, history.size()).clear();
                history.add(url);
                show(history.get(++at));
            }
        }

        private void show(String url) {
            // super.loadUrl records the URL, so getLastLoadedUrl reports it. The callbacks are
            // posted, so they run in order (started, title, progress 100, finished) only when the
            // looper is idled. A failed read rethrows from inside that task.
            super.loadUrl(url);
            new Handler(Looper.getMainLooper()).post(() -> {
                getWebViewClient().onPageStarted(view, url, null);
                try (InputStream in = new URL(url).openStream()) {
                    html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
                // The greedy pattern takes the text between the first <title> and the last
                // </title> on one line. A page without a title reports its URL as the title.
                getWebChromeClient().onReceivedTitle(view, title.find() ? title.group(1) : url);
                getWebChromeClient().onProgressChanged(view, 100);
                getWebViewClient().onPageFinished(view, url);
            });
        }

        @Implementation
        @Override
        protected boolean canGoBack() {
            // Back is possible only when an entry exists before the current one.
            return at > 0;
        }

        @Implementation
        @Override
        protected void goBack() {
            // Re-fetches the previous entry without changing history. With at at 0 it would read
            // index -1, so callers check canGoBack first.
            show(history.get(--at));
        }

        void tapLink(String text) {
            // The link text goes into the pattern unescaped, so it must not contain regex
            // metacharacters. The href is resolved against the current entry's URL, so relative
            // links work.
            Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + text + "</a>").matcher(html);
            assertTrue(link.find());
            loadUrl(URI.create(history.get(at)).resolve(link.group(1)).toString());
        }

        /** Runs the button's onclick, a call NAME.METHOD() on a JavaScript interface. */
        void tapButton(String text) throws ReflectiveOperationException {
            // Group 1 is the name the interface was registered under and group 2 a public
            // no-argument method. The method is invoked directly on the test thread, only if it
            // carries @JavascriptInterface as a WebView requires.
            Matcher click = Pattern.compile("onclick=\"(\\w+)\\.(\\w+)\\(\\)\">" + text + "<").matcher(html);
            assertTrue(click.find());
            Object bridge = getJavascriptInterface(click.group(1));
            Method method = bridge.getClass().getMethod(click.group(2));
            assertTrue(method.isAnnotationPresent(JavascriptInterface.class));
            method.setAccessible(true);
            method.invoke(bridge);
        }
    }

    @Test
    public void thePageOpensGoesBackThroughItsHistoryAndFinishes() throws Exception {
        AppHost app = DuesPayTest.logIn().click(R.id.llExtendServiceOrder);
        assertEquals(ExtendServiceActivity.class, app.current().getClass());
        Browser page = Shadow.extract(app.find(R.id.baseweb_webview));
        // The page comes from the backend's base URL with the merchant's businessId in the query.
        assertEquals(app.backend.baseUrl + "pages/extendService.html?businessId=MzAwMDNfRUNFSg==", page.getLastLoadedUrl());
        assertTrue(page.html.contains("邻里维修服务中心"));
        page.tapLink("服务条款");
        // The activity's title bar follows the page title reported through onReceivedTitle.
        assertEquals("延保服务条款", app.settle().text(R.id.tvTitle));
        // Back steps through the page's own history instead of closing the activity.
        assertEquals("延保服务", app.back().text(R.id.tvTitle));
        page.tapButton("完成");
        assertEquals(MainActivity.class, app.settle().current().getClass());
        // With only one entry in its history, back closes the activity.
        app.click(R.id.llExtendServiceOrder).back();
        assertEquals(MainActivity.class, app.current().getClass());
    }
}
