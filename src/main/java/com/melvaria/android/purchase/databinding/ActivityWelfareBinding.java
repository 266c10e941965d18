/*
 * Binds the welfare screen's layout to typed fields. inflate creates the view tree from the layout
 * resource, and bind finds ten required children under the ConstraintLayout root in a fixed order.
 * The private constructor sets every field once and each field is final, so a binding either has
 * all its views or is never created. The first absent id stops the lookup and raises
 * NullPointerException naming that id.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;
import com.melvaria.common.ui.view.GradientTextView;

import viewbinding.ItemBinding;

public final class ActivityWelfareBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnBuy;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayoutCompat llCenter;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvBuyContent;

  @NonNull
  public final GradientTextView tvBuyPrice;

  @NonNull
  public final GradientTextView tvDescription;

  @NonNull
  public final GradientTextView tvTitle;

  /**
   * Only bind calls this, and only after it has found each view non-null.
   */
  private ActivityWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnBuy, @NonNull TextView btnOk,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTop,
      @NonNull LinearLayoutCompat llCenter, @NonNull TextView tvBottom,
      @NonNull TextView tvBuyContent, @NonNull GradientTextView tvBuyPrice,
      @NonNull GradientTextView tvDescription, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llCenter = llCenter;
    this.tvBottom = tvBottom;
    this.tvBuyContent = tvBuyContent;
    this.tvBuyPrice = tvBuyPrice;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent.
    // Attaching is left to addView, so a true flag adds the view exactly once.
    View root = inflater.inflate(R.layout.activity_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById searches the root's descendants. The cast throws ClassCastException if
      // the view with this id is not a LinearLayoutCompat.
      LinearLayoutCompat btnBuy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayoutCompat llCenter = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_buy_content;
      TextView tvBuyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyContent == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      // tvBuyPrice, tvDescription and tvTitle must be GradientTextView instances, not plain
      // TextView, or the cast fails.
      GradientTextView tvBuyPrice = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_description;
      GradientTextView tvDescription = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type fails
      // here even when every child exists.
      return new ActivityWelfareBinding((ConstraintLayout) rootView, btnBuy, btnOk, ivClose, ivTop,
          llCenter, tvBottom, tvBuyContent, tvBuyPrice, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, a missing tv_title gives a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
