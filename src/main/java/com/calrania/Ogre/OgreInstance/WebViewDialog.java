/*
 * Shows a URL in a fullscreen dialog with no title bar. onCreate builds a RelativeLayout holding a
 * grey backdrop the size of the display, then setUpWebView adds a WebView starting 33dp below the
 * top plus a close button drawn over it and starts loading the URL; only after that is the layout
 * set as content. Links open in the same WebView, and the inner client only logs page events.
 * setDialogSize can resize the window to nine tenths by eight tenths of the display.
 */
package com.calrania.Ogre.OgreInstance;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class WebViewDialog extends Dialog {
	private RelativeLayout mContent;
	private final String mUrl;
	private WebView mWebView;
	private WebViewWebViewClient mWebViewClient;

	public WebViewDialog(Context context, String url) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		mUrl = url;
	}

	/**
	 * Adding 0.5 before the int cast rounds to nearest: 33dp at density 1.5 is 49.5, plus 0.5
	 * gives 50 px.
	 */
	public static int dip2px(Context context, float dpValue) {
		return (int) (0.5F + dpValue * context.getResources().getDisplayMetrics().density);
	}

	private void setUpWebView() {
		this.mWebView = new WebView(getContext());
		RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The top margin leaves a 33dp strip at the top that the page does not cover.
		webViewParams.setMargins(0, dip2px(getContext(), 33.0F),
				0, 0);
		this.mContent.addView(this.mWebView, webViewParams);
		Button closeButton = new Button(getContext());
		Drawable closeDrawable = getContext().getResources().getDrawable(
				android.R.drawable.presence_away);
		// SRC_ATOP paints white only where the system icon is opaque, so its shape is kept.
		closeDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		closeButton.setBackgroundDrawable(closeDrawable);
		FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
		// Added after the WebView, so it is drawn over it; a click dismisses the dialog.
		this.mContent.addView(closeButton, buttonParams);
		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dismiss();
			}
		});
		this.mWebViewClient = new WebViewWebViewClient();
		this.mWebView.setVerticalScrollBarEnabled(true);
		this.mWebView.setHorizontalScrollBarEnabled(true);
		this.mWebView.setWebViewClient(this.mWebViewClient);
		this.mWebView.getSettings().setJavaScriptEnabled(true);
		this.mWebView.getSettings().setSupportZoom(true);
		// Scroll bars sit inside the content area with an overlay look.
		this.mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Loading starts while onCreate is still building the view.
		this.mWebView.loadUrl(this.mUrl);
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The back key can cancel the dialog.
		setCancelable(true);
		this.mContent = new RelativeLayout(getContext());
		Display display = getWindow().getWindowManager()
				.getDefaultDisplay();
		ImageView blackView = new ImageView(getContext());
		// Sized from the display at creation and added first, so the WebView and button draw above
		// it.
		LinearLayout.LayoutParams blackViewParams=new LinearLayout.LayoutParams(display.getWidth(), display.getHeight());
		blackView.setLayoutParams(blackViewParams);
		blackView.setBackgroundColor(Color.rgb(145, 145, 145));
		mContent.addView(blackView);
		setUpWebView();
		setContentView(mContent);
	}

	protected void setDialogSize() {
		Window window = getWindow();
		int width = window.getWindowManager().getDefaultDisplay()
				.getWidth();
		// For a 1080x1920 display: widthMargin is 1080/10/16 = 6 by integer division, width 972,
		// height 1920*8/10 = 1536; with centre gravity, x moves the window 6 px right.
		int widthMargin = width / 10 / 16;// 水平偏移

		WindowManager.LayoutParams attributes = window.getAttributes();

		attributes.gravity = Gravity.CENTER;
		attributes.x = widthMargin;
		attributes.width = width * 9 / 10; // 宽为屏幕的9/10
		attributes.height = getWindow().getWindowManager().getDefaultDisplay()
				.getHeight()
				* 8 / 10;

		window.setAttributes(attributes);

		// Before onCreate there is no content yet and onCreate sets it; after it, setContentView
		// puts the same content back at this size.
		if (this.mContent != null) {
			setContentView(this.mContent, attributes);
		}
	}

	public interface DialogListener {
		void onCancel();

		void onComplete(Bundle bundle);
	}

	/**
	 * Adds only logging of page start, finish and errors to the base client.
	 */
	private class WebViewWebViewClient extends WebViewClient {
		public void onPageFinished(WebView view,
				String url) {
			super.onPageFinished(view, url);
			System.out.println("---WebViewDialog::onPageFinished"
					+ url);
		}

		public void onPageStarted(WebView view,
				String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			System.out.println("---WebViewDialog::onPageStarted"
					+ url);
		}

		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description,
					failingUrl);
			System.out.println("---WebViewDialog::onReceivedError");
		}

		public boolean shouldOverrideUrlLoading(WebView view,
				String url) {
			System.out.println("---WebViewDialog::shouldOverrideUrlLoading"
					+ url);
			// Returning false lets the WebView load each link itself, so navigation stays in the
			// dialog.
			return false;
		}
	}
}
