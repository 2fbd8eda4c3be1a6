package com.soldelia.yuncc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.soldelia.yuncc.backend.BackendStandIn;
import com.soldelia.yuncc.backend.Model;
import com.soldelia.yuncc.service.LocationService;
import com.soldelia.yuncc.ui.money.WalletActivity;
import com.soldelia.yuncc.util.Utils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the backend stand-in runs with its seed, the app is the one the manifest names, and
 * requests (answered on the main thread) are waited for by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seeded drivers (password 123456): approved and working, deposit paid / approved, resting, unpaid. */
    protected static final String WORKER = "13800000001", RESTER = "13800000002";

    protected BackendStandIn server;
    protected Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() {
        server = BackendStandIn.start();
        // reset puts the seeded data back, so changes made by earlier tests do not carry over.
        server.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDownApp() throws Exception {
        // Every started activity is destroyed, so none keeps answering callbacks during the next
        // test.
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app itself
            }
        }
        // Runs what the destroy calls posted before Glide is torn down.
        idle();
        // Drops Glide's singleton, so the next test builds a fresh one.
        Glide.tearDown();
        // the default EventBus is a static of the sandbox, shared by every test: start each test with a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Logs the driver in as LoginActivity would after the server accepted it. */
    protected Model.Driver loginAs(String phone) {
        Model.Driver d = server.state().driver(phone);
        d.token = "test-token-" + phone;
        Utils.setToken(d.token);
        Utils.setUserPhone(phone);
        // id + "" turns the id into a string, because the account id is stored as a string.
        Utils.setAccountId(d.id + "");
        Utils.setWorkState(d.work);
        return d;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Names the class even when the intent came in without one.
        intent.setClass(app, cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        // Recorded so tearDownApp destroys it.
        started.add(c);
        // setup runs create, start and resume; idle then runs what they posted.
        T activity = c.setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the app asked to start last, as Android would. */
    protected Activity startNext() throws Exception {
        // getNextStartedActivity takes the intent off the list; peekNextStartedActivity would
        // leave it there.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return start(cls, next);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on io threads), at most 10 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Gives up after 10 s; the 10 ms sleep leaves the io threads time to answer.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for: " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the toast with this text (the latest one). */
    protected static void waitForToast(String text) {
        // The latest toast is part of the message, so a timeout shows what appeared instead.
        waitUntil("toast \"" + text + "\" (latest: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void setText(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle runs whatever the click handler posted.
        idle();
    }

    /** The visible view with exactly this text under root, or null. */
    protected static View findByText(View root, String text) {
        // A hidden or gone subtree is skipped whole, so hidden buttons are never found.
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals because getText returns a CharSequence, which may be styled.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the button with this text in the dialog shown last (popups show in a Dialog). */
    protected static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        View button = findByText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", button);
        button.performClick();
        idle();
    }

    /** The class name of the activity the app asked to start last (taken off the list), or null. */
    protected String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The texts of the TextViews under root (in order), after a layout pass that fills its lists. */
    protected static List<String> texts(View root) {
        // An exact 1080 x 1920 pass makes list views create their item views before the texts are
        // read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Subclasses such as Button and EditText count too; the order is depth-first.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Rx timers (Observable.interval runs on the computation scheduler) follow the returned clock in this test. */
    protected static TestScheduler rxClock() {
        TestScheduler clock = new TestScheduler();
        // From here on, computation timers move only when the test advances this clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        return clock;
    }

    /** The LocationService that the first fix of a test started. */
    protected ServiceController<LocationService> locationService;

    /** A GPS fix; the first one of a test runs LocationService (MainActivity starts it) as Android would. */
    protected void locate(double lat, double lon) {
        // No fix stored yet means this is the test's first one.
        if (LocationService.mAmapLocation == null) {
            // its 20 s upload timer must not outlive the test
            if (RxJavaPlugins.getComputationSchedulerHandler() == null) rxClock();
            // Granted before the service is created.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // Created only, not started.
            locationService = Robolectric.buildService(LocationService.class).create();
        }
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Time and elapsed realtime are both set, so the fix counts as complete.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    @After
    public void forgetLocationAndClock() {
        // These statics outlive a test in the same process, so each test starts without a fix or
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        LocationService.mAmapLocation = null;
        LocationService.latitudestr = LocationService.longitudestr = null;
        LocationService.isUp = false;
    }

    /** Installs Gaode Map, the first map app the navigation looks for. */
    protected void installMapApp() {
        PackageInfo gaode = new PackageInfo();
        // Must equal MapUtil's Gaode package name, or the navigation finds no map app.
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(gaode);
    }

    /** The app opened Gaode's route planning to this destination. */
    protected void assertRouteTo(String lat, String lon, String name) {
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        Uri uri = route.getData();
        // getQueryParameter decodes, so the expected name is given in plain form.
        assertEquals(Arrays.asList(lat, lon, name), Arrays.asList(uri.getQueryParameter("dlat"),
                uri.getQueryParameter("dlon"), uri.getQueryParameter("dname")));
    }

    /** Waits until the app started a screen (an intent naming its class), then starts it as Android would. */
    protected Activity startNextWhenStarted() throws Exception {
        waitUntil("a screen started", () -> {
            // peek leaves the intent on the list for startNext to take.
            Intent next = shadowOf(app).peekNextStartedActivity();
            // Only an intent that names a class counts; implicit ones such as ACTION_VIEW are
            // passed over.
            return next != null && next.getComponent() != null;
        });
        return startNext();
    }

    /**
     * Pays with Alipay by the pay button: unpaid first ("取消支付", the payment recorded at the stand-in with its
     * type and amount), then paid after the test's own PayTask call: the success popup leads to the wallet.
     */
    protected void payWithAlipay(Activity a, int payButton, int type, String amount) {
        click(a, payButton);
        waitForToast("取消支付");
        Model.Payment p = server.state().payments.get(0);
        assertEquals("ali", p.pay);
        assertEquals(type, p.type);
        assertEquals(amount, p.amount);

        PayTask.setPaidForTest(true);
        try {
            click(a, payButton);
            waitUntil("paid", () -> ShadowDialog.getLatestDialog() != null
                    && findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付成功") != null);
        } finally {
            // Reset in finally, so later payments come back unpaid even if this test fails.
            PayTask.setPaidForTest(false);
        }
        clickInDialog("确定");
        // After success the wallet opens and the paying screen finishes.
        assertEquals(WalletActivity.class.getName(), nextStarted());
        assertTrue(a.isFinishing());
    }

    /**
     * Plays WeChat handing a payment's result back: a WeChat with the signature the SDK checks for is installed,
     * it sends the result to the app's WXPayEntryActivity as the SDK sends messages between apps, and the
     * activity it asked for starts.
     */
    protected void weChatAnswers(int errCode) throws Exception {
        // The signature expected for WeChat, read from the SDK class in the same package as
        // WXAPIFactory.
        Field signature = Class.forName(WXAPIFactory.class.getPackage().getName() + ".WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = MMessageActV2.MM_ENTRY_PACKAGE_NAME;
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);

        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The overridden package name makes the message come from WeChat's package.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
        // WXPayEntryActivity finishes as soon as it has handled the result.
        assertTrue(startNext().isFinishing());
        idle();
    }
}
