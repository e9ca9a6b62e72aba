/*
 * Builds the wallpaper's settings screen from an XML resource, storing values in the
 * shared-preferences file "WallpaperSeting", with a banner ad and an interstitial ad around it.
 * When a Wi-Fi or mobile network is connected, onCreate starts LoadRecommended, which reads a
 * line-based descriptor over HTTP on a worker thread and downloads an icon. On the UI thread that
 * task then adds a clickable "recommended" entry that opens the descriptor's market link. The
 * listener registered in onCreate is removed in onDestroy, and the ad view follows the
 * pause/resume lifecycle.
 */
package com.sytetro.aquarium.fish;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class WallpaperSeting extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    RefreshHandler handler = null;
    /**
     * Replaced in onCreate by the launching intent's "kakashi" extra; 8 is used when the extra is
     * missing or reading it throws.
     */
    private int type_show = 8;
    private AdView mAdView;
    /**
     * Written by LoadRecommended.doInBackground and read in onPostExecute; AsyncTask makes the
     * background write visible on the UI thread.
     */
    String link_market = null;
    private SharedPreferences preferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addbaner);
        ConfigApplication.getInstance().configAds(getApplicationContext());
        mAdView = findViewById(R.id.adModView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        ConfigApplication.getInstance().loadInAds(this);

        // Must precede addPreferencesFromResource so the inflated preferences read and write the
        // "WallpaperSeting" file instead of the default one.
        getPreferenceManager().setSharedPreferencesName("WallpaperSeting");
        addPreferencesFromResource(R.xml.settingsaquarium);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        try {
            type_show = getIntent().getIntExtra("kakashi", 8);
        } catch (Exception ex) {
            type_show = 8;
        }

        // The descriptor fetch only starts when a network is reported connected; otherwise no
        // recommended entry is ever added.
        if (getNetworkState())
            new LoadRecommended().execute(getResources().getString(R.string.link_recomment1));
    }

    /**
     * Returns true when any network whose type name is WIFI or MOBILE (case-insensitive) is
     * connected; returns false for a missing service, a null list, no match or any exception.
     */
    private boolean getNetworkState()
    {
        boolean result = false;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr == null) return false;

            NetworkInfo[] networkInfos = connMgr.getAllNetworkInfo();
            if (networkInfos == null ) return false;
            int i = 0;
            int count = networkInfos.length;
            while (i != count) {
                if (networkInfos[i].getTypeName().equalsIgnoreCase("WIFI"))
                    if (networkInfos[i].isConnected())
                        result = true;

                if (networkInfos[i].getTypeName().equalsIgnoreCase("MOBILE"))
                    if (networkInfos[i].isConnected())
                        result = true;
                ++i;
            }
        } catch (Exception e) {
            return false;
        }
        return result;
    }

    /**
     * Runs doInBackground off the UI thread and onPostExecute on it; any failure ends as a null
     * bitmap, so nothing is added.
     */
    class LoadRecommended extends AsyncTask<String, Void, Bitmap> {
        String appname = null;
        @Override
        protected Bitmap doInBackground(String... urls) {
            // The reader, and with it the connection's stream, is closed on every path.
            try (BufferedReader br = getNetReader(urls[0])) {
                if (br == null) return null;

                // Expected lines: the magic number 4488, a nonzero version, the market link, a
                // count N, then N names; a missing line gives a null from readLine and the
                // NullPointerException is caught as failure.
                if (Integer.parseInt(br.readLine().trim()) == 4488) {
                    int version = Integer.parseInt(br.readLine().trim());
                    if (version == 0) return null;
                } else return null;
                link_market = br.readLine().trim();
                int len = Integer.parseInt(br.readLine().trim());
                // A negative count throws NegativeArraySizeException, which the catch turns into a
                // null result.
                String [] appnames = new String[len];

                for (int i = 0; i != appnames.length; i++)
                    appnames[i] = br.readLine().trim();

                String[] langs = new String[] {""};
                int j = 0;
                String getl = Locale.getDefault().getLanguage();
                // The only candidate is the empty string, so j stays 0 only when the device
                // language is empty; for "en" it becomes 1 and the second name is chosen, and a
                // one-name list then throws and returns null.
                while (j != langs.length) {
                    if (langs[j].equals(getl)) break;
                    ++j;
                }
                appname = appnames[j];

                // The icon comes from a fixed resource URL, not from the descriptor.
                URL link = new URL(getResources().getString(R.string.activfish));
                return getNetImage(link);

            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;
            // link_market is set before later steps can fail, so both values are checked along
            // with the bitmap.
            if (appname == null || link_market == null) return;

            // Requires a PreferenceCategory with key "recommended" in the inflated XML; otherwise
            // the cast or addPreference throws on the UI thread.
            PreferenceCategory screenCategory = (PreferenceCategory) findPreference("recommended");
            Preference app = new Preference(WallpaperSeting.this);
            app.setTitle(appname);
            app.setIcon(new BitmapDrawable(getResources(), b));
            app.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link_market)));
            screenCategory.addPreference(app);
        }

        /**
         * Returns null on any failure, including HTTP error statuses, since
         * HttpURLConnection.getInputStream throws for them; doInBackground checks for this null.
         */
        private BufferedReader getNetReader (String urlFiles) {
            try {
                URL url = new URL(urlFiles);
                HttpURLConnection connection;
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                return new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            } catch (Exception ex){
                return null;
            }
        }

        /**
         * BitmapFactory.decodeStream yields null for undecodable data, and IOException also yields
         * null, so the caller sees a single null case.
         */
        public Bitmap getNetImage(URL link) {
            try {
                URLConnection ucon = link.openConnection();
                ucon.connect();
                InputStream is = new BufferedInputStream(ucon.getInputStream());
                Bitmap bm = BitmapFactory.decodeStream(is);
                is.close();
                return bm;
            } catch (IOException e) {
                return null;
            }
        }
    }


    /**
     * PreferenceActivity rejects fragments not approved here; only this class's own name is
     * accepted.
     */
    @Override
    protected boolean isValidFragment(String fragmentName) {
        return WallpaperSeting.class.getName().equals(fragmentName);
    }
    //Methods sharedpreferences
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    protected void onDestroy() {
        final SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();
        // Unregisters the listener added in onCreate before the activity is torn down.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler !=null) {
            handler.onPause();
        }
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler !=null) {
            handler.onResume();
        }
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested after super.onBackPressed has begun finishing this
        // activity.
        super.onBackPressed();
        ConfigApplication.getInstance().showInterstitial(this);
    }

}
