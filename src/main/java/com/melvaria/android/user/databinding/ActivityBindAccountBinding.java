/*
 * Gives typed access to the views of the bind-account layout, so callers reach each child through
 * a field instead of looking it up. Every instance comes from bind, either called directly on an
 * inflated view or reached through either inflate overload, which inflates the layout and passes
 * its root to bind. bind resolves the sixteen child views in one pass and throws if any is absent,
 * so every public field of a returned object is non-null. Fields are final and set once, and the
 * root is reached only through getRoot.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;
import com.melvaria.android.user.view.MailBoxEditText;
import com.melvaria.android.user.view.PwdEditText;

import binding.ItemBinding;

public final class ActivityBindAccountBinding implements ItemBinding {
    /**
     * Kept private and typed as ConstraintLayout; bind performs the cast, so the layout's top
     * element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier draws nothing, but it is still a required child: if the layout lacks it, bind
     * throws like for any other view.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Button btnBind;

    @NonNull
    public final Button btnChangeEmail;

    @NonNull
    public final MailBoxEditText edtEmail;

    @NonNull
    public final PwdEditText edtPwd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivProviderIcon;

    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final TextView tvDescBindAccount;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvEmailErrorHint;

    @NonNull
    public final TextView tvLinkGoLogin;

    @NonNull
    public final TextView tvPwdErrorHint;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private so that bind is the only caller, and bind calls it only after every lookup has
     * returned a non-null view.
     */
    private ActivityBindAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull Button btnBind, @NonNull Button btnChangeEmail, @NonNull MailBoxEditText edtEmail,
            @NonNull PwdEditText edtPwd, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
            @NonNull ImageView ivProviderIcon, @NonNull ImageView ivUserAvatar,
            @NonNull TextView tvDescBindAccount, @NonNull TextView tvEmail, @NonNull TextView tvEmailErrorHint,
            @NonNull TextView tvLinkGoLogin, @NonNull TextView tvPwdErrorHint, @NonNull TextView tvTitle,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnBind = btnBind;
        this.btnChangeEmail = btnChangeEmail;
        this.edtEmail = edtEmail;
        this.edtPwd = edtPwd;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivProviderIcon = ivProviderIcon;
        this.ivUserAvatar = ivUserAvatar;
        this.tvDescBindAccount = tvDescBindAccount;
        this.tvEmail = tvEmail;
        this.tvEmailErrorHint = tvEmailErrorHint;
        this.tvLinkGoLogin = tvLinkGoLogin;
        this.tvPwdErrorHint = tvPwdErrorHint;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the same view bind received, which is the one to place on screen, for example with
     * setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the root gets no LayoutParams from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent; the parent is still passed so the inflater can build matching LayoutParams
        // for that root.
        View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
        // Attaching by hand keeps root as the value handed to bind; when attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so if a child is missing the exception is thrown with root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityBindAccountBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one leaves the block with its id.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id is assigned
        // before each lookup, so after a break it still holds the failing id; if both btn_bind and
        // tv_title were absent, the break at btn_bind happens first and only that id is reported.
        missingId: {
            id = R.id.barrier;
            // findChildViewById searches the views under rootView. The cast throws
            // ClassCastException if the id belongs to a view of another type.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btn_bind;
            Button btnBind = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnBind == null) {
                break missingId;
            }

            id = R.id.btn_change_email;
            Button btnChangeEmail = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnChangeEmail == null) {
                break missingId;
            }

            id = R.id.edt_email;
            MailBoxEditText edtEmail = (MailBoxEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edt_pwd;
            PwdEditText edtPwd = (PwdEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtPwd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_provider_icon;
            ImageView ivProviderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProviderIcon == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv_desc_bind_account;
            TextView tvDescBindAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescBindAccount == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_email_error_hint;
            TextView tvEmailErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmailErrorHint == null) {
                break missingId;
            }

            id = R.id.tv_link_go_login;
            TextView tvLinkGoLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLinkGoLogin == null) {
                break missingId;
            }

            id = R.id.tv_pwd_error_hint;
            TextView tvPwdErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPwdErrorHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_userName;
            TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the root cast happens only here, so a
            // root that is not a ConstraintLayout fails with ClassCastException even though every
            // child was found.
            return new ActivityBindAccountBinding((ConstraintLayout) rootView, barrier, btnBind, btnChangeEmail,
                    edtEmail, edtPwd, ivBack, ivBg, ivProviderIcon, ivUserAvatar, tvDescBindAccount, tvEmail,
                    tvEmailErrorHint, tvLinkGoLogin, tvPwdErrorHint, tvTitle, tvUserName);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; bind either returns a complete
        // binding or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
