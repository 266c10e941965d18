/*
 * Holds typed references to the clone-language dialog layout: a root FrameLayout, a positive
 * button, a close icon, a title, a constraint container and an included language selector. inflate
 * builds the tree and hands its root to bind. bind resolves the children by id in order and wraps
 * the selector view in its own binding. It constructs the object only when every lookup succeeds,
 * and the first missing id ends the call with an exception that names it.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

/**
 * A view binding class for the layout <code>dialog_select_clone_language.xml</code>.
 */
public final class DialogSelectCloneLanguageBinding implements ItemBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnPositive;

    @NonNull
    public final ImageView ivClose;

    /**
     * Stored as a binding for the included layout rather than as a View, so callers reach the
     * selector's children through this object.
     */
    @NonNull
    public final LayoutLanguageSelectorBinding languageSelectContainer;

    @NonNull
    public final ConstraintLayout llContainer;

    @NonNull
    public final TextView tvTitle;

    private DialogSelectCloneLanguageBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnPositive, @NonNull ImageView ivClose,
            @NonNull LayoutLanguageSelectorBinding languageSelectContainer,
            @NonNull ConstraintLayout llContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnPositive = btnPositive;
        this.ivClose = ivClose;
        this.languageSelectContainer = languageSelectContainer;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectCloneLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectCloneLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself; the parent only supplies
        // layout params for it.
        View root = inflater.inflate(R.layout.dialog_select_clone_language, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise a
            // NullPointerException is thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectCloneLanguageBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the code after the labeled block can name the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.btn_positive;
            AppCompatButton btnPositive = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.language_select_container;
            // Left as a plain View with no cast, because it is only handed to the nested binding's
            // bind.
            View languageSelectContainer = ViewBindings.findChildViewById(rootView, id);
            if (languageSelectContainer == null) {
                break missingId;
            }
            // Runs before ll_container and tv_title are looked up, so any exception thrown while
            // binding the included layout propagates from here and those later checks never
            // happen.
            LayoutLanguageSelectorBinding languageSelectContainerBinding = LayoutLanguageSelectorBinding.bind(languageSelectContainer);

            id = R.id.ll_container;
            ConstraintLayout llContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSelectCloneLanguageBinding((FrameLayout) rootView, btnPositive, ivClose,
                    languageSelectContainerBinding, llContainer, tvTitle);
        }
        // Example: if btn_positive is found but iv_close is absent, id still equals R.id.iv_close
        // here, so the message names iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
