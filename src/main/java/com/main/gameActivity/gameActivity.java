/*
 * An empty Activity subclass that adds nothing to the platform Activity.
 */
package com.main.gameActivity;

import android.app.Activity;

public class gameActivity extends Activity
{ 
}
