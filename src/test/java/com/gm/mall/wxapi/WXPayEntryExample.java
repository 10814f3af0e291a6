/*
 * Stands in for WeChat by building the intent it would launch WXPayEntryActivity with. fromWeChat
 * is shared with WXPayEntryActivityTest. run() feeds the activity values taken from system
 * properties and prints what it broadcast and whether it finished.
 */
package com.gm.mall.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays WeChat's part and prints what the app got. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryExample {
    /**
     * Packs a PayResp into extras and adds the message fields: token key, content, SDK version and
     * sending package. The checksum extra is b.a over the same content, version and package given
     * in those fields.
     */
    static Intent fromWeChat(int errCode, String prepayId, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        resp.extData = extData;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://pay";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void run() {
        // errCode defaults to 0 when the property is unset. prepayId and extData are then null.
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(Integer.getInteger("errCode", 0), System.getProperty("prepayId"),
                        System.getProperty("extData"))).create().get();
        // Reads only the first broadcast. If the activity sent none, get(0) throws
        // IndexOutOfBoundsException and nothing is printed.
        PayResp got = new PayResp(
                shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getExtras());
        System.out.println("handed on: errCode=" + got.errCode + " prepayId=" + got.prepayId
                + " extData=" + got.extData + " finished=" + activity.isFinishing());
    }
}
