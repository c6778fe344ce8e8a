package com.kt.cache;

public interface CacheConstants {
	/**
	 * Fields of an interface are implicitly public, static and final, so every implementing class
	 * sees these constants unqualified.
	 */
	static final String KEY_DELIM = "_";
	
	
	
	/**
	 * Names of caches. Changing a value changes the name data is stored under, so entries written
	 * under the old value are no longer found.
	 */
	static final String NAME_POINTSMAP = "POINTSMAP";
	static final String NAME_LEAGUES = "LEAGUES";
	static final String NAME_PLAYERS = "PLAYERS";	
	static final String NAME_PLAYER_IDS = "PLAYER_IDS";
	static final String NAME_FANTASYPOSITIONS = "FANTASY_POSITIONS";
	static final String NAME_STANDINGS = "STANDINGS";
	static final String NAME_GAME_STATS = "GAME_STATS";
	static final String NAME_GAME_SCHEDULES = "GAME_SCHEDULES";
	static final String NAME_TEAM_SCHEDULES = "TEAM_SCHEDULES";
	static final String NAME_LEADERBOARD = "LEADERBOARD"; //doing 'with-all' cache
	static final String NAME_CURRENCY = "CURRENCY"; //doing 'with-all' cache
	
	/** used for cache names or partial keys for cached data without reference to league */
	
	static final String PLAYERS_GAME_STATS_TODAY = "PLAYERS_GAME_STATS_TODAY"; //game stats for today
	static final String PLAYERS_GAME_STATS_PREV = "PLAYERS_GAME_STATS_PREV"; //previous days game stats
	static final String PLAYERS_STATS_SEASON = "PLAYERS_STATS_SEASON"; //season stats
	static final String PLAYERS_ALL = "PLAYERS_ALL"; //all keys are 'player_info' objects
	static final String PLAYERS_ALL_LN_ASC = "PLAYERS_ALL_LN_ASC"; //all keys are cached in list sorted asc (last name)
	static final String PLAYERS_ALL_LN_DES = "PLAYERS_ALL_LN_DES"; //all keys are cached in list sorted desc (last name)
	static final String PLAYERS_ALL_S_ASC = "PLAYERS_ALL_S_ASC"; //all keys are cached in list sorted asc (salary)
	static final String PLAYERS_ALL_S_DES = "PLAYERS_ALL_S_DES"; //all keys are cached in list sorted desc (salary)
	static final String PLAYERS_ALL_TOP_PRICEDIFF_ASC = "PLAYERS_ALL_TOP_PRICEDIFF_ASC";
	static final String PLAYERS_ALL_TOP_PRICEDIFF_DESC = "PLAYERS_ALL_TOP_PRICEDIFF_DESC";
	static final String PLAYERS_POSITION_LN_MAP_ASC = "PLAYERS_POSITION_LN_MAP_ASC"; //keys are position, value is list of players sorted asc (last name) - custom bean
	static final String PLAYERS_POSITION_LN_MAP_DES = "PLAYERS_POSITION_LN_MAP_DES"; //keys are position, value is list of players sorted desc (last name) - custom bean
	static final String PLAYERS_POSITION_S_MAP_ASC = "PLAYERS_POSITION_S_MAP_ASC"; //keys are position, value is list of players sorted asc (salary) - custom bean
	static final String PLAYERS_POSITION_S_MAP_DES = "PLAYERS_POSITION_S_MAP_DES"; //keys are position, value is list of players sorted desc (salary) - custom bean	

	
	/**
	 * Same string as NAME_TEAM_SCHEDULES, so both constants resolve to one cache name or key.
	 */
	static final String TEAM_SCHEDULES = "TEAM_SCHEDULES";
	
	static final String TEAM_SCHEDULES_TODAY = "TEAM_SCHEDULES_TODAY"; //keys are team id, value is game obj for 'today'
	static final String TEAM_SCHEDULES_NEXT = "TEAM_SCHEDULES_NEXT"; //keys are team id, value is game obj for upcoming match
	static final String TEAM_SCHEDULES_PREV = "TEAM_SCHEDULES_PREV"; //keys are team id, value is game obj for previous match
	static final String TEAM_SCHEDULES_WEEKLY = "TEAM_SCHEDULES_WEEKLY";
	
	static final String TEAMS = "TEAMS"; //keys are team id, value is team obj for 'today'

	static final String GAME_STATS_LIVE = "GAME_STATS_LIVE"; //keys are game id, value is map of playerid/stat obj
	static final String GAMEIDS = "GAMEIDS"; 
	
	
	static final String STANDINGS_ALL = "STANDINGS_ALL"; 
	static final String DAILY_STANDINGS = "DAILY_STANDINGS"; 
	static final String LEADERBOARD_TYPE = "LEADERBOARD_TYPE"; 
	static final String FANTASYPOSITIONS_TYPEMAP = "FANTASYPOSITIONS_TYPEMAP"; 
	static final String FANTASYPOSITIONS_SPORT = "FANTASYPOSITIONS_SPORT"; 
	/**
	 * The spelling here is the stored value; correcting it would orphan existing entries.
	 */
	static final String CURENCY_ALL = "CURENCY_ALL"; 

}
