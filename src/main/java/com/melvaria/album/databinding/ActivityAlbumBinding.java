/*
 * Gives typed access to the children of the activity_album layout. inflate builds the layout and
 * passes its root to bind, which fetches each required child by ID and stores them, with the root,
 * in final fields of a new instance. getRoot then returns that root for the ItemBinding contract.
 * A missing child stops binding with a NullPointerException instead of leaving a null field.
 */
package com.melvaria.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.album.R;

import viewbinding.ItemBinding;

public final class ActivityAlbumBinding implements ItemBinding {

    private final LinearLayout rootView;

    public final FrameLayout flConfirm;

    public final LinearLayout headerTitle;

    public final ImageView ivClose;

    public final RecyclerView rv;

    public final TextView tvConfirm;

    private ActivityAlbumBinding(LinearLayout rootView, FrameLayout flConfirm,
            LinearLayout headerTitle, ImageView ivClose, RecyclerView rv, TextView tvConfirm) {
        this.rootView = rootView;
        this.flConfirm = flConfirm;
        this.headerTitle = headerTitle;
        this.ivClose = ivClose;
        this.rv = rv;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Looks children up in a fixed sequence and overwrites id before each lookup, so on failure id
     * still holds the ID that came back null; for example, if iv_close is absent the message names
     * iv_close and rv is never searched.
     */
    public static ActivityAlbumBinding bind(View rootView) {
        int id;
        id = R.id.fl_confirm;
        FrameLayout flConfirm = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flConfirm != null) {
            id = R.id.header_title;
            LinearLayout headerTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerTitle != null) {
                id = R.id.iv_close;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.rv;
                    RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (rv != null) {
                        id = R.id.tv_confirm;
                        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvConfirm != null) {
                            // The root is cast only after every child is found; a root that is not
                            // a LinearLayout fails here with ClassCastException.
                            return new ActivityAlbumBinding((LinearLayout) rootView, flConfirm, headerTitle, ivClose, rv, tvConfirm);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false defers
        // attaching; parent must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
