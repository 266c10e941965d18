/*
 * Binds the activity_experience_clone layout, a title bar include plus a RecyclerView, to typed
 * fields. inflate builds the tree and passes its root to bind, which finds the include by id,
 * wraps it in an IncludeTitleBarBinding, and then finds the list; the first missing id ends in a
 * NullPointerException naming it.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;

import binding.ItemBinding;

public final class ActivityExperienceCloneBinding implements ItemBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding rather than a View, built by IncludeTitleBarBinding.bind from the
     * view found under include_head.
     */
    public final IncludeTitleBarBinding includeHead;

    public final RecyclerView rv;

    private ActivityExperienceCloneBinding(ConstraintLayout rootView,
            IncludeTitleBarBinding includeHead, RecyclerView rv) {
        this.rootView = rootView;
        this.includeHead = includeHead;
        this.rv = rv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityExperienceCloneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExperienceCloneBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_experience_clone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExperienceCloneBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.include_head;
            // Looked up as a plain View; the null check must happen here because the result goes
            // straight into the nested bind on the next step.
            View includeHead = ViewBindings.findChildViewById(rootView, id);
            if (includeHead == null) {
                break missingId;
            }
            IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new ActivityExperienceCloneBinding((ConstraintLayout) rootView,
                    binding_includeHead, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
