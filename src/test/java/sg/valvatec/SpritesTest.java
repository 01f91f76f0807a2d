/*
 * Exercises the game's sprites with fake bitmaps, a fake sound and a recording canvas. Each bitmap
 * is 10 high and 10 to 13 wide. The canvas records every drawBitmap as the bitmap's index in bmp
 * plus its integer position, such as "1@68,400", so draw order and placement are compared as
 * strings. Sound never plays audio; it counts starts and rewinds to zero, and reports playing once
 * started.
 */
package sg.valvatec;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpritesTest {

	static class Sound extends MediaPlayer {
		boolean playing;
		int starts, restarts;

		@Override
		public boolean isPlaying() {
			return playing;
		}

		@Override
		public void start() {
			starts++;
			playing = true;
		}

		@Override
		public void seekTo(int msec) {
			// Only a seek to 0 counts as a restart; seeks to any other position are ignored.
			restarts += msec == 0 ? 1 : 0;
		}
	}

	// gun, horizontal crosshair piece, vertical crosshair piece, firing gun
	final Bitmap[] bmp = { bitmap(10), bitmap(11), bitmap(12), bitmap(13) };
	final List<String> drawn = new ArrayList<>();
	final Canvas canvas = new Canvas() {
		@Override
		public void drawBitmap(Bitmap b, float x, float y, Paint p) {
			// indexOf gives -1 for a bitmap that is not in bmp, such as a scaled copy.
			drawn.add(Arrays.asList(bmp).indexOf(b) + "@" + (int) x + "," + (int) y);
		}
	};

	static Bitmap bitmap(int width) {
		return Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888);
	}

	@Test
	public void itemFallsLandsAt200InTheSeventeenthUpdateOnceAndIsHitInsideItsEdges() {
		// Sixteen updates leave the item at y 197, still short of landing. It lands on update 17,
		// and update 18 must not move Stime away from 17.
		DJx item = new DJx1(bmp[0], bmp[1], 10, 1);
		for (int t = 1; t <= 16; t++)
			item.upDate(t);
		assertEquals(197, item.y);
		assertFalse(item.isch);
		item.upDate(17);
		item.upDate(18);
		assertEquals(17, item.Stime, 0);
		assertTrue(item.isch);
		item.onDraw(canvas, null);
		assertEquals(Arrays.asList("1@68,400"), drawn);
		// The hit area is x 69 to 135 and y 412 to 482 inclusive. One pixel past any edge misses.
		assertTrue(item.isHIt(69, 412) && item.isHIt(135, 482));
		assertFalse(item.isHIt(68, 450) || item.isHIt(136, 450));
		assertFalse(item.isHIt(100, 411) || item.isHIt(100, 483));
	}

	@Test
	public void gunsShootAndShowTheFiringGun() {
		for (Play gun : new Play[] { new Play1(bmp, new Sound()), new Play4(bmp, new Sound()) }) {
			drawn.clear();
			gun.onTouch(50, 60, true);
			gun.Draw(canvas, null);
			// A shot at 50,60 draws the firing gun (index 3) at 50,320, then horizontal pieces at
			// x 5 and 84 and vertical ones at y 15 and 94. Both gun kinds draw the same.
			assertEquals(Arrays.asList("3@50,320", "1@5,60", "1@84,60", "2@50,15", "2@50,94"), drawn);
			assertTrue(((Sound) gun.media).playing);
		}
	}

	@Test
	public void shotStartsOrRestartsTheSoundAndEveryTouchMovesTheCrosshair() {
		Sound sound = new Sound();
		Play gun = new Play1(bmp, sound);
		// A touch without a shot only moves the crosshair. The first shot starts the sound, and
		// the second, arriving while it still plays, rewinds to 0 instead of starting again.
		gun.onTouch(1, 2, false);
		assertEquals("0 1.0 2.0", sound.starts + " " + gun.x + " " + gun.y);
		gun.onTouch(3, 4, true);
		gun.onTouch(5, 6, true);
		assertEquals("1 1", sound.starts + " " + sound.restarts);
	}

	@Test
	public void firingGunShowsOnceAndTheGapShrinksFrom37To16() {
		Play gun = new Play1(bmp, new Sound());
		gun.onTouch(50, 60, false);
		String frames = "";
		for (int i = 0; i < 8; i++) {
			drawn.clear();
			gun.Draw(canvas, null);
			// Records the first drawn bitmap and scal for each frame. The firing gun appears only
			// in frame one, and scal drops by 3 per Draw, reading 34 after the first, until it
			// rests at 16.
			frames += drawn.get(0).charAt(0) + ":" + gun.scal + " ";
		}
		assertEquals("3:34 0:31 0:28 0:25 0:22 0:19 0:16 0:16 ", frames);
	}

	@Test
	public void scaleGivesTheScaledSizeAndLeavesTheOriginal() {
		// Scaling 10x10 by 2 in width and 0.5 in height gives 20x5, while bmp[0] keeps its 10x10
		// size.
		Bitmap scaled = new Play1(bmp, new Sound()).scale(bmp[0], 2, 0.5);
		assertEquals("20x5 10x10", scaled.getWidth() + "x" + scaled.getHeight() + " "
				+ bmp[0].getWidth() + "x" + bmp[0].getHeight());
	}
}
