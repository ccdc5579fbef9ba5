/*
 * Robolectric tests for the reader activity opened with a page address in the pageadd extra: what
 * it loads and how its WebView is set up, how Back walks the page history, and that the activity
 * can be collected once destroyed. open builds and resumes the activity with that intent, and back
 * sends one full key press as a down then an up event.
 */
package in.fenroren.samachar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewedNewsPapersTest
{
	private static final String PAGE = "http://m.jagran.com";

	private ActivityController<WebViewedNewsPapers> open()
	{
		Intent intent = new Intent().putExtra("pageadd", PAGE);
		return Robolectric.buildActivity(WebViewedNewsPapers.class, intent).setup();
	}

	private WebView webView(WebViewedNewsPapers activity)
	{
		return (WebView) activity.findViewById(R.id.activity_main_webview);
	}

	private void back(WebViewedNewsPapers activity)
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void readerLoadsThePageAndItsProgressBarFollowsTheLoad()
	{
		WebViewedNewsPapers activity = open().get();
		WebView web = webView(activity);
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue(web.getSettings().getDomStorageEnabled());
		// false means the WebView loads the link itself instead of handing it to another app.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.jagran.com/a"));
		View bar = activity.findViewById(R.id.progressBar);
		// Sending 100 before 10 checks both directions; sending only 10 would pass against a bar
		// that was visible from the start.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, bar.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 10);
		assertEquals(View.VISIBLE, bar.getVisibility());
	}

	@Test
	public void backStepsThroughTheHistoryThenClosesTheReader()
	{
		WebViewedNewsPapers activity = open().get();
		WebView web = webView(activity);
		// Two history entries let the first Back return one page with the activity still open; the
		// second finds no earlier page and finishes it.
		shadowOf(web).pushEntryToHistory(PAGE);
		shadowOf(web).pushEntryToHistory(PAGE + "/a");
		back(activity);
		assertEquals(PAGE, web.getUrl());
		assertFalse(activity.isFinishing());
		back(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void closedReaderIsNotKeptAlive()
	{
		ActivityController<WebViewedNewsPapers> controller = open();
		back(controller.get());
		// The activity is held only weakly and the controller is dropped, so nothing in the test
		// itself keeps the destroyed activity reachable.
		WeakReference<WebViewedNewsPapers> closed = new WeakReference<>(controller.destroy().get());
		controller = null;
		// System.gc is only a request, so it is repeated up to ten times before the reference is
		// judged still held.
		for (int i = 0; i < 10 && closed.get() != null; i++)
			System.gc();
		assertNull(closed.get());
	}
}
