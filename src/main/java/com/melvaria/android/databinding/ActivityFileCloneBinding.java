/*
 * Binds the activity_file_clone layout, made of two LinearLayout import containers, a
 * RecyclerView, several TextViews and a nested title bar binding, to typed fields. inflate creates
 * the tree from the layout resource and passes the root to bind. bind resolves eight ids in
 * declaration order and throws on the first missing one, naming it by resource name. A successful
 * bind yields an instance whose fields are all non-null.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;

import binding.ItemBinding;

public final class ActivityFileCloneBinding implements ItemBinding {
    private final ConstraintLayout rootView;

    /**
     * cvImportLocal and cvImportUrl are typed LinearLayout, so the views under cv_import_local and
     * cv_import_url must be LinearLayouts or bind throws ClassCastException.
     */
    public final LinearLayout cvImportLocal;

    public final LinearLayout cvImportUrl;

    /**
     * Nested binding built from the view under include_head; it is created midway through the
     * lookups, before rv and the text views are checked.
     */
    public final IncludeTitleBarBinding includeHead;

    public final RecyclerView rv;

    public final TextView tvClone;

    public final TextView tvHint;

    public final TextView tvImportLocal;

    public final TextView tvImportUrl;

    private ActivityFileCloneBinding(ConstraintLayout rootView, LinearLayout cvImportLocal,
            LinearLayout cvImportUrl, IncludeTitleBarBinding includeHead, RecyclerView rv,
            TextView tvClone, TextView tvHint, TextView tvImportLocal, TextView tvImportUrl) {
        this.rootView = rootView;
        this.cvImportLocal = cvImportLocal;
        this.cvImportUrl = cvImportUrl;
        this.includeHead = includeHead;
        this.rv = rv;
        this.tvClone = tvClone;
        this.tvHint = tvHint;
        this.tvImportLocal = tvImportLocal;
        this.tvImportUrl = tvImportUrl;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFileCloneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFileCloneBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the parent only shapes layout params; attaching, when
        // asked, is a separate addView that requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_file_clone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFileCloneBinding bind(View rootView) {
        int id;
        // Example: if tv_hint were missing, the checks for the two containers, the include, rv and
        // tv_clone pass, id is left at R.id.tv_hint, and the throw below reports that name.
        missingId: {
            id = R.id.cv_import_local;
            LinearLayout cvImportLocal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cvImportLocal == null) {
                break missingId;
            }

            id = R.id.cv_import_url;
            LinearLayout cvImportUrl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cvImportUrl == null) {
                break missingId;
            }

            id = R.id.include_head;
            View includeHead = ViewBindings.findChildViewById(rootView, id);
            if (includeHead == null) {
                break missingId;
            }
            // Only a non-null view reaches the nested bind, because of the check just above.
            IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_clone;
            TextView tvClone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClone == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_import_local;
            TextView tvImportLocal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvImportLocal == null) {
                break missingId;
            }

            id = R.id.tv_import_url;
            TextView tvImportUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvImportUrl == null) {
                break missingId;
            }

            // The cast of rootView requires a ConstraintLayout root.
            return new ActivityFileCloneBinding((ConstraintLayout) rootView, cvImportLocal,
                    cvImportUrl, binding_includeHead, rv, tvClone, tvHint, tvImportLocal,
                    tvImportUrl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
