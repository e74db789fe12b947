package com.daltetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.androidnetworking.AndroidNetworking;
import com.daltetra.ui.splash.SplashActivity;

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
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.BackendServer;

/**
 * Drives the app as a user would under Robolectric: the backend stand-in on 127.0.0.1, the app's
 * HTTP routed to it, the launcher start, permission answers and the screens the app opens.
 */
public final class AppTestSupport {

    private static BackendServer sServer;

    private AppTestSupport() {
    }

    /** The backend stand-in, started once per class loader; the JVM's plain HTTP follows the latest. */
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

    private static final String PORT_PROPERTY = "standin.backend.port";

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

    /** Points the app's networking (set up by PassportMobileApp) at the stand-in. */
    public static Application routeApp() {
        Application app = RuntimeEnvironment.getApplication();
        AndroidNetworking.initialize(app, routedClient());
        return app;
    }

    /** Runs the main looper until the condition holds (background calls finish on their own threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity as the launcher does. */
    public static SplashActivity startFromLauncher() {
        routeApp();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Answers the activity's last permission prompt like a user. */
    public static void answerPermissions(Activity activity, boolean grant) {
        waitUntil("a permission prompt", () -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Waits for the activity to start another one, then starts it as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        waitUntil(expected.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", expected " + expected.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next);
        return controller.setup().get();
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (hint != null && hint.length() > 0) texts.add(hint.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
