package com.pellerex.hst;

import android.content.ContentResolver;
import android.content.UriPermission;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's ContentResolver (robolectric.properties names it): Robolectric's own, plus the one call it
 * leaves to a system service it doesn't run (UriGrantsManager). The statistics SDK asks it on a background
 * thread at start; a phone answers with the URIs this app granted others, here none.
 */
@Implements(ContentResolver.class)
public class HostContentResolver extends ShadowContentResolver {
    @Implementation
    protected List<UriPermission> getOutgoingPersistedUriPermissions() {
        return new ArrayList<>();
    }
}
