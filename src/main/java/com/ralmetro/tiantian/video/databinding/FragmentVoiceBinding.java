/*
 * Gives typed access to the views of the fragment_voice layout so callers need no repeated
 * findViewById calls. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each of the twenty-two required child views by ID. It then returns a binding that holds
 * all of them, or throws naming the first one it could not find. Every reference is final, so one
 * binding reflects one view tree for its whole life, and inflating again yields a new tree and a
 * new binding.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentVoiceBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and handed out only through getRoot; each
   * public field below is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout anchorLayout;

  @NonNull
  public final ConstraintLayout emotionLayout;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final ConstraintLayout soundLayout;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvClearText;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvImportText;

  @NonNull
  public final TextView tvPasteText;

  @NonNull
  public final TextView tvSensitive;

  @NonNull
  public final TextView tvSizeNum;

  @NonNull
  public final TextView tvSoundSet;

  /**
   * Declared as an EditText although it is named like the TextView fields, so it is the one field
   * here that takes typed input.
   */
  @NonNull
  public final EditText tvText;

  @NonNull
  public final TextView tvVoiceRecord;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final ConstraintLayout voiceLayout;

  /**
   * Private so that instances come only from bind, which has already rejected any null lookup; the
   * constructor does no checks of its own and only stores each reference.
   */
  private FragmentVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anchorLayout, @NonNull ConstraintLayout emotionLayout,
      @NonNull ImageView ivSex, @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
      @NonNull ConstraintLayout selectLayout, @NonNull ConstraintLayout soundLayout,
      @NonNull TextView tvAnchor, @NonNull TextView tvClearText, @NonNull TextView tvEmotion,
      @NonNull TextView tvImportText, @NonNull TextView tvPasteText, @NonNull TextView tvSensitive,
      @NonNull TextView tvSizeNum, @NonNull TextView tvSoundSet, @NonNull EditText tvText,
      @NonNull TextView tvVoiceRecord, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull ConstraintLayout voiceLayout) {
    this.rootView = rootView;
    this.anchorLayout = anchorLayout;
    this.emotionLayout = emotionLayout;
    this.ivSex = ivSex;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.selectLayout = selectLayout;
    this.soundLayout = soundLayout;
    this.tvAnchor = tvAnchor;
    this.tvClearText = tvClearText;
    this.tvEmotion = tvEmotion;
    this.tvImportText = tvImportText;
    this.tvPasteText = tvPasteText;
    this.tvSensitive = tvSensitive;
    this.tvSizeNum = tvSizeNum;
    this.tvSoundSet = tvSoundSet;
    this.tvText = tvText;
    this.tvVoiceRecord = tvVoiceRecord;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.voiceLayout = voiceLayout;
  }

  /**
   * Returns the very view that bind received, already cast to ConstraintLayout, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container until some caller adds it to
   * one.
   */
  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params; attaching, if asked for, is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_voice, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches fragment_voice, not only one from inflate; the root must
   * be a ConstraintLayout or the cast at the end throws ClassCastException, and that cast runs
   * only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so when a lookup returns null and break
    // leaves this block, id still names the absent view. For example, with tv_sensitive absent,
    // the first twelve lookups succeed, the thirteenth breaks out, and the message names
    // tv_sensitive. Only the first missing view in this order is ever reported.
    missingId: {
      id = R.id.anchor_layout;
      // The generic result is cast to the declared type on assignment, so a view that has this ID
      // but a different class throws ClassCastException here instead of taking the break.
      ConstraintLayout anchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorLayout == null) {
        break missingId;
      }

      id = R.id.emotion_layout;
      ConstraintLayout emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.select_layout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.sound_layout;
      ConstraintLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView tvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_clear_text;
      TextView tvClearText = ViewBindings.findChildViewById(rootView, id);
      if (tvClearText == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = R.id.tv_import_text;
      TextView tvImportText = ViewBindings.findChildViewById(rootView, id);
      if (tvImportText == null) {
        break missingId;
      }

      id = R.id.tv_paste_text;
      TextView tvPasteText = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteText == null) {
        break missingId;
      }

      id = R.id.tv_sensitive;
      TextView tvSensitive = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitive == null) {
        break missingId;
      }

      id = R.id.tv_size_num;
      TextView tvSizeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeNum == null) {
        break missingId;
      }

      id = R.id.tv_sound_set;
      TextView tvSoundSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundSet == null) {
        break missingId;
      }

      id = R.id.tv_text;
      EditText tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_voice_record;
      TextView tvVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceRecord == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view.
      return new FragmentVoiceBinding((ConstraintLayout) rootView, anchorLayout, emotionLayout,
          ivSex, mTitleBar, nextBtn, selectLayout, soundLayout, tvAnchor, tvClearText, tvEmotion,
          tvImportText, tvPasteText, tvSensitive, tvSizeNum, tvSoundSet, tvText, tvVoiceRecord,
          viewLine, viewLine2, viewLine3, viewLine4, voiceLayout);
    }
    // Turns the numeric ID left in id into its resource name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class fails here with an exception, never with a binding
    // that holds null, which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
