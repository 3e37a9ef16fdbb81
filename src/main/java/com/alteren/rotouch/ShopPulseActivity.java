/*
 * Loads the shop pulse figures with one GET through DataAdapter while a modal progress dialog
 * shows, then builds a two-tab ViewPager. The raw JSON reply goes to PulsePagerAdapter, which
 * hands the same string to both fragments as the "ShopPulseData" argument, and each fragment
 * parses it for itself. The tabs are tied to the pager only after data arrives, so on an error the
 * screen stays empty apart from a toast.
 */
package com.alteren.rotouch;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Shop pulse: today's figures against their goals (gauges) and the open repair orders by status
 * (summary), one tab each.
 */
public class ShopPulseActivity extends AppCompatActivity implements DataAdapterCompleted {
    final Context context = this;
    /**
     * Shown in onCreate and dismissed first thing in onDataAdapterComplete, whether or not the
     * load worked.
     */
    ProgressDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppulse);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
        new DataAdapter(context).execute("ShopPulse", "GET", "");
    }

    /**
     * Home closes the screen, and the call still falls through to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onDataAdapterComplete(String response, String error, String tag) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The pages get the reply as it came.
        if (error != null || response.isEmpty()) {
            // The server's error text wins; an empty reply gets a generic message instead.
            Toast.makeText(this, error != null ? error : "Unable to retrieve data.", Toast.LENGTH_LONG).show();
            return;
        }
        ViewPager viewPager = findViewById(R.id.ShopPulseViewpager);
        viewPager.setAdapter(new PulsePagerAdapter(getSupportFragmentManager(), response));
        TabLayout tabs = findViewById(R.id.ShopPulseTabs);
        tabs.setupWithViewPager(viewPager);
    }

    static class PulsePagerAdapter extends FragmentPagerAdapter {
        private final String pulseData;

        PulsePagerAdapter(FragmentManager fm, String pulseData) {
            // Only the visible page is moved to the resumed state; the other page stays merely
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pulseData = pulseData;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the gauges page and any other position the summary, and getCount
            // limits the positions to 0 and 1. Each page gets a fresh Bundle carrying the whole
            // reply.
            Fragment fragment = position == 0 ? new ShopPulseFragment() : new ShopPulseSummaryFragment();
            Bundle args = new Bundle();
            args.putString("ShopPulseData", pulseData);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Pulse" : "Summary";
        }
    }
}
