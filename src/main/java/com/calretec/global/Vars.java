/*
 * Holds process-wide static state that activities share. AyahList takes its adapter rows from
 * ayaList and stores the last audio download result in webResult, and the remaining fields hold
 * the settings for the SOAP audio request.
 */
package com.calretec.global;

import java.util.ArrayList;
import java.util.HashMap;

public class Vars {
	public static int k = 1;
	public static String arabic = "";
	public static String urdu = "";
	public static String english = "";
	
	public static ArrayList<String> juz_str;
	public static ArrayList<HashMap<String, String>> juz;
	public static ArrayList<HashMap<String, String>> surah;
	public static ArrayList<HashMap<String, String>> ayaList;
	
	public static HashMap<String, String> map;
	
	public static String NAMESPACE = "http://tempuri.org/";
	/**
	 * The service URL can be overridden with the quran.service.url system property; otherwise the
	 * built-in default is used.
	 */
	public static String URL = System.getProperty("quran.service.url", "http://quranservice.example/QuranWebService/QuranService.asmx");
	public static String METHOD_NAME = "GetAudioFile";
	public static String SOAP_ACTION = "http://tempuri.org/GetAudioFile";
	public static String webResult;
}
