/*
 * Drives the app under Robolectric. startServer resets the HTTP cache, starts an ExamServer and
 * routes the JVM proxy to it. runFor advances the main looper while sleeping in real time, and
 * starts any services the app asked for. launch builds SplashActivity and replaces the current
 * activity with each one it starts, until the wanted class shows or nothing changes for 5 s.
 * findAll and findPager walk the view tree to reach the widgets that tests drive.
 */
package com.tellenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import com.tellenix.ui.activity.SplashActivity;
import com.tellenix.util.CachedHttpClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.ExamServer;

/**
 * Android's part under Robolectric, for the start command and the tests: the server stand-in
 * with the JVM's proxy setting pointed at it, and a launch of the manifest's launcher activity that
 * runs the services and follows the activities the app starts.
 */
public final class AppHost {

    /**
     * Replaced on every startServer; stopServer stops the current one.
     */
    public static ExamServer server;

    /** Starts the stand-in and points the JVM's HTTP proxy setting at it. */
    public static void startServer() {
        // Clicks are turned back on at every server start, which covers a test that ended right
        // after a click.
        enableClicks();
        try {
            // The app's HTTP client outlives a test class, and so would its cached answers.
            Field client = CachedHttpClient.class.getDeclaredField("instance");
            client.setAccessible(true);
            // Before the app creates its client there is no cache to clear.
            if (client.get(null) != null) {
                ((CachedHttpClient) client.get(null)).getClient().cache().evictAll();
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            // A reflection or cache failure aborts the start instead of running against stale
            // answers.
            throw new IllegalStateException(e);
        }
        server = ExamServer.start();
        // Set after start, because the host and port are known only then.
        System.setProperty("http.proxyHost", server.host());
        System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
    }

    /**
     * ButterKnife turns clicks back on through the main looper, which Robolectric empties between
     * tests: a test ending right after a click would leave them off for the rest.
     */
    public static void enableClicks() {
        try {
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            // The field is static, so it is set with a null target.
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stopServer() {
        // startServer must have run first; a null server throws NullPointerException.
        server.stop();
    }

    /** Pulls a list's next page with the server down, then again once it is back. */
    public static void loadMoreAfterAFailedTry(SwipyRefreshLayout.OnRefreshListener list) throws Exception {
        // The first refresh runs while the server is down, so the list goes through its failure
        // path; the second runs after startServer has cleared the cache.
        stopServer();
        list.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        runFor(300);
        startServer();
        list.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        runFor(300);
    }

    /** Lets the main looper and the app's threads run for a while, running the services it starts. */
    public static void runFor(long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs on wall-clock time: each pass sleeps 20 ms for background threads, then moves the
        // looper clock 50 ms, so 300 ms covers up to 15 passes and more looper time than real
        // time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // At most one started service per pass is built, created and given startCommand with
            // flags 0 and start id 1.
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName())
                        .asSubclass(Service.class);
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
            }
        }
    }

    /**
     * Starts the launcher activity and follows the activities started from the screen in front,
     * until stopAt is in front or nothing new comes for a few seconds.
     */
    public static Activity launch(Class<? extends Activity> stopAt) throws Exception {
        // A device has an id, which the app reads for its login (Robolectric's has none).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // setup() takes the activity through create, start and resume.
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long quietSince = System.currentTimeMillis();
        // quietSince is reset whenever a new activity comes up, so the 5000 ms limit counts only
        // time without a new screen.
        while (current.getClass() != stopAt && System.currentTimeMillis() - quietSince < 5000) {
            runFor(100);
            // Only starts from the activity in front are followed; those from activities left
            // behind are ignored.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next).setup().get();
                quietSince = System.currentTimeMillis();
            }
        }
        // Gives the last screen half a second to load before it is returned.
        runFor(500);
        // After the 5 s limit this can be an activity other than stopAt, so callers should check
        // its class.
        return current;
    }

    /** The first ViewPager under view. */
    public static ViewPager findPager(View view) {
        List<ViewPager> pagers = findAll(view, ViewPager.class);
        // Null when there is no ViewPager under the view.
        return pagers.isEmpty() ? null : pagers.get(0);
    }

    /** The views of a type under view, in the order they are drawn; not those inside one of them. */
    public static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // A matching view is returned without searching its children.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
