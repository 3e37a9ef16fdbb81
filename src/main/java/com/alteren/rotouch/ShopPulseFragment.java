/*
 * Parses the ShopPulseData JSON from its arguments and fills the date and four MyGauge views.
 * setGauge copies title, value, goal and the goal-format flag into the gauge's public fields, then
 * invalidates the gauge so it redraws with them.
 */
package com.alteren.rotouch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

/**
 * The shop pulse page: the date and four gauges (sales, written, closed, average) against their
 * goals. Closed repair orders are measured against the written goal.
 */
public class ShopPulseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmentpulse, container, false);
        // requireArguments throws if the fragment was created without arguments; PulsePagerAdapter
        // always sets them.
        DataClasses.ShopPulseData data = new Gson().fromJson(requireArguments().getString("ShopPulseData"), DataClasses.ShopPulseData.class);
        ((TextView) view.findViewById(R.id.PulseDate)).setText(data.DateString);
        setGauge(view.findViewById(R.id.PulseSales), "Sales", data.Sales, data.SalesGoal, false);
        setGauge(view.findViewById(R.id.PulseWritten), "RO Written", data.ROWritten, data.ROGoal, true);
        setGauge(view.findViewById(R.id.PulseClosed), "RO Closed", data.ROClosed, data.ROGoal, true);
        setGauge(view.findViewById(R.id.PulseAverage), "RO Average", data.ROAverage, data.ROAvgGoal, false);
        return view;
    }

    private static void setGauge(MyGauge gauge, String title, String value, String goal, boolean goalInteger) {
        gauge.Title = title;
        // The server sends numbers as strings. toFloat maps anything unparsable, null included, to
        // 0: "1250.50" gives 1250.5 and "" gives 0.
        gauge.Value = toFloat(value);
        gauge.Goal = toFloat(goal);
        // This flag is true for the two order-count gauges and false for the sales and average
        // gauges.
        gauge.GoalInteger = goalInteger;
        gauge.invalidate();
    }

    private static float toFloat(String s) {
        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            return 0f;
        }
    }
}
