package com.privevel.model.entity.alio2o;

import java.io.Serializable;

/**
 * A shop or a goods binding waiting for the Ali platform (rmsdb views nsfdata.V_ALI_O2OSHOP with the suffix
 * _ADD, _DEL or _UP, and nsfdata.V_ALI_O2OGOODS with _ADD or _DEL). A shop row carries the store (storeId at the
 * platform, storeCode the shop code) and builds the Qimen store requests; a goods row carries an item (itemId,
 * goo_id) and the stores it is bound to (storeIds, and their shop codes sho_ids, comma-separated).
 */
public class VALIO2OSHOP implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String TB_V_ALI_O2OSHOP = "nsfdata.V_ALI_O2OSHOP";
	public static String TB_V_ALI_O2OGOODS = "nsfdata.V_ALI_O2OGOODS";

	private String storeId;
	private String storeCode;
	private String storeName;
	private String storeType;
	private String storeStatus;
	private String province;
	private String city;
	private String area;
	private String address;
	private String itemId;
	private String goo_id;
	private String storeIds;
	private String sho_ids;

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getStoreStatus() {
		return storeStatus;
	}

	public void setStoreStatus(String storeStatus) {
		this.storeStatus = storeStatus;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getGoo_id() {
		return goo_id;
	}

	public void setGoo_id(String goo_id) {
		this.goo_id = goo_id;
	}

	public String getStoreIds() {
		return storeIds;
	}

	public void setStoreIds(String storeIds) {
		this.storeIds = storeIds;
	}

	public String getSho_ids() {
		return sho_ids;
	}

	public void setSho_ids(String sho_ids) {
		this.sho_ids = sho_ids;
	}

	/**
	 * The taobao.qimen.store.create request of this shop.
	 */
	public String getStoreCreateBody() {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><request>" + storeXml() + "</request>";
	}

	/**
	 * The taobao.qimen.store.update request: the platform store and its new data.
	 */
	public String getStoreUpdateBody() {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><request><storeId>" + storeId + "</storeId>" + storeXml()
				+ "</request>";
	}

	/**
	 * The taobao.qimen.store.delete request of the platform store.
	 */
	public String getStoreDelBody() {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><request><storeId>" + storeId + "</storeId></request>";
	}

	/**
	 * The taobao.qimen.itemstore.banding request that binds (actionType "ADD") or unbinds ("DELETE") the item
	 * and every store of storeIds.
	 */
	public String getItemStoreBandingBody(String actionType) {
		StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><request>");
		body.append("<actionType>").append(actionType).append("</actionType>");
		body.append("<itemId>").append(itemId).append("</itemId><storeIds>");
		if (storeIds != null) {
			for (String id : storeIds.split(",")) {
				if (id.trim().length() > 0) {
					body.append("<storeId>").append(id.trim()).append("</storeId>");
				}
			}
		}
		return body.append("</storeIds></request>").toString();
	}

	private String storeXml() {
		return "<storeName>" + xml(storeName) + "</storeName><storeCode>" + xml(storeCode) + "</storeCode><storeType>"
				+ xml(storeType) + "</storeType><storeStatus>" + xml(storeStatus) + "</storeStatus><address><province>"
				+ xml(province) + "</province><city>" + xml(city) + "</city><area>" + xml(area) + "</area><detailAddress>"
				+ xml(address) + "</detailAddress></address>";
	}

	private static String xml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
