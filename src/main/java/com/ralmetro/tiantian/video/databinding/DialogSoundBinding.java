/*
 * Binds the sound dialog layout, whose three seek bars each pair with a title and a value text
 * view, plus a default label, a title and two buttons. inflate creates the tree from
 * R.layout.dialog_sound and can add it to a parent before delegating to bind. bind resolves all
 * thirteen children in a set order and stops at the first absent one. The binding only holds
 * references; progress ranges, value text updates and listeners are set by the caller through the
 * public fields.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class DialogSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeButton cancelBtn;

  @NonNull
  public final CommonShapeButton nextBtn;

  /**
   * Seek bar for speed, shown alongside tvSpeedTitle and tvSpeedValue; keeping the value text in
   * sync with the progress is left to the caller.
   */
  @NonNull
  public final SeekBar speedProgress;

  /**
   * Seek bar for tone, paired with tvToneTitle and tvToneValue in the same way.
   */
  @NonNull
  public final SeekBar toneProgress;

  /**
   * Text view only; any reset behaviour tied to it is set up by the caller.
   */
  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToneTitle;

  @NonNull
  public final TextView tvToneValue;

  @NonNull
  public final TextView tvVolumeTitle;

  @NonNull
  public final TextView tvVolumeValue;

  /**
   * Seek bar for volume, paired with tvVolumeTitle and tvVolumeValue; unlike the other two, it is
   * declared last.
   */
  @NonNull
  public final SeekBar volumeProgress;

  /**
   * Parameter order follows the field declaration order, and bind passes its arguments in that
   * same order.
   */
  private DialogSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeButton cancelBtn, @NonNull CommonShapeButton nextBtn,
      @NonNull SeekBar speedProgress, @NonNull SeekBar toneProgress, @NonNull TextView tvDefault,
      @NonNull TextView tvSpeedTitle, @NonNull TextView tvSpeedValue, @NonNull TextView tvTitle,
      @NonNull TextView tvToneTitle, @NonNull TextView tvToneValue,
      @NonNull TextView tvVolumeTitle, @NonNull TextView tvVolumeValue,
      @NonNull SeekBar volumeProgress) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.nextBtn = nextBtn;
    this.speedProgress = speedProgress;
    this.toneProgress = toneProgress;
    this.tvDefault = tvDefault;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTitle = tvTitle;
    this.tvToneTitle = tvToneTitle;
    this.tvToneValue = tvToneValue;
    this.tvVolumeTitle = tvVolumeTitle;
    this.tvVolumeValue = tvVolumeValue;
    this.volumeProgress = volumeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, which gives a detached root ready to be used as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the root returned is the dialog layout itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.dialog_sound, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent when asking for attachment, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the order of the fields, not the order of the views on screen; with both
      // tone_progress and volume_progress missing, only tone_progress is reported.
      id = R.id.cancelBtn;
      CommonShapeButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Found views come back already cast to SeekBar; a view with this ID but of a different
      // class fails the assignment instead of taking the missing-ID path.
      id = R.id.speed_progress;
      SeekBar speedProgress = ViewBindings.findChildViewById(rootView, id);
      if (speedProgress == null) {
        break missingId;
      }

      id = R.id.tone_progress;
      SeekBar toneProgress = ViewBindings.findChildViewById(rootView, id);
      if (toneProgress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tone_title;
      TextView tvToneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToneTitle == null) {
        break missingId;
      }

      id = R.id.tv_tone_value;
      TextView tvToneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToneValue == null) {
        break missingId;
      }

      id = R.id.tv_volume_title;
      TextView tvVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_volume_value;
      TextView tvVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeValue == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      SeekBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      // Runs only when all thirteen references are non-null; the root must be a ConstraintLayout
      // for the cast to pass.
      return new DialogSoundBinding((ConstraintLayout) rootView, cancelBtn, nextBtn, speedProgress,
          toneProgress, tvDefault, tvSpeedTitle, tvSpeedValue, tvTitle, tvToneTitle, tvToneValue,
          tvVolumeTitle, tvVolumeValue, volumeProgress);
    }
    // Resolves the stored ID to its full resource name so the exception names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
