/*
 * Tests technician messaging in two parts. The first is MessangerActivity loading the thread from
 * a TestServer and sending a message. The second is ROTouchMessagingService handling a push. setUp
 * stores a technician ID and an unread count of 2, and opening the thread resets that count to 0.
 * A push raises the count to 3, broadcasts it, and posts a notice that opens DisplayGCMActivity;
 * confirming there clears the notice. tearDown stops the server after each test.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alteren.rotouch.receivers.MessageCountReceiver;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
        // commit rather than apply, so the values are written before the activity or service reads
        // them.
        TestServer.prefs().edit().putString("TechID", "T1").putInt("number_of_messages", 2).commit();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /**
     * Gets the row at position i straight from the adapter, so the test needs no laid-out list
     * children.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheThreadAndSendsAMessage() throws Exception {
        MessangerActivity a = Robolectric.buildActivity(MessangerActivity.class).setup().get();
        ListView list = a.findViewById(R.id.MessangerList);
        // The thread loads asynchronously, and waitFor blocks until the adapter has been set.
        TestServer.waitFor(() -> list.getAdapter() != null);
        assertEquals(0, TestServer.prefs().getInt("number_of_messages", -1));
        assertEquals(3, list.getAdapter().getCount());
        // Each row holds both bubbles and hides the one that does not apply: row 0 is incoming and
        // row 1 outgoing.
        View in = row(list, 0), out = row(list, 1);
        assertEquals(View.VISIBLE, in.findViewById(R.id.MessageIn).getVisibility());
        assertEquals(View.GONE, in.findViewById(R.id.MessageOut).getVisibility());
        assertEquals("Jake, the Camry's owner approved the front brakes.", text(in, R.id.MessageTextView));
        assertEquals(View.VISIBLE, out.findViewById(R.id.MessageOut).getVisibility());
        assertEquals("Rotors are on order, should be here after lunch.", text(out, R.id.MessageOutTextView));

        EditText box = a.findViewById(R.id.SendTechMessage);
        // The server's message count before sending, so the blank send below can be shown to add
        // nothing.
        int stored = shop.server.data().Messages.size();
        // Whitespace alone is not sent, and after idling the stored count is unchanged.
        box.setText("   ");
        a.findViewById(R.id.send_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stored, shop.server.data().Messages.size());

        box.setText("Transit tires done.");
        a.findViewById(R.id.send_fab).performClick();
        // The sent text becomes the fourth row once the server answers, and the input box is
        // cleared.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("", box.getText().toString());
        assertEquals("Transit tires done.", text(row(list, 3), R.id.MessageOutTextView));
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.MessageOut).getVisibility());
        assertEquals(stored + 1, shop.server.data().Messages.size());
    }

    @Test
    public void pushMessageRaisesTheCountAndItsNoticeOpensTheMessage() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the FCM event action within this package, which shows the manifest routes it to
        // ROTouchMessagingService.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(ROTouchMessagingService.class.getName(), services.get(0).serviceInfo.name);

        List<Integer> counts = new ArrayList<>();
        // counts::add records every count broadcast, in order.
        LocalBroadcastManager.getInstance(app).registerReceiver(
                new MessageCountReceiver(counts::add), new IntentFilter("update_message_count"));
        ROTouchMessagingService service = Robolectric.setupService(ROTouchMessagingService.class);
        service.onNewToken("token-1");
        assertEquals("token-1", TestServer.prefs().getString("PushID", ""));

        Bundle push = new Bundle();
        push.putString("message", "The Malibu is ready.");
        // The push's message ID comes back as the notice intent's message_id extra, m7.
        push.putString("google.message_id", "m7");
        service.onMessageReceived(new RemoteMessage(push));
        shadowOf(Looper.getMainLooper()).idle();
        // The 2 from setUp plus one push gives 3, and the broadcast carries the same value.
        assertEquals(3, TestServer.prefs().getInt("number_of_messages", 0));
        assertEquals(List.of(3), counts);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notices = shadowOf(nm).getAllNotifications();
        assertEquals(1, notices.size());
        // contentIntent is a PendingIntent, and the shadow returns the intent it wraps.
        Intent open = shadowOf(notices.get(0).contentIntent).getSavedIntent();
        assertEquals(DisplayGCMActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("m7", open.getStringExtra("message_id"));

        DisplayGCMActivity shown = Robolectric.buildActivity(DisplayGCMActivity.class, open).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The Malibu is ready.", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog finishes the activity and removes the notice.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isFinishing());
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        // Without a message_id extra, DisplayGCMActivity is finishing right after setup.
        assertTrue(Robolectric.buildActivity(DisplayGCMActivity.class, new Intent(app, DisplayGCMActivity.class)).setup().get().isFinishing());

        // each message keeps a notice of its own, though reading the chat starts the count again
        for (int k = 0; k < 2; k++) {
            TestServer.prefs().edit().putInt("number_of_messages", 0).commit();
            service.onMessageReceived(new RemoteMessage(push));
        }
        // Both pushes see a count of 0 yet leave two notices, so the notice ID cannot come from
        // the count alone.
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
    }
}
