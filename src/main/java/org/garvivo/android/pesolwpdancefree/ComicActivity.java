/*
 * Builds the comic screen: a Back button whose image depends on the language, a WebView that loads
 * COMIC_URL while a wait toast is posted, and then a banner ad.
 */
package org.garvivo.android.pesolwpdancefree;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

/**
 * Shows the comic page in a WebView, with the wait toast while it loads.
 */
public class ComicActivity extends BaseActivity implements View.OnClickListener {

	static final String COMIC_URL = "http://store-links.example/comic/pesolwpdancefree.html";

	private void setupView() {
		setContentView(R.layout.comic);

		final ImageButton buttonBack = (ImageButton)findViewById(R.id.ButtonBack);
		buttonBack.setOnClickListener(this);
		if (Utils.isJapanese()) {
			buttonBack.setBackgroundResource(R.drawable.btn_back_selector);
		}else{
			buttonBack.setBackgroundResource(R.drawable.btn_back_selector_en);
		}

		final WebView webView = (WebView)findViewById(R.id.WebComic);
		// The toast is posted rather than shown inline, so it appears after onCreate returns.
		// Meanwhile loadUrl on the next line has already started the page load.
		TaskRunner.mainHandler.post(new WaitToastRunnable(this));
		webView.loadUrl(COMIC_URL);
	}

	@Override
	public void onClick(View v) {
		// Back is the only view given this listener here, but the id check still keeps any other
		// view from finishing the screen.
		if (v.getId() == R.id.ButtonBack) {
			vibrateIfEnabled();
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupView();
		new AdBannerLoader(this).load();
	}
}
