package com.syterio.ExploreHyd;

/**
 * Shared constants. As interface fields they are implicitly static final and can be read
 * unqualified by implementing classes.
 */
public interface Config {


    // used for push notification sender_id will be entered 
    public static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";

    // returns a regId from server
    public static final String APP_SERVER_URL = "http://server.example/HyderabadServer/HyderabadNotification?shareRegId=1";

    // GCM notification params
    public static final String MESSAGE_KEY = "message";
    
    	//ADDMOB IdS
  	public static final String addMobAddId1 = "YOUR_ADMOB_AD_UNIT_ID_1";
  	public static final String addMobAddId2="YOUR_ADMOB_AD_UNIT_ID_2";
  	
  	

}
