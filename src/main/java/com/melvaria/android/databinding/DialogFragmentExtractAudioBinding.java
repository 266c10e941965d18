/*
 * Wraps the dialog_fragment_extract_audio layout, holding a LoadingButton, a CardView, a
 * ClearTextEditText, an ImageView and two TextViews as typed fields. Both inflate overloads funnel
 * into bind. bind looks up the six required children in a fixed order and either constructs the
 * holder or throws, naming the first absent ID. No state is cached or shared between instances, so
 * each call yields a fresh holder over whatever view it was given.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.base.ui.LoadingButton;
import com.melvaria.common.ui.view.ClearTextEditText;

import viewbinding.ItemBinding;

public final class DialogFragmentExtractAudioBinding implements ItemBinding {
    public final LoadingButton btn;
    public final CardView container;
    public final ClearTextEditText et;
    public final ImageView ivClose;
    /**
     * The only field not found by ID: it is the view passed to bind, narrowed to FrameLayout.
     */
    private final FrameLayout rootView;
    public final TextView tvError;
    public final TextView tvTitle;

    private DialogFragmentExtractAudioBinding(FrameLayout rootView, LoadingButton btn, CardView container, ClearTextEditText et, ImageView ivClose, TextView tvError, TextView tvTitle) {
        this.rootView = rootView;
        this.btn = btn;
        this.container = container;
        this.et = et;
        this.ivClose = ivClose;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
    }

    @Override // viewbinding.ItemBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogFragmentExtractAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentExtractAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent serves only to size the root here; attaching, when requested, is done with
        // addView afterwards, so a null parent combined with attachToParent true fails there.
        View root = inflater.inflate(R.layout.dialog_fragment_extract_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentExtractAudioBinding bind(View rootView) {
        // Lookups run btn, container, et, iv_close, tv_error, tv_title. The chain stops at the
        // first null, and id still holds that view's ID for the error message.
        int id = R.id.btn;
        LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
        if (loadingButton != null) {
            id = R.id.container;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.et;
                ClearTextEditText clearTextEditText = (ClearTextEditText) ViewBindings.findChildViewById(rootView, id);
                if (clearTextEditText != null) {
                    id = R.id.iv_close;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.tv_error;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.tv_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                // Casting rootView to FrameLayout assumes the layout's root
                                // element is one; any other root type raises ClassCastException
                                // here.
                                return new DialogFragmentExtractAudioBinding((FrameLayout) rootView, loadingButton, cardView, clearTextEditText, imageView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into a
        // name of the form package:id/tv_error, which makes the failure readable in a crash log.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
