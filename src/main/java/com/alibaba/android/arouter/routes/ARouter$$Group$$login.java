/*
 * Registers the six login-group screens with the router: loadInto fills a caller-supplied map
 * keyed by path, and each value pairs an activity class with a lower-cased path, the group name
 * "login" and, for two screens, a map of extra names they accept.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tencent.activity.CodeAtivity;
import com.tencent.activity.DetailedActivity;
import com.tencent.activity.ForGetActivity;
import com.tencent.activity.LoginActivity;
import com.tencent.activity.ResetActivity;
import com.tencent.activity.WelcomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "login" group: the login module's screens under "/login/".
 */
public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * Entries are added with put, so running this again on the same map replaces the six entries
   * instead of adding copies. Keys keep the class-name capitals while the stored path is
   * lower-cased, so "/login/CodeAtivity" stores "/login/codeativity".
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Nine parameter names, each mapped to the same type code 8. The double-brace HashMap is an
    // anonymous subclass built anew on each call, and the trailing -1 and -2147483648
    // (Integer.MIN_VALUE) are shared by all six entries.
    atlas.put("/login/CodeAtivity", RouteMeta.build(RouteType.ACTIVITY, CodeAtivity.class, "/login/codeativity", "login", new HashMap<String, Integer>() {{put("phone", 8); put("regist", 8); put("code", 8); put("uuid", 8); put("wxopenid", 8); put("qqopenid", 8); put("wxname", 8); put("wxiamge", 8); put("update", 8); }}, -1, -2147483648));
    atlas.put("/login/DetailedActivity", RouteMeta.build(RouteType.ACTIVITY, DetailedActivity.class, "/login/detailedactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ForGetActivity", RouteMeta.build(RouteType.ACTIVITY, ForGetActivity.class, "/login/forgetactivity", "login", new HashMap<String, Integer>() {{put("registr", 8); put("wxopenid", 8); put("qqopenid", 8); put("wxname", 8); put("wxiamge", 8); put("update", 8); }}, -1, -2147483648));
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ResetActivity", RouteMeta.build(RouteType.ACTIVITY, ResetActivity.class, "/login/resetactivity", "login", null, -1, -2147483648));
    atlas.put("/login/WelcomeActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/login/welcomeactivity", "login", null, -1, -2147483648));
  }
}
