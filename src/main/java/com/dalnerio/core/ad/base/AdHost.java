// The app's own ad library: an ad loader that views are made for.
package com.dalnerio.core.ad.base;

import android.content.Context;

public interface AdHost {
    Context getContext();
}
