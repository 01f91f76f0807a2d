/*
 * A weapon with zr 20, wl 30, ss 0.5 and zt 1 that draws a gun image and a four-piece crosshair.
 */
package sg.valvatec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;

public class Play1 extends Play {

	public Play1(Bitmap[] bmp, MediaPlayer m) {
		x = 100;
		y = 300;
		zr=20;
		wl=30;
		ss=0.5f;
		zt=1;
		istrue=false;
		gun=new Bitmap[2];
		gun[0]=bmp[0];
		gun[1]=bmp[3];
		gunx=new Bitmap[2];
		gunx[0]=bmp[1];
		gunx[1]=bmp[2];
		
		dodg=false;
		scal = 16;
		media = m;
		media.setLooping(false);
	}

	public void Draw(Canvas g, Paint p) {
		// After a touch, one frame shows the firing gun image and sets scal to 37, which that same
		// frame cuts to 34. Later frames give 31, 28 and so on down to 16, and the next step, 13,
		// is reset to 16.
		if(istrue){
			istrue=false;
			isfalse=true;
			scal=37;
			g.drawBitmap(gun[1], x, 320, p);
		}
		else
			g.drawBitmap(gun[0], x, 320, p);
		if(isfalse){
			scal-=3;
			if(scal<16){
				isfalse=false;
				scal=16;
			}
		}
		// The pieces sit scal pixels left, right, above and below x,y, with an extra 11 subtracted
		// only on the left and top sides.
		g.drawBitmap(gunx[0], x - scal - 11, y, p);
		g.drawBitmap(gunx[0], x + scal, y, p);
		g.drawBitmap(gunx[1], x, y - scal - 11, p);
		g.drawBitmap(gunx[1], x, y + scal, p);
	}

	public void onTouch(float tx, float ty, boolean isShoot) {
		// A sound that is still playing is rewound to the start, not started again.
		if (isShoot) {
			if (media.isPlaying())
				media.seekTo(0);
			else
				media.start();
		}
		istrue=true;
		x = tx;
		y = ty;
	}
}
