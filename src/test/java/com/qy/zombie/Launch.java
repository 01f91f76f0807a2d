/*
 * Starts the app's launcher activity under Robolectric and prints what it shows. When the quit
 * property is set, it also answers the quit dialog. start asks the package manager for the app's
 * own launch intent and builds that activity through its full setup. shows reads the content
 * view's EGL sizes by reflection, and ZombieTest reuses both methods.
 */
package com.qy.zombie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in Robolectric as Android does, through the manifest's MAIN/LAUNCHER activity
 * (the README's start command). With -Dquit=cancel or confirm it then answers zombie.quitGame().
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/**
	 * The launch intent names the activity only by class name, so the class is loaded by name and
	 * narrowed to Activity. setup() runs create, start and resume before the instance is returned.
	 */
	public static Activity start() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> type = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
	}

	/** The content view's class and its EGL config: red, green, blue, alpha, depth, stencil. */
	public static String shows(Activity activity) {
		// Takes the first child of the window's content frame, which is the view passed to
		// setContentView, and then reads private fields by their names.
		Object view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
		String egl = view.getClass().getName() + " EGL";
		// The sizes are appended in this fixed order, so a chooser holding 5, 6, 5, 0, 16, 8
		// yields "org.cocos2dx.lib.Cocos2dxGLSurfaceView EGL 5 6 5 0 16 8".
		for (String size : new String[] { "Red", "Green", "Blue", "Alpha", "Depth", "Stencil" })
			egl += " " + ReflectionHelpers.getField(chooser, "m" + size + "Size");
		return egl;
	}

	@Test
	public void run() throws Exception {
		// Routes Robolectric's log output to standard out so the app's Log lines appear while it
		// runs.
		ShadowLog.stream = System.out;
		Activity activity = start();
		System.out.println("started " + RuntimeEnvironment.getApplication().getClass().getName()
				+ ", then " + activity.getClass().getName() + " showing " + shows(activity));
		// Any value other than no opens the quit dialog. Only confirm presses the positive button;
		// every other value, cancel included, presses the negative one.
		String quit = System.getProperty("quit", "no");
		if (quit.equals("no"))
			return;
		zombie.quitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("asks: " + shadowOf(dialog).getMessage() + " answer: " + quit);
		// The hook prints isFinishing only when the JVM exits, after the click and the looper idle
		// below have run.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out
				.println(activity.getClass().getName() + " finishing: " + activity.isFinishing())));
		dialog.getButton(quit.equals("confirm") ? AlertDialog.BUTTON_POSITIVE
				: AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the work the click posted to the main looper, so it takes effect before the test
		// returns.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
