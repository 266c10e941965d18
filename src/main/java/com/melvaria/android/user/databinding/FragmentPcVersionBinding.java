/*
 * Binds the fragment_pc_version layout, rooted at a ConstraintLayout, to typed fields, including a
 * nested binding for the title bar brought in under include_head. inflate inflates without
 * attaching, adds the root to the parent only when asked, and passes it to bind. bind checks each
 * id in order and throws with the resource name of the first one missing. includeHead holds
 * another binding object rather than a view, so the title bar's own views are reached through it.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;

public final class FragmentPcVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout areaMelvaria;

  @NonNull
  public final TextView btnCopyLink;

  @NonNull
  public final TextView guidanceDesc;

  @NonNull
  public final ImageView icComputer;

  @NonNull
  public final ImageView iconMelvaria;

  /**
   * The title bar's views are read as fields of this binding, and its root view is
   * includeHead.getRoot().
   */
  @NonNull
  public final IncludeTitleBarBinding includeHead;

  @NonNull
  public final TextView melvariaPc;

  /**
   * Takes the title bar binding that has already been built, not its root view, so construction
   * happens only after the include has bound successfully.
   */
  private FragmentPcVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaMelvaria, @NonNull TextView btnCopyLink,
      @NonNull TextView guidanceDesc, @NonNull ImageView icComputer, @NonNull ImageView iconMelvaria,
      @NonNull IncludeTitleBarBinding includeHead, @NonNull TextView melvariaPc) {
    this.rootView = rootView;
    this.areaMelvaria = areaMelvaria;
    this.btnCopyLink = btnCopyLink;
    this.guidanceDesc = guidanceDesc;
    this.icComputer = icComputer;
    this.iconMelvaria = iconMelvaria;
    this.includeHead = includeHead;
    this.melvariaPc = melvariaPc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPcVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPcVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while the root passed on to bind stays the inflated
    // layout, whatever attachToParent says.
    View root = inflater.inflate(R.layout.fragment_pc_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPcVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area_melvaria;
      ConstraintLayout areaMelvaria = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (areaMelvaria == null) {
        break missingId;
      }

      id = R.id.btn_copy_link;
      TextView btnCopyLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.guidance_desc;
      TextView guidanceDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guidanceDesc == null) {
        break missingId;
      }

      id = R.id.ic_computer;
      ImageView icComputer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icComputer == null) {
        break missingId;
      }

      id = R.id.icon_melvaria;
      ImageView iconMelvaria = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMelvaria == null) {
        break missingId;
      }

      id = R.id.include_head;
      // Found by the id given on the include element, which replaces the id of the included
      // layout's root; a null here reports include_head as the missing id.
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the title bar throws from
      // IncludeTitleBarBinding.bind, before melvaria_pc is checked.
      IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

      id = R.id.melvaria_pc;
      TextView melvariaPc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (melvariaPc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPcVersionBinding((ConstraintLayout) rootView, areaMelvaria, btnCopyLink,
          guidanceDesc, icComputer, iconMelvaria, binding_includeHead, melvariaPc);
    }
    // Reached only by a break. If the title bar bound but the melvaria_pc text view is absent, for
    // example, id still holds R.id.melvaria_pc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
