/*
 * Extends the JPush JCommonService without overriding or adding anything.
 */
package com.jalvovan.tbr.service;

import cn.jpush.android.service.JCommonService;

public class JPushCommonService extends JCommonService {
}
