package com.pridezo.vendorShop.host;

import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (./start): launches the app from its launcher under Robolectric against the
 * stand-in backend, prints what the screen shows, then reads commands from standard input, one a
 * line, and prints the screen after each:
 * type ID TEXT | click ID | tap TEXT | enter ID | drag ID DY | back | wait MS | show | quit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartSession.Page.class)
public class StartSession {

    /** A WebView as the start plays it: it renders no pages (the screen shows the address of the
     * page, which the stand-in serves), and a "javascript:" URL runs in that page, so the address stays. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            if (!url.startsWith("javascript:")) {
                super.loadUrl(url, headers);
            }
        }
    }

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartSession.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The user allows the permissions the app asks for (camera, location, storage…).
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        AppHost app = AppHost.launch();
        System.out.print(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && app.current() != null; ) {
            String[] word = line.trim().split("\\s+", 3);
            try {
                switch (word[0]) {
                    case "type":
                        app.type(id(word[1]), word.length > 2 ? word[2] : "");
                        break;
                    case "click":
                        app.click(id(word[1]));
                        break;
                    case "tap":
                        app.clickText(line.trim().substring(4).trim());
                        break;
                    case "enter":
                        app.enter(id(word[1]));
                        break;
                    case "drag":
                        app.drag(id(word[1]), Integer.parseInt(word[2]));
                        break;
                    case "back":
                        app.back();
                        break;
                    case "wait":
                        app.wait(Integer.parseInt(word[1]));
                        break;
                    case "quit":
                        return;
                    case "show":
                    case "":
                        app.settle();
                        break;
                    default:
                        System.out.println("? type ID TEXT | click ID | tap TEXT | enter ID | drag ID DY | back | wait MS | show | quit");
                        continue;
                }
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(app.screen());
        }
    }

    private static int id(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == View.NO_ID || id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        return id;
    }
}
