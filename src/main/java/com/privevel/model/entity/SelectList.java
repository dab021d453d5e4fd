/*
 * Builds a new map on each call from integer keys to account strings; any key not put, such as 2,
 * gets null.
 */
package com.privevel.model.entity;

import java.util.HashMap;
import java.util.Map;

public class SelectList {
	public Map<Integer,String> getAccountList(){
		Map<Integer,String> m = new HashMap<Integer,String>();
		m.put(1, "account-one@mail.example");
		m.put(4, "MERCHANT_ID_1/MERCHANT_ID_2"); 
		m.put(6, "MERCHANT_ID_3");
		m.put(8, "account-two@mail.example");
		m.put(9, "account-three@mail.example");
		return m;
	}
}
