/*
 * Wraps the dialog_congratulations layout so callers get its button, icon and two text views as
 * typed fields instead of looking each one up by ID. Callers either inflate the layout through one
 * of the inflate overloads or hand an already inflated view to bind. Both paths end in bind, which
 * resolves every required child and builds the holder, or throws if any of them is absent.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class DialogCongratulationsBinding implements ItemBinding {
    public final AppCompatButton btnPositive;
    public final ImageView ivIcon;
    /**
     * Kept private and exposed only through getRoot, which returns the FrameLayout that the whole
     * layout hangs from.
     */
    private final FrameLayout rootView;
    public final TextView tvContent;
    public final TextView tvTitle;

    private DialogCongratulationsBinding(FrameLayout rootView, AppCompatButton btnPositive, ImageView ivIcon, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.btnPositive = btnPositive;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override // viewbinding.ItemBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogCongratulationsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container, so its own
        // layout_width and layout_height take effect only once it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static DialogCongratulationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching happens by hand below; parent
        // still supplies the layout parameters. Calling with attachToParent true and a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_congratulations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCongratulationsBinding bind(View rootView) {
        // id is reassigned before each lookup so the exception message names the first missing
        // view; a layout lacking iv_icon reports iv_icon, and tv_content and tv_title are never
        // checked.
        int id = R.id.btn_positive;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (appCompatButton != null) {
            id = R.id.iv_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.tv_content;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.tv_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        // Throws ClassCastException instead of the missing-view error if the
                        // layout's root is not a FrameLayout.
                        return new DialogCongratulationsBinding((FrameLayout) rootView, appCompatButton, imageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
