/*
 * Wraps the dialog_fragment_voice_setting layout, the largest here. Under a FrameLayout root it
 * holds two AppCompatButtons, a ConstraintLayout, a tab RecyclerView, three TextViews and a
 * ViewPager2. Both inflate overloads end in bind. bind resolves seven children by ID and reuses
 * the root itself for the container field, so container and getRoot refer to the same view. bind
 * throws, naming the first missing ID, if any lookup fails.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class DialogFragmentVoiceSettingBinding implements ItemBinding {
    public final AppCompatButton btnConfirm;
    public final AppCompatButton btnDefault;
    public final ConstraintLayout cl;
    /**
     * Not looked up by ID: bind fills it with the root FrameLayout, so container and getRoot
     * return one object, and anything added to container is added to the root.
     */
    public final FrameLayout container;
    private final FrameLayout rootView;
    public final RecyclerView rvTab;
    public final TextView tvCancel;
    public final TextView tvDone;
    public final TextView tvTitle;
    /**
     * Held as a view only; bind sets no adapter on it, so wiring pages is up to the caller.
     */
    public final ViewPager2 viewpager;

    private DialogFragmentVoiceSettingBinding(FrameLayout rootView, AppCompatButton btnConfirm, AppCompatButton btnDefault, ConstraintLayout cl, FrameLayout container, RecyclerView rvTab, TextView tvCancel, TextView tvDone, TextView tvTitle, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnDefault = btnDefault;
        this.cl = cl;
        this.container = container;
        this.rvTab = rvTab;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }

    @Override // viewbinding.ItemBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogFragmentVoiceSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentVoiceSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches with addView only on request; a null parent
        // with attachToParent true fails at that call.
        View root = inflater.inflate(R.layout.dialog_fragment_voice_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentVoiceSettingBinding bind(View rootView) {
        // The lookup order is btn_confirm, btn_default, cl, rv_tab, tv_cancel, tv_done, tv_title,
        // viewpager; container has no entry because it is the root.
        int id = R.id.btn_confirm;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (appCompatButton != null) {
            id = R.id.btn_default;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (appCompatButton2 != null) {
                id = R.id.cl;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    // The cast happens before rv_tab is searched, so a non-FrameLayout root throws
                    // ClassCastException here even if later views such as tv_done are also
                    // missing. From here on the same reference serves as both rootView and
                    // container.
                    FrameLayout frameLayout = (FrameLayout) rootView;
                    id = R.id.rv_tab;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.tv_cancel;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.tv_done;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                id = R.id.tv_title;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView3 != null) {
                                    id = R.id.viewpager;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager2 != null) {
                                        // frameLayout is passed twice, first as rootView and again
                                        // in fifth position as container.
                                        return new DialogFragmentVoiceSettingBinding(frameLayout, appCompatButton, appCompatButton2, constraintLayout, frameLayout, recyclerView, textView, textView2, textView3, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first ID whose lookup returned null; for a layout without tv_done the message
        // cites tv_done, and tv_title and viewpager go unchecked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
