/*
 * Loads a web page in a WebView from the stored DataPath preference plus "/rowrest/eula.htm", with
 * JavaScript enabled, and hides its EULAPrint element once the page finishes loading. AgreeClick
 * just closes the screen. Disagree shows an alert whose OK button does nothing, so the screen
 * stays open until the user agrees or leaves some other way.
 */
package com.alteren.rotouch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class EULAActivity extends AppCompatActivity {
    final Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences settings = getSharedPreferences("ROTouch", Context.MODE_PRIVATE);
        // An unset DataPath gives an empty base, so the requested URL is only the path part.
        String baseURL = settings.getString("DataPath","");
        setContentView(R.layout.activity_eula);
        WebView webView = findViewById(R.id.eula_view);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the script injected in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(baseURL + "/rowrest/eula.htm");
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                // hide the print link
                view.loadUrl("javascript:(function(){document.getElementById('EULAPrint').style.visibility='hidden';})()");
            }
        });
    }

    /**
     * Agreeing only closes the activity; nothing is recorded in preferences here.
     */
    public void AgreeClick(View v) {
        try {
            finish();
        } catch (Exception e) {

        }
    }

    public void Disagree(View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("You cannot run this software without agreeing to the license.")
                .setTitle("License Agreement")
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            // Empty handler: the alert closes and the license screen remains.
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
