/*
 * Reads the title and URL from the extras, completes the URL when needed and loads it in the
 * WebView; the home arrow closes the screen.
 */
package com.alteren.rotouch;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alteren.rotouch.databinding.ActivityWebViewBinding;
import com.alteren.rotouch.utils.Constants;

/**
 * Shows a web page (a checklist report): extra Constants.URL, an optional title under
 * Constants.WEB_VIEW_ACTIVITY_TITLE, and Constants.IS_ALREADY_COMPLETE_URL false for a path on the
 * shop's server (DataPath + "/rowrest/rowrest/" is put before it).
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebViewBinding binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent in = getIntent();
        String title = in.getStringExtra(Constants.WEB_VIEW_ACTIVITY_TITLE);
        if (title != null) setTitle(title);
        String url = in.getStringExtra(Constants.URL);
        // The flag defaults to true, so a caller that omits it gets the URL used as is. When it is
        // false, a DataPath of "X" and a URL of "report/5" give "X/rowrest/rowrest/report/5".
        if (!in.getBooleanExtra(Constants.IS_ALREADY_COMPLETE_URL, true)) {
            url = getSharedPreferences("ROTouch", MODE_PRIVATE).getString("DataPath", "") + "/rowrest/rowrest/" + url;
        }
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // an external browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
