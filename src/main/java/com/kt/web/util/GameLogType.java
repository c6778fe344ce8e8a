/*
 * Holds string constants for the result codes of session, account, character and game lookups and
 * removals, with SUCCEED for the successful case. The values are plain camel-case words, so code
 * that compares logged results should use these constants rather than retyped literals.
 */
package com.kt.web.util;

public interface GameLogType {
	public final static String SESSION_ID_NOT_EXIST = "SessionIdNotExist";
	public final static String SESSION_ID_EXPIRED  = "SessionIdExpired";
	public final static String ACCOUNT_ID_NOTEXIST = "AccountIdNotExist"; 
	public final static String CHARACTER_ID_NOTEXIST = "CharacterIdNotExist";
	public final static String ACCOUNT_LOGIN_FAILED = "AccountLoginFailed";
	public final static String CHARACTER_LOGIN_FAILED = "CharacterLoginFailed";
	public final static String ACCOUNT_NAME_NOT_EXIST = "AccountNameNotExist";
	public final static String CHARACTER_NAME_NOT_EXIST= "CharacaterNameNotExist";
	public final static String SUCCEED = "Succeed";
	public final static String GAME_IS_REMOVED = "GameRemoved";
	public final static String GAME_SERVER_IS_REMOVED = "GameServerRemoved";
	public final static String GAME_ENGINE_IS_REMOVED = "GameEngineRemoved";
}
