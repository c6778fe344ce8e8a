/*
 * Checks that initPropsInit loads each configurable tier's duration from the properties while
 * fixed tiers keep theirs, and checks the key prefixes and joins that KeyUtil builds.
 */
package com.kt.cache;

import static org.junit.Assert.assertEquals;

import com.kt.util.InitProps;

import org.junit.Test;

public class TimeToLiveTest {

	@Test
	public void tiersFromThePropertiesFile() {
		InitProps props = InitProps.getInstance();
		TimeToLive[] tiers = { TimeToLive.SHORTEST, TimeToLive.MID_SHORT, TimeToLive.SHORT, TimeToLive.MEDIUM,
				TimeToLive.LONG, TimeToLive.DEFAULT };
		for (TimeToLive tier : tiers) {
			// Setting every tier to 1 first means a pass shows the values came from the properties
			// and not from earlier state, unless a property is itself 1.
			tier.setDuration(1);
		}
		TimeToLive.initPropsInit(props);
		String[] values = { props.getTimeToLiveShortest(), props.getTimeToLiveMidShort(), props.getTimeToLiveShort(),
				props.getTimeToLiveMedium(), props.getTimeToLiveLong(), props.getTimeToLiveDefault() };
		for (int i = 0; i < tiers.length; i++) {
			assertEquals(tiers[i].name(), Integer.parseInt(values[i]), tiers[i].getDuration());
		}
		assertEquals(5, TimeToLive.EXTREME_SHORT.getDuration());
		assertEquals(-1, TimeToLive.UNLIMITED.getDuration());
	}

	@Test
	public void keys() {
		assertEquals("kt-", KeyUtil.getKeyPrefix());
		assertEquals("kt-TimeToLiveTest:", KeyUtil.getKeyPrefix(TimeToLiveTest.class));
		assertEquals("kt-stats:", KeyUtil.getKeyPrefix("stats"));
		// Two parts are joined directly, while three parts are joined with hyphens.
		assertEquals("p7", KeyUtil.concat("p", 7));
		assertEquals("pq", KeyUtil.concat("p", "q"));
		assertEquals("p-a-b", KeyUtil.concat("p", "a", "b"));
	}
}
