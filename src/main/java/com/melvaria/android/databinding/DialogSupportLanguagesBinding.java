/*
 * Holds typed references to the supported-languages dialog: a root FrameLayout, a confirm button,
 * a close icon and a content text view. inflate builds the tree and passes its root to bind. bind
 * looks up each child by id in order and constructs the binding only when all three are present;
 * otherwise it throws an exception naming the first missing id.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

/**
 * A view binding class for the layout <code>dialog_support_languages.xml</code>.
 */
public final class DialogSupportLanguagesBinding implements ItemBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final ImageView icClose;

    @NonNull
    public final TextView tvContent;

    private DialogSupportLanguagesBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnConfirm, @NonNull ImageView icClose,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.icClose = icClose;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSupportLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSupportLanguagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root itself comes back; the parent, if
        // any, only supplies layout params for it.
        View root = inflater.inflate(R.layout.dialog_support_languages, parent, false);
        if (attachToParent) {
            // Calling this with attachToParent true and a null parent throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSupportLanguagesBinding bind(@NonNull View rootView) {
        // Set before each lookup, so it names the failing view once control leaves the labeled
        // block.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ic_close;
            ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            // If the view with tv_content is not a TextView, the cast throws a ClassCastException
            // rather than taking the missing-view path.
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root passed to bind must be a FrameLayout, or this cast fails after every child
            // has been found.
            return new DialogSupportLanguagesBinding((FrameLayout) rootView, btnConfirm, icClose,
                    tvContent);
        }
        // Example: a layout without ic_close leaves id equal to R.id.ic_close, so the exception
        // message names ic_close even though btn_confirm was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
