<%@ page contentType="text/html;charset=UTF-8" import="com.privevel.spring.ZDirectServiceManager,professor.cfg4u.presistent.Const,professor.utils.bean.Returned,professor.utils.lang.StringUtil" %><%
	// The login page (pms4u.urlRedirect): logs the customer in through UserServer.login under a new PC sid
	// and keeps that sid in the cookie that the gate reads.
	String msg = "";
	if ("POST".equals(request.getMethod())) {
		String sid = "pc" + StringUtil.getRandomString(30);
		Returned ret = ZDirectServiceManager.getUserServer().login(sid, request.getParameter("erp_id"),
				request.getParameter("user_email"), request.getParameter("user_password"), request);
		if (ret.getObject() != null) {
			Cookie cookie = new Cookie(Const.getConfig("pms4u", "sessionId"), sid);
			cookie.setPath("/");
			response.addCookie(cookie);
			response.sendRedirect(request.getContextPath() + "/main.jsp");
			return;
		}
		msg = ret.getMsg();
	}
%><html>
<head><title>登录</title></head>
<body>
<form method="post" action="${contextPath}/login.jsp">
	<p>卡号/手机号/邮箱 <input name="user_email"> 或员工号 <input name="erp_id"></p>
	<p>密码 <input type="password" name="user_password"> <input type="submit" value="登录"></p>
	<p><%= msg %></p>
</form>
</body>
</html>
