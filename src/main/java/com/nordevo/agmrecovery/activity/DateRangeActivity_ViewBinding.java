/*
 * Binds DateRangeActivity's back icon, toolbar, list and progress bar from a view tree and sends
 * back-icon clicks to onViewClicked. unbind clears those fields and removes the listener, and a
 * binding can be cleared only once.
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

public class DateRangeActivity_ViewBinding implements Unbinder {
  private DateRangeActivity target;

  private View view2131361909;

  @UiThread
  public DateRangeActivity_ViewBinding(DateRangeActivity target) {
    // Searches from the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateRangeActivity_ViewBinding(final DateRangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // The view is kept so unbind can detach its click listener.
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
    target.rvDateRange = Utils.findRequiredViewAsType(source, R.id.rvDateRange, "field 'rvDateRange'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateRangeActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.toolBar = null;
    target.rvDateRange = null;
    target.progressBar = null;

    view2131361909.setOnClickListener(null);
    view2131361909 = null;
  }
}
