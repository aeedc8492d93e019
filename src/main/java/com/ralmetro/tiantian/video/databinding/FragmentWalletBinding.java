/*
 * Gives typed access to the thirty required child views of the fragment_wallet layout plus its
 * root. Both inflate overloads create the view tree and hand it to bind, and bind can also be
 * called on a tree built some other way. bind resolves every view by ID in a fixed order and
 * returns a binding only when all are present. Otherwise it throws at the first absent ID. The
 * binding holds final references and no other state, so it stays tied to the one tree it was built
 * from.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot; all public fields are descendants
   * of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivTodayInvite;

  @NonNull
  public final ImageView ivTotalInvite;

  /**
   * R.id.mTitleBar is the same constant the voice binding uses, because R holds one ID per name
   * across all layouts; each binding searches only its own tree, so the shared name does not mix
   * them up.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView todayNum;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvMonthProfit;

  @NonNull
  public final TextView tvProfitDetail;

  @NonNull
  public final TextView tvSettledMoney;

  @NonNull
  public final TextView tvSettledMoneyTitle;

  @NonNull
  public final TextView tvTodayInvite;

  @NonNull
  public final TextView tvTodayPrice;

  @NonNull
  public final TextView tvTodayProfit;

  @NonNull
  public final TextView tvTotalInvite;

  @NonNull
  public final TextView tvTotalInviteNum;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalProfitTitle;

  @NonNull
  public final TextView tvTransactionDetail;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWaitMoney;

  @NonNull
  public final TextView tvWaitMoneyTitle;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView tvYesterdayPrice;

  @NonNull
  public final TextView tvYesterdayProfit;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that each of
   * the thirty-one arguments is non-null.
   */
  private FragmentWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBalance,
      @NonNull ImageView ivTodayInvite, @NonNull ImageView ivTotalInvite,
      @NonNull TitleBar mTitleBar, @NonNull TextView todayNum, @NonNull TextView totalNum,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle, @NonNull TextView tvInviteNum,
      @NonNull TextView tvMonthPrice, @NonNull TextView tvMonthProfit,
      @NonNull TextView tvProfitDetail, @NonNull TextView tvSettledMoney,
      @NonNull TextView tvSettledMoneyTitle, @NonNull TextView tvTodayInvite,
      @NonNull TextView tvTodayPrice, @NonNull TextView tvTodayProfit,
      @NonNull TextView tvTotalInvite, @NonNull TextView tvTotalInviteNum,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalProfitTitle,
      @NonNull TextView tvTransactionDetail, @NonNull TextView tvUnit,
      @NonNull TextView tvWaitMoney, @NonNull TextView tvWaitMoneyTitle,
      @NonNull TextView tvWithdrawal, @NonNull TextView tvYesterdayPrice,
      @NonNull TextView tvYesterdayProfit, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivBalance = ivBalance;
    this.ivTodayInvite = ivTodayInvite;
    this.ivTotalInvite = ivTotalInvite;
    this.mTitleBar = mTitleBar;
    this.todayNum = todayNum;
    this.totalNum = totalNum;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvInviteNum = tvInviteNum;
    this.tvMonthPrice = tvMonthPrice;
    this.tvMonthProfit = tvMonthProfit;
    this.tvProfitDetail = tvProfitDetail;
    this.tvSettledMoney = tvSettledMoney;
    this.tvSettledMoneyTitle = tvSettledMoneyTitle;
    this.tvTodayInvite = tvTodayInvite;
    this.tvTodayPrice = tvTodayPrice;
    this.tvTodayProfit = tvTodayProfit;
    this.tvTotalInvite = tvTotalInvite;
    this.tvTotalInviteNum = tvTotalInviteNum;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalProfitTitle = tvTotalProfitTitle;
    this.tvTransactionDetail = tvTransactionDetail;
    this.tvUnit = tvUnit;
    this.tvWaitMoney = tvWaitMoney;
    this.tvWaitMoneyTitle = tvWaitMoneyTitle;
    this.tvWithdrawal = tvWithdrawal;
    this.tvYesterdayPrice = tvYesterdayPrice;
    this.tvYesterdayProfit = tvYesterdayProfit;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the root then has no layout
   * params from a container.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root itself, which bind
    // needs; had it been true, inflate would return the parent instead and the root cast in bind
    // would apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but that is checked only by the cast in the return, after
   * all thirty lookups succeed; a wrong root with all children present throws ClassCastException,
   * not the missing-view error.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break out of this block leaves it holding the ID that
    // failed. For example, if tvWaitMoney is absent, lookups one to twenty-three succeed, the
    // twenty-fourth returns null, and the message names tvWaitMoney.
    missingId: {
      id = R.id.iv_balance;
      // Assigning the generic result to an ImageView casts it, so a view with this ID but another
      // class throws ClassCastException at this line.
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_today_invite;
      ImageView ivTodayInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayInvite == null) {
        break missingId;
      }

      id = R.id.iv_total_invite;
      ImageView ivTotalInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalInvite == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      // Field names follow the ID names as written, so camelCase IDs such as todayNum map to
      // identically named fields; renaming an ID in the layout renames the field and breaks its
      // callers.
      id = R.id.todayNum;
      TextView todayNum = ViewBindings.findChildViewById(rootView, id);
      if (todayNum == null) {
        break missingId;
      }

      id = R.id.totalNum;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_num;
      TextView tvInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_profit;
      TextView tvMonthProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_detail;
      TextView tvProfitDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitDetail == null) {
        break missingId;
      }

      // This ID is camelCase while the neighbouring ones are snake_case; the field still gets the
      // name tvSettledMoney, which is why the lookup constant and field look alike here but differ
      // for snake_case IDs.
      id = R.id.tvSettledMoney;
      TextView tvSettledMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledMoney == null) {
        break missingId;
      }

      id = R.id.tvSettledMoneyTitle;
      TextView tvSettledMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_invite;
      TextView tvTodayInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayInvite == null) {
        break missingId;
      }

      id = R.id.tv_today_price;
      TextView tvTodayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPrice == null) {
        break missingId;
      }

      id = R.id.tv_today_profit;
      TextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProfit == null) {
        break missingId;
      }

      id = R.id.tv_total_invite;
      TextView tvTotalInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvite == null) {
        break missingId;
      }

      id = R.id.tv_total_invite_num;
      TextView tvTotalInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInviteNum == null) {
        break missingId;
      }

      // The mixed-style ID tv_totalMoney becomes the field tvTotalMoney, so searching the layout
      // for the field name finds nothing.
      id = R.id.tv_totalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_profit_title;
      TextView tvTotalProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail;
      TextView tvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetail == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvWaitMoney;
      TextView tvWaitMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitMoney == null) {
        break missingId;
      }

      id = R.id.tvWaitMoneyTitle;
      TextView tvWaitMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_price;
      TextView tvYesterdayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayPrice == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_profit;
      TextView tvYesterdayProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayProfit == null) {
        break missingId;
      }

      // Same R.id.view_line constant as the voice binding; the lookup is confined to this tree, so
      // the two layouts never resolve each other's divider.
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

      // Reached only when every lookup found a view; rootView is cast rather than looked up, since
      // it is the layout root itself.
      return new FragmentWalletBinding((ConstraintLayout) rootView, ivBalance, ivTodayInvite,
          ivTotalInvite, mTitleBar, todayNum, totalNum, tvBalance, tvBalanceTitle, tvInviteNum,
          tvMonthPrice, tvMonthProfit, tvProfitDetail, tvSettledMoney, tvSettledMoneyTitle,
          tvTodayInvite, tvTodayPrice, tvTodayProfit, tvTotalInvite, tvTotalInviteNum,
          tvTotalMoney, tvTotalProfitTitle, tvTransactionDetail, tvUnit, tvWaitMoney,
          tvWaitMoneyTitle, tvWithdrawal, tvYesterdayPrice, tvYesterdayProfit, viewLine, viewLine2);
    }
    // Converts the ID left in id into its resource name for the message, so a failure names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that no binding ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
