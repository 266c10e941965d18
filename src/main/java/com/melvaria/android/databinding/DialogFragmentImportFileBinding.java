/*
 * Wraps the dialog_fragment_import_file layout and exposes its four TextViews as fields beneath a
 * FrameLayout root. Both inflate overloads end in bind. bind resolves each text view by ID and
 * either builds the holder or throws, naming the first ID it could not find.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class DialogFragmentImportFileBinding implements ItemBinding {
    /**
     * Root of the inflated tree, returned by getRoot; the four text views are all searched for
     * beneath it.
     */
    private final FrameLayout rootView;
    public final TextView tvCancel;
    public final TextView tvLocalFiles;
    public final TextView tvOtherApp;
    public final TextView tvPhotoAlbum;

    private DialogFragmentImportFileBinding(FrameLayout rootView, TextView tvCancel, TextView tvLocalFiles, TextView tvOtherApp, TextView tvPhotoAlbum) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvLocalFiles = tvLocalFiles;
        this.tvOtherApp = tvOtherApp;
        this.tvPhotoAlbum = tvPhotoAlbum;
    }

    @Override // viewbinding.ItemBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogFragmentImportFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentImportFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that attachment stays under this method's control; parent
        // is used only for layout parameters, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fragment_import_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentImportFileBinding bind(View rootView) {
        // The search order is tv_cancel, tv_local_files, tv_other_app, tv_photo_album. A layout
        // missing both tv_other_app and tv_photo_album reports only tv_other_app, because the
        // search stops at the first gap.
        int id = R.id.tv_cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.tv_local_files;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = R.id.tv_other_app;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView3 != null) {
                    id = R.id.tv_photo_album;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView4 != null) {
                        // All four arguments are TextViews, so the compiler cannot catch a swapped
                        // order; their position must match the constructor's parameter order, or
                        // fields silently point at the wrong views.
                        return new DialogFragmentImportFileBinding((FrameLayout) rootView, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
