package com.lemuellabs.security;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the protection library: it hands out the app's asset of the given name exactly as
 * stored, and decodes nothing.
 */
public class LemuelCube {

	private static Context context;

	public static void init(Context c, Object extra) {
		context = c.getApplicationContext();
	}

	public static byte[] loadResource(String name) throws IOException {
		try (InputStream in = context.getAssets().open(name)) {
			return in.readAllBytes();
		}
	}
}
