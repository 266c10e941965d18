/*
 * Binds the item_export_file_format layout, a FrameLayout holding the tv_format_name TextView, to
 * a typed field. Both inflate overloads inflate the layout and pass the result to bind, which
 * looks up the text view and throws with its resource name if it is absent.
 */
package com.melvaria.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melvaria.history.R;

import binding.ItemBinding;

public final class ItemExportFileFormatBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFormatName;

  private ItemExportFileFormatBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFormatName) {
    this.rootView = rootView;
    this.tvFormatName = tvFormatName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportFileFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportFileFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater; parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_export_file_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportFileFormatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With one required view, a failed lookup breaks straight to the throw with id still equal to
    // R.id.tv_format_name.
    missingId: {
      id = R.id.tv_format_name;
      TextView tvFormatName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFormatName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new ItemExportFileFormatBinding((FrameLayout) rootView, tvFormatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
