// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 v, String s) {}

    public static class r_2 {
        public static void a(r_2 r, String s) {}
    }
}
