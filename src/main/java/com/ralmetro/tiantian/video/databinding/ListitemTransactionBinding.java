/*
 * Wraps an inflated listitem_transaction layout, whose root must be a ConstraintLayout, and keeps
 * direct references to six of its child views so callers need no further lookups. Both inflate
 * overloads build the tree from that layout and end in bind. bind finds each child by id in a
 * fixed order and either returns a new instance or throws, naming the first id it could not find.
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

public final class ListitemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranMessage;

  @NonNull
  public final TextView tvTranTitle;

  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind after all six lookups succeed, so no stored view is null.
   */
  private ListitemTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvTime, @NonNull TextView tvTranMessage,
      @NonNull TextView tvTranTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTime = tvTime;
    this.tvTranMessage = tvTranMessage;
    this.tvTranTitle = tvTranTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, not the
    // parent; attaching is done below, and bind always gets that root.
    View root = inflater.inflate(R.layout.listitem_transaction, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTransactionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_money;
      // If the view under this id is not a TextView, this assignment throws ClassCastException
      // instead of taking the missing-id path.
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tran_message;
      TextView tvTranMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTranMessage == null) {
        break missingId;
      }

      id = R.id.tv_tran_title;
      TextView tvTranTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a ConstraintLayout.
      return new ListitemTransactionBinding((ConstraintLayout) rootView, tvMoney, tvOrderStatus,
          tvTime, tvTranMessage, tvTranTitle, viewLine);
    }
    // Example: with tv_money and tvOrderStatus found but tv_time absent, id still holds
    // R.id.tv_time, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
