/*
 * Holds typed references to the views of the rename dialog layout, whose FrameLayout root contains
 * a rename button, a name field, a close icon and an error text. inflate builds the layout and
 * hands it to bind. bind looks up each child by id and throws with the name of the first one not
 * found.
 */
package com.melvaria.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melvaria.common.ui.view.ClearTextEditText;
import com.melvaria.history.R;

import binding.ItemBinding;

public final class DialogRenameBinding implements ItemBinding {
    private final FrameLayout rootView;
    public final Button btnRename;
    public final ClearTextEditText etName;
    public final ImageView ivClose;
    public final TextView tvError;

    private DialogRenameBinding(FrameLayout rootView, Button btnRename, ClearTextEditText etName,
            ImageView ivClose, TextView tvError) {
        this.rootView = rootView;
        this.btnRename = btnRename;
        this.etName = etName;
        this.ivClose = ivClose;
        this.tvError = tvError;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogRenameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRenameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching and then added by hand, so the returned root is the layout's
        // own root rather than parent. A true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRenameBinding bind(View rootView) {
        // The children are checked in a fixed order, and id always holds the last one tried. If
        // the button exists but the name field does not, the exception names et_name.
        int id = R.id.btn_rename;
        Button btnRename = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnRename != null) {
            id = R.id.et_name;
            ClearTextEditText etName = (ClearTextEditText) ViewBindings.findChildViewById(rootView, id);
            if (etName != null) {
                id = R.id.iv_close;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.tv_error;
                    TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvError != null) {
                        // The root is cast only after every child is found, so a root of another
                        // type throws ClassCastException instead.
                        return new DialogRenameBinding((FrameLayout) rootView, btnRename, etName, ivClose, tvError);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
