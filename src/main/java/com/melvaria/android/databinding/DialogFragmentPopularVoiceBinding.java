/*
 * Wraps the dialog_fragment_popular_voice layout, giving typed access to a GradientTextView, an
 * AppCompatButton, a RecyclerView and a TextView under a FrameLayout root. Both inflate overloads
 * end in bind. bind resolves the four children by ID in a fixed order and builds the holder, or
 * throws naming the first missing one.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.ui.view.GradientTextView;

import viewbinding.ItemBinding;

public final class DialogFragmentPopularVoiceBinding implements ItemBinding {
    /**
     * Typed as GradientTextView rather than a button class; bind casts the btn_cancel view to
     * exactly this type, so the layout must declare it as one.
     */
    public final GradientTextView btnCancel;
    public final AppCompatButton btnGo;
    public final RecyclerView rv;
    private final FrameLayout rootView;
    public final TextView tvMore;

    private DialogFragmentPopularVoiceBinding(FrameLayout rootView, GradientTextView btnCancel, AppCompatButton btnGo, RecyclerView rv, TextView tvMore) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnGo = btnGo;
        this.rv = rv;
        this.tvMore = tvMore;
    }

    @Override // viewbinding.ItemBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogFragmentPopularVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentPopularVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and attaches by hand when asked; parent then must not be
        // null, or addView throws.
        View root = inflater.inflate(R.layout.dialog_fragment_popular_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentPopularVoiceBinding bind(View rootView) {
        // id always holds the ID currently being searched for, so after a failed lookup the thrown
        // message names that view and no later one.
        int id = R.id.btn_cancel;
        GradientTextView gradientTextView = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
        if (gradientTextView != null) {
            id = R.id.btn_go;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (appCompatButton != null) {
                id = R.id.rv;
                // Only the view is resolved; bind sets no adapter on it, so that is left to the
                // caller.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.tv_more;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        // The root is cast to FrameLayout here; a different root type in the
                        // layout throws ClassCastException before any holder exists.
                        return new DialogFragmentPopularVoiceBinding((FrameLayout) rootView, gradientTextView, appCompatButton, recyclerView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
