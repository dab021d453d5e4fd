/*
 * Forces UTF-8 request decoding and exposes the context path and configured domain URLs as request
 * attributes before continuing the chain, so later views can read them.
 */
package com.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import professor.cfg4u.instance.ConstInstance;

public class SetCharacterEncodingFilter implements Filter {

	@Override
	public void destroy() {

	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		// This only takes effect when it runs before any parameter has been read.
		request.setCharacterEncoding("utf-8");
		
        HttpServletRequest httpReq = (HttpServletRequest)request;
        httpReq.setAttribute("contextPath", httpReq.getContextPath());
        httpReq.setAttribute("imgPath", ConstInstance.getValuedByKeyd("domain","image"));
        httpReq.setAttribute("mob", ConstInstance.getValuedByKeyd("domain","mob"));
        // Unlike the other attributes, this one holds a fixed string rather than a configured
        // domain.
        httpReq.setAttribute("m.privevel.com", "http://m.store.example/");
        httpReq.setAttribute("web", ConstInstance.getValuedByKeyd("domain","web"));
        httpReq.setAttribute("wechatPath", ConstInstance.getValuedByKeyd("domain","wechat"));
		chain.doFilter(request, response);
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {

	}

}
