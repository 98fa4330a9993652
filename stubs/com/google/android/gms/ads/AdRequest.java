// Stand-in for the Google ad service's AdRequest, which no registry here serves: a plain request
// that carries nothing and fetches no ads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
