/*
 * Shows an exit screen with two buttons and a web page of listings fetched from a remote address
 * keyed by this app's package name. The page is shown only when CollageApp reports a connection;
 * otherwise the web view is removed from the layout. One button just closes this screen, and the
 * other opens HomeActivity and then closes this screen.
 */
package photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import app.text.editor.CollageApp;

public class ExitAdActivity extends Activity {

	public WebView webView;
	public Button exitButton, rateButton;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c959);

		// Any failure while setting up the web view is ignored, so the buttons below still get
		// their listeners.
		try {

			webView = (WebView) findViewById(R.id.webView);

			if (CollageApp.hasInternet(getApplicationContext())) {

				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				// Bypassing the cache makes each visit fetch the current page.
				webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				webView.loadUrl("https://adlist.example/webad/list/" + getPackageName() + ".html");
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
			} else {
				webView.setVisibility(View.GONE);
			}

		} catch (Exception e) {
		}

		exitButton = (Button) findViewById(R.id.Exitapps);
		rateButton = (Button) findViewById(R.id.Reteunsapps);

		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		rateButton.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View view) {
				// Opens HomeActivity, then finishes so this screen is not left on the back stack.
				Intent startMain = new Intent(getApplicationContext(), HomeActivity.class);
				startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(startMain);
				finish();
			}
		});
	}
}
