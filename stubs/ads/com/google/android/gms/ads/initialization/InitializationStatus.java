// Stand-in for Google's Mobile Ads SDK (not served by Maven Central): the status handed on initialization.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
