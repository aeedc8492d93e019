/*
 * Binds the share video dialog layout: six text views for the actions and title, plus a plain
 * divider View. inflate builds the tree from R.layout.dialog_share_video, optionally adds it to a
 * parent, and hands the root to bind. bind resolves all eight children in a fixed order and throws
 * on the first one it cannot find. It then returns a binding whose public fields give direct
 * access to each view.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;

public final class DialogShareVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvShareKs;

  @NonNull
  public final TextView tvShareQuestion;

  @NonNull
  public final TextView tvShareTiktok;

  @NonNull
  public final TextView tvSvaeLocal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View because only its presence and layout matter; it gets the same required
   * check as the text views.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private DialogShareVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCloseDialog, @NonNull TextView tvCopyUrl, @NonNull TextView tvShareKs,
      @NonNull TextView tvShareQuestion, @NonNull TextView tvShareTiktok,
      @NonNull TextView tvSvaeLocal, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCloseDialog = tvCloseDialog;
    this.tvCopyUrl = tvCopyUrl;
    this.tvShareKs = tvShareKs;
    this.tvShareQuestion = tvShareQuestion;
    this.tvShareTiktok = tvShareTiktok;
    this.tvSvaeLocal = tvSvaeLocal;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload keeps the root unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root itself; attaching first would
    // return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.dialog_share_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent in this branch, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareVideoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    missingId: {
      // The chain of lookups stops early; if tv_copy_url is absent, the six lookups after it never
      // run and the error names tv_copy_url.
      id = R.id.tv_close_dialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_share_ks;
      TextView tvShareKs = ViewBindings.findChildViewById(rootView, id);
      if (tvShareKs == null) {
        break missingId;
      }

      id = R.id.tv_share_question;
      TextView tvShareQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQuestion == null) {
        break missingId;
      }

      id = R.id.tv_share_tiktok;
      TextView tvShareTiktok = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTiktok == null) {
        break missingId;
      }

      id = R.id.tv_svae_local;
      TextView tvSvaeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvSvaeLocal == null) {
        break missingId;
      }

      // Looked up by R.id.tvTitle, which must be present in the layout under that name for this
      // step to succeed.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Found with the same helper as the text views; for a View target, any view class with this
      // ID is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Builds the binding from the eight found views; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogShareVideoBinding((ConstraintLayout) rootView, tvCloseDialog, tvCopyUrl,
          tvShareKs, tvShareQuestion, tvShareTiktok, tvSvaeLocal, tvTitle, viewLine);
    }
    // Turns the failed ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
