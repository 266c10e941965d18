/*
 * Gives typed access to the views of the login layout, whose root is a NestedScrollView so the
 * whole form can scroll. Every instance comes from bind, called directly on an inflated view or
 * through either inflate overload, which inflates the layout and passes its root to bind. bind
 * resolves thirty child views in a fixed order and throws on the first that is absent, so every
 * public field of a returned object is non-null. The layout holds two ConstraintLayout Group
 * helpers, so a caller can change the visibility of every view a group references with one call on
 * that group.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;
import com.melvaria.android.user.view.MailBoxEditText;
import com.melvaria.android.user.view.PwdEditText;
import com.melvaria.common.ui.view.MaxHeightRecyclerView;

import binding.ItemBinding;

public final class ActivityLoginBinding implements ItemBinding {
    /**
     * Private and typed as NestedScrollView; bind performs that cast, so the layout's top element
     * must be a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Barriers draw nothing, yet both are required children: a layout without either makes bind
     * throw.
     */
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final Barrier barrierBtnTop;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cbPolicyTip;

    @NonNull
    public final CheckBox cbRememberPwd;

    @NonNull
    public final MailBoxEditText etEmail;

    @NonNull
    public final EditText etName;

    @NonNull
    public final PwdEditText etPwd;

    @NonNull
    public final PwdEditText etPwdConfirm;

    /**
     * A Group is looked up like any child with an id; its visibility setting is applied by
     * ConstraintLayout to the views it references.
     */
    @NonNull
    public final Group groupSignIn;

    @NonNull
    public final Group groupSignUp;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivDecoration;

    /**
     * ImageFilterView is an ImageView subclass from the constraintlayout library; the cast in bind
     * needs the view in the layout to be of this class or a subclass of it.
     */
    @NonNull
    public final ImageFilterView ivFacebookAuth;

    @NonNull
    public final ImageFilterView ivGoogleAuth;

    @NonNull
    public final LinearLayout llSplitAuth;

    @NonNull
    public final ConstraintLayout ml;

    @NonNull
    public final MaxHeightRecyclerView rvForecast;

    @NonNull
    public final TextView tvEmailTip;

    @NonNull
    public final TextView tvForgotPwd;

    @NonNull
    public final TextView tvNameTip;

    @NonNull
    public final TextView tvPageName;

    @NonNull
    public final TextView tvPolicyTip;

    @NonNull
    public final TextView tvPwdConfirmTip;

    @NonNull
    public final TextView tvPwdTip;

    @NonNull
    public final TextView tvSplitAuth;

    @NonNull
    public final TextView tvToSignIn;

    @NonNull
    public final TextView tvToSignUp;

    @NonNull
    public final TextView tvWelcome;

    /**
     * Private so that bind is its only caller, and bind has checked all thirty-one arguments for
     * null first. Many parameters share a type, for example thirteen TextView parameters in a row,
     * so swapping two of them still compiles but fills the wrong fields; the argument order in
     * bind must match this list.
     */
    private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrierBottom,
            @NonNull Barrier barrierBtnTop, @NonNull Button btnLogin, @NonNull CheckBox cbPolicyTip,
            @NonNull CheckBox cbRememberPwd, @NonNull MailBoxEditText etEmail, @NonNull EditText etName,
            @NonNull PwdEditText etPwd, @NonNull PwdEditText etPwdConfirm, @NonNull Group groupSignIn,
            @NonNull Group groupSignUp, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
            @NonNull ImageView ivDecoration, @NonNull ImageFilterView ivFacebookAuth,
            @NonNull ImageFilterView ivGoogleAuth, @NonNull LinearLayout llSplitAuth, @NonNull ConstraintLayout ml,
            @NonNull MaxHeightRecyclerView rvForecast, @NonNull TextView tvEmailTip, @NonNull TextView tvForgotPwd,
            @NonNull TextView tvNameTip, @NonNull TextView tvPageName, @NonNull TextView tvPolicyTip,
            @NonNull TextView tvPwdConfirmTip, @NonNull TextView tvPwdTip, @NonNull TextView tvSplitAuth,
            @NonNull TextView tvToSignIn, @NonNull TextView tvToSignUp, @NonNull TextView tvWelcome) {
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.barrierBtnTop = barrierBtnTop;
        this.btnLogin = btnLogin;
        this.cbPolicyTip = cbPolicyTip;
        this.cbRememberPwd = cbRememberPwd;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPwd = etPwd;
        this.etPwdConfirm = etPwdConfirm;
        this.groupSignIn = groupSignIn;
        this.groupSignUp = groupSignUp;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivDecoration = ivDecoration;
        this.ivFacebookAuth = ivFacebookAuth;
        this.ivGoogleAuth = ivGoogleAuth;
        this.llSplitAuth = llSplitAuth;
        this.ml = ml;
        this.rvForecast = rvForecast;
        this.tvEmailTip = tvEmailTip;
        this.tvForgotPwd = tvForgotPwd;
        this.tvNameTip = tvNameTip;
        this.tvPageName = tvPageName;
        this.tvPolicyTip = tvPolicyTip;
        this.tvPwdConfirmTip = tvPwdConfirmTip;
        this.tvPwdTip = tvPwdTip;
        this.tvSplitAuth = tvSplitAuth;
        this.tvToSignIn = tvToSignIn;
        this.tvToSignUp = tvToSignUp;
        this.tvWelcome = tvWelcome;
    }

    /**
     * Returns the same view bind received, which is the one to place on screen, for example with
     * setContentView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no LayoutParams from a container and stays detached until
     * the caller adds it.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent; the parent is still passed so the inflater can build matching LayoutParams
        // for that root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // Attaching by hand keeps root as the value handed to bind; when attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing child makes this throw with root already added to
        // parent.
        return bind(root);
    }

    /**
     * The lookups run in the same order as the fields are declared, and that order decides which
     * id is reported when several views are missing.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one leaves the block with its id.
        int id;
        // id is assigned before each lookup, so after a break it still holds the failing id; if
        // both cb_policy_tip and tv_welcome were absent, the break at cb_policy_tip comes first
        // and only that id appears in the message.
        missingId: {
            id = R.id.barrier_bottom;
            // findChildViewById searches the views under rootView. Each cast throws
            // ClassCastException when the id belongs to a view of another type, which is a
            // separate failure from the missing-view path.
            Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.barrier_btn_top;
            Barrier barrierBtnTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierBtnTop == null) {
                break missingId;
            }

            id = R.id.btn_login;
            Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cb_policy_tip;
            CheckBox cbPolicyTip = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbPolicyTip == null) {
                break missingId;
            }

            id = R.id.cb_remember_pwd;
            CheckBox cbRememberPwd = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbRememberPwd == null) {
                break missingId;
            }

            id = R.id.et_email;
            MailBoxEditText etEmail = (MailBoxEditText) ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_name;
            // Cast to plain EditText, so any EditText subclass placed in the layout also passes;
            // the email and password fields instead need their exact custom types.
            EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            PwdEditText etPwd = (PwdEditText) ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.et_pwd_confirm;
            PwdEditText etPwdConfirm = (PwdEditText) ViewBindings.findChildViewById(rootView, id);
            if (etPwdConfirm == null) {
                break missingId;
            }

            id = R.id.group_sign_in;
            // Both groups must exist even though they are helpers, because a null here breaks out
            // to the error path like any other view.
            Group groupSignIn = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupSignIn == null) {
                break missingId;
            }

            id = R.id.group_sign_up;
            Group groupSignUp = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupSignUp == null) {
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

            id = R.id.iv_decoration;
            ImageView ivDecoration = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDecoration == null) {
                break missingId;
            }

            id = R.id.iv_facebook_auth;
            ImageFilterView ivFacebookAuth = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (ivFacebookAuth == null) {
                break missingId;
            }

            id = R.id.iv_google_auth;
            ImageFilterView ivGoogleAuth = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (ivGoogleAuth == null) {
                break missingId;
            }

            id = R.id.ll_split_auth;
            LinearLayout llSplitAuth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSplitAuth == null) {
                break missingId;
            }

            id = R.id.ml;
            ConstraintLayout ml = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ml == null) {
                break missingId;
            }

            id = R.id.rv_forecast;
            // The cast needs the layout to declare this exact MaxHeightRecyclerView class or a
            // subclass; a plain RecyclerView under this id would throw ClassCastException.
            MaxHeightRecyclerView rvForecast = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvForecast == null) {
                break missingId;
            }

            id = R.id.tv_email_tip;
            TextView tvEmailTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTip == null) {
                break missingId;
            }

            id = R.id.tv_forgot_pwd;
            TextView tvForgotPwd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPwd == null) {
                break missingId;
            }

            id = R.id.tv_name_tip;
            TextView tvNameTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNameTip == null) {
                break missingId;
            }

            id = R.id.tv_page_name;
            TextView tvPageName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPageName == null) {
                break missingId;
            }

            id = R.id.tv_policy_tip;
            TextView tvPolicyTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPolicyTip == null) {
                break missingId;
            }

            id = R.id.tv_pwd_confirm_tip;
            TextView tvPwdConfirmTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPwdConfirmTip == null) {
                break missingId;
            }

            id = R.id.tv_pwd_tip;
            TextView tvPwdTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPwdTip == null) {
                break missingId;
            }

            id = R.id.tv_split_auth;
            TextView tvSplitAuth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSplitAuth == null) {
                break missingId;
            }

            id = R.id.tv_to_sign_in;
            TextView tvToSignIn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToSignIn == null) {
                break missingId;
            }

            id = R.id.tv_to_sign_up;
            TextView tvToSignUp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToSignUp == null) {
                break missingId;
            }

            id = R.id.tv_welcome;
            TextView tvWelcome = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }

            // Reached only after all thirty lookups succeed; the root cast happens only here, so a
            // root of another type fails with ClassCastException after every child was found.
            return new ActivityLoginBinding((NestedScrollView) rootView, barrierBottom, barrierBtnTop, btnLogin,
                    cbPolicyTip, cbRememberPwd, etEmail, etName, etPwd, etPwdConfirm, groupSignIn, groupSignUp, ivBack,
                    ivBg, ivDecoration, ivFacebookAuth, ivGoogleAuth, llSplitAuth, ml, rvForecast, tvEmailTip,
                    tvForgotPwd, tvNameTip, tvPageName, tvPolicyTip, tvPwdConfirmTip, tvPwdTip, tvSplitAuth,
                    tvToSignIn, tvToSignUp, tvWelcome);
        }
        // getResourceName turns the numeric id into its readable resource name so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; bind either returns a complete
        // binding or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
