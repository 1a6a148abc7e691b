/*
 * Binds CustomerListActivity's back icon, toolbar, list and progress bar from a view tree and
 * sends back-icon clicks to onViewClicked. unbind clears those fields and removes the click
 * listener, after which the binding cannot be used again.
 */
package com.nordevo.agmrecovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevo.agmrecovery.R;

public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  private View view2131361909;

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    // Uses the activity window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerListActivity_ViewBinding(final CustomerListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    view2131361909 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", AppBarLayout.class);
    target.rvCustomerList = Utils.findRequiredViewAsType(source, R.id.rvCustomerList, "field 'rvCustomerList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.toolBar = null;
    target.rvCustomerList = null;
    target.progressBar = null;

    view2131361909.setOnClickListener(null);
    view2131361909 = null;
  }
}
