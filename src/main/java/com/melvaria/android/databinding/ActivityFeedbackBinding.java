/*
 * Binds the activity_feedback layout, which holds text inputs for content and an email address, a
 * submit button, two constraint Groups, images, labels and a nested title bar binding. inflate
 * builds the tree, optionally adds it to a parent, and passes the root to bind. bind resolves
 * twelve ids one by one in field order, stopping at the first absent one and throwing a
 * NullPointerException that names it. An instance is created only after all twelve lookups
 * succeed.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;

import binding.ItemBinding;

public final class ActivityFeedbackBinding implements ItemBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatButton, so the view under btn_submit must be that class or a subclass, or
     * bind fails with ClassCastException.
     */
    public final AppCompatButton btnSubmit;

    public final EditText edtContent;

    public final EditText edtEmail;

    /**
     * groupFeedback and groupSuccess are ConstraintLayout Group helpers; a Group's visibility is
     * applied to the views it references, so setting it switches a whole set of views at once.
     */
    public final Group groupFeedback;

    public final Group groupSuccess;

    /**
     * A nested binding for the included title bar, not the included View itself.
     */
    public final IncludeTitleBarBinding headerTitle;

    public final ImageView ivBg;

    public final ImageView ivFeedbackSuccess;

    public final TextView tvContentTag;

    public final TextView tvEmailTag;

    public final TextView tvEmailTip;

    public final TextView tvFeedbackSuccess;

    private ActivityFeedbackBinding(ConstraintLayout rootView, AppCompatButton btnSubmit,
            EditText edtContent, EditText edtEmail, Group groupFeedback, Group groupSuccess,
            IncludeTitleBarBinding headerTitle, ImageView ivBg, ImageView ivFeedbackSuccess,
            TextView tvContentTag, TextView tvEmailTag, TextView tvEmailTip,
            TextView tvFeedbackSuccess) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtContent = edtContent;
        this.edtEmail = edtEmail;
        this.groupFeedback = groupFeedback;
        this.groupSuccess = groupSuccess;
        this.headerTitle = headerTitle;
        this.ivBg = ivBg;
        this.ivFeedbackSuccess = ivFeedbackSuccess;
        this.tvContentTag = tvContentTag;
        this.tvEmailTag = tvEmailTag;
        this.tvEmailTip = tvEmailTip;
        this.tvFeedbackSuccess = tvFeedbackSuccess;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation; adding to it is done explicitly
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        int id;
        // Lookups run in field order; if edt_email were absent, id would hold R.id.edt_email when
        // the break fires, and the groups and every later view would not be searched.
        missingId: {
            id = R.id.btn_submit;
            AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_content;
            EditText edtContent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.edt_email;
            EditText edtEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.group_feedback;
            Group groupFeedback = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupFeedback == null) {
                break missingId;
            }

            id = R.id.group_success;
            Group groupSuccess = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupSuccess == null) {
                break missingId;
            }

            id = R.id.header_title;
            // Checked for null before IncludeTitleBarBinding.bind receives it, so the nested bind
            // never gets null from here; any exception it raises passes unchanged out of this
            // method.
            View headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            IncludeTitleBarBinding binding_headerTitle = IncludeTitleBarBinding.bind(headerTitle);

            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_feedback_success;
            ImageView ivFeedbackSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFeedbackSuccess == null) {
                break missingId;
            }

            id = R.id.tv_content_tag;
            TextView tvContentTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentTag == null) {
                break missingId;
            }

            id = R.id.tv_email_tag;
            TextView tvEmailTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTag == null) {
                break missingId;
            }

            id = R.id.tv_email_tip;
            TextView tvEmailTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTip == null) {
                break missingId;
            }

            id = R.id.tv_feedback_success;
            TextView tvFeedbackSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackSuccess == null) {
                break missingId;
            }

            // All twelve lookups succeeded by this point, so every argument is non-null; the root
            // cast needs a ConstraintLayout.
            return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, edtContent,
                    edtEmail, groupFeedback, groupSuccess, binding_headerTitle, ivBg,
                    ivFeedbackSuccess, tvContentTag, tvEmailTag, tvEmailTip, tvFeedbackSuccess);
        }
        // Resource name lookup runs only on the failure path, with id left at the missing view's
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
