/*
 * Looks up the three views of a DateRangeMainAdapter.DateRangeHolder by id and assigns them to its
 * fields, and clears those fields again in unbind. ButterKnife.bind in the holder constructor
 * creates this binding, so all three fields are set before that constructor goes on to use
 * rvDateRange.
 */
package com.nordevo.agmrecovery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.agmrecovery.R;

public class DateRangeMainAdapter$DateRangeHolder_ViewBinding implements Unbinder {
  private DateRangeMainAdapter.DateRangeHolder target;

  @UiThread
  public DateRangeMainAdapter$DateRangeHolder_ViewBinding(DateRangeMainAdapter.DateRangeHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing, so a layout lacking any of these views fails when the holder is created.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.rvDateRange = Utils.findRequiredViewAsType(source, R.id.rvDateRange, "field 'rvDateRange'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateRangeMainAdapter.DateRangeHolder target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtAmount = null;
    target.rvDateRange = null;
  }
}
