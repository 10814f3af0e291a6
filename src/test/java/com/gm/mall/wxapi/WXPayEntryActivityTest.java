/*
 * Drives WXPayEntryActivity with intents built by fromWeChat and inspects the broadcasts it sends.
 * The tests check that pay results are handed on to the app's own package in arrival order and
 * that the activity finishes. They also check that a bad checksum or a non-pay command leads to no
 * broadcast.
 */
package com.gm.mall.wxapi;

import static com.gm.mall.wxapi.WXPayEntryExample.fromWeChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * Taken once when the test instance is built. Later assertions read it after the activity has
     * run, so they rely on this list showing broadcasts sent afterwards.
     */
    private final List<Intent> sent =
            shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();

    @Test
    public void handsOnPayResultAndFinishes() {
        // create() handles the launching intent (errCode -1, "wx1") and newIntent then handles a
        // second one ("wx2"). That gives two broadcasts in that order.
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(
                WXPayEntryActivity.class, fromWeChat(-1, "wx1", "order-1")).create();
        controller.newIntent(fromWeChat(0, "wx2", "order-2"));
        assertEquals(2, sent.size());
        // The broadcast is limited to the app's own package rather than going out to every
        // receiver.
        assertEquals("com.gm.mall", sent.get(0).getPackage());
        PayResp first = new PayResp(sent.get(0).getExtras());
        assertEquals(-1, first.errCode);
        assertEquals("wx1", first.prepayId);
        assertEquals("wx2", new PayResp(sent.get(1).getExtras()).prepayId);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void handsOnOnlyWeChatsPayResults() {
        // Replaces the checksum that fromWeChat put in. The activity still finishes, and the final
        // assertion shows nothing was sent.
        Intent forged = fromWeChat(0, "wx1", "order-1").putExtra("_mmessage_checksum", new byte[16]);
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, forged).create().get().isFinishing());
        // Overrides the command type so that the response is no longer a pay result. No broadcast
        // may come of it.
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(0, "wx1", "order-1")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)).create();
        assertTrue(sent.isEmpty());
    }
}
