/*
 * Setters only put values in the base map under their property names; int and double values go
 * into the JSON as numbers, strings as strings, and a field never set is not sent.
 */
package com.jd.open.api.sdk.request.etms;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.etms.EtmsWaybillSendResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: request of
 * jingdong.etms.waybill.send.
 */
public class EtmsWaybillSendRequest extends JdRequest<EtmsWaybillSendResponse> {
	public EtmsWaybillSendRequest() {
		super("jingdong.etms.waybill.send", EtmsWaybillSendResponse.class);
	}

	public void setDeliveryId(String deliveryId) {
		put("deliveryId", deliveryId);
	}

	public void setSalePlat(String salePlat) {
		put("salePlat", salePlat);
	}

	public void setCustomerCode(String customerCode) {
		put("customerCode", customerCode);
	}

	public void setOrderId(String orderId) {
		put("orderId", orderId);
	}

	public void setSenderName(String senderName) {
		put("senderName", senderName);
	}

	public void setSenderAddress(String senderAddress) {
		put("senderAddress", senderAddress);
	}

	public void setSenderTel(String senderTel) {
		put("senderTel", senderTel);
	}

	public void setSenderMobile(String senderMobile) {
		put("senderMobile", senderMobile);
	}

	public void setSenderPostcode(String senderPostcode) {
		put("senderPostcode", senderPostcode);
	}

	public void setReceiveName(String receiveName) {
		put("receiveName", receiveName);
	}

	public void setReceiveAddress(String receiveAddress) {
		put("receiveAddress", receiveAddress);
	}

	public void setProvince(String province) {
		put("province", province);
	}

	public void setCity(String city) {
		put("city", city);
	}

	public void setCounty(String county) {
		put("county", county);
	}

	public void setTown(String town) {
		put("town", town);
	}

	public void setReceiveTel(String receiveTel) {
		put("receiveTel", receiveTel);
	}

	public void setReceiveMobile(String receiveMobile) {
		put("receiveMobile", receiveMobile);
	}

	public void setPostcode(String postcode) {
		put("postcode", postcode);
	}

	public void setPackageCount(int packageCount) {
		put("packageCount", packageCount);
	}

	public void setWeight(double weight) {
		put("weight", weight);
	}

	public void setVloumn(double vloumn) {
		put("vloumn", vloumn);
	}
}
