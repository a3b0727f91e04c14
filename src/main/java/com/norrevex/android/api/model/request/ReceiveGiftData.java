/*
 * Claims a gift as a list of product ids plus a gift type, 1 for the first-meeting gift and 2 for
 * the completed-report reward.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReceiveGiftData {

	public static final int TYPE_FIRST = 1; // 第一次见面礼
	public static final int TYPE_REWARD = 2; // 完善报告赠送好礼

	@SerializedName("goods_ids")
	public List<Integer> productIdList;

	public int type; // 1.第一次见面礼 2.完善报告赠送好礼

	public ReceiveGiftData(int productId, int type) {
		// The constructor always builds a new list with exactly one product id in it.
		this.productIdList = new ArrayList<>();
		this.productIdList.add(productId);
		this.type = type;
	}

}
