/*
 * Maps a layout resource id to the binding class made for that layout, building it over an already
 * inflated root view. BaseActivity and BaseFragment both call it right after inflating, so one
 * chain serves activity and fragment layouts alike and is the single place that decides which
 * screens get a binding.
 */
package com.lorrafen.format;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrafen.format.databinding.ActivityAboutBindingImpl;
import com.lorrafen.format.databinding.ActivityDetailsBindingImpl;
import com.lorrafen.format.databinding.ActivityFeekbackBindingImpl;
import com.lorrafen.format.databinding.ActivityFormatDetailsBindingImpl;
import com.lorrafen.format.databinding.ActivityGisterBindingImpl;
import com.lorrafen.format.databinding.ActivityLoginBindingImpl;
import com.lorrafen.format.databinding.ActivityMainBindingImpl;
import com.lorrafen.format.databinding.ActivityPrivacyBindingImpl;
import com.lorrafen.format.databinding.ActivitySearchBindingImpl;
import com.lorrafen.format.databinding.ActivitySharedBindingImpl;
import com.lorrafen.format.databinding.ActivitySplLaunchBindingImpl;
import com.lorrafen.format.databinding.FragmentAppBindingImpl;
import com.lorrafen.format.databinding.FragmentFormatBindingImpl;
import com.lorrafen.format.databinding.FragmentMainBindingImpl;
import com.lorrafen.format.databinding.FragmentMyBindingImpl;
import com.xiaomengqi.mobandaquan.R;

/**
 * What the data binding compiler would generate: the binding of each layout that has one. R ids
 * are not constants in this build, so an if chain stands where the generated switch would be.
 */
public class DataBinderMapperImpl {

    /** The binding for root, inflated from layoutId, or null for a layout without a binding. */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        // A layout needs its own branch here; without one its screen gets a null binding rather
        // than an error.
        if (layoutId == R.layout.activity_about) {
            // The component argument is handed through unchanged; both base classes pass null.
            return new ActivityAboutBindingImpl(component, root);
        } else if (layoutId == R.layout.activity_details) {
            return new ActivityDetailsBindingImpl(component, root);
        } else if (layoutId == R.layout.activity_feekback) {
            // The id and class names must match the layout resource and binding class exactly as
            // spelled.
            return new ActivityFeekbackBindingImpl(component, root);
        } else if (layoutId == R.layout.activity_format_details) {
            return new ActivityFormatDetailsBindingImpl(component, root);
        } else if (layoutId == R.layout.activity_gister) {
            return new ActivityGisterBindingImpl(component, root);
        } else if (layoutId == R.layout.activity_login) {
            return new ActivityLoginBindingImpl(component, root);
        } else if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(component, root);
        } else if (layoutId == R.layout.activity_privacy) {
            return new ActivityPrivacyBindingImpl(component, root);
        } else if (layoutId == R.layout.activity_search) {
            return new ActivitySearchBindingImpl(component, root);
        } else if (layoutId == R.layout.activity_shared) {
            return new ActivitySharedBindingImpl(component, root);
        } else if (layoutId == R.layout.activity_spl_launch) {
            // The order of the branches does not matter, since each layout id appears once.
            return new ActivitySplLaunchBindingImpl(component, root);
        } else if (layoutId == R.layout.fragment_app) {
            // Fragment layouts come through the same chain from BaseFragment.onCreateView.
            return new FragmentAppBindingImpl(component, root);
        } else if (layoutId == R.layout.fragment_format) {
            return new FragmentFormatBindingImpl(component, root);
        } else if (layoutId == R.layout.fragment_main) {
            return new FragmentMainBindingImpl(component, root);
        } else if (layoutId == R.layout.fragment_my) {
            return new FragmentMyBindingImpl(component, root);
        }
        // Null is the result for every other id, including layouts inflated without data binding.
        return null;
    }
}
