/*
 * Shows the live wallpaper's start screen: a banner ad, a button that opens the system live
 * wallpaper picker for CoreWrap, and click handlers for sharing, rating, more apps and a
 * recommended app. When a Wi-Fi or mobile network is connected at creation, LoadRecommended reads
 * a line-based text file in the background, stores its store link in link_market and downloads an
 * icon. onPostExecute then reveals the icon's parent view. Recommended(View) opens link_market,
 * which holds a value only after that task has parsed it. The lifecycle methods pass pause, resume
 * and destroy on to the ad view, and to handler when it is set.
 */
package com.sytetro.aquarium.fish;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sytetro.fish.corewallpaper.CoreWrap;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class ActivityLive extends Activity {
	private Button btSetLive;
	private AdView mAdView;
	/**
	 * No code here assigns handler, so onPause and onResume pass calls to it only when it is
	 * non-null.
	 */
	RefreshHandler handler = null;
	/**
	 * Written on LoadRecommended's background thread from the third line of the fetched file; it
	 * stays null if the fetch or parse stops before that line.
	 */
	String link_market = null;
	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView( R.layout.activity_live );
		// The ads SDK is initialized before the banner request below is built and loaded.
		ConfigApplication.getInstance().configAds(getApplicationContext());
		mAdView = findViewById(R.id.adModView);
		AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
		// The recommendation fetch runs only when a network is connected; otherwise the
		// recommended block keeps the visibility set in the layout.
		if ( getNetworkState() )
			new LoadRecommended().execute( getResources().getString( R.string.link_recomment1 ) );

		btSetLive = findViewById( R.id.btSetLive );
		btSetLive.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				openWallpaperSettings();
			}
		} );

	}
	
	/**
	 * Returns true when any entry from getAllNetworkInfo has type WIFI or MOBILE and is connected,
	 * so every listed network is checked, not only the active one. A missing service, a null list
	 * or any exception gives false.
	 */
	private boolean getNetworkState() {
		boolean result = false;
		try {
			ConnectivityManager connManager = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );
			if ( connManager == null )
				return result;
			NetworkInfo [] netInfo = connManager.getAllNetworkInfo();
			if ( netInfo == null )
				return result;
			int netInfoLength = netInfo.length;
			for ( int i = 0; i < netInfoLength; i++ ) {
				NetworkInfo net = netInfo[i];
				if ( net.getTypeName().equalsIgnoreCase( "WIFI" ) )
					if ( net.isConnected() )
						result = true;
				if ( net.getTypeName().equalsIgnoreCase( "MOBILE" ) )
					if ( net.isConnected() )
						result = true;
			}
		} catch ( Exception e ) {
			result = false;
		}
		return result;
	}

	public void Setting( View v ) {
		try {
			Intent intent = new Intent( this, WallpaperSeting.class );
			intent.putExtra( "kakashi", 4 );
			startActivity( intent );
		} catch ( ActivityNotFoundException a ) {
		}

	}

	public void shareApp( View v ) {
		Intent sendIntent = new Intent( );
		sendIntent.setAction( Intent.ACTION_SEND );
		sendIntent.setType( "text/plain" );
		String sShareSub = getResources().getString( R.string.app_name );
		// The same string resource is the share text here and the URI that rateApp opens.
		String sShareBody = getResources().getString( R.string.links_my_apps );
		sendIntent.putExtra( Intent.EXTRA_SUBJECT, sShareSub );
		sendIntent.putExtra( Intent.EXTRA_TEXT, sShareBody );
		try {
			startActivity( Intent.createChooser( sendIntent, getResources().getString( R.string.share_app_title_label ) ) );
		} catch ( ActivityNotFoundException a ) {
		}
	}

	public void rateApp( View v ) {

		try {
			Intent rateIntent = new Intent( Intent.ACTION_VIEW, Uri.parse( getResources().getString( R.string.links_my_apps ) ) );
			startActivity( rateIntent );
		} catch ( ActivityNotFoundException e ) {
			e.printStackTrace();
		}
	}

	/*==================== My Apps========== */
	public void appMore( View v ) {
		try {
			Intent intentNeo = new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/developer?id=ExampleStudio" ) );
			startActivity( intentNeo );
		} catch ( ActivityNotFoundException e ) {

		}
	}

	/*================ Button Recommended ================ */
	public void Recommended( View v ) {

		try {
			Intent intentNeo = new Intent( Intent.ACTION_VIEW, Uri.parse( link_market ) );
			startActivity( intentNeo );
		} catch ( ActivityNotFoundException e ) {
		}

	}

	/* ===================== Toast=================  */

	public void startToast( String message ) {

		try {
			LayoutInflater inflater = getLayoutInflater();
			// Inflates the custom toast view under the LinToast view; any failure while building
			// or showing the toast is swallowed.
			View layout = inflater.inflate( R.layout.toast_layout, findViewById( R.id.LinToast ) );
			TextView text = layout.findViewById( R.id.textToast );
			text.setTextColor( Color.WHITE );
			text.setText( message );
			Toast toast = new Toast( getApplicationContext() );
			toast.setGravity( Gravity.CENTER_VERTICAL, 0, 0 );
			toast.setDuration( Toast.LENGTH_LONG );
			toast.setView( layout );
			toast.show();
		} catch ( Exception e ) {
		}
	}

	/* Load recommanded */
	class LoadRecommended extends AsyncTask<String, Void, Bitmap> {
		/**
		 * Set only after the name lines have been read; onPostExecute shows nothing while it is
		 * null.
		 */
		String appname = null;

		/**
		 * The file is expected to hold one value per line: the number 4488, a nonzero flag, the
		 * store link, a count n, then n names. A null return from any check leaves the recommended
		 * block hidden. A short file, a null line or a non-numeric value throws and also ends in
		 * null through the catch.
		 */
		protected Bitmap doInBackground( String... urls ) {
			// The reader, and with it the connection's stream, is closed on every path.
			try ( BufferedReader reader = getNetReader( urls[0] ) ) {
				if ( reader == null )
					return null;
				int version = Integer.parseInt( reader.readLine().trim() );
				if ( version != 4488 )
					return null;
				if ( Integer.parseInt( reader.readLine().trim() ) == 0 )
					return null;
				link_market = reader.readLine().trim();
				int length = Integer.parseInt( reader.readLine().trim() );
				String [] lang = new String [length];
				for ( int i = 0; i != length; i++ )
					lang[i] = reader.readLine().trim();
				// For example, with device language en there is no match against "you", so index
				// ends at 1 and lang[1], the second name, is used; with language "you" the first
				// name is used.
				String defaultLang = Locale.getDefault().getLanguage();
				String [] list = new String[] { "you" };
				int index = 0;
				// index stays on the matching language, otherwise ends one past the list
				for ( index = 0; index != list.length; index++ ) {
					String ilang = list[index];
					if ( ilang.equals( defaultLang ) )
						break;
				}
				appname = lang[index];
				// The icon URL comes from a string resource, not from the fetched file.
				String urlIcon = ActivityLive.this.getResources().getString( R.string.activfish );
				return getNetImage( new URL( urlIcon ) );
			} catch ( Exception o ) {
				Log.d( "logo", "error load " );
				return null;
			}
		}

		/**
		 * Runs on the UI thread after doInBackground; both the bitmap and the name must be present
		 * before the block is made visible.
		 */
		protected void onPostExecute( Bitmap result ) {
			if ( result == null || appname == null )
				return;
			ImageView imageLink = findViewById( R.id.im_image_link );
			imageLink.setImageBitmap( result );
			( ( View ) imageLink.getParent() ).setVisibility( View.VISIBLE );
		}

		/**
		 * Opens the text file as UTF-8 and returns null on any failure, so doInBackground can stop
		 * early.
		 */
		private BufferedReader getNetReader( String path ) {
			try {
				URL url = new URL( path );
				HttpURLConnection c1 = (HttpURLConnection) url.openConnection();
				c1.connect();
				return new BufferedReader( new InputStreamReader( c1.getInputStream(), "UTF-8" ) );
			} catch ( Exception e ) {
				return null;
			}
		}

		/**
		 * Decodes the whole response into one bitmap; I/O errors give null, and BitmapFactory also
		 * returns null for data it cannot decode.
		 */
		public Bitmap getNetImage( URL url ) {
			try {
				URLConnection con = url.openConnection();
				con.connect();
				BufferedInputStream bis = new BufferedInputStream( con.getInputStream() );
				Bitmap bm = BitmapFactory.decodeStream( bis );
				bis.close();
				return bm;
			} catch ( IOException i ) {
				return null;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if ( handler != null )
			handler.onPause();
		// The banner is paused along with the activity and resumed in onResume.
		if (mAdView != null) {
            mAdView.pause();
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
		if ( handler != null )
			handler.onResume();
		if (mAdView != null) {
            mAdView.resume();
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the banner's resources when the activity is destroyed.
		if (mAdView != null) {
            mAdView.destroy();
        }
	}

	@SuppressWarnings("deprecation")
	private void openWallpaperSettings() {
	    // Check if this Android version has live wallpaper settings
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
	    	Intent wallpaperIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	    	wallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
	    		new ComponentName( getApplicationContext(), CoreWrap.class) );

	    	startActivity(wallpaperIntent);
	    } else {
	    	Intent intent = new Intent();
	    	intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	    	startActivity(intent);
	    }
	}
}
