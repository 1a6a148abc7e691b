/*
 * Turns a due-customer list into the column-header, row-header and cell lists that a TableView
 * needs, and hands them to the inherited adapter.
 */
package com.nordevo.agmrecovery.adapter;

import android.content.Context;

import com.nordevo.agmrecovery.TableView.OutStandingDueTableViewModel;
import com.nordevo.agmrecovery.model.outStandingDue.DueCustomerList;

import java.util.List;

/**
 * Feeds a TableView from DueCustomerList items through OutStandingDueTableViewModel; the holders
 * are made and bound as in DailyReportNewAdapter.
 */
public class OutstandingDueAdapter extends DailyReportNewAdapter {

    private OutStandingDueTableViewModel outStandingDueTableViewModel;

    public OutstandingDueAdapter(Context p_jContext) {
        super(p_jContext);
        outStandingDueTableViewModel = new OutStandingDueTableViewModel();
    }

    public void setDueList(List<DueCustomerList> data) {
        // Must run first, because the three getters below read what this call built. setAllItems
        // then replaces the whole table with those lists.
        outStandingDueTableViewModel.generateListForTableView(data);

        setAllItems(outStandingDueTableViewModel.getColumHeaderModeList(), outStandingDueTableViewModel.getRowHeaderModelList(), outStandingDueTableViewModel.getCellModelList());
    }
}
