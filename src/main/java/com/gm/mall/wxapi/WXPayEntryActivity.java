/*
 * Empty subclass supplying a payment callback activity in this package; all its behavior comes
 * from the base class.
 */
package com.gm.mall.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity{}
