/*
 * Binds the views of the activity_clone_guide layout to typed public fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree from the layout
 * resource, optionally adds it to a parent, and then hands the root to bind. bind looks up twenty
 * child views by id in a fixed order and stops at the first one that is absent, so an instance
 * exists only when every view was found. The root is kept privately and exposed through getRoot,
 * which implements ItemBinding.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class ActivityCloneGuideBinding implements ItemBinding {
    /**
     * The layout's root, stored as ConstraintLayout because bind casts the given view to that type
     * before construction; getRoot returns this same instance.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout flTop;

    /**
     * iv00, iv01 and iv02 are read from ids iv_0_0, iv_0_1 and iv_0_2; tv00 to tv02 follow the
     * same pattern with tv_0_0 to tv_0_2.
     */
    public final ImageView iv00;

    public final ImageView iv01;

    public final ImageView iv02;

    public final ImageView ivBack;

    /**
     * line0 to line2 stay plain View because bind applies no cast to them, so a widget of any type
     * under those ids is accepted.
     */
    public final View line0;

    public final View line1;

    public final View line2;

    public final TextView tv00;

    public final TextView tv01;

    public final TextView tv02;

    public final TextView tvContent0;

    public final TextView tvContent1;

    public final TextView tvContent2;

    public final TextView tvContent3;

    public final TextView tvSubTitle0;

    public final TextView tvSubTitle1;

    public final TextView tvSubTitle2;

    public final TextView tvSubTitle3;

    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to build an instance; because bind checks each view for
     * null first, every field set here is non-null.
     */
    private ActivityCloneGuideBinding(ConstraintLayout rootView, FrameLayout flTop, ImageView iv00,
            ImageView iv01, ImageView iv02, ImageView ivBack, View line0, View line1, View line2,
            TextView tv00, TextView tv01, TextView tv02, TextView tvContent0, TextView tvContent1,
            TextView tvContent2, TextView tvContent3, TextView tvSubTitle0, TextView tvSubTitle1,
            TextView tvSubTitle2, TextView tvSubTitle3, TextView tvTitle) {
        this.rootView = rootView;
        this.flTop = flTop;
        this.iv00 = iv00;
        this.iv01 = iv01;
        this.iv02 = iv02;
        this.ivBack = ivBack;
        this.line0 = line0;
        this.line1 = line1;
        this.line2 = line2;
        this.tv00 = tv00;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tvContent0 = tvContent0;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvSubTitle0 = tvSubTitle0;
        this.tvSubTitle1 = tvSubTitle1;
        this.tvSubTitle2 = tvSubTitle2;
        this.tvSubTitle3 = tvSubTitle3;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no parent to build layout
     * params from.
     */
    public static ActivityCloneGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCloneGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested, so the parent only
        // shapes layout params and the add happens separately below.
        View root = inflater.inflate(R.layout.activity_clone_guide, parent, false);
        // Passing true with a null parent fails at addView, so a parent is required whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCloneGuideBinding bind(View rootView) {
        // Declared outside the labeled block so the id of the failed lookup is still readable
        // after a break.
        int id;
        // Each step stores the id before its lookup and breaks out on null, so control reaches the
        // throw below holding the first missing id; for example, if tv_0_1 is absent, the lookups
        // from tv_0_2 onward never run and the message names tv_0_1.
        missingId: {
            id = R.id.fl_top;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself; the cast raises ClassCastException if the id belongs to a view of another
            // type.
            FrameLayout flTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.iv_0_0;
            ImageView iv00 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv00 == null) {
                break missingId;
            }

            id = R.id.iv_0_1;
            ImageView iv01 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv01 == null) {
                break missingId;
            }

            id = R.id.iv_0_2;
            ImageView iv02 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv02 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.line_0;
            View line0 = ViewBindings.findChildViewById(rootView, id);
            if (line0 == null) {
                break missingId;
            }

            id = R.id.line_1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tv_0_0;
            TextView tv00 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv00 == null) {
                break missingId;
            }

            id = R.id.tv_0_1;
            TextView tv01 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv01 == null) {
                break missingId;
            }

            id = R.id.tv_0_2;
            TextView tv02 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv02 == null) {
                break missingId;
            }

            id = R.id.tv_content0;
            TextView tvContent0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent0 == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_content3;
            TextView tvContent3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent3 == null) {
                break missingId;
            }

            id = R.id.tv_sub_title_0;
            TextView tvSubTitle0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle0 == null) {
                break missingId;
            }

            id = R.id.tv_sub_title_1;
            TextView tvSubTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_sub_title_2;
            TextView tvSubTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_sub_title_3;
            TextView tvSubTitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new ActivityCloneGuideBinding((ConstraintLayout) rootView, flTop, iv00, iv01,
                    iv02, ivBack, line0, line1, line2, tv00, tv01, tv02, tvContent0, tvContent1,
                    tvContent2, tvContent3, tvSubTitle0, tvSubTitle1, tvSubTitle2, tvSubTitle3,
                    tvTitle);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, so the
        // error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
