/*
 * Serves fixed sample JSON under /resttest for trying out the REST stack. It covers player lists,
 * a map echo, and an entity lookup keyed by the caller id from BaseController. Every reply carries
 * status 0, and the data comes from in-line values rather than storage. InnerDemoPlayer and
 * TestEntity are private inner classes whose getters expose the reply fields.
 */
package com.kt.web.action.test;

import com.kt.web.action.BaseController;
import com.kt.web.vo.JsonResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("/resttest")
public class RestTestController extends BaseController {
	
	/**
	 * A non-static inner class, so each instance keeps a reference to the enclosing controller.
	 */
	private class InnerDemoPlayer implements Serializable{
		private static final long serialVersionUID = 1L;
		
		public InnerDemoPlayer() {
		}
		
		List<String> recipients = new ArrayList<String>();
		
		public List<String> getRecipients() {
			return recipients;
		}
		public void setRecipients(List<String> recipients) {
			this.recipients = recipients;
		}
	}

	@RequestMapping(value="/players", method=RequestMethod.GET)
	public JsonResponse<InnerDemoPlayer> testAllPlayers(HttpServletRequest request) {
		InnerDemoPlayer demoPlayer = new InnerDemoPlayer();
		List<String> recipients = new ArrayList<String>();
		recipients.add("DemoPlayer1");
		recipients.add("DemoPlayer2");
		recipients.add("DemoPlayer3");
		recipients.add("DemoPlayer4");
		recipients.add("DemoPlayer5");
		recipients.add("DemoPlayer6");
		demoPlayer.setRecipients(recipients);
		return new JsonResponse<InnerDemoPlayer>(0, demoPlayer);
	}
	
	/**
	 * Returns three names, the first three of the /players list, whatever the group.
	 */
	@RequestMapping(value="/players/{groupName}", method=RequestMethod.GET)
	public JsonResponse<InnerDemoPlayer> testPlayersByGroup(HttpServletRequest request, @PathVariable String groupName) {
		InnerDemoPlayer demoPlayer = new InnerDemoPlayer();
		List<String> recipients = new ArrayList<String>();
		recipients.add("DemoPlayer1");
		recipients.add("DemoPlayer2");
		recipients.add("DemoPlayer3");
		demoPlayer.setRecipients(recipients);
		return new JsonResponse<InnerDemoPlayer>(0, demoPlayer);
	}
	
	/**
	 * objectName is a required request parameter, so a PUT without it fails before this runs; the
	 * path id and name are echoed back with a fixed author.
	 */
	@RequestMapping(value="/map/{objectId}", method=RequestMethod.PUT)
	public JsonResponse<Map> testMapValues(HttpServletRequest request, @PathVariable Long objectId, @RequestParam String objectName) {
		Map properties = new HashMap();
		properties.put("id", objectId);
		properties.put("name", objectName);
		properties.put("author", "RestTestController");
		return new JsonResponse<Map>(0, properties);
	}
	
	@RequestMapping(value="/entity/{userId}", method=RequestMethod.GET)
	public JsonResponse<TestEntity> testEntityFetch(HttpServletRequest request, @PathVariable Long userId) {
		// The path id must equal the request attribute "userId". When that attribute is absent,
		// getUserId gives 0, so only path 0 would match.
		Long headerUserId = getUserId(request);
		
		TestEntity testEntity = new TestEntity();
		if (userId != null && userId.equals(headerUserId)) {
			testEntity.setId(userId);
			
			// Ids 1 to 10 map to fixed values, e.g. 4 gives 5 and 10 gives -1; any other matching
			// id, such as 0 or 11, gets 15. The int and long fields always hold the same number.
			if (userId.equals(1L)) {
				testEntity.setIntValue(0);
				testEntity.setLongValue(0L);
			} else if (userId.equals(2L)){
				testEntity.setIntValue(1);
				testEntity.setLongValue(1L);
			} else if (userId.equals(3L)){
				testEntity.setIntValue(2);
				testEntity.setLongValue(2L);
			} else if (userId.equals(4L)){
				testEntity.setIntValue(5);
				testEntity.setLongValue(5L);
			} else if (userId.equals(5L)){
				testEntity.setIntValue(9);
				testEntity.setLongValue(9L);
			} else if (userId.equals(6L)){
				testEntity.setIntValue(10);
				testEntity.setLongValue(10L);
			} else if (userId.equals(7L)){
				testEntity.setIntValue(11);
				testEntity.setLongValue(11L);
			} else if (userId.equals(8L)){
				testEntity.setIntValue(16);
				testEntity.setLongValue(16L);
			} else if (userId.equals(9L)){
				testEntity.setIntValue(6);
				testEntity.setLongValue(6L);
			} else if (userId.equals(10L)) {
				testEntity.setIntValue(-1);
				testEntity.setLongValue(-1L);
			} else {
				testEntity.setIntValue(15);
				testEntity.setLongValue(15L);
			}
			
		} else {
			// On a mismatch the entity reports id 0, -1 values and "wrongUser", yet the status
			// stays 0, so clients must check the payload.
			testEntity.setId(0L);
			testEntity.setLongValue(-1L);
			testEntity.setIntValue(-1);
			testEntity.setStringValue("wrongUser");
		}
		
		return new JsonResponse<TestEntity>(0, testEntity);
	}

	private class TestEntity {
		private Long id;
		private long longValue;
		private int intValue;
		private String stringValue;

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		public long getLongValue() {
			return longValue;
		}

		public void setLongValue(long longValue) {
			this.longValue = longValue;
		}

		public int getIntValue() {
			return intValue;
		}

		public void setIntValue(int intValue) {
			this.intValue = intValue;
		}

		public String getStringValue() {
			return stringValue;
		}

		public void setStringValue(String stringValue) {
			this.stringValue = stringValue;
		}
	}
}
