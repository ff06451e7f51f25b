package garberix.games.adverts;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the maker's advert library, which cannot be had here. Adverts are not rebuilt:
 * this is a plain Activity, and SetupAdverts shows no advert.
 */
public class AdvertsActivity extends Activity
{
	public void SetupAdverts(RelativeLayout pLayout, String sKey1, String sKey2, boolean bFlag)
	{
	}
}
