/*
 * No getters and no check() of parameters, unlike the public SDK request.
 */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.SkusQuantityUpdateResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: taobao.skus.quantity.update. */
public class SkusQuantityUpdateRequest extends TaobaoRequest<SkusQuantityUpdateResponse> {
	public SkusQuantityUpdateRequest() {
		super("taobao.skus.quantity.update", SkusQuantityUpdateResponse::new);
	}

	public void setNumIid(Long numIid) {
		put("num_iid", numIid);
	}

	public void setType(Long type) {
		put("type", type);
	}

	public void setSkuidQuantities(String skuidQuantities) {
		put("skuid_quantities", skuidQuantities);
	}

	public void setOuteridQuantities(String outeridQuantities) {
		put("outerid_quantities", outeridQuantities);
	}
}
