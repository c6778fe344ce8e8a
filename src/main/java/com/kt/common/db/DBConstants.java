package com.kt.common.db;

/**
 * Single-letter result codes and map keys shared by database calls. Callers compare against these
 * exact strings, so changing a value breaks existing matches.
 */
public interface DBConstants {

	public static final String G_FALSE = "F";						// Global False
	public static final String G_TRUE  = "T";						// Global True
	public static final String G_SUCCESS  = "S";					// Global Success = Success
	public static final String G_ERROR  = "E";						// Global Error   = Error
	public static final String G_WARNING  = "W";					// Global Warning = Warning
	public static final String G_RETURN_FLAG = "return_flag";		// Global return flag S=Success E=Error W=Warning
	public static final String G_RETURN_MESSAGE = "return_msg";

	public static final String P_COMMIT = "p_commit";
	public static final String P_PHYSICAL_BATCH_ID = "p_physical_batch_id";

}
