/*
 * Robolectric tests that start MainActivity and drive it through its grid: the start-up contents
 * and ad load, a tap with and without a network, and the back press. start builds a fully resumed
 * activity, tap clicks a grid position the way the grid's listener would receive it, and ad reads
 * the activity's private interstitial by reflection. Each test builds its own fresh activity.
 */
package in.fenroren.samachar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity start()
	{
		return Robolectric.setupActivity(MainActivity.class);
	}

	private void tap(MainActivity activity, int position)
	{
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		// performItemClick calls the grid's item click listener with a null view and passes the
		// position as the ID too, matching ImageAdapter's getItemId.
		grid.performItemClick(null, position, position);
	}

	private InterstitialAd ad(MainActivity activity)
	{
		// The field is looked up by name, so renaming interstitial in MainActivity breaks these
		// tests at run time, not at compile time.
		return ReflectionHelpers.getField(activity, "interstitial");
	}

	@Test
	public void startShowsTheGridOfPapersAndLoadsTheAd()
	{
		MainActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		assertEquals(23, grid.getAdapter().getCount());
		assertEquals(R.drawable.navabharat, grid.getAdapter().getItem(0));
		assertEquals(R.drawable.zee_news, grid.getAdapter().getItem(22));
		assertTrue(activity.getSupportActionBar().isShowing());
		// InterstitialAd's loadAd sets its loaded flag at once, so true here shows the activity
		// requested an ad during setup.
		assertTrue(ad(activity).isLoaded());
	}

	@Test
	public void tapWithAConnectionOpensThatPaper()
	{
		MainActivity activity = start();
		tap(activity, 22);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewedNewsPapers.class.getName(), started.getComponent().getClassName());
		assertEquals("http://zeenews.india.com", started.getStringExtra("pageadd"));
	}

	@Test
	public void tapWithoutAConnectionOnlyToasts()
	{
		MainActivity activity = start();
		ConnectivityManager connectivity = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A network that exists but reports DISCONNECTED, covering the second half of
		// ConnectionDetector's check.
		NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
		// Covers both ways ConnectionDetector returns false, no active network (null) and an
		// inactive one; the toast is reset each pass so the text read comes from this tap.
		for (NetworkInfo info : new NetworkInfo[] {null, disconnected})
		{
			shadowOf(connectivity).setActiveNetworkInfo(info);
			ShadowToast.reset();
			tap(activity, 0);
			assertEquals("Internet Connection Not Available", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void backOffersTheLoadedAdThenLeaves()
	{
		MainActivity activity = start();
		activity.onBackPressed();
		// show clears the loaded flag, so false means the back press showed the ad before the
		// activity finished.
		assertFalse(ad(activity).isLoaded());
		assertTrue(activity.isFinishing());
	}
}
