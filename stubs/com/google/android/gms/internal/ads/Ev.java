// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package com.google.android.gms.internal.ads;

public class Ev {
    public Object d, e;
}
