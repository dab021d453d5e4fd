package com.jd.open.api.sdk.response.address;

import com.jd.open.api.sdk.response.AbstractResponse;

/**
 * Replacement of the JD platform SDK, written from the project's calls: reply of
 * jingdong.areas.county.get (the project reads only getMsg()).
 */
public class AreasCountyGetResponse extends AbstractResponse {
}
