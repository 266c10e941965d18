/*
 * Binds the views of the fragment_delete_account layout, whose root is a NestedScrollView, to
 * typed fields: two buttons, a verification-code input, the included title bar and seven text
 * views. Calls flow from either inflate overload into bind. bind resolves every child by ID in a
 * fixed order and only then calls the private constructor. A missing child aborts binding with an
 * exception naming its resource, so a returned instance never holds a null field.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;

import binding.ItemBinding;

public final class FragmentDeleteAccountBinding implements ItemBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final IncludeTitleBarBinding includeHead;

  /**
   * bind casts the tl_confirm_email view to TextView, so the layout element under that ID must be
   * a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tlConfirmEmail;

  @NonNull
  public final TextView tvConfirmEmail;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGetVerifyCode;

  private FragmentDeleteAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnDeleteAccount, @NonNull EditText etVerifyCode,
      @NonNull IncludeTitleBarBinding includeHead, @NonNull TextView tlConfirmEmail,
      @NonNull TextView tvConfirmEmail, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvContent3, @NonNull TextView tvError, @NonNull TextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeleteAccount = btnDeleteAccount;
    this.etVerifyCode = etVerifyCode;
    this.includeHead = includeHead;
    this.tlConfirmEmail = tlConfirmEmail;
    this.tvConfirmEmail = tvConfirmEmail;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvError = tvError;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then has no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the inflater build layout
    // params from parent; addView then attaches explicitly, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single error exit: any failed lookup breaks here with id set to
    // that view's ID, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_cancel;
      // A null result means no view with this ID was found under rootView; a view of another type
      // would instead fail the cast with ClassCastException.
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      Button btnDeleteAccount = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      // If btn_cancel, btn_delete_account and et_verify_code are found but include_head is not,
      // control breaks with id equal to R.id.include_head and the message names that resource.
      id = R.id.include_head;
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      // The included layout gets its own binding; its inner views are resolved by
      // IncludeTitleBarBinding.bind, not here.
      IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

      id = R.id.tl_confirm_email;
      TextView tlConfirmEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tlConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tv_confirm_email;
      TextView tvConfirmEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast requires the inflated
      // layout's top-level element to be a NestedScrollView.
      return new FragmentDeleteAccountBinding((NestedScrollView) rootView, btnCancel,
          btnDeleteAccount, etVerifyCode, binding_includeHead, tlConfirmEmail, tvConfirmEmail,
          tvContent1, tvContent2, tvContent3, tvError, tvGetVerifyCode);
    }
    // Converts the recorded ID into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
