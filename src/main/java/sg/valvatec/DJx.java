/*
 * A dropping item drawn with a second image beneath it. upDate adds vy to y until it lands at 200,
 * then records the landing time in Stime once and sets isch. isHIt tests a touch against the lower
 * image's 68 by 72 box.
 */
package sg.valvatec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DJx {
	Bitmap jls, bmg;
	public int record;
	float x;
	public int y = -283;
	int vy;
	boolean isjl, isLife, isTime;
	
	float Stime;
	boolean isch;
	
	

	public void onDraw(Canvas g, Paint paint) {
		if (isjl) {
			g.drawBitmap(jls, x, y, paint);
		}

		g.drawBitmap(bmg, x + 58, y + 200, paint);
	}
	
	public void upDate(float t) {
		if (isjl) {
			y += vy;
			if (y >= 200) {
				y = 200;
				isjl = false;
				isTime=true;

			}

		}
		if(isTime){
			Stime=t;
			isTime=false;
			isch=true;
		}

	}

	public boolean isHIt(float tx, float ty) {
		if (tx > x + 58 && tx < x + 58 + 68 && ty > y + 211 && ty < y + 72 + 211)
			return true;
		else
			return false;
	}
}
