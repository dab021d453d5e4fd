<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>页面不存在</title></head>
<body>
<p>您访问的页面不存在。<a href="${contextPath}/main.jsp">返回首页</a></p>
</body>
</html>
