/*
 * Binds the activity_main layout, whose FrameLayout root holds a FrameLayout child with id
 * container. inflate creates the tree and passes it to bind, which requires that child and throws
 * a NullPointerException carrying its resource name when it is absent.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ActivityMainBinding implements ItemBinding {
    private final FrameLayout rootView;

    /**
     * Must be a descendant of the root, because findChildViewById does not match the root itself;
     * a root carrying the container id would still fail the lookup.
     */
    public final FrameLayout container;

    private ActivityMainBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // rootView must be a FrameLayout for this cast to succeed.
            return new ActivityMainBinding((FrameLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
