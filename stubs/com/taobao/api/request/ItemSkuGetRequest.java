package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemSkuGetResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.item.sku.get. */
public class ItemSkuGetRequest extends TaobaoRequest<ItemSkuGetResponse> {
	public ItemSkuGetRequest() {
		super("taobao.item.sku.get", ItemSkuGetResponse::new);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setSkuId(Long skuId) {
		put("sku_id", skuId);
	}

	public void setNumIid(Long numIid) {
		put("num_iid", numIid);
	}

	public void setNick(String nick) {
		put("nick", nick);
	}
}
