/*
 * Supplies a grid with one ImageView per drawable ID in a fixed array, reusing views the grid
 * hands back and letting each image keep its aspect ratio.
 */
package in.fenroren.samachar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Gives the grid one logo a newspaper, in the order of the cases in MainActivity's click switch.
 */
public class ImageAdapter extends BaseAdapter
{
	private Context mContext;

	/**
	 * Array index is the grid position; the tests expect 23 entries, with navabharat at 0 and
	 * zee_news at 22.
	 */
	private Integer[] mThumbIds = {
			R.drawable.navabharat, R.drawable.nbt, R.drawable.amar_ujala,
			R.drawable.prabhat_khabar, R.drawable.bhaskar, R.drawable.google_news_hindi,
			R.drawable.patrika, R.drawable.live_hindustan, R.drawable.rajasthan_patrika,
			R.drawable.khas_khabar, R.drawable.ibn_khabar, R.drawable.oneindia_hindi,
			R.drawable.jagran, R.drawable.nai_dunia, R.drawable.hari_bhoomi,
			R.drawable.bbc_hindi, R.drawable.punjab_kesari, R.drawable.jansatta,
			R.drawable.sandhya_pravakta, R.drawable.dainik_sandhya_prakash, R.drawable.webdunia,
			R.drawable.tehelka_hindi, R.drawable.zee_news
	};

	public ImageAdapter(Context c)
	{
		mContext = c;
	}

	@Override
	public int getCount()
	{
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position)
	{
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the item ID, so IDs stay stable only while the array order is
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView;
		// A recycled view can be cast because every view this adapter makes is an ImageView; only
		// its image is reset below.
		if (convertView == null)
		{
			imageView = new ImageView(mContext);
			imageView.setAdjustViewBounds(true);
		} else
		{
			imageView = (ImageView) convertView;
		}
		imageView.setImageResource(mThumbIds[position]);
		return imageView;
	}
}
