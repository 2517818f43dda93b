// Stand-in for the Pangle content (short-video) SDK: the full-screen video feed, a plain Fragment showing a plain view.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import standin.PlainAdView;

public class PlainContentFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new PlainAdView(inflater.getContext(), "Video", null);
    }
}
