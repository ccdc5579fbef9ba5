/*
 * Shows a grid of news sources and, when a cell is tapped and a connection is reported, opens the
 * matching mobile site in WebViewedNewsPapers by passing its address in the "pageadd" extra.
 * onCreate builds one interstitial ad and starts loading it. onBackPressed shows that ad only if
 * loading has finished before the activity is left. The nested fragment inflates the grid, gives
 * it an ImageAdapter and maps each tapped position to an address. The grid itself is kept in a
 * static field of the activity.
 */
package in.fenroren.samachar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends ActionBarActivity {

	/**
	 * Assigned by PlaceholderFragment.onCreateView. Because the field is static, the static nested
	 * fragment can set it without an activity instance, and each new fragment view replaces the
	 * previous grid.
	 */
	static GridView gridView;
	/**
	 * Created and given its load request in onCreate and read by displayInterstitial, so back
	 * handling depends on onCreate having run first.
	 */
	private InterstitialAd interstitial;
	@Override
	public void onBackPressed()

	{
		// The ad is shown before the default back handling, which finishes this activity. If the
		// ad is still loading, nothing appears and the back press proceeds as usual.
		displayInterstitial();
		super.onBackPressed();
	}
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	@Override
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The ad is requested once per activity creation, so after a rotation or relaunch a fresh
		// load starts and the back-press ad only appears once that load completes.
		interstitial = new InterstitialAd(this);
		// The ad unit ID comes from the inter_ad string resource rather than from code, so it can
		// change without touching this class.
		interstitial.setAdUnitId(getResources()
				.getString(R.string.inter_ad));

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);}

	

	@Override
	
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Returning true makes the menu inflated from menu_main visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// No items are handled here; every selection falls through to the default handling.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing the grid of newspapers.
	 */
	public static class PlaceholderFragment extends Fragment
	{

		public PlaceholderFragment()
		{
		}

		@Override
		
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState)
		{
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			
			// The lookup uses the freshly inflated rootView, because the fragment's own view is
			// not attached until this method returns.
			gridView = (GridView) rootView.findViewById(R.id.gridView);
			// Grid positions follow ImageAdapter's item order, so each case in the switch below
			// must stay in step with that order. For example, the third cell is position 2 and
			// opens case 2's address.
			gridView.setAdapter(new ImageAdapter(getActivity()));

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				

				@Override
				public void onItemClick(AdapterView<?> a, View v, int position,
						long id) {
					final Intent webIntent = new Intent();
					
					// Connectivity is checked on every tap, so a connection lost after the grid
					// appeared is still caught before a page is opened.
					ConnectionDetector cd = new ConnectionDetector(
							getActivity());
					
					Boolean isInternetPresent = cd
							.isConnectingToInternet(); 
					if (isInternetPresent) {

						// Positions 0 to 22 each put one address under the "pageadd" key and start
						// WebViewedNewsPapers, which reads it back with the same key. Any other
						// position falls to default and opens nothing.
						switch (position) {
						case 0:
							webIntent.putExtra("pageadd","http://m.navabharat.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						
						case 1:
							webIntent.putExtra("pageadd",
									"http://m.nbt.in/regular/index.php");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 2:
							webIntent.putExtra("pageadd",
									"http://m.amarujala.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 3:
							webIntent.putExtra("pageadd",
									"http://m.prabhatkhabar.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 4:
							webIntent.putExtra("pageadd",
									"http://m.bhaskar.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 5:
							webIntent.putExtra("pageadd",
									"http://news.google.com/?edchanged=1&ned=hi_in&authuser=0");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 6:
							webIntent.putExtra("pageadd",
									"http://m.patrika.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 7:
							webIntent.putExtra("pageadd",
									"http://m.livehindustan.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 8:
							webIntent.putExtra("pageadd",
									"http://m.rajasthanpatrika.patrika.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 9:
							webIntent.putExtra("pageadd",
									"http://m.khaskhabar.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 10:
							webIntent.putExtra("pageadd",
									"http://m.ibnkhabar.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 11:
							webIntent.putExtra("pageadd",
									"http://hindi.oneindia.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;

						case 12:
							webIntent.putExtra("pageadd",
									"http://m.jagran.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;

						case 13:
							webIntent.putExtra("pageadd",
									"http://naidunia.jagran.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 14:
							webIntent.putExtra("pageadd",
									"http://m.haribhoomi.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 15:
							webIntent.putExtra("pageadd",
									"http://m.bbc.co.uk/hindi");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 16:
							webIntent.putExtra("pageadd",
									"http://m.punjabkesari.in");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 17:
							webIntent.putExtra("pageadd",
									"http://www.jansatta.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 18:
							webIntent.putExtra("pageadd",
									"http://m.sandhyapravakta.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 19:
							webIntent.putExtra("pageadd",
									"http://dainiksandhyaprakash.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 20:
							webIntent.putExtra("pageadd",
									"http://webdunia.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 21:
							webIntent.putExtra("pageadd",
									"http://tehelkahindi.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						case 22:
							webIntent.putExtra("pageadd",
									"http://zeenews.india.com");
							webIntent.setClass(getActivity(),
									WebViewedNewsPapers.class);
							startActivity(webIntent);

							break;
						default:
							break;
						}
					}
					else
					{
						// Without a connection no activity is started; the user only sees a long
						// toast.
						Toast.makeText(getActivity(), "Internet Connection Not Available", Toast.LENGTH_LONG).show();
					}

				}
			});
			return rootView;
		}
	}

}
