<%@ page contentType="text/html;charset=UTF-8" import="java.util.List,com.privevel.model.entity.SystemTable" %>
<html>
<head><title>后台管理</title></head>
<body>
<ul>
<%
	// the menus of the customer's role, put into the session by PmsFilter
	List menus = (List) session.getAttribute("sys_left_tree");
	if (menus != null) {
		for (Object o : menus) {
			SystemTable menu = (SystemTable) o;
%>	<li><a href="${contextPath}<%= menu.getUrl() %>"><%= menu.getName() %></a></li>
<%
		}
	}
%></ul>
</body>
</html>
