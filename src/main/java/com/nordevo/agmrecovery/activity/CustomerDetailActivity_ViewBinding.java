/*
 * Connects CustomerDetailActivity's annotated fields to views in its layout. The constructors look
 * up each id in the source view, cast the view to the field's type, and assign it. The back image
 * also gets a debounced click listener that calls onViewClicked. unbind reverses this by nulling
 * every field and removing that listener, and it may run only once per binding.
 */
package com.nordevo.agmrecovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevo.agmrecovery.R;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  private CustomerDetailActivity target;

  private View imgBackView;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method; it is used in the exception thrown when
    // R.id.imgBack is not found in the layout.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Kept in its own field so that unbind can still remove the listener after target.imgBack has
    // been set to null.
    imgBackView = view;
    // The debouncing listener ignores further clicks until a runnable it posts enables clicks
    // again, so a rapid double tap calls onViewClicked, and therefore finish, just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or the view is of another type, so a layout change
    // that drops one of these views fails here, at bind time.
    target.rvCustomerDetail = Utils.findRequiredViewAsType(source, R.id.rvCustomerDetail, "field 'rvCustomerDetail'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", AppBarLayout.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
    target.txtTotalPaid = Utils.findRequiredViewAsType(source, R.id.txtTotalPaid, "field 'txtTotalPaid'", TextView.class);
    target.txtTotalDue = Utils.findRequiredViewAsType(source, R.id.txtTotalDue, "field 'txtTotalDue'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txtCustomerName, "field 'txtCustomerName'", TextView.class);
    target.txtCreationDate = Utils.findRequiredViewAsType(source, R.id.txtCreationDate, "field 'txtCreationDate'", TextView.class);
    target.txtTotalAmountStart = Utils.findRequiredViewAsType(source, R.id.txtTotalAmountStart, "field 'txtTotalAmountStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvCustomerDetail = null;
    target.toolBar = null;
    target.txtTotalAmount = null;
    target.txtTotalPaid = null;
    target.txtTotalDue = null;
    target.scrollView = null;
    target.progressBar = null;
    target.txtCustomerName = null;
    target.txtCreationDate = null;
    target.txtTotalAmountStart = null;

    // Removing the listener stops the back view from keeping a reference to the activity through
    // the anonymous listener.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
