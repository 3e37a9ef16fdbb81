/*
 * Tests ShopPulseActivity by fetching the ShopPulse reply straight from the test server with the
 * JDK HTTP client and comparing it with the figures the activity puts in its four gauges and its
 * summary table. A second test stops the server first and expects a toast and no pages. The gauge
 * test draws MyGauge onto a Canvas subclass that records the texts drawn and the fill colour,
 * which the draw helper hands back through the colour field.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopPulseActivityTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void showsTheStandInsFiguresOnBothPages() throws Exception {
        // Fetches the same endpoint the activity reads and parses it with Gson into the same data
        // class, so expected values come from the server's reply rather than being fixed in the
        // test.
        String body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(shop.server.baseUrl() + "/rowrest/rowrest/ShopPulse")).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        DataClasses.ShopPulseData want = new Gson().fromJson(body, DataClasses.ShopPulseData.class);

        ShopPulseActivity a = Robolectric.buildActivity(ShopPulseActivity.class).setup().get();
        // Both views are on pages of the pager, so the wait ends only once both pages exist.
        TestServer.waitFor(() -> a.findViewById(R.id.PulseSummaryTable) != null && a.findViewById(R.id.PulseSales) != null);

        assertEquals(want.DateString, ((TextView) a.findViewById(R.id.PulseDate)).getText().toString());
        MyGauge written = a.findViewById(R.id.PulseWritten), closed = a.findViewById(R.id.PulseClosed);
        MyGauge sales = a.findViewById(R.id.PulseSales), average = a.findViewById(R.id.PulseAverage);
        // The reply's figures are strings; each is parsed to a float and compared with a tolerance
        // of 0.001.
        assertEquals(Float.parseFloat(want.ROWritten), written.Value, 0.001);
        // Written and closed counts share one goal, ROGoal.
        assertEquals(Float.parseFloat(want.ROGoal), written.Goal, 0.001);
        assertEquals(Float.parseFloat(want.ROClosed), closed.Value, 0.001);
        assertEquals(Float.parseFloat(want.ROGoal), closed.Goal, 0.001);
        assertEquals(Float.parseFloat(want.Sales), sales.Value, 0.001);
        assertEquals(Float.parseFloat(want.SalesGoal), sales.Goal, 0.001);
        assertEquals(Float.parseFloat(want.ROAverage), average.Value, 0.001);
        assertEquals(Float.parseFloat(want.ROAvgGoal), average.Goal, 0.001);
        // Only the two count gauges show whole-number goals; sales and average do not.
        assertTrue(written.GoalInteger && closed.GoalInteger && !sales.GoalInteger && !average.GoalInteger);

        TableLayout table = a.findViewById(R.id.PulseSummaryTable);
        assertTrue(want.ROSummaryList.size() > 0);
        // One row more than the summary list, because child 0 is not a data row, which is why the
        // first entry is read from child 1.
        assertEquals(want.ROSummaryList.size() + 1, table.getChildCount());
        TableRow first = (TableRow) table.getChildAt(1);
        assertEquals(want.ROSummaryList.get(0).Status, ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals(want.ROSummaryList.get(0).Count, ((TextView) first.getChildAt(1)).getText().toString());
        assertEquals(want.ROSummaryList.get(0).Amount, ((TextView) first.getChildAt(2)).getText().toString());
    }

    @Test
    public void unreachableServerIsToldAndNoPagesShown() throws Exception {
        // Stopping the server before the activity is built makes its request fail.
        shop.stop();
        ShopPulseActivity a = Robolectric.buildActivity(ShopPulseActivity.class).setup().get();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unable to retrieve data.", ShadowToast.getTextOfLatestToast());
        // With no data the pager gets no adapter at all.
        assertNull(((ViewPager) a.findViewById(R.id.ShopPulseViewpager)).getAdapter());
    }

    /**
     * Written by the drawColor override in draw and read by the test after each draw.
     */
    private int colour;

    /** Draws a gauge, returning the texts drawn and keeping the goal colour it fills with. */
    private List<String> draw(MyGauge g, float value, float goal, boolean goalInteger) {
        // The gauge's fields are set directly before drawing, with no setter.
        g.Value = value;
        g.Goal = goal;
        g.GoalInteger = goalInteger;
        List<String> texts = new ArrayList<>();
        // Layout gives the gauge a 400 by 400 size so that its drawing has room.
        g.layout(0, 0, 400, 400);
        // The anonymous Canvas records each drawText call instead of drawing the text, and keeps
        // the last drawColor value in colour.
        g.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawColor(int color) {
                colour = color;
            }
        });
        return texts;
    }

    @Test
    public void gaugeGoalColoursAndIntegerGoals() {
        MyGauge g = new MyGauge(RuntimeEnvironment.getApplication());
        int green = Color.rgb(0, 200, 0), pink = Color.rgb(255, 157, 157);

        // Value 7.6 below goal 10.9 with integer goals: both numbers are cut to whole numbers,
        // giving "Goal: 10" and "7", and the fill is pink.
        assertTrue(draw(g, 7.6f, 10.9f, true).containsAll(List.of("Goal: 10", "7")));
        assertEquals(pink, colour);

        NumberFormat money = NumberFormat.getCurrencyInstance();
        // Value 500 above goal 450 with money goals: both are formatted as currency for the
        // default locale, and the fill is green.
        assertTrue(draw(g, 500f, 450f, false).containsAll(List.of("Goal: " + money.format(450f), money.format(500f))));
        assertEquals(green, colour);

        // Zero against a zero goal counts as reaching the goal, so the fill is green.
        draw(g, 0f, 0f, true);
        assertEquals(green, colour);
    }
}
