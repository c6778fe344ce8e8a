/*
 * Named time-to-live durations in seconds, where UNLIMITED's -1 means that no explicit ttl is
 * applied. Durations are mutable and shared process-wide. initPropsInit replaces SHORTEST through
 * DEFAULT from non-empty property strings. EXTREME_SHORT and UNLIMITED keep their built-in values.
 */
package com.kt.cache;

import com.kt.util.InitProps;

public enum TimeToLive { 
	/* 
	 * value is ttl in seconds
	 */ 
	
	EXTREME_SHORT(5),
	SHORTEST(30),
    MID_SHORT(300),     
    SHORT(600),
    MEDIUM(3600),
    LONG(86400),
    DEFAULT(86400),
    UNLIMITED(-1); 
   
    private int duration;
   
    TimeToLive(int duration) {
       this.duration = duration;
     }
   
     public int getDuration() {
         return duration;
     }
    
     public void setDuration(int duration) {
         this.duration = duration;
     }
    
     
     /**
      * Call this before caching with these constants, because entries already stored keep the ttl
      * they were given. A non-integer string makes Integer.parseInt throw NumberFormatException,
      * and any constants set before it stay changed.
      */
     public static void initPropsInit(InitProps properties) {  
    	 //overwrite default values
    	 String value = properties.getTimeToLiveShortest();
    	 if (value != null && value.length() > 0) {
    		 SHORTEST.setDuration(Integer.parseInt(value));
    	 }
    	 
    	 value = properties.getTimeToLiveMidShort();
    	 if (value != null && value.length() > 0) {
    		 MID_SHORT.setDuration(Integer.parseInt(value));
    	 }
    	 
    	 value = properties.getTimeToLiveShort();
    	 if (value != null && value.length() > 0) {
    		 SHORT.setDuration(Integer.parseInt(value));
    	 }
    	 
    	 value = properties.getTimeToLiveMedium();
    	 if (value != null && value.length() > 0) {
    		 MEDIUM.setDuration(Integer.parseInt(value));
    	 }
    	 
    	 value = properties.getTimeToLiveLong();
    	 if (value != null && value.length() > 0) {
    		 LONG.setDuration(Integer.parseInt(value));
    	 }
    	 
    	 value = properties.getTimeToLiveDefault();
    	 if (value != null && value.length() > 0) {
    		 DEFAULT.setDuration(Integer.parseInt(value));
    	 }
     }
 }
