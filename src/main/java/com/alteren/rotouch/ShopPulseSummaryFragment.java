/*
 * Parses the same pulse JSON from its arguments and builds a table in code: a bold header row,
 * then one row per ROSummaryData entry. addRow makes a TableRow of three TextViews in status,
 * count and amount order and appends it to the table. A missing summary list leaves only the
 * header.
 */
package com.alteren.rotouch;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

/**
 * The shop pulse summary page: one table row per repair-order status with its count and amount.
 */
public class ShopPulseSummaryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmentshoppulsesummary, container, false);
        DataClasses.ShopPulseData data = new Gson().fromJson(requireArguments().getString("ShopPulseData"), DataClasses.ShopPulseData.class);
        TableLayout table = view.findViewById(R.id.PulseSummaryTable);
        addRow(table, "Status", "Count", "Amount", true);
        if (data.ROSummaryList != null) {
            for (DataClasses.ROSummaryData item : data.ROSummaryList) {
                addRow(table, item.Status, item.Count, item.Amount, false);
            }
        }
        return view;
    }

    /**
     * Cells are created with the table's context, and setPadding takes pixels, not dp.
     */
    private static void addRow(TableLayout table, String status, String count, String amount, boolean header) {
        TableRow row = new TableRow(table.getContext());
        for (String text : new String[]{status, count, amount}) {
            TextView cell = new TextView(table.getContext());
            cell.setText(text);
            cell.setPadding(8, 8, 8, 8);
            if (header) {
                cell.setTypeface(null, Typeface.BOLD);
            }
            row.addView(cell);
        }
        table.addView(row);
    }
}
