/*
 * Starts the item above the screen at -283, falling 30 per upDate, and keeps xx in record.
 */
package sg.valvatec;

import android.graphics.Bitmap;

public class DJx1 extends DJx {
	public DJx1(Bitmap jls, Bitmap bmg, float x,int xx) {
		this.jls = jls;
		this.bmg = bmg;
		this.x = x;
		vy = 30;
		y = -283;
		isjl = true;
		isLife = false;
		isTime=false;
		isch=false;
		record=xx;
		Stime=0;
	}
}
