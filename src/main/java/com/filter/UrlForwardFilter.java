/*
 * Redirects between two fixed host names based on the client type recorded for the session. The
 * sid comes from a parameter in the mob context and from a cookie otherwise, and TickHelper maps
 * it to a client type. Types wp or wc arriving on the www host, and type pc arriving on the m
 * host, are redirected to the other host with the same path and query. Any other combination
 * continues down the chain.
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
import javax.servlet.http.HttpServletResponse;

import professor.cfg4u.presistent.Const;
import professor.common.secrity.TickHelper;
import professor.utils.http.CookieUtil;
import professor.utils.lang.StringUtil;

public class UrlForwardFilter implements Filter {
		
	@Override
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain)
			throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) servletRequest;
		HttpServletResponse response = (HttpServletResponse) servletResponse;
		request.setCharacterEncoding("utf-8");
		// The query string is kept so that the redirect preserves it, e.g. /item.htm?id=5.
		String uri = request.getRequestURI() + (request.getQueryString()==null?"":"?" + request.getQueryString());
		String context = Const.getConfig("pms4u", "context")==null?"":Const.getConfig("pms4u", "context");
		String sid = "";
		if(StringUtil.isThisStr(context, "mob")){
			sid = request.getParameter("sid");
		}else{
			sid = CookieUtil.getLocalInfo(request, Const.getConfig("pms4u", "sessionId"));
		}
		// Any value other than wp, wc or pc falls to the final branch and passes through.
		String clientSys = TickHelper.getClientSys(sid);
		
		if((StringUtil.isThisStr(clientSys,"wp") || StringUtil.isThisStr(clientSys,"wc")) && StringUtil.isThisStr(request.getServerName(),"www.store.example")){  //手机端访问pc端
			// The redirect keeps the request's scheme but not its port.
			response.sendRedirect(request.getScheme() + "://m.store.example" + uri );
		}else if(StringUtil.isThisStr(clientSys,"pc") && StringUtil.isThisStr(request.getServerName(),"m.store.example")){  //PC端访问WAP端
			response.sendRedirect(request.getScheme() + "://www.store.example" + uri);
		}else{
			filterChain.doFilter(request, response);
		}
      
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		
	}
	@Override
	public void destroy() {
		
	}
	
}
