/*
 * A weapon with zr 40, wl 90, ss 0.3, zt 2 and dodg true. Its drawing and touch handling match
 * Play1.
 */
package sg.valvatec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;

public class Play4 extends Play {
	public Play4(Bitmap[] bmp, MediaPlayer m) {
		x = 100;
		y = 300;
		zr=40;
		wl=90;
		ss=0.3f;
		zt=2;
		istrue=false;
		gun=new Bitmap[2];
		gun[0]=bmp[0];
		gun[1]=bmp[3];
		gunx=new Bitmap[2];
		gunx[0]=bmp[1];
		gunx[1]=bmp[2];
		scal = 16;
		
		dodg=true;
		media = m;
		media.setLooping(false);
	}
	public void Draw(Canvas g, Paint p) {
		// A touch makes the next frame show gun[1] and set scal to 37, reduced at once to 34. It
		// then shrinks by 3 each frame until 13, which is reset to 16.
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
		// The extra 11 is subtracted only on the left and upper sides.
		g.drawBitmap(gunx[0], x - scal - 11, y, p);
		g.drawBitmap(gunx[0], x + scal, y, p);
		g.drawBitmap(gunx[1], x, y - scal - 11, p);
		g.drawBitmap(gunx[1], x, y + scal, p);

	}

	public void onTouch(float tx, float ty, boolean isShoot) {
		// Without isShoot the crosshair still moves and the spread is still triggered, but no
		// sound plays.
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
