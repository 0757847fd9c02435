package org.garvivo.android.pesolwpdancefree;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * 言語判定とURLを開く処理。<br>
 */
public class Utils {

	// 既定のロケールが日本語ならtrue
	public static boolean isJapanese() {
		return Locale.JAPANESE.getLanguage().equals(Locale.getDefault().getLanguage());
	}

	/**
	 * Opens the URL in a browser. NEW_TASK lets callers pass the application context.
	 */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
