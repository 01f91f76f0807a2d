package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

/**
 * Stand-in for the mobile billing library. It sells nothing: every request is answered unpaid
 * (result code 2) unless a test sets another answer with setAnswer. exit asks in a plain dialog.
 */
public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static final String TAG = "GameInterface";
	private static int resultCode = 2;
	private static Object resultObj;

	/** For tests only: the answer that the following requests get. */
	public static void setAnswer(int code, Object obj) {
		resultCode = code;
		resultObj = obj;
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp " + activity.getClass().getName());
	}

	public static void doBilling(Activity activity, boolean flag1, boolean flag2, String item,
			String extra, IPayCallback callback) {
		Log.i(TAG, "doBilling item '" + item + "' answers " + resultCode);
		callback.onResult(resultCode, item, resultObj);
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
				.show();
	}
}
