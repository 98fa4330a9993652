// Stand-in for the Google ad service's AdSize, which no registry here serves: the two banner sizes
// that AdmobManager picks from.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
