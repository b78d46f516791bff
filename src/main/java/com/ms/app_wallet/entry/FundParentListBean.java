package com.ms.app_wallet.entry;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ms.app_wallet.adapter.FundListRecyclerAdapter;

import java.util.List;

/**
 * 资金明细的一个月: its header (year, month) and the month's entries, which the list shows
 * expanded below it.
 */
public class FundParentListBean extends AbstractExpandableItem<FundParentListBean.FundChildListBean> implements MultiItemEntity {
    public String year;
    public String month;
    public List<FundChildListBean> userWalletDetails;

    /**
     * Hands the month's entries to the expandable item, each knowing its month.
     */
    public void updateSubItems() {
        setSubItems(userWalletDetails);
        if (userWalletDetails != null) {
            for (FundChildListBean child : userWalletDetails) {
                child.year = year;
                child.month = month;
            }
        }
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return FundListRecyclerAdapter.TYPE_TITLE;
    }

    /**
     * 一条资金变动.
     */
    public static class FundChildListBean implements MultiItemEntity {
        public String id;
        public String year;
        public String month;
        public String itemName;
        public String amount;
        //1 收入 2 支出
        public int incomesType;
        public String createTimeStr;
        public String balance;

        @Override
        public int getItemType() {
            return FundListRecyclerAdapter.TYPE_ITEM;
        }
    }
}
