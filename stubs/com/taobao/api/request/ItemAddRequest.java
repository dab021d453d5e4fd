package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemAddResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.item.add. */
public class ItemAddRequest extends TaobaoRequest<ItemAddResponse> {
	/**
	 * Unlike the public SDK class, this stub has no required-parameter check, so missing fields
	 * reach the server.
	 */
	public ItemAddRequest() {
		super("taobao.item.add", ItemAddResponse::new);
	}

	public void setTitle(String title) {
		put("title", title);
	}

	public void setDesc(String desc) {
		put("desc", desc);
	}

	public void setLocationCity(String locationCity) {
		put("location.city", locationCity);
	}

	public void setLocationState(String locationState) {
		put("location.state", locationState);
	}

	public void setStuffStatus(String stuffStatus) {
		put("stuff_status", stuffStatus);
	}

	public void setType(String type) {
		put("type", type);
	}

	public void setCid(Long cid) {
		put("cid", cid);
	}

	public void setNum(Long num) {
		put("num", num);
	}
}
