// Stand-in for the MultiItemEntity of the BaseRecyclerViewAdapterHelper library (2.x), which no registry
// serves: a row that tells BaseMultiItemQuickAdapter its item type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
