/*
 * Packs a feature id, name, type and an optional search flag into a Bundle attached to a new
 * PagerFragment, and injectArguments copies them back into the fragment's public fields. The
 * constructor always stores all three strings, so the required-key checks pass for any fragment
 * made by build. searchEnabled is optional, and when it is absent the fragment's default of true
 * stays.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

public final class PagerFragmentBuilder
{
    private final Bundle mArguments;

    public PagerFragmentBuilder(String featureId, String featureName, String featureType)
    {
        // A null value is still stored under its key, so containsKey remains true and
        // injectArguments accepts it.
        mArguments = new Bundle();
        mArguments.putString("featureId", featureId);
        mArguments.putString("featureName", featureName);
        mArguments.putString("featureType", featureType);
    }

    public static PagerFragment newPagerFragment(String featureId, String featureName, String featureType)
    {
        return new PagerFragmentBuilder(featureId, featureName, featureType).build();
    }

    public PagerFragment build()
    {
        PagerFragment fragment = new PagerFragment();
        // The fragment receives mArguments itself, not a copy as buildBundle returns, so later
        // changes made through this builder reach that fragment's arguments.
        fragment.setArguments(mArguments);
        return fragment;
    }

    public Bundle buildBundle()
    {
        // A copy, so callers cannot change the builder's bundle.
        return new Bundle(mArguments);
    }

    public PagerFragmentBuilder searchEnabled(boolean arg)
    {
        mArguments.putBoolean("searchEnabled", arg);
        return this;
    }

    public static final void injectArguments(PagerFragment fragment)
    {
        Bundle args = fragment.getArguments();
        // The checks run in order and assign as they go; for arguments holding only featureId,
        // that field is set before the exception for featureName is thrown.
        if (args == null)
        {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("featureId"))
        {
            throw new IllegalStateException("required argument featureId is not set");
        }
        fragment.featureId = args.getString("featureId");
        if (!args.containsKey("featureName"))
        {
            throw new IllegalStateException("required argument featureName is not set");
        }
        fragment.featureName = args.getString("featureName");
        if (!args.containsKey("featureType"))
        {
            throw new IllegalStateException("required argument featureType is not set");
        }
        fragment.featureType = args.getString("featureType");
        // When the key is absent, the field keeps its default of true.
        if (args.containsKey("searchEnabled"))
        {
            fragment.searchEnabled = args.getBoolean("searchEnabled");
        }
    }
}
