/*
 * Gives typed access to the button, text field and title of the dialog_clone_name_confirm layout,
 * whose root is a FrameLayout. inflate builds the tree and passes its root to bind; bind looks up
 * the three views in a fixed order and throws a NullPointerException that names the first one it
 * cannot find.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class DialogCloneNameConfirmBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private DialogCloneNameConfirmBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edtName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtName = edtName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloneNameConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloneNameConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only supplies layout params and the
    // layout root is what bind receives.
    View root = inflater.inflate(R.layout.dialog_clone_name_confirm, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloneNameConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it set to the missing view, for example
    // edt_name when btnOk was found but the text field was not.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_name;
      // A view with this id that is not an EditText fails the cast here with ClassCastException.
      EditText edtName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the layout root must be a FrameLayout for
      // this cast.
      return new DialogCloneNameConfirmBinding((FrameLayout) rootView, btnOk, edtName, tvTitle);
    }
    // The resource name in package:type/entry form makes the error message readable instead of
    // showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
