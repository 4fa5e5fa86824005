/*
 * Stand-in for Google Play services' app indexing, which no registry here serves. It holds only
 * the API token that Mainpage and level1 hand to GoogleApiClient.Builder.addApi; nothing is
 * indexed.
 */
package com.google.android.gms.appindexing;

public final class AppIndex {
    public static final String API = "AppIndex.API";

    private AppIndex() {
    }
}
