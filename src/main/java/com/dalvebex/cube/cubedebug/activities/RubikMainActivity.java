/*
 * The home screen of the Rubik debug flow. On create it hides status-bar button 1, shows button 2
 * titled "刷新" and loads the home info. That load uses the home URL that the last
 * refreshWithPageSource saved in the "rubik" preferences if there is one, and
 * RKApplication.loadInfo if there is not.
 */
package com.dalvebex.cube.cubedebug.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dalvebex.cube.cubedebug.rubik.RKApplication;

public class RubikMainActivity extends RubikActivity {

    private static final String TAG = "RubikMainActivity";

    /**
     * Takes the cached path only when a URL was stored earlier; the stored value lasts across
     * launches until it is overwritten.
     */
    private void loadHomeInfo() {
        SharedPreferences preferences = getSharedPreferences("rubik", MODE_PRIVATE);
        String homeUrl = preferences.getString("rubik_home_url", null);
        if (homeUrl != null) {
            Log.i(TAG, "loadHomeInfo: use cached url:" + homeUrl);
            RKApplication.loadCacheInfo(this, homeUrl, rubickAppId);
        } else {
            RKApplication.loadInfo(this, rubickAppId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar.setButtonHidden(true, 1);
        statusBar.setButtonHidden(false, 2);
        statusBar.setButtionTitle("刷新", 2);

        loadHomeInfo();
    }

    @Override
    public void refreshWithPageSource(String url, String pageSource) {
        // Saves the URL after super has handled the page, so the next loadHomeInfo uses it; apply
        // writes asynchronously.
        super.refreshWithPageSource(url, pageSource);
        SharedPreferences preferences = getSharedPreferences("rubik", MODE_PRIVATE);
        preferences.edit().putString("rubik_home_url", url).apply();
    }
}
