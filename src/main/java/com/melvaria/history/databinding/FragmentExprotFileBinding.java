/*
 * Holds typed references to the fourteen child views of the fragment_exprot_file layout under a
 * LinearLayout root, among them a name field, a format list, save and share buttons, and two
 * rating panels. inflate loads the layout and passes it to bind. bind resolves every id in turn
 * and builds the binding only when all of them are present; otherwise it throws with the first
 * missing name. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.melvaria.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.common.ui.view.ClearTextEditText;
import com.melvaria.common.ui.view.GradientTextView;
import com.melvaria.history.R;

import per.wsj.library.AndRatingBar;

import binding.ItemBinding;

public final class FragmentExprotFileBinding implements ItemBinding {
    /**
     * Private and reachable only through getRoot, which returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final FrameLayout appbar;
    public final AppCompatButton btnSave;
    public final GradientTextView btnShare;
    public final ConstraintLayout clRating;
    public final ConstraintLayout clRatingComplete;
    public final ClearTextEditText etName;
    public final ImageView ivBack;
    public final ImageView ivRatingComplete;
    /**
     * Rating control from the AndRatingBar library, bound from the rating id.
     */
    public final AndRatingBar rating;
    public final TextView ratingHint;
    public final RecyclerView rvFormat;
    public final TextView tvRating;
    public final TextView tvRatingComplete;
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private FragmentExprotFileBinding(LinearLayout rootView, FrameLayout appbar,
            AppCompatButton btnSave, GradientTextView btnShare, ConstraintLayout clRating,
            ConstraintLayout clRatingComplete, ClearTextEditText etName, ImageView ivBack,
            ImageView ivRatingComplete, AndRatingBar rating, TextView ratingHint,
            RecyclerView rvFormat, TextView tvRating, TextView tvRatingComplete, TextView tvTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.clRating = clRating;
        this.clRatingComplete = clRatingComplete;
        this.etName = etName;
        this.ivBack = ivBack;
        this.ivRatingComplete = ivRatingComplete;
        this.rating = rating;
        this.ratingHint = ratingHint;
        this.rvFormat = rvFormat;
        this.tvRating = tvRating;
        this.tvRatingComplete = tvRatingComplete;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so layout params declared on the root are not resolved against any
     * container.
     */
    public static FragmentExprotFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentExprotFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so the value returned is always the
        // inflated root. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_exprot_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentExprotFileBinding bind(View rootView) {
        // The lookups run in field order, from appbar to tv_title. Each success moves id to the
        // next child, so when a lookup returns null, id still names that child for the exception
        // at the end.
        int id = R.id.appbar;
        FrameLayout appbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (appbar != null) {
            id = R.id.btn_save;
            AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSave != null) {
                id = R.id.btn_share;
                GradientTextView btnShare = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
                if (btnShare != null) {
                    id = R.id.cl_rating;
                    ConstraintLayout clRating = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (clRating != null) {
                        id = R.id.cl_rating_complete;
                        ConstraintLayout clRatingComplete = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (clRatingComplete != null) {
                            id = R.id.et_name;
                            ClearTextEditText etName = (ClearTextEditText) ViewBindings.findChildViewById(rootView, id);
                            if (etName != null) {
                                id = R.id.iv_back;
                                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivBack != null) {
                                    id = R.id.iv_rating_complete;
                                    ImageView ivRatingComplete = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivRatingComplete != null) {
                                        id = R.id.rating;
                                        AndRatingBar rating = (AndRatingBar) ViewBindings.findChildViewById(rootView, id);
                                        if (rating != null) {
                                            id = R.id.rating_hint;
                                            TextView ratingHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (ratingHint != null) {
                                                id = R.id.rv_format;
                                                RecyclerView rvFormat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (rvFormat != null) {
                                                    id = R.id.tv_rating;
                                                    TextView tvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvRating != null) {
                                                        id = R.id.tv_rating_complete;
                                                        TextView tvRatingComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvRatingComplete != null) {
                                                            id = R.id.tv_title;
                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTitle != null) {
                                                                // The root is cast only here, after all fourteen
                                                                // lookups succeed. A root that is not a LinearLayout
                                                                // throws ClassCastException rather than the
                                                                // missing-view exception.
                                                                return new FragmentExprotFileBinding((LinearLayout) rootView, appbar, btnSave,
                                                                        btnShare, clRating, clRatingComplete,
                                                                        etName, ivBack, ivRatingComplete,
                                                                        rating, ratingHint, rvFormat,
                                                                        tvRating, tvRatingComplete,
                                                                        tvTitle);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name, ending in id/rv_format if the
        // format list is the first view absent. The name is read from the resources of rootView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
