/*
 * Stand-in for the legacy Gigya Socialize SDK class com.gigya.socialize.android.GSPluginFragment
 * (not served). Gigya's web screen sets are not rebuilt: the fragment shows nothing and reports
 * an error event to its listener once it is shown.
 */
package com.gigya.socialize.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.event.GSPluginListener;

public class GSPluginFragment extends Fragment {

    private String plugin;
    private GSObject params;
    private GSPluginListener pluginListener;

    public static GSPluginFragment newInstance(String plugin, GSObject params) {
        GSPluginFragment fragment = new GSPluginFragment();
        fragment.plugin = plugin;
        fragment.params = params;
        return fragment;
    }

    public void setPluginListener(GSPluginListener pluginListener) {
        this.pluginListener = pluginListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pluginListener != null) {
            GSObject error = new GSObject();
            error.put("errorCode", GSAPI.SERVICE_UNAVAILABLE);
            error.put("errorMessage", "Screen set " + plugin + " unavailable");
            pluginListener.onError(this, error);
        }
    }
}
