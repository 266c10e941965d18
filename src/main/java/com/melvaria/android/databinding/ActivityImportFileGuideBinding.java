/*
 * Binds the activity_import_file_guide layout, a title bar include and one ImageView, to typed
 * fields. inflate builds the tree and passes the root to bind, which checks include_head first and
 * then iv_content, throwing a NullPointerException with the resource name of whichever is found
 * missing first.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;

import binding.ItemBinding;

public final class ActivityImportFileGuideBinding implements ItemBinding {
    private final ConstraintLayout rootView;

    /**
     * Nested binding wrapping the included view, built by IncludeTitleBarBinding.bind.
     */
    public final IncludeTitleBarBinding includeHead;

    public final ImageView ivContent;

    private ActivityImportFileGuideBinding(ConstraintLayout rootView,
            IncludeTitleBarBinding includeHead, ImageView ivContent) {
        this.rootView = rootView;
        this.includeHead = includeHead;
        this.ivContent = ivContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityImportFileGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImportFileGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, which may be null when attachToParent is false, only supplies layout params;
        // the explicit addView afterwards is what attaches.
        View root = inflater.inflate(R.layout.activity_import_file_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImportFileGuideBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so after a break it identifies the missing view; if
        // both are missing, only include_head is reported.
        missingId: {
            id = R.id.include_head;
            View includeHead = ViewBindings.findChildViewById(rootView, id);
            if (includeHead == null) {
                break missingId;
            }
            IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

            id = R.id.iv_content;
            ImageView ivContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            return new ActivityImportFileGuideBinding((ConstraintLayout) rootView,
                    binding_includeHead, ivContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
