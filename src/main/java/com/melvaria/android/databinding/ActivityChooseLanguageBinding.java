/*
 * Binds the activity_choose_language layout: a search field, a result list and an included title
 * bar whose own binding is built from its root view. inflate creates the layout, and bind resolves
 * these children in order, failing on the first missing one.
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
import com.melvaria.common.ui.view.SearchEditText;

import viewbinding.ItemBinding;

public final class ActivityChooseLanguageBinding implements ItemBinding {

    private final ConstraintLayout rootView;

    public final SearchEditText etSearch;

    public final RecyclerView rvSearch;

    public final IncludeTitleBarBinding title;

    private ActivityChooseLanguageBinding(ConstraintLayout rootView, SearchEditText etSearch,
            RecyclerView rvSearch, IncludeTitleBarBinding title) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.rvSearch = rvSearch;
        this.title = title;
    }

    /**
     * If et_search is missing, id still equals R.id.et_search at the throw, so the message names
     * it and the other two lookups never run.
     */
    public static ActivityChooseLanguageBinding bind(View rootView) {
        int id;
        id = R.id.et_search;
        SearchEditText etSearch = (SearchEditText) ViewBindings.findChildViewById(rootView, id);
        if (etSearch != null) {
            id = R.id.rv_search;
            RecyclerView rvSearch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSearch != null) {
                id = R.id.title;
                // Found as a plain View and converted by IncludeTitleBarBinding.bind, so the title
                // field holds that binding object rather than the view itself.
                View title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    IncludeTitleBarBinding titleBinding = IncludeTitleBarBinding.bind(title);
                    return new ActivityChooseLanguageBinding((ConstraintLayout) rootView, etSearch, rvSearch, titleBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static ActivityChooseLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChooseLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the root is added to parent before binding only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
