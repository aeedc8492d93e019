/*
 * Holds typed references to the views of the fragment_create_video layout so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated root to bind. Both paths end in bind, which resolves 31
 * child views by id and passes them, with the root, to the private constructor. Every field is
 * final and set exactly once, and the root is reachable only through getRoot. Creation either
 * yields a binding with no null fields or throws.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

/**
 * Declared final and implementing ViewBinding, so code that knows only the interface can still
 * reach the root view; the typed child fields are available only through this concrete class.
 */
public final class FragmentCreateVideoBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; it is kept private and handed
   * out only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final LinearLayout changeTitleBtn;

  @NonNull
  public final LinearLayout changeVideoBtn;

  @NonNull
  public final LinearLayout copyTextBtn;

  @NonNull
  public final LinearLayoutCompat copywritingLayout;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * The only EditText among the fields; the binding holds the widget, not its text, so callers
   * read its current contents from the widget itself.
   */
  @NonNull
  public final EditText edTitleText;

  @NonNull
  public final ImageView ivImg;

  /**
   * TitleBar comes from com.example.base.widget; the binding only stores the reference and
   * configures nothing on it.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ConstraintLayout materialLayout;

  /**
   * One of two RecyclerView fields; nothing here sets an adapter or layout manager on either, so
   * callers must supply both before any items are laid out.
   */
  @NonNull
  public final RecyclerView materialListView;

  @NonNull
  public final ConstraintLayout musicLayout;

  @NonNull
  public final RecyclerView musicListView;

  @NonNull
  public final ConstraintLayout productLayout;

  /**
   * CommonShapeButton is a view class from the project's weight package; like every field here,
   * its type must match the class the layout declares for that id.
   */
  @NonNull
  public final CommonShapeButton startCreateBtn;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvAddShowcase;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvCopywritingTitle;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvMaterialDetail;

  @NonNull
  public final TextView tvMaterialTip;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNum;

  /**
   * Private, so bind is the only way to get an instance, and bind has already rejected every null
   * argument; the constructor itself only stores them.
   */
  private FragmentCreateVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull LinearLayout changeTitleBtn,
      @NonNull LinearLayout changeVideoBtn, @NonNull LinearLayout copyTextBtn,
      @NonNull LinearLayoutCompat copywritingLayout, @NonNull LinearLayout detailLayout,
      @NonNull EditText edTitleText, @NonNull ImageView ivImg, @NonNull TitleBar mTitleBar,
      @NonNull ConstraintLayout materialLayout, @NonNull RecyclerView materialListView,
      @NonNull ConstraintLayout musicLayout, @NonNull RecyclerView musicListView,
      @NonNull ConstraintLayout productLayout, @NonNull CommonShapeButton startCreateBtn,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvAddShowcase,
      @NonNull TextView tvCommission, @NonNull TextView tvCopyUrl,
      @NonNull TextView tvCopywritingTitle, @NonNull TextView tvHelp, @NonNull TextView tvMake,
      @NonNull TextView tvMaterialDetail, @NonNull TextView tvMaterialTip,
      @NonNull TextView tvMaterialTitle, @NonNull TextView tvMusicTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvReport, @NonNull TextView tvSales, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleNum) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.changeTitleBtn = changeTitleBtn;
    this.changeVideoBtn = changeVideoBtn;
    this.copyTextBtn = copyTextBtn;
    this.copywritingLayout = copywritingLayout;
    this.detailLayout = detailLayout;
    this.edTitleText = edTitleText;
    this.ivImg = ivImg;
    this.mTitleBar = mTitleBar;
    this.materialLayout = materialLayout;
    this.materialListView = materialListView;
    this.musicLayout = musicLayout;
    this.musicListView = musicListView;
    this.productLayout = productLayout;
    this.startCreateBtn = startCreateBtn;
    this.titleLayout = titleLayout;
    this.tvAddShowcase = tvAddShowcase;
    this.tvCommission = tvCommission;
    this.tvCopyUrl = tvCopyUrl;
    this.tvCopywritingTitle = tvCopywritingTitle;
    this.tvHelp = tvHelp;
    this.tvMake = tvMake;
    this.tvMaterialDetail = tvMaterialDetail;
    this.tvMaterialTip = tvMaterialTip;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvMusicTitle = tvMusicTitle;
    this.tvPrice = tvPrice;
    this.tvReport = tvReport;
    this.tvSales = tvSales;
    this.tvTitle = tvTitle;
    this.tvTitleNum = tvTitleNum;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout's root
   * class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root gets no layout parameters from
   * a container until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentCreateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the root's layout parameters are resolved against it; attaching is a separate
   * step the caller opts into, and it needs a non-null parent because addView is then called on
   * it.
   */
  @NonNull
  public static FragmentCreateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is always the layout's own root
    // view rather than the parent, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.fragment_create_video, parent, false);
    // Attaching happens only after inflation, so the same root object is bound whether or not it
    // was added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so a layout lacking any required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well, but that root must be a ConstraintLayout and must
   * contain every required id among its descendants.
   */
  @NonNull
  public static FragmentCreateVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported; with both tv_price and tv_title missing, for example, the message names tv_price
      // because it is checked first.
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.changeTitleBtn;
      LinearLayout changeTitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeTitleBtn == null) {
        break missingId;
      }

      id = R.id.changeVideoBtn;
      LinearLayout changeVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoBtn == null) {
        break missingId;
      }

      id = R.id.copyTextBtn;
      LinearLayout copyTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyTextBtn == null) {
        break missingId;
      }

      id = R.id.copywriting_layout;
      LinearLayoutCompat copywritingLayout = ViewBindings.findChildViewById(rootView, id);
      if (copywritingLayout == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.ed_title_text;
      // findChildViewById returns its result through an unchecked generic cast, so a view with
      // this id but another class fails with ClassCastException at this assignment rather than
      // with the missing-view message.
      EditText edTitleText = ViewBindings.findChildViewById(rootView, id);
      if (edTitleText == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.material_layout;
      ConstraintLayout materialLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialLayout == null) {
        break missingId;
      }

      id = R.id.materialListView;
      RecyclerView materialListView = ViewBindings.findChildViewById(rootView, id);
      if (materialListView == null) {
        break missingId;
      }

      id = R.id.music_layout;
      ConstraintLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.musicListView;
      RecyclerView musicListView = ViewBindings.findChildViewById(rootView, id);
      if (musicListView == null) {
        break missingId;
      }

      id = R.id.product_layout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.startCreateBtn;
      CommonShapeButton startCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (startCreateBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_showcase;
      TextView tvAddShowcase = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShowcase == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_copywriting_title;
      TextView tvCopywritingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopywritingTitle == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tv_material_detail;
      TextView tvMaterialDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialDetail == null) {
        break missingId;
      }

      id = R.id.tv_material_tip;
      TextView tvMaterialTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTip == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all arguments are non-null; the root is cast
      // only here, so a root of another class surfaces as ClassCastException after all 31 lookups
      // pass.
      return new FragmentCreateVideoBinding((ConstraintLayout) rootView, bottomLayout,
          changeTitleBtn, changeVideoBtn, copyTextBtn, copywritingLayout, detailLayout, edTitleText,
          ivImg, mTitleBar, materialLayout, materialListView, musicLayout, musicListView,
          productLayout, startCreateBtn, titleLayout, tvAddShowcase, tvCommission, tvCopyUrl,
          tvCopywritingTitle, tvHelp, tvMake, tvMaterialDetail, tvMaterialTip, tvMaterialTitle,
          tvMusicTitle, tvPrice, tvReport, tvSales, tvTitle, tvTitleNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tv_title_num gives a name ending in id/tv_title_num rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
