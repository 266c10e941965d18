/*
 * Holds typed references to the views of the fragment_history_audio layout: a LinearLayout root, a
 * back icon, a TabLayout, select and title texts, and a ViewPager2. inflate builds the layout and
 * hands it to bind. bind checks five child ids in order and throws with the name of the first one
 * missing.
 */
package com.melvaria.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.history.R;

import binding.ItemBinding;

public final class FragmentHistoryAudioBinding implements ItemBinding {
    private final LinearLayout rootView;
    /**
     * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
     * LinearLayout.
     */
    public final LinearLayout container;
    public final ImageView ivBack;
    public final TabLayout tlClass;
    public final TextView tvSelect;
    public final TextView tvTitle;
    public final ViewPager2 viewpager;

    private FragmentHistoryAudioBinding(LinearLayout rootView, LinearLayout container,
            ImageView ivBack, TabLayout tlClass, TextView tvSelect, TextView tvTitle,
            ViewPager2 viewpager) {
        this.rootView = rootView;
        this.container = container;
        this.ivBack = ivBack;
        this.tlClass = tlClass;
        this.tvSelect = tvSelect;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHistoryAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHistoryAudioBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching and added by hand when attachToParent is true, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_history_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHistoryAudioBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when every child exists.
        LinearLayout container = (LinearLayout) rootView;
        // The lookups run iv_back, tl_class, tv_select, tv_title, viewpager. The first null ends
        // the chain while id still names it.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.tl_class;
            TabLayout tlClass = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlClass != null) {
                id = R.id.tv_select;
                TextView tvSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSelect != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.viewpager;
                        ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                        if (viewpager != null) {
                            // The root is passed twice, as the root and as container.
                            return new FragmentHistoryAudioBinding(container, container, ivBack,
                                    tlClass, tvSelect, tvTitle,
                                    viewpager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
