<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>TestEntity</title></head>
<body>
<table>
  <tr><th>testEntityId</th><th>propString1</th><th>propString2</th><th>propInt</th><th>date</th></tr>
  <c:forEach var="entity" items="${entities}">
    <tr><td>${entity.testEntityId}</td><td><c:out value="${entity.propString1}"/></td><td><c:out value="${entity.propString2}"/></td><td>${entity.propInt}</td><td>${entity.date}</td></tr>
  </c:forEach>
</table>
</body>
</html>
