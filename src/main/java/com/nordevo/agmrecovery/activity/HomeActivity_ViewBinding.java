/*
 * Connects HomeActivity's annotated fields and click handlers to views in its layout and clears
 * them again. The constructor looks up each required view by id and assigns it to the matching
 * field; for the six clickable views it also attaches a DebouncingOnClickListener that calls the
 * activity's handler, and keeps the view in a private field. unbind nulls the activity's fields
 * and detaches those listeners, and can succeed once per instance.
 */
package com.nordevo.agmrecovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevo.agmrecovery.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private HomeActivity target;

  /**
   * Views carrying click listeners, kept so unbind can remove them.
   */
  private View view2131361837;

  private View view2131361834;

  private View view2131361836;

  private View view2131361835;

  private View view2131361908;

  private View view2131361913;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set;
    // HomeActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with this description when the id is absent or the view has
    // another type, so a layout mismatch fails at bind time.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", AppBarLayout.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.cardViewReceiptEntry, "field 'cardViewReceiptEntry' and method 'onCardViewReceiptEntryClicked'");
    target.cardViewReceiptEntry = Utils.castView(view, R.id.cardViewReceiptEntry, "field 'cardViewReceiptEntry'", CardView.class);
    view2131361837 = view;
    // The debouncing listener ignores extra clicks that come in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewReceiptEntryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewLedger, "field 'cardViewLedger' and method 'onCardViewLedgerClicked'");
    target.cardViewLedger = Utils.castView(view, R.id.cardViewLedger, "field 'cardViewLedger'", CardView.class);
    view2131361834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewLedgerClicked();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cardViewOutstandingDue, "field 'cardViewOutstandingDue' and method 'onCardViewOutstandingDueClicked'");
    target.cardViewOutstandingDue = Utils.castView(view, R.id.cardViewOutstandingDue, "field 'cardViewOutstandingDue'", CardView.class);
    view2131361836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewOutstandingDueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewNotification, "field 'cardViewNotification' and method 'onCardViewNotificationClicked'");
    target.cardViewNotification = Utils.castView(view, R.id.cardViewNotification, "field 'cardViewNotification'", CardView.class);
    view2131361835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewNotificationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddCustomer, "field 'imgAddCustomer' and method 'onImgAddCustomerClicked'");
    target.imgAddCustomer = Utils.castView(view, R.id.imgAddCustomer, "field 'imgAddCustomer'", ImageView.class);
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgAddCustomerClicked();
      }
    });
    // Bound only as a field; its click listener is set in HomeActivity.onCreate.
    target.imgDailyReport = Utils.findRequiredViewAsType(source, R.id.imgDailyReport, "field 'imgDailyReport'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgEditCustomer, "field 'imgEditCustomer' and method 'onImgEditCustomerClicked'");
    target.imgEditCustomer = Utils.castView(view, R.id.imgEditCustomer, "field 'imgEditCustomer'", ImageView.class);
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgEditCustomerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.cardViewReceiptEntry = null;
    target.cardViewLedger = null;
    target.linearLayout = null;
    target.cardViewOutstandingDue = null;
    target.cardViewNotification = null;
    target.imgAddCustomer = null;
    target.imgDailyReport = null;
    target.imgEditCustomer = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // holds through target.
    view2131361837.setOnClickListener(null);
    view2131361837 = null;
    view2131361834.setOnClickListener(null);
    view2131361834 = null;
    view2131361836.setOnClickListener(null);
    view2131361836 = null;
    view2131361835.setOnClickListener(null);
    view2131361835 = null;
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
  }
}
