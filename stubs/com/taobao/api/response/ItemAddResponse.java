package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: the reply of taobao.item.add. */
public class ItemAddResponse extends TaobaoResponse {
}
