/*
 * Checks the launched game end to end under Robolectric. Startup must map a library copy from the
 * app's private directory, show the GL view, and initialise billing. Billing requests and their
 * answers must show up in the log, and cancelling the quit dialog must keep the activity open.
 * Outcomes are read through ShadowLog tags: GameInterface for billing requests and oo for the
 * game's side. setAnswer fixes the answer that every later billing request gets.
 */
package com.qy.zombie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.main.gameActivity.gameActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZombieTest {

	@After
	public void unpaid() {
		// Code 2 with a null object is GameInterface's starting answer, so resetting it after each
		// test stops one test's answer from leaking into the next.
		GameInterface.setAnswer(2, null);
	}

	/**
	 * Joins every message logged under the tag, each followed by a newline, so an empty result
	 * means nothing was logged.
	 */
	static String log(String tag) {
		String messages = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages += item.msg + "\n";
		return messages;
	}

	static void pay(int id) {
		zombie.Pay(id);
		// Idles the main looper so that any result posted there is handled before the caller reads
		// the log.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startLoadsTheGameLibraryShowsTheGameAndInitialisesBilling() throws Exception {
		Activity activity = Launch.start();
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertSame(activity, zombie.activity);
		// getDir puts this file under app_so_original. The maps check proves the process has that
		// exact copy mapped, not merely that the file exists.
		File so = new File(activity.getDir("so_original", Context.MODE_PRIVATE), "oo.so");
		assertTrue(new String(Files.readAllBytes(Paths.get("/proc/self/maps"))).contains(so.getPath()));
		assertEquals("org.cocos2dx.lib.Cocos2dxGLSurfaceView EGL 5 6 5 0 16 8", Launch.shows(activity));
		assertEquals("initializeApp com.qy.zombie.zombie\n", log("GameInterface"));
		assertFalse(zombie.getmoregameB() || zombie.getLogo() || zombie.getPause());
		// A second start must leave an intact copy alone, so its timestamp stays at the 1000 set
		// here.
		so.setLastModified(1000);
		Launch.start();
		assertEquals(1000, so.lastModified());
		// After the copy is cut to its first 100 bytes, the next start must restore the full
		// contents byte for byte.
		byte[] whole = Files.readAllBytes(so.toPath());
		so.delete();
		Files.write(so.toPath(), Arrays.copyOf(whole, 100));
		Launch.start();
		assertArrayEquals(whole, Files.readAllBytes(so.toPath()));
	}

	@Test
	public void gameActivityIsInTheManifestAndOpens() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent().setClassName(app, gameActivity.class.getName());
		// resolveActivity returns null when the manifest lacks the activity, so the declaration is
		// checked apart from opening it.
		assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
		assertFalse(Robolectric.buildActivity(gameActivity.class, intent).setup().get().isFinishing());
	}

	@Test
	public void payBillsTheItemAndTheGameHearsTheAnswer() throws Exception {
		Launch.start();
		// Index 5 bills item '001' and index 99 bills an empty item; both get the default code 2
		// and log a failure. After setAnswer(1, "paid"), index 70 bills '010' and logs success.
		pay(5);
		pay(99);
		GameInterface.setAnswer(1, "paid");
		pay(70);
		assertEquals("initializeApp com.qy.zombie.zombie\ndoBilling item '001' answers 2\n"
				+ "doBilling item '' answers 2\ndoBilling item '010' answers 1\n", log("GameInterface"));
		assertEquals("BuyFailed PayIndex 5\nBuyFailed PayIndex 99\nBuySccess PayIndex 70\n", log("oo"));
	}

	@Test
	public void successWithObj10AndOtherResultCodesAreFailures() throws Exception {
		Launch.start();
		// Code 1 alone does not count as paid: with the object "10" the purchase still fails, and
		// code 7 fails even with "paid".
		GameInterface.setAnswer(1, "10");
		pay(3);
		GameInterface.setAnswer(7, "paid");
		pay(4);
		assertEquals("BuyFailed PayIndex 3\nBuyFailed PayIndex 4\n", log("oo"));
	}

	@Test
	public void quitAsksAndCancelLeavesTheGameRunning() throws Exception {
		Activity activity = Launch.start();
		zombie.quitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Cancel must close the dialog without finishing the activity. The looper is idled first
		// so that any posted work has run.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing() || activity.isFinishing());
	}
}
