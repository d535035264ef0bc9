/*
 * Starts BannerWebActivity with the banner URL under the extra key read from
 * R.string.args_full_url. Through Robolectric's WebView shadow it checks that the first child of
 * full_content is a web view whose last loaded URL is that exact string.
 */
package com.zallezo.mediawidget.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zallezo.mediawidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The banner web page opens the url its intent carries in a web view beneath the loading view.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerWebActivityTest {

    @Test
    public void theBannerUrlIsLoaded() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BannerWebActivity.class)
                .putExtra(app.getString(R.string.args_full_url), "http://localhost:8080/banner/1");
        // setup drives the activity through create, start and resume, so anything loading the URL
        // in those callbacks has run before the check.
        BannerWebActivity activity = Robolectric.buildActivity(BannerWebActivity.class, intent).setup().get();

        ViewGroup content = activity.findViewById(R.id.full_content);
        // The cast relies on the web view being child 0 of the container; any view placed before
        // it would make this throw.
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals("http://localhost:8080/banner/1", Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
