/*
 * Binds the coin rule fragment layout: a LinearLayout root holding an included title bar and one
 * text view. bind finds both children and wraps the include in its own IncludeTitleBarBinding, so
 * its inner views are reached through includeHead.
 */
package com.melvaria.android.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.purchase.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;

import viewbinding.ItemBinding;

public final class FragmentCoinRuleBinding implements ItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the include_head view, not the view itself.
   */
  @NonNull
  public final IncludeTitleBarBinding includeHead;

  @NonNull
  public final TextView tv;

  private FragmentCoinRuleBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBarBinding includeHead, @NonNull TextView tv) {
    this.rootView = rootView;
    this.includeHead = includeHead;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coin_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_head;
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before tv is checked.
      IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new FragmentCoinRuleBinding((LinearLayout) rootView, binding_includeHead, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when include_head or tv is absent; id names whichever of the two was looked up last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
