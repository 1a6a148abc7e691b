/*
 * Looks up the seven views DailyReportActivity declares, from a root view, and assigns them to its
 * fields, raising an error if any is missing or has the wrong type. No click listener is attached
 * here because the activity wires its own back click in code. unbind nulls the same fields and can
 * run only once.
 */
package com.nordevo.agmrecovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.nordevo.agmrecovery.R;

public class DailyReportActivity_ViewBinding implements Unbinder {
  private DailyReportActivity target;

  @UiThread
  public DailyReportActivity_ViewBinding(DailyReportActivity target) {
    // Searches from the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyReportActivity_ViewBinding(DailyReportActivity target, View source) {
    this.target = target;

    // Each lookup checks that the id exists and casts to the declared type; the text names the
    // field in the error raised on failure.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", AppBarLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.rvDateRange = Utils.findRequiredViewAsType(source, R.id.rvDateRange, "field 'rvDateRange'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tablePaymentTerms = Utils.findRequiredViewAsType(source, R.id.tablePaymentTerms, "field 'tablePaymentTerms'", TableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyReportActivity target = this.target;
    // A second unbind throws because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.toolBar = null;
    target.txtDate = null;
    target.txtAmount = null;
    target.rvDateRange = null;
    target.progressBar = null;
    target.tablePaymentTerms = null;
  }
}
