/*
 * Guards requests with a session check and, for some pages, a permission check. The session id
 * comes from the sid parameter in the mob context and from a cookie otherwise; URIs matching
 * exclude1 pass with no login check. Without a customer id the request gets a JSON error, a
 * forward or a login redirect, and the original URL is cached. Logged-in users reach only URIs
 * matching exclude2; in the mgr and mgr1 contexts those requests are also logged and checked
 * against cached role and power maps copied into the session. init must run first, since it builds
 * both pattern sets.
 */
package com.filter;

import com.alibaba.fastjson.JSON;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.SystemTable;
import com.privevel.model.entity.UserOperationLog;
import com.privevel.model.service.ILogService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

import professor.cfg4u.instance.ConstInstance;
import professor.cfg4u.presistent.Const;
import professor.common.func.CheckFunc;
import professor.utils.cache.MemCache;

import professor.utils.http.CookieUtil;
import professor.utils.lang.StringUtil;

public class PmsFilter implements Filter {
	
	/**
	 * Patterns from the exclude1 init parameter; a matching URI skips the login check entirely.
	 */
	private Set<String> exclude1;
	/**
	 * Patterns from the exclude2 init parameter; logged-in users reach only matching URIs, and all
	 * others get a not-found JSON reply.
	 */
	private Set<String> exclude2;
	@Override
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain)
			throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) servletRequest;
		HttpServletResponse response = (HttpServletResponse) servletResponse;
		HttpSession session = request.getSession();
		// Set before any getParameter call so that parameter values decode as UTF-8.
		request.setCharacterEncoding("utf-8");
		String uri = request.getRequestURI();
		String prefix = request.getContextPath();
		// A missing context setting becomes "" so the equals checks below cannot throw.
		String context = Const.getConfig("pms4u", "context")==null?"":Const.getConfig("pms4u", "context");
		prefix = prefix==null?"":prefix;
		String sid = "";
		if(context.equals("mob")){
			sid = request.getParameter("sid");
		}else{
			sid = CookieUtil.getLocalInfo(request, Const.getConfig("pms4u", "sessionId"));
		}
		
		//不需要登录
		if(canDo(exclude1, prefix, uri)){
			 filterChain.doFilter(request, response);
			 return;
		}
		
		//取得登录用户信息
		Customer customer = ZDirectServiceManager.getUserServer().getSessionCustomer(sid);
		// An empty customer id means no valid session; the reply then depends on context and
		// request headers.
		if(!CheckFunc.isStr(customer.getCurcusid())){
			String basePath = Const.getConfig("pms4u", "urlRedirect");
			if(request.getHeader("Accept")!=null){
				// In mgr, an Ajax request (X-Requested-With present) is forwarded to
				// ajaxLogin.htm, while a plain request is redirected to the prefix plus
				// urlRedirect.
				if(context.equals("mgr")){
					if(request.getHeader("X-Requested-With")!=null){
						request.getRequestDispatcher(context+"/ajaxLogin.htm").forward(request, response);
					}else{
						response.sendRedirect(prefix+basePath);
					}
					return ;
				}else{
					// Outside mgr, a request accepting text/javascript or sending ajax=1 gets a
					// JSON failure instead of a redirect.
					if (request.getHeader("Accept").indexOf("text/javascript") != -1
							|| StringUtil.isThisStr(request.getParameter("ajax"), "1")) {
						JSONResponse(response,false, "用户未登录或操作超时，需要重新登录");
						return;
					}	
				}
			}

			if(context.equals("mob")) {
				JSONResponse(response,false, "用户未登录");
			}else{
				String url=request.getRequestURL()+"";
				url = request.getQueryString()==null?url:url+"?"+request.getQueryString();
				// In wap the return URL is rebuilt on the configured mob domain without the URI's
				// leading slash, so /a/b?x=1 becomes that domain followed by a/b?x=1.
				if(context.equals("wap")){
					url = request.getQueryString()==null?ConstInstance.getValuedByKeyd("domain","mob")+request.getRequestURI().substring(1):
						ConstInstance.getValuedByKeyd("domain","mob")+request.getRequestURI().substring(1)+"?"+request.getQueryString();
				}
				// The return URL is cached under the key sid + "_" + the retUrl setting.
				MemCache.getCache().set(sid+"_"+Const.getConfig("pms4u", "retUrl"), url,new Date(1000*60*60*3));
				if(basePath.startsWith("/")){
					if(context.equals("itest")){
						basePath = request.getScheme() + "://" + request.getServerName() +":"
						+request.getLocalPort()+ prefix + basePath;
					}else{
						basePath = request.getScheme() + "://" + request.getServerName() + prefix + basePath;
					}
				}
				response.sendRedirect(basePath);
			}
			return;
		}
		
		
		if(canDo(exclude2, prefix, uri)){
			// Contexts other than mgr and mgr1 pass straight through, with no logging or
			// permission check.
			if(!context.equals("mgr") && !context.equals("mgr1")){
				filterChain.doFilter(request, response);
				return;
			}
			Map<String,Object> map=new HashMap<String,Object>();
			String paramObj = "";
			Enumeration<String> params = request.getParameterNames();//循环得到参数值
			while (params.hasMoreElements())
			{
				String key = params.nextElement().toString();
				// The password parameter is masked before it goes into the log record.
				String value = "customer.user_password".equals(key)?"******":request.getParameter(key);
				map.put(key, value);
			}
			
			UserOperationLog userOperationLog=new UserOperationLog();
			userOperationLog.setCurcusid(customer.getCurcusid());
			userOperationLog.setUrl(uri);
			
			// Parameters are stored as a fastjson string only when the request had any.
			if(!map.isEmpty()){
				paramObj = JSON.toJSONString(map);
				userOperationLog.setParams(paramObj);
			}
			
			ILogService  logSer = ZDirectServiceManager.getLogService();
			logSer.saveUserOprLog(userOperationLog);
			// The role list and power maps cached for this sid are copied into the session, and
			// the permission check below reads them back from there.
			session.setAttribute("sys_left_tree",
					(List) MemCache.getCache().get(Const.getConfig("pms4u", "sessionRoles") + "_" + sid));
			session.setAttribute("sys_left_tree_map",
					(Map<String, Object>) MemCache.getCache().get(Const.getConfig("pms4u", "sessionPowers") + "_" + sid));
			session.setAttribute("sys_left_tree_map_all",
					(Map<String, Object>) MemCache.getCache()
							.get(Const.getConfig("pms4u", "sessionPowers") + "_all_" + sid));
			// A logged-in user asking for the context root or login.htm is sent to main.jsp.
			if (uri.endsWith(prefix + "/") 
					|| uri.endsWith("/login.htm")) {
				response.sendRedirect(prefix + "/main.jsp");
				return;
			}else if(uri.endsWith("/logout.htm")
					|| uri.endsWith("/login.htm")
					|| uri.endsWith("/main.jsp")){
				filterChain.doFilter(request, response);
							
			}else{
				// Lookups use the URI without the context path, so /app/user/list.htm becomes
				// /user/list.htm. A path missing from the all-powers map goes to error.jsp, and a
				// path missing from the user's map goes to warningPermissions. Otherwise is_table
				// 1 forwards to configTablelist with that path as chainUrl, and any other value
				// continues the chain.
				Map<String, Object> globalMap = (Map<String, Object>) session.getAttribute("sys_left_tree_map_all");
				SystemTable syst = (SystemTable) globalMap.get(uri.replace(prefix, "").trim());
				if (syst != null) {
					Map<String, Object> mapRights = (Map<String, Object>) session.getAttribute("sys_left_tree_map");
					SystemTable st = (SystemTable) mapRights.get(uri.replace(prefix, "").trim());
					if (st == null) {// 没有访问权限
						request.getRequestDispatcher(prefix + "/warningPermissions.htm").forward(request, response);
					} else if (st.getIs_table() == 1) {
						request.getRequestDispatcher(prefix + "/configTablelist.htm?chainUrl=" + uri.replace(prefix, "").trim())
								.forward(request, response);
					} else {
						filterChain.doFilter(request, response);
					}
				} else {
					request.getRequestDispatcher(prefix + "/error.jsp").forward(request, response);
				}
			}

		}else {
			JSONResponse(response,false, "访问页面不存在");
		}
		
	}

	@Override
	public void init(FilterConfig config) throws ServletException {
		// Both init parameters must be present, because stringSplit calls split on the value.
		exclude1 = stringSplit(config.getInitParameter("exclude1"));
		exclude2 = stringSplit(config.getInitParameter("exclude2"));
	}
	
	@Override
	public void destroy() {
		
	}
	
	/**
	 * Writes {"success":..., "msg":...} as text/html and closes the writer; an IOException is
	 * rethrown as an unchecked exception.
	 */
	public void JSONResponse(HttpServletResponse response, boolean result, String msg) {
		response.setContentType("text/html;charset=UTF-8");
		JSONObject member = new JSONObject();
		member.put("success", result);
		member.put("msg", msg);
		try {
			response.getWriter().print(member.toString());
			response.getWriter().flush();
			response.getWriter().close();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException();
		}
	}
	
	/**
	 * Sets the given HTTP status and writes the text as is, with no JSON wrapping.
	 */
	public void JSONResponse(HttpServletResponse response,int status, String statusText) throws IOException {
		response.setContentType("text/html;charset=UTF-8");
		response.setStatus(status);
		response.getWriter().print(statusText);
		response.getWriter().flush();
		response.getWriter().close();
	}
	
	private boolean canDo(Set<String> exclude, String prefix, String uri) {
		for (String url : exclude) {
			url = prefix + url;

			if (url.startsWith("*")) {
				if (uri.endsWith(url.substring(1))) {
					return true;
				} else {
					continue;
				}
			} else if (url.endsWith("*")) {
				if (uri.startsWith(url.substring(0, url.length() - 1))) {
					return true;
				} else {
					continue;
				}
			} else {
				if (uri.equals(url)) {
					return true;
				}
			}
		}
		return false;
	}
	
	private Set<String> stringSplit(String value) {
		// Takes one pattern per line; tabs are removed, blank lines dropped and duplicates
		// collapse in the set.
		String[] lines = value.split("\n");
		Set<String> set = new HashSet<String>();
		for (String line : lines) {
			String temp = line.trim().replace("\t", "");
			if (temp != null && !temp.equals("")) {
				set.add(temp);
			}
		}
		return set;
	}

	public Set<String> getExclude1() {
		return exclude1;
	}

	public void setExclude1(Set<String> exclude1) {
		this.exclude1 = exclude1;
	}

	public Set<String> getExclude2() {
		return exclude2;
	}

	public void setExclude2(Set<String> exclude2) {
		this.exclude2 = exclude2;
	}
	
}
