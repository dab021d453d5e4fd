package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

/** Replacement of the Taobao platform SDK, written from the project's calls: the reply of taobao.aftersale.get. */
public class AftersaleGetResponse extends TaobaoResponse {
}
