/*
 * Base for the weapons. Subclasses keep a crosshair position in x and y, draw it in Draw, and in
 * onTouch move it and optionally play a shot sound. scale returns a resized copy of a bitmap.
 */
package sg.valvatec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;

public abstract class Play {
	public float x, y;
	public Bitmap[] gun,gunx;
	MediaPlayer media;
	public int zr,wl;
	public float ss,zt;
	public boolean istrue,isfalse,dodg;
	int scal;
	public abstract void Draw(Canvas g, Paint p);

	public abstract void onTouch(float tx, float ty, boolean isShoot);

	public Bitmap scale(Bitmap b, double x, double y) {
		Matrix m = new Matrix();
		m.setScale((float) x, (float) y);
		return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(),
				m, true);
	}

}
