// Stand-in for the app's own ad library (com.dalnerio), missing from the sources: an ad loader that views are made for.
package com.dalnerio.core.ad.base;

import android.content.Context;

public interface AdHost {
    Context getContext();
}
