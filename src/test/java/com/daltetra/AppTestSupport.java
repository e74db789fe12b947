package com.daltetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.daltetra.ui.launch.ActivationCode.LaunchActivationCodeActivity;
import com.daltetra.ui.launch.BankCard.LaunchBankActivity;
import com.daltetra.ui.launch.SignInOptions.LaunchSignOptionsActivity;
import com.daltetra.ui.launch.Username.LaunchUsernameActivity;
import com.daltetra.ui.splash.SplashActivity;
import com.renvovia.PassportMobile.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.BackendServer;

/**
 * Drives the app as a user would under Robolectric: the backend stand-in on 127.0.0.1, the app's
 * HTTP routed to it, the launcher start, permission answers, taps and typing, and each screen the
 * app opens, started as the system would start it.
 */
public final class AppTestSupport {

    private static final String PORT_PROPERTY = "standin.backend.port";

    private static BackendServer sServer;
    private static Activity sCurrent;
    private static final List<Intent> sOutsideIntents = new ArrayList<>();
    /** Told of each screen follow() opens (the start prints them); null in tests. */
    static Consumer<Activity> sOnScreen;

    private AppTestSupport() {
    }

    // region Backend and routing

    /** A backend stand-in with fresh data for the next start. */
    public static synchronized BackendServer freshBackend() {
        if (sServer != null) {
            sServer.stop();
            sServer = null;
        }
        return backend();
    }

    /** The backend stand-in; the JVM's plain HTTP follows the latest one started. */
    public static synchronized BackendServer backend() {
        if (sServer == null) {
            try {
                sServer = BackendServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(PORT_PROPERTY, String.valueOf(sServer.port()));
            routeJvmHttp();
        }
        return sServer;
    }

    /** Sends the app's hosts (all under .example) to the stand-in; the app's URLs stay as written. */
    public static OkHttpClient routedClient() {
        final int port = backend().port();
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    if (url.host().endsWith(".example")) {
                        url = url.newBuilder().scheme("http").host("127.0.0.1").port(port).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    /**
     * Some of the app's calls bypass OkHttp (NetworkUtils' HttpURLConnection, the connectivity
     * library's internet probe, Glide): https to the app's hosts goes to the stand-in, and plain
     * http to other hosts (the probe) goes through it as a proxy. Nothing else leaves this machine.
     */
    private static void routeJvmHttp() {
        if (System.getProperty(PORT_PROPERTY + ".routed") != null) {
            return;
        }
        System.setProperty(PORT_PROPERTY + ".routed", "true");
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!url.getHost().endsWith(".example")) {
                    throw new UnknownHostException(url.getHost());
                }
                return new URL("http", "127.0.0.1", Integer.getInteger(PORT_PROPERTY), url.getFile())
                        .openConnection(Proxy.NO_PROXY);
            }
        });
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                boolean local = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
                return Collections.singletonList(local ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress("127.0.0.1", Integer.getInteger(PORT_PROPERTY))));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Points the app's networking (set up by PassportMobileApp) at the stand-in. */
    public static Application routeApp() {
        Application app = RuntimeEnvironment.getApplication();
        AndroidNetworking.initialize(app, routedClient());
        return app;
    }

    // endregion

    // region Device

    /** The device's current position, as its network location provider reports it. */
    public static void setDeviceLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * Runs the main looper until the condition holds. Background calls finish on their own threads
     * in real time; the looper's clock is moved on with it, so animations and delayed posts run.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " on " + describe(sCurrent));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // endregion

    // region Screens

    /** Starts the launcher activity as the launcher does, on a device in downtown Denver, with a fresh backend. */
    public static SplashActivity startFromLauncher() {
        freshBackend();
        setDeviceLocation(39.7392, -104.9903);
        return restartFromLauncher();
    }

    /** Answers the activity's last permission prompt like a user. */
    public static void answerPermissions(Activity activity, boolean grant) {
        waitUntil("a permission prompt", () -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Waits for the app to start the expected activity, then starts it as the system would and
     * makes it the current screen. Intents for other apps are kept for outsideIntents().
     */
    public static <T extends Activity> T follow(Class<T> expected) {
        T activity = Robolectric.buildActivity(expected, startedIntent(expected)).setup().get();
        sCurrent = activity;
        if (sOnScreen != null) {
            sOnScreen.accept(activity);
        }
        return activity;
    }

    /** Waits for the app to start any of its own activities, then starts it and makes it current. */
    @SuppressWarnings("unchecked")
    public static Activity followNext() {
        Intent[] found = new Intent[1];
        List<String> others = new ArrayList<>();
        waitUntil("a new screen", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.daltetra.")) {
                    found[0] = next;
                    return true;
                }
                keep(next, others);
            }
            return false;
        });
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(found[0].getComponent().getClassName());
            sCurrent = Robolectric.buildActivity(type, found[0]).setup().get();
            return sCurrent;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Same as follow(expected); the activity that started it is named for readability. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return follow(expected);
    }

    /** Whether the app has started one of its own screens that followNext() would open. */
    public static boolean hasPendingScreen() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.daltetra.")) {
                return true;
            }
            keep(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), new ArrayList<>());
        }
        return false;
    }

    /** Class names (or actions) of the activities started since the last look. */
    public static List<String> startedActivities() {
        List<String> names = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            keep(next, names);
        }
        return names;
    }

    /** Intents the app sent to other apps (dialer, browser, maps, mail), oldest first. */
    public static List<Intent> outsideIntents() {
        startedActivities();
        return sOutsideIntents;
    }

    private static void keep(Intent intent, List<String> names) {
        boolean ours = intent.getComponent() != null
                && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName());
        if (!ours && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            sOutsideIntents.add(intent);
        }
        names.add(intent.getComponent() != null ? intent.getComponent().getClassName() : String.valueOf(intent.getAction()));
    }

    /** The screen the user sees now. */
    public static Activity current() {
        return sCurrent;
    }

    /** Taps the view with this id on the current screen. */
    public static void tap(int id) {
        View view = sCurrent.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + name(id) + " on " + describe(sCurrent));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in from the sign-in form like a user: mode card (card number, e-mail), bank (first six
     * digits, e-mail), code (activation code) or user (user name, password); the other modes are
     * reached through "Other Sign-In Options". Returns once the sign-in button was tapped.
     */
    public static void signIn(String mode, String id, String secret) {
        waitUntil("the sign-in form", () -> sCurrent.findViewById(R.id.buttonSignInPassportCard) != null
                && sCurrent.findViewById(R.id.buttonSignInPassportCard).isShown());
        if (mode.equals("card")) {
            type(R.id.formEditTextPassportCardNumber, id);
            type(R.id.editTextPassportCardEmailAddress, secret);
            tap(R.id.buttonSignInPassportCard);
            return;
        }
        tap(R.id.buttonPassportCardOtherSignInOptions);
        follow(LaunchSignOptionsActivity.class);
        switch (mode) {
            case "bank":
                tapWhenShown(R.id.buttonOtherSignInOptionsBankCard);
                follow(LaunchBankActivity.class);
                typeWhenShown(R.id.editTextBankCardNumber, id);
                type(R.id.editTextBankCardEmailAddress, secret);
                tap(R.id.buttonSignInBankCard);
                break;
            case "code":
                tapWhenShown(R.id.buttonOtherSignInOptionsActivationCode);
                follow(LaunchActivationCodeActivity.class);
                typeWhenShown(R.id.editTextActivationCodeNumber, id);
                tap(R.id.buttonSignInActivationCode);
                break;
            case "user":
                tapWhenShown(R.id.buttonOtherSignInOptionsUsername);
                follow(LaunchUsernameActivity.class);
                typeWhenShown(R.id.editTextUsernameUsername, id);
                type(R.id.editTextUsernamePassword, secret);
                tap(R.id.buttonSignInUsername);
                break;
            default:
                throw new IllegalArgumentException("sign-in mode " + mode);
        }
    }

    /**
     * Shown and done fading in: the view and each of its parents at full opacity. The sign-in
     * forms are shown at alpha 0 until the launch animation ends; that end clears their errors.
     */
    public static boolean shownWhole(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getAlpha() < 1f) {
                return false;
            }
        }
        return true;
    }

    /** Taps the view once it is shown on the current screen. */
    public static void tapWhenShown(int id) {
        waitUntil("view " + name(id), () -> sCurrent.findViewById(id) != null && sCurrent.findViewById(id).isShown());
        tap(id);
    }

    /** Types into the field once it is shown on the current screen. */
    public static void typeWhenShown(int id, String text) {
        waitUntil("field " + name(id), () -> sCurrent.findViewById(id) != null && sCurrent.findViewById(id).isShown());
        type(id, text);
    }

    private static String name(int id) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    /** Types into the field with this id on the current screen. */
    public static void type(int id, String text) {
        EditText field = sCurrent.findViewById(id);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a view tree in order: buttons as [text], empty fields as <hint>. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The current texts of the screen the user sees. */
    public static List<String> screenTexts() {
        return visibleTexts(sCurrent.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            CharSequence hint = textView.getHint();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(view instanceof Button ? "[" + text.toString().trim() + "]" : text.toString().trim());
            } else if (hint != null && hint.toString().trim().length() > 0) {
                texts.add("<" + hint.toString().trim().replaceAll("\\s{2,}", " ") + ">");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** One line naming the activity and what it shows. */
    public static String describe(Activity activity) {
        if (activity == null) {
            return "(no screen)";
        }
        return activity.getClass().getSimpleName() + ": " + visibleTexts(activity.getWindow().getDecorView());
    }

    // endregion

    // region Web pages, dialogs and results

    /**
     * Runs the page the WebView was last told to load as the WebView would: its client's
     * onPageStarted, the page fetched from the stand-in, onPageFinished, then the body's HTML
     * handed to the script callback the app asked for. Returns the page's HTML.
     */
    public static String loadPage(android.webkit.WebView view) {
        org.robolectric.shadows.ShadowWebView web = shadowOf(view);
        String url = web.getLastLoadedUrl();
        web.getWebViewClient().onPageStarted(view, url, null);
        String html;
        try (okhttp3.Response response = routedClient().newCall(new Request.Builder().url(url).build()).execute()) {
            html = response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        web.getWebViewClient().onPageFinished(view, url);
        if (web.getLastEvaluatedJavascriptCallback() != null) {
            web.getLastEvaluatedJavascriptCallback().onReceiveValue(
                    org.json.JSONObject.quote(org.jsoup.Jsoup.parse(html).body().html()));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return html;
    }

    /** Taps a link in the page: the WebView asks its client first; true when the app took it. */
    public static boolean tapLink(android.webkit.WebView view, String href) {
        boolean taken = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, href);
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert dialog shown last. */
    public static void pressDialogButton(int which) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!(dialog instanceof android.support.v7.app.AlertDialog) || !dialog.isShowing()) {
            throw new AssertionError("no alert dialog on " + describe(sCurrent));
        }
        ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        ShadowActivity done = shadowOf(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // endregion

    // region Starts from outside the app

    /**
     * Starts an activity from outside the app (a tapped notification, an opened link) as the system
     * would: into the app's running task above its screens, or as the root of a new task.
     */
    public static <T extends Activity> T startAsSystem(Class<T> type, Intent intent, boolean appRunning) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        shadowOf(controller.get()).setIsTaskRoot(!appRunning);
        sCurrent = controller.setup().get();
        return controller.get();
    }

    /**
     * Waits for the app to start the running activity's screen again and hands the intent to that
     * instance, as the system does for CLEAR_TOP with SINGLE_TOP; it becomes the current screen.
     */
    public static <T extends Activity> T followInto(T running) {
        List<String> others = new ArrayList<>();
        Intent[] found = new Intent[1];
        waitUntil(running.getClass().getSimpleName() + " to be started again (others: " + others + ")", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(running.getClass().getName())) {
                    found[0] = next;
                    return true;
                }
                keep(next, others);
            }
            return false;
        });
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, running, "onNewIntent",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, found[0]));
        shadowOf(Looper.getMainLooper()).idle();
        sCurrent = running;
        return running;
    }

    /** A user's swipe from the right edge of the view to its left edge. */
    public static void swipeLeft(View view) {
        float y = view.getHeight() / 2f;
        float from = view.getWidth() - 1;
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 16,
                    android.view.MotionEvent.ACTION_MOVE, from - step * from / 10, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 176, android.view.MotionEvent.ACTION_UP, 0, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // endregion

    // region Restart

    /**
     * Starts the launcher activity again, as a user reopening the app: the app's stored
     * preferences, the backend stand-in and its sessions stay as they are.
     */
    public static SplashActivity restartFromLauncher() {
        routeApp();
        sOutsideIntents.clear();
        startedActivities();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        sCurrent = splash;
        return splash;
    }

    // endregion

    // region Going back and refreshing

    /** After the current screen finished (e.g. Done on Filters), makes the screen below it current again. */
    public static <T extends Activity> T backTo(T below) {
        Activity top = sCurrent;
        waitUntil(top.getClass().getSimpleName() + " to close", top::isFinishing);
        sCurrent = below;
        return below;
    }

    /** Waits for the app to start this activity and returns its intent, without opening the screen. */
    public static Intent startedIntent(Class<? extends Activity> expected) {
        Intent[] found = new Intent[1];
        List<String> others = new ArrayList<>();
        waitUntil(expected.getSimpleName() + " to start (others: " + others + ")", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) {
                    found[0] = next;
                    return true;
                }
                keep(next, others);
            }
            return false;
        });
        return found[0];
    }

    /**
     * Pulls the list down like a finger until the refresh spinner takes over. Robolectric draws no
     * frames, so the spinner's settle animation never reports its end; it is ended here as the next
     * frame would end it, which is when the layout tells its listener to refresh.
     */
    public static void pullToRefresh(android.support.v4.widget.SwipeRefreshLayout layout) {
        long time = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float bottom = layout.getHeight() - 1;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, 1, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + step * 16,
                    android.view.MotionEvent.ACTION_MOVE, x, 1 + (bottom - 1) * step / 10, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 176, android.view.MotionEvent.ACTION_UP, x, bottom, 0));
        if (!layout.isRefreshing()) {
            throw new AssertionError("the pull did not start a refresh");
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                try {
                    java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(child);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // endregion

    // region Waiting, rows and returning

    /** Lets the app run for a while in real time, as a user waits: answers, animations, delayed posts. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil("time to pass", () -> System.currentTimeMillis() > end);
    }

    /** The holder of the list's row at this position, scrolled into view and laid out. */
    public static android.support.v7.widget.RecyclerView.ViewHolder rowAt(
            android.support.v7.widget.RecyclerView list, int position) {
        // Scrolls again while waiting: the app may scroll the list back meanwhile.
        waitUntil("row " + position, () -> {
            if (list.findViewHolderForAdapterPosition(position) != null) {
                return true;
            }
            list.scrollToPosition(position);
            return false;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The holder of the list's first row of this kind, scrolled into view. */
    public static <T> T rowOf(android.support.v7.widget.RecyclerView list, Class<T> type) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            android.support.v7.widget.RecyclerView.ViewHolder holder = rowAt(list, position);
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " row on " + describe(sCurrent));
    }

    /** The holder of the list's row showing this text, scrolled into view. */
    public static android.support.v7.widget.RecyclerView.ViewHolder rowWithText(
            android.support.v7.widget.RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            android.support.v7.widget.RecyclerView.ViewHolder holder = rowAt(list, position);
            if (visibleTexts(holder.itemView).contains(text)) {
                return holder;
            }
        }
        throw new AssertionError("no row showing " + text + " on " + describe(sCurrent));
    }

    /**
     * Follows the WebActivity the app starts and returns the address its WebView loaded and that
     * page as the stand-in serves it: {url, html}.
     */
    public static String[] followWebPage() {
        Activity web = follow(com.daltetra.ui.web.WebActivity.class);
        android.webkit.WebView[] found = new android.webkit.WebView[1];
        waitUntil("the page to load", () -> (found[0] = webView(web.getWindow().getDecorView())) != null
                && shadowOf(found[0]).getLastLoadedUrl() != null);
        String url = shadowOf(found[0]).getLastLoadedUrl();
        try (okhttp3.Response response = routedClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return new String[] {url, response.body().string()};
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Makes this screen the current one again, as when the user comes back to it. */
    public static void comeBackTo(Activity activity) {
        sCurrent = activity;
    }

    // endregion
}
