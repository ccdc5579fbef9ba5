/*
 * Hosts a WebView that loads the address passed in the "pageadd" extra, with a progress bar
 * tracking the load. The nested fragment reads the extra into the static url field and turns on
 * JavaScript and DOM storage. It then loads the page and hands the WebView to the activity through
 * mWebView. onKeyDown uses that reference so the back key steps through the page history before
 * leaving the activity.
 */
package in.fenroren.samachar;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class WebViewedNewsPapers extends ActionBarActivity
{

	/**
	 * Overwritten from the launching intent's extra each time the fragment builds its view.
	 */
	public static String url;
	/**
	 * Set by the fragment's onCreateView and read by onKeyDown, so it must be set before a key
	 * press arrives.
	 */
	private WebView mWebView;
	SharedPreferences sharedPref;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_web_viewed_news_papers);

	}

	@Override
	
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without inflating any menu resource.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing the web view.
	 */
	public static class PlaceholderFragment extends Fragment
	{
		public ProgressBar progressBar;

		public PlaceholderFragment()
		{
		}

		

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState)
		{
			url = getActivity().getIntent().getStringExtra("pageadd");

			View rootView = inflater.inflate(
					R.layout.fragment_web_viewed_news_papers, container, false);
			// The range is 0 to 100 to match the progress values the WebChromeClient reports.
			progressBar = (ProgressBar)rootView.findViewById(R.id.progressBar);
			 progressBar.setMax(100);
			 progressBar.setProgress(0);
			 
			 
			WebView webView = (WebView) rootView.findViewById(R.id.activity_main_webview);
			((WebViewedNewsPapers) getActivity()).mWebView = webView;
						
	        // A plain WebViewClient keeps link navigation inside this WebView instead of handing
	        // it to another app.
	        webView.setWebViewClient(new WebViewClient());
					webView.setWebChromeClient(new WebChromeClient(){
						 @Override
						 public void onProgressChanged(WebView view, int newProgress) {
							  super.onProgressChanged(view, newProgress);
							  progressBar.setProgress(newProgress);
							  // At 100 the load is complete and the bar is hidden. Any lower
							  // value, as when a new page starts, shows it again.
							  if(newProgress == 100)
								  progressBar.setVisibility(View.GONE);
							  else
								  progressBar.setVisibility(View.VISIBLE);
								        }
					});
	        android.webkit.WebSettings webSettings = webView.getSettings();

	        // JavaScript and DOM storage are enabled before loadUrl, so the first page already
	        // loads with them on.
	        webSettings.setJavaScriptEnabled(true);
	        webSettings.setDomStorageEnabled(true);
	        webView.loadUrl(url);
			
			return rootView;
		}
		/**
		 * Loads every requested address in the same view, setting the progress bar to 0 and
		 * showing it when a page starts, then hiding it at 100 when the page finishes.
		 */
		private class MyWebViewClient extends WebViewClient {

		     @Override
		     public boolean shouldOverrideUrlLoading(WebView view, String url) {

		         view.loadUrl(url);

		         return true;

		     }
		     
		     @Override
		     public void onPageFinished(WebView view, final String url) {
		    	 			   progressBar.setVisibility(android.view.View.GONE);
						     progressBar.setProgress(100);

						     super.onPageFinished(view, url);
						     }

		     @Override
		     public void onPageStarted(WebView view, final String url, Bitmap favicon) {
		     progressBar.setVisibility(android.view.View.VISIBLE);
		     progressBar.setProgress(0);

		     super.onPageStarted(view, url, favicon);

		     }
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled;
		// For example, after following two links, two back presses return to the first page. A
		// third press, with no history left, goes to the default handling that leaves the
		// activity. Other keys always go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack())
		{
			mWebView.goBack();
			handled = true;
		} else
		{
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

}
