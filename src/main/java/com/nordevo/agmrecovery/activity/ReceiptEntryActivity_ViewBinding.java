/*
 * Connects ReceiptEntryActivity's annotated fields and click methods to the views in its layout,
 * and later disconnects them. The constructor looks up each required view by id under the source
 * view, casts it to the field's type, and for the four clickable views attaches a debouncing
 * listener that calls the matching handler. It keeps those four views in fields so that unbind can
 * detach their listeners. unbind clears every field and listener and may run only once per
 * instance.
 */
package com.nordevo.agmrecovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevo.agmrecovery.R;

public class ReceiptEntryActivity_ViewBinding implements Unbinder {
  private ReceiptEntryActivity target;

  /**
   * These four fields hold the views that received click listeners, so unbind can remove them.
   */
  private View view2131361909;

  private View view2131361989;

  private View view2131361831;

  private View view2131362079;

  @UiThread
  public ReceiptEntryActivity_ViewBinding(ReceiptEntryActivity target) {
    // By default views are searched under the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptEntryActivity_ViewBinding(final ReceiptEntryActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131361909 = view;
    // The debouncing listener drops repeated clicks that arrive before the current one has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgBackClicked();
      }
    });
    // Views without click handlers are only found and cast; none of them needs keeping for unbind.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rlCustomer, "field 'rlCustomer' and method 'onRlCustomerClicked'");
    target.rlCustomer = Utils.castView(view, R.id.rlCustomer, "field 'rlCustomer'", RelativeLayout.class);
    view2131361989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlCustomerClicked();
      }
    });
    target.editAmountDue = Utils.findRequiredViewAsType(source, R.id.editAmountDue, "field 'editAmountDue'", EditText.class);
    target.editAmountReceived = Utils.findRequiredViewAsType(source, R.id.editAmountReceived, "field 'editAmountReceived'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131361831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFollowup_date, "field 'txtFollowupDate' and method 'onViewClicked'");
    target.txtFollowupDate = Utils.castView(view, R.id.txtFollowup_date, "field 'txtFollowupDate'", TextView.class);
    view2131362079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txtCustomerName, "field 'txtCustomerName'", TextView.class);
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtPaymentMode, "field 'txtPaymentMode'", TextView.class);
    target.rbCash = Utils.findRequiredViewAsType(source, R.id.rbCash, "field 'rbCash'", RadioButton.class);
    target.rbCheque = Utils.findRequiredViewAsType(source, R.id.rbCheque, "field 'rbCheque'", RadioButton.class);
    target.rbBankTransfer = Utils.findRequiredViewAsType(source, R.id.rbBankTransfer, "field 'rbBankTransfer'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptEntryActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast.
    this.target = null;

    target.imgBack = null;
    target.toolBar = null;
    target.rlCustomer = null;
    target.editAmountDue = null;
    target.editAmountReceived = null;
    target.btnSubmit = null;
    target.txtFollowupDate = null;
    target.progressBar = null;
    target.txtCustomerName = null;
    target.txtPaymentMode = null;
    target.rbCash = null;
    target.rbCheque = null;
    target.rbBankTransfer = null;
    target.rg = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131361909.setOnClickListener(null);
    view2131361909 = null;
    view2131361989.setOnClickListener(null);
    view2131361989 = null;
    view2131361831.setOnClickListener(null);
    view2131361831 = null;
    view2131362079.setOnClickListener(null);
    view2131362079 = null;
  }
}
