/*
 * Hosts the Cocos2d-x game and connects it to billing. onCreate initialises LemuelCube, loads the
 * protected native library, runs the Cocos2dx setup and then initialises the billing SDK. It also
 * stores the instance in the static activity field, which Pay, PayHandler and quitGame all rely
 * on, so they work only after onCreate has run. Pay posts a message to PayHandler, and the result
 * comes back through the native BuySccess or BuyFailed.
 */
package com.qy.zombie;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.lemuellabs.security.LemuelCube;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class zombie extends Cocos2dxActivity {

	public static int PayIndex = 0;
	static Activity activity;
	/**
	 * Built with no Looper argument, so it uses the Looper of the thread that first initialises
	 * this class.
	 */
	static Handler Payhandler = new PayHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LemuelCube.init(this, null);
		try {
			// Runs before super.onCreate. An IOException is only printed and start-up continues,
			// and in that case System.load is never reached.
			loadEncryptedSo(false, this, "oo.so", 0);
		} catch (IOException e) {
			e.printStackTrace();
		}

		super.onCreate(savedInstanceState);
		activity = this;
		GameInterface.initializeApp(this);
	}

	public static boolean getmoregameB() {
		return false;
	}

	public static boolean getLogo() {
		return false;
	}

	public static boolean getPause() {
		return false;
	}

	public static void gamePause() {
	};

	public static void moreGame() {
	};

	public void tzh() {
	}

	public void qunimei(int i, float f, boolean bool) {

	}

	public static void Pay(int id) {
		Message m = new Message();
		m.what = id;
		m.obj = "quit";
		Payhandler.sendMessage(m);
	}

	public static void quitGame() {
		GameInterface.exit(activity, new GameInterface.GameExitCallback() {
			public void onConfirmExit() {
				activity.finish();
				 System.exit(0);
			}
			
			public void onCancelExit() {}
		});
	}

	public static native void BuySccess();

	public static native void BuyFailed();
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView(this);
		// Asks for 5-6-5 RGB colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		view.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return view;
	}
	
	// Writes the library from the protected resources to private storage unless a whole copy is
	// already there, then loads it
	public static void loadEncryptedSo(Boolean flag,
			Context context, String fileName, int extra)
			throws IOException {
		File dir = context.getDir("so_original", Context.MODE_PRIVATE);
		FileOutputStream out = null;
		try {
			File soFile = new File(dir, fileName);
			if (soFile.isDirectory()) {
				soFile.delete();
			}
			// An existing file is reused only if it holds the whole library; a truncated earlier write
			// is replaced.
			byte[] so = LemuelCube.loadResource(fileName);
			if (soFile.length() != so.length) {
				out = new FileOutputStream(soFile);
				out.write(so);
				out.flush();
			}
			System.load(soFile.getAbsolutePath());
		} finally {
			if (out != null)
				try {
					out.close();
				} catch (IOException e) {
				}
		}
	}
	
}
