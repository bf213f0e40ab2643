/*
 * Subclass of the push library's common service that adds nothing, inheriting all its behaviour.
 */
package com.miriro.orderfoodmanage.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService{
}
