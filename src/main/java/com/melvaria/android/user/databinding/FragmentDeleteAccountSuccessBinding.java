/*
 * Binds the fragment_delete_account_success layout, rooted at a ScrollView, to a button, the
 * included title bar and one text view. The inflate overloads create the view tree and pass it to
 * bind. bind looks up the three children in order, btn_ok first, and builds the instance only when
 * all are present; otherwise it throws, naming the first missing ID.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;

import binding.ItemBinding;

public final class FragmentDeleteAccountSuccessBinding implements ItemBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final IncludeTitleBarBinding includeHead;

  @NonNull
  public final TextView tvSuccessfulCancellation;

  private FragmentDeleteAccountSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull IncludeTitleBarBinding includeHead,
      @NonNull TextView tvSuccessfulCancellation) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.includeHead = includeHead;
    this.tvSuccessfulCancellation = tvSuccessfulCancellation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, it still holds the ID that failed;
    // for example a missing tv_successful_cancellation breaks with id set to
    // R.id.tv_successful_cancellation after btn_ok and include_head were already found.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.include_head;
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

      id = R.id.tv_successful_cancellation;
      TextView tvSuccessfulCancellation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessfulCancellation == null) {
        break missingId;
      }

      // The ScrollView cast requires the layout's root element to be a ScrollView.
      return new FragmentDeleteAccountSuccessBinding((ScrollView) rootView, btnOk,
          binding_includeHead, tvSuccessfulCancellation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
