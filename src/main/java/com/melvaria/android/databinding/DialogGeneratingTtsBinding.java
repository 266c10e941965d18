/*
 * Wraps the dialog_generating_tts layout under a LinearLayoutCompat root. It holds a
 * ConstraintLayout, a LottieAnimationView, a FakeBoldTextView and two plain TextViews. Both
 * inflate overloads end in bind. bind resolves the five children by ID in a fixed order and
 * returns the holder, or throws naming the first one it could not find.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvaria.android.R;
import com.melvaria.common.ui.view.FakeBoldTextView;

import viewbinding.ItemBinding;

public final class DialogGeneratingTtsBinding implements ItemBinding {
    public final ConstraintLayout clHint;
    /**
     * content and tvContent are separate views, found under the IDs content and tv_content; the
     * shared word does not make them one widget.
     */
    public final TextView content;
    /**
     * Held as a view only; bind neither loads nor starts any animation.
     */
    public final LottieAnimationView lottieView;
    private final LinearLayoutCompat rootView;
    public final FakeBoldTextView title;
    public final TextView tvContent;

    private DialogGeneratingTtsBinding(LinearLayoutCompat rootView, ConstraintLayout clHint, TextView content, LottieAnimationView lottieView, FakeBoldTextView title, TextView tvContent) {
        this.rootView = rootView;
        this.clHint = clHint;
        this.content = content;
        this.lottieView = lottieView;
        this.title = title;
        this.tvContent = tvContent;
    }

    @Override // viewbinding.ItemBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static DialogGeneratingTtsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGeneratingTtsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout parameters; attaching is done below with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_generating_tts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGeneratingTtsBinding bind(View rootView) {
        // Lookups run cl_hint, content, lottie_view, title, tv_content, and each step overwrites
        // id so the error can name the failing view.
        int id = R.id.cl_hint;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.content;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.lottie_view;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (lottieAnimationView != null) {
                    id = R.id.title;
                    FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                    if (fakeBoldTextView != null) {
                        id = R.id.tv_content;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            // The root is cast to LinearLayoutCompat, so getRoot returns that
                            // type; a layout with any other root element throws ClassCastException
                            // here.
                            return new DialogGeneratingTtsBinding((LinearLayoutCompat) rootView, constraintLayout, textView, lottieAnimationView, fakeBoldTextView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the readable resource name
        // of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
