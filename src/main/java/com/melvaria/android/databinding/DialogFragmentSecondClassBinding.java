/*
 * Wraps the dialog_fragment_second_class layout, whose root is a ConstraintLayout rather than a
 * FrameLayout. It holds two AppCompatButtons, a RecyclerView and two TextViews. Both inflate
 * overloads end in bind. bind resolves the five children by ID and either returns the holder or
 * throws, naming the first absent ID.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class DialogFragmentSecondClassBinding implements ItemBinding {
    public final AppCompatButton btnConfirm;
    public final AppCompatButton btnDefault;
    /**
     * Typed as ConstraintLayout, so getRoot returns that type and callers can use
     * constraint-specific methods on it without casting.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView rvThirdClasses;
    public final TextView tvCancel;
    public final TextView tvTitle;

    private DialogFragmentSecondClassBinding(ConstraintLayout rootView, AppCompatButton btnConfirm, AppCompatButton btnDefault, RecyclerView rvThirdClasses, TextView tvCancel, TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnDefault = btnDefault;
        this.rvThirdClasses = rvThirdClasses;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override // viewbinding.ItemBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogFragmentSecondClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentSecondClassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; parent supplies layout parameters, and the
        // optional addView below needs it to be non-null.
        View root = inflater.inflate(R.layout.dialog_fragment_second_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentSecondClassBinding bind(View rootView) {
        // Lookups run btn_confirm, btn_default, rv_third_classes, tv_cancel, tv_title. Reassigning
        // id before each one lets the exception report exactly where the chain stopped.
        int id = R.id.btn_confirm;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (appCompatButton != null) {
            id = R.id.btn_default;
            // btn_confirm and btn_default share a type, so only their IDs tell them apart. The
            // constructor's argument order is what keeps each one on its matching field.
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (appCompatButton2 != null) {
                id = R.id.rv_third_classes;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.tv_cancel;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.tv_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            // Throws ClassCastException if the layout's root is not a
                            // ConstraintLayout, even when all five children were found.
                            return new DialogFragmentSecondClassBinding((ConstraintLayout) rootView, appCompatButton, appCompatButton2, recyclerView, textView, textView2);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. getResourceName turns the numeric ID, say the one for
        // rv_third_classes, into its readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
