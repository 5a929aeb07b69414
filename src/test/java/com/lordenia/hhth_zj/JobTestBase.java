/*
 * Gives every job test the same start: one server for the whole run, reset before each test, and
 * the app running from its real Application object until it has stored a business address. Tests
 * drive screens through launch, open and awaitOpen. These take intents off the application's
 * started-activity queue, so each started screen must be taken or cleared before the next check.
 * waitFor and settle turn the main looper by hand while the server answers on its own threads.
 * built maps each screen open() made to its controller, so recreate and returnTo can drive that
 * screen's lifecycle.
 */
package com.lordenia.hhth_zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.androidquery.callback.AjaxCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordenia.hhth_user.LoginActivity;
import com.lordenia.hhth_user.MainActivity;
import com.lordenia.lm.Global;
import com.prilabex.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Runs each job from the app's start (the real Global and the launcher) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
	/**
	 * Static, so one server serves every test class in the JVM, and reset() in startApp clears its
	 * data for each test.
	 */
	protected static StandInServer server;
	protected Global app;
	/**
	 * Filled only by open(). recreate and returnTo look screens up here, so an activity that
	 * open() did not build gives null and a NullPointerException.
	 */
	private final Map<Activity, ActivityController<?>> built = new HashMap<Activity, ActivityController<?>>();

	@BeforeClass
	public static void startServer() {
		if (server == null) {
			// The port comes from the standin.port system property, or 18765 when it is unset. The
			// null check keeps later test classes from starting a second server on the same port.
			server = StandInServer.start(Integer.getInteger("standin.port", 18765));
		}
	}

	@Before
	public void startApp() {
		// Each test starts from the server's initial data and with no signed-in user, so records
		// one test writes never reach the next.
		server.reset();
		Global.setUserInstance(null);
		app = (Global) RuntimeEnvironment.getApplication();
		// Registers an activity for the ACTION_MAIN plus CATEGORY_HOME intent, so a query for the
		// home screen under Robolectric resolves to a launcher activity instead of nothing.
		ResolveInfo home = new ResolveInfo();
		home.activityInfo = new ActivityInfo();
		home.activityInfo.packageName = "com.android.launcher3";
		home.activityInfo.name = "com.android.launcher3.Launcher";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
		// Blocks until the business address the app keeps is non-empty, and fails after ten
		// seconds if it never is.
		waitFor("the business address", () -> !SharedPreferencesUtils.readURL(app).isEmpty());
	}

	/** Lets the main looper run until the condition holds, while the server answers on its threads. */
	protected static void waitFor(String what, BooleanSupplier done) {
		// The ten seconds count from the first check. The looper is idled between checks so that
		// main-thread work posted by the network threads runs, and the 10 ms sleep leaves those
		// threads time to answer.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Advances the paused main looper's clock by ms and runs whatever falls due, such as delayed
	 * posts. Unlike waitFor, it does not wait in real time.
	 */
	protected static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The launcher, then the MainActivity it opens after 2 s. */
	protected MainActivity launch() {
		// setup() creates, starts and resumes the splash screen, and 2000 ms of looper time lets
		// its delayed start of MainActivity run; open() then checks that intent.
		Robolectric.buildActivity(SplashActivity2.class).setup();
		idleFor(2000);
		return open(MainActivity.class);
	}

	/** Builds the next activity the app started, checking its class. */
	protected <T extends Activity> T open(Class<T> type) {
		// getNextStartedActivity takes the intent off the queue, so each started screen is taken
		// once. A screen of the wrong class fails here rather than in a later check.
		Intent next = shadowOf(app).getNextStartedActivity();
		assertNotNull("no activity started, expected " + type.getSimpleName(), next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		// The screen is built from the very intent the app sent, so that intent's extras reach it.
		// Its controller is kept for recreate and returnTo.
		ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
		built.put(c.get(), c);
		return c.get();
	}

	/** Recreates a screen open() built, as a rotation does. */
	protected void recreate(Activity a) {
		built.get(a).recreate();
		// Idling afterwards runs what the new instance posted while it was being created.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Brings back a screen open() built, paused and resumed as when the screen it opened closes. */
	protected void returnTo(Activity a) {
		// pause() then resume() is the lifecycle a screen goes through when a screen it opened
		// finishes. The idle runs whatever that resume posted.
		built.get(a).pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the next activity the app starts, checking its class. */
	protected <T extends Activity> T awaitOpen(Class<T> type) {
		// peek leaves the intent on the queue, so open() can take it and check its class.
		waitFor(type.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
		return open(type);
	}

	/** Runs the main looper until AQuery has no request left with the server and the answers are handled. */
	protected static void settle() {
		// The wait ends only when AQuery counts no active request and the main looper has nothing
		// left, so the callbacks the answers posted have run too.
		waitFor("the server's answers", () -> AjaxCallback.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
	}

	/** Once the server answered, takes the sign-in screens that refused (-2) requests started. */
	protected void skipSignInScreens() {
		settle();
		// Every screen started so far must be a LoginActivity. Each is taken off the queue, so
		// later opens see only what comes after.
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
			assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		}
	}

	/**
	 * From the app's start: the workbench's requests, refused (-2) while no one is signed in, each
	 * open sign in; then a tab sends the signed-out user there too.
	 */
	protected LoginActivity loginScreen() {
		MainActivity main = launch();
		skipSignInScreens();
		// On a signed-out start this tab leads to sign-in, which open() checks.
		click(main, R.id.btn_container_2);
		return open(LoginActivity.class);
	}

	/**
	 * Signs in through the login screen from the app's start; answers the MainActivity then shown.
	 * The sign-in screens that the signed-out start's refused (-2) requests opened are passed over.
	 */
	protected MainActivity signIn(String phone, String password) {
		LoginActivity login = loginScreen();
		type(login, R.id.ed1, phone);
		type(login, R.id.ed2, password);
		click(login, R.id.ok);
		// Sign-in screens still arriving from the refused requests are dropped as they show up.
		// The wait ends at the first other started activity, which open() then checks is
		// MainActivity.
		waitFor("MainActivity", () -> {
			Intent next = shadowOf(app).peekNextStartedActivity();
			if (next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
				shadowOf(app).getNextStartedActivity();
				return false;
			}
			return next != null;
		});
		MainActivity main = open(MainActivity.class);
		// The started activities are taken newest first: older sign-in screens would answer later awaits.
		shadowOf(app).clearNextStartedActivities();
		return main;
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Idles the main looper after the click, so handlers the click posted run before the caller
	 * checks anything.
	 */
	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view of MainActivity's page of that class (all five pages are alive). */
	protected static View page(MainActivity main, Class<? extends Fragment> type) {
		// Walks the support fragment manager's fragments in order and returns the first instance
		// of the class, so a subclass of type matches as well.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return f.getView();
			}
		}
		throw new AssertionError("no page " + type.getSimpleName());
	}

	protected static void click(View parent, int id) {
		parent.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The stand-in server's record of an expert, by memid or phone. */
	protected static JsonObject expert(String memidOrPhone) {
		// Reads the server's live data, so changes the app made through its requests show here.
		// Every expert checked before the match must have both memid and mobilephone, or
		// getAsString fails on null.
		for (JsonElement e : server.data().getAsJsonArray("experts")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("memid").getAsString().equals(memidOrPhone) || o.get("mobilephone").getAsString().equals(memidOrPhone)) {
				return o;
			}
		}
		throw new AssertionError("no expert " + memidOrPhone);
	}

	/**
	 * The text of the latest toast shown. Tests compare it to learn which check or server answer a
	 * screen reached.
	 */
	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
