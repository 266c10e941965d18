/*
 * Binds the purchase dialog layout. Its FrameLayout root holds a buy button, a ConstraintLayout
 * content area, a product RecyclerView, three text views and an empty-state view. inflate builds
 * the tree from the layout resource and passes it to bind, which looks up the seven children in a
 * fixed order and stops at the first one that is absent. A binding is only built once all seven
 * are present, so callers can use every field without null checks.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;

import viewbinding.ItemBinding;

public final class DialogFragmentPurchaseBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final View viewEmpty;

  private DialogFragmentPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnBuy, @NonNull ConstraintLayout content,
      @NonNull RecyclerView rvProducts, @NonNull TextView tvDesc, @NonNull TextView tvPolicy,
      @NonNull TextView tvSubTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.content = content;
    this.rvProducts = rvProducts;
    this.tvDesc = tvDesc;
    this.tvPolicy = tvPolicy;
    this.tvSubTitle = tvSubTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params. addView attaches the root when asked, so it
    // is never added twice.
    View root = inflater.inflate(R.layout.dialog_fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps out of this block with id still set to that view's id, and the
    // error message reports it. For example, a missing rv_products is reported even if later views
    // are absent too.
    missingId: {
      id = R.id.btn_buy;
      AppCompatButton btnBuy = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // viewEmpty is kept as a plain View, so any widget type under this id is accepted and no
      // cast is made.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogFragmentPurchaseBinding((FrameLayout) rootView, btnBuy, content, rvProducts,
          tvDesc, tvPolicy, tvSubTitle, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than as a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
